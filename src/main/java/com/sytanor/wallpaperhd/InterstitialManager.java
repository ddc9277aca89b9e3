package com.sytanor.wallpaperhd;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;
import android.widget.Toast;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;

import java.sql.Date;

/**
 * Static interstitial state shared by every caller. The provider is picked by comparing provider
 * with the stored names adMobName, audienceNetworkName and unityName. There are two slots:
 * loadImmediate loads an ad and shows it as soon as it loads (showingImmediate true), while
 * loadDeferred preloads one that showDeferred shows later (showingImmediate false).
 */
public class InterstitialManager {
    public static String immediateSlotId;
    public static String lastSlotId;
    public static String immediateGameId = "";
    public static String immediatePlacementId = "";
    public static String deferredGameId = "";
    public static String deferredPlacementId = "";
    public static String shownSlotId;
    private static boolean showingImmediate;
    private static com.google.android.gms.ads.InterstitialAd immediateAdMobAd;
    public static com.google.android.gms.ads.InterstitialAd deferredAdMobAd;
    private static int countdownRequestCode;
    private static String audienceNetworkName;
    private static String defaultNumber;
    private static Context appContext;
    private static Activity loadingActivity;
    private static Activity showingActivity;
    public static String deferredSlotId;
    private static Context loadingContext;
    private static String adMobName;
    private static SharedPreferences prefs;
    private static String unityName;
    private static int loadAttempts;
    private static String provider;
    private static String dateSeparator;
    private static String errorSuffix;
    private static String emptyString;
    private static InterstitialAd deferredAudienceAd;
    private static InterstitialAd immediateAudienceAd;
    private static AdRequest adRequest;


    /**
     * Stored lowercased and later matched with equals, so the provider names kept in preferences
     * must be lowercase to match. Until this is called, provider is null, and the equals calls
     * below throw into their catch blocks.
     */
    public static void setProvider(String providerName) {
        provider = providerName.toLowerCase();
    }


    /**
     * Runs its body only once, while audienceNetworkName is still null. Afterwards
     * audienceNetworkName holds a string, because getString with a non-null default never gives
     * null here.
     */
    public static void initialize(Activity context) {
        if (audienceNetworkName == null) {
            prefs = context.getSharedPreferences("cruising", Context.MODE_PRIVATE);
            loadAttempts = 0;
            emptyString = "";
            errorSuffix = prefs.getString("irumporai", emptyString);
            defaultNumber = prefs.getString("customise", emptyString);
            audienceNetworkName = prefs.getString("claim", emptyString);
            adMobName = prefs.getString("arabic", emptyString);
            unityName = prefs.getString("hilton", emptyString);
            // "fragrance", or "customise" when it is missing, must hold an integer string;
            // parseInt throws otherwise, and nothing here catches it.
            countdownRequestCode = Integer.parseInt(prefs.getString("fragrance", defaultNumber));
            // dateSeparator and emptyString are set only here. The date keys below call replace
            // with them, so initialize has to run before any key is built.
            dateSeparator = "-";
        }
    }

    public static long showsToday(Activity activity, String slotId) {
        // java.sql.Date prints yyyy-mm-dd, and with the dashes removed the key becomes "really"
        // plus eight digits plus the id, so each local day gets its own counter. This one is
        // raised by showDeferred and showImmediate.
        String counterKey = "really" + new Date(System.currentTimeMillis()).toString().replace(dateSeparator, emptyString) + slotId;
        prefs = activity.getSharedPreferences("cruising", Context.MODE_PRIVATE);
        return prefs.getLong(counterKey, 0);

    }

    public static long clicksToday(Activity activity, String slotId) {
        // Same per-day key with the "include" prefix. That counter is raised on clicks, on leaving
        // the app, and when a Unity ad finishes as COMPLETED or ERROR.
        String counterKey = "include" + new Date(System.currentTimeMillis()).toString().replace(dateSeparator, emptyString) + slotId;
        prefs = activity.getSharedPreferences("cruising", Context.MODE_PRIVATE);
        return prefs.getLong(counterKey, 0);

    }

