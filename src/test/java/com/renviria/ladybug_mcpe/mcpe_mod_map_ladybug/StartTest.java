/*
 * Tests how the app starts: its Application subclass and the launcher splash screen. The splash
 * test measures time from before setup, so the home screen's start can be pinned to the 3000 ms
 * mark.
 */
package com.renviria.ladybug_mcpe.mcpe_mod_map_ladybug;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.ViewGroup;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void ownApplicationRefusesToStart() {
        RenviriaMyApp app = new RenviriaMyApp();
        // attachBaseContext is protected, so it is called by reflection to give the new
        // application a base context, as the system would before onCreate.
        ReflectionHelpers.callInstanceMethod(ContextWrapper.class, app, "attachBaseContext",
                ClassParameter.from(Context.class, RuntimeEnvironment.getApplication().getBaseContext()));
        assertThrows(NullPointerException.class, app::onCreate);
    }

    @Test
    public void splashOpensHomeAfterThreeSecondsAndFinishes() {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // The launcher activity is read from the manifest rather than named, so the test also
        // checks that the splash is what launches.
        assertEquals(RenviriaSplash.class.getName(), launch.getComponent().getClassName());

        long start = SystemClock.uptimeMillis();
        RenviriaSplash splash = Robolectric.buildActivity(RenviriaSplash.class, launch).setup().get();
        ViewGroup content = splash.findViewById(android.R.id.content);
        assertEquals("Mod Viewer", ((TextView) ((ViewGroup) content.getChildAt(0)).getChildAt(0)).getText().toString());

        // Idling to start + 2999 counts the clock time setup already used, so one millisecond
        // before three seconds nothing has started, and the next millisecond starts the home
        // screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(start + 2999 - SystemClock.uptimeMillis()));
        assertEquals(null, shadowOf(splash).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        assertEquals(RenviriaMainAtcivity.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }
}
