/*
 * Builds an explicit intent for the given screen class, adds one string extra under the given key,
 * and starts it from the activity.
 */
package core.ads.base.support;

import android.app.Activity;
import android.content.Intent;

/** Opens a screen with one string extra. */
public final class Navigator {
    private Navigator() {
    }

    public static void launch(Activity activity, Class<? extends Activity> screen, String key, String value) {
        Intent intent = new Intent(activity, screen);
        intent.putExtra(key, value);
        activity.startActivity(intent);
    }
}
