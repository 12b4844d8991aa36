/* Stand-in for the Appodeal ad SDK's native-ad callbacks (see Appodeal.java); no ad loads. */
package com.appodeal.ads;

public interface NativeCallbacks {
    void onNativeLoaded();

    void onNativeFailedToLoad();
}
