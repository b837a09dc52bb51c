// Stand-in for the maker's ad splash screen: shows no ad and closes at once.
package com.android.vy;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

public class SplashUI extends Activity {

    public static void start(Activity activity, boolean fromBackground) {
        activity.startActivity(new Intent(activity, SplashUI.class));
    }

    /** Ad SDK pre-initialisation: nothing here. */
    public static void preInitGdt(Application application) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
