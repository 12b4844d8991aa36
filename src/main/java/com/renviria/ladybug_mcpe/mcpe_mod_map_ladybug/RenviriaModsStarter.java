/*
 * Shows the detail page for one mod. It reads the mod key from the launching intent and fills the
 * title, picture and description for the keys Num_1 to Num_4. It puts random numbers in three
 * counters and wires ads around the page: a banner when the shared flag allows it, native ads
 * cached on demand, and a rewarded video behind a confirmation dialog on the main button. Both the
 * rewarded-video callbacks registered in onCreate and startModActivity read modNumber, which
 * onCreate sets before either can run.
 */
package com.renviria.ladybug_mcpe.mcpe_mod_map_ladybug;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import core.ads.base.support.BaseAdActivity;
import core.ads.base.support.NativeAdListener;
import core.ads.base.support.Navigator;
import dev.shreyaspatil.MaterialDialog.AbstractDialog;
import dev.shreyaspatil.MaterialDialog.MaterialDialog;
import dev.shreyaspatil.MaterialDialog.interfaces.DialogInterface;
import com.squareup.picasso.Picasso;

import com.appodeal.ads.Appodeal;
import com.appodeal.ads.RewardedVideoCallbacks;

import java.util.Random;

/**
 * Detail screen for one mod, chosen by the "modNum" extra. Every way forward opens
 * RenviriaModsDernier with the same extra.
 */
public class RenviriaModsStarter extends BaseAdActivity {
    /**
     * The launching intent must carry this key: a missing extra leaves it null, and the equals
     * checks in onCreate then throw before the page is filled.
     */
    public String modNumber;
    public ImageView picture;

    /**
     * With auto-caching off, native ads load only when asked, so the single cache call here is the
     * only native request this screen makes; NativeAdListener receives the callbacks with this
     * activity passed in.
     */
    public void initAppodeal(){
        Appodeal.setAutoCache(Appodeal.NATIVE, false);
        Appodeal.cache(RenviriaModsStarter.this, Appodeal.NATIVE);
        Appodeal.setNativeCallbacks(new NativeAdListener(this));
    }

    /**
     * Used where no rewarded video can play (not loaded, or show failed), so the user still
     * reaches the mod screen without watching anything.
     */
    public void startModActivity(){
        Navigator.launch(RenviriaModsStarter.this, RenviriaModsDernier.class,
                "modNum", modNumber);
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.miraculousstarter);
        Intent getDataFromMain = getIntent();
        modNumber = getDataFromMain.getStringExtra("modNum");

        // Runs before the first Appodeal call in this method.
        initSdk();

        // The ad shown on open depends only on the shared showAds flag. Caching and banner
        // setup below run either way.
        if (BaseAdActivity.showAds) {
            Appodeal.show(RenviriaModsStarter.this, Appodeal.BANNER_VIEW);
        }

        initAppodeal();
        Appodeal.setBannerViewId(R.id.appodeal_starter);

        // Kept as a field while the other views stay local; Picasso loads into it further down.
        picture =(ImageView)findViewById(R.id.picCon);
        TextView tvDescript =(TextView)findViewById(R.id.viewcount);
        TextView dsDescript =(TextView)findViewById(R.id.downloadscount);
        TextView szDescript =(TextView)findViewById(R.id.sizecount);
        TextView desMain =(TextView)findViewById(R.id.main_descript);
        TextView modName =(TextView)findViewById(R.id.titleMod);

