/*
 * Reacts to a failed batch OTC request by raising the shared ResultAdapter.fetchPending flag and
 * redrawing the current adapter; the listener holds no state, so the single INSTANCE serves every
 * request.
 */
package handlers;

import app.matka.ResultAdapter;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * A failed batch OTC request counts as finished, so each market gets its own request.
 */
public final class OtcErrorListener implements Response.ErrorListener {
    public static final OtcErrorListener INSTANCE = new OtcErrorListener();

    @Override
    public void onErrorResponse(VolleyError error) {
        ResultAdapter.fetchPending = true;
        ResultAdapter.notifyCurrentAdapter();
    }
}
