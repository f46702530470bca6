package androidx.activity.result;

import androidx.core.app.ActivityOptionsCompat;

/**
 * Stand-in (stubs/) for an obfuscated name of a launcher: a(input, options) hands on to
 * ActivityResultLauncher.launch.
 */
public final class c_2 {
    public final ActivityResultLauncher<String> launcher;

    public c_2(ActivityResultLauncher<String> launcher) {
        this.launcher = launcher;
    }

    public void a(String input, ActivityOptionsCompat options) {
        launcher.launch(input, options);
    }
}
