/*
 * Bank-details screen. It shows a spinner, then asks the server for the payout details stored for
 * the logged-in mobile. BankDetailsListener receives the reply.
 */
package com.kuber.matka;

import android.net.Uri;
import android.os.Bundle;
import android.widget.EditText;

import androidx.activity.ComponentActivity;

import app.matka.BankDetailsListener;
import app.matka.LoadingDialogHolder;
import app.matka.ResultAdapter;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;

/**
 * Shows the stored bank details of the logged-in mobile.
 */
public class WithdrawDetails extends ComponentActivity {
    /**
     * The seven inputs the reply is meant to fill. They are looked up once in onCreate.
     */
    public EditText accountNumber, holderName, ifsc, bankName, paytmNumber, phonepeNumber, gpayNumber;
    public LoadingDialogHolder loadingHolder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_withdraw_details);
        accountNumber = findViewById(R.id.account_number);
        holderName = findViewById(R.id.holder_name);
        ifsc = findViewById(R.id.ifsc);
        bankName = findViewById(R.id.bank_name);
        paytmNumber = findViewById(R.id.paytm);
        phonepeNumber = findViewById(R.id.phonepe);
        gpayNumber = findViewById(R.id.gpay);
        // Kept in a field so that code outside onCreate can reach the dialog.
        loadingHolder = new LoadingDialogHolder(this);
        loadingHolder.dialog.show();
        String mobile = getSharedPreferences("bsdk", MODE_PRIVATE).getString("mobile", "");
        // No error listener is passed, so nothing on this screen reacts to a failed request.
        ResultAdapter.queue(this).add(new StringRequest(Request.Method.GET, "https://panel.example/api/bank_details.php?mobile=" + Uri.encode(mobile),
                new BankDetailsListener(this), null));
    }
}
