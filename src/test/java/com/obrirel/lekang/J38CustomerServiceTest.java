/*
 * Checks that tapping call service on the personal center tab opens the dialer with the hotline
 * number, with no one signed in. Other activities may start meanwhile, so started intents are
 * drained until one with ACTION_DIAL turns up.
 */
package com.obrirel.lekang;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class J38CustomerServiceTest {
    private Backend backend;

    @Before
    public void setUp() {
        backend = new Backend();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void callServiceOpensTheDialerWithTheServersHotline() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View tab = MyTab.open(main);
        shadowOf(main).clearNextStartedActivities();
        tab.findViewById(R.id.tv_call_service).performClick();

        // the home page's first answer may open its H5 preloading page meanwhile
        Intent[] dial = new Intent[1];
        // Each pass consumes every started intent, and only a dial intent ends the wait, so
        // unrelated starts before it are skipped.
        Backend.waitUntil(() -> {
            for (Intent started; (started = shadowOf(main).getNextStartedActivity()) != null; )
                if (Intent.ACTION_DIAL.equals(started.getAction())) dial[0] = started;
            return dial[0] != null;
        });
        // The tel: URI must carry the same hotline number the personal center test expects on the
        // tab's label.
        assertEquals("tel:400-820-1234", dial[0].getDataString());
    }
}
