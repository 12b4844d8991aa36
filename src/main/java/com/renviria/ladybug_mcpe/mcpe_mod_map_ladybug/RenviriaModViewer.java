/*
 * Follows the same ad set-up order as the other activities: content view, initSdk, an optional
 * banner, then native pre-caching. After that it loads four preview images asynchronously and
 * wires four navigation clicks. On API 23 and above it then checks write access to external
 * storage, either explaining the need or asking for it.
 */
package com.renviria.ladybug_mcpe.mcpe_mod_map_ladybug;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import core.ads.base.support.BaseAdActivity;
import core.ads.base.support.Navigator;
import core.ads.base.support.NativeAdListener;
import com.squareup.picasso.Picasso;

import com.appodeal.ads.Appodeal;

/**
 * Shows four mod previews; each opens RenviriaModsStarter with its own mod number.
 */
public class RenviriaModViewer extends BaseAdActivity {

    /**
     * Same pre-caching as in RenviriaMainAtcivity: auto-cache off, one native request, and
     * callbacks to a NativeAdListener for this activity.
     */
    public void initAds() {
        Appodeal.setAutoCache(Appodeal.NATIVE, false);
        Appodeal.cache(this, Appodeal.NATIVE);
        Appodeal.setNativeCallbacks(new NativeAdListener(this));

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.miraculousmods_detail);

        initSdk();
        if (BaseAdActivity.showAds) {
            Appodeal.show(this, Appodeal.BANNER_VIEW);
        }

        initAds();

        // Points Appodeal's banner placement at this layout's appodeal_mods_detail view; it runs
        // after Appodeal.show has already been called above.
        Appodeal.setBannerViewId(R.id.appodeal_mods_detail);
        ImageView img1 = (ImageView) findViewById(R.id.image1);
        ImageView img2 = (ImageView) findViewById(R.id.image2);
        ImageView img3 = (ImageView) findViewById(R.id.image3);
        ImageView img4 = (ImageView) findViewById(R.id.image4);

        // Each load is asynchronous with a null callback, so onCreate does not wait for it, and a
        // failed load leaves the ImageView as the layout set it, with no notice.
        Picasso.get().load("http://dl.dropboxusercontent.com/s/fuqqwl4xkqtszs2/ladybug01.png?dl=0").into(img1, null);

        Picasso.get().load("http://dl.dropboxusercontent.com/s/l3vhtchk66mo2ro/ladybug02.png?dl=0").into(img2, null);

        Picasso.get().load("http://dl.dropboxusercontent.com/s/4w6sbei2n8wy7gm/ladybug03.png?dl=0").into(img3, null);

        Picasso.get().load("http://dl.dropboxusercontent.com/s/9cyoowsfs6fa74f/ladybug04.png?dl=0").into(img4, null);

        findViewById(R.id.imageNum1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The extra key "modNum" and the values "Num_1" to "Num_4" are the same strings
                // RenviriaModsDernier compares against.
                Navigator.launch(RenviriaModViewer.this, RenviriaModsStarter.class, "modNum", "Num_1");
            }
        });
        findViewById(R.id.imageNum2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Navigator.launch(RenviriaModViewer.this, RenviriaModsStarter.class, "modNum", "Num_2");
            }
        });
        findViewById(R.id.imageNum3).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Navigator.launch(RenviriaModViewer.this, RenviriaModsStarter.class, "modNum", "Num_3");
            }
        });
        findViewById(R.id.imageNum4).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Navigator.launch(RenviriaModViewer.this, RenviriaModsStarter.class, "modNum", "Num_4");
            }
        });
        final int MY_PERMISSIONS_REQUEST_CALL_BACK = 0;
        final int messageDurationMs = 5000;
        // Runtime permission checks apply only from API 23 (M); below that this whole block is
        // skipped.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(this,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE) !=
                    PackageManager.PERMISSION_GRANTED) {
                // When the system says a rationale should be shown, the message goes to the helper
                // with messageDurationMs (5000) instead of asking again. Otherwise the request
                // goes out with code 0. Both constants are local to onCreate.
                if (ActivityCompat.shouldShowRequestPermissionRationale(this,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    String message = "Write External Storage permission allows us to do store images.\n" +
                            "Please allow this permission in App Settings.\n" +
                            "Or ReTheInstall the app.";
                    b.k.a.a.a.a_2.a(this, message, messageDurationMs).show();
                } else {

                    ActivityCompat.requestPermissions(this,
                            new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                            MY_PERMISSIONS_REQUEST_CALL_BACK);
                }
            }
        }

    }
}
