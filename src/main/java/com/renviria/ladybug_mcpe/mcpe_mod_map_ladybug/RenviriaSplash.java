/*
 * Splash screen that shows its layout, logs a start event naming the package, then opens the main
 * screen after 3000 ms and finishes itself. The handler field keeps the posted task reachable so
 * onDestroy can cancel it.
 */
package com.renviria.ladybug_mcpe.mcpe_mod_map_ladybug;

import androidx.appcompat.app.AppCompatActivity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import com.microsoft.appcenter.Flags;
import com.microsoft.appcenter.analytics.Analytics;

import java.util.Map;

public class RenviriaSplash extends AppCompatActivity {
    public Handler handler;

    public void scheduleMainActivity() {

        Analytics.trackEvent("Start " + getPackageName(), (Map<String, String>) null, Flags.NORMAL);

        // Created on the thread running onCreate, so the delayed task runs on the main thread.
        handler = new Handler();
        handler.postDelayed(() -> {
            startActivity(new Intent(this, RenviriaMainAtcivity.class));
            // Finishing removes the splash from the back stack, so Back from the main screen does
            // not return here.
            finish();
        }, 3000);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.miraculousmy_splash);
        scheduleMainActivity();
    }

    @Override
    public void onDestroy() {
        // Back or a rotation within the 3 s must not open the main screen from this instance.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
