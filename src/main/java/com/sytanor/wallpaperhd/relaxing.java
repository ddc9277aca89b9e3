package com.sytanor.wallpaperhd;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.InterstitialAd;
import com.google.gson.Gson;

import java.util.List;

/**
 * Screen with a close button, an exit button, a share button and a rating bar. All of its text
 * comes from the "cruising" preferences. The "loses" key records which screen wrote last, and
 * onResume uses it to decide whether to stay open.
 */
public class relaxing extends Activity {
    private InterstitialAd interstitialAd;

    SharedPreferences prefs;
    SharedPreferences.Editor editor;
    long boilCount,
        chirantanCount,
        yoganandCount,
        evyavanCount,
        rugsCount,
        abhiviraCount,
        ribbonCount;
    AppConfig newconfig;


    Button mButtonClose, mButtonExit;

    String formulaMatch, pathSeparator, fileSuffix, storeLinkAlways, storeLinkOnEven,
            adShownMarker, immediateSlotId, deferredSlotId, countdownMarker, storeLinkMarker, relaxingMarker,
            preferredPackage;

    String wallpaperPrefix, supportingValue, wallpaperSuffix,
           preferredPrefix, fallbackPrefix,
           storeLinkPrefix, fileStem, defaultStoreLinkFlags, errorSuffix,
           emptyString;

    long resumeCount;
    String awardedValue, allSlotsId;

    int storeLinkFlags;

