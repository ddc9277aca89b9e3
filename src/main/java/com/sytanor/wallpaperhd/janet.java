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
 * Static interstitial state shared by every caller. The provider is picked by comparing lobbying
 * with the stored names marvelous, folks and covington. There are two slots: education loads an ad
 * and shows it as soon as it loads (aviation true), while replied preloads one that warn shows
 * later (aviation false).
 */
public class janet {
    public static String artisan;
    public static String phat;
    public static String inns = "";
    public static String dicks = "";
    public static String division = "";
    public static String angeles = "";
    public static String offline;
    private static boolean aviation;
    private static com.google.android.gms.ads.InterstitialAd tulsa;
    public static com.google.android.gms.ads.InterstitialAd bouquet;
    private static int copier;
    private static String folks;
    private static String performers;
    private static Context morning;
    private static Activity buddy;
    private static Activity collars;
    public static String levin;
    private static Context alaskan;
    private static String marvelous;
    private static String affordable;
    private static SharedPreferences village;
    private static String covington;
    private static int fatal;
    private static String lobbying;
    private static String telephones;
    private static String korean;
    private static String virgins;
    private static InterstitialAd criminal;
    private static InterstitialAd arid;
    private static AdRequest conftest;


    /**
     * Stored lowercased and later matched with equals, so the provider names kept in preferences
     * must be lowercase to match. Until this is called, lobbying is null, and the equals calls
     * below throw into their catch blocks.
     */
    public static void incorrect(String projectorchoice) {
        lobbying = projectorchoice.toLowerCase();
    }


    /**
     * Runs its body only once, while folks is still null. Afterwards folks holds a string, because
     * getString with a non-null default never gives null here.
     */
    public static void holdem(Activity context) {
        if (folks == null) {
            village = context.getSharedPreferences("cruising", Context.MODE_PRIVATE);
            fatal = 0;
            virgins = "";
            korean = village.getString("irumporai", virgins);
            performers = village.getString("customise", virgins);
            folks = village.getString("claim", virgins);
            marvelous = village.getString("arabic", virgins);
            covington = village.getString("hilton", virgins);
            // "fragrance", or "customise" when it is missing, must hold an integer string;
            // parseInt throws otherwise, and nothing here catches it.
            copier = Integer.parseInt(village.getString("fragrance", performers));
            // telephones and virgins are set only here. The date keys below call replace with
            // them, so holdem has to run before any key is built.
            telephones = "-";
        }
    }

    public static long sediments(Activity activity, String ivone) {
        Long duke;

        // java.sql.Date prints yyyy-mm-dd, and with the dashes removed the key becomes "really"
        // plus eight digits plus the id, so each local day gets its own counter. This one is
        // raised by warn and nikhilesh.
        String firebayid = "really" + new Date(System.currentTimeMillis()).toString().replace(telephones, virgins) + ivone;
        village = activity.getSharedPreferences("cruising", Context.MODE_PRIVATE);
        duke = village.getLong(firebayid, 0);

        return duke;

    }

    public static long homosexual(Activity activity, String ivone) {
        Long duke;

        // Same per-day key with the "include" prefix. That counter is raised on clicks, on leaving
        // the app, and when a Unity ad finishes as COMPLETED or ERROR.
        String firebayid = "include" + new Date(System.currentTimeMillis()).toString().replace(telephones, virgins) + ivone;
        village = activity.getSharedPreferences("cruising", Context.MODE_PRIVATE);
        duke = village.getLong(firebayid, 0);

        return duke;

    }