    /**
     * Frequency gate. It raises the lifetime counter "rafael"+slotId on every call, even when the
     * answer is false. It returns true only after the count passes skipFirst, then on every
     * interval-th call, and only while "rotate"+slotId is below rotateBelow. Example: with
     * skipFirst 2 and interval 3, calls 3, 6 and 9 pass. interval must be non-zero, and all three
     * Longs non-null.
     */
    public static Boolean frequencyAllows(Activity activity, String slotId, Long skipFirst, Long interval, Long rotateBelow) {
        Boolean passes;

        SharedPreferences.Editor editor;

        Long sinceSkipped;
        Long calls;


        prefs = activity.getSharedPreferences("cruising", Context.MODE_PRIVATE);
        editor = prefs.edit();
        Long rotateDraw;
        String callsKey = "rafael" + slotId;
        calls = prefs.getLong(callsKey, 0) + 1;
        editor.putLong(callsKey, calls);
        editor.apply();

        // apply() updates the in-memory map at once, so this fresh lookup already sees the count
        // written above.
        prefs = activity.getSharedPreferences("cruising", Context.MODE_PRIVATE);
        rotateDraw = prefs.getLong("rotate" + slotId, 0);

        sinceSkipped = calls - skipFirst - 1;


        if (calls > skipFirst) {

            if (sinceSkipped % interval == 0) {
                if (rotateDraw < rotateBelow) {
                    passes = true;
                } else {
                    passes = false;
                }
            } else {
                passes = false;
            }

        } else {
            passes = false;
        }


        return passes;

    }


