/*
 * start guards its one-time launch with a null check on url inside a synchronized method, so a
 * whole test JVM shares one server whose address is the first line the script prints. await polls
 * the main looper for up to ten seconds. logIn writes prefs synchronously and can also post the
 * login form itself.
 */
package com.kuber.matka;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import app.matka.ResultAdapter;

import org.robolectric.RuntimeEnvironment;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.function.BooleanSupplier;

/**
 * Starts the panel server stand-in once, points panel.url at it and cancels the last test's
 * requests; runs the main looper until a condition holds; stores prefs and logs in on the server as
 * the app would.
 */
public final class Panel {
    public static String url;

    public static synchronized void start() throws IOException {
        if (url == null) {
            // The script path is resolved against the working directory, so tests must run from
            // the project root.
            Process server = new ProcessBuilder("python3", "stubs/panel_server.py").start();
            Runtime.getRuntime().addShutdownHook(new Thread(server::destroy));
            // readLine blocks until the server prints its base URL; url stays null if the script
            // exits without printing one.
            url = new BufferedReader(new InputStreamReader(server.getInputStream())).readLine();
        }
        // Set on every call, because a test such as LoginTest may point panel.url elsewhere.
        System.setProperty("panel.url", url);
        // The queue outlives a test: a reply to the last test's request would land in this one.
        if (ResultAdapter.requestQueue != null) {
            ResultAdapter.requestQueue.cancelAll(request -> true);
        }
    }

    public static void await(BooleanSupplier done) throws InterruptedException {
        long deadline = System.nanoTime() + 10_000_000_000L;
        // On timeout this returns without failing, so the caller's own assertions report the
        // problem.
        while (!done.getAsBoolean() && System.nanoTime() < deadline) {
            // Idling runs the work posted to the main thread, such as response callbacks; the
            // sleep gives background threads time to finish.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    /** Stores the mobile and session in "bsdk"; with a password, also logs that session in on the server. */
    public static void logIn(String mobile, String pass, String session) throws IOException {
        // commit, unlike apply, writes before returning, so an activity built right after sees the
        // values, which may be null.
        RuntimeEnvironment.getApplication().getSharedPreferences("bsdk", Context.MODE_PRIVATE).edit()
                .putString("mobile", mobile).putString("session", session).commit();
        if (pass != null) {
            HttpURLConnection post = (HttpURLConnection) new URL(url + "api/login.php").openConnection();
            post.setDoOutput(true);
            post.getOutputStream().write(("mobile=" + mobile + "&pass=" + pass + "&session=" + session).getBytes());
            // Reading the response sends the form and waits for the reply; HttpURLConnection
            // throws IOException here when the server answers with an error status.
            post.getInputStream().close();
        }
    }
}
