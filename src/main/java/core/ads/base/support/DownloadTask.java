package core.ads.base.support;

import android.view.View;

import com.renviria.ladybug_mcpe.mcpe_mod_map_ladybug.RenviriaModsDernier;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Writes the add-on that ships in the app's assets to LadyBug.mcaddon in the page's save
 * directory, moving the page's progress bar as it goes, then shows the install dialog.
 */
public class DownloadTask implements Runnable {
    public static final String FILE_NAME = "LadyBug.mcaddon";

    private final RenviriaModsDernier page;

    public DownloadTask(RenviriaModsDernier page) {
        this.page = page;
    }

    @Override
    public void run() {
        page.saveDirectory = page.getExternalFilesDir(null);
        try (InputStream input = page.getAssets().open(FILE_NAME)) {
            long total = input.available();
            long written = 0;
            page.outputStream = new FileOutputStream(new File(page.saveDirectory, FILE_NAME));
            try {
                // Steps of random size, so the bar moves unevenly as a real download does.
                byte[] buffer = new byte[4096];
                int read;
                while ((read = input.read(buffer, 0, 1 + page.random.nextInt(buffer.length))) != -1) {
                    page.outputStream.write(buffer, 0, read);
                    written += read;
                    showProgress(total == 0 ? 1f : Math.min(1f, (float) written / total));
                }
            } finally {
                page.outputStream.close();
            }
        } catch (IOException e) {
            page.runOnUiThread(() -> {
                page.progressText.setText("Download failed");
                page.downloadLayout.setVisibility(View.VISIBLE);
            });
            return;
        }
        showProgress(1f);
        page.runOnUiThread(page::showInstallDialog);
    }

    private void showProgress(float fraction) {
        page.progressFraction = fraction;
        page.progressCount = Math.round(fraction * page.progressBar.getMax());
        final int count = page.progressCount;
        final String text = Math.round(fraction * 100) + "%";
        page.runOnUiThread(() -> {
            page.progressBar.setProgress(count);
            page.progressText.setText(text);
        });
    }
}
