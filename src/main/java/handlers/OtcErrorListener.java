package handlers;

import app.matka.ResultAdapter;

/**
 * A failed batch OTC request counts as finished, so each market gets its own request.
 */
public final class OtcErrorListener implements i1.p_2.a_2 {
    public static final OtcErrorListener INSTANCE = new OtcErrorListener();

    @Override
    public void e(i1.t_2 error) {
        ResultAdapter.fetchPending = true;
        ResultAdapter.notifyCurrentAdapter();
    }
}
