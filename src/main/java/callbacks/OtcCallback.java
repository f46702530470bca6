/*
 * Receives replies for the per-date number cache shared through ResultAdapter's static fields. It
 * fills marketNumbersCache and raises fetchPending.
 */
package callbacks;

import app.matka.ResultAdapter;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Iterator;

/**
 * As the listener of the batch OTC request (made with the request's date and 2), fills the cache
 * with every market of the reply while that date is still current, then marks the batch finished
 * so missing markets get their own request. As the error listener of a single-market request (made
 * with the market and 3), lets that market be asked again.
 */
public final class OtcCallback implements Response.Listener<String>, Response.ErrorListener {
    public final String key;

    /**
     * i is ignored. The same constructor serves both roles, and key holds either a date or a
     * market name.
     */
    public OtcCallback(String key, int i) {
        this.key = key;
    }

    @Override
    public void onResponse(String response) {
        try {
            JSONObject json = new JSONObject(response);
            // A reply for a date that is no longer ResultAdapter.lastDate is not cached, so a slow
            // older batch cannot overwrite newer entries.
            if (key.equals(ResultAdapter.lastDate)) {
                Iterator<String> markets = json.keys();
                while (markets.hasNext()) {
                    String market = markets.next();
                    // Keys are trimmed, so " X " and "X" share one entry and the later one
                    // overwrites.
                    ResultAdapter.marketNumbersCache.put(market.trim(), ResultAdapter.parseIntArray(json.getJSONArray(market)));
                }
            }
        } catch (JSONException e) {
            // A parse failure still falls through, so fetchPending is raised and the adapter is
            // notified anyway.
            e.printStackTrace();
        }
        // Set even for a stale date or a bad reply, so the batch always ends up marked finished.
        ResultAdapter.fetchPending = true;
        ResultAdapter.notifyCurrentAdapter();
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // Removing the market lets a later pass ask for that market again.
        ResultAdapter.requestedMarkets.remove(key);
    }
}
