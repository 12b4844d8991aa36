package app.resource;

import android.app.Dialog;
import android.view.View;

/** "Later" in the rate dialog: closes it. */
public class LaterListener implements View.OnClickListener {
    private final Dialog dialog;

    public LaterListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
