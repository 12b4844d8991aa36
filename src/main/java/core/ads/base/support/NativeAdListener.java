package core.ads.base.support;

import android.app.Activity;

import com.appodeal.ads.NativeCallbacks;

/**
 * The native-ad callbacks every screen registers. The screens lay out no native ad view of their
 * own, so a loaded or failed native ad changes nothing on the screen.
 */
public class NativeAdListener implements NativeCallbacks {
    public NativeAdListener(Activity activity) {
    }

    @Override
    public void onNativeLoaded() {
    }

    @Override
    public void onNativeFailedToLoad() {
    }
}
