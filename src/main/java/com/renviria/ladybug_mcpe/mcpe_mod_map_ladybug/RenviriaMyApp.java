/*
 * Checks the installed package name at application start before turning on App Center analytics
 * and crash reporting. A fixed string passed through f_2, set up with an algorithm name and the
 * package name, must equal that name. On a mismatch it sends an event naming the package and
 * throws, so startup stops; on a match it starts App Center.
 */
package com.renviria.ladybug_mcpe.mcpe_mod_map_ladybug;

import androidx.multidex.MultiDexApplication;

import com.microsoft.appcenter.AppCenter;

import com.microsoft.appcenter.analytics.Analytics;
import com.microsoft.appcenter.crashes.Crashes;

import g.a.c.a.f_2;

import java.util.Map;

public class RenviriaMyApp extends MultiDexApplication {

    @Override
    public void onCreate() {
        super.onCreate();
        // The encrypted string must decrypt (keyed by the package name) to the package name itself
        f_2 cr = new f_2();
        cr.d.a("PBEWithMD5AndDES");
        String prK = getPackageName();
        cr.d.b(prK);
        String plK = cr.a("Kb768L/QsltrvFvGxUzT9RqzCpo3RwdFzBxl9pGcHkQCJx7+fCzgiBn56CrEYaLx2Ull0loPDPcGq/3hSKgitg==").equals(getPackageName()) ? prK : "error";

        if (plK.equals("error")) {
            String tvPl = "Info: " + getPackageName();
            Analytics.trackEvent(tvPl, (Map<String, String>) null, 1);
            // Throwing null raises a NullPointerException, which ends onCreate of the application.
            throw null;
        } else {
            Class[] classes = new Class[]{Analytics.class, Crashes.class};
            AppCenter.start(this, "YOUR_APP_CENTER_SECRET", classes);
        }
    }
}
