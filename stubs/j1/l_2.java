package j1;

import android.content.Context;

import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.Volley;

/**
 * Stand-in (stubs/) for an obfuscated name of Volley.newRequestQueue. While the system property
 * panel.url is set, it takes the place of https://panel.example/ in every request URL, so runs and
 * tests reach the panel server stand-in on this machine.
 */
public final class l_2 {

    public static i1.o_2 a(Context context) {
        HurlStack stack = new HurlStack(url -> {
            String panel = System.getProperty("panel.url");
            return panel == null ? url : url.replace("https://panel.example/", panel);
        });
        return new i1.o_2(Volley.newRequestQueue(context, stack));
    }
}
