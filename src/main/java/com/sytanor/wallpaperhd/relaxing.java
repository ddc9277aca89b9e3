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
    SharedPreferences.Editor ecnt;
    long boilCount,
        chirantanCount,
        yoganandCount,
        evyavanCount,
        rugsCount,
        abhiviraCount,
        modularCount;
    discharged newconfig;


    Button mButtonClose, mButtonExit;

    String ponnan, okcshare, velshare, ashleyshare, romoveads,
            xposid, okcid, velid, ashleyid, xposapp, needme,
            pricelo;

    String definition, definitionbase, fulldefinition,
           intentpr, intentur,
           intentstat, ddefn, landon, onedria,
           entertain;

    long exit_count;
    String selectedpack, yushchenko;

    int carp;

    // Opens the link in the preferred app when it is installed, otherwise through the fallback prefix
    public void touchdown(final Context context, final String remain) {
        // The link is first built from intentpr. It is rebuilt from intentur only when no activity
        // of the pricelo package can handle it.
        Intent intent1 = new Intent(Intent.ACTION_VIEW, Uri.parse(intentpr+remain));
        PackageManager pm = context.getPackageManager();
        List<ResolveInfo> resInfos = pm.queryIntentActivities(intent1, 0);
        boolean t1 = false;
        for (ResolveInfo resInfo : resInfos) {
            // Only the first matching activity is launched, and the break stops a second launch.
            if (resInfo.activityInfo.applicationInfo.packageName.equals(pricelo)) {
                ComponentName name = new ComponentName(resInfo.activityInfo.applicationInfo.packageName, resInfo.activityInfo.name);
                // NEW_TASK lets this start from any Context, not only an Activity.
                intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent1.addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                intent1.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent1.setComponent(name);
                context.startActivity(intent1);
                t1 = true;
                break;
            }
        }
        if (!t1) {
            intent1 = new Intent(Intent.ACTION_VIEW, Uri.parse(intentur + remain));
            // This fallback launch is not caught here, so ActivityNotFoundException reaches the
            // caller. devarpana catches it and finishes.
            context.startActivity(intent1);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        exit_count = 0;

        newconfig = new discharged();

        // Mode 0 is MODE_PRIVATE. Every screen shares this "cruising" file, so key names must
        // match across the activities.
        prefs = getSharedPreferences("cruising", 0);

        needme = prefs.getString("drain", "");
        okcid = prefs.getString("theeran", "");
        velid = prefs.getString("admire", "");
        ashleyid = prefs.getString("ravindrasvarup", "");
        xposid = prefs.getString("nuevo", "");
        xposapp = prefs.getString("halls", "");
        yushchenko = prefs.getString("unofficial", "");
        romoveads = prefs.getString("matthews", "");
        ashleyshare = prefs.getString("fluffy", "");
        pricelo = prefs.getString("jogindrajoginder", "");
        entertain = "";
        onedria = prefs.getString("irumporai", "");
        ddefn = prefs.getString("vedavrata", "");
        definition = prefs.getString("styling", "");
        definitionbase = prefs.getString("supporting", "");
        okcshare = prefs.getString("speedway", "");
        velshare = prefs.getString("umapati", "");;
        fulldefinition = prefs.getString("peaceful", "");
        intentpr = prefs.getString("nadu", "");
        intentur = prefs.getString("category", "");
        intentstat = prefs.getString("ishrat", "");
        selectedpack = prefs.getString("awarded", "");
        landon = prefs.getString("saturated", "");
        ponnan = prefs.getString("townsend", "");

        // "decal" falls back to the "saturated" string. The result must parse as an int, or
        // onCreate throws NumberFormatException. carp is later applied as raw intent flags.
        carp = Integer.parseInt(prefs.getString("decal", landon));

        // Marks this screen as the last writer of "loses". samvath and spine overwrite it, and
        // onResume compares it on return.
        getSharedPreferences("cruising", 0).edit().putString("loses", needme).apply();

        Gson gson = new Gson();
        String json = prefs.getString("useful", "");
        // "useful" must hold discharged JSON. Gson yields null for an empty string, and the field
        // reads below need a non-null config.
        discharged config = gson.fromJson(json, discharged.class);

        // The "ribbon" key feeds modularCount, unlike the other counters whose keys match their
        // field names.
        modularCount = prefs.getLong("ribbon", 0);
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
        mButtonClose.setOnClickListener(new devarpana(this));
        mButtonExit.setOnClickListener(new akhilesh(this));

        Button btnShare = findViewById(R.id.arranged);
        RatingBar ratingBar = findViewById(R.id.madness);
        // Hidden by default. Only the not-deactivated branch shows it.
        ratingBar.setVisibility(View.GONE);

        btnShare.setOnClickListener(new conduct(this));

        // A null madhusudan31 becomes "" before heather receives it.
        if (config.madhusudan31 == null) {
            config.madhusudan31 = "";
        }

        // holdem runs before any janet limit query in this method.
        janet.holdem(this);
        heather reaperConfig = new heather(config.madhusudan31);

        // true while every limit for okcid is still open
        boolean isOnLoop = janet.sediments(this, okcid) < reaperConfig.hanoi && janet.homosexual(this, okcid) < reaperConfig.referring && prefs.getLong("rugs", 0) < 1 && prefs.getBoolean("attendant", false) && janet.staged(this, okcid, reaperConfig.jagadishwara, reaperConfig.appliance, reaperConfig.mandir);

        // Deactivated when yushchenko has a nonzero sediments count, the okcid limits are open,
        // "rugs" is at least 1, or "abhivira" has reached 5.
        boolean isOnDeactivated = janet.sediments(this, yushchenko) != 0 || (isOnLoop) || rugsCount>=1 || abhiviraCount>=5;

        {
            TextView textv = findViewById(R.id.vagina);

            if (isOnDeactivated) {
                textv.setText(prefs.getString("pitbull",""));
            } else {
                textv.setText(prefs.getString("remedy", ""));

                ratingBar.setVisibility(View.VISIBLE);

                Gson gson2 = new Gson();
                String json2 = prefs.getString("useful", "");
                // Replaces the earlier config with a fresh parse of the same JSON. From here on,
                // the madhusudan32 guard applies to this instance.
                config = gson2.fromJson(json2, discharged.class);
                if (config.madhusudan32 == null) {
                    config.madhusudan32 = "";
                }
                // The new heather instance is not kept.
                new heather(config.madhusudan32);

                // && binds tighter than ||, so this reads ((A || B) && C && D) || (E && F).
                // Example: evyavan+boil = 16 and modular+yoganand = 2 satisfy the second part
                // alone.
                if ((!prefs.getBoolean("attendant", false) || janet.sediments(this, yushchenko) == 0)
                        && (modularCount +yoganandCount)>config.pravar && config.formula.equals(ponnan)
                        || (evyavanCount +boilCount)>15 && (modularCount +yoganandCount)>1) {
                    // hide the second button and centre the remaining one
                    mButtonExit.setVisibility(View.GONE);
                    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mButtonClose.getLayoutParams();
                    // ALIGN_PARENT_RIGHT is cleared first so it does not fight CENTER_IN_PARENT.
                    params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, 0);
                    params.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
                    mButtonClose.setLayoutParams(params);

                    ecnt = prefs.edit();
                    // The stored count and abhiviraCount rise together. After five hides, the next
                    // onCreate is deactivated.
                    ecnt.putLong("abhivira", prefs.getLong("abhivira", 0) + 1);
                    ecnt.apply();
                    prefs = getSharedPreferences("cruising", 0);

                    abhiviraCount ++;
                }
            }
        }

        TextView t115 = findViewById(R.id.punit);
        t115.setText(prefs.getString("kalap", ""));

        t115 = findViewById(R.id.esteem);
        t115.setText(prefs.getString("pigment", ""));

        // Runs only when every okcid limit is open.
        if (isOnLoop) {
            janet.incorrect(reaperConfig.aligned);
            janet.education(reaperConfig.shemale, this, reaperConfig.profitable, okcid);
        }

        // On the deactivated path, config is still the first parse, whose madhusudan32 was never
        // guarded.
        if (config.madhusudan32 == null) {
            config.madhusudan32 = "";
        }
        heather reaperConfig2 = new heather(config.madhusudan32);

        // Same velid limits as onResume and akhilesh, except that staged is not checked.
        if (janet.sediments(this, velid) < reaperConfig2.hanoi && janet.homosexual(this, velid) < reaperConfig2.referring && prefs.getLong("rugs", 0) < 1 && prefs.getBoolean("attendant", false)) {

            janet.incorrect(reaperConfig2.aligned);
            janet.replied(reaperConfig2.shemale, this, velid);

        }

    }

    @Override
    protected void onDestroy() {
        // Leaves needme in "loses" so later screens see this screen's id.
        getSharedPreferences("cruising", 0).edit().putString("loses", needme).apply();
        super.onDestroy();
    }

    @Override
    protected void onResume() {

        super.onResume();

        // onResume also runs right after onCreate. A count above 1 therefore means a return from
        // another screen.
        exit_count++;

        if (exit_count > 1) {


            boolean t = false;

            // Repeats the outer test, so it always holds here.
            if (exit_count > 1) {
                // Stays open when "loses" equals ashleyid, which samvath writes, or needme. It
                // also stays open for xposid, but only when janet.offline equals okcid.
                if (getSharedPreferences("cruising", 0).getString("loses", "").equals(ashleyid)) {
                    t = true;
                } else if (getSharedPreferences("cruising", 0).getString("loses", "").equals(xposid)) {
                    if (!janet.offline.equals(okcid)) {
                        janet.offline.equals(velid);
                    } else {
                        t = true;
                    }
                } else if (getSharedPreferences("cruising", 0).getString("loses", "").equals(needme)) {
                    t = true;;
                }
            }

            if (t) {


                Gson gson = new Gson();
                String json = prefs.getString("useful", "");
                discharged config = gson.fromJson(json, discharged.class);

                if (config.madhusudan32 == null) {
                    config.madhusudan32 = "";
                }
                heather reaperConfig = new heather(config.madhusudan32);

                if (janet.sediments(this, velid) < reaperConfig.hanoi && janet.homosexual(this, velid) < reaperConfig.referring && prefs.getLong("rugs", 0) < 1 && prefs.getBoolean("attendant", false)) {

                    // If ultima is false, the velid calls run at once. Otherwise they run only
                    // after haamid, and only when levin differs from velid.
                    if (!janet.ultima(this)) {
                        janet.incorrect(reaperConfig.aligned);
                        janet.replied(reaperConfig.shemale, this, velid);
                    } else {
                        if (!janet.levin.equals(velid)){
                            janet.haamid(this);

                            janet.incorrect(reaperConfig.aligned);
                            janet.replied(reaperConfig.shemale, this, velid);
                        }
                    }
                }

            }


            // Both paths reset "loses" to needme. Only the not-staying path closes the screen.
            if (!t) {
                getSharedPreferences("cruising", 0).edit().putString("loses", needme).apply();
                finish();
            } else {
                getSharedPreferences("cruising", 0).edit().putString("loses", needme).apply();
            }
        }
    }



    /**
     * Close-button handler. When deactivated, it opens the intentstat link or spine. Otherwise it
     * opens this app's package through touchdown and bumps "rugs".
     */
    class devarpana implements View.OnClickListener {

        relaxing activity;
        discharged m;

        devarpana(relaxing a) {
            // m is parsed once, when the listener is built, and must be non-null with a non-null
            // nrupadh.
            m = new Gson().fromJson(prefs.getString("useful", ""), discharged.class);
            activity = a;
        }

        @Override
        public void onClick(View v) {

            boolean isOnLoop = janet.sediments(activity, yushchenko) != 0 || activity.rugsCount>=1 || activity.abhiviraCount>=5;

            if (isOnLoop) {

                // Reads as (even sum && matches romoveads) || matches ashleyshare. Example: a sum
                // of 3 with the romoveads match goes to spine.
                if (((activity.modularCount +activity.yoganandCount) % 2) == 0 && m.nrupadh.toLowerCase().equals(romoveads) || m.nrupadh.toLowerCase().equals(ashleyshare)) {
                    Intent pendingIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(intentstat + activity.prefs.getString("nonsense","")));
                    pendingIntent.addFlags(carp);
                    try {
                        SharedPreferences.Editor e = getSharedPreferences("cruising", 0).edit();
                        // Written before startActivity, so it is in place when onResume runs on
                        // return.
                        e.putString("loses", xposapp).apply();

                        activity.startActivity(pendingIntent);
                    } catch (ActivityNotFoundException e) {
                        activity.finish();
                    }

                } else {
                    activity.startActivity(new Intent(activity, spine.class));
                }
            } else {

                try {
                    // If touchdown throws, "rugs" is not incremented and the screen finishes.
                    touchdown(activity, activity.getPackageName());

                    activity.ecnt = activity.prefs.edit();
                    // Once "rugs" reaches 1, every "rugs" < 1 check fails and later visits start
                    // deactivated.
                    activity.ecnt.putLong("rugs", activity.prefs.getLong("rugs", 0)+1);
                    activity.ecnt.apply();

                    prefs = getSharedPreferences("cruising", 0);

                    activity.rugsCount++;
                } catch (ActivityNotFoundException e) {
                    activity.finish();
                }
            }

        }
    }

    /**
     * Exit-button handler. It finishes unless the velid limits are open and ultima is true, in
     * which case it calls warn instead.
     */
    class akhilesh implements View.OnClickListener {

        relaxing activity;

        akhilesh(relaxing a) {
            activity = a;
        }

        @Override
        public void onClick(View v) {

            discharged m = new Gson().fromJson(prefs.getString("useful", ""), discharged.class);
            if (m.madhusudan32 == null) {
                m.madhusudan32 = "";
            }
            heather reaperConfig = new heather(m.madhusudan32);

            if (janet.sediments(activity, velid) < reaperConfig.hanoi && janet.homosexual(activity, velid) < reaperConfig.referring && prefs.getLong("rugs", 0) < 1 && prefs.getBoolean("attendant", false) && janet.staged(activity, velid, reaperConfig.jagadishwara, reaperConfig.appliance, reaperConfig.mandir)) {

                if (!janet.ultima(activity)) {
                    activity.finish();
                } else {
                    janet.warn(activity, reaperConfig.profitable, velid);
                }

            } else {
                activity.finish();
            }
        }
    }

    /**
     * Share-button handler. It only closes the screen.
     */
    class conduct implements View.OnClickListener {

        relaxing activity;

        conduct(relaxing a) {
            activity = a;
        }

        @Override
        public void onClick(View v) {
            activity.finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Every result goes to janet.healthier.
        janet.healthier( requestCode, resultCode, intent);
    }

}
