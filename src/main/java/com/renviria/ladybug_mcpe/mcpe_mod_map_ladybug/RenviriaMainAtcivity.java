/*
 * Acts as a home screen with ads: after setting the layout it initialises the ad SDK through
 * BaseAdActivity, shows a banner when the shared showAds flag allows, and pre-caches one native
 * ad. Three clickable views route elsewhere: one launches RenviriaModViewer through Navigator, one
 * opens a policy page in whatever activity handles it, and one builds a rating dialog. That
 * dialog's stars, confirm button and cancel button are wired to StarRatingListener,
 * FeedbackListener and LaterListener. Back press is intercepted to ask before finishing.
 */
package com.renviria.ladybug_mcpe.mcpe_mod_map_ladybug;


import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import app.resource.DrawableIds;
import app.resource.FeedbackListener;
import app.resource.LaterListener;
import app.resource.LayoutIds;
import app.resource.NeverAskListener;
import app.resource.RatePrefs;
import app.resource.StarRatingListener;
import app.resource.ViewIds;

import core.ads.base.support.BaseAdActivity;
import core.ads.base.support.NativeAdListener;
import core.ads.base.support.Navigator;

import com.appodeal.ads.Appodeal;

public class RenviriaMainAtcivity extends BaseAdActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.miraculousmain_activity);
        // initSdk comes from BaseAdActivity and runs before Appodeal.show and initAds, so the SDK
        // is set up before any ad call; the banner is requested only when the static
        // BaseAdActivity.showAds is true.
        initSdk();
        if (BaseAdActivity.showAds) {
            Appodeal.show(this, Appodeal.BANNER_VIEW);
        }
        initAds();
       
        findViewById(R.id.startActivity).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The two empty strings take the places where RenviriaModViewer passes the extra
                // key "modNum" and its value.
                Navigator.launch(RenviriaMainAtcivity.this, RenviriaModViewer.class, "", "");
            }
        });

        findViewById(R.id.mayPrivacy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // ACTION_VIEW with this URI hands the page to whatever activity handles it;
                // startActivity throws ActivityNotFoundException if no activity does.
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://privacy.example/policy"));
                startActivity(intent);
            }
        });

        findViewById(R.id.rateApp).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final Activity activity = RenviriaMainAtcivity.this;
                // Color.parseColor turns "#2196F3" into 0xFF2196F3; this one value tints the
                // header background, the confirm button, and the title and content texts.
                final int backgroundColor = Color.parseColor("#2196F3");

                // Both rating preferences are written as soon as the dialog opens, before the user
                // picks anything.
                RatePrefs.showRateDialog = false;
                RatePrefs.saveTime(activity, System.currentTimeMillis());

                androidx.appcompat.app.AlertDialog.Builder alert = new androidx.appcompat.app.AlertDialog.Builder(activity);
                LayoutInflater inflater = activity.getLayoutInflater();
                View dialogLayout = inflater.inflate(LayoutIds.dialog_rate, null);
                alert.setView(dialogLayout);

                final androidx.appcompat.app.AlertDialog dialog = alert.create();
                // With cancel and outside-touch both off, the back key and taps outside leave the
                // dialog up; it closes only through the dialog reference handed to the button
                // listeners.
                dialog.setCancelable(false);
                dialog.setCanceledOnTouchOutside(false);

                RelativeLayout laterBack = (RelativeLayout) dialogLayout.findViewById(ViewIds.alert_LAY_back);
                AppCompatButton okButton = (AppCompatButton) dialogLayout.findViewById(ViewIds.alert_BTN_ok);

                Button laterButton = (Button) dialogLayout.findViewById(ViewIds.alert_BTN_later);
                Button neverButton = (Button) dialogLayout.findViewById(ViewIds.alert_BTN_stop);

                TextView title = (TextView) dialogLayout.findViewById(ViewIds.alert_LBL_title);
                TextView content = (TextView) dialogLayout.findViewById(ViewIds.alert_LBL_content);
                TextView google = (TextView) dialogLayout.findViewById(ViewIds.alert_LBL_google);

                View stars = dialogLayout.findViewById(ViewIds.alert_LAY_stars);
                ImageView googleImg = (ImageView) dialogLayout.findViewById(ViewIds.alert_IMG_google);

                // Index 0 to 4 matches star 1 to 5; the same array goes to StarRatingListener, and
                // every star button gets that one shared listener instance.
                ImageButton[] starsButtons = new ImageButton[5];
                starsButtons[0] = (ImageButton) dialogLayout.findViewById(ViewIds.alert_BTN_star_1);
                starsButtons[1] = (ImageButton) dialogLayout.findViewById(ViewIds.alert_BTN_star_2);
                starsButtons[2] = (ImageButton) dialogLayout.findViewById(ViewIds.alert_BTN_star_3);
                starsButtons[3] = (ImageButton) dialogLayout.findViewById(ViewIds.alert_BTN_star_4);
                starsButtons[4] = (ImageButton) dialogLayout.findViewById(ViewIds.alert_BTN_star_5);

                // The store label and image start hidden; FeedbackListener receives both views
                // along with the other dialog views.
                google.setVisibility(View.GONE);
                googleImg.setVisibility(View.GONE);

                laterBack.setBackgroundColor(backgroundColor);
                // MULTIPLY with an opaque colour tints the button's existing background drawable
                // rather than replacing it.
                okButton.getBackground().setColorFilter(backgroundColor, PorterDuff.Mode.MULTIPLY);

                title.setTextColor(backgroundColor);
                content.setTextColor(backgroundColor);

                // Worked: 0xFF2196F3 & 0xFFFFFF is 0x2196F3, and "#%06X" formats that as "#2196F3"
                // (six upper-case digits, alpha dropped, leading zeros kept). That string and
                // -0x21 go to RatePrefs.adjustHex, whose result must be a colour string
                // Color.parseColor accepts, or it throws IllegalArgumentException.
                laterButton.setTextColor(Color.parseColor(RatePrefs.adjustHex(String.format("#%06X", (0xFFFFFF & backgroundColor)), -0x21)));
                neverButton.setTextColor(Color.parseColor(RatePrefs.adjustHex(String.format("#%06X", (0xFFFFFF & backgroundColor)), -0x21)));

                StarRatingListener listener = new StarRatingListener(starsButtons,
                        DrawableIds.ic_star_active,
                        DrawableIds.ic_star_deactive, okButton,
                        "Continue");

                for (ImageButton button : starsButtons) {
                    button.setOnClickListener(listener);
                }

                title.setText("Rate Us");
                content.setText("Tell others what you think about this app");

                // The two literals differ, so this branch runs. The button ends up showing "?/5"
                // on one line and "Continue" on the next, because the second setText replaces the
                // first. FeedbackListener receives 4 and every view it needs to update.
                if(!"Continue".equals("")) {
                    okButton.setText("Continue");
                    okButton.setText(String.valueOf("?" + "/" + "5" + "\n" + "Continue"));
                    okButton.setOnClickListener(new FeedbackListener(4,
                            activity, "Thanks for the feedback", dialog,
                            title, content, stars, neverButton, google, googleImg,
                            "Please take a moment and rate us on Google Play", okButton,
                            "click here", laterButton, "Cancel"));
                } else {
                    okButton.setVisibility(View.INVISIBLE);
                }
                // The confirm button starts disabled; nothing in this method enables it again.
                okButton.setEnabled(false);

                laterButton.setText("Ask me later");
                laterButton.setOnClickListener(new LaterListener(dialog));

                neverButton.setText("Never ask again");
                neverButton.setOnClickListener(new NeverAskListener(activity, dialog));
                // This overrides the "Ask me later" label set just above, so the later button
                // finally reads "Cancel". The never-ask button is hidden, although its
                // NeverAskListener stays attached.
                laterButton.setText("Cancel");
                neverButton.setVisibility(View.GONE);

                dialog.show();
            }

        });

    }

    /**
     * Auto-cache is turned off before the single cache request, so only that one native ad is
     * loaded; its callbacks go to a NativeAdListener bound to this activity.
     */
    public void initAds() {
        Appodeal.setAutoCache(Appodeal.NATIVE, false);
        Appodeal.cache(this, Appodeal.NATIVE);
        Appodeal.setNativeCallbacks(new NativeAdListener(this));
    }
    
    @Override
    public void onBackPressed() {
        // Replaces the default back behaviour: "Yes" finishes the activity, and "No" has no
        // listener, so tapping it only closes the dialog.
        new AlertDialog.Builder(this)
                .setIcon(android.R.drawable.ic_dialog_alert)
                .setTitle("Exit App")
                .setMessage("Are you sure you want to exit this app?")
                .setPositiveButton("Yes", (dialog, which) -> finish())
                .setNegativeButton("No", null)
                .show();
    }
}
