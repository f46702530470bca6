package callbacks;

import app.matka.ResultAdapter;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Iterator;

/**
 * As the listener of the batch OTC request (made with the request's date and 2), fills the cache
 * with every market of the reply while that date is still current, then marks the batch finished
 * so missing markets get their own request. As the error listener of a single-market request (made
 * with the market and 3), lets that market be asked again.
 */
public final class OtcCallback implements i1.p_2.b_2, i1.p_2.a_2 {
    public final String key;

    public OtcCallback(String key, int i) {
        this.key = key;
    }

    @Override
    public void a(Object response) {
        try {
            JSONObject json = new JSONObject((String) response);
            if (key.equals(ResultAdapter.lastDate)) {
                Iterator<String> markets = json.keys();
                while (markets.hasNext()) {
                    String market = markets.next();
                    ResultAdapter.marketNumbersCache.put(market.trim(), ResultAdapter.parseIntArray(json.getJSONArray(market)));
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ResultAdapter.fetchPending = true;
        ResultAdapter.notifyCurrentAdapter();
    }

    @Override
    public void e(i1.t_2 error) {
        ResultAdapter.requestedMarkets.remove(key);
    }
}