        // Whether the video fails to show, finishes or is closed early, the mod screen opens once,
        // so the button never leads nowhere.
        Appodeal.setRewardedVideoCallbacks(new RewardedVideoCallbacks() {
            @Override
            public void onRewardedVideoLoaded(boolean isPrecache) {}

            @Override
            public void onRewardedVideoFailedToLoad() {}

            @Override
            public void onRewardedVideoShown() {}

            @Override
            public void onRewardedVideoShowFailed() {
                // A video that could not be shown opens the mod screen directly.
                startModActivity();
            }

            @Override
            public void onRewardedVideoFinished(double amount, String name) {
                // Opens the same screen as startModActivity, but builds the intent here instead of
                // going through Navigator; the extra key and value match.
                Intent getDataFromMain = new Intent(RenviriaModsStarter.this, RenviriaModsDernier.class);
                getDataFromMain.putExtra("modNum", modNumber);
                startActivity(getDataFromMain);
            }

            @Override
            public void onRewardedVideoClosed(boolean finished) {
                // A video watched to the end has already opened the mod screen in
                // onRewardedVideoFinished.
                if (finished) {
                    return;
                }
                Intent getDataFromMain = new Intent(RenviriaModsStarter.this, RenviriaModsDernier.class);
                getDataFromMain.putExtra("modNum", modNumber);
                startActivity(getDataFromMain);
            }

            @Override
            public void onRewardedVideoExpired() {}

            @Override
            public void onRewardedVideoClicked() {}
        });

        // Random view, download and size figures shown on the page
        Random random = new Random();
        int valueMin = 105_567;
        int valueMax = 995_567;
        // nextInt(bound) returns 0 to bound-1, so adding min after nextInt(max - min + 1) gives
        // min to max inclusive; the same pattern is used for all three figures.
        int tvValue = random.nextInt((valueMax - valueMin)+1)+valueMin;

        int dsValueMin = 1_456;
        int dsValueMax = 12_456;
        int dsValue = random.nextInt((dsValueMax - dsValueMin)+1)+dsValueMin;

        int szValueMin = 6;
        int szValueMax = 23;
        // Example: nextInt(23 - 6 + 1) is 0 to 17, plus 6 gives 6 to 23.
        int szValue = random.nextInt((szValueMax- szValueMin)+1)+szValueMin;

        tvDescript.setText(String.valueOf(tvValue));
        dsDescript.setText(String.valueOf(dsValue));
        // Only the size gets a unit suffix, e.g. 14 becomes "14MB".
        szDescript.setText(szValue +"MB");

        // Only these four keys fill the title, image and description; any other key leaves them as
        // the layout defines them, while the random counters are still set.
        if (modNumber.equals("Num_1")){
            // The null callback means neither a successful load nor a failed one is reported back
            // here.
            Picasso.get().load("http://files.example/mods/ladybug01.png")
                    .into(picture,null);
            modName.setText("[1] Mod Noir LadyBug");
            desMain.setText(R.string.miraculousmydescr);
        }
        else if (modNumber.equals("Num_2")){
            Picasso.get().load("http://files.example/mods/ladybug02.png")
                    .into(picture,null);
            modName.setText("[2] Mod Noir LadyBug");
            desMain.setText(R.string.miraculousmydescr);
        }
        else if (modNumber.equals("Num_3")){
            Picasso.get().load("http://files.example/mods/ladybug03.png")
                    .into(picture,null);
            modName.setText("[3] Mod Noir LadyBug");
            desMain.setText(R.string.miraculousmydescr);
        }
        else if (modNumber.equals("Num_4")){
            Picasso.get().load("http://files.example/mods/ladybug04.png")
                    .into(picture,null);
            modName.setText("[4] Mod Noir LadyBug");
            desMain.setText(R.string.miraculousmydescr);
        }

        findViewById(R.id.mainBTN).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                MaterialDialog.Builder builder =new MaterialDialog.Builder(RenviriaModsStarter.this);
                builder.setTitle("Start Downloading");
                builder.setMessage("See one video ads to start downloading this mod");
                // Not cancelable, so Back or a tap outside does nothing and the user must choose
                // Start or Cancel.
                builder.setCancelable(false);

                builder.setPositiveButton("Start", new AbstractDialog.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // When a video is ready it is shown and navigation is left to the rewarded
                        // callbacks; otherwise the mod screen opens at once. The dialog is
                        // dismissed in both cases.
                        if (Appodeal.isLoaded(Appodeal.REWARDED_VIDEO)) {
                            Appodeal.show(RenviriaModsStarter.this, Appodeal.REWARDED_VIDEO);
                        } else {
                            startModActivity();
                        }
                        dialog.dismiss();
                    }
                });
                builder.setNegativeButton("Cancel", new AbstractDialog.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Cancel only closes the dialog and stays on this page.
                        dialog.dismiss();
                    }
                });
                builder.build().show();

            }
        });
    }
}
