/*
 * Drives the download page from end to end. It opens the page for mod Num_2, starts the download,
 * waits for the install dialog, compares the written add-on byte for byte with the asset, and
 * checks the intent that the dialog's positive button starts.
 */
package com.renviria.ladybug_mcpe.mcpe_mod_map_ladybug;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import dev.shreyaspatil.MaterialDialog.R.id;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class DownloadTest {

    @Test
    public void downloadWritesAddonAndLaunchOpensIt() throws Exception {
        Host.startPicassoProvider();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RenviriaModsDernier.class).putExtra("modNum", "Num_2");
        RenviriaModsDernier page = Robolectric.buildActivity(RenviriaModsDernier.class, intent).setup().get();
        assertEquals("[2] Mod Noir LadyBug", ((TextView) page.findViewById(R.id.titleMod)).getText().toString());

        page.findViewById(R.id.startDownload).performClick();
        Dialog dialog = null;
        // DownloadTask hands its progress and the install dialog to the main thread with
        // runOnUiThread, so this loop sleeps and drains the main looper until a dialog shows, for
        // at most 500 rounds of 10 ms, about five seconds.
        for (int i = 0; i < 500 && dialog == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
            dialog = ShadowDialog.getLatestDialog();
        }
        assertTrue(dialog.isShowing());
        File file = new File(page.saveDirectory, "LadyBug.mcaddon");
        assertArrayEquals(Files.readAllBytes(Paths.get("src/main/assets/LadyBug.mcaddon")), Files.readAllBytes(file.toPath()));
        // The final showProgress(1f) sets the bar to round(1 × max), so 3000 here is the bar's
        // maximum.
        assertEquals(3000, page.progressBar.getProgress());

        dialog.findViewById(id.button_positive).performClick();
        assertTrue(page.isFinishing());
        Intent open = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        // A content URI under the app's fileProvider authority, with read permission granted, lets
        // another app open the saved file without being given a raw file path.
        assertEquals("content", open.getData().getScheme());
        assertEquals(page.getPackageName() + ".fileProvider", open.getData().getAuthority());
        assertEquals("application/octet-stream", open.getType());
        assertTrue((open.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
    }
}
