package com.kuber.matka;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SessionTest {

    @Before
    public void startServer() throws Exception {
        Panel.start();
    }

    private static choice_pana_spdp game(String mobile, String session) throws Exception {
        RuntimeEnvironment.getApplication().getSharedPreferences("bsdk", 0).edit()
                .putString("mobile", mobile).putString("session", session).commit();
        Intent open = new Intent(RuntimeEnvironment.getApplication(), choice_pana_spdp.class).putExtra("market", "Milan Day");
        choice_pana_spdp screen = Robolectric.buildActivity(choice_pana_spdp.class, open).setup().get();
        Panel.await(() -> !screen.loadingHolder.dialog.isShowing());
        return screen;
    }

    private static void assertSentToLogin(Activity screen) {
        assertTrue(screen.isFinishing());
        assertEquals(login.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertNull(screen.getSharedPreferences("bsdk", 0).getString("mobile", null));
    }

    @Test
    public void verifiedSessionShowsGameAndAddedPointsCheckAgain() throws Exception {
        Panel.login("9000000001", "secret1", "device-a");
        choice_pana_spdp screen = game("9000000001", "device-a");
        assertEquals("Milan Day", ((TextView) screen.findViewById(R.id.market)).getText().toString());
        assertEquals(View.VISIBLE, screen.gameSection.getVisibility());
        screen.findViewById(R.id.add_points).performClick();
        Intent deposit = shadowOf(screen).getNextStartedActivity();
        assertEquals(deposit_money.class.getName(), deposit.getComponent().getClassName());
        Panel.login("9000000001", "secret1", "device-b");
        shadowOf(screen).receiveResult(deposit, Activity.RESULT_OK, null);
        Panel.await(screen::isFinishing);
        assertEquals("Session expired ! Please login again", ShadowToast.getTextOfLatestToast());
        assertSentToLogin(screen);
    }

    @Test
    public void disabledAccountIsSentToLogin() throws Exception {
        Panel.login("9000000003", "secret3", "device-a");
        choice_pana_spdp screen = game("9000000003", "device-a");
        assertTrue(ShadowToast.showedToast("Your account temporarily disabled by admin"));
        assertEquals(View.GONE, screen.gameSection.getVisibility());
        assertSentToLogin(screen);
    }

    @Test
    public void profileToastsStoredTokenStatus() {
        RuntimeEnvironment.getApplication().getSharedPreferences("bsdk", 0).edit().putString("last_token_response", "ok").commit();
        profile screen = Robolectric.buildActivity(profile.class).setup().get();
        ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Response: ok\nError: No error", ShadowToast.getTextOfLatestToast());
    }
}
