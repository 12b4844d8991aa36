package app.resource;

import android.content.Context;
import android.preference.PreferenceManager;

/** What the rate dialog keeps: whether to show it, and when it was last opened. */
public final class RatePrefs {
    public static final String KEY_TIME = "rateDialogTime";

    public static boolean showRateDialog = true;

    private RatePrefs() {
    }

    public static void saveTime(Context context, long millis) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putLong(KEY_TIME, millis).apply();
    }

    /** Moves each channel of "#RRGGBB" by delta, kept within 00..FF. */
    public static String adjustHex(String hex, int delta) {
        int rgb = Integer.parseInt(hex.substring(1), 16);
        StringBuilder result = new StringBuilder("#");
        for (int shift = 16; shift >= 0; shift -= 8) {
            int channel = Math.max(0, Math.min(0xFF, ((rgb >> shift) & 0xFF) + delta));
            result.append(String.format("%02X", channel));
        }
        return result.toString();
    }
}