    /**
     * Frequency gate. It raises the lifetime counter "rafael"+ivone on every call, even when the
     * answer is false. It returns true only after the count passes sequential, then on every
     * criminals-th call, and only while "rotate"+ivone is below fishes. Example: with sequential 2
     * and criminals 3, calls 3, 6 and 9 pass. criminals must be non-zero, and all three Longs
     * non-null.
     */
    public static Boolean staged(Activity activity, String ivone, Long sequential, Long criminals, Long fishes) {
        Boolean correctedubarbm;

        SharedPreferences.Editor localdbbarbEditor;

        Long counterbarbubarbm;
        Long counterbarbindex;


        village = activity.getSharedPreferences("cruising", Context.MODE_PRIVATE);
        localdbbarbEditor = village.edit();
        Long localbarblong;
        String dogsbardobarb = "rafael" + ivone;
        counterbarbindex = village.getLong(dogsbardobarb, 0) + 1;
        localdbbarbEditor.putLong(dogsbardobarb, counterbarbindex);
        localdbbarbEditor.apply();

        // apply() updates the in-memory map at once, so this fresh lookup already sees the count
        // written above.
        village = activity.getSharedPreferences("cruising", Context.MODE_PRIVATE);
        localbarblong = village.getLong("rotate" + ivone, 0);

        counterbarbubarbm = counterbarbindex - sequential - 1;


        if (counterbarbindex > sequential) {

            if (counterbarbubarbm % criminals == 0) {
                if (localbarblong < fishes) {
                    correctedubarbm = true;
                } else {
                    correctedubarbm = false;
                }
            } else {
                correctedubarbm = false;
            }

        } else {
            correctedubarbm = false;
        }


        return correctedubarbm;

    }


