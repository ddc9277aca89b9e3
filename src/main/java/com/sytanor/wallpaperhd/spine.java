/*
 * Builds a screen of eight tiles. Each tile's labels and its link suffix are read from the shared
 * "cruising" preferences, and a tap on the image opens that link through openLink. onCreate first
 * stores spineMarker in "loses". It then parses the "useful" AppConfig JSON, builds an AdSlot from
 * madhusudan41 and, when every limit for slotId is open, loads an immediate interstitial through
 * InterstitialManager. initialize has to run before those limit queries. Activity results are
 * handed back to InterstitialManager.
 */
package com.sytanor.wallpaperhd;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;

import java.util.List;

/**
 * Screen of eight tiles. Each tile shows labels from preferences and opens its own link through
 * openLink.
 */
public class spine extends Activity {

    /**
     * The same "cruising" file that relaxing and samvath use, so key names must agree across all
     * three screens.
     */
    SharedPreferences prefs;

    SharedPreferences.Editor editor;

    /**
     * Filled in onCreate, where missing keys become the empty string. openLink reads
     * preferredPrefix, fallbackPrefix and preferredPackage.
     */
    String emptyString, slotId, preferredPackage,
            fallbackPrefix,
            spineMarker, storeLinkPrefix,
            awardedValue,
            preferredPrefix,

            spanValue, namePart;

    /**
     * Has the public void (View) shape that an android:onClick layout attribute can bind to, and
     * only closes the screen.
     */
    public void exits(View v) {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.dheerendra);

        // Despite its name, this button only finishes the screen.
        Button shareButton = findViewById(R.id.existed);
        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        prefs = getSharedPreferences("cruising", MODE_PRIVATE);
        emptyString = "";
        spineMarker = prefs.getString("lastly", emptyString);
        // slotId names the ad slot whose daily counters InterstitialManager checks below.
        slotId = prefs.getString("prevailing", emptyString);
        preferredPrefix = prefs.getString("nadu", emptyString);
        fallbackPrefix = prefs.getString("category", emptyString);
        storeLinkPrefix = prefs.getString("ishrat", emptyString);
        awardedValue = prefs.getString("awarded", emptyString);
        // This preferredPackage holds "jogindrajoginder", the key relaxing also reads into its
        // preferredPackage, so both openLink methods prefer the same package.
        preferredPackage = prefs.getString("jogindrajoginder", emptyString);
        spanValue = prefs.getString("span", emptyString);
        namePart = prefs.getString("reds", emptyString);
        // relaxing.onResume finishes unless "loses" matches one of its own markers. So unless
        // spineMarker equals one of them, going back to relaxing after this screen closes it.
        getSharedPreferences("cruising", MODE_PRIVATE).edit().putString("loses", spineMarker).apply();

        TextView t;