    /**
     * Loads an interstitial for the immediate slot. adUnit is the ad unit id, or
     * "gameId#placementId" for Unity. countdownMillis is handed on to showImmediate, and slotId
     * becomes the id counted on clicks.
     */
    public static void loadImmediate(String adUnit, Activity activity, Long countdownMillis, String slotId) {


        prefs = activity.getSharedPreferences("cruising", Context.MODE_PRIVATE);
        try {
            loadingActivity = activity;
            loadingContext = activity;
            immediateSlotId = slotId;
            lastSlotId = slotId;


            // Counts load attempts; isDeferredReady reports nothing ready while this is still 0.
            loadAttempts++;
            if (provider.equals(adMobName)) {

                immediateAdMobAd = new com.google.android.gms.ads.InterstitialAd(activity);
                immediateAdMobAd.setAdUnitId(adUnit);


                adRequest = new AdRequest.Builder().build();
                immediateAdMobAd.setAdListener(new AdListener() {
                    @Override
                    public void onAdLoaded() {
                        if (immediateAdMobAd != null) {
                            // Shows through showImmediate on the activity saved most recently in
                            // loadingActivity, which may differ from this call's if another call
                            // came in first.
                            showImmediate(loadingActivity, countdownMillis, slotId);
                        }
                    }

                    @Override
                    public void onAdFailedToLoad(int errorCode) {
                        System.out.println(String.valueOf(errorCode) + errorSuffix);

                        // "sutherland" switches on the toasts. The Unity branches also pass it to
                        // UnityAds.initialize as the test-mode flag.
                        if (prefs.getBoolean("sutherland", false)) {


                            Toast.makeText(loadingContext, String.valueOf(errorCode) + errorSuffix, Toast.LENGTH_LONG).show();

                        }
                    }

                    @Override
                    public void onAdOpened() {

                    }

                    @Override
                    public void onAdClosed() {

                    }

                    @Override
                    public void onAdLeftApplication() {


                        SharedPreferences.Editor editor = prefs.edit();


                        String date;
                        String counterKey;

                        date = new Date(System.currentTimeMillis()).toString().replace(dateSeparator, emptyString);
                        counterKey = "include" + date + immediateSlotId;
                        // Each event raises two per-day counters: one under this call's id and one
                        // under the id stored at "unofficial".
                        editor.putLong(counterKey, prefs.getLong(counterKey, 0L) + 1);
                        counterKey = "include" + date + prefs.getString("unofficial", emptyString);
                        editor.putLong(counterKey, prefs.getLong(counterKey, 0L) + 1);
                        editor.apply();
                        prefs = loadingActivity.getSharedPreferences("cruising", Context.MODE_PRIVATE);
                    }

                });
                immediateAdMobAd.loadAd(adRequest);
            } else if (provider.equals(audienceNetworkName)) {
                immediateAudienceAd = new InterstitialAd(activity, adUnit);
                immediateAudienceAd.setAdListener(new InterstitialAdListener() {
                    @Override
                    public void onInterstitialDisplayed(Ad ad) {

                    }

                    @Override
                    public void onInterstitialDismissed(Ad ad) {

                    }

                    @Override
                    public void onError(Ad ad, AdError e) {

                        System.out.println(e.getErrorMessage());

                        if (prefs.getBoolean("sutherland", false)) {

                            Toast.makeText(loadingContext, e.getErrorMessage(), Toast.LENGTH_LONG).show();

                        }
                    }

                    @Override
                    public void onAdLoaded(Ad ad) {
                        if (immediateAudienceAd != null) {
                            // The Audience Network ad shows directly here without going through
                            // showImmediate, so no "really" count is kept and no samvath step runs.
                            immediateAudienceAd.show();
                        }
                    }

                    @Override
                    public void onAdClicked(Ad ad) {


                        SharedPreferences.Editor editor = prefs.edit();


                        String date;
                        String counterKey;

                        date = new Date(System.currentTimeMillis()).toString().replace(dateSeparator, emptyString);
                        counterKey = "include" + date + immediateSlotId;
                        editor.putLong(counterKey, prefs.getLong(counterKey, 0L) + 1);
                        counterKey = "include" + date + prefs.getString("unofficial", emptyString);
                        editor.putLong(counterKey, prefs.getLong(counterKey, 0L) + 1);
                        editor.apply();
                        prefs = loadingActivity.getSharedPreferences("cruising", Context.MODE_PRIVATE);

                    }

                    @Override
                    public void onLoggingImpression(Ad ad) {

                    }
                });
                immediateAudienceAd.loadAd();
            } else if (provider.equals(unityName)) {

                String[] unityIds = adUnit.split("#");
                immediateGameId = "";
                immediatePlacementId = "";
                // Anything other than exactly two parts loads nothing and only toasts "letras".
                // Since trailing empty parts are dropped, "game#" counts as one part.
                if (unityIds.length == 2) {
                    immediateGameId = unityIds[0];
                    immediatePlacementId = unityIds[1];

                    // If the placement is already ready, no initialize runs and nothing is shown
                    // from here.
                    if (!UnityAds.isReady(immediatePlacementId)) {

                        UnityAds.initialize(loadingActivity, immediateGameId, new IUnityAdsListener() {
                            @Override
                            public void onUnityAdsReady(String placementId) {

                                // Ready events for other placements are ignored.
                                // immediatePlacementId is static, so a later call can change which
                                // placement this waits for.
                                if (placementId.equals(immediatePlacementId)) {
                                    UnityAds.show(loadingActivity, immediatePlacementId);

                                }
                            }

                            @Override
                            public void onUnityAdsStart(String placementId) {

                            }

                            @Override
                            public void onUnityAdsFinish(String placementId, UnityAds.FinishState result) {
                                // COMPLETED and ERROR both count into the "include" key; SKIPPED
                                // counts nothing.
                                if (result == UnityAds.FinishState.COMPLETED) {


                                    SharedPreferences.Editor editor = prefs.edit();


                                    String date;
                                    String counterKey;

                                    date = new Date(System.currentTimeMillis()).toString().replace(dateSeparator, emptyString);
                                    counterKey = "include" + date + immediateSlotId;
                                    editor.putLong(counterKey, prefs.getLong(counterKey, 0L) + 1);
                                    counterKey = "include" + date + prefs.getString("unofficial", emptyString);
                                    editor.putLong(counterKey, prefs.getLong(counterKey, 0L) + 1);
                                    editor.apply();
                                    prefs = loadingActivity.getSharedPreferences("cruising", Context.MODE_PRIVATE);


                                } else if (result == UnityAds.FinishState.SKIPPED) {


                                } else if (result == UnityAds.FinishState.ERROR) {


                                    SharedPreferences.Editor editor = prefs.edit();


                                    String date;
                                    String counterKey;

                                    date = new Date(System.currentTimeMillis()).toString().replace(dateSeparator, emptyString);
                                    counterKey = "include" + date + immediateSlotId;
                                    editor.putLong(counterKey, prefs.getLong(counterKey, 0L) + 1);
                                    counterKey = "include" + date + prefs.getString("unofficial", emptyString);
                                    editor.putLong(counterKey, prefs.getLong(counterKey, 0L) + 1);
                                    editor.apply();
                                    prefs = loadingActivity.getSharedPreferences("cruising", Context.MODE_PRIVATE);

                                }
                            }

                            @Override
                            public void onUnityAdsError(UnityAds.UnityAdsError error, String message) {


                                System.out.println(message);

                                if (prefs.getBoolean("sutherland", false)) {

                                    Toast.makeText(loadingContext, message, Toast.LENGTH_LONG).show();

                                }
                            }

                        }, prefs.getBoolean("sutherland", false));

                    }

                } else {

                    if (prefs.getBoolean("sutherland", false)) {

                        Toast.makeText(loadingContext, prefs.getString("letras", emptyString), Toast.LENGTH_LONG).show();

                    }

                }


            }
        } catch (Exception e) {

            System.out.println(e.getMessage());

            if (prefs.getBoolean("sutherland", false)) {

                Toast.makeText(loadingContext, e.getMessage(), Toast.LENGTH_LONG).show();

            }

        }
    }

