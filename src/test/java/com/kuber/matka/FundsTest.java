package com.kuber.matka;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FundsTest {

    @Before
    public void startServer() throws Exception {
        Panel.start();
    }

    private static void logIn(String mobile) {
        RuntimeEnvironment.getApplication().getSharedPreferences("bsdk", 0).edit().putString("mobile", mobile).commit();
    }

    @Test
    public void eachButtonOpensItsScreen() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        home.findViewById(R.id.funds).performClick();
        funds screen = Robolectric.buildActivity(funds.class, shadowOf(home).getNextStartedActivity()).setup().get();
        ViewGroup buttons = (ViewGroup) ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0);
        buttons = (ViewGroup) buttons.getChildAt(0);
        assertEquals(14, buttons.getChildCount());
        Class<?>[] targets = {deposit_money.class, withdraw.class, WithdrawDetails.class, transactions.class,
                WithdrawRequests.class, bank_history.class, deposit_money.class, withdraw.class, null,
                MainActivity.class, passbook.class, my_bids.class, funds.class, ChatActivity.class};
        for (int i = 0; i < targets.length; i++) {
            buttons.getChildAt(i).performClick();
            Intent opened = shadowOf(screen).getNextStartedActivity();
            if (targets[i] == null) {
                assertTrue(screen.isFinishing());
            } else {
                assertEquals(targets[i].getName(), opened.getComponent().getClassName());
            }
        }
        buttons.getChildAt(3).performClick();
        assertEquals("deposit", shadowOf(screen).getNextStartedActivity().getStringExtra("type"));
        buttons.getChildAt(4).performClick();
        assertEquals("withdraw", shadowOf(screen).getNextStartedActivity().getStringExtra("type"));
    }

    @Test
    public void withdrawShowsTheWalletOfTheStoredMobile() throws Exception {
        logIn("9000000002");
        withdraw screen = Robolectric.buildActivity(withdraw.class).setup().get();
        Panel.await(() -> screen.message.length() > 0);
        assertEquals("Wallet balance: 120 points", screen.message.getText().toString());
    }

    @Test
    public void bankDetailsFillTheFormOrShowTheMessage() throws Exception {
        logIn("9000000001");
        WithdrawDetails screen = Robolectric.buildActivity(WithdrawDetails.class).setup().get();
        Panel.await(() -> !screen.loadingHolder.dialog.isShowing());
        assertEquals("123456789012", screen.accountNumber.getText().toString());
        assertEquals("Ravi Kumar", screen.holderName.getText().toString());
        assertEquals("SBIN0000001", screen.ifsc.getText().toString());
        assertEquals("State Bank", screen.bankName.getText().toString());
        assertEquals("9000000001", screen.paytmNumber.getText().toString());
        assertEquals("", screen.phonepeNumber.getText().toString());
        assertEquals("9000000011", screen.gpayNumber.getText().toString());
        logIn("9000000002");
        WithdrawDetails none = Robolectric.buildActivity(WithdrawDetails.class).setup().get();
        Panel.await(() -> !none.loadingHolder.dialog.isShowing());
        assertFalse(none.loadingHolder.dialog.isShowing());
        assertEquals("", none.accountNumber.getText().toString());
        assertEquals("No bank details found", ShadowToast.getTextOfLatestToast());
    }
}
