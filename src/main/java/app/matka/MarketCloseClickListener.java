/*
 * Click handler for a closed market row. It shows that market's name, result and open and close
 * times in a long toast.
 */
package app.matka;

import android.view.View;
import android.widget.Toast;

/**
 * Shows a closed market's name, result and open and close times.
 */
public final class MarketCloseClickListener implements View.OnClickListener {
    public final ResultAdapter adapter;
    public final int position;

    public MarketCloseClickListener(ResultAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // Reads four lists at the same index, so they must stay parallel. For example, market "A"
        // with result "123" becomes "A", then "Result: 123", then the Open and Close lines.
        String details = adapter.marketNames.get(position) + "\nResult: " + adapter.results.get(position)
                + "\nOpen: " + adapter.openTimes.get(position) + "\nClose: " + adapter.closeTimes.get(position);
        Toast.makeText(adapter.context, details, Toast.LENGTH_LONG).show();
    }
}
