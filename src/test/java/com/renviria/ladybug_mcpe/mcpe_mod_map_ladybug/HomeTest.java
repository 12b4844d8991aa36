/*
 * Tests the home screen with Robolectric: the intents its buttons start, the rate dialog's star
 * and OK flow through StarRatingListener and FeedbackListener, the exit confirmation on back, and
 * RatePrefs.adjustHex. Each test gets a fresh activity from openHome. click returns the next
 * intent the activity started, which is null when the click started nothing.
 */
package com.renviria.ladybug_mcpe.mcpe_mod_map_ladybug;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;

import app.resource.DrawableIds;
import app.resource.RatePrefs;
import app.resource.ViewIds;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    private RenviriaMainAtcivity home;

    @Before
    public void openHome() {
        home = Robolectric.buildActivity(RenviriaMainAtcivity.class).setup().get();
    }

    private Intent click(int id) {
        home.findViewById(id).performClick();
        return shadowOf(home).getNextStartedActivity();
    }

    private Dialog openRateDialogAndTapStar(int star) {
        home.findViewById(R.id.rateApp).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The star ids are consecutive, so star 3 maps to alert_BTN_star_1 + 2 = 0x7f090034, which
        // is alert_BTN_star_3.
        dialog.findViewById(ViewIds.alert_BTN_star_1 + star - 1).performClick();
        return dialog;
    }

    @Test
    public void modListOpens() {
        assertEquals(RenviriaModViewer.class.getName(), click(R.id.startActivity).getComponent().getClassName());
    }

    @Test
    public void privacyPageIsAskedOfABrowser() {
        Intent intent = click(R.id.mayPrivacy);
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("https://privacy.example/policy", intent.getDataString());
    }

    @Test
    public void highRatingLightsStarsThenLeadsToStorePage() {
        Dialog dialog = openRateDialogAndTapStar(3);
        // Opening the dialog stores its time under KEY_TIME, which shows up here in the default
        // shared preferences.
        assertTrue(PreferenceManager.getDefaultSharedPreferences(home).contains(RatePrefs.KEY_TIME));
        for (int i = 0; i < 5; i++) {
            ImageButton star = dialog.findViewById(ViewIds.alert_BTN_star_1 + i);
            assertEquals(i < 3 ? DrawableIds.ic_star_active : DrawableIds.ic_star_deactive,
                    shadowOf(star.getDrawable()).getCreatedFromResId());
        }
        Button ok = dialog.findViewById(ViewIds.alert_BTN_ok);
        assertTrue(ok.isEnabled());
        assertEquals("3/5\nContinue", ok.getText().toString());

        // A rating of 3 takes the thanks path in lowRatingThanksAndCloses while 4 reaches the
        // store prompt, so together the tests place the threshold at 4.
        dialog.findViewById(ViewIds.alert_BTN_star_4).performClick();
        ok.performClick();
        assertEquals(View.GONE, dialog.findViewById(ViewIds.alert_LAY_stars).getVisibility());
        assertEquals(View.VISIBLE, dialog.findViewById(ViewIds.alert_LBL_google).getVisibility());
        assertEquals("click here", ok.getText().toString());
        // The first high-rating tap only rewrites the dialog, so no activity has started yet.
        assertNull(shadowOf(home).getNextStartedActivity());

        ok.performClick();
        Intent store = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // The market: URI is expected because, by default, Robolectric records a started intent
        // without resolving it, so no ActivityNotFoundException is thrown and the web fallback is
        // never taken.
        assertEquals("market://details?id=" + home.getPackageName(), store.getDataString());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void lowRatingThanksAndCloses() {
        Dialog dialog = openRateDialogAndTapStar(3);
        dialog.findViewById(ViewIds.alert_BTN_ok).performClick();
        assertFalse(dialog.isShowing());
        assertEquals("Thanks for the feedback", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void cancelClosesRateDialog() {
        Dialog dialog = openRateDialogAndTapStar(5);
        dialog.findViewById(ViewIds.alert_BTN_later).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void backAsksBeforeExit() {
        home.onBackPressed();
        AlertDialog exit = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Exit App", shadowOf(exit).getTitle().toString());
        // AlertDialog buttons dismiss through a posted message, so the main looper is idled before
        // the dialog is checked.
        exit.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(exit.isShowing());
        assertFalse(home.isFinishing());
        home.onBackPressed();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(home.isFinishing());
    }

    @Test
    public void adjustHexMovesEachChannelWithinRange() {
        // Each channel moves by -0x21: 0x21 becomes 00, 0x96 becomes 75 and 0xF3 becomes D2.
        assertEquals("#0075D2", RatePrefs.adjustHex("#2196F3", -0x21));
        // 0x10 - 0x21, 0x0A - 0x21 and 0x20 - 0x21 all go below zero, so each clamps to 00.
        assertEquals("#000000", RatePrefs.adjustHex("#100A20", -0x21));
        // Each channel plus 0x21 passes FF and clamps there.
        assertEquals("#FFFFFF", RatePrefs.adjustHex("#F0F5FA", 0x21));
    }
}
