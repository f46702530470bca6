package com.kuber.matka;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;

import app.matka.ResultAdapter;
import app.matka.ResultAdapter.ResultViewHolder;

import handlers.OtcErrorListener;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class HomeTest {

    @Before
    public void logIn() throws Exception {
        Panel.start();
        ResultAdapter.marketNumbersCache.clear();
        ResultAdapter.requestedMarkets.clear();
        ResultAdapter.lastDate = "";
        ResultAdapter.requestQueue = null;
        ResultAdapter.fetchStarted = false;
        RuntimeEnvironment.getApplication().getSharedPreferences("bsdk", 0).edit().putString("mobile", "9000000001").commit();
    }

    private MainActivity home() throws Exception {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        Panel.await(() -> home.marketList.getAdapter() != null && home.marketList.findViewHolderForAdapterPosition(2) != null);
        return home;
    }

    private static ResultViewHolder row(MainActivity home, int position) {
        return (ResultViewHolder) home.marketList.findViewHolderForAdapterPosition(position);
    }

    private static String otc(ResultViewHolder row) {
        StringBuilder shown = new StringBuilder();
        for (int i = 0; i < 10; i++) {
            if (row.otcTexts[i].getVisibility() == View.VISIBLE) {
                shown.append(row.otcTexts[i].getText()).append(' ');
            }
        }
        return shown.toString().trim();
    }

    @Test
    public void showsMarketsWithRunningClosedAndHolidayLooksAndTheNotice() throws Exception {
        MainActivity home = home();
        assertEquals("Welcome to Kuber Matka. Results are updated live.", home.D.getText().toString());
        assertEquals(TextUtils.TruncateAt.MARQUEE, home.D.getEllipsize());
        ResultViewHolder running = row(home, 0);
        assertEquals("Kalyan Morning", running.marketName.getText().toString());
        assertEquals("123-68-567", running.resultText.getText().toString());
        assertEquals("Market Running...", running.statusText.getText().toString());
        assertEquals(ContextCompat.getColor(home, R.color.home_time_green), running.statusText.getCurrentTextColor());
        assertEquals("Play Game", running.playLabel.getText().toString());
        assertEquals(View.VISIBLE, running.playSection.getVisibility());
        assertTrue(running.timer.getText().toString().matches("\\d\\d:\\d\\d:\\d\\d"));
        ResultViewHolder closed = row(home, 1);
        assertEquals("Market Closed...", closed.statusText.getText().toString());
        assertEquals("Market Details", closed.playLabel.getText().toString());
        assertEquals("Closed due Holiday", row(home, 2).statusText.getText().toString());
    }

    @Test
    public void batchFillsNumbersWithWinningMarksAndMissingMarketsAskedAlone() throws Exception {
        MainActivity home = home();
        Panel.await(() -> ResultAdapter.marketNumbersCache.containsKey("Main Bazar"));
        assertEquals("1 4 6\u2705 8\u2705", otc(row(home, 0)));
        assertEquals("0 3 7 9", otc(row(home, 1)));
        assertEquals("", otc(row(home, 2)));
        assertTrue(ResultAdapter.requestedMarkets.contains("Main Bazar"));
    }

    @Test
    public void failedBatchFallsBackToOneRequestPerMarket() throws Exception {
        ResultAdapter.fetchStarted = true;
        MainActivity home = home();
        assertEquals("", otc(row(home, 0)));
        OtcErrorListener.INSTANCE.e(new i1.t_2(null));
        Panel.await(() -> ResultAdapter.marketNumbersCache.size() == 3);
        Panel.await(() -> !otc(row(home, 0)).isEmpty());
        assertEquals("1 4 6\u2705 8\u2705", otc(row(home, 0)));
    }

    @Test
    public void rowClicksOpenGameChartAndDetailsAndTimerEndReloads() throws Exception {
        MainActivity home = home();
        row(home, 0).playGame.performClick();
        Intent game = shadowOf(home).getNextStartedActivity();
        assertEquals(choice_pana_spdp.class.getName(), game.getComponent().getClassName());
        assertEquals("Kalyan Morning", game.getStringExtra("market"));
        row(home, 0).chartButton.performClick();
        assertEquals("https://panel.example/chart.php?market=Kalyan%20Morning", shadowOf(home).getNextStartedActivity().getDataString());
        row(home, 1).playGame.performClick();
        assertEquals("Milan Day\nResult: ***-**-***\nOpen: 01:00 PM\nClose: 03:00 PM", ShadowToast.getTextOfLatestToast());
        ResultAdapter before = (ResultAdapter) home.marketList.getAdapter();
        row(home, 0).timer.q.a(row(home, 0).timer);
        Panel.await(() -> home.marketList.getAdapter() != before);
        assertNotSame(before, home.marketList.getAdapter());
    }
}
