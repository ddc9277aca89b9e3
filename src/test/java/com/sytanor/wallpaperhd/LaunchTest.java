/*
 * Launches xpress the way a device launcher does and checks what a first launch leaves behind:
 * values in the cruising preferences and a gallery showing its first wallpaper. The static
 * launch() and idle() are reused by the other test classes, and both use the decoder executor.
 * launch() routes AsyncTask work to decoder before it builds the activity. idle() then drains the
 * main looper, runs the queued decodes and drains the looper again, so the results they post back
 * are delivered.
 */
package com.sytanor.wallpaperhd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.support.v4.content.FileProvider;
import android.widget.Gallery;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    /** Runs the gallery's decodes when idle() says so. */
    static final PausedExecutorService decoder = new PausedExecutorService();

    /**
     * Replaced on every launch(); callers work with the activity that launch() returns.
     */
    static ActivityController<xpress> controller;

    /** Brings xpress up from the launcher intent, as a device's launcher does. */
    static xpress launch() {
        // Must come before buildActivity, so that AsyncTasks started during setup wait on decoder
        // until idle() runs them.
        ShadowPausedAsyncTask.overrideExecutor(decoder);
        // each test has a new data folder, while FileProvider keeps its roots for the process
        ReflectionHelpers.<java.util.Map<?, ?>>getStaticField(FileProvider.class, "sCache").clear();
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // resolveActivity returns null when no activity of this package declares a MAIN/LAUNCHER
        // filter, and the next line then throws a NullPointerException.
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(launcher, 0);
        launcher.setClassName(info.activityInfo.packageName, info.activityInfo.name);
        // setup() takes the activity through create, start, postCreate, resume and visible.
        controller = Robolectric.buildActivity(xpress.class, launcher).setup();
        xpress activity = controller.get();
        idle();
        return activity;
    }

    /** Lets the gallery's decode finish and delivers what it posts to the main thread. */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
        // Runs every decode queued so far, including any that the first idle started.
        decoder.runAll();
        // Delivers what the decodes posted back to the main thread.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void launchLoadsSettingsResetsCountersAndShowsTheFirstWallpaper() {
        SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("cruising", 0);
        // The counters are preset so the launch's overwrite can be seen: ribbon becomes 0 and
        // chirantan becomes 3.
        prefs.edit().putLong("ribbon", 4).putLong("chirantan", 2).apply();

        xpress activity = launch();

        // the settings resource was decoded into the shared preferences
        assertFalse(prefs.getString("linkages", "").isEmpty());
        assertEquals(prefs.getString("linkages", ""), prefs.getString("imprint", null));
        assertEquals(prefs.getString("gentlemen", ""), prefs.getString("loses", null));
        assertEquals(0, prefs.getLong("ribbon", -1));
        assertEquals(3, prefs.getLong("chirantan", -1));
        assertNotNull(prefs.getString("useful", null));

        Gallery gallery = activity.findViewById(R.id.enom);
        // The gallery has one item for each entry of R.array.lists, and the first item is
        // selected.
        assertEquals(activity.getResources().getStringArray(R.array.lists).length, gallery.getCount());
        assertEquals(0, gallery.getSelectedItemPosition());
        ImageView big = activity.findViewById(R.id.wiley);
        // Expects the decoded bitmap that the idle() inside launch() delivered.
        assertTrue(big.getDrawable() instanceof BitmapDrawable);
    }
}