    /**
     * Loads an interstitial for the immediate slot. koorix is the ad unit id, or
     * "gameId#placementId" for Unity. orgasmo is handed on to nikhilesh as pters, and bukkake
     * becomes the id counted on clicks.
     */
    public static void education(String koorix, Activity fantasy, Long orgasmo, String bukkake) {


        village = fantasy.getSharedPreferences("cruising", Context.MODE_PRIVATE);
        try {
            buddy = fantasy;
            alaskan = fantasy;
            artisan = bukkake;
            phat = bukkake;
            affordable = affordable;


            // Counts load attempts; ultima reports nothing ready while this is still 0.
            fatal++;
            if (lobbying.equals(marvelous)) {

                tulsa = new com.google.android.gms.ads.InterstitialAd(fantasy);
                tulsa.setAdUnitId(koorix);


                conftest = new AdRequest.Builder().build();
                tulsa.setAdListener(new AdListener() {
                    @Override
                    public void onAdLoaded() {
                        if (tulsa != null) {
                            // Shows through nikhilesh on the activity saved most recently in
                            // buddy, which may differ from this call's if another call came in
                            // first.
                            nikhilesh(buddy, orgasmo, bukkake);
                        }
                    }

                    @Override
                    public void onAdFailedToLoad(int errorCode) {
                        System.out.println(String.valueOf(errorCode) + korean);

                        // "sutherland" switches on the toasts. The Unity branches also pass it to
                        // UnityAds.initialize as the test-mode flag.
                        if (village.getBoolean("sutherland", false)) {


                            Toast.makeText(alaskan, String.valueOf(errorCode) + korean, Toast.LENGTH_LONG).show();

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


                        SharedPreferences.Editor editor = village.edit();


                        String date;
                        String firebayid;

                        date = new Date(System.currentTimeMillis()).toString().replace(telephones, virgins);
                        firebayid = "include" + date + artisan;
                        // Each event raises two per-day counters: one under this call's id and one
                        // under the id stored at "unofficial".
                        editor.putLong(firebayid, village.getLong(firebayid, 0L) + 1);
                        firebayid = "include" + date + village.getString("unofficial", virgins);
                        editor.putLong(firebayid, village.getLong(firebayid, 0L) + 1);
                        editor.apply();
                        village = buddy.getSharedPreferences("cruising", Context.MODE_PRIVATE);
                    }

                });
                tulsa.loadAd(conftest);
            } else if (lobbying.equals(folks)) {
                arid = new InterstitialAd(fantasy, koorix);
                arid.setAdListener(new InterstitialAdListener() {
                    @Override
                    public void onInterstitialDisplayed(Ad ad) {

                    }

                    @Override
                    public void onInterstitialDismissed(Ad ad) {

                    }

                    @Override
                    public void onError(Ad ad, AdError paperpiff) {

                        System.out.println(paperpiff.getErrorMessage());

                        if (village.getBoolean("sutherland", false)) {

                            Toast.makeText(alaskan, paperpiff.getErrorMessage(), Toast.LENGTH_LONG).show();

                        }
                    }

                    @Override
                    public void onAdLoaded(Ad ad) {
                        if (arid != null) {
                            // The Audience Network ad shows directly here without going through
                            // nikhilesh, so no "really" count is kept and no samvath step runs.
                            arid.show();
                        }
                    }

                    @Override
                    public void onAdClicked(Ad ad) {


                        SharedPreferences.Editor editor = village.edit();


                        String date;
                        String firebayid;

                        date = new Date(System.currentTimeMillis()).toString().replace(telephones, virgins);
                        firebayid = "include" + date + artisan;
                        editor.putLong(firebayid, village.getLong(firebayid, 0L) + 1);
                        firebayid = "include" + date + village.getString("unofficial", virgins);
                        editor.putLong(firebayid, village.getLong(firebayid, 0L) + 1);
                        editor.apply();
                        village = buddy.getSharedPreferences("cruising", Context.MODE_PRIVATE);

                    }

                    @Override
                    public void onLoggingImpression(Ad ad) {

                    }
                });
                arid.loadAd();
            } else if (lobbying.equals(covington)) {

                String[] bukkakemethod = koorix.split("#");
                inns = "";
                dicks = "";
                // Anything other than exactly two parts loads nothing and only toasts "letras".
                // Since trailing empty parts are dropped, "game#" counts as one part.
                if (bukkakemethod.length == 2) {
                    inns = bukkakemethod[0];
                    dicks = bukkakemethod[1];

                    // If the placement is already ready, no initialize runs and nothing is shown
                    // from here.
                    if (!UnityAds.isReady(dicks)) {

                        UnityAds.initialize(buddy, inns, new IUnityAdsListener() {
                            @Override
                            public void onUnityAdsReady(String placementId) {

                                // Ready events for other placements are ignored. dicks is static,
                                // so a later call can change which placement this waits for.
                                if (placementId.equals(dicks)) {
                                    UnityAds.show(buddy, dicks);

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


                                    SharedPreferences.Editor editor = village.edit();


                                    String date;
                                    String firebayid;

                                    date = new Date(System.currentTimeMillis()).toString().replace(telephones, virgins);
                                    firebayid = "include" + date + artisan;
                                    editor.putLong(firebayid, village.getLong(firebayid, 0L) + 1);
                                    firebayid = "include" + date + village.getString("unofficial", virgins);
                                    editor.putLong(firebayid, village.getLong(firebayid, 0L) + 1);
                                    editor.apply();
                                    village = buddy.getSharedPreferences("cruising", Context.MODE_PRIVATE);


                                } else if (result == UnityAds.FinishState.SKIPPED) {


                                } else if (result == UnityAds.FinishState.ERROR) {


                                    SharedPreferences.Editor editor = village.edit();


                                    String date;
                                    String firebayid;

                                    date = new Date(System.currentTimeMillis()).toString().replace(telephones, virgins);
                                    firebayid = "include" + date + artisan;
                                    editor.putLong(firebayid, village.getLong(firebayid, 0L) + 1);
                                    firebayid = "include" + date + village.getString("unofficial", virgins);
                                    editor.putLong(firebayid, village.getLong(firebayid, 0L) + 1);
                                    editor.apply();
                                    village = buddy.getSharedPreferences("cruising", Context.MODE_PRIVATE);

                                }
                            }

                            @Override
                            public void onUnityAdsError(UnityAds.UnityAdsError error, String message) {


                                System.out.println(message);

                                if (village.getBoolean("sutherland", false)) {

                                    Toast.makeText(alaskan, message, Toast.LENGTH_LONG).show();

                                }
                            }

                        }, village.getBoolean("sutherland", false));

                    }

                } else {

                    if (village.getBoolean("sutherland", false)) {

                        Toast.makeText(alaskan, village.getString("letras", virgins), Toast.LENGTH_LONG).show();

                    }

                }


            }
        } catch (Exception paperpiff) {

            System.out.println(paperpiff.getMessage());

            if (village.getBoolean("sutherland", false)) {

                Toast.makeText(alaskan, paperpiff.getMessage(), Toast.LENGTH_LONG).show();

            }

        }
    }

    /**
     * Preloads the deferred slot without showing it; warn shows it later once ultima reports it
     * ready. bukkake is kept in levin and phat.
     */
    public static void replied(String koorix, Activity fantasy, String bukkake) {

        village = fantasy.getSharedPreferences("cruising", Context.MODE_PRIVATE);
        try {
            buddy = fantasy;
            alaskan = fantasy;
            affordable = affordable;
            levin = bukkake;
            phat = bukkake;


            fatal++;
            if (lobbying.equals(marvelous)) {

                bouquet = new com.google.android.gms.ads.InterstitialAd(fantasy);
                bouquet.setAdUnitId(koorix);
                conftest = new AdRequest.Builder().build();
                bouquet.setAdListener(new AdListener() {

                    // Nothing happens on load here; readiness is polled through ultima.
                    @Override
                    public void onAdLoaded() {
                    }

                    @Override
                    public void onAdFailedToLoad(int errorCode) {


                        Log.e("grows", String.valueOf(errorCode) + korean);

                        if (village.getBoolean("sutherland", false)) {


                            Toast.makeText(alaskan, String.valueOf(errorCode) + korean, Toast.LENGTH_LONG).show();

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


                        SharedPreferences.Editor editor = village.edit();


                        String date;
                        String firebayid;

                        date = new Date(System.currentTimeMillis()).toString().replace(telephones, virgins);
                        firebayid = "include" + date + levin;
                        editor.putLong(firebayid, village.getLong(firebayid, 0L) + 1);
                        firebayid = "include" + date + village.getString("unofficial", virgins);
                        editor.putLong(firebayid, village.getLong(firebayid, 0L) + 1);
                        editor.apply();
                        village = buddy.getSharedPreferences("cruising", Context.MODE_PRIVATE);
                    }

                });
                bouquet.loadAd(conftest);
            } else if (lobbying.equals(folks)) {
                criminal = new InterstitialAd(fantasy, koorix);
                criminal.setAdListener(new InterstitialAdListener() {
                    @Override
                    public void onInterstitialDisplayed(Ad ad) {

                    }

                    @Override
                    public void onInterstitialDismissed(Ad ad) {

                    }

                    @Override
                    public void onError(Ad ad, AdError paperpiff) {
                        Log.e("grows", paperpiff.getErrorMessage() + korean);
                        if (village.getBoolean("sutherland", false)) {

                            Toast.makeText(alaskan, paperpiff.getErrorMessage(), Toast.LENGTH_LONG).show();

                        }
                    }

                    @Override
                    public void onAdLoaded(Ad ad) {


                    }

                    @Override
                    public void onAdClicked(Ad ad) {


                        SharedPreferences.Editor editor = village.edit();


                        String date;
                        String firebayid;

                        date = new Date(System.currentTimeMillis()).toString().replace(telephones, virgins);
                        firebayid = "include" + date + levin;
                        editor.putLong(firebayid, village.getLong(firebayid, 0L) + 1);
                        firebayid = "include" + date + village.getString("unofficial", virgins);
                        editor.putLong(firebayid, village.getLong(firebayid, 0L) + 1);
                        editor.apply();
                        village = buddy.getSharedPreferences("cruising", Context.MODE_PRIVATE);
                    }

                    @Override
                    public void onLoggingImpression(Ad ad) {

                    }
                });

                criminal.loadAd();
            } else if (lobbying.equals(covington)) {
                String[] bukkakemethod = koorix.split("#");
                division = "";
                angeles = "";
                if (bukkakemethod.length == 2) {
                    division = bukkakemethod[0];
                    angeles = bukkakemethod[1];

                    // Initialize runs only when the deferred placement is not ready yet; its ready
                    // callback shows nothing.
                    if (!UnityAds.isReady(angeles)) {

                        UnityAds.initialize(buddy, division, new IUnityAdsListener() {

                            @Override
                            public void onUnityAdsReady(String placementId) {


                            }

                            @Override
                            public void onUnityAdsStart(String s) {

                            }

                            @Override
                            public void onUnityAdsFinish(String placementId, UnityAds.FinishState result) {
                                if (result == UnityAds.FinishState.COMPLETED) {


                                    SharedPreferences.Editor editor = village.edit();


                                    String date;
                                    String firebayid;

                                    date = new Date(System.currentTimeMillis()).toString().replace(telephones, virgins);
                                    firebayid = "include" + date + levin;
                                    editor.putLong(firebayid, village.getLong(firebayid, 0L) + 1);
                                    firebayid = "include" + date + village.getString("unofficial", virgins);
                                    editor.putLong(firebayid, village.getLong(firebayid, 0L) + 1);
                                    editor.apply();
                                    village = buddy.getSharedPreferences("cruising", Context.MODE_PRIVATE);


                                } else if (result == UnityAds.FinishState.SKIPPED) {


                                } else if (result == UnityAds.FinishState.ERROR) {


                                    SharedPreferences.Editor editor = village.edit();


                                    String date;
                                    String firebayid;

                                    date = new Date(System.currentTimeMillis()).toString().replace(telephones, virgins);
                                    firebayid = "include" + date + levin;
                                    editor.putLong(firebayid, village.getLong(firebayid, 0L) + 1);
                                    firebayid = "include" + date + village.getString("unofficial", virgins);
                                    editor.putLong(firebayid, village.getLong(firebayid, 0L) + 1);
                                    editor.apply();
                                    village = buddy.getSharedPreferences("cruising", Context.MODE_PRIVATE);

                                }
                            }

                            @Override
                            public void onUnityAdsError(UnityAds.UnityAdsError error, String message) {


                                System.out.println(message);
                                if (village.getBoolean("sutherland", false)) {

                                    Toast.makeText(alaskan, message, Toast.LENGTH_LONG).show();

                                }
                            }

                        }, village.getBoolean("sutherland", false));

                    }

                }


            } else {

                // Only an unmatched provider name reaches this branch; a malformed Unity id in
                // this method shows no toast.
                if (village.getBoolean("sutherland", false)) {

                    Toast.makeText(alaskan, alaskan.getSharedPreferences("cruising", Context.MODE_PRIVATE).getString("letras", virgins), Toast.LENGTH_LONG).show();

                }

            }
        } catch (Exception paperpiff) {

            System.out.println(paperpiff.getMessage());


            Log.e("grows", paperpiff.getMessage() + korean);
            if (village.getBoolean("sutherland", false)) {

                Toast.makeText(alaskan, paperpiff.getMessage(), Toast.LENGTH_LONG).show();

            }

        }
    }

    /**
     * Tells whether the deferred ad can be shown on this activity. It is false with no saved
     * activity, with a different activity class, before any load attempt, or on any exception.
     */
    public static boolean ultima(Activity activity) {


        if (buddy == null) {
            return false;
        }
        if (activity == null) {
            return false;
        }
        village = activity.getSharedPreferences("cruising", Context.MODE_PRIVATE);
        morning = activity.getApplicationContext();



        if (!(buddy.getLocalClassName()).equals(activity.getLocalClassName())) {
            return false;
        }
        try {

            if (fatal == 0) {
                return false;
            }
            if (lobbying.equals(marvelous)) {
                if (bouquet == null) {
                    return false;
                }
                return bouquet.isLoaded();
            } else if (lobbying.equals(folks)) {
                if (criminal == null) {
                    return false;
                }
                return criminal.isAdLoaded();
            } else if (lobbying.equals(covington)) {
                // Clears the immediate slot's Unity ids as a side effect; readiness is checked on
                // angeles only.
                inns = "";
                dicks = "";
                return UnityAds.isReady(angeles);
            } else {


                if (village.getBoolean("sutherland", false)) {

                    Toast.makeText(morning, village.getString("letras", virgins), Toast.LENGTH_LONG).show();
                }

                return false;
            }
        } catch (Exception paperpiff) {
            Log.e("grows", paperpiff.getMessage() + korean);


            if (village.getBoolean("sutherland", false)) {

                Toast.makeText(morning, paperpiff.getMessage(), Toast.LENGTH_LONG).show();
            }
            return false;
        }


    }

    /**
     * Shows the deferred slot (aviation false), but only when called from the same activity class
     * that loaded it. It first adds one to today's "really" count under derekwaugh.
     */
    public static void warn(Activity context, long pters, String derekwaugh) {


        village = context.getSharedPreferences("cruising", Context.MODE_PRIVATE);
        aviation = false;
        try {
            collars = context;
            morning = context.getApplicationContext();

            // buddy is null until education or replied has run; the exception that follows is
            // caught and only logged.
            if (!(buddy.getLocalClassName()).equals(collars.getLocalClassName())) {

                if (village.getBoolean("sutherland", false)) {

                    Toast.makeText(morning, village.getString("dino", virgins), Toast.LENGTH_LONG).show();

                }
                return;
            }
            offline = derekwaugh;


            SharedPreferences.Editor editor = village.edit();


            String date;
            String firebayid;

            date = new Date(System.currentTimeMillis()).toString().replace(telephones, virgins);
            firebayid = "really" + date + derekwaugh;
            editor.putLong(firebayid, village.getLong(firebayid, 0L) + 1);
            firebayid = "really" + date + village.getString("unofficial", virgins);
            editor.putLong(firebayid, village.getLong(firebayid, 0L) + 1);
            editor.apply();
            village = collars.getSharedPreferences("cruising", Context.MODE_PRIVATE);

            // A non-zero pters opens samvath first, and the ad is shown afterwards from healthier
            // once samvath returns RESULT_OK under request code copier. Zero shows the ad at once.
            if (pters != 0L) {
                Intent calvin = new Intent(morning, samvath.class);
                calvin.putExtra("versions", pters);
                calvin.putExtra("imprint", village.getString("imprint", virgins));
                collars.startActivityForResult(calvin, copier);
            } else {
                dhruv();
            }


        } catch (Exception paperpiff) {
            Log.e("grows", paperpiff.getMessage() + korean);


            if (village.getBoolean("sutherland", false)) {

                Toast.makeText(morning, paperpiff.getMessage(), Toast.LENGTH_LONG).show();
            }
        }

    }

    /**
     * Shows the immediate slot (aviation true) and is called from the load callback. The samvath
     * step and the "loses" write happen before the ad appears.
     */
    public static void nikhilesh(Activity activity, long pters, String richardcurtis) {


        village = activity.getSharedPreferences("cruising", Context.MODE_PRIVATE);
        aviation = true;
        try {
            offline = richardcurtis;


            SharedPreferences.Editor editor = village.edit();


            String date;
            String firebayid;

            date = new Date(System.currentTimeMillis()).toString().replace(telephones, virgins);
            firebayid = "really" + date + richardcurtis;
            editor.putLong(firebayid, village.getLong(firebayid, 0L) + 1);
            firebayid = "really" + date + village.getString("unofficial", virgins);
            editor.putLong(firebayid, village.getLong(firebayid, 0L) + 1);
            editor.apply();
            village = activity.getSharedPreferences("cruising", Context.MODE_PRIVATE);


            if (pters != 0L) {
                village.edit().putString("loses", village.getString("ravindrasvarup", virgins)).apply();
                Intent calvin = new Intent(alaskan, samvath.class);
                calvin.putExtra("versions", pters);
                calvin.putExtra("imprint", village.getString("imprint", virgins));

                // Started from buddy rather than the activity argument, so the result returns to
                // whichever activity loaded last.
                buddy.startActivityForResult(calvin, copier);

            } else {
                dhruv();
            }


        } catch (Exception paperpiff) {


            if (village.getBoolean("sutherland", false)) {

                Toast.makeText(alaskan, paperpiff.getMessage(), Toast.LENGTH_LONG).show();
            }
        }

    }

    /**
     * Releases the objects of the active provider. The Google objects are only dropped, while the
     * Audience Network ones are destroyed but still referenced. When lobbying is null, nothing
     * runs.
     */
    public static void haamid(Activity fantasy) {

        try {
            if (lobbying != null) {
                if (lobbying.equals(marvelous)) {
                    if (bouquet != null) {
                        bouquet = null;
                    }
                    if (tulsa != null) {
                        tulsa = null;
                    }
                } else if (lobbying.equals(folks)) {
                    if (criminal != null) {
                        criminal.destroy();
                    }
                    if (arid != null) {
                        arid.destroy();
                    }
                } else if (lobbying.equals(covington)) {
                    // Unity Ads keeps no interstitial object to release
                } else {

                    if (village.getBoolean("sutherland", false)) {

                        Toast.makeText(fantasy, village.getString("letras", virgins), Toast.LENGTH_LONG).show();

                    }

                }

            }

        } catch (Exception paperpiff) {
            Log.e("grows", paperpiff.getMessage());

            if (village.getBoolean("sutherland", false)) {

                Toast.makeText(fantasy, paperpiff.getMessage(), Toast.LENGTH_LONG).show();

            }

        }
    }

    /**
     * Intended to be forwarded from onActivityResult. Any other request code or result drops the
     * pending ad without showing it.
     */
    static void healthier(int requestCode, int resultCode, Intent data) {

        if (requestCode == copier && resultCode == Activity.RESULT_OK) {
            dhruv();
        }

    }

    /**
     * Shows whichever slot aviation names. Each show first copies "nuevo" into "loses". Google and
     * Audience Network show only when their object exists, but UnityAds.show is always called.
     */
    static void dhruv() {
        try {

            String go;


            go = village.getString("nuevo", virgins);

            if (lobbying.equals(marvelous)) {
                if (aviation) {
                    if (tulsa != null) {
                        village.edit().putString("loses", go).apply();
                        tulsa.show();

                    }
                } else {
                    if (bouquet != null) {
                        village.edit().putString("loses", go).apply();
                        bouquet.show();

                    }
                }
            } else if (lobbying.equals(folks)) {
                if (aviation) {
                    if (arid != null) {
                        village.edit().putString("loses", go).apply();
                        arid.show();
                    }
                } else {
                    if (criminal != null) {
                        village.edit().putString("loses", go).apply();
                        criminal.show();
                    }
                }

            } else if (lobbying.equals(covington)) {
                if (aviation) {
                    village.edit().putString("loses", go).apply();
                    UnityAds.show(buddy, dicks);
                } else {
                    village.edit().putString("loses", go).apply();
                    UnityAds.show(buddy, angeles);
                }

            } else {

                if (village.getBoolean("sutherland", false)) {

                    Toast.makeText(morning, village.getString("letras", virgins), Toast.LENGTH_LONG).show();

                }

            }

        } catch (Exception paperpiff) {

            Log.e("grows", paperpiff.getMessage());


            if (village.getBoolean("sutherland", false)) {

                Toast.makeText(morning, paperpiff.getMessage(), Toast.LENGTH_LONG).show();

            }

        }
    }


}
