package com.renviria.ladybug_mcpe.mcpe_mod_map_ladybug;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

/** Android creates the manifest's providers when the process starts; Robolectric on first use. */
final class Host {
    private Host() {
    }

    static void startPicassoProvider() {
        Context context = RuntimeEnvironment.getApplication();
        context.getContentResolver().acquireContentProviderClient(context.getPackageName() + ".com.squareup.picasso").close();
    }
}
