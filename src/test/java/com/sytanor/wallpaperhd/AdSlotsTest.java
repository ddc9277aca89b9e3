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
    final SharedPreferences prefs = prefs();

    static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("cruising", 0);
    }

    @Before
    public void offlineWithSettingsLoaded() {
        Context app = RuntimeEnvironment.getApplication();
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        LaunchTest.launch();
        janet.bouquet = null;
        janet.levin = null;
        ReflectionHelpers.setStaticField(janet.class, "morning", null);
    }

    /** A slot line: 5 shows and 5 clicks a day, no skipping, every time, below any rotate draw. */
    static String line(String providerKey, long countdown, String unit) {
        return "5," + countdown + ",5,0,1,101," + prefs().getString(providerKey, "") + "," + unit;
    }

    /** Stores a config with the given slot lines ("21", line, ...) and launches xpress again. */
    static xpress launchWith(String... slots) throws Exception {
        discharged config = new Gson().fromJson(prefs().getString("useful", ""), discharged.class);
        config.spring = Long.parseLong(prefs().getString("enacted", ""));
        config.kept = 0;
        config.reveal = 0;
        for (int i = 0; i < slots.length; i += 2) {
            discharged.class.getField("madhusudan" + slots[i]).set(config, slots[i + 1]);
        }
        prefs().edit().putString("useful", new Gson().toJson(config)).putLong("fridays", config.spring).commit();
        return LaunchTest.launch();
    }

    static long shows(Activity activity, String idKey) {
        return janet.sediments(activity, prefs().getString(idKey, ""));
    }

    static long clicks(Activity activity, String idKey) {
        return janet.homosexual(activity, prefs().getString(idKey, ""));
    }

    static <T> T janetField(String name) {
        return ReflectionHelpers.getStaticField(janet.class, name);
    }

    /** Runs the countdown screen that an activity started and hands its result back. */
    static void countDown(Activity activity, long millis) {
        Intent countdown = shadowOf(activity).getNextStartedActivity();
        assertEquals(samvath.class.getName(), countdown.getComponent().getClassName());
        assertEquals(millis, countdown.getLongExtra("versions", 0));
        samvath screen = Robolectric.buildActivity(samvath.class, countdown).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
        shadowOf(activity).receiveResult(countdown, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
    }

    /** Scrolls the gallery back and forth until its views have been fetched six times more. */
    static void browse(xpress activity) {
        for (int position : new int[]{3, 0, 3, 0, 2}) {
            ((Gallery) activity.findViewById(R.id.enom)).setSelection(position);
            LaunchTest.idle();
        }
    }

    static relaxing openRelaxing(xpress activity) {
        activity.findViewById(R.id.gaming).performClick();
        relaxing screen = Robolectric.buildActivity(relaxing.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return screen;
    }

    @Test
    public void immediateSlotLoadsCountsAndShowsForEachProvider() throws Exception {
        xpress activity = launchWith("21", line("arabic", 3000, "unit-21"));
        assertEquals(1, shows(activity, "sponsors"));
        assertEquals(1, shows(activity, "unofficial"));
        assertEquals(prefs.getString("ravindrasvarup", null), prefs.getString("loses", null));
        countDown(activity, 3000);
        assertEquals(prefs.getString("nuevo", null), prefs.getString("loses", null));
        assertFalse(this.<com.google.android.gms.ads.InterstitialAd>janetField("tulsa").isLoaded());

        // Audience Network shows as soon as it loads
        launchWith("21", line("claim", 0, "placement-21"));
        assertFalse(this.<com.facebook.ads.InterstitialAd>janetField("arid").isAdLoaded());

        // Unity shows once ready; its finish raises the click counters
        activity = launchWith("21", line("hilton", 0, "game#immediate"));
        assertEquals(1, clicks(activity, "sponsors"));
        assertEquals(1, clicks(activity, "unofficial"));

        // relaxing and spine launches load their own immediate slots
        activity = launchWith("21", "", "31", line("arabic", 0, "unit-31"), "41", line("arabic", 0, "unit-41"));
        relaxing screen = openRelaxing(activity);
        assertEquals(1, shows(screen, "theeran"));
        screen.findViewById(R.id.kush).performClick();
        Robolectric.buildActivity(spine.class, shadowOf(screen).getNextStartedActivity()).setup();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, shows(screen, "prevailing"));
    }

    @Test
    public void deferredSlotPreloadsAndShowsFromTheGalleryAndTheExitButton() throws Exception {
        xpress activity = launchWith("22", line("arabic", 0, "unit-22"), "32", line("arabic", 0, "unit-32"));
        assertTrue(janet.ultima(activity));
        browse(activity);
        assertEquals(1, shows(activity, "vernon"));
        assertFalse(janet.bouquet.isLoaded());
        assertEquals(prefs.getString("nuevo", null), prefs.getString("loses", null));

        // a resume preloads it again
        com.google.android.gms.ads.InterstitialAd shown = janet.bouquet;
        LaunchTest.controller.pause().resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotSame(shown, janet.bouquet);
        assertTrue(janet.bouquet.isLoaded());

        relaxing screen = openRelaxing(activity);
        assertTrue(janet.ultima(screen));
        screen.findViewById(R.id.parcels).performClick();
        assertEquals(1, shows(screen, "admire"));
        assertFalse(janet.bouquet.isLoaded());
        assertFalse(screen.isFinishing());

        // the destroy of xpress releases the ads
        LaunchTest.controller.pause().stop().destroy();
        assertNull(janet.bouquet);

        // Unity: the finish of the deferred ad counts under the deferred slot
        long before = shows(activity, "vernon");
        activity = launchWith("22", line("hilton", 0, "game#deferred"), "32", "");
        browse(activity);
        assertTrue(shows(activity, "vernon") > before);
        assertEquals(shows(activity, "vernon") - before, clicks(activity, "vernon"));
    }

    @Test
    public void limitsStopTheSlot() throws Exception {
        String oneShow = "1,0,5,0,1,101," + prefs.getString("arabic", "") + ",unit";
        xpress activity = launchWith("21", oneShow);
        assertEquals(1, shows(activity, "sponsors"));
        launchWith("21", oneShow);
        assertEquals(1, shows(activity, "sponsors"));

        String oneClick = "5,0,1,0,1,101," + prefs.getString("hilton", "") + ",game#limits";
        launchWith("21", oneClick);
        assertEquals(1, clicks(activity, "sponsors"));
        launchWith("21", "5,0,1,0,1,101," + prefs.getString("arabic", "") + ",unit");
        assertEquals(1, shows(activity, "sponsors"));

        prefs.edit().putLong("rugs", 1).commit();
        launchWith("21", line("arabic", 0, "unit"));
        assertEquals(1, shows(activity, "sponsors"));
    }

    @Test
    public void heatherReadsASlotLineOrFallsBackToNothing() {
        heather slot = new heather(" 1 2, 30,4,2 ,0,9, AdMob ,unit 1,extra");
        assertEquals(12, slot.hanoi);
        assertEquals(30, slot.profitable);
        assertEquals(4, slot.referring);
        assertEquals(2, slot.jagadishwara);
        assertEquals(1, slot.appliance);
        assertEquals(9, slot.mandir);
        assertEquals("admob", slot.aligned);
        assertEquals("unit1", slot.shemale);
        for (String bad : new String[]{"", "1,2,3,4,5,6,7", "1,2,3,4,5,6,admob,", "x,2,3,4,5,6,admob,u", "1,2,3, ,5,6,admob,u",
                "1,2,3,x,5,6,admob,u", "1,2,3,4,x,6,admob,u", "1,2,3,4,5, ,admob,u", "1,2,3,4,5,x,admob,u"}) {
            heather none = new heather(bad);
            assertEquals(0, none.hanoi + none.profitable + none.referring + none.appliance + none.mandir);
            assertEquals("", none.aligned + none.shemale);
        }
    }

    @Test
    public void stagedPassesAfterTheSkippedCallsThenEveryNthBelowTheRotateBound() {
        Activity activity = Robolectric.buildActivity(samvath.class).setup().get();
        prefs.edit().putLong("rotatex", 5).commit();
        StringBuilder passes = new StringBuilder();
        for (int call = 1; call <= 9; call++) {
            passes.append(janet.staged(activity, "x", 2L, 3L, 6L) ? call : "-");
        }
        assertEquals("--3--6--9", passes.toString());
        assertFalse(janet.staged(activity, "x", 0L, 1L, 5L));
    }

    @Test
    public void mistakenSlotsLoadNothingAndToastInDebug() throws Exception {
        // a short line, and a line whose last field is empty
        xpress activity = launchWith("21", "5,0,5", "22", line("arabic", 0, ""));
        assertEquals(0, shows(activity, "sponsors"));
        assertNull(janet.levin);
        assertNull(janet.bouquet);

        launchWith("31", line("hilton", 0, "no-separator"), "32", "5,0,5,0,1,101,nobody,unit");
        prefs.edit().putBoolean("sutherland", true).commit();
        relaxing screen = openRelaxing(activity);
        assertNull(janet.bouquet);
        assertTrue(ShadowToast.showedToast(prefs.getString("letras", "")));
        assertEquals(2, ShadowToast.shownToastCount());

        // Exit asks ultima, which toasts the unknown provider before warn has ever run
        screen.findViewById(R.id.parcels).performClick();
        assertEquals(3, ShadowToast.shownToastCount());
        assertEquals(prefs.getString("letras", ""), ShadowToast.getTextOfLatestToast());
        assertTrue(screen.isFinishing());
    }
}
