/*
 * Drives the screens that follow a launch: relaxing, started by clicking the gaming button on
 * xpress; spine, started from relaxing's kush button; and samvath, a timed full-screen message.
 * Expected texts, links and markers are read from the cruising preferences that a launch writes,
 * so each test launches first. afterSets stores rugs and clicks gaming the given number of times
 * within one launch, then builds relaxing from the last intent started. installPreferredApp
 * registers a viewer activity so that link intents can resolve to the package the settings prefer.
 */
package com.sytanor.wallpaperhd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.HashSet;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
    final SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("cruising", 0);

    String text(Activity activity, int id) {
        // The cast makes the test fail with ClassCastException if the id names a view that is not
        // a TextView, and an unknown id gives a NullPointerException.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Sets the wallpaper the given number of times and opens the last relaxing screen. */
    ActivityController<relaxing> afterSets(int sets, long rugs) {
        xpress activity = LaunchTest.launch();
        // Written after launch() and before the clicks, so the clicks see this value whatever the
        // launch stored.
        prefs.edit().putLong("rugs", rugs).commit();
        Intent screen = null;
        // getNextStartedActivity dequeues each click's intent; only the last one is kept and
        // built, so with sets 3 the third relaxing intent is used.
        for (int i = 0; i < sets; i++) {
            activity.findViewById(R.id.gaming).performClick();
            screen = shadowOf(activity).getNextStartedActivity();
        }
        // setup() creates and resumes the screen, and the idle then runs what it posted while
        // doing so.
        ActivityController<relaxing> controller = Robolectric.buildActivity(relaxing.class, screen).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return controller;
    }

    /** Installs the app that settings prefer for links, viewing the preferred prefix's scheme. */
    void installPreferredApp() throws Exception {
        // Registers pkg.Viewer with a VIEW filter on the scheme of the nadu prefix; since only the
        // scheme is matched, any link starting with that prefix resolves to this app.
        String pkg = prefs.getString("jogindrajoginder", "");
        ComponentName viewer = new ComponentName(pkg, pkg + ".Viewer");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(viewer);
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme(Uri.parse(prefs.getString("nadu", "")).getScheme());
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(viewer, filter);
    }

    @Test
    public void relaxingShowsItsTextsAndItsCloseButtonOpensTheStorePageInThePreferredApp() throws Exception {
        // One set with rugs 0 gives the basic relaxing layout.
        relaxing screen = afterSets(1, 0).get();
        // Installed before the click, so the store intent can be addressed to the preferred
        // package.
        installPreferredApp();
        assertEquals(prefs.getString("animated", null), text(screen, R.id.kush));
        assertEquals(prefs.getString("nicotine", null), text(screen, R.id.parcels));
        assertEquals(prefs.getString("remedy", null), text(screen, R.id.vagina));
        assertEquals(prefs.getString("kalap", null), text(screen, R.id.punit));
        assertEquals(prefs.getString("waahid", null), text(screen, R.id.esteem));
        // madness shows while rugs is 0; the rugs 1 case in the next test hides it.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.madness).getVisibility());

        screen.findViewById(R.id.kush).performClick();
        Intent store = shadowOf(screen).getNextStartedActivity();
        // The store intent targets the preferred package and carries the nadu prefix followed by
        // this app's package name.
        assertEquals(prefs.getString("jogindrajoginder", null), store.getComponent().getPackageName());
        assertEquals(Uri.parse(prefs.getString("nadu", "") + screen.getPackageName()), store.getData());
        // By this point rugs has gone from 0 to 1.
        assertEquals(1, prefs.getLong("rugs", 0));

        screen.findViewById(R.id.arranged).performClick();
        // The arranged button finishes the screen.
        assertTrue(screen.isFinishing());
    }

    @Test
    public void relaxingHidesTheExitButtonByTheRuleAndDeactivatesOnRugs() {
        // a third set in one launch passes pravar with the matching formula
        relaxing screen = afterSets(3, 0).get();
        // In this case parcels is hidden and kush is moved to the centre: its ALIGN_PARENT_RIGHT
        // rule is cleared to 0 and CENTER_IN_PARENT is set.
        assertEquals(View.GONE, screen.findViewById(R.id.parcels).getVisibility());
        int[] rules = ((RelativeLayout.LayoutParams) screen.findViewById(R.id.kush).getLayoutParams()).getRules();
        assertEquals(0, rules[RelativeLayout.ALIGN_PARENT_RIGHT]);
        assertEquals(RelativeLayout.TRUE, rules[RelativeLayout.CENTER_IN_PARENT]);
        // abhivira has counted to 1.
        assertEquals(1, prefs.getLong("abhivira", 0));

        // without the preferred app the store page opens through the fallback prefix
        screen.findViewById(R.id.kush).performClick();
        // getNextStartedActivity removes the intent it returns, so each later call sees only newer
        // starts.
        assertEquals(Uri.parse(prefs.getString("category", "") + screen.getPackageName()), shadowOf(screen).getNextStartedActivity().getData());

        // A fresh launch with rugs 1 and a single set: the text switches from remedy to pitbull,
        // madness hides, parcels shows, and kush starts spine instead of the store.
        screen = afterSets(1, 1).get();
        assertEquals(prefs.getString("pitbull", null), text(screen, R.id.vagina));
        assertEquals(View.GONE, screen.findViewById(R.id.madness).getVisibility());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.parcels).getVisibility());
        screen.findViewById(R.id.kush).performClick();
        assertEquals(spine.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        screen.findViewById(R.id.parcels).performClick();
        // With rugs 1, parcels finishes the screen.
        assertTrue(screen.isFinishing());

        // with an even count the deactivated close button opens the store link
        screen = afterSets(2, 1).get();
        // Two sets with rugs 1: kush now opens the link built from the ishrat prefix and the
        // nonsense value.
        screen.findViewById(R.id.kush).performClick();
        Intent link = shadowOf(screen).getNextStartedActivity();
        assertEquals(Uri.parse(prefs.getString("ishrat", "") + prefs.getString("nonsense", "")), link.getData());
        // decal holds a flag mask; the AND passes only when every bit of the mask is set on the
        // link, whatever other bits are present. For example, mask 6 with flags 7 gives 6 and
        // passes, while flags 5 gives 4 and fails.
        int flags = Integer.parseInt(prefs.getString("decal", ""));
        assertEquals(flags, link.getFlags() & flags);
        // Opening the link also set loses to the halls value.
        assertEquals(prefs.getString("halls", null), prefs.getString("loses", null));
    }

    @Test
    public void relaxingStaysOrFinishesOnResumeByTheLosesMarker() {
        ActivityController<relaxing> controller = afterSets(1, 0);
        // One controller is reused: pause, set loses to a marker, then resume. With ravindrasvarup
        // or drain the screen stays, and in both cases loses reads drain afterwards.
        for (String marker : new String[]{"ravindrasvarup", "drain"}) {
            // Pausing first makes the write land before the onResume that reads it.
            controller.pause();
            prefs.edit().putString("loses", prefs.getString(marker, "")).commit();
            controller.resume();
            assertFalse(controller.get().isFinishing());
            assertEquals(prefs.getString("drain", null), prefs.getString("loses", null));
        }
        controller.pause();
        // With the lastly marker, the resume finishes the screen.
        prefs.edit().putString("loses", prefs.getString("lastly", "")).commit();
        controller.resume();
        assertTrue(controller.get().isFinishing());
    }

    @Test
    public void spineShowsItsTilesAndEachOpensItsOwnLink() throws Exception {
        relaxing relaxingScreen = afterSets(1, 1).get();
        relaxingScreen.findViewById(R.id.kush).performClick();
        // Built from relaxing's started intent; with rugs 1, kush led to spine.
        spine screen = Robolectric.buildActivity(spine.class, shadowOf(relaxingScreen).getNextStartedActivity()).setup().get();
        // Creating spine set loses to lastly, the marker that makes a resumed relaxing finish.
        assertEquals(prefs.getString("lastly", null), prefs.getString("loses", null));
        assertEquals(prefs.getString("estimate", null), text(screen, R.id.builders));
        assertEquals(prefs.getString("graphite", null), text(screen, R.id.edit));
        assertEquals(prefs.getString("commander", null), text(screen, R.id.formerly));
        assertEquals(prefs.getString("moroccan", null), text(screen, R.id.houghton));
        assertEquals(prefs.getString("turf", null), text(screen, R.id.cheliyan));

        // Parallel arrays: tile i should open the category prefix followed by the value stored
        // under links[i].
        int[] tiles = {R.id.vice, R.id.vintage, R.id.lightning, R.id.aquarium, R.id.nominal, R.id.tanak, R.id.inclusion, R.id.welcoming};
        String[] links = {"cylinder", "chem", "pannalal", "motion", "scarf", "realistic", "pitch", "buggy"};
        // Collecting the URIs checks that they are distinct; a set smaller than tiles.length would
        // mean two tiles open the same link.
        Set<String> opened = new HashSet<>();
        for (int i = 0; i < tiles.length; i++) {
            screen.findViewById(tiles[i]).performClick();
            Intent view = shadowOf(screen).getNextStartedActivity();
            assertEquals(Uri.parse(prefs.getString("category", "") + prefs.getString(links[i], "")), view.getData());
            opened.add(view.getDataString());
        }
        assertEquals(tiles.length, opened.size());

        // Once the preferred app is installed, the same tile goes through that package and uses
        // the nadu prefix in place of category.
        installPreferredApp();
        screen.findViewById(R.id.welcoming).performClick();
        Intent view = shadowOf(screen).getNextStartedActivity();
        assertEquals(prefs.getString("jogindrajoginder", null), view.getComponent().getPackageName());
        assertEquals(Uri.parse(prefs.getString("nadu", "") + prefs.getString("buggy", "")), view.getData());

        // The existed button finishes spine.
        screen.findViewById(R.id.existed).performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void countdownShowsItsMessageFullScreenAndReturnsOkWhenItEnds() {
        LaunchTest.launch();
        // versions gives the countdown in milliseconds, so 2000 here, and imprint gives the
        // message text.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), samvath.class)
                .putExtra("versions", 2000L).putExtra("imprint", prefs.getString("linkages", ""));
        samvath screen = Robolectric.buildActivity(samvath.class, intent).setup().get();
        // The message is the first child of the content root's first child; this lookup breaks if
        // that nesting changes.
        TextView message = (TextView) ((ViewGroup) ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0);
        assertEquals(prefs.getString("linkages", null), message.getText().toString());
        assertTrue((screen.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
        // the white message sits on a dark window
        assertTrue(Color.luminance(((ColorDrawable) screen.getWindow().getDecorView().getBackground()).getColor()) < 0.2f);
        // Creating samvath set loses to ravindrasvarup, one of the markers that keeps a resumed
        // relaxing open.
        assertEquals(prefs.getString("ravindrasvarup", null), prefs.getString("loses", null));

        // Without advancing the clock, the pending finish does not run.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(screen.isFinishing());
        // Advancing the paused looper's clock by the 2000 ms countdown runs the finish, which sets
        // RESULT_OK with an extra named by the bern setting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertTrue(shadowOf(screen).getResultIntent().hasExtra(prefs.getString("bern", "")));

        // Without extras there is no countdown to end: a minute later the screen is still open and
        // no result has been set.
        samvath bare = Robolectric.buildActivity(samvath.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1));
        assertFalse(bare.isFinishing());
        assertNull(shadowOf(bare).getResultIntent());
    }
}
