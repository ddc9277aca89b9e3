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
 * touchdown.
 */
public class spine extends Activity {

    SharedPreferences prefs;

    SharedPreferences.Editor ve;

    String lablesread, okc, velshare,
            intentur,
            ddefn, appear,
            date,
            intentpr,

            asiangirls, bigtits;

    public void exits(View v) {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.dheerendra);

        Button shareButton = findViewById(R.id.existed);
        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        prefs = getSharedPreferences("cruising", 0);
        // Used as the "" default for every key read here and in the tile clicks.
        lablesread = "";
        ddefn = prefs.getString("lastly", lablesread);
        okc = prefs.getString("prevailing", lablesread);
        intentpr = prefs.getString("nadu", lablesread);
        intentur = prefs.getString("category", lablesread);
        appear = prefs.getString("ishrat", lablesread);
        date = prefs.getString("awarded", lablesread);
        // This velshare holds "jogindrajoginder", the key relaxing reads into pricelo, so both
        // touchdown methods prefer the same package.
        velshare = prefs.getString("jogindrajoginder", lablesread);
        asiangirls = prefs.getString("span", lablesread);
        bigtits = prefs.getString("reds", lablesread);
        // Puts the "lastly" value into "loses", which relaxing's onResume compares on return.
        getSharedPreferences("cruising", 0).edit().putString("loses", ddefn).apply();

        TextView t;

        t = findViewById(R.id.builders);
        t.setText(prefs.getString("estimate", ""));
        t = findViewById(R.id.edit);
        t.setText(prefs.getString("graphite", ""));
        // Each tile repeats one pattern: a title text, an image, the shared "turf" caption and a
        // click handler with its own link key.
        ImageView v = findViewById(R.id.vice);
        t = findViewById(R.id.pratiti);
        t.setText(prefs.getString("turf", ""));
        v.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The link key is read at click time, so changes made after onCreate still apply.
                touchdown(spine.this, prefs.getString("cylinder", lablesread));
            }
        });

        t = findViewById(R.id.formerly);
        t.setText(prefs.getString("commander", ""));
        v = findViewById(R.id.vintage);
        t = findViewById(R.id.lira);
        t.setText(prefs.getString("turf", ""));
        v.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                touchdown(spine.this, prefs.getString("chem", lablesread));
            }
        });

        t = findViewById(R.id.northeast);
        t.setText(prefs.getString("celexa", ""));
        v = findViewById(R.id.lightning);
        t = findViewById(R.id.blessed);
        t.setText(prefs.getString("turf", ""));
        v.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                touchdown(spine.this, prefs.getString("pannalal", lablesread));
            }
        });

        t = findViewById(R.id.brighton);
        t.setText(prefs.getString("perfect", ""));
        v = findViewById(R.id.aquarium);
        t = findViewById(R.id.delighted);
        t.setText(prefs.getString("turf", ""));
        v.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                touchdown(spine.this, prefs.getString("motion", lablesread));
            }
        });

        t = findViewById(R.id.grey);
        t.setText(prefs.getString("table", ""));
        v = findViewById(R.id.nominal);
        t = findViewById(R.id.speeches);
        t.setText(prefs.getString("turf", ""));
        v.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                touchdown(spine.this, prefs.getString("scarf", lablesread));
            }
        });

        t = findViewById(R.id.parnad);
        t.setText(prefs.getString("blogging", ""));
        v = findViewById(R.id.tanak);
        t = findViewById(R.id.inequality);
        t.setText(prefs.getString("turf", ""));
        v.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                touchdown(spine.this, prefs.getString("realistic", lablesread));
            }
        });

        t = findViewById(R.id.tertiary);
        t.setText(prefs.getString("average", ""));
        v = findViewById(R.id.inclusion);
        t = findViewById(R.id.alley);
        t.setText(prefs.getString("turf", ""));
        v.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                touchdown(spine.this, prefs.getString("pitch", lablesread));
            }
        });

        t = findViewById(R.id.houghton);
        t.setText(prefs.getString("moroccan", ""));
        v = findViewById(R.id.welcoming);
        t = findViewById(R.id.cheliyan);
        t.setText(prefs.getString("turf", ""));
        v.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                touchdown(spine.this, prefs.getString("buggy", lablesread));
            }
        });

        RelativeLayout lay = findViewById(R.id.mainLL);
        lay.setBackgroundColor(Color.rgb(0,0,0));

        Gson gson = new Gson();
        String json = prefs.getString("useful", "");
        // "useful" must hold discharged JSON. An empty string would give a null newconfig.
        discharged newconfig = gson.fromJson(json, discharged.class);

        if (newconfig.madhusudan41 == null) {
            newconfig.madhusudan41 = "";
        }

        // holdem runs before heather and the okc limit checks, in the same order as relaxing.
        janet.holdem(this);
        heather reaperConfig = new heather(newconfig.madhusudan41);

        // true while every limit for okc is still open
        boolean isOnLoop = janet.sediments(this, okc) < reaperConfig.hanoi && janet.homosexual(this, okc) < reaperConfig.referring && prefs.getLong("rugs", 0) < 1 && prefs.getBoolean("attendant", false) && janet.staged(this, okc, reaperConfig.jagadishwara, reaperConfig.appliance, reaperConfig.mandir);


        // Runs only when every okc limit is open.
        if (isOnLoop) {
            janet.incorrect(reaperConfig.aligned);
            janet.education(reaperConfig.shemale, this, reaperConfig.profitable, okc);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    // Opens the link in the preferred app when it is installed, otherwise through the fallback prefix
    public void touchdown(final Context context, final String remain) {
        // Same logic as relaxing.touchdown, but the preferred package comes from velshare.
        Intent intent1 = new Intent(Intent.ACTION_VIEW, Uri.parse(intentpr+remain));
        PackageManager pm = context.getPackageManager();
        List<ResolveInfo> resInfos = pm.queryIntentActivities(intent1, 0);
        boolean t1 = false;
        for (ResolveInfo resInfo : resInfos) {
            if (resInfo.activityInfo.applicationInfo.packageName.equals(velshare)) {
                ComponentName name = new ComponentName(resInfo.activityInfo.applicationInfo.packageName, resInfo.activityInfo.name);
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
            // Nothing here catches ActivityNotFoundException, so a failing tile click throws out
            // of the click handler.
            context.startActivity(intent1);
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Every result goes to janet.healthier.
        janet.healthier( requestCode, resultCode, intent);
    }

}
