package app.resource;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

/** "Never ask again" in the rate dialog: stops showing it and closes it. */
public class NeverAskListener implements View.OnClickListener {
    private final Dialog dialog;

    public NeverAskListener(Activity activity, Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        RatePrefs.showRateDialog = false;
        dialog.dismiss();
    }
}
