/*
 * Called when a market's countdown finishes. It asks the home screen to fetch the market list
 * again, so rows reflect the new open or closed state.
 */
package app.matka;

import com.kuber.matka.MainActivity;

import cn.iwgang.countdownview.CountdownView;

/**
 * Reloads the market list when a market's close countdown ends.
 */
public final class CountdownFinishListener implements CountdownView.a_2 {
    public final ResultAdapter adapter;

    public CountdownFinishListener(ResultAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void a(CountdownView view) {
        // Only a MainActivity context triggers a reload. In any other context the finished
        // countdown does nothing.
        if (adapter.context instanceof MainActivity) {
            ((MainActivity) adapter.context).loadMarkets();
        }
    }
}
