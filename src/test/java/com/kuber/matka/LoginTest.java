/*
 * Checks the login screens against the Python panel server. A mobile and password pair that
 * matches stores the mobile and the session in "bsdk" and opens home, while a wrong password or a
 * refused connection shows a reason in a toast. The tests also check that the notification
 * permission is asked for only when it has not been granted, and that the username login stores
 * the name.
 */
package com.kuber.matka;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    @Before
    public void startServer() throws Exception {
        Panel.start();
    }

    /**
     * Fills both fields and taps login, then waits until the screen finishes, which is success, or
     * until any toast shows, which is failure.
     */
    private static login submit(String mobile, String pass) throws Exception {
        login screen = Robolectric.buildActivity(login.class).setup().get();
        screen.mobileInput.setText(mobile);
        screen.passwordInput.setText(pass);
        screen.findViewById(R.id.login).performClick();
        Panel.await(() -> screen.isFinishing() || ShadowToast.getLatestToast() != null);
        return screen;
    }

    @Test
    public void rightPairStoresSessionAndOpensHome() throws Exception {
        login screen = submit("9000000001", "secret1");
        SharedPreferences prefs = screen.getSharedPreferences("bsdk", Context.MODE_PRIVATE);
        assertEquals("9000000001", prefs.getString("mobile", null));
        // The session sent to the server is the one saved, read back through the activity's
        // sessionId.
        assertEquals(screen.sessionId, prefs.getString("session", null));
        assertEquals(MainActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void wrongPasswordOrNoServerShowsWhy() throws Exception {
        submit("9000000001", "wrong");
        assertEquals("Invalid mobile or password", ShadowToast.getTextOfLatestToast());
        // Nothing listens on port 1, so the connection is refused; Panel.start in the next test's
        // setup sets panel.url back.
        System.setProperty("panel.url", "http://127.0.0.1:1/");
        // Without this reset, the toast left by the wrong password would end submit's wait at
        // once.
        ShadowToast.reset();
        assertFalse(submit("9000000001", "secret1").isFinishing());
        assertEquals("Check your internet connection", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void asksForNotificationsOnlyWhenNotGranted() {
        login screen = Robolectric.buildActivity(login.class).setup().get();
        // The permission request is posted, so the looper must run before it can be seen.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Manifest.permission.POST_NOTIFICATIONS, shadowOf(screen).getLastRequestedPermission().requestedPermissions[0]);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        login granted = Robolectric.buildActivity(login.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(granted).getLastRequestedPermission());
    }

    @Test
    public void usernameLoginStoresNameAndOpensHome() throws Exception {
        login screen = Robolectric.buildActivity(login.class).setup().get();
        screen.findViewById(R.id.username_login).performClick();
        // The username button's started intent is used to build LoginUsername, just as the system
        // would launch it.
        LoginUsername byName = Robolectric.buildActivity(LoginUsername.class, shadowOf(screen).getNextStartedActivity()).setup().get();
        byName.nameInput.setText("asha");
        byName.passwordInput.setText("secret2");
        byName.findViewById(R.id.login).performClick();
        Panel.await(byName::isFinishing);
        assertEquals("asha", byName.getSharedPreferences("bsdk", Context.MODE_PRIVATE).getString("name", null));
        assertEquals(MainActivity.class.getName(), shadowOf(byName).getNextStartedActivity().getComponent().getClassName());
    }
}