    /**
     * Preloads the deferred slot without showing it; showDeferred shows it later once
     * isDeferredReady reports it ready. slotId is kept in deferredSlotId and lastSlotId.
     */
    public static void loadDeferred(String adUnit, Activity activity, String slotId) {

        prefs = activity.getSharedPreferences("cruising", Context.MODE_PRIVATE);
        try {
            loadingActivity = activity;
            loadingContext = activity;
            deferredSlotId = slotId;
            lastSlotId = slotId;


            loadAttempts++;
            if (provider.equals(adMobName)) {

                deferredAdMobAd = new com.google.android.gms.ads.InterstitialAd(activity);
                deferredAdMobAd.setAdUnitId(adUnit);
                adRequest = new AdRequest.Builder().build();
                deferredAdMobAd.setAdListener(new AdListener() {

                    // Nothing happens on load here; readiness is polled through isDeferredReady.
                    @Override
                    public void onAdLoaded() {
                    }

                    @Override
                    public void onAdFailedToLoad(int errorCode) {


                        Log.e("grows", String.valueOf(errorCode) + errorSuffix);

                        if (prefs.getBoolean("sutherland", false)) {


                            Toast.makeText(loadingContext, String.valueOf(errorCode) + errorSuffix, Toast.LENGTH_LONG).show();

                        }
                    }

                    @Override
                    public void onAdOpened() {
                    }

                    @Override
                    public void onAdClosed() {
                    }

                    @Override
                    public void onAdLeftApplication() {


                        SharedPreferences.Editor editor = prefs.edit();


                        String date;
                        String counterKey;

                        date = new Date(System.currentTimeMillis()).toString().replace(dateSeparator, emptyString);
                        counterKey = "include" + date + deferredSlotId;
                        editor.putLong(counterKey, prefs.getLong(counterKey, 0L) + 1);
                        counterKey = "include" + date + prefs.getString("unofficial", emptyString);
                        editor.putLong(counterKey, prefs.getLong(counterKey, 0L) + 1);
                        editor.apply();
                        prefs = loadingActivity.getSharedPreferences("cruising", Context.MODE_PRIVATE);
                    }

                });
                deferredAdMobAd.loadAd(adRequest);
            } else if (provider.equals(audienceNetworkName)) {
                deferredAudienceAd = new InterstitialAd(activity, adUnit);
                deferredAudienceAd.setAdListener(new InterstitialAdListener() {
                    @Override
                    public void onInterstitialDisplayed(Ad ad) {

                    }

                    @Override
                    public void onInterstitialDismissed(Ad ad) {

                    }

                    @Override
                    public void onError(Ad ad, AdError e) {
                        Log.e("grows", e.getErrorMessage() + errorSuffix);
                        if (prefs.getBoolean("sutherland", false)) {

                            Toast.makeText(loadingContext, e.getErrorMessage(), Toast.LENGTH_LONG).show();

                        }
                    }

                    @Override
                    public void onAdLoaded(Ad ad) {


                    }

                    @Override
                    public void onAdClicked(Ad ad) {


                        SharedPreferences.Editor editor = prefs.edit();


                        String date;
                        String counterKey;

                        date = new Date(System.currentTimeMillis()).toString().replace(dateSeparator, emptyString);
                        counterKey = "include" + date + deferredSlotId;
                        editor.putLong(counterKey, prefs.getLong(counterKey, 0L) + 1);
                        counterKey = "include" + date + prefs.getString("unofficial", emptyString);
                        editor.putLong(counterKey, prefs.getLong(counterKey, 0L) + 1);
                        editor.apply();
                        prefs = loadingActivity.getSharedPreferences("cruising", Context.MODE_PRIVATE);
                    }

                    @Override
                    public void onLoggingImpression(Ad ad) {

                    }
                });

                deferredAudienceAd.loadAd();
            } else if (provider.equals(unityName)) {
                String[] unityIds = adUnit.split("#");
                deferredGameId = "";
                deferredPlacementId = "";
                if (unityIds.length == 2) {
                    deferredGameId = unityIds[0];
                    deferredPlacementId = unityIds[1];

                    // Initialize runs only when the deferred placement is not ready yet; its ready
                    // callback shows nothing.
                    if (!UnityAds.isReady(deferredPlacementId)) {

                        UnityAds.initialize(loadingActivity, deferredGameId, new IUnityAdsListener() {

                            @Override
                            public void onUnityAdsReady(String placementId) {


                            }

                            @Override
                            public void onUnityAdsStart(String s) {

                            }

                            @Override
                            public void onUnityAdsFinish(String placementId, UnityAds.FinishState result) {
                                if (result == UnityAds.FinishState.COMPLETED) {


                                    SharedPreferences.Editor editor = prefs.edit();


                                    String date;
                                    String counterKey;

                                    date = new Date(System.currentTimeMillis()).toString().replace(dateSeparator, emptyString);
                                    counterKey = "include" + date + deferredSlotId;
                                    editor.putLong(counterKey, prefs.getLong(counterKey, 0L) + 1);
                                    counterKey = "include" + date + prefs.getString("unofficial", emptyString);
                                    editor.putLong(counterKey, prefs.getLong(counterKey, 0L) + 1);
                                    editor.apply();
                                    prefs = loadingActivity.getSharedPreferences("cruising", Context.MODE_PRIVATE);


                                } else if (result == UnityAds.FinishState.SKIPPED) {


                                } else if (result == UnityAds.FinishState.ERROR) {


                                    SharedPreferences.Editor editor = prefs.edit();


                                    String date;
                                    String counterKey;

                                    date = new Date(System.currentTimeMillis()).toString().replace(dateSeparator, emptyString);
                                    counterKey = "include" + date + deferredSlotId;
                                    editor.putLong(counterKey, prefs.getLong(counterKey, 0L) + 1);
                                    counterKey = "include" + date + prefs.getString("unofficial", emptyString);
                                    editor.putLong(counterKey, prefs.getLong(counterKey, 0L) + 1);
                                    editor.apply();
                                    prefs = loadingActivity.getSharedPreferences("cruising", Context.MODE_PRIVATE);

                                }
                            }

                            @Override
                            public void onUnityAdsError(UnityAds.UnityAdsError error, String message) {


                                System.out.println(message);
                                if (prefs.getBoolean("sutherland", false)) {

                                    Toast.makeText(loadingContext, message, Toast.LENGTH_LONG).show();

                                }
                            }

                        }, prefs.getBoolean("sutherland", false));

                    }

                }


            } else {

                // Only an unmatched provider name reaches this branch; a malformed Unity id in
                // this method shows no toast.
                if (prefs.getBoolean("sutherland", false)) {

                    Toast.makeText(loadingContext, loadingContext.getSharedPreferences("cruising", Context.MODE_PRIVATE).getString("letras", emptyString), Toast.LENGTH_LONG).show();

                }

            }
        } catch (Exception e) {

            System.out.println(e.getMessage());


            Log.e("grows", e.getMessage() + errorSuffix);
            if (prefs.getBoolean("sutherland", false)) {

                Toast.makeText(loadingContext, e.getMessage(), Toast.LENGTH_LONG).show();

            }

        }
    }

