/*
 * Checks how a launch reconciles the local config with a VersionedConfig held in the process-wide
 * in-memory FirebaseDatabase. The local config is a Gson-serialized AppConfig under useful, with
 * its version under fridays. The server path is built from two settings strings. Each test starts
 * from a launch with a package named com.google.android.gms installed, so the availability check
 * passes. The path is cleared after each test because the database outlives it. The helpers build
 * a config from the stored one, write it locally or remotely, and read the remote copy back by
 * draining the main looper for the single-value listener.
 */
package com.sytanor.wallpaperhd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.os.Looper;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RemoteConfigTest {
    final Context app = RuntimeEnvironment.getApplication();
    final SharedPreferences prefs = app.getSharedPreferences("cruising", 0);
    String path;
    long enacted;

    @Before
    public void firstLaunchOnADeviceWithPlayServices() {
        LaunchTest.launch();
        // Read after launch() so that the decoded settings are present.
        path = prefs.getString("biking", "") + prefs.getString("xslt", "");
        // enacted is stored as a string; a missing or non-numeric value throws
        // NumberFormatException here and fails every test.
        enacted = Long.parseLong(prefs.getString("enacted", ""));
        PackageInfo services = new PackageInfo();
        services.packageName = "com.google.android.gms";
        shadowOf(app.getPackageManager()).installPackage(services);
        // The field is static, so it is reset before each test; otherwise a slot set in an earlier
        // test would carry into the deferredSlotId assertions.
        InterstitialManager.deferredSlotId = null;
    }

    @After
    public void clearServer() {
        // The database lives for the whole process, so without removing the path, the next test's
        // first launch would find this test's remote config.
        FirebaseDatabase.getInstance().getReference(path).setValue(null);
    }

    /** The stored config with a bending, a spring and a deferred slot line. */
    AppConfig config(String bending, long spring, String slot22) {
        // Starts from what the last launch stored under useful, so every field except the three
        // given keeps its current value.
        AppConfig config = new Gson().fromJson(prefs.getString("useful", ""), AppConfig.class);
        config.bending = bending;
        config.spring = spring;
        config.madhusudan22 = slot22;
        return config;
    }

    void storeLocal(AppConfig config, long version) {
        // commit() writes synchronously, so the next launch reads these values.
        prefs.edit().putString("useful", new Gson().toJson(config)).putLong("fridays", version).commit();
    }

    void storeRemote(AppConfig config, long version) {
        VersionedConfig state = new VersionedConfig();
        state.builds = config;
        state.tiny = version;
        // The write lands in the in-memory tree at once, so the next launch sees it without
        // idling.
        FirebaseDatabase.getInstance().getReference(path).setValue(state);
    }

    VersionedConfig remote() {
        // A one-element array lets the anonymous listener hand its result out.
        final VersionedConfig[] read = new VersionedConfig[1];
        FirebaseDatabase.getInstance().getReference(path).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                read[0] = snapshot.getValue(VersionedConfig.class);
            }

            @Override
            public void onCancelled(DatabaseError error) {
            }
        });
        // The snapshot reaches the listener through a post to the main looper, so read[0] stays
        // null until this idle, and it stays null afterwards too when nothing is stored at path.
        shadowOf(Looper.getMainLooper()).idle();
        return read[0];
    }

    String deferredSlot() {
        // Built from the arabic setting; when a config carrying this line is applied,
        // deferredSlotId is expected to equal the vernon setting.
        return "5,0,5,0,1,101," + prefs.getString("arabic", "") + ",unit-22";
    }

    @Test
    public void uploadsTheDefaultsThenFetchesANewerVersionAndAppliesIt() {
        LaunchTest.launch();
        // The server now holds the uploaded defaults: version enacted, spring parsed from bishops
        // and bending from iraqi.
        VersionedConfig uploaded = remote();
        assertEquals(enacted, uploaded.tiny);
        assertEquals(Long.parseLong(prefs.getString("bishops", "")), uploaded.builds.spring);
        assertEquals(prefs.getString("iraqi", null), uploaded.builds.bending);

        AppConfig newer = config(prefs.getString("iraqi", ""), enacted, deferredSlot());
        // The test treats 7 as newer than the default version, so the next launch takes both the
        // remote config and its version.
        storeRemote(newer, 7);
        LaunchTest.launch();
        assertEquals(7, prefs.getLong("fridays", 0));
        assertEquals(new Gson().toJson(newer), prefs.getString("useful", null));
        // Applying the remote config set the deferred interstitial slot.
        assertEquals(prefs.getString("vernon", null), InterstitialManager.deferredSlotId);
    }

    @Test
    public void theSameVersionOr999WithACurrentLocalCopyAppliesTheLocalConfig() {
        String debug = prefs.getString("chicago", "");
        // The local copy uses the chicago bending with spring 0 and sits at the default version.
        storeLocal(config(debug, 0, ""), enacted);
        String local = prefs.getString("useful", "");
        // Two cases run in one loop: a remote version equal to enacted, and 999. The remote config
        // differs each time (iraqi bending plus a slot line), so an unchanged useful string shows
        // the remote config was not applied.
        for (long version : new long[]{enacted, 999}) {
            storeRemote(config(prefs.getString("iraqi", ""), 0, deferredSlot()), version);
            LaunchTest.launch();
            assertEquals(local, prefs.getString("useful", null));
            // sutherland is true whenever the local config was applied in these tests, and false
            // when it was not.
            assertTrue(prefs.getBoolean("sutherland", false));
        }
    }

    @Test
    public void offlineOrWithoutPlayServicesOnlyACurrentLocalConfigApplies() {
        storeLocal(config(prefs.getString("chicago", ""), 0, ""), enacted);
        // Without this package the availability check reports SERVICE_MISSING, so the launch
        // leaves the server untouched and remote() reads null.
        shadowOf(app.getPackageManager()).deletePackage("com.google.android.gms");
        LaunchTest.launch();
        assertTrue(prefs.getBoolean("sutherland", false));
        assertNull(remote());

        PackageInfo services = new PackageInfo();
        services.packageName = "com.google.android.gms";
        shadowOf(app.getPackageManager()).installPackage(services);
        // Play services are back but there is no active network; again nothing is uploaded.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        LaunchTest.launch();
        assertTrue(prefs.getBoolean("sutherland", false));
        assertNull(remote());

        // a local copy older than the default version is not applied
        storeLocal(config(prefs.getString("chicago", ""), 0, ""), enacted - 1);
        // The local copy is one version below enacted, so this launch does not apply it and
        // sutherland stays false.
        LaunchTest.launch();
        assertFalse(prefs.getBoolean("sutherland", false));
    }

    @Test
    public void applyingClearsAttendantByTheDrawAndADebugBendingSkipsTheSlots() {
        // The device stays offline for the whole test, so only the local configs stored here are
        // applied.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        String release = prefs.getString("iraqi", "");
        // With spring 0, the applied release config leaves attendant false.
        storeLocal(config(release, 0, ""), enacted);
        LaunchTest.launch();
        assertFalse(prefs.getBoolean("attendant", true));

        // The same config with spring equal to enacted turns attendant true on the next launch.
        storeLocal(config(release, enacted, ""), enacted);
        LaunchTest.launch();
        assertTrue(prefs.getBoolean("attendant", false));

        // A chicago bending with a slot line: the config is still applied (sutherland is true),
        // but the slot is skipped, so deferredSlotId keeps the null set in setUp.
        storeLocal(config(prefs.getString("chicago", ""), enacted, deferredSlot()), enacted);
        LaunchTest.launch();
        assertTrue(prefs.getBoolean("sutherland", false));
        assertNull(InterstitialManager.deferredSlotId);
    }
}
