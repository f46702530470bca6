/*
 * Home screen. It fetches the market list for the stored mobile, saves the notice text and a
 * verify flag to preferences, and shows one row per market through ResultAdapter. A DeferredAction
 * posted after each reply copies the saved notice into the scrolling marquee.
 * CountdownFinishListener calls loadMarkets again when a market's timer ends.
 */
package com.kuber.matka;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.ComponentActivity;
import androidx.appcompat.widget.DeferredAction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.matka.ResultAdapter;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * The home screen: the notice marquee and one row per market.
 */
public class MainActivity extends ComponentActivity {
    /**
     * Filled only by the DeferredAction posted from onMarkets, not in onCreate.
     */
    public TextView noticeText;
    /**
     * A new ResultAdapter is set here on each successful reply.
     */
    public RecyclerView marketList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        noticeText = findViewById(R.id.notice);
        marketList = findViewById(R.id.markets);
        marketList.setLayoutManager(new LinearLayoutManager(this));
        findViewById(R.id.funds).setOnClickListener(v -> startActivity(new Intent(this, funds.class)));
        findViewById(R.id.profile).setOnClickListener(v -> startActivity(new Intent(this, profile.class)));
        // Also called by CountdownFinishListener, so each call sends a new request.
        loadMarkets();
    }

    /**
     * Asks the server for the markets of the stored mobile and shows them.
     */
    public void loadMarkets() {
        // Defaults to "" when no mobile is stored, and the request is still sent.
        String mobile = getSharedPreferences("bsdk", MODE_PRIVATE).getString("mobile", "");
        ResultAdapter.queue(this).add(new StringRequest(Request.Method.GET, "https://panel.example/api/markets.php?mobile=" + Uri.encode(mobile), this::onMarkets,
                error -> Toast.makeText(this, "Check your internet connection", Toast.LENGTH_SHORT).show()));
    }

    private void onMarkets(String response) {
        try {
            JSONObject json = new JSONObject(response);
            // getString throws if "tet" or "verify" is missing, which skips every step below.
            // apply() updates the in-memory preferences at once, so the posted action already
            // reads the new notice.
            getSharedPreferences("bsdk", MODE_PRIVATE).edit().putString("tet", json.getString("tet"))
                    .putString("verify", json.getString("verify")).apply();
            // Posted rather than run inline, so the marquee update happens after this callback
            // returns.
            new Handler(Looper.getMainLooper()).post(new DeferredAction(this));
            JSONArray markets = json.getJSONArray("markets");
            // The six lists are parallel: row i of each comes from markets[i]. The new adapter
            // replaces the previous one.
            marketList.setAdapter(new ResultAdapter(this, column(markets, "name"), column(markets, "result"),
                    column(markets, "is_open"), column(markets, "open_time"), column(markets, "close_time"),
                    column(markets, "active")));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Throws JSONException when any row lacks key, which aborts the whole update. An empty array
     * gives empty lists and no rows.
     */
    private static ArrayList<String> column(JSONArray markets, String key) throws JSONException {
        ArrayList<String> values = new ArrayList<>();
        for (int i = 0; i < markets.length(); i++) {
            values.add(markets.getJSONObject(i).getString(key));
        }
        return values;
    }
}