    /**
     * Tells whether the deferred ad can be shown on this activity. It is false with no saved
     * activity, with a different activity class, before any load attempt, or on any exception.
     */
    public static boolean isDeferredReady(Activity activity) {


        if (loadingActivity == null) {
            return false;
        }
        if (activity == null) {
            return false;
        }
        prefs = activity.getSharedPreferences("cruising", Context.MODE_PRIVATE);
        appContext = activity.getApplicationContext();



        if (!(loadingActivity.getLocalClassName()).equals(activity.getLocalClassName())) {
            return false;
        }
        try {

            if (loadAttempts == 0) {
                return false;
            }
            if (provider.equals(adMobName)) {
                if (deferredAdMobAd == null) {
                    return false;
                }
                return deferredAdMobAd.isLoaded();
            } else if (provider.equals(audienceNetworkName)) {
                if (deferredAudienceAd == null) {
                    return false;
                }
                return deferredAudienceAd.isAdLoaded();
            } else if (provider.equals(unityName)) {
                // Clears the immediate slot's Unity ids as a side effect; readiness is checked on
                // deferredPlacementId only.
                immediateGameId = "";
                immediatePlacementId = "";
                return UnityAds.isReady(deferredPlacementId);
            } else {


                if (prefs.getBoolean("sutherland", false)) {

                    Toast.makeText(appContext, prefs.getString("letras", emptyString), Toast.LENGTH_LONG).show();
                }

                return false;
            }
        } catch (Exception e) {
            Log.e("grows", e.getMessage() + errorSuffix);


            if (prefs.getBoolean("sutherland", false)) {

                Toast.makeText(appContext, e.getMessage(), Toast.LENGTH_LONG).show();
            }
            return false;
        }


    }

