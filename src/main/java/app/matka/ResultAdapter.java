/*
 * Binds one row per market in a RecyclerView: name, result, open and close times, a running,
 * closed or holiday state, a countdown value and up to ten OTC numbers. The OTC numbers live in
 * static state shared by every adapter: a cache keyed by trimmed market name, reset whenever the
 * display date changes. A cache miss sends at most one batch request per date. Once fetchPending
 * is true, it sends one single-market request per missing market instead. Replies go to
 * OtcCallback and MarketOtcListener, and notifyCurrentAdapter rebinds the adapter that last
 * missed.
 */
package app.matka;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.ImageViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import callbacks.OtcCallback;
import cn.iwgang.countdownview.CountdownView;
import handlers.OtcErrorListener;
import listeners.MarketOtcListener;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.kuber.matka.R;

import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.net.URLEncoder;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Locale;
import java.util.TimeZone;

import org.json.JSONArray;
import org.json.JSONException;

public class ResultAdapter extends RecyclerView.Adapter {
    // static means: shared across ALL ResultAdapter instances
    public static final HashMap<String, ArrayList<Integer>> marketNumbersCache = new HashMap<>();
    /**
     * Holds the market keys that already had a single-market request sent for the current date, so
     * each key is requested once per date.
     */
    public static final HashSet<String> requestedMarkets = new HashSet<>();
    /**
     * The date the cache belongs to. It starts empty, so the first bind counts as a date change
     * and resets all the static state.
     */
    public static String lastDate = "";
    public static RequestQueue requestQueue;
    /**
     * In this class it is only set false, on a date change. While it is false, a miss can only
     * start the batch request; once it is true, a miss sends a single-market request instead.
     */
    public static boolean fetchPending = false;
    /**
     * Set when the batch request is sent and cleared when the date changes, so one batch request
     * is sent per date.
     */
    public static boolean fetchStarted = false;
    /**
     * A weak reference, so the static field does not keep a finished screen's adapter alive. It
     * starts empty, so notifyCurrentAdapter does nothing until a miss happens.
     */
    public static WeakReference<ResultAdapter> currentAdapter = new WeakReference<>(null);

    public Context context;
    /**
     * The lists are parallel: the entry at one position in each describes the same market. results
     * sets the item count, so every other list must be at least as long or binding throws
     * IndexOutOfBoundsException.
     */
    public ArrayList<String> results = new ArrayList<>();
    public ArrayList<String> marketNames = new ArrayList<>();
    public ArrayList<String> openFlags = new ArrayList<>();
    public ArrayList<String> openTimes = new ArrayList<>();
    public ArrayList<String> closeTimes = new ArrayList<>();
    public ArrayList<String> activeFlags = new ArrayList<>();

    public ResultAdapter(Context context, ArrayList<String> marketNames, ArrayList<String> results, ArrayList<String> openFlags, ArrayList<String> openTimes, ArrayList<String> closeTimes, ArrayList<String> activeFlags) {

        this.context = context;
        this.marketNames = marketNames;
        this.results = results;
        this.openFlags = openFlags;
        this.openTimes = openTimes;
        this.closeTimes = closeTimes;
        this.activeFlags = activeFlags;
    }

    /**
     * The process's one request queue, made on first use. Every screen sends through it. While the
     * system property panel.url is set, it takes the place of https://panel.example/ in every
     * request URL, so runs and tests reach the panel server stand-in on this machine.
     */
    public static RequestQueue queue(Context context) {
        if (requestQueue == null) {
            // The application context keeps the static queue from holding on to the first screen
            // that asked for it. The rewrite is a plain string replace, so the property value
            // should end in a slash for the paths to join.
            requestQueue = Volley.newRequestQueue(context.getApplicationContext(), new HurlStack(url -> {
                String panel = System.getProperty("panel.url");
                return panel == null ? url : url.replace("https://panel.example/", panel);
            }));
        }
        return requestQueue;
    }

    /**
     * Rebinds the adapter that most recently missed the cache, if it still exists.
     */
    public static void notifyCurrentAdapter() {
        ResultAdapter adapter = currentAdapter.get();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.result_layout, parent, false);

