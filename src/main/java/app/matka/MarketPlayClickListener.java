/*
 * Click handler for a running market row. It opens the game screen and passes the row's market
 * name along.
 */
package app.matka;

import android.content.Intent;
import android.view.View;

import com.kuber.matka.choice_pana_spdp;

/**
 * Opens the game screen for the row's running market.
 */
public final class MarketPlayClickListener implements View.OnClickListener {
    public final ResultAdapter adapter;
    public final int position;

    public MarketPlayClickListener(ResultAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // choice_pana_spdp.onCreate reads the "market" extra to set its title text.
        adapter.context.startActivity(new Intent(adapter.context, choice_pana_spdp.class)
                .putExtra("market", adapter.marketNames.get(position)));
    }
}
