package app.matka;

import android.content.SharedPreferences;

import com.kuber.matka.withdraw;

import java.util.HashMap;
import java.util.Map;

public class WithdrawRequest extends j1.j_2 {

    public final withdraw withdrawActivity;

    public WithdrawRequest(withdraw withdrawActivity, int method, String url, i1.p_2.b_2 listener, i1.p_2.a_2 errorListener) {
        super(method, url, listener, errorListener);
        this.withdrawActivity = withdrawActivity;
    }

    /**
     * Sends only the stored mobile. If no mobile was saved under "bsdk", the value put is null.
     */
    @Override
    public Map<String, String> k() {
        HashMap<String, String> map = new HashMap<>();
        SharedPreferences loginPreferences = withdrawActivity.getSharedPreferences("bsdk", 0);
        map.put("mobile", loginPreferences.getString("mobile", null));
        return map;
    }

}
