/*
 * Displays one chosen mod and starts its download. onCreate reads the "modNum" extra and fills the
 * title, picture and description for one of four numbers. It then wires the download button to run
 * DownloadTask on a new thread, handing it this activity through self. Several public fields are
 * only partly set here. showInstallDialog reads saveDirectory to open the finished LadyBug.mcaddon
 * file through a FileProvider URI.
 */
package com.renviria.ladybug_mcpe.mcpe_mod_map_ladybug;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import core.ads.base.support.BaseAdActivity;
import core.ads.base.support.NativeAdListener;
import core.ads.base.support.DownloadTask;
import dev.shreyaspatil.MaterialDialog.AbstractDialog;
import dev.shreyaspatil.MaterialDialog.MaterialDialog;
import dev.shreyaspatil.MaterialDialog.interfaces.DialogInterface;
import com.squareup.picasso.Picasso;

import com.appodeal.ads.Appodeal;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Random;

public class RenviriaModsDernier extends BaseAdActivity {
    public LinearLayout downloadLayout;
    public String modNumber;
    /**
     * Lets the anonymous listeners and DownloadTask reach this activity without writing
     * RenviriaModsDernier.this.
     */
    public final RenviriaModsDernier self = this;
    public TextView progressText;
    public ProgressBar progressBar;
    public ImageView finalImage;
    /**
     * outputStream and saveDirectory are never assigned in this class; saveDirectory must be set
     * before Launch is pressed in showInstallDialog, since it is dereferenced there.
     */
    public FileOutputStream outputStream;
    public File saveDirectory;
    public Random random;
    /**
     * progressCount and progressFraction start at zero and are not changed anywhere in this class.
     */
    public int progressCount = 0;
    public float progressFraction = 0;

    public void initAds() {
        Appodeal.setAutoCache(Appodeal.NATIVE, false);
        Appodeal.cache(this, Appodeal.NATIVE);
        Appodeal.setNativeCallbacks(new NativeAdListener(this));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.miraculouslaster);

        initSdk();
        if (BaseAdActivity.showAds) {
            Appodeal.show(this, Appodeal.BANNER_VIEW);
        }

        initAds();

        Appodeal.setBannerViewId(R.id.appodeal_laster);
        final TextView modTitle = (TextView) findViewById(R.id.titleMod);
        progressBar = (ProgressBar) findViewById(R.id.pb);
        downloadLayout = (LinearLayout) findViewById(R.id.startDownload);
        progressText = (TextView) findViewById(R.id.tvProgress);
        finalImage = (ImageView) findViewById(R.id.finalPic);

        TextView mDescriptions = (TextView) findViewById(R.id.main_descript);

        modNumber = getIntent().getStringExtra("modNum");
        random = new Random();
        // Progress uses a 0 to 3000 scale, so whatever updates the bar must scale its values to
        // that maximum.
        progressBar.setMax(3000);
        progressBar.setProgress(0);

        // Only the exact strings "Num_1" to "Num_4" match; any other value leaves the title and
        // picture as the layout defines them. The four branches differ only in title text and
        // image URL, and all use the same description string.
        if (modNumber.equals("Num_1")) {
            modTitle.setText("[1] Mod Noir LadyBug");
            Picasso.get().load("http://dl.dropboxusercontent.com/s/fuqqwl4xkqtszs2/ladybug01.png?dl=0").into(finalImage, null);
            mDescriptions.setText(R.string.miraculousmyinfo);
        } else {
            if (modNumber.equals("Num_2")) {
                modTitle.setText("[2] Mod Noir LadyBug");
                Picasso.get().load("http://dl.dropboxusercontent.com/s/l3vhtchk66mo2ro/ladybug02.png?dl=0").into(finalImage, null);
                mDescriptions.setText(R.string.miraculousmyinfo);
            } else {
                if (modNumber.equals("Num_3")) {
                    Picasso.get().load("http://dl.dropboxusercontent.com/s/4w6sbei2n8wy7gm/ladybug03.png?dl=0").into(finalImage, null);
                    mDescriptions.setText(R.string.miraculousmyinfo);
                    modTitle.setText("[3] Mod Noir LadyBug");
                } else {
                    if (modNumber.equals("Num_4")) {
                        Picasso.get().load("http://dl.dropboxusercontent.com/s/9cyoowsfs6fa74f/ladybug04.png?dl=0").into(finalImage, null);
                        modTitle.setText("[4] Mod Noir LadyBug");
                        mDescriptions.setText(R.string.miraculousmyinfo);
                    }
                }
            }
        }

        findViewById(R.id.startDownload).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                progressBar.setVisibility(View.VISIBLE);
                // Hiding the layout means it no longer takes clicks, so the download cannot be
                // started twice; INVISIBLE rather than GONE keeps its space, so the surrounding
                // views do not shift.
                downloadLayout.setVisibility(View.INVISIBLE);
                progressText.setVisibility(View.VISIBLE);
                // The download runs off the UI thread, so any view changes made from that thread
                // have to be posted back to the UI thread.
                new Thread(new DownloadTask(self)).start();
            }

        });

    }


    /**
     * Builds a completion dialog that cannot be cancelled, so it closes only through Launch or
     * Cancel; it creates views and so must be called on the UI thread.
     */
    public void showInstallDialog() {
        MaterialDialog.Builder downloadCompletedDialog = new MaterialDialog.Builder(self);
        downloadCompletedDialog.setTitle("Installer Success");
        downloadCompletedDialog.setMessage("Just Launch with minecraft\n\n To start import\n"
                + "1. Create/Edit World.\n" +
                "2. Apply Behavior and Resource Pack.\n" +
                "3. Play :)");
        downloadCompletedDialog.setCancelable(false);
        downloadCompletedDialog.setPositiveButton("Launch", new AbstractDialog.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // finish() only schedules the activity to close, so the code below still runs and
                // startActivity is issued from this finishing activity.
                finish();

                String fileDirectoryStr = saveDirectory.getAbsolutePath() + File.separator + "LadyBug.mcaddon";
                File fileToOpen = new File(fileDirectoryStr);

                // If the file does not exist, Launch just closes the activity without opening
                // anything.
                if (fileToOpen.exists()) {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    // The authority is the package name plus ".fileProvider" and must equal the
                    // authority of the FileProvider declared in the manifest, or getUriForFile
                    // throws IllegalArgumentException.
                    String pkgVal = getApplicationContext().getPackageName() + ".fileProvider";
                    Uri shareableFileUri = FileProvider.getUriForFile(self, pkgVal, fileToOpen);
                    intent.setDataAndType(shareableFileUri, "application/octet-stream");
                    // setFlags replaces any existing flags with the read grant, which lets the
                    // receiving app read the content URI passed with this intent.
                    intent
                            .setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    startActivity(intent);
                }


            }
        });


		downloadCompletedDialog.setNegativeButton("Cancel", new AbstractDialog.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Cancel only dismisses the dialog; the activity stays open.
                dialog.dismiss();
            }
        });

        downloadCompletedDialog.build().show();
    }


}
