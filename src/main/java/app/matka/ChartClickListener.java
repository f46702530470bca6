/*
 * Click handler for one market row. It builds a chart address from that row's market name and
 * hands it to any activity that accepts ACTION_VIEW.
 */
package app.matka;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * Opens the chart page of the row's market in a browser.
 */
public final class ChartClickListener implements View.OnClickListener {
    public final ResultAdapter adapter;
    public final int position;

    public ChartClickListener(ResultAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // Uri.encode escapes spaces and symbols, so a name like "Kalyan Night" stays a single
        // query value. position must be a valid index into marketNames.
        Uri uri = Uri.parse("https://panel.example/chart.php?market=" + Uri.encode(adapter.marketNames.get(position)));
        adapter.context.startActivity(new Intent(Intent.ACTION_VIEW, uri));
    }
}
