/*
 * Drives the farmer-market picker under Robolectric against a backend that is signed in before
 * each test, with location permission granted and the device placed through a system property.
 * Each test builds the address form or the picker, clicks views, and then waits on list rows and
 * labels that the server fills in later. The static helpers text, list and rows read the picker's
 * labels and its adapter's data, so assertions compare market names rather than views. tearDown
 * clears the position property and stops the backend, so nothing carries into the next test.
 */
package com.obrirel.lekang;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obrirel.lekang.activity.AddressAddAndEditAddressActivity;
import com.obrirel.lekang.activity.ChoiceFarmerMarketActivity;
import com.obrirel.lekang.adapter.ChoiceFarmerMarketAdapter;
import com.obrirel.lekang.entity.FarmerMarket;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class J24PickFarmerMarketTest {
    /**
     * A new Backend is created and signed in for each test; its server field lets a test add
     * markets before the picker loads.
     */
    private Backend backend;

    @Before
    public void setUp() {
        backend = new Backend();
        backend.signIn();
        allowLocation("30.2781,120.1102"); // by 古荡农贸市场
    }

    @After
    public void tearDown() {
        // System properties are JVM-wide, so the position set in setUp is removed here and the
        // next test's setUp sets it again.
        System.clearProperty("amap.location");
        backend.stop();
    }

    /** Location on and granted, the device at the given "latitude,longitude" (the AMap stand-in's setting). */
    static void allowLocation(String position) {
        Context app = RuntimeEnvironment.getApplication();
        // Permissions are granted on the application's shadow, so every activity built afterwards
        // in the test sees them.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // The position goes in as a "latitude,longitude" string in a system property; the shadowed
        // LocationManager is only told that GPS is on.
        System.setProperty("amap.location", position);
    }

    @Test
    public void nearestMarketIsCurrentDistrictAndNameFindMarketsAndThePickFillsTheForm() {
        AddressAddAndEditAddressActivity form = Robolectric.buildActivity(AddressAddAndEditAddressActivity.class).setup().get();
        form.findViewById(R.id.tv_area).performClick();
        // Tapping the area field only records a start request; the picker is built by hand from
        // that same Intent so its result can later be handed back to the form.
        Intent toPicker = shadowOf(form).getNextStartedActivity();
        ChoiceFarmerMarketActivity picker = Robolectric.buildActivity(ChoiceFarmerMarketActivity.class, toPicker).setup().get();
        // The district label, the four rows and the nearest-market header can arrive at different
        // times, so all three are waited for in one condition.
        Backend.waitUntil(() -> text(picker, R.id.tv_address).equals("杭州市西湖区") && rows(picker).size() == 4
                && text(picker, R.id.tv_marker_name).equals("古荡农贸市场"));
        assertEquals("杭州市西湖区古墩路12号", text(picker, R.id.tv_marker_address));
        assertEquals("文一路农贸市场", rows(picker).get(1)); // nearest first

        picker.findViewById(R.id.tv_address).performClick();
        // The popup's content view holds the city list (recycler_view_parent) and the district
        // list (recycler_view_child).
        RecyclerView districts = picker.popupChoicePCA.getContentView().findViewById(R.id.recycler_view_child);
        // Waiting for exactly two children ensures the district rows are laid out before the first
        // one is tapped.
        Backend.waitUntil(() -> districts.getChildCount() == 2);
        districts.getChildAt(0).performClick(); // 上城区
        // Choosing a district reloads the list with only that district's markets, so the four
        // earlier rows become one.
        Backend.waitUntil(() -> rows(picker).equals(List.of("望江农贸市场")));
        assertEquals("杭州市上城区", text(picker, R.id.tv_address));

        EditText search = picker.findViewById(R.id.et_search);
        // The keyword has spaces at both ends and is submitted with the Enter key, so the single
        // expected match shows that both the padding and the key press are handled.
        search.setText(" 鼓楼 ");
        search.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        Backend.waitUntil(() -> rows(picker).equals(List.of("鼓楼菜场")));
        // Tapping a result finishes the picker; because the two activities were built separately,
        // the test passes the picker's result Intent to the form itself.
        list(picker).getChildAt(0).performClick();

        assertTrue(picker.isFinishing());
        shadowOf(form).receiveResult(toPicker, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        assertEquals("鼓楼菜场", text(form, R.id.tv_area));
    }

    @Test
    public void aCityOtherThanTheFirstOffersItsOwnDistricts() {
        // Built without an Intent, so the picker starts with no caller.
        ChoiceFarmerMarketActivity picker = Robolectric.buildActivity(ChoiceFarmerMarketActivity.class).setup().get();
        picker.findViewById(R.id.tv_address).performClick();
        RecyclerView cities = picker.popupChoicePCA.getContentView().findViewById(R.id.recycler_view_parent);
        RecyclerView districts = picker.popupChoicePCA.getContentView().findViewById(R.id.recycler_view_child);
        // There are two cities, and the second has one district, so the district list must be
        // rebuilt for the chosen city rather than kept from the first.
        Backend.waitUntil(() -> cities.getChildCount() == 2);
        cities.getChildAt(1).performClick(); // 宁波市
        Backend.waitUntil(() -> districts.getChildCount() == 1);
        districts.getChildAt(0).performClick(); // 海曙区
        assertEquals("宁波市海曙区", text(picker, R.id.tv_address));
    }

    @Test
    public void moreSearchResultsKeepTheKeyword() {
        // Adds ten markets in district 330106, each one-hundredth of a degree further east, so 菜场
        // matches 11 markets (these ten plus 鼓楼菜场) and fills more than one page of ten.
        for (int i = 1; i <= 10; i++) backend.server.openMarket("M1" + i, "城西菜场" + i, "330106", 30.29, 120.08 + i / 100.0);
        ChoiceFarmerMarketActivity picker = Robolectric.buildActivity(ChoiceFarmerMarketActivity.class).setup().get();
        Backend.waitUntil(() -> rows(picker).size() >= 10);
        EditText search = picker.findViewById(R.id.et_search);
        search.setText("菜场");
        search.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        // The search result puts 鼓楼菜场 first among the 11 matches.
        Backend.waitUntil(() -> rows(picker).get(0).equals("鼓楼菜场"));

        ((ChoiceFarmerMarketAdapter) list(picker).getAdapter()).getLoadMoreModule().loadMoreToLoading();
        // Load-more is triggered by hand to fetch page 2; with pages of ten, the 11 matches leave
        // exactly one more row, at index 10, and it is still a 菜场 match, so the keyword went with
        // the second request.
        Backend.waitUntil(() -> rows(picker).size() > 10);
        assertEquals("城西菜场10", rows(picker).get(10));
        assertEquals(11, rows(picker).size());
    }

    @Test
    public void withoutTheServerThePickerStaysOpen() {
        // Only the HTTP server is stopped; tearDown still stops the backend.
        backend.server.stop();
        ChoiceFarmerMarketActivity picker = Robolectric.buildActivity(ChoiceFarmerMarketActivity.class).setup().get();
        // Besides waiting for the toast, the wait lasts until no thread named GeocodeSearch is
        // left, so no background lookup is still running when the looper is idled and the activity
        // is checked.
        Backend.waitUntil(() -> "连接失败".equals(ShadowToast.getTextOfLatestToast())
                && Thread.getAllStackTraces().keySet().stream().noneMatch(t -> t.getName().equals("GeocodeSearch")));
        // Idling runs any callbacks already posted, so a late finish() would show in the next
        // assertion.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(picker.isFinishing());
        assertTrue(rows(picker).isEmpty());
    }

    /**
     * Package-visible and static so other tests in this package can read a TextView's text by its
     * id.
     */
    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static RecyclerView list(Activity picker) {
        return picker.findViewById(R.id.recycler_view);
    }

    /** The market names in the list, in order. */
    private static List<String> rows(Activity picker) {
        List<String> names = new ArrayList<>();
        // Reads the adapter's data rather than the child views, so rows that are not laid out
        // still count.
        for (FarmerMarket market : ((ChoiceFarmerMarketAdapter) list(picker).getAdapter()).getData()) names.add(market.getName());
        return names;
    }
}
