package com.kuber.matka;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;

/**
 * Starts the panel server stand-in once and points panel.url at it; lets the main looper run
 * until a condition holds.
 */
public final class Panel {
    public static String url;

    public static synchronized void start() throws IOException {
        if (url == null) {
            Process server = new ProcessBuilder("python3", "stubs/panel_server.py").start();
            Runtime.getRuntime().addShutdownHook(new Thread(server::destroy));
            url = new BufferedReader(new InputStreamReader(server.getInputStream())).readLine();
        }
        System.setProperty("panel.url", url);
    }

    public static void await(BooleanSupplier done) throws InterruptedException {
        long deadline = System.nanoTime() + 10_000_000_000L;
        while (!done.getAsBoolean() && System.nanoTime() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    /** Logs a user in on the server directly, as another device would. */
    public static void login(String mobile, String pass, String session) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url + "api/login.php").openConnection();
        connection.setDoOutput(true);
        try (OutputStream out = connection.getOutputStream()) {
            out.write(("mobile=" + mobile + "&pass=" + pass + "&session=" + session).getBytes(StandardCharsets.UTF_8));
        }
        connection.getInputStream().close();
    }
}
