package core.ads.base.support;

import androidx.appcompat.app.AppCompatActivity;

import com.appodeal.ads.Appodeal;

/**
 * The screens that show ads extend this: showAds decides whether a screen shows its ad on open,
 * and initSdk starts the ad SDK for the banner, native and rewarded-video ads.
 */
public class BaseAdActivity extends AppCompatActivity {
    public static boolean showAds = true;

    public void initSdk() {
        Appodeal.initialize(this, "YOUR_APPODEAL_APP_KEY", Appodeal.BANNER_VIEW | Appodeal.NATIVE | Appodeal.REWARDED_VIDEO);
    }
}