    /**
     * Shows the deferred slot (showingImmediate false), but only when called from the same activity
     * class that loaded it. It first adds one to today's "really" count under slotId.
     */
    public static void showDeferred(Activity context, long countdownMillis, String slotId) {


        prefs = context.getSharedPreferences("cruising", Context.MODE_PRIVATE);
        showingImmediate = false;
        try {
            showingActivity = context;
            appContext = context.getApplicationContext();

            // loadingActivity is null until loadImmediate or loadDeferred has run; the exception
            // that follows is caught and only logged.
            if (!(loadingActivity.getLocalClassName()).equals(showingActivity.getLocalClassName())) {

                if (prefs.getBoolean("sutherland", false)) {

                    Toast.makeText(appContext, prefs.getString("dino", emptyString), Toast.LENGTH_LONG).show();

                }
                return;
            }
            shownSlotId = slotId;


            SharedPreferences.Editor editor = prefs.edit();


            String date;
            String counterKey;

            date = new Date(System.currentTimeMillis()).toString().replace(dateSeparator, emptyString);
            counterKey = "really" + date + slotId;
            editor.putLong(counterKey, prefs.getLong(counterKey, 0L) + 1);
            counterKey = "really" + date + prefs.getString("unofficial", emptyString);
            editor.putLong(counterKey, prefs.getLong(counterKey, 0L) + 1);
            editor.apply();
            prefs = showingActivity.getSharedPreferences("cruising", Context.MODE_PRIVATE);

            // A non-zero countdownMillis opens samvath first, and the ad is shown afterwards from
            // handleActivityResult once samvath returns RESULT_OK under request code
            // countdownRequestCode. Zero shows the ad at once.
            if (countdownMillis != 0L) {
                Intent countdownIntent = new Intent(appContext, samvath.class);
                countdownIntent.putExtra("versions", countdownMillis);
                countdownIntent.putExtra("imprint", prefs.getString("imprint", emptyString));
                showingActivity.startActivityForResult(countdownIntent, countdownRequestCode);
            } else {
                showAd();
            }


        } catch (Exception e) {
            Log.e("grows", e.getMessage() + errorSuffix);


            if (prefs.getBoolean("sutherland", false)) {

                Toast.makeText(appContext, e.getMessage(), Toast.LENGTH_LONG).show();
            }
        }

    }

    /**
     * Shows the immediate slot (showingImmediate true) and is called from the load callback. The
     * samvath step and the "loses" write happen before the ad appears.
     */
    public static void showImmediate(Activity activity, long countdownMillis, String slotId) {


        prefs = activity.getSharedPreferences("cruising", Context.MODE_PRIVATE);
        showingImmediate = true;
        try {
            shownSlotId = slotId;


            SharedPreferences.Editor editor = prefs.edit();


            String date;
            String counterKey;

            date = new Date(System.currentTimeMillis()).toString().replace(dateSeparator, emptyString);
            counterKey = "really" + date + slotId;
            editor.putLong(counterKey, prefs.getLong(counterKey, 0L) + 1);
            counterKey = "really" + date + prefs.getString("unofficial", emptyString);
            editor.putLong(counterKey, prefs.getLong(counterKey, 0L) + 1);
            editor.apply();
            prefs = activity.getSharedPreferences("cruising", Context.MODE_PRIVATE);


            if (countdownMillis != 0L) {
                prefs.edit().putString("loses", prefs.getString("ravindrasvarup", emptyString)).apply();
                Intent countdownIntent = new Intent(loadingContext, samvath.class);
                countdownIntent.putExtra("versions", countdownMillis);
                countdownIntent.putExtra("imprint", prefs.getString("imprint", emptyString));

                // Started from loadingActivity rather than the activity argument, so the result
                // returns to whichever activity loaded last.
                loadingActivity.startActivityForResult(countdownIntent, countdownRequestCode);

            } else {
                showAd();
            }


        } catch (Exception e) {


            if (prefs.getBoolean("sutherland", false)) {

                Toast.makeText(loadingContext, e.getMessage(), Toast.LENGTH_LONG).show();
            }
        }

    }

