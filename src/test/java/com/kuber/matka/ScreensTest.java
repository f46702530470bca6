/*
 * Covers the funds menu, the withdraw and bank screens, the game screen's session check, and the
 * profile's stored token toast. Each test stores a mobile (and for the game screen, a server
 * session) through Panel.logIn, then builds the activity and waits on its loading dialog or
 * message.
 */
package com.kuber.matka;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    @Before
    public void startServer() throws Exception {
        Panel.start();
    }

    /**
     * The first child of android.R.id.content is the root of the layout the activity set.
     */
    private static View content(Activity screen) {
        return ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0);
    }

    @Test
    public void eachFundsButtonOpensItsScreen() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        home.findViewById(R.id.funds).performClick();
        funds screen = Robolectric.buildActivity(funds.class, shadowOf(home).getNextStartedActivity()).setup().get();
        // The buttons are the children of the layout root's first child, in layout order.
        ViewGroup buttons = (ViewGroup) ((ViewGroup) content(screen)).getChildAt(0);
        // Index i holds the screen that button i must open; null means the click starts nothing.
        Class<?>[] targets = {deposit_money.class, withdraw.class, WithdrawDetails.class, transactions.class,
                WithdrawRequests.class, bank_history.class, deposit_money.class, withdraw.class, null,
                MainActivity.class, passbook.class, my_bids.class, funds.class, ChatActivity.class};
        assertEquals(targets.length, buttons.getChildCount());
        for (int i = 0; i < targets.length; i++) {
            buttons.getChildAt(i).performClick();
            Intent opened = shadowOf(screen).getNextStartedActivity();
            // getNextStartedActivity consumes the intent, so each click is checked on its own.
            assertEquals(targets[i] == null ? null : targets[i].getName(), opened == null ? null : opened.getComponent().getClassName());
            // Only the transaction buttons carry a type: index 3 opens transactions with "deposit"
            // and index 4 opens WithdrawRequests with "withdraw".
            assertEquals(i == 3 ? "deposit" : i == 4 ? "withdraw" : null, opened == null ? null : opened.getStringExtra("type"));
        }
        // At least one of the clicks must have finished the funds screen.
        assertTrue(screen.isFinishing());
    }

    @Test
    public void withdrawShowsTheWalletOfTheStoredMobile() throws Exception {
        Panel.logIn("9000000002", null, null);
        withdraw screen = Robolectric.buildActivity(withdraw.class).setup().get();
        // The message fills in only after the wallet reply, so the wait ends on the first text.
        Panel.await(() -> screen.message.length() > 0);
        assertEquals("Wallet balance: 120 points", screen.message.getText().toString());
    }

    @Test
    public void bankDetailsFillTheFormOrShowTheMessage() throws Exception {
        Panel.logIn("9000000001", null, null);
        WithdrawDetails screen = Robolectric.buildActivity(WithdrawDetails.class).setup().get();
        Panel.await(() -> !screen.loadingHolder.dialog.isShowing());
        // The seven fields are joined with spaces, so the empty PhonePe number shows as two spaces
        // between 9000000001 and 9000000011.
        assertEquals("123456789012 Ravi Kumar SBIN0000001 State Bank 9000000001  9000000011", String.join(" ",
                screen.accountNumber.getText(), screen.holderName.getText(), screen.ifsc.getText(), screen.bankName.getText(),
                screen.paytmNumber.getText(), screen.phonepeNumber.getText(), screen.gpayNumber.getText()));
        Panel.logIn("9000000002", null, null);
        WithdrawDetails none = Robolectric.buildActivity(WithdrawDetails.class).setup().get();
        Panel.await(() -> !none.loadingHolder.dialog.isShowing());
        // The second mobile has no bank details, which ends in this toast instead of a filled
        // form.
        assertEquals("No bank details found", ShadowToast.getTextOfLatestToast());
    }

    /**
     * The first logIn posts the password, so the server records "device-a" as the live session;
     * the second only rewrites the local session to stored, so any other value is out of date.
     */
    private static choice_pana_spdp game(String mobile, String pass, String stored) throws Exception {
        Panel.logIn(mobile, pass, "device-a");
        Panel.logIn(mobile, null, stored);
        choice_pana_spdp screen = Robolectric.buildActivity(choice_pana_spdp.class).setup().get();
        Panel.await(() -> !screen.loadingHolder.dialog.isShowing());
        return screen;
    }

    /**
     * The screen must finish, open login and nothing after it, and clear the stored mobile.
     */
    private static void assertSentToLogin(Activity screen) throws Exception {
        Panel.await(screen::isFinishing);
        assertEquals(login.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertNull(shadowOf(screen).getNextStartedActivity());
        assertNull(screen.getSharedPreferences("bsdk", Context.MODE_PRIVATE).getString("mobile", null));
    }

    @Test
    public void verifiedSessionShowsGameAndAddedPointsCheckAgain() throws Exception {
        choice_pana_spdp screen = game("9000000001", "secret1", "device-a");
        assertEquals(View.VISIBLE, screen.gameSection.getVisibility());
        screen.findViewById(R.id.add_points).performClick();
        Intent deposit = shadowOf(screen).getNextStartedActivity();
        assertEquals(deposit_money.class.getName(), deposit.getComponent().getClassName());
        // Moves the server's session to "device-b" while the device keeps "device-a", so the check
        // made on returning from deposit finds a stale session.
        Panel.logIn("9000000001", "secret1", "device-b");
        Panel.logIn("9000000001", null, "device-a");
        shadowOf(screen).receiveResult(deposit, Activity.RESULT_OK, null);
        assertSentToLogin(screen);
        assertEquals("Session expired ! Please login again", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void staleSessionIsSentToLoginWithoutTheGame() throws Exception {
        // The server holds "device-a" and the device "device-b", so the game stays hidden.
        choice_pana_spdp screen = game("9000000002", "secret2", "device-b");
        assertEquals(View.GONE, screen.gameSection.getVisibility());
        assertSentToLogin(screen);
    }

    @Test
    public void disabledAccountIsSentToLogin() throws Exception {
        choice_pana_spdp screen = game("9000000003", "secret3", "device-a");
        assertTrue(ShadowToast.showedToast("Your account temporarily disabled by admin"));
        // A disabled account gets only the disabled message, not the session-expired one.
        assertFalse(ShadowToast.showedToast("Session expired ! Please login again"));
        assertEquals(View.GONE, screen.gameSection.getVisibility());
        assertSentToLogin(screen);
    }

    @Test
    public void profileToastsStoredTokenStatus() {
        profile screen = Robolectric.buildActivity(profile.class).setup().get();
        // A stored token response of "ok" with no error stored shows "No error" in the Error line.
        screen.prefsHolder.prefs.edit().putString("last_token_response", "ok").commit();
        content(screen).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Response: ok\nError: No error", ShadowToast.getTextOfLatestToast());
    }
}
