package app.resource;

import android.view.View;
import android.widget.ImageButton;

import androidx.appcompat.widget.AppCompatButton;

/**
 * A tap on star n lights stars 1..n and dims the rest, and enables the OK button with "n/5" over
 * its label. The rating stays in the OK button's tag for FeedbackListener.
 */
public class StarRatingListener implements View.OnClickListener {
    private final ImageButton[] stars;
    private final int activeImage;
    private final int inactiveImage;
    private final AppCompatButton okButton;
    private final String label;

    public StarRatingListener(ImageButton[] stars, int activeImage, int inactiveImage,
            AppCompatButton okButton, String label) {
        this.stars = stars;
        this.activeImage = activeImage;
        this.inactiveImage = inactiveImage;
        this.okButton = okButton;
        this.label = label;
    }

    @Override
    public void onClick(View view) {
        int rating = 0;
        for (int i = 0; i < stars.length; i++) {
            if (stars[i] == view) {
                rating = i + 1;
            }
        }
        for (int i = 0; i < stars.length; i++) {
            stars[i].setImageResource(i < rating ? activeImage : inactiveImage);
        }
        okButton.setTag(rating);
        okButton.setEnabled(true);
        okButton.setText(rating + "/" + stars.length + "\n" + label);
    }
}
