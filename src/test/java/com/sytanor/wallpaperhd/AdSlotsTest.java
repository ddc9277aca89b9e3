/*
 * Drives the interstitial ad slots end to end under Robolectric. Each test writes comma-separated
 * slot lines into the stored config and relaunches xpress through LaunchTest. It then reads
 * InterstitialManager's per-day show and click counters, its static ad fields, the "loses"
 * preference and the toasts. Two tests instead call AdSlot's parser and
 * InterstitialManager.frequencyAllows directly. Before each test the setup removes the network and
 * clears InterstitialManager's static deferred ad, slot id and context, so nothing loaded in one
 * test leaks into the next.
 */
package com.sytanor.wallpaperhd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.Gallery;

import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class AdSlotsTest {
    /**
     * Tests read expected strings and counters from the same "cruising" preferences the static
     * helpers use, instead of writing those values out.
     */
    final SharedPreferences prefs = prefs();

    static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("cruising", 0);
    }

    @Before
    public void offlineWithSettingsLoaded() {
        Context app = RuntimeEnvironment.getApplication();
        // Clearing the active network info makes the app see no connection for the whole test.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        // launchWith later parses "useful" and "enacted" from the preferences, so a launch must
        // already have run when it is called; this one runs first in every test.
        LaunchTest.launch();
        // These are static fields, so they outlive a test and must be reset here before the next
        // one starts.
        InterstitialManager.deferredAdMobAd = null;
        InterstitialManager.deferredSlotId = null;
        ReflectionHelpers.setStaticField(InterstitialManager.class, "appContext", null);
    }

    /** A slot line: 5 shows and 5 clicks a day, no skipping, every time, below any rotate draw. */
    static String line(String providerKey, long countdown, String unit) {
        // Fields in order: daily shows, countdown millis, daily clicks, skip first, interval,
        // rotate bound, provider, ad unit. For example line("arabic", 3000, "unit-21") gives
        // "5,3000,5,0,1,101,<arabic value>,unit-21", and a missing provider key leaves the
        // provider field empty.
        return "5," + countdown + ",5,0,1,101," + prefs().getString(providerKey, "") + "," + unit;
    }

    /** Stores a config with the given slot lines ("21", line, ...) and launches xpress again. */
    static xpress launchWith(String... slots) throws Exception {
        // The starting point is the config that the previous launch stored as JSON under "useful".
        AppConfig config = new Gson().fromJson(prefs().getString("useful", ""), AppConfig.class);
        // The "enacted" value is put into spring and then also written under "fridays" when the
        // config is saved below.
        config.spring = Long.parseLong(prefs().getString("enacted", ""));
        config.kept = 0;
        config.reveal = 0;
        // Arguments come in pairs of slot suffix and line, so "21" writes the field madhusudan21.
        // An odd count fails on slots[i + 1], and an unknown suffix throws NoSuchFieldException.
        for (int i = 0; i < slots.length; i += 2) {
            AppConfig.class.getField("madhusudan" + slots[i]).set(config, slots[i + 1]);
        }
        // commit writes synchronously, so the relaunch below reads the new config rather than the
        // old one.
        prefs().edit().putString("useful", new Gson().toJson(config)).putLong("fridays", config.spring).commit();
        return LaunchTest.launch();
    }

    static long shows(Activity activity, String idKey) {
        // The counters are keyed by the id string stored under idKey; a missing key looks up the
        // empty id.
        return InterstitialManager.showsToday(activity, prefs().getString(idKey, ""));
    }

    static long clicks(Activity activity, String idKey) {
        return InterstitialManager.clicksToday(activity, prefs().getString(idKey, ""));
    }

    static <T> T managerField(String name) {
        // T is inferred at the call site, so asking for the wrong type fails there with a
        // ClassCastException.
        return ReflectionHelpers.getStaticField(InterstitialManager.class, name);
    }

    /** Runs the countdown screen that an activity started and hands its result back. */
    static void countDown(Activity activity, long millis) {
        // The activity must have just started samvath, and its "versions" extra must equal millis;
        // otherwise the assertions stop the test.
        Intent countdown = shadowOf(activity).getNextStartedActivity();
        assertEquals(samvath.class.getName(), countdown.getComponent().getClassName());
        assertEquals(millis, countdown.getLongExtra("versions", 0));
        samvath screen = Robolectric.buildActivity(samvath.class, countdown).setup().get();
        // Advancing the main looper by exactly the countdown lets the screen's timer run out
        // before its result is taken.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
        // The result is handed back as if samvath had returned it, which runs the activity's own
        // result handling.
        shadowOf(activity).receiveResult(countdown, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
    }

    /** Scrolls the gallery back and forth until its views have been fetched six times more. */
    static void browse(xpress activity) {
        // The positions alternate between the two ends so that every setSelection is a real
        // change. Idling after each move lets the work it posts run before the next one.
        for (int position : new int[]{3, 0, 3, 0, 2}) {
            ((Gallery) activity.findViewById(R.id.enom)).setSelection(position);
            LaunchTest.idle();
        }
    }

    static relaxing openRelaxing(xpress activity) {
        // The gaming click starts relaxing. That intent is used to build and set up the screen,
        // and idling then finishes its launch work, such as loading its slots.
        activity.findViewById(R.id.gaming).performClick();
        relaxing screen = Robolectric.buildActivity(relaxing.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return screen;
    }

    @Test
    public void immediateSlotLoadsCountsAndShowsForEachProvider() throws Exception {
        // The 3000 ms countdown must reach samvath before the ad appears. The single show is
        // counted under both the "sponsors" and the "unofficial" ids.
        xpress activity = launchWith("21", line("arabic", 3000, "unit-21"));
        assertEquals(1, shows(activity, "sponsors"));
        assertEquals(1, shows(activity, "unofficial"));
        assertEquals(prefs.getString("ravindrasvarup", null), prefs.getString("loses", null));
        countDown(activity, 3000);
        // Before the countdown "loses" matches "ravindrasvarup"; after the countdown has run it
        // matches "nuevo".
        assertEquals(prefs.getString("nuevo", null), prefs.getString("loses", null));
        // The immediate AdMob ad is no longer loaded, which the test takes to mean it was shown.
        assertFalse(this.<com.google.android.gms.ads.InterstitialAd>managerField("immediateAdMobAd").isLoaded());

        // Audience Network shows as soon as it loads
        launchWith("21", line("claim", 0, "placement-21"));
        assertFalse(this.<com.facebook.ads.InterstitialAd>managerField("immediateAudienceAd").isAdLoaded());

        // Unity shows once ready; its finish raises the click counters
        activity = launchWith("21", line("hilton", 0, "game#immediate"));
        assertEquals(1, clicks(activity, "sponsors"));
        assertEquals(1, clicks(activity, "unofficial"));

        // relaxing and spine launches load their own immediate slots
        activity = launchWith("21", "", "31", line("arabic", 0, "unit-31"), "41", line("arabic", 0, "unit-41"));
        relaxing screen = openRelaxing(activity);
        assertEquals(1, shows(screen, "theeran"));
        // The kush click starts spine, whose setup loads slot 41 and counts it under "prevailing".
        screen.findViewById(R.id.kush).performClick();
        Robolectric.buildActivity(spine.class, shadowOf(screen).getNextStartedActivity()).setup();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, shows(screen, "prevailing"));
    }

    @Test
    public void deferredSlotPreloadsAndShowsFromTheGalleryAndTheExitButton() throws Exception {
        // Slot 22 is read by xpress and slot 32 by relaxing, and both keep the single static
        // deferred ad.
        xpress activity = launchWith("22", line("arabic", 0, "unit-22"), "32", line("arabic", 0, "unit-32"));
        // The deferred ad is ready straight after launch, before any browsing.
        assertTrue(InterstitialManager.isDeferredReady(activity));
        browse(activity);
        assertEquals(1, shows(activity, "vernon"));
        assertFalse(InterstitialManager.deferredAdMobAd.isLoaded());
        assertEquals(prefs.getString("nuevo", null), prefs.getString("loses", null));

        // a resume preloads it again
        com.google.android.gms.ads.InterstitialAd shown = InterstitialManager.deferredAdMobAd;
        // Going through pause and resume replaces the shown ad with a new, loaded ad object.
        LaunchTest.controller.pause().resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotSame(shown, InterstitialManager.deferredAdMobAd);
        assertTrue(InterstitialManager.deferredAdMobAd.isLoaded());

        relaxing screen = openRelaxing(activity);
        assertTrue(InterstitialManager.isDeferredReady(screen));
        // The parcels click shows the deferred ad and counts it under "admire". Right after the
        // click the screen is not finishing.
        screen.findViewById(R.id.parcels).performClick();
        assertEquals(1, shows(screen, "admire"));
        assertFalse(InterstitialManager.deferredAdMobAd.isLoaded());
        assertFalse(screen.isFinishing());

        // the destroy of xpress releases the ads
        LaunchTest.controller.pause().stop().destroy();
        assertNull(InterstitialManager.deferredAdMobAd);

        // Unity: the finish of the deferred ad counts under the deferred slot
        long before = shows(activity, "vernon");
        // The empty line for slot 32 leaves only the Unity slot 22 in place.
        activity = launchWith("22", line("hilton", 0, "game#deferred"), "32", "");
        browse(activity);
        assertTrue(shows(activity, "vernon") > before);
        // Each Unity finish adds to both counters under "vernon", so the new clicks equal the new
        // shows.
        assertEquals(shows(activity, "vernon") - before, clicks(activity, "vernon"));
    }

    @Test
    public void limitsStopTheSlot() throws Exception {
        // The first field is 1, which allows only one show a day, so the second launch leaves the
        // count at 1.
        String oneShow = "1,0,5,0,1,101," + prefs.getString("arabic", "") + ",unit";
        xpress activity = launchWith("21", oneShow);
        assertEquals(1, shows(activity, "sponsors"));
        launchWith("21", oneShow);
        assertEquals(1, shows(activity, "sponsors"));

        // The third field is 1, which allows one click; one Unity finish uses it up.
        String oneClick = "5,0,1,0,1,101," + prefs.getString("hilton", "") + ",game#limits";
        launchWith("21", oneClick);
        assertEquals(1, clicks(activity, "sponsors"));
        // An AdMob line with that same one-click limit is then expected to leave the show count at
        // 1.
        launchWith("21", "5,0,1,0,1,101," + prefs.getString("arabic", "") + ",unit");
        assertEquals(1, shows(activity, "sponsors"));

        // With "rugs" set to 1, even a line with room for 5 shows is expected to add none.
        prefs.edit().putLong("rugs", 1).commit();
        launchWith("21", line("arabic", 0, "unit"));
        assertEquals(1, shows(activity, "sponsors"));
    }

    @Test
    public void adSlotReadsALineOrFallsBackToNothing() {
        // Spaces are removed inside fields ("1 2" becomes 12, "unit 1" becomes "unit1"). The
        // provider is lowercased, interval 0 is read as 1, and the ninth field is ignored.
        AdSlot slot = new AdSlot(" 1 2, 30,4,2 ,0,9, AdMob ,unit 1,extra");
        assertEquals(12, slot.dailyShows);
        assertEquals(30, slot.countdownMillis);
        assertEquals(4, slot.dailyClicks);
        assertEquals(2, slot.skipFirst);
        assertEquals(1, slot.interval);
        assertEquals(9, slot.rotateBelow);
        assertEquals("admob", slot.provider);
        assertEquals("unit1", slot.adUnit);
        // The lines cover empty input, too few fields, an empty unit, and bad or blank numeric
        // fields. Each falls back to zero numbers and empty strings.
        for (String bad : new String[]{"", "1,2,3,4,5,6,7", "1,2,3,4,5,6,admob,", "x,2,3,4,5,6,admob,u", "1,2,3, ,5,6,admob,u",
                "1,2,3,x,5,6,admob,u", "1,2,3,4,x,6,admob,u", "1,2,3,4,5, ,admob,u", "1,2,3,4,5,x,admob,u"}) {
            AdSlot none = new AdSlot(bad);
            assertEquals(0, none.dailyShows + none.countdownMillis + none.dailyClicks + none.interval + none.rotateBelow);
            assertEquals("", none.provider + none.adUnit);
        }
    }

    @Test
    public void frequencyGatePassesAfterTheSkippedCallsThenEveryNthBelowTheRotateBound() {
        // Any activity serves as the Context; samvath is used because it needs no config.
        Activity activity = Robolectric.buildActivity(samvath.class).setup().get();
        // "rotatex" is 5, which is below the bound of 6, so the gate can pass. With skip 2 and
        // interval 3, calls 1 and 2 fail and then calls 3, 6 and 9 pass.
        prefs.edit().putLong("rotatex", 5).commit();
        StringBuilder passes = new StringBuilder();
        for (int call = 1; call <= 9; call++) {
            passes.append(InterstitialManager.frequencyAllows(activity, "x", 2L, 3L, 6L) ? call : "-");
        }
        assertEquals("--3--6--9", passes.toString());
        // With the bound at 5, equal to "rotatex", the gate fails even with no skipping and
        // interval 1.
        assertFalse(InterstitialManager.frequencyAllows(activity, "x", 0L, 1L, 5L));
    }

    @Test
    public void mistakenSlotsLoadNothingAndToastInDebug() throws Exception {
        // a short line, and a line whose last field is empty
        xpress activity = launchWith("21", "5,0,5", "22", line("arabic", 0, ""));
        assertEquals(0, shows(activity, "sponsors"));
        assertNull(InterstitialManager.deferredSlotId);
        assertNull(InterstitialManager.deferredAdMobAd);

        // The Unity unit has no '#' and "nobody" is not a known provider.
        launchWith("31", line("hilton", 0, "no-separator"), "32", "5,0,5,0,1,101,nobody,unit");
        // With "sutherland" set, opening relaxing is expected to raise two toasts with the
        // "letras" text.
        prefs.edit().putBoolean("sutherland", true).commit();
        relaxing screen = openRelaxing(activity);
        assertNull(InterstitialManager.deferredAdMobAd);
        assertTrue(ShadowToast.showedToast(prefs.getString("letras", "")));
        assertEquals(2, ShadowToast.shownToastCount());

        // Exit asks isDeferredReady, which toasts the unknown provider before showDeferred has ever
        // run
        screen.findViewById(R.id.parcels).performClick();
        assertEquals(3, ShadowToast.shownToastCount());
        assertEquals(prefs.getString("letras", ""), ShadowToast.getTextOfLatestToast());
        // No deferred ad is ready, so the exit click finishes the screen at once.
        assertTrue(screen.isFinishing());
    }
}