    // Opens the link in the preferred app when it is installed, otherwise through the fallback prefix
    public void openLink(final Context context, final String linkSuffix) {
        // The link is first built from preferredPrefix. It is rebuilt from fallbackPrefix only when
        // no activity of preferredPackage can handle it.
        Intent intent1 = new Intent(Intent.ACTION_VIEW, Uri.parse(preferredPrefix+linkSuffix));
        PackageManager pm = context.getPackageManager();
        List<ResolveInfo> resInfos = pm.queryIntentActivities(intent1, 0);
        boolean opened = false;
        for (ResolveInfo resInfo : resInfos) {
            // Only the first matching activity is launched, and the break stops a second launch.
            if (resInfo.activityInfo.applicationInfo.packageName.equals(preferredPackage)) {
                ComponentName name = new ComponentName(resInfo.activityInfo.applicationInfo.packageName, resInfo.activityInfo.name);
                // NEW_TASK lets this start from any Context, not only an Activity.
                intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent1.addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                intent1.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent1.setComponent(name);
                context.startActivity(intent1);
                opened = true;
                break;
            }
        }
        if (!opened) {
            intent1 = new Intent(Intent.ACTION_VIEW, Uri.parse(fallbackPrefix + linkSuffix));
            // This fallback launch is not caught here, so ActivityNotFoundException reaches the
            // caller. CloseClickListener catches it and finishes.
            context.startActivity(intent1);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        resumeCount = 0;

        newconfig = new AppConfig();

        // Every screen shares this "cruising" file, so key names must match across the
        // activities.
        prefs = getSharedPreferences("cruising", MODE_PRIVATE);

        relaxingMarker = prefs.getString("drain", "");
        immediateSlotId = prefs.getString("theeran", "");
        deferredSlotId = prefs.getString("admire", "");
        countdownMarker = prefs.getString("ravindrasvarup", "");
        adShownMarker = prefs.getString("nuevo", "");
        storeLinkMarker = prefs.getString("halls", "");
        allSlotsId = prefs.getString("unofficial", "");
        storeLinkOnEven = prefs.getString("matthews", "");
        storeLinkAlways = prefs.getString("fluffy", "");
        preferredPackage = prefs.getString("jogindrajoginder", "");
        emptyString = "";
        errorSuffix = prefs.getString("irumporai", "");
        fileStem = prefs.getString("vedavrata", "");
        wallpaperPrefix = prefs.getString("styling", "");
        supportingValue = prefs.getString("supporting", "");
        pathSeparator = prefs.getString("speedway", "");
        fileSuffix = prefs.getString("umapati", "");
        wallpaperSuffix = prefs.getString("peaceful", "");
        preferredPrefix = prefs.getString("nadu", "");
        fallbackPrefix = prefs.getString("category", "");
        storeLinkPrefix = prefs.getString("ishrat", "");
        awardedValue = prefs.getString("awarded", "");
        defaultStoreLinkFlags = prefs.getString("saturated", "");
        formulaMatch = prefs.getString("townsend", "");

        // "decal" falls back to the "saturated" string. The result must parse as an int, or
        // onCreate throws NumberFormatException. storeLinkFlags is later applied as raw intent
        // flags.
        storeLinkFlags = Integer.parseInt(prefs.getString("decal", defaultStoreLinkFlags));

        // Marks this screen as the last writer of "loses". samvath and spine overwrite it, and
        // onResume compares it on return.
        getSharedPreferences("cruising", MODE_PRIVATE).edit().putString("loses", relaxingMarker).apply();

        Gson gson = new Gson();
        String json = prefs.getString("useful", "");
        // "useful" must hold AppConfig JSON. Gson yields null for an empty string, and the field
        // reads below need a non-null config.
        AppConfig config = gson.fromJson(json, AppConfig.class);

        ribbonCount = prefs.getLong("ribbon", 0);
        yoganandCount = prefs.getLong("yoganand", 0);
        evyavanCount = prefs.getLong("evyavan", 0);
        boilCount = prefs.getLong("boil", 0);
        chirantanCount = prefs.getLong("chirantan", 0);
        rugsCount = prefs.getLong("rugs", 0);
        abhiviraCount = prefs.getLong("abhivira", 0);

        setContentView(R.layout.elec);
        mButtonClose = findViewById(R.id.kush);
        mButtonClose.setText(prefs.getString("animated", ""));
        mButtonExit = findViewById(R.id.parcels);
        mButtonExit.setText(prefs.getString("nicotine", ""));

        // The listeners are inner classes, so they read this activity's fields at click time, not
        // at construction.
        mButtonClose.setOnClickListener(new CloseClickListener(this));
        mButtonExit.setOnClickListener(new ExitClickListener(this));

        Button btnShare = findViewById(R.id.arranged);
        RatingBar ratingBar = findViewById(R.id.madness);
        // Hidden by default. Only the not-deactivated branch shows it.
        ratingBar.setVisibility(View.GONE);

        btnShare.setOnClickListener(new ShareClickListener(this));

        // A null madhusudan31 becomes "" before AdSlot receives it.
        if (config.madhusudan31 == null) {
            config.madhusudan31 = "";
        }

        // initialize runs before any InterstitialManager limit query in this method.
        InterstitialManager.initialize(this);
        AdSlot immediateSlot = new AdSlot(config.madhusudan31);

        // true while every limit for immediateSlotId is still open
        boolean slotOpen = InterstitialManager.showsToday(this, immediateSlotId) < immediateSlot.dailyShows && InterstitialManager.clicksToday(this, immediateSlotId) < immediateSlot.dailyClicks && prefs.getLong("rugs", 0) < 1 && prefs.getBoolean("attendant", false) && InterstitialManager.frequencyAllows(this, immediateSlotId, immediateSlot.skipFirst, immediateSlot.interval, immediateSlot.rotateBelow);

        // Deactivated when allSlotsId has a nonzero showsToday count, the immediateSlotId limits
        // are open, "rugs" is at least 1, or "abhivira" has reached 5.
        boolean deactivated = InterstitialManager.showsToday(this, allSlotsId) != 0 || (slotOpen) || rugsCount>=1 || abhiviraCount>=5;

        {
            TextView messageView = findViewById(R.id.vagina);

            if (deactivated) {
                messageView.setText(prefs.getString("pitbull",""));
            } else {
                messageView.setText(prefs.getString("remedy", ""));

                ratingBar.setVisibility(View.VISIBLE);

                Gson gson2 = new Gson();
                String json2 = prefs.getString("useful", "");
                // Replaces the earlier config with a fresh parse of the same JSON. From here on,
                // the madhusudan32 guard applies to this instance.
                config = gson2.fromJson(json2, AppConfig.class);
                if (config.madhusudan32 == null) {
                    config.madhusudan32 = "";
                }
                // The new AdSlot instance is not kept.
                new AdSlot(config.madhusudan32);

                // && binds tighter than ||, so this reads ((A || B) && C && D) || (E && F).
                // Example: evyavan+boil = 16 and modular+yoganand = 2 satisfy the second part
                // alone.
                if ((!prefs.getBoolean("attendant", false) || InterstitialManager.showsToday(this, allSlotsId) == 0)
                        && (ribbonCount +yoganandCount)>config.pravar && config.formula.equals(formulaMatch)
                        || (evyavanCount +boilCount)>15 && (ribbonCount +yoganandCount)>1) {
                    // hide the second button and centre the remaining one
                    mButtonExit.setVisibility(View.GONE);
                    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mButtonClose.getLayoutParams();
                    // ALIGN_PARENT_RIGHT is cleared first so it does not fight CENTER_IN_PARENT.
                    params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, 0);
                    params.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
                    mButtonClose.setLayoutParams(params);

                    editor = prefs.edit();
                    // The stored count and abhiviraCount rise together. After five hides, the next
                    // onCreate is deactivated.
                    editor.putLong("abhivira", prefs.getLong("abhivira", 0) + 1);
                    editor.apply();
                    prefs = getSharedPreferences("cruising", MODE_PRIVATE);

                    abhiviraCount ++;
                }
            }
        }

        TextView textView = findViewById(R.id.punit);
        textView.setText(prefs.getString("kalap", ""));

        textView = findViewById(R.id.esteem);
        textView.setText(prefs.getString("pigment", ""));

        // Runs only when every immediateSlotId limit is open.
        if (slotOpen) {
            InterstitialManager.setProvider(immediateSlot.provider);
            InterstitialManager.loadImmediate(immediateSlot.adUnit, this, immediateSlot.countdownMillis, immediateSlotId);
        }

        // On the deactivated path, config is still the first parse, whose madhusudan32 was never
        // guarded.
        if (config.madhusudan32 == null) {
            config.madhusudan32 = "";
        }
        AdSlot deferredSlot = new AdSlot(config.madhusudan32);

        // Same deferredSlotId limits as onResume and ExitClickListener, except that frequencyAllows
        // is not checked.
        if (InterstitialManager.showsToday(this, deferredSlotId) < deferredSlot.dailyShows && InterstitialManager.clicksToday(this, deferredSlotId) < deferredSlot.dailyClicks && prefs.getLong("rugs", 0) < 1 && prefs.getBoolean("attendant", false)) {

            InterstitialManager.setProvider(deferredSlot.provider);
            InterstitialManager.loadDeferred(deferredSlot.adUnit, this, deferredSlotId);

        }

    }

