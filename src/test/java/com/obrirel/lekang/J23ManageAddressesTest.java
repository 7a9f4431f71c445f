/*
 * Drives the address list screen end to end against a running backend. setUp signs a user in,
 * places the device at a fixed position, opens the list and waits for the seeded first address.
 * Each test then walks from the list into the add/edit form, and sometimes into the market picker,
 * and back. Results are checked both on screen through rowText and on the server through
 * backend.get, so a change in either the UI or the requests it sends shows up. Robolectric does
 * not launch activities started by a tap, so open and the picker steps build each one from the
 * intent the previous activity recorded, and a tap must always come before the matching open.
 */
package com.obrirel.lekang;

import static com.obrirel.lekang.J24PickFarmerMarketTest.text;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalsalix.base.bean.User;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.obrirel.lekang.activity.AddressAddAndEditAddressActivity;
import com.obrirel.lekang.activity.AddressListActivity;
import com.obrirel.lekang.activity.ChoiceFarmerMarketActivity;
import com.obrirel.lekang.adapter.AddressAdapter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class J23ManageAddressesTest {
    /**
     * Started fresh for each test and stopped in tearDown; the signed-in user's token is what
     * addresses() and the get-default request query with.
     */
    private Backend backend;
    private User user;
    /**
     * The controller is kept, not just the activity, so tests can call pause().resume() to make
     * the list load again after a form finishes.
     */
    private ActivityController<AddressListActivity> list;

    @Before
    public void setUp() {
        backend = new Backend();
        user = backend.signIn();
        // The position set here is what makes 文一路农贸市场 the picker's current market in the first
        // test, so it must be set before any screen is built.
        J24PickFarmerMarketTest.allowLocation("30.2905,120.129"); // at 文一路农贸市场
        list = Robolectric.buildActivity(AddressListActivity.class).setup();
        // The list loads asynchronously, so the test polls until the first row shows the seeded
        // contact rather than reading it right after setup.
        Backend.waitUntil(() -> rowText(0, R.id.tv_name).equals("王师傅"));
        // The phone number is shown masked, with four middle digits replaced by asterisks.
        assertEquals("138****8000", rowText(0, R.id.tv_phone_number));
    }

    @After
    public void tearDown() {
        // Cleared so the fixed position does not carry over into later tests in the same JVM.
        System.clearProperty("amap.location");
        backend.stop();
    }

    @Test
    public void aNameIsRequiredAndANewDefaultAddressShowsInTheListAndIsTheDefaultOnTheServer() {
        // ll_add only records a started intent; open() then builds the form from it and checks it
        // targets the form class.
        list.get().findViewById(R.id.ll_add).performClick();
        AddressAddAndEditAddressActivity form = open(AddressAddAndEditAddressActivity.class);
        // Submitting the empty form must stop at the contact-name check and show its toast without
        // finishing.
        form.findViewById(R.id.ll_submit).performClick();
        assertEquals("请输入联系人姓名", ShadowToast.getTextOfLatestToast());

        // With the contacts permission granted, the contact icon goes straight to a pick intent;
        // only that intent's action is checked, and no contact is returned.
        shadowOf(form.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        form.findViewById(R.id.iv_select_contact).performClick();
        assertEquals(Intent.ACTION_PICK, shadowOf(form).getNextStartedActivity().getAction());

        ((TextView) form.findViewById(R.id.et_name)).setText("李四");
        ((TextView) form.findViewById(R.id.et_phone_number)).setText("13900139000");
        form.findViewById(R.id.tv_area).performClick();
        // The intent is kept so the picker's result can later be delivered to the form under this
        // same request.
        Intent toPicker = shadowOf(form).getNextStartedActivity();
        ChoiceFarmerMarketActivity picker = Robolectric.buildActivity(ChoiceFarmerMarketActivity.class, toPicker).setup().get();
        // Waits for both the current market's name and its address, because the address ends up in
        // the list row text asserted later.
        Backend.waitUntil(() -> text(picker, R.id.tv_marker_name).equals("文一路农贸市场") && !text(picker, R.id.tv_address).isEmpty());
        picker.findViewById(R.id.include_current_market).performClick();
        // Picking the current market gives the picker a result intent, which is handed to the form
        // by hand because separately built activities do not pass results to each other.
        shadowOf(form).receiveResult(toPicker, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        ((TextView) form.findViewById(R.id.et_address)).setText("B-3");
        ((Switch) form.findViewById(R.id.my_switch)).setChecked(true);
        form.findViewById(R.id.ll_submit).performClick();
        // Saving is asynchronous; the form finishing marks that the save completed, after which
        // the success toast is checked.
        Backend.waitUntil(form::isFinishing);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());

        // Cycling the list through pause and resume makes it fetch the addresses again, as
        // returning from the form would.
        list.pause().resume();
        Backend.waitUntil(() -> rowText(1, R.id.tv_name).equals("李四"));
        // The address row joins the market name and the market address with two tabs, then puts
        // the stall number on a new line.
        assertEquals("文一路农贸市场\t\t杭州市西湖区文一路88号\nB-3", rowText(1, R.id.tv_address));
        // Checks the server side: the switch made the new address the default, and the picked
        // market's number was saved with it.
        JsonObject def = backend.get("shop-api/user-address/get-default", user.getToken()).getAsJsonObject("data");
        assertEquals("李四", def.get("receiver").getAsString());
        assertEquals("M001", def.get("marketNo").getAsString());
    }

    @Test
    public void editingChangesTheAddressAndDeletingRemovesItAfterTheConfirm() {
        // Tapping a row opens the form in edit mode, filled from that address, as the A-12 stall
        // check confirms.
        rows().getChildAt(0).performClick();
        AddressAddAndEditAddressActivity form = open(AddressAddAndEditAddressActivity.class);
        assertEquals("A-12", text(form, R.id.et_address));
        ((TextView) form.findViewById(R.id.et_address)).setText("A-99");
        form.findViewById(R.id.ll_submit).performClick();
        Backend.waitUntil(form::isFinishing);
        list.pause().resume();
        // Matches only the stall-number suffix, since the market and address part of the row stay
        // the same.
        Backend.waitUntil(() -> rowText(0, R.id.tv_address).endsWith("\nA-99"));
        // The server stores the stall number as stallNo.
        assertEquals("A-99", addresses().get(0).getAsJsonObject().get("stallNo").getAsString());

        View delete = rows().getChildAt(0).findViewById(R.id.tv_delete); // the row's swipe menu
        // The delete button sits in the row's swipe menu; isShown confirms it is already visible
        // without a swipe gesture.
        assertTrue(delete.isShown());
        delete.performClick();
        // Delete must ask first; the confirm dialog comes from the common module, so its ids are
        // taken from that module's R.
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("确定删除吗?", ((TextView) confirm.findViewById(com.dalsalix.common.R.id.tv_msg)).getText().toString());
        confirm.findViewById(com.dalsalix.common.R.id.tv_positive).performClick();
        // The adapter is emptied as soon as the confirm is tapped, before the server call
        // completes, so the server list is polled separately.
        assertTrue(((AddressAdapter) rows().getAdapter()).getData().isEmpty());
        Backend.waitUntil(() -> addresses().isEmpty());
    }

    /**
     * Builds and sets up the activity the list last started and fails if it is a different class;
     * it must follow a tap that started one, or next is null.
     */
    private <T extends Activity> T open(Class<T> type) {
        Intent next = shadowOf(list.get()).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(type, next).setup().get();
    }

    private RecyclerView rows() {
        return list.get().findViewById(R.id.recycler_view);
    }

    /** A text of the row as shown, "" while the row isn't there. */
    private String rowText(int row, int id) {
        // The child count is checked first, so a poll made before the list fills returns an empty
        // string instead of throwing.
        TextView view = row < rows().getChildCount() ? rows().getChildAt(row).findViewById(id) : null;
        return view == null ? "" : view.getText().toString();
    }

    /**
     * Fetches the user's address list from the server on every call and returns its data array.
     */
    private JsonArray addresses() {
        return backend.get("shop-api/user-address/list", user.getToken()).getAsJsonArray("data");
    }
}
