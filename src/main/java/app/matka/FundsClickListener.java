package app.matka;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.activity.ComponentActivity;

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

/**
 * One listener class serves every button on the funds screen, and index picks the action.
 */
public final class FundsClickListener implements View.OnClickListener {
    public final int index;
    public final funds activity;

    public FundsClickListener(funds activity, int i) {
        index = i;

        // Every index falls to default, so the switch only assigns the activity.
        switch (i) {
            default:
                this.activity = activity;
        }
    }

    @Override
    public final void onClick(View v) {
        // 0 and 6 both open deposit_money, and 1 and 7 both open withdraw. 8 goes back, and 9-12
        // open screens without flags. Any other index, including a negative one, opens
        // ChatActivity.
        switch (index) {
            case 0: {
                Activity activity = this.activity;
                activity.startActivity(new Intent(activity, deposit_money.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                return;
            }
            case 1: {
                Activity activity1 = this.activity;
                activity1.startActivity(new Intent(activity1, withdraw.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                return;
            }
            case 2: {
                Activity activity2 = this.activity;
                activity2.startActivity(new Intent(activity2, WithdrawDetails.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                return;
            }
            case 3: {
                Activity activity3 = this.activity;
                // 3 and 4 pass a "type" extra: "deposit" here and "withdraw" for WithdrawRequests.
                activity3.startActivity(new Intent(activity3, transactions.class).putExtra("type", "deposit").setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                return;
            }
            case 4: {
                Activity activity4 = this.activity;
                activity4.startActivity(new Intent(activity4, WithdrawRequests.class).putExtra("type", "withdraw").setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                return;
            }
            case 5: {
                Activity activity5 = this.activity;
                activity5.startActivity(new Intent(activity5, bank_history.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                return;
            }
            case 6: {
                Activity activity6 = this.activity;
                activity6.startActivity(new Intent(activity6, deposit_money.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                return;
            }
            case 7: {
                Activity activity7 = this.activity;
                activity7.startActivity(new Intent(activity7, withdraw.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                return;
            }
            case 8: {
                ComponentActivity activity5 = this.activity;
                activity5.onBackPressed();
                return;
            }
            case 9: {
                Activity activity8 = this.activity;
                // 9 and above carry no flags, unlike 0-7, which all set FLAG_ACTIVITY_NEW_TASK.
                activity8.startActivity(new Intent(activity8.getApplicationContext(), MainActivity.class));
                return;
            }
            case 10: {
                Activity activity9 = this.activity;
                activity9.startActivity(new Intent(activity9.getApplicationContext(), passbook.class));
                return;
            }
            case 11: {
                Activity activity10 = this.activity;
                activity10.startActivity(new Intent(activity10.getApplicationContext(), my_bids.class));
                return;
            }
            case 12: {
                Activity activity11 = this.activity;
                activity11.startActivity(new Intent(activity11.getApplicationContext(), funds.class));
                return;
            }
            default: {
                Activity activity12 = this.activity;
                activity12.startActivity(new Intent(activity12.getApplicationContext(), ChatActivity.class));
            }
        }
    }

}