    /**
     * Releases the objects of the active provider. The Google objects are only dropped, while the
     * Audience Network ones are destroyed but still referenced. When provider is null, nothing
     * runs.
     */
    public static void release(Activity activity) {

        try {
            if (provider != null) {
                if (provider.equals(adMobName)) {
                    if (deferredAdMobAd != null) {
                        deferredAdMobAd = null;
                    }
                    if (immediateAdMobAd != null) {
                        immediateAdMobAd = null;
                    }
                } else if (provider.equals(audienceNetworkName)) {
                    if (deferredAudienceAd != null) {
                        deferredAudienceAd.destroy();
                    }
                    if (immediateAudienceAd != null) {
                        immediateAudienceAd.destroy();
                    }
                } else if (provider.equals(unityName)) {
                    // Unity Ads keeps no interstitial object to release
                } else {

                    if (prefs.getBoolean("sutherland", false)) {

                        Toast.makeText(activity, prefs.getString("letras", emptyString), Toast.LENGTH_LONG).show();

                    }

                }

            }

        } catch (Exception e) {
            Log.e("grows", e.getMessage());

            if (prefs.getBoolean("sutherland", false)) {

                Toast.makeText(activity, e.getMessage(), Toast.LENGTH_LONG).show();

            }

        }
    }

    /**
     * Intended to be forwarded from onActivityResult. Any other request code or result drops the
     * pending ad without showing it.
     */
    static void handleActivityResult(int requestCode, int resultCode, Intent data) {

        if (requestCode == countdownRequestCode && resultCode == Activity.RESULT_OK) {
            showAd();
        }

    }

    /**
     * Shows whichever slot showingImmediate names. Each show first copies "nuevo" into "loses".
     * Google and Audience Network show only when their object exists, but UnityAds.show is always
     * called.
     */
    static void showAd() {
        try {

            String shownMarker;


            shownMarker = prefs.getString("nuevo", emptyString);

            if (provider.equals(adMobName)) {
                if (showingImmediate) {
                    if (immediateAdMobAd != null) {
                        prefs.edit().putString("loses", shownMarker).apply();
                        immediateAdMobAd.show();

                    }
                } else {
                    if (deferredAdMobAd != null) {
                        prefs.edit().putString("loses", shownMarker).apply();
                        deferredAdMobAd.show();

                    }
                }
            } else if (provider.equals(audienceNetworkName)) {
                if (showingImmediate) {
                    if (immediateAudienceAd != null) {
                        prefs.edit().putString("loses", shownMarker).apply();
                        immediateAudienceAd.show();
                    }
                } else {
                    if (deferredAudienceAd != null) {
                        prefs.edit().putString("loses", shownMarker).apply();
                        deferredAudienceAd.show();
                    }
                }

            } else if (provider.equals(unityName)) {
                if (showingImmediate) {
                    prefs.edit().putString("loses", shownMarker).apply();
                    UnityAds.show(loadingActivity, immediatePlacementId);
                } else {
                    prefs.edit().putString("loses", shownMarker).apply();
                    UnityAds.show(loadingActivity, deferredPlacementId);
                }

            } else {

                if (prefs.getBoolean("sutherland", false)) {

                    Toast.makeText(appContext, prefs.getString("letras", emptyString), Toast.LENGTH_LONG).show();

                }

            }

        } catch (Exception e) {

            Log.e("grows", e.getMessage());


            if (prefs.getBoolean("sutherland", false)) {

                Toast.makeText(appContext, e.getMessage(), Toast.LENGTH_LONG).show();

            }

        }
    }


}
