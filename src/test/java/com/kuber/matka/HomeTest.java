/*
 * Drives the home screen against the Python panel server, reading market rows through their view
 * holders. The tests check the status texts, the OTC numbers from the batch request and from the
 * per-market fallback, a refetch when the day changes, and the clicks on each row. ResultAdapter
 * keeps its cache, its date and its fetch flags in static fields, so every test resets them first.
 */
package com.kuber.matka;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;

import app.matka.ResultAdapter;
import app.matka.ResultAdapter.ResultViewHolder;

import com.android.volley.VolleyError;

import handlers.OtcErrorListener;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * The tall screen keeps at least three rows bound, because findViewHolderForAdapterPosition gives
 * null for a row that is not laid out.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class HomeTest {
    private MainActivity home;

    /**
     * Clears the static cache, date and fetch flag left by an earlier test, then stores a mobile
     * with no session and no server login.
     */
    @Before
    public void logIn() throws Exception {
        Panel.start();
        ResultAdapter.marketNumbersCache.clear();
        ResultAdapter.lastDate = "";
        ResultAdapter.fetchStarted = false;
        Panel.logIn("9000000001", null, null);
    }

    private void openHome() throws Exception {
        home = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Home counts as loaded once the third row (position 2) is bound.
        Panel.await(() -> home.marketList.findViewHolderForAdapterPosition(2) != null);
    }

    private ResultViewHolder row(int position) {
        return (ResultViewHolder) home.marketList.findViewHolderForAdapterPosition(position);
    }

    /**
     * Joins the texts of the row's ten OTC slots that are visible, in slot order, with hidden
     * slots skipped; a row with nothing visible gives "".
     */
    private String otc(int position) {
        StringBuilder shown = new StringBuilder();
        for (int i = 0; i < 10; i++) {
            if (row(position).otcTexts[i].getVisibility() == View.VISIBLE) {
                shown.append(row(position).otcTexts[i].getText()).append(' ');
            }
        }
        // The trim drops the space after the last number, so "1 4 6✅ 8✅ " is compared as "1 4 6✅
        // 8✅".
        return shown.toString().trim();
    }

    @Test
    public void showsMarketsWithRunningClosedAndHolidayLooksAndTheNotice() throws Exception {
        openHome();
        assertEquals("Welcome to Kuber Matka. Results are updated live.", home.noticeText.getText().toString());
        assertEquals(TextUtils.TruncateAt.MARQUEE, home.noticeText.getEllipsize());
        assertEquals("Kalyan Morning", row(0).marketName.getText().toString());
        assertEquals("Market Running...", row(0).statusText.getText().toString());
        assertEquals(ContextCompat.getColor(home, R.color.home_time_green), row(0).statusText.getCurrentTextColor());
        assertEquals("Play Game", row(0).playLabel.getText().toString());
        assertEquals(View.VISIBLE, row(0).playSection.getVisibility());
        // The countdown must show hh:mm:ss digits, which means the row worked out a time left and
        // started the timer.
        assertTrue(row(0).timer.getText().toString().matches("\\d\\d:\\d\\d:\\d\\d"));
        assertEquals("Market Closed...", row(1).statusText.getText().toString());
        assertEquals("Market Details", row(1).playLabel.getText().toString());
        assertEquals("Closed due Holiday", row(2).statusText.getText().toString());
    }

    @Test
    @Config(qualifiers = "+zh-rCN")
    public void timerRunsUnderALocaleWithOtherAmPmMarkers() throws Exception {
        openHome();
        assertTrue(row(0).timer.getText().toString().matches("\\d\\d:\\d\\d:\\d\\d"));
    }

    @Test
    public void batchFillsNumbersWithWinningMarksAndMissingMarketIsAskedAlone() throws Exception {
        openHome();
        // The "Main Bazar" cache entry must arrive before the rows are read; the check mark
        // follows each number the row flags, and row 2 shows no numbers at all.
        Panel.await(() -> ResultAdapter.marketNumbersCache.containsKey("Main Bazar"));
        Panel.await(() -> row(2) != null);
        assertEquals("1 4 6\u2705 8\u2705", otc(0));
        assertEquals("0 3 7 9", otc(1));
        assertEquals("", otc(2));
    }

    @Test
    public void failedBatchFallsBackToOneRequestPerMarket() throws Exception {
        openHome();
        // Once the first fetch reports pending, the cache and the flag are cleared and home is
        // reopened, so any numbers that follow can only come from the fallback.
        Panel.await(() -> ResultAdapter.fetchPending);
        ResultAdapter.marketNumbersCache.clear();
        ResultAdapter.fetchPending = false;
        openHome();
        assertEquals("", otc(0));
        // Fails the batch by calling the shared error listener directly; per-market requests then
        // fill row 0.
        OtcErrorListener.INSTANCE.onErrorResponse(new VolleyError());
        Panel.await(() -> row(0) != null && !otc(0).isEmpty());
        assertEquals("1 4 6\u2705 8\u2705", otc(0));
    }

    @Test
    public void newDayFetchesItsNumbersAgain() throws Exception {
        // Pretends a fetch already ran on an earlier day; the new date must still bring fresh
        // numbers.
        ResultAdapter.lastDate = "01-01-2000";
        ResultAdapter.fetchStarted = true;
        openHome();
        Panel.await(() -> row(0) != null && !otc(0).isEmpty());
        assertEquals("1 4 6\u2705 8\u2705", otc(0));
    }

    @Test
    public void rowClicksOpenGameChartAndDetailsAndTimerEndReloads() throws Exception {
        openHome();
        row(0).playGame.performClick();
        Intent game = shadowOf(home).getNextStartedActivity();
        assertEquals(choice_pana_spdp.class.getName(), game.getComponent().getClassName());
        assertEquals("Kalyan Morning", game.getStringExtra("market"));
        row(0).chartButton.performClick();
        // The market name is percent-encoded in the chart link, with its space written as %20.
        assertEquals("https://panel.example/chart.php?market=Kalyan%20Morning", shadowOf(home).getNextStartedActivity().getDataString());
        row(1).playGame.performClick();
        // A closed market's play button shows its details in a toast instead of starting a game.
        assertEquals("Milan Day\nResult: ***-**-***\nOpen: 01:00 PM\nClose: 03:00 PM", ShadowToast.getTextOfLatestToast());
        Object before = home.marketList.getAdapter();
        // Calls the timer's end listener directly instead of waiting for the countdown; a new
        // adapter instance then shows that the list was reloaded.
        row(0).timer.q.a(row(0).timer);
        Panel.await(() -> home.marketList.getAdapter() != before);
        assertNotSame(before, home.marketList.getAdapter());
    }
}
