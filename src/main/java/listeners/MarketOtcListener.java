/*
 * Handles the reply to one market's OTC request: the body is parsed as a JSON array, turned into
 * ints by ResultAdapter.parseIntArray and stored in marketNumbersCache under key, and then the
 * current adapter is redrawn.
 */
package listeners;

import app.matka.ResultAdapter;

import com.android.volley.Response;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Puts one market's OTC numbers into the cache while the request's date is still current.
 */
public final class MarketOtcListener implements Response.Listener<String> {
    public final String key;
    public final String date;

    public MarketOtcListener(String key, String date) {
        this.key = key;
        this.date = date;
    }

    @Override
    public void onResponse(String response) {
        try {
            JSONArray numbers = new JSONArray(response);
            // A reply whose request date no longer equals lastDate is dropped, so a late answer
            // from an earlier day never lands in the cache.
            if (date.equals(ResultAdapter.lastDate)) {
                ResultAdapter.marketNumbersCache.put(key, ResultAdapter.parseIntArray(numbers));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // This also runs after a parse failure, so the row redraws whether or not numbers arrived.
        ResultAdapter.notifyCurrentAdapter();
    }
}