        return new ResultViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder1, @SuppressLint("RecyclerView") int position) {
        ResultViewHolder holder = (ResultViewHolder) holder1;

        holder.marketName.setText(marketNames.get(position));
        holder.resultText.setText(results.get(position));

        String result = results.get(position);
        String marketNameRaw = marketNames.get(position);

        // --- OTC date + numbers (static cache shared across all instances) ---
        Calendar otcCal = Calendar.getInstance(TimeZone.getTimeZone("Asia/Kolkata"));
        // The OTC day turns over at 06:00 India time, not midnight: at 05:30 the previous day's
        // date is shown, and at 06:00 today's date. Kolkata time is used whatever the device's own
        // zone is.
        if (otcCal.get(Calendar.HOUR_OF_DAY) < 6) {
            otcCal.add(Calendar.DAY_OF_YEAR, -1);
        }
        String displayDate = new SimpleDateFormat("dd-MM-yyyy", Locale.US).format(otcCal.getTime());
        holder.otcDateText.setText(displayDate);

        // Clear cache when date changes so old numbers don't persist
        if (!displayDate.equals(lastDate)) {
            marketNumbersCache.clear();
            requestedMarkets.clear();
            fetchPending = false;
            fetchStarted = false;
            lastDate = displayDate;
        }

        // Parse winning digits from "ooo-xx-yyy" format by extracting from xx (middle part)
        // e.g. "***-48-***" -> "48" -> {4,8}
        // For paanel (no dash): digits ignored
        final HashSet<Integer> winningDigits = new HashSet<>();
        // A result with no dash, or "***-**-***", leaves the set empty. "123-4*-***" gives {4},
        // because non-digits in the middle part are skipped.
        if (result != null && !result.isEmpty() && !result.equals("***-**-***")) {
            try {
                String[] parts = result.split("-");
                if (parts.length >= 2) {
                    String middle = parts[1].trim(); // e.g. "48" or "**" or "h8"
                    for (char c : middle.toCharArray()) {
                        if (Character.isDigit(c)) winningDigits.add(Character.getNumericValue(c));
                    }
                }
            } catch (Exception e) { e.printStackTrace(); }
        }

        // Show whatever cached numbers we have, hide the rest
        String normalizedKey = (marketNameRaw == null) ? "" : marketNameRaw.trim();
        // A null name becomes the empty key. That key can start the batch request but never a
        // single-market one.
        ArrayList<Integer> cached = marketNumbersCache.get(normalizedKey);
        if (cached != null) {
            fillNumbers(holder, cached, winningDigits);
        } else {
            // Passing an empty list blanks the slots, so a recycled row does not keep the previous
            // market's numbers.
            fillNumbers(holder, new ArrayList<>(), winningDigits);

            // Batch fetch - only ONE request for ALL markets
            currentAdapter = new WeakReference<>(this);
            // Captured here so the callbacks get the date the request was made for, even if
            // lastDate moves on before the reply arrives.
            final String dateForCallback = lastDate;
            if (!fetchPending) {
                // First cache miss: start one batch fetch
                if (!fetchStarted) {
                    // Set before the request is queued, so later misses in the same layout pass do
                    // not queue a second batch.
                    fetchStarted = true;
                    StringRequest batchRequest = new StringRequest(
                            Request.Method.GET,
                            "https://panel.example/api/otc.php",
                            new OtcCallback(dateForCallback, 2),
                            OtcErrorListener.INSTANCE);
                    queue(context).add(batchRequest);
                }
            } else {
                // Batch done but this market not found: do individual fallback
                if (!normalizedKey.isEmpty() && !requestedMarkets.contains(normalizedKey)) {
                    // The key is added before sending, so other rows binding before the reply do
                    // not repeat the request. A failed encoding removes the key again, so a later
                    // bind can retry.
                    requestedMarkets.add(normalizedKey);
                    String encodedMarket = null;
                    try {
                        encodedMarket = URLEncoder.encode(normalizedKey, "UTF-8");
                    } catch (UnsupportedEncodingException e) {
                        requestedMarkets.remove(normalizedKey);
                    }
                    if (encodedMarket != null) {
                        StringRequest singleReq = new StringRequest(
                                Request.Method.GET,
                                "https://panel.example/api/otc.php?market=" + encodedMarket,
                                new MarketOtcListener(normalizedKey, dateForCallback),
                                new OtcCallback(normalizedKey, 3));
                        queue(context).add(singleReq);
                    }
                }
            }
        }
        // --- end OTC ---

        holder.openTimeText.setText(openTimes.get(position));
        holder.closeTimeText.setText(closeTimes.get(position));

        SharedPreferences userPrefs = context.getSharedPreferences("bsdk", Context.MODE_PRIVATE);
        // A missing "verify" counts as "0", so the play section is hidden unless the stored value
        // is exactly "1".
        if (userPrefs.getString("verify", "0").equals("1")) {
            holder.playSection.setVisibility(View.VISIBLE);
        } else {
            holder.playSection.setVisibility(View.GONE);
        }

        // New listeners are set on every bind because a recycled holder may now show a different
        // position.
        holder.chartButton.setOnClickListener(new ChartClickListener(this, position));

        // Either flag at "1" marks the market as running. Both must be something other than "1"
        // for the closed branch to run.
        if (activeFlags.get(position).equals("1") || openFlags.get(position).equals("1")) {
            // Market is active — show PLAY GAME
            holder.statusText.setText("Market Running...");
            ColorUtil.setTextColor(context, R.color.home_time_green, holder.statusText);
            holder.playImage.setImageResource(R.drawable.ic_play_royal);
            setPlayButtonState(holder, true);
            holder.playLabel.setText(R.string.play_label);

            MarketPlayClickListener playClick = new MarketPlayClickListener(this, position);
            holder.playGame.setOnClickListener(playClick);
            holder.marketName.setOnClickListener(playClick);
            holder.resultLayout.setOnClickListener(playClick);

            // Unlike the OTC date, today's date here comes from the device's default time zone.
            Date currentTimeData = Calendar.getInstance().getTime();
            String dateString = new SimpleDateFormat("dd/MM/yyyy", Locale.US).format(currentTimeData);
            String closeTime = dateString + " " + closeTimes.get(position);
            System.out.println(marketNames.get(position));
            System.out.println(closeTime);
            // closeTimes must look like "09:30 PM", with English AM/PM whatever the device locale,
            // and is taken as today on the device clock. Any other form throws ParseException and
            // the timer is left untouched.
            @SuppressLint("SimpleDateFormat") SimpleDateFormat formatter = new SimpleDateFormat("dd/MM/yyyy hh:mm aa", Locale.US);
            try {
                Date mDate = formatter.parse(closeTime);
                long timeInMilliseconds = mDate.getTime();
                // The value passed is the close time minus now, in milliseconds. A close of 09:30
                // PM with the clock at 09:00 PM gives 1800000, and a close time already passed
                // gives a negative number.
                holder.timer.b(timeInMilliseconds - System.currentTimeMillis());
                holder.timer.s = 1L;
                holder.timer.q = new CountdownFinishListener(this);
            } catch (ParseException e) {
                e.printStackTrace();
            }

        } else {
            // Market is closed — show lock icon
            holder.playImage.setImageResource(R.drawable.ic_lock);
            setPlayButtonState(holder, false);
            holder.playLabel.setText(R.string.market_details_label);
            holder.statusText.setText("Market Closed...");
            holder.statusText.setTextColor(context.getResources().getColor(R.color.home_closed_red));

            MarketCloseClickListener closeClick = new MarketCloseClickListener(this, position);
            holder.playGame.setOnClickListener(closeClick);
            holder.marketName.setOnClickListener(closeClick);
            holder.resultLayout.setOnClickListener(closeClick);
        }

        // Checked after the branch above, so a holiday row shows the lock and the holiday text
        // even when a running flag is set. Only the visuals change; the click listeners and timer
        // values set above stay.
        if (openTimes.get(position).equals("HOLIDAY")) {
            holder.playImage.setImageResource(R.drawable.ic_lock);
            setPlayButtonState(holder, false);
            holder.playLabel.setText(R.string.market_details_label);
            holder.statusText.setText("Closed due Holiday");
            ColorUtil.setTextColor(context, R.color.home_closed_red, holder.statusText);
        }
    }

    /**
     * Called on every bind, in both branches, so a recycled holder's button matches the current
     * market state.
     */
    public final void setPlayButtonState(ResultViewHolder holder, boolean isOpen) {
        int bgRes = isOpen ? R.drawable.home_play_green : R.drawable.home_play_closed;
        int iconTint = isOpen ? Color.WHITE : Color.WHITE; // white in both - background color distinguishes state
        holder.playGame.setBackgroundResource(bgRes);
        ImageViewCompat.setImageTintList(holder.playImage, ColorStateList.valueOf(iconTint));
    }

    @Override
    public int getItemCount() {
        return results.size();
    }

    /**
     * All ten slots are written, so nothing from a recycled row survives. An empty list hides the
     * first six as INVISIBLE, keeping their space, and the last four as GONE. Otherwise, numbers
     * [4, 7, 8] with winning digits {4, 8} show 4 and 8 with a check mark and 7 plain in slots 0
     * to 2, and hide slots 3 to 9. Entries past the tenth are not shown.
     */
    public final void fillNumbers(ResultViewHolder holder, ArrayList<Integer> numbers, HashSet<Integer> winningDigits) {
        if (numbers.isEmpty()) {
            for (int i = 0; i < 10; i++) {
                holder.otcTexts[i].setText("");
                holder.otcTexts[i].setVisibility(i < 6 ? View.INVISIBLE : View.GONE);
            }
        } else {
            for (int i = 0; i < 10; i++) {
                if (i < numbers.size()) {
                    holder.otcTexts[i].setVisibility(View.VISIBLE);
                    int num = numbers.get(i);
                    holder.otcTexts[i].setText(winningDigits.contains(num) ? num + "\u2705" : String.valueOf(num));
                } else {
                    holder.otcTexts[i].setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Reads the elements in order. An empty array gives an empty list, and an element that cannot
     * be read as an int throws JSONException.
     */
    public static ArrayList<Integer> parseIntArray(JSONArray arr) throws JSONException {
        ArrayList<Integer> list = new ArrayList<>();
        for (int i = 0; i < arr.length(); i++) list.add(arr.getInt(i));
        return list;
    }

    /**
     * Looks up the views once per inflated row, so binding only sets values. All ten otc ids must
     * exist in result_layout, because fillNumbers writes every slot.
     */
    public class ResultViewHolder extends RecyclerView.ViewHolder {
        public TextView marketName, resultText, openTimeText, closeTimeText, playLabel, statusText, otcDateText;
        public TextView[] otcTexts = new TextView[10];
        public LinearLayout playSection, playGame, resultLayout, chartButton;
        public ImageView playImage;
        public CountdownView timer;


        public ResultViewHolder(View view) {
            super(view);
            marketName = view.findViewById(R.id.name);
            playImage = view.findViewById(R.id.play_image);
            resultText = view.findViewById(R.id.result);
            openTimeText = view.findViewById(R.id.open_time);
            closeTimeText = view.findViewById(R.id.close_time);
            playGame = view.findViewById(R.id.play_game);
            playSection = view.findViewById(R.id.play_section);
            playLabel = view.findViewById(R.id.play_label);
            resultLayout = view.findViewById(R.id.layout);
            statusText = view.findViewById(R.id.status);
            timer = view.findViewById(R.id.timer);
            chartButton = view.findViewById(R.id.chart);
            otcDateText = view.findViewById(R.id.otc_date);
            otcTexts[0] = view.findViewById(R.id.otc_0);
            otcTexts[1] = view.findViewById(R.id.otc_1);
            otcTexts[2] = view.findViewById(R.id.otc_2);
            otcTexts[3] = view.findViewById(R.id.otc_3);
            otcTexts[4] = view.findViewById(R.id.otc_4);
            otcTexts[5] = view.findViewById(R.id.otc_5);
            otcTexts[6] = view.findViewById(R.id.otc_6);
            otcTexts[7] = view.findViewById(R.id.otc_7);
            otcTexts[8] = view.findViewById(R.id.otc_8);
            otcTexts[9] = view.findViewById(R.id.otc_9);
        }
    }
}