    @Override
    protected void onDestroy() {
        // Leaves relaxingMarker in "loses" so later screens see this screen's id.
        getSharedPreferences("cruising", MODE_PRIVATE).edit().putString("loses", relaxingMarker).apply();
        super.onDestroy();
    }

    @Override
    protected void onResume() {

        super.onResume();

        // onResume also runs right after onCreate. A count above 1 therefore means a return from
        // another screen.
        resumeCount++;

        if (resumeCount > 1) {


            boolean stay = false;

            // Repeats the outer test, so it always holds here.
            if (resumeCount > 1) {
                // Stays open when "loses" equals countdownMarker, which samvath writes, or
                // relaxingMarker. It also stays open for adShownMarker, but only when
                // InterstitialManager.shownSlotId equals immediateSlotId.
                if (getSharedPreferences("cruising", MODE_PRIVATE).getString("loses", "").equals(countdownMarker)) {
                    stay = true;
                } else if (getSharedPreferences("cruising", MODE_PRIVATE).getString("loses", "").equals(adShownMarker)) {
                    if (!InterstitialManager.shownSlotId.equals(immediateSlotId)) {
                        InterstitialManager.shownSlotId.equals(deferredSlotId);
                    } else {
                        stay = true;
                    }
                } else if (getSharedPreferences("cruising", MODE_PRIVATE).getString("loses", "").equals(relaxingMarker)) {
                    stay = true;
                }
            }

            if (stay) {


                Gson gson = new Gson();
                String json = prefs.getString("useful", "");
                AppConfig config = gson.fromJson(json, AppConfig.class);

                if (config.madhusudan32 == null) {
                    config.madhusudan32 = "";
                }
                AdSlot deferredSlot = new AdSlot(config.madhusudan32);

                if (InterstitialManager.showsToday(this, deferredSlotId) < deferredSlot.dailyShows && InterstitialManager.clicksToday(this, deferredSlotId) < deferredSlot.dailyClicks && prefs.getLong("rugs", 0) < 1 && prefs.getBoolean("attendant", false)) {

                    // If isDeferredReady is false, the deferredSlotId calls run at once. Otherwise
                    // they run only after release, and only when InterstitialManager.deferredSlotId
                    // differs from this screen's deferredSlotId.
                    if (!InterstitialManager.isDeferredReady(this)) {
                        InterstitialManager.setProvider(deferredSlot.provider);
                        InterstitialManager.loadDeferred(deferredSlot.adUnit, this, deferredSlotId);
                    } else {
                        if (!InterstitialManager.deferredSlotId.equals(deferredSlotId)){
                            InterstitialManager.release(this);

                            InterstitialManager.setProvider(deferredSlot.provider);
                            InterstitialManager.loadDeferred(deferredSlot.adUnit, this, deferredSlotId);
                        }
                    }
                }

            }


            // Both paths reset "loses" to relaxingMarker. Only the not-staying path closes the
            // screen.
            if (!stay) {
                getSharedPreferences("cruising", MODE_PRIVATE).edit().putString("loses", relaxingMarker).apply();
                finish();
            } else {
                getSharedPreferences("cruising", MODE_PRIVATE).edit().putString("loses", relaxingMarker).apply();
            }
        }
    }



