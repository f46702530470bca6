/*
 * Routes taps on the funds screen to other screens, choosing the target by the index given at
 * construction, so one listener class serves every button. Indexes 0 to 7 start their screen with
 * FLAG_ACTIVITY_NEW_TASK, 8 acts as back, and 9 to 12 start their screen with no flags.
 */
package app.matka;

import android.content.Intent;
import android.view.View;

import com.kuber.matka.ChatActivity;
import com.kuber.matka.MainActivity;
import com.kuber.matka.WithdrawDetails;
import com.kuber.matka.WithdrawRequests;
import com.kuber.matka.bank_history;
import com.kuber.matka.deposit_money;
import com.kuber.matka.funds;
import com.kuber.matka.my_bids;
import com.kuber.matka.passbook;
import com.kuber.matka.transactions;
import com.kuber.matka.withdraw;

public final class FundsClickListener implements View.OnClickListener {
    /**
     * The index is fixed for the listener's lifetime, so each button needs its own instance built
     * with its own index.
     */
    public final int index;
    public final funds activity;

    public FundsClickListener(funds activity, int i) {
        index = i;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (index) {
            case 0: {
                // Indexes 6 and 7 repeat 0 and 1, so two different buttons can lead to the same
                // deposit or withdraw screen.
                activity.startActivity(new Intent(activity, deposit_money.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                return;
            }
            case 1: {
                activity.startActivity(new Intent(activity, withdraw.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                return;
            }
            case 2: {
                activity.startActivity(new Intent(activity, WithdrawDetails.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                return;
            }
            case 3: {
                // Only indexes 3 and 4 pass a "type" extra: "deposit" to transactions here, and
                // "withdraw" to WithdrawRequests below.
                activity.startActivity(new Intent(activity, transactions.class).putExtra("type", "deposit").setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                return;
            }
            case 4: {
                activity.startActivity(new Intent(activity, WithdrawRequests.class).putExtra("type", "withdraw").setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                return;
            }
            case 5: {
                activity.startActivity(new Intent(activity, bank_history.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                return;
            }
            case 6: {
                activity.startActivity(new Intent(activity, deposit_money.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                return;
            }
            case 7: {
                activity.startActivity(new Intent(activity, withdraw.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                return;
            }
            case 8: {
                // Uses the activity's own back handling rather than starting a screen.
                activity.onBackPressed();
                return;
            }
            case 9: {
                activity.startActivity(new Intent(activity.getApplicationContext(), MainActivity.class));
                return;
            }
            case 10: {
                activity.startActivity(new Intent(activity.getApplicationContext(), passbook.class));
                return;
            }
            case 11: {
                activity.startActivity(new Intent(activity.getApplicationContext(), my_bids.class));
                return;
            }
            case 12: {
                // Opens a new funds screen from the funds screen itself.
                activity.startActivity(new Intent(activity.getApplicationContext(), funds.class));
                return;
            }
            // Any index not listed above, including negative values and values over 12, opens
            // ChatActivity.
            default: {
                activity.startActivity(new Intent(activity.getApplicationContext(), ChatActivity.class));
            }
        }
    }

}
