/*
 * Acts as the OK button's click handler and decides from the star count that StarRatingListener
 * leaves in the button's tag. Its only state of its own is the prompted flag, so one instance must
 * serve a dialog for its whole life; a fresh instance would show the store prompt again instead of
 * opening the store. Every view it touches belongs to the dialog and is changed in place, not
 * swapped for a new layout.
 */
package app.resource;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;

/**
 * Continue in the rate dialog. Below the threshold it thanks and closes; at or above it the first
 * tap turns the dialog into the store prompt and the next opens the app's store page.
 */
public class FeedbackListener implements View.OnClickListener {
    private final int threshold;
    private final Activity activity;
    private final String thanks;
    private final Dialog dialog;
    private final TextView content;
    private final View stars;
    private final TextView google;
    private final ImageView googleImage;
    private final String prompt;
    private final AppCompatButton okButton;
    private final String clickHere;
    private final Button laterButton;
    private final String cancel;
    /**
     * False until the first tap at or above the threshold rewrites the dialog; after that, every
     * such tap goes to the store.
     */
    private boolean prompted;

    public FeedbackListener(int threshold, Activity activity, String thanks, Dialog dialog,
            TextView title, TextView content, View stars, Button neverButton, TextView google,
            ImageView googleImage, String prompt, AppCompatButton okButton, String clickHere,
            Button laterButton, String cancel) {
        this.threshold = threshold;
        this.activity = activity;
        this.thanks = thanks;
        this.dialog = dialog;
        this.content = content;
        this.stars = stars;
        this.google = google;
        this.googleImage = googleImage;
        this.prompt = prompt;
        this.okButton = okButton;
        this.clickHere = clickHere;
        this.laterButton = laterButton;
        this.cancel = cancel;
    }

    @Override
    public void onClick(View view) {
        // The rating is read on every tap rather than kept, because StarRatingListener may replace
        // the tag before OK is pressed; for example, tapping star 3 then star 4 leaves 4.
        if ((Integer) okButton.getTag() < threshold) {
            Toast.makeText(activity, thanks, Toast.LENGTH_SHORT).show();
            dialog.dismiss();
        } else if (!prompted) {
            prompted = true;
            stars.setVisibility(View.GONE);
            content.setText(prompt);
            google.setVisibility(View.VISIBLE);
            googleImage.setVisibility(View.VISIBLE);
            okButton.setText(clickHere);
            laterButton.setText(cancel);
        } else {
            String id = activity.getPackageName();
            try {
                // The market: scheme is handled by an installed store app; when none is present,
                // startActivity throws ActivityNotFoundException and the same listing opens as a
                // web page instead.
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + id)));
            } catch (ActivityNotFoundException e) {
                activity.startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=" + id)));
            }
            dialog.dismiss();
        }
    }
}
