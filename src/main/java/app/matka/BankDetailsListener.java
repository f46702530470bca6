/*
 * Fills the withdrawal screen's bank and wallet fields from a JSON server reply, or shows the
 * server's message when success is not "1". It reads the loading dialog and the text fields
 * directly from the WithdrawDetails screen it was built with.
 */
package app.matka;

import android.widget.Toast;

import com.android.volley.Response;
import com.kuber.matka.WithdrawDetails;

import org.json.JSONException;
import org.json.JSONObject;

public class BankDetailsListener implements Response.Listener<String> {

    public final WithdrawDetails withdrawDetails;

    public BankDetailsListener(WithdrawDetails withdrawDetails) {
        this.withdrawDetails = withdrawDetails;
    }

    @Override
    public void onResponse(String resp) {
        // The dialog is closed before parsing, so it closes whatever the reply holds.
        withdrawDetails.loadingHolder.dialog.dismiss();
        try {
            JSONObject json = new JSONObject(resp);
            if (json.getString("success").equalsIgnoreCase("1")) {

                // These four keys are required. getString throws JSONException on a missing key,
                // so if "ifsc" is absent, the account number and name are already set and the bank
                // name is not.
                withdrawDetails.accountNumber.setText(json.getString("acno"));
                withdrawDetails.holderName.setText(json.getString("name"));
                withdrawDetails.ifsc.setText(json.getString("ifsc"));
                withdrawDetails.bankName.setText(json.getString("bank"));
                // Each wallet field is written only when its key is present and non-empty, so
                // otherwise the field keeps the text it already had.
                if (json.has("paytm") && !json.getString("paytm").isEmpty()) {
                    withdrawDetails.paytmNumber.setText(json.getString("paytm"));
                }
                if (json.has("phonepe") && !json.getString("phonepe").isEmpty()) {
                    withdrawDetails.phonepeNumber.setText(json.getString("phonepe"));
                }
                if (json.has("gpay") && !json.getString("gpay").isEmpty()) {
                    withdrawDetails.gpayNumber.setText(json.getString("gpay"));
                }

            } else {
                Toast.makeText(withdrawDetails.getApplicationContext(), json.getString("msg"), Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e1) {
            e1.printStackTrace();
            withdrawDetails.loadingHolder.dialog.dismiss();
        }

    }

}
