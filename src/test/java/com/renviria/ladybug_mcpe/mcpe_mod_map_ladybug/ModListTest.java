/*
 * Tests the mod list and mod detail screens with Robolectric. The list asks for storage permission
 * during setup unless a rationale should be shown, and each preview opens the detail screen with
 * its modNum extra. The detail screen shows the mod's title and random figures. Both its dialog's
 * positive button and a closed rewarded video open the download page with the same modNum.
 */
package com.renviria.ladybug_mcpe.mcpe_mod_map_ladybug;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.widget.TextView;

import com.appodeal.ads.Appodeal;
import com.appodeal.ads.RewardedVideoCallbacks;

import dev.shreyaspatil.MaterialDialog.R.id;

import java.util.function.IntPredicate;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class ModListTest {

    @Before
    public void startProviders() {
        Host.startPicassoProvider();
    }

    @Test
    public void previewOpensItsDetailPageAndStorageIsAskedFor() {
        RenviriaModViewer viewer = Robolectric.buildActivity(RenviriaModViewer.class).setup().get();
        assertArrayEquals(new String[] {Manifest.permission.WRITE_EXTERNAL_STORAGE},
                shadowOf(viewer).getLastRequestedPermission().requestedPermissions);

        viewer.findViewById(R.id.imageNum3).performClick();
        Intent detail = shadowOf(viewer).getNextStartedActivity();
        assertEquals(RenviriaModsStarter.class.getName(), detail.getComponent().getClassName());
        assertEquals("Num_3", detail.getStringExtra("modNum"));
    }

    @Test
    public void rationaleShowsSettingsMessageInsteadOfAsking() {
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .setShouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE, true);
        RenviriaModViewer viewer = Robolectric.buildActivity(RenviriaModViewer.class).setup().get();
        assertNull(shadowOf(viewer).getLastRequestedPermission());
        assertTrue(ShadowToast.getTextOfLatestToast().contains("Please allow this permission in App Settings."));
    }

    @Test
    public void detailShowsModAndItsDialogOpensDownloadPage() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RenviriaModsStarter.class).putExtra("modNum", "Num_1");
        RenviriaModsStarter detail = Robolectric.buildActivity(RenviriaModsStarter.class, intent).setup().get();
        assertEquals("[1] Mod Noir LadyBug", text(detail, R.id.titleMod));
        // The figures are random on each launch, so only their ranges are checked: views from
        // 105,567 to 995,567, downloads from 1,456 to 12,456, and size from 6 to 23 MB.
        assertFigure(text(detail, R.id.viewcount), n -> n >= 105_567 && n <= 995_567);
        assertFigure(text(detail, R.id.downloadscount), n -> n >= 1_456 && n <= 12_456);
        String size = text(detail, R.id.sizecount);
        assertTrue(size, size.endsWith("MB"));
        // Strips the two-letter MB suffix; for "12MB" the number checked is 12.
        assertFigure(size.substring(0, size.length() - 2), n -> n >= 6 && n <= 23);

        detail.findViewById(R.id.mainBTN).performClick();
        // The negative button closes the dialog without starting anything, so the same button can
        // open the dialog again below.
        ShadowDialog.getLatestDialog().findViewById(id.button_negative).performClick();
        assertNull(shadowOf(detail).getNextStartedActivity());

        detail.findViewById(R.id.mainBTN).performClick();
        ShadowDialog.getLatestDialog().findViewById(id.button_positive).performClick();
        Intent download = shadowOf(detail).getNextStartedActivity();
        assertEquals(RenviriaModsDernier.class.getName(), download.getComponent().getClassName());
        assertEquals("Num_1", download.getStringExtra("modNum"));
    }

    @Test
    public void watchedAndClosedVideoOpensDownloadPageOnce() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RenviriaModsStarter.class).putExtra("modNum", "Num_2");
        RenviriaModsStarter detail = Robolectric.buildActivity(RenviriaModsStarter.class, intent).setup().get();
        // The detail screen registered its callbacks through Appodeal.setRewardedVideoCallbacks;
        // the test reads them from the static field that setter fills and plays the video's events
        // by hand.
        RewardedVideoCallbacks video = ReflectionHelpers.getStaticField(Appodeal.class, "rewardedVideoCallbacks");
        video.onRewardedVideoFinished(1, "coins");
        video.onRewardedVideoClosed(true);
        // Finished then closed opens the download page for Num_2, and the second read being null
        // shows that only one activity was started.
        assertEquals("Num_2", shadowOf(detail).getNextStartedActivity().getStringExtra("modNum"));
        assertNull(shadowOf(detail).getNextStartedActivity());

        // Closing without a finish also opens the download page, so the test expects the page to
        // open on close whether or not the video reached its end.
        video.onRewardedVideoClosed(false);
        assertEquals(RenviriaModsDernier.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
    }

    private static String text(android.app.Activity activity, int viewId) {
        return ((TextView) activity.findViewById(viewId)).getText().toString();
    }

    /**
     * The figure doubles as the failure message, and a non-numeric figure fails through a
     * NumberFormatException from parseInt.
     */
    private static void assertFigure(String figure, IntPredicate inRange) {
        assertTrue(figure, inRange.test(Integer.parseInt(figure)));
    }
}