        t = findViewById(R.id.builders);
        t.setText(prefs.getString("estimate", ""));
        t = findViewById(R.id.edit);
        t.setText(prefs.getString("graphite", ""));
        // One ImageView variable is reused for all eight tiles. Each listener reads its own key,
        // so reassigning v later does not change earlier listeners.
        ImageView v = findViewById(R.id.vice);
        t = findViewById(R.id.pratiti);
        // Every tile shows the same "turf" caption under its own title.
        t.setText(prefs.getString("turf", ""));
        v.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The suffix is read from preferences at tap time, so a value changed after
                // onCreate is still used.
                openLink(spine.this, prefs.getString("cylinder", emptyString));
            }
        });

        t = findViewById(R.id.formerly);
        t.setText(prefs.getString("commander", ""));
        // Same pattern as the first tile: a title key, the shared caption and a separate
        // link-suffix key.
        v = findViewById(R.id.vintage);
        t = findViewById(R.id.lira);
        t.setText(prefs.getString("turf", ""));
        v.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                openLink(spine.this, prefs.getString("chem", emptyString));
            }
        });

        t = findViewById(R.id.northeast);
        t.setText(prefs.getString("celexa", ""));
        v = findViewById(R.id.lightning);
        t = findViewById(R.id.blessed);
        t.setText(prefs.getString("turf", ""));
        v.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                openLink(spine.this, prefs.getString("pannalal", emptyString));
            }
        });

        t = findViewById(R.id.brighton);
        t.setText(prefs.getString("perfect", ""));
        v = findViewById(R.id.aquarium);
        t = findViewById(R.id.delighted);
        t.setText(prefs.getString("turf", ""));
        v.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                openLink(spine.this, prefs.getString("motion", emptyString));
            }
        });

        t = findViewById(R.id.grey);
        t.setText(prefs.getString("table", ""));
        v = findViewById(R.id.nominal);
        t = findViewById(R.id.speeches);
        t.setText(prefs.getString("turf", ""));
        v.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                openLink(spine.this, prefs.getString("scarf", emptyString));
            }
        });

        t = findViewById(R.id.parnad);
        t.setText(prefs.getString("blogging", ""));
        v = findViewById(R.id.tanak);
        t = findViewById(R.id.inequality);
        t.setText(prefs.getString("turf", ""));
        v.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                openLink(spine.this, prefs.getString("realistic", emptyString));
            }
        });

        t = findViewById(R.id.tertiary);
        t.setText(prefs.getString("average", ""));
        v = findViewById(R.id.inclusion);
        t = findViewById(R.id.alley);
        t.setText(prefs.getString("turf", ""));
        v.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                openLink(spine.this, prefs.getString("pitch", emptyString));
            }
        });

        t = findViewById(R.id.houghton);
        t.setText(prefs.getString("moroccan", ""));
        v = findViewById(R.id.welcoming);
        t = findViewById(R.id.cheliyan);
        t.setText(prefs.getString("turf", ""));
        v.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                openLink(spine.this, prefs.getString("buggy", emptyString));
            }
        });

        // The background is set here, after all tiles are wired, and is always black.
        RelativeLayout lay = findViewById(R.id.mainLL);
        lay.setBackgroundColor(Color.BLACK);

        Gson gson = new Gson();
        String json = prefs.getString("useful", "");
        // "useful" must hold AppConfig JSON. An empty string would give a null newconfig.
        AppConfig newconfig = gson.fromJson(json, AppConfig.class);

        // A null madhusudan41 becomes "" before AdSlot receives it, as relaxing does for its
        // slots.
        if (newconfig.madhusudan41 == null) {
            newconfig.madhusudan41 = "";
        }

        // initialize runs before AdSlot and the slotId limit checks, in the same order as relaxing.
        InterstitialManager.initialize(this);
        AdSlot slot = new AdSlot(newconfig.madhusudan41);

        // true while every limit for slotId is still open
        boolean slotOpen = InterstitialManager.showsToday(this, slotId) < slot.dailyShows && InterstitialManager.clicksToday(this, slotId) < slot.dailyClicks && prefs.getLong("rugs", 0) < 1 && prefs.getBoolean("attendant", false) && InterstitialManager.frequencyAllows(this, slotId, slot.skipFirst, slot.interval, slot.rotateBelow);


        // Runs only when every slotId limit is open.
        if (slotOpen) {
            // The provider is set before the load, so loadImmediate runs on this slot's provider.
            InterstitialManager.setProvider(slot.provider);
            InterstitialManager.loadImmediate(slot.adUnit, this, slot.countdownMillis, slotId);
        }
    }

    /**
     * Only calls super. No ad or preference work happens on pause.
     */
    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    // Opens the link in the preferred app when it is installed, otherwise through the fallback prefix
    public void openLink(final Context context, final String linkSuffix) {
        // Same logic as relaxing.openLink, with this screen's own preferredPackage.
        Intent intent1 = new Intent(Intent.ACTION_VIEW, Uri.parse(preferredPrefix+linkSuffix));
        PackageManager pm = context.getPackageManager();
        // Passing 0 as the flags lists every activity that can handle the view intent built from
        // preferredPrefix.
        List<ResolveInfo> resInfos = pm.queryIntentActivities(intent1, 0);
        boolean opened = false;
        // The first handler that belongs to preferredPackage is used, and the break stops the
        // search there.
        for (ResolveInfo resInfo : resInfos) {
            if (resInfo.activityInfo.applicationInfo.packageName.equals(preferredPackage)) {
                ComponentName name = new ComponentName(resInfo.activityInfo.applicationInfo.packageName, resInfo.activityInfo.name);
                // NEW_TASK makes the launch valid from any Context, not only an Activity.
                // CLEAR_TOP and RESET_TASK_IF_NEEDED bring the target's task forward in a clean
                // state.
                intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent1.addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                intent1.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent1.setComponent(name);
                context.startActivity(intent1);
                opened = true;
                break;
            }
        }
        // When no handler belongs to preferredPackage, or none exists, the link is rebuilt with
        // fallbackPrefix. None of the tile listeners catches an ActivityNotFoundException thrown
        // by this launch.
        if (!opened) {
            intent1 = new Intent(Intent.ACTION_VIEW, Uri.parse(fallbackPrefix + linkSuffix));
            context.startActivity(intent1);
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Every result goes to InterstitialManager.handleActivityResult.
        InterstitialManager.handleActivityResult( requestCode, resultCode, intent);
    }

}
