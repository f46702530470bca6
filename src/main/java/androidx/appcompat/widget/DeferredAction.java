/*
 * Runs one of eleven small UI or background tasks that different screens post to a main-thread
 * Handler, such as opening the next screen, filling the notice marquee, asking for a permission or
 * saving a queue to preferences. The constructor overload that is called decides the task: it
 * stores a fixed kind number together with the object it was given. run() later switches on that
 * number and casts the stored object back to the matching type. Nothing is shared between
 * instances, and each instance touches only its own target.
 */
package androidx.appcompat.widget;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.kuber.matka.LockScreen;
import com.kuber.matka.MainActivity;
import com.kuber.matka.login;
import com.kuber.matka.profile;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.ui.views.YouTubePlayerSeekBar;

import app.matka.ActivityUtil;

import java.util.Iterator;
import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

/**
 * One Runnable serves several targets. The constructor fixes kind, and run() casts target back to
 * that constructor's type, so kind and target must always stay paired.
 */
public final class DeferredAction implements Runnable {
    /**
     * Ranges from 0 to 10, and only the constructors set it. run() sends every value above 9 to
     * the default branch.
     */
    public final int kind;
    /**
     * Held as Object, so the compiler cannot check the type. Only the pairing with kind makes the
     * cast in run() succeed.
     */
    public final Object target;

    /**
     * Each constructor stores its own kind number. A new constructor needs its own case in run()
     * placed before default. Without one, its target would be cast to YouTubePlayerSeekBar and the
     * cast would throw ClassCastException.
     */
    public DeferredAction(Toolbar toolbar) {
        kind = 0;
        this.target = toolbar;
    }

    public DeferredAction(t2.l_2 owner) {
        kind = 1;
        this.target = owner;
    }

    public DeferredAction(u5.c_2 service) {
        kind = 2;
        this.target = service;
    }

    public DeferredAction(z5.f0_2 queue) {
        kind = 3;
        this.target = queue;
    }

    public DeferredAction(z5.o0_2.a_2 request) {
        kind = 4;
        this.target = request;
    }

    public DeferredAction(LockScreen lockScreen) {
        kind = 5;
        this.target = lockScreen;
    }

    public DeferredAction(MainActivity mainActivity) {
        kind = 6;
        this.target = mainActivity;
    }

    public DeferredAction(login loginActivity) {
        kind = 7;
        this.target = loginActivity;
    }

    public DeferredAction(profile profile) {
        kind = 8;
        this.target = profile;
    }

    public DeferredAction(r6.k_2 webView) {
        kind = 9;
        this.target = webView;
    }

    public DeferredAction(YouTubePlayerSeekBar seekBar) {
        kind = 10;
        this.target = seekBar;
    }

    /**
     * Runs on whatever thread executes it. The screens in this document post it to the main
     * looper, so their branches touch views on the UI thread.
     */
    public final void run() {
        Object obj = this.target;
        switch (this.kind) {
            case 0:
                ((Toolbar) obj).showOverflowMenu();
                return;
            case 1:
                t2.l_2 owner = (t2.l_2) obj;
                // Wraps owner in a new l2.c_2 and passes that to owner.d.j. What j does with it is
                // decided there.
                owner.d.j(new l2.c_2(owner));
                return;
            case 2:
                u5.c_2 service = (u5.c_2) obj;
                // Passes false to service.c.
                service.c(false);
                return;
            case 3:
                z5.f0_2 queue = (z5.f0_2) obj;
                // Holding queue.d's monitor stops other code that locks it from changing the
                // collection mid-iteration. Every entry is followed by queue.c, so entries "a","b"
                // with separator "," store "a,b,". An empty collection stores "".
                synchronized (queue.d) {
                    SharedPreferences.Editor edit = queue.a.edit();
                    StringBuilder sb = new StringBuilder();
                    Iterator<String> it = queue.d.iterator();
                    while (it.hasNext()) {
                        sb.append(it.next());
                        sb.append(queue.c);
                    }
                    edit.putString(queue.b, sb.toString()).commit();
                    // Leaves the switch while still inside the synchronized block, so the monitor
                    // is released. commit() writes synchronously and returns only after the write
                    // has finished.
                    break;
                }
            case 4:
                z5.o0_2.a_2 request = (z5.o0_2.a_2) obj;
                // Throws NullPointerException if the target is null, before the log line reads
                // request.a.
                Objects.requireNonNull(request);
                Log.w("FirebaseMessaging", "Service took too long to process intent: " + request.a.getAction() + " Releasing WakeLock.");
                // Called after the warning is logged, so the log entry comes before request.b()
                // runs.
                request.b();
                return;
            case 5:
                LockScreen lockScreen = (LockScreen) obj;
                // openNextScreen() runs only if the activity is not finishing and
                // ActivityUtil.isDestroyed returns false.
                if (!lockScreen.isFinishing() && !ActivityUtil.isDestroyed(lockScreen)) {
                    lockScreen.openNextScreen();
                    return;
                }
                return;
            case 6:
                MainActivity mainActivity = (MainActivity) obj;
                // A marquee scrolls only while the TextView is selected and single-line. Text is
                // empty when "tet" is unset.
                mainActivity.noticeText.setText(mainActivity.getSharedPreferences("bsdk", Context.MODE_PRIVATE).getString("tet", ""));
                mainActivity.noticeText.setEllipsize(TextUtils.TruncateAt.MARQUEE);
                mainActivity.noticeText.setSelected(true);
                mainActivity.noticeText.setSingleLine(true);
                // Nothing follows the switch, so this break behaves like the return used in the
                // other cases.
                break;
            case 7:
                login loginActivity = (login) obj;
                // The launcher is started only when the permission is not yet granted.
                // login.onCreate registers permissionLauncher before it posts this action, so the
                // field is already set when this runs.
                if (ContextCompat.checkSelfPermission(loginActivity, "android.permission.POST_NOTIFICATIONS") != PackageManager.PERMISSION_GRANTED) {
                    // null means the permission request is launched with no extra options.
                    loginActivity.permissionLauncher.launch("android.permission.POST_NOTIFICATIONS",
                            null);
                    return;
                }
                return;
            case 8:
                profile profile = (profile) obj;
                // Fallback texts show when either preference key is missing.
                String message = "Response: " + profile.prefsHolder.prefs.getString("last_token_response", "No response yet") + "\nError: " + profile.prefsHolder.prefs.getString("token_error", "No error");
                // The profile activity serves as the Toast context. The same text also goes to the
                // debug log, so it can still be read after the toast is gone.
                Toast.makeText(profile, message, Toast.LENGTH_LONG).show();
                Log.d("ProfileActivity", message);
                return;
            case 9:
                r6.k_2 webView = (r6.k_2) obj;
                // Throws NullPointerException that names "this$0" when the target is null.
                Intrinsics.checkNotNullParameter(webView, "this$0");
                // Calls pauseVideo in the page currently loaded in this WebView.
                webView.loadUrl("javascript:pauseVideo()");
                return;
            // Also reached for any kind outside 0..9.
            default:
                YouTubePlayerSeekBar seekBar = (YouTubePlayerSeekBar) obj;
                Intrinsics.checkNotNullParameter(seekBar, "this$0");
                // Clears the text of seekBar.t to an empty string.
                seekBar.t.setText("");
                return;
        }
    }
}