    /**
     * Close-button handler. When deactivated, it opens the storeLinkPrefix link or spine. Otherwise
     * it opens this app's package through openLink and bumps "rugs".
     */
    class CloseClickListener implements View.OnClickListener {

        relaxing activity;
        AppConfig config;

        CloseClickListener(relaxing a) {
            // config is parsed once, when the listener is built, and must be non-null with a
            // non-null nrupadh.
            config = new Gson().fromJson(prefs.getString("useful", ""), AppConfig.class);
            activity = a;
        }

        @Override
        public void onClick(View v) {

            boolean deactivated = InterstitialManager.showsToday(activity, allSlotsId) != 0 || activity.rugsCount>=1 || activity.abhiviraCount>=5;

            if (deactivated) {

                // Reads as (even sum && matches storeLinkOnEven) || matches storeLinkAlways.
                // Example: a sum of 3 with the storeLinkOnEven match goes to spine.
                if (((activity.ribbonCount +activity.yoganandCount) % 2) == 0 && config.nrupadh.toLowerCase().equals(storeLinkOnEven) || config.nrupadh.toLowerCase().equals(storeLinkAlways)) {
                    Intent pendingIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(storeLinkPrefix + activity.prefs.getString("nonsense","")));
                    pendingIntent.addFlags(storeLinkFlags);
                    try {
                        SharedPreferences.Editor e = getSharedPreferences("cruising", MODE_PRIVATE).edit();
                        // Written before startActivity, so it is in place when onResume runs on
                        // return.
                        e.putString("loses", storeLinkMarker).apply();

                        activity.startActivity(pendingIntent);
                    } catch (ActivityNotFoundException e) {
                        activity.finish();
                    }

                } else {
                    activity.startActivity(new Intent(activity, spine.class));
                }
            } else {

                try {
                    // If openLink throws, "rugs" is not incremented and the screen finishes.
                    openLink(activity, activity.getPackageName());

                    activity.editor = activity.prefs.edit();
                    // Once "rugs" reaches 1, every "rugs" < 1 check fails and later visits start
                    // deactivated.
                    activity.editor.putLong("rugs", activity.prefs.getLong("rugs", 0)+1);
                    activity.editor.apply();

                    prefs = getSharedPreferences("cruising", MODE_PRIVATE);

                    activity.rugsCount++;
                } catch (ActivityNotFoundException e) {
                    activity.finish();
                }
            }

        }
    }

    /**
     * Exit-button handler. It finishes unless the deferredSlotId limits are open and
     * isDeferredReady is true, in which case it calls showDeferred instead.
     */
    class ExitClickListener implements View.OnClickListener {

        relaxing activity;

        ExitClickListener(relaxing a) {
            activity = a;
        }

        @Override
        public void onClick(View v) {

            AppConfig config = new Gson().fromJson(prefs.getString("useful", ""), AppConfig.class);
            if (config.madhusudan32 == null) {
                config.madhusudan32 = "";
            }
            AdSlot deferredSlot = new AdSlot(config.madhusudan32);

            if (InterstitialManager.showsToday(activity, deferredSlotId) < deferredSlot.dailyShows && InterstitialManager.clicksToday(activity, deferredSlotId) < deferredSlot.dailyClicks && prefs.getLong("rugs", 0) < 1 && prefs.getBoolean("attendant", false) && InterstitialManager.frequencyAllows(activity, deferredSlotId, deferredSlot.skipFirst, deferredSlot.interval, deferredSlot.rotateBelow)) {

                if (!InterstitialManager.isDeferredReady(activity)) {
                    activity.finish();
                } else {
                    InterstitialManager.showDeferred(activity, deferredSlot.countdownMillis, deferredSlotId);
                }

            } else {
                activity.finish();
            }
        }
    }

    /**
     * Share-button handler. It only closes the screen.
     */
    class ShareClickListener implements View.OnClickListener {

        relaxing activity;

        ShareClickListener(relaxing a) {
            activity = a;
        }

        @Override
        public void onClick(View v) {
            activity.finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Every result goes to InterstitialManager.handleActivityResult.
        InterstitialManager.handleActivityResult( requestCode, resultCode, intent);
    }

}
