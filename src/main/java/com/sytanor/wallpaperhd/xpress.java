/*
 * Shows a gallery of bundled wallpaper images and lets the user set one as the system wallpaper,
 * save it to Downloads or share it, while scheduling interstitial ads around these actions from a
 * versioned configuration. At start the activity decodes key/value strings from a raw resource
 * into the "cruising" preferences and reads slot ids and names from them. It then compares a local
 * config version with one stored in Firebase Realtime Database, downloading or seeding the remote
 * copy before applyConfig decides which ad slots to preload. Every method shares the preferences
 * object and its editor, and most writes end by reloading prefs. A gallery selection starts a
 * DecodeTask that decodes the full image off the UI thread, while the adapter's getView counts
 * built views and calls checkAds once enough have been built.
 */
package com.sytanor.wallpaperhd;

import android.Manifest;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.Toast;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.gson.Gson;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Random;

/**
 * The activity is its own gallery selection listener and button click listener; the preferences,
 * config objects and counters below are shared by the startup, ad and file-handling paths.
 */
public class xpress extends Activity implements AdapterView.OnItemSelectedListener, View.OnClickListener {
    private Gallery gallery;
    /**
     * Action to resume after the storage grant: 1 means save, 2 means share;
     * onRequestPermissionsResult reads it.
     */
    int pendingAction;
    /**
     * Full-size bitmap now shown in wallpaperView, kept so the next DecodeTask result can recycle
     * it.
     */
    private Bitmap previousBitmap;
    String chooserTitle;
    /**
     * Raw resource ids of the full images, filled from R.array.fidaa; index i belongs to gallery
     * position i.
     */
    private ArrayList<Integer> primaryIds;
    String typeColumn;
    VersionedConfig localState;
    String fileStem;
    String dbPrefix;
    String pathSeparator;
    long photosmartValue;
    /**
     * Resource ids of the gallery thumbnails, filled from R.array.lists; its size is the adapter
     * count, so both lists have to resolve to the same entries in the same order.
     */
    private ArrayList<Integer> secondaryIds;
    String cacheDirName;
    DatabaseReference dbReference;
    /**
     * Decode task in flight, or null once its result has been shown or the activity is destroyed.
     */
    private DecodeTask loadTask;
    String fileSuffix;
    SharedPreferences.Editor editor;
    String immediateSlotId;
    String lineageSlotId;
    boolean flagClarkson;
    String synthaseSlotId;
    String compareMarker;
    String wallpaperSuffix;
    boolean skipLoad;
    String adShownMarker;
    String launchMarker;
    /**
     * Set true once the Firebase version read answers, whether with data or with an error.
     */
    boolean dataLoaded;
    String spineSlotId;
    /**
     * Version read from the tiny child in Firebase; null until the read returns, and replaced by
     * defaultVersion when nothing is stored there.
     */
    Long remoteVersion;
    String wallpaperPrefix;
    VersionedConfig otherState;
    long defaultVersion;
    String relaxingMarker;
    String errorSuffix;
    String relaxingDeferredSlotId;
    AppConfig mLocalConfig;
    String pathColumnEnd;
    /**
     * Number of times getView has triggered checkAds; zero selects the kept threshold, any higher
     * value the reveal threshold.
     */
    long adCounter;
    /**
     * Resumes since onCreate; the first comes right after onCreate, so onResume acts only from the
     * second on.
     */
    long resumeCount;
    String defaultBending;
    String selectedName;
    String defaultNumber;
    String formulaMatch;
    String keyPrincipe;
    String resourceType;
    /**
     * Upper bound for the per-session random draws, parsed from the same "enacted" value as
     * defaultVersion; it has to be positive for Random.nextInt.
     */
    int maxRotation;
    String defaultStoreLinkFlags;
    String timeColumn;
    AppConfig currentConfig;
    String relaxingImmediateSlotId;
    private ImageView wallpaperView;
    AppConfig draftConfig;
    int permissionRequestCode;
    String debugBending;
    String namePart;
    VersionedConfig remoteState;
    FirebaseDatabase firebase;
    String countdownMarker;
    String spineMarker;
    String valmikivalmikSlotId;
    /**
     * Random draw in 1..maxRotation, made once per onCreate and compared with config.spring in
     * applyConfig.
     */
    long randomThreshold;
    Long localVersion;
    String supportingValue;
    SharedPreferences prefs;
    String emptyString;
    String deferredSlotId;
    /**
     * Thumbnail views built by the adapter since the last ad check; reset to zero in setupViews
     * and whenever getView calls checkAds.
     */
    int viewCounter = 0;

    /**
     * Asks for storage access with permissionRequestCode; the answer arrives in
     * onRequestPermissionsResult, which acts on pendingAction.
     */
    private void requestStoragePermission() {
        ActivityCompat.requestPermissions(this,
                new String[]{
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                },permissionRequestCode);
    }

    /**
     * Seeds the remote node at dbPrefix plus the xslt value with a config built from the numeric
     * and string defaults in prefs, versioned as defaultVersion. It runs only from the version
     * callback in onCreate, after firebase has been assigned. The numeric preferences must hold
     * digits, since Long.parseLong throws NumberFormatException otherwise.
     */
    private void uploadDefaults() {
        draftConfig = new AppConfig();
        draftConfig.spring =Long.parseLong(prefs.getString("bishops",emptyString));
        draftConfig.handjob = 0;
        draftConfig.kept =Long.parseLong(prefs.getString("stages",emptyString));
        draftConfig.reveal =Long.parseLong(prefs.getString("genesis",emptyString));
        draftConfig.pravar =Long.parseLong(prefs.getString("arvindaarabinda",emptyString));
        draftConfig.formula =prefs.getString("america",emptyString);
        draftConfig.nrupadh =prefs.getString("muralidhar",emptyString);
        draftConfig.behave =prefs.getString("nonsense",emptyString);
        draftConfig.bending=defaultBending;
        draftConfig.madhusudan11 = emptyString;
        draftConfig.madhusudan12 = emptyString;
        draftConfig.madhusudan21 = emptyString;
        draftConfig.madhusudan22 = emptyString;
        draftConfig.madhusudan31 = emptyString;
        draftConfig.madhusudan32 = emptyString;
        draftConfig.madhusudan41 = emptyString;
        draftConfig.madhusudan42 = emptyString;
        VersionedConfig defaultState = new VersionedConfig();
        defaultState.tiny = defaultVersion;
        defaultState.builds =draftConfig;
        // setValue replaces everything stored at this node with the default object.
        firebase.getReference(dbPrefix+prefs.getString("xslt",emptyString)).setValue(defaultState);
    }

    /**
     * Builds the same default config as uploadDefaults but stores it locally, as JSON under
     * "useful" with version "fridays" set to defaultVersion. onCreate calls it when no local
     * version exists, so applyConfig has something to parse. It writes through the editor opened
     * in onCreate.
     */
    private void saveLocalDefaults() {
        String newConfig;
        draftConfig = new AppConfig();
        draftConfig.spring =Long.parseLong(prefs.getString("bishops",emptyString));
        draftConfig.handjob = 0;
        draftConfig.kept =Long.parseLong(prefs.getString("stages",emptyString));
        draftConfig.reveal =Long.parseLong(prefs.getString("genesis",emptyString));
        draftConfig.pravar =Long.parseLong(prefs.getString("arvindaarabinda",emptyString));
        draftConfig.formula =prefs.getString("america",emptyString);
        draftConfig.nrupadh =prefs.getString("muralidhar",emptyString);
        draftConfig.behave =prefs.getString("nonsense",emptyString);
        draftConfig.bending=defaultBending;
        draftConfig.madhusudan11 = emptyString;
        draftConfig.madhusudan12 = emptyString;
        draftConfig.madhusudan21 = emptyString;
        draftConfig.madhusudan22 = emptyString;
        draftConfig.madhusudan31 = emptyString;
        draftConfig.madhusudan32 = emptyString;
        draftConfig.madhusudan41 = emptyString;
        draftConfig.madhusudan42 = emptyString;

        // Gson writes every field of the config; applyConfig, checkAds and getView read it back
        // into the same class.
        newConfig = new Gson().toJson(draftConfig);

        editor.putLong("fridays", defaultVersion);
        editor.putString("useful", newConfig);
        editor.apply();
        prefs=getSharedPreferences("cruising", MODE_PRIVATE);
    }

    /**
     * Reads the full versioned node once and, when it is present, replaces the local JSON config
     * and version with the remote ones before applyConfig runs on them. A missing node leaves
     * local state untouched and applies nothing; a cancelled read only shows a toast.
     */
    private void fetchRemoteState() {
        firebase.getReference(dbPrefix+prefs.getString("xslt",emptyString)).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                remoteState = null;
                remoteState = snapshot.getValue(VersionedConfig.class);
                if(null!=remoteState){
                    // store the remote configuration locally
                    editor = prefs.edit();
                    String newConfig = new Gson().toJson(remoteState.builds);
                    editor.putString("useful", newConfig);
                    // The version is stored with the config so that on the next start the remote
                    // tiny value matches it and this download is skipped.
                    editor.putLong("fridays", remoteState.tiny);
                    editor.apply();
                    // and apply it
                    prefs = getSharedPreferences("cruising", MODE_PRIVATE);
                    applyConfig();
                }
            }

            @Override
            public void onCancelled(DatabaseError error) {
                Toast.makeText(xpress.this,"thanks",Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Parses the stored JSON config and decides, for this session, whether ads stay enabled and
     * which interstitials to preload. The parsed object is dereferenced, so "useful" must hold a
     * config by now; onCreate ensures this through saveLocalDefaults or fetchRemoteState.
     */
    private void applyConfig() {
        currentConfig =  new Gson().fromJson(prefs.getString("useful",emptyString), AppConfig.class);

        // Session sampling: with maxRotation 10 and spring 4, draws 5 through 10 switch ads off by
        // clearing attendant and draws 1 through 4 keep them, so about spring out of maxRotation
        // launches keep ads.
        if(randomThreshold>currentConfig.spring){
            editor.putBoolean("attendant", false);
            editor.apply();
            prefs=getSharedPreferences("cruising", MODE_PRIVATE);
        }

        // A config whose bending equals the debug value sets sutherland, which turns on the error
        // toasts elsewhere, and returns before any ad is loaded.
        if(currentConfig.bending.equals(debugBending)){
            editor.putBoolean("sutherland", true);
            editor.apply();
            prefs=getSharedPreferences("cruising", MODE_PRIVATE);
            return;
        }

        // AdSlot is always given a non-null string; a slot absent from the JSON becomes "".
        if(currentConfig.madhusudan21==null)currentConfig.madhusudan21="";
        AdSlot slot21 = new AdSlot(currentConfig.madhusudan21);
        // The immediate slot loads only while today's shows and clicks are under the slot's daily
        // limits, rugs is below 1, attendant is still true and the frequency rule allows it;
        // loadImmediate also receives the slot's countdown.
        if (InterstitialManager.showsToday(this, immediateSlotId)< slot21.dailyShows && InterstitialManager.clicksToday(this, immediateSlotId)< slot21.dailyClicks && prefs.getLong("rugs",0) < 1 && prefs.getBoolean("attendant", false) && InterstitialManager.frequencyAllows(this,immediateSlotId, slot21.skipFirst, slot21.interval, slot21.rotateBelow)) {
            InterstitialManager.setProvider(slot21.provider);
            InterstitialManager.loadImmediate(slot21.adUnit,this, slot21.countdownMillis,immediateSlotId);
        }

        if(currentConfig.madhusudan22==null)currentConfig.madhusudan22="";
        AdSlot slot22 = new AdSlot(currentConfig.madhusudan22);
        // The deferred slot is only preloaded here, without the frequency rule; checkAds and
        // onResume decide later whether it is shown or reloaded.
        if (InterstitialManager.showsToday(this, deferredSlotId)< slot22.dailyShows && InterstitialManager.clicksToday(this, deferredSlotId)< slot22.dailyClicks && prefs.getLong("rugs",0) < 1 && prefs.getBoolean("attendant", false)) {
            InterstitialManager.setProvider(slot22.provider);
            InterstitialManager.loadDeferred(slot22.adUnit,this, deferredSlotId);
        }
    }

    /**
     * Only the write grant is checked; below API 23 it is granted at install, so this returns true
     * there.
     */
    public boolean hasStoragePermission(){
        return ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) ==  PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Order matters: the raw preferences are loaded before any key is read, the views and resource
     * lists are built before the gallery calls the adapter, and the version check runs last
     * because its callbacks call applyConfig.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        resumeCount = 0;
        adCounter = 0;
        prefs=getSharedPreferences("cruising", MODE_PRIVATE);
        editor = prefs.edit();
        // Fills "cruising" with the decoded key/value pairs; each string read below comes from it.
        loadPreferencesFromRaw();

        // Assigned before any getString call below uses it as the default; it is still null while
        // loadPreferencesFromRaw runs.
        emptyString = "";
        defaultNumber = prefs.getString("customise", emptyString);
        defaultStoreLinkFlags = prefs.getString("saturated", emptyString);
        compareMarker = prefs.getString("modeling", emptyString);
        lineageSlotId = prefs.getString("lineage", emptyString);
        valmikivalmikSlotId = prefs.getString("valmikivalmik", emptyString);
        launchMarker = prefs.getString("gentlemen", emptyString);
        immediateSlotId = prefs.getString("sponsors", emptyString);
        deferredSlotId = prefs.getString("vernon", emptyString);
        relaxingMarker = prefs.getString("drain", emptyString);
        relaxingImmediateSlotId = prefs.getString("theeran", emptyString);
        relaxingDeferredSlotId = prefs.getString("admire", emptyString);
        spineMarker = prefs.getString("lastly", emptyString);
        spineSlotId = prefs.getString("prevailing", emptyString);
        synthaseSlotId = prefs.getString("synthase", emptyString);
        dbPrefix = prefs.getString("biking", emptyString);
        adShownMarker = prefs.getString("nuevo", emptyString);
        countdownMarker = prefs.getString("ravindrasvarup", emptyString);
        debugBending = prefs.getString("chicago", emptyString);
        defaultBending = prefs.getString("iraqi", emptyString);
        errorSuffix = prefs.getString("irumporai", emptyString);
        fileStem = prefs.getString("vedavrata", emptyString);
        cacheDirName = prefs.getString("succeed", emptyString);
        wallpaperPrefix = prefs.getString("styling", emptyString);
        namePart = prefs.getString("reds", emptyString);
        supportingValue = prefs.getString("supporting", emptyString);
        pathSeparator = prefs.getString("speedway", emptyString);
        fileSuffix = prefs.getString("umapati", emptyString);
        wallpaperSuffix = prefs.getString("peaceful", emptyString);
        pathColumnEnd = prefs.getString("teen", emptyString);
        timeColumn = prefs.getString("attracted", emptyString);
        typeColumn = prefs.getString("magazines", emptyString);
        formulaMatch = prefs.getString("townsend", emptyString);
        resourceType = prefs.getString("ilyas", emptyString);
        chooserTitle = prefs.getString("wounded", emptyString);

        // These values must parse as numbers: a missing entry falls back to defaultNumber, and if
        // that is not numeric either, Long.parseLong throws NumberFormatException out of onCreate.
        defaultVersion =Long.parseLong(prefs.getString("enacted",defaultNumber));
        photosmartValue =Long.parseLong(prefs.getString("photosmart",defaultNumber));
        // maxRotation reads the same key as defaultVersion, so the version number also bounds the
        // random draws.
        maxRotation=Integer.parseInt(prefs.getString("enacted",defaultNumber));

        viewCounter =0;
        InterstitialManager.initialize(this);
        // nextInt(maxRotation) gives 0..maxRotation-1, so the +1 yields 1..maxRotation; a
        // maxRotation of zero or less throws IllegalArgumentException.
        randomThreshold = (new Random().nextInt(maxRotation)+1);

        // Per-launch bookkeeping: chirantan counts launches; ribbon, yoganand and abhivira restart
        // at zero for this session; each ad slot gets a fresh rotate value; attendant re-enables
        // ads and sutherland turns the debug toasts off until applyConfig decides otherwise.
        editor = prefs.edit();
        editor.putString("loses",launchMarker);
        editor.putLong("chirantan",prefs.getLong("chirantan",0)+1);
        editor.putLong("ribbon",0);
        editor.putLong("yoganand",0);
        editor.putLong("abhivira",0);
        // Keys are "rotate" followed by the slot id, so two slots with the same id share one
        // value.
        editor.putLong("rotate"+lineageSlotId,(new Random().nextInt(maxRotation)+1));
        editor.putLong("rotate"+valmikivalmikSlotId,(new Random().nextInt(maxRotation)+1));
        editor.putLong("rotate"+immediateSlotId,(new Random().nextInt(maxRotation)+1));
        editor.putLong("rotate"+deferredSlotId,(new Random().nextInt(maxRotation)+1));
        editor.putLong("rotate"+relaxingImmediateSlotId,(new Random().nextInt(maxRotation)+1));
        editor.putLong("rotate"+relaxingDeferredSlotId,(new Random().nextInt(maxRotation)+1));
        editor.putLong("rotate"+spineSlotId,(new Random().nextInt(maxRotation)+1));
        editor.putLong("rotate"+synthaseSlotId,(new Random().nextInt(maxRotation)+1));
        editor.putBoolean("attendant", true);
        editor.putBoolean("sutherland", false);
        editor.putString("imprint", prefs.getString("linkages",emptyString));
        editor.apply();
        prefs=getSharedPreferences("cruising", MODE_PRIVATE);

        // Built before the config check, so the gallery appears even when no network or remote
        // data is available.
        setupViews();

        Gson gson = new Gson();
        String json = prefs.getString("useful", emptyString);
        localState = new VersionedConfig();
        localVersion = 0L;
        // Only a stored JSON config yields a local version; otherwise localVersion stays 0.
        if(!json.equals(emptyString)){
            localState.builds=gson.fromJson(json, AppConfig.class);
            localVersion =  prefs.getLong("fridays", 0L);
            localState.tiny = localVersion;
        }

        // A zero version means no usable local config, so defaults are written and treated as
        // version defaultVersion; a stored version of 0 also takes this path.
        if(localVersion==0L){
            saveLocalDefaults();
            localVersion = defaultVersion;
        }

        // Offline, the local config is applied only if it is at least as new as the default; an
        // older one leaves ads unconfigured for this session.
        if(!isNetworkAvailable()){
            if (localVersion >= defaultVersion) applyConfig();
            return;
        }

        try{
            // Without Google Play services the Firebase path is skipped and the same local-version
            // rule applies; an exception from the check is handled the same way.
            if(!isPlayServicesAvailable(xpress.this)){
                if(getSharedPreferences("cruising", MODE_PRIVATE).getBoolean("sutherland", false)) Toast.makeText(xpress.this,"beaver",Toast.LENGTH_LONG).show();
                if(localVersion >= defaultVersion) applyConfig();
                return;
            }
        } catch(Exception e){
            if(getSharedPreferences("cruising", MODE_PRIVATE).getBoolean("sutherland", false)) Toast.makeText(xpress.this,e.getMessage(),Toast.LENGTH_LONG).show();
            if(localVersion >= defaultVersion) applyConfig();
            return;
        }

        remoteVersion = null;
        try {
            // firebase is assigned before the listener is added, and uploadDefaults and
            // fetchRemoteState need it when the callback calls them.
            firebase = FirebaseDatabase.getInstance();
            dbReference = firebase.getReference(dbPrefix+prefs.getString("xslt",emptyString)).child("tiny");
            dataLoaded = false;
            // Only the tiny version number is read first; fetchRemoteState downloads the full
            // config only when the versions differ.
            firebase.getReference(dbPrefix+prefs.getString("xslt",emptyString)).child("tiny").addListenerForSingleValueEvent(new ValueEventListener() {
                @Override
                public void onDataChange(DataSnapshot snapshot) {
                    dataLoaded=true;
                    remoteVersion = snapshot.getValue(Long.class);
                    if(null==remoteVersion ){
                        // nothing stored remotely yet: upload the defaults
                        uploadDefaults();
                        // After seeding, the remote version is taken as defaultVersion, which
                        // matches a local copy just written by saveLocalDefaults, so that config
                        // is applied at once.
                        remoteVersion = new Long(defaultVersion);
                    }

                    if(remoteVersion.longValue() == localVersion.longValue()){
                        applyConfig();
                    }else{
                        // When the remote version is 999, the local config is applied without a
                        // download if it is not older than the default; for example local 5 with
                        // default 3 applies local, while local 2 with default 3 goes to
                        // fetchRemoteState.
                        if(remoteVersion==999&&localVersion >= defaultVersion) {
                            applyConfig();
                        } else{
                            fetchRemoteState();
                        }
                    }
                }

                @Override
                public void onCancelled(DatabaseError error) {
                    // An error still counts as answered, and the local config is used under the
                    // same version rule as offline.
                    dataLoaded = true;
                    SharedPreferences prefs=getSharedPreferences("cruising", MODE_PRIVATE);
                    if(prefs.getBoolean("sutherland", false))Toast.makeText(xpress.this,error.getMessage(),Toast.LENGTH_LONG).show();
                    if(localVersion >= defaultVersion) applyConfig();
                }
            });

        } catch(Exception e){
            if(getSharedPreferences("cruising", MODE_PRIVATE).getBoolean("sutherland", false)) Toast.makeText(xpress.this,e.getMessage(),Toast.LENGTH_LONG).show();
            if(localVersion >= defaultVersion) applyConfig();
        }

    }

    /**
     * DecodeTask uses this to swap in the bitmap the activity holds.
     */
    static void setPreviousBitmap(xpress activity, Bitmap previousBitmap) {
        activity.previousBitmap = previousBitmap;
    }

    /**
     * DecodeTask clears the activity's reference through this once its result is shown.
     */
    static void setLoadTask(xpress activity, DecodeTask loadTask) {
        activity.loadTask = loadTask;
    }

    /**
     * Streams the raw full image for the gallery position straight to the system wallpaper, then
     * records the action and opens the relaxing activity; on IOException only a log line is
     * written and nothing is recorded.
     */
    private void setAsWallpaper(int pos) {
        try {
            setWallpaper(getResources().openRawResource(primaryIds.get(pos)));
            setResult(RESULT_OK);
            recordWallpaperSet();
        } catch (IOException e) {
            Log.e("shouted", e.getMessage());
        }
    }

    /**
     * Shows the preloaded deferred interstitial when its daily limits, the session flags, the
     * frequency rule and its readiness all allow it. It reparses the JSON config each time, so a
     * config stored later by fetchRemoteState takes effect here without a restart.
     */
    private void checkAds(){
        currentConfig = new Gson().fromJson(prefs.getString("useful", emptyString), AppConfig.class);
        if(currentConfig.madhusudan22==null)currentConfig.madhusudan22="";
        AdSlot slot22  = new AdSlot(currentConfig.madhusudan22);
        if ((InterstitialManager.showsToday(this, deferredSlotId)< slot22.dailyShows && InterstitialManager.clicksToday(this, deferredSlotId)< slot22.dailyClicks && prefs.getLong("rugs",0) < 1 && prefs.getBoolean("attendant", false) && InterstitialManager.frequencyAllows(this,deferredSlotId, slot22.skipFirst, slot22.interval, slot22.rotateBelow)) && InterstitialManager.isDeferredReady(this)){
            InterstitialManager.showDeferred(this, slot22.countdownMillis,deferredSlotId);
        }
    }

    /**
     * Turns each name in the two string arrays into an identifier of type resourceType; names that
     * do not resolve (identifier 0) are dropped, so a list can be shorter than its array.
     */
    private void loadResourceIds(Resources resources, String packageName, int primaryArrayId, int secondaryArrayId) {
        String[] stringArray = resources.getStringArray(primaryArrayId);
        for (String str : stringArray) {
            int identifier = resources.getIdentifier(str, resourceType, packageName);
            if (identifier != 0) {
                primaryIds.add(identifier);
            }
        }
        String[] stringArray2 = resources.getStringArray(secondaryArrayId);
        for (String str2 : stringArray2) {
            int identifier2 = resources.getIdentifier(str2, resourceType, packageName);
            if (identifier2 != 0) {
                secondaryIds.add(identifier2);
            }
        }
    }

    /**
     * Must run before the adapter is set, since getCount and getView read secondaryIds and
     * DecodeTask reads primaryIds.
     */
    private void initResourceLists() {
        secondaryIds = new ArrayList<>(24);
        primaryIds = new ArrayList<>(24);
        loadResourceIds(getResources(), getApplication().getPackageName(), R.array.fidaa, R.array.lists);
    }

    /**
     * Stores the waahid value as pigment and counts the wallpaper set in ribbon (this session,
     * reset in onCreate) and in evyavan (across launches), then opens the relaxing activity.
     */
    public void recordWallpaperSet() {
        String wallpaperSetClause = prefs.getString("waahid",emptyString);
        editor = prefs.edit();
        editor.putString("pigment",wallpaperSetClause);

        editor.putLong("ribbon",prefs.getLong("ribbon",0)+1);
        editor.putLong("evyavan",prefs.getLong("evyavan",0)+1);
        editor.apply();
        prefs=getSharedPreferences("cruising", MODE_PRIVATE);

        startActivity(new Intent(this, relaxing.class));
    }

    /**
     * pigment is the pumps value followed by the same name parts copyToDownloadsDir uses for its
     * file; selectedName must already be set by the save that ran just before. yoganand counts
     * saves this session and boil counts them across launches.
     */
    public void recordSaved() {
        String saveClause = prefs.getString("pumps", emptyString)+prefs.getString("remover", emptyString) +namePart+selectedName+wallpaperPrefix+wallpaperSuffix;
        editor = prefs.edit();
        editor.putString("pigment",saveClause);

        editor.putLong("yoganand",prefs.getLong("yoganand",0)+1);
        editor.putLong("boil",prefs.getLong("boil",0)+1);
        editor.apply();
        prefs=getSharedPreferences("cruising", MODE_PRIVATE);
        startActivity(new Intent(this, relaxing.class));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every result goes to InterstitialManager.handleActivityResult; super is not called.
        InterstitialManager.handleActivityResult(requestCode, resultCode, data);
    }

    /**
     * Dispatches the three buttons, each acting on the gallery's current selection: gaming sets
     * the wallpaper, richer saves the image and shirshirchandra shares it.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.gaming:
                setAsWallpaper(gallery.getSelectedItemPosition());
                break;
            case R.id.richer:
                // Up to API 28 the save goes to the public Downloads path, whose storage grant is
                // asked at run time from API 23. Later versions take the MediaStore path without a
                // request.
                if(Build.VERSION.SDK_INT<=Build.VERSION_CODES.P ){
                    if(hasStoragePermission()){
                        copyToDownloadsDir(gallery.getSelectedItemPosition());
                        recordSaved();
                    }else {
                        // Remembered so the save resumes in onRequestPermissionsResult once access
                        // is granted; recordSaved runs only then.
                        pendingAction = 1;
                        requestStoragePermission();
                    }
                }
                else{
                    saveToDownloads(gallery.getSelectedItemPosition());
                    recordSaved();
                }
                break;
            case R.id.shirshirchandra:
                // Sharing asks for storage access only on API 23 to 28; on other versions it
                // shares at once.
                if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.M &&Build.VERSION.SDK_INT<=Build.VERSION_CODES.P ){
                    if(hasStoragePermission()){
                        shareWallpaper( gallery.getSelectedItemPosition());
                    }else {
                        pendingAction = 2;
                        requestStoragePermission();
                    }
                }
                 else{
                    shareWallpaper( gallery.getSelectedItemPosition());
                }


                break;
        }
    }

    /**
     * Decodes the full image and writes it as a JPEG at quality 100 into Downloads/<cayman string>
     * through MediaStore, named resource name plus wallpaperPrefix plus wallpaperSuffix.
     * RELATIVE_PATH exists from API 29, which is why onClick sends only newer versions here. If
     * insert returns null nothing is written, but onClick still calls recordSaved afterwards.
     */
    private void saveToDownloads(int pos) {
        Bitmap bitmap = BitmapFactory.decodeStream(getResources().openRawResource(primaryIds.get(pos).intValue()));
        // Kept in a field because recordSaved builds its pigment string from it.
        selectedName=getResources().getStringArray(R.array.fidaa)[pos];
        String relativeLocation = Environment.DIRECTORY_DOWNLOADS + File.separator + getString(R.string.cayman);

        ContentValues contentValues = new ContentValues();
        contentValues.put(MediaStore.Images.ImageColumns.TITLE, selectedName+wallpaperPrefix+wallpaperSuffix);
        contentValues.put(MediaStore.Images.ImageColumns.DISPLAY_NAME, selectedName+wallpaperPrefix+wallpaperSuffix);
        contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, relativeLocation);

        final ContentResolver resolver = getContentResolver();

        // external_primary names the primary shared storage volume; the row goes into the generic
        // files collection, which lets it sit under Downloads.
        final Uri contentUri = MediaStore.Files.getContentUri("external_primary");
        Uri uri = resolver.insert(contentUri, contentValues);

        if (uri != null) {
            try {
                OutputStream outputStream = resolver.openOutputStream(uri);
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
                outputStream.flush();
                outputStream.close();
            } catch (FileNotFoundException e) {
                e.printStackTrace();
                Log.i("exception",e.getMessage());
            } catch (IOException e) {
                e.printStackTrace();
                Log.i("exception",e.getMessage());
            }
        }
    }



    /**
     * Re-encodes the full image as a PNG in a fixed file inside a cache subfolder, then offers it
     * through a chooser as a FileProvider content URI. A write failure returns before any intent
     * is built.
     */
    private void shareWallpaper(int pos) {

        Bitmap bitmap =  BitmapFactory.decodeStream(getResources().openRawResource(primaryIds.get(pos).intValue()));

        try {
            File cachePath = new File(getCacheDir(), cacheDirName);
            cachePath.mkdirs();
            FileOutputStream fileOutputStream = new FileOutputStream(cachePath +pathSeparator+ fileStem+wallpaperPrefix+fileSuffix); // overwrites any previous copy
            // PNG is lossless, so compress ignores the quality argument, here maxRotation.
            bitmap.compress(Bitmap.CompressFormat.PNG, maxRotation, fileOutputStream);
            fileOutputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }

        File wallpaperDirectory = new File(getCacheDir(),cacheDirName);
        // The authority must match the provider declared for this package, and the file must lie
        // in a path that provider exposes, or getUriForFile throws IllegalArgumentException.
        Uri contentUri = FileProvider.getUriForFile(this, "com.sytanor.wallpaperhd", new File(wallpaperDirectory,fileStem+wallpaperPrefix+fileSuffix));
        if (contentUri != null) {
            Intent shareIntent = new Intent();
            shareIntent.setAction(Intent.ACTION_SEND);
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION); // temp permission for receiving app to read this file
            // The provider supplies the MIME type, derived from the file's extension.
            shareIntent.setDataAndType(contentUri, getContentResolver().getType(contentUri));
            shareIntent.putExtra(Intent.EXTRA_STREAM, contentUri);
            startActivity(Intent.createChooser(shareIntent, chooserTitle));
        }
    }

    /**
     * Ad resources are released first; a decode still running is cancelled with interruption, so
     * AsyncTask skips its onPostExecute and it never touches the destroyed activity's views.
     */
    @Override
    protected void onDestroy() {
        InterstitialManager.release(this);

        super.onDestroy();
        if (loadTask != null && loadTask.getStatus() != AsyncTask.Status.FINISHED) {
            loadTask.cancel(true);
            loadTask = null;
        }
    }

    /**
     * Each selection stops the decode still running, then starts a new one for position i;
     * stopping tells the task's options to cancel so BitmapFactory can abandon the work early.
     */
    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long j) {
        if (loadTask != null && loadTask.getStatus() != AsyncTask.Status.FINISHED) {
            loadTask.stopDecoding();
        }
        if (!skipLoad) {
            loadTask = (DecodeTask) new DecodeTask(this).execute(new Integer[]{Integer.valueOf(i)});
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
    }

    /**
     * Counts resumes, the first coming with onCreate. From the second resume on, it makes sure the
     * deferred interstitial is loaded for deferredSlotId, under the same daily and session limits
     * as applyConfig. It reads currentConfig directly, so applyConfig, checkAds or the adapter's
     * getView must already have set it.
     */
    @Override
    protected void onResume() {
        super.onResume();
        prefs=getSharedPreferences("cruising", MODE_PRIVATE);
        resumeCount ++;
        if( prefs.getString("loses",emptyString).equals(compareMarker)){
            // nothing differs for this case
        }
        if(resumeCount == 2 || resumeCount>2){
            boolean showAd = false;
            if (resumeCount == 2) {
                if(prefs.getString("loses",emptyString). equals(countdownMarker)){
                    showAd = true;
                }else{
                    showAd = true;
                }
            }

            if (resumeCount > 2) {
                showAd = true;
            }

            if(showAd){
                if(currentConfig.madhusudan22==null)currentConfig.madhusudan22="";
                AdSlot slot22  = new AdSlot(currentConfig.madhusudan22);
                if ((InterstitialManager.showsToday(this, deferredSlotId)< slot22.dailyShows && InterstitialManager.clicksToday(this, deferredSlotId)< slot22.dailyClicks && prefs.getLong("rugs",0) < 1 && prefs.getBoolean("attendant", false))) {
                    if (InterstitialManager.isDeferredReady(this)) {
                        // When InterstitialManager.isDeferredReady is true, the calls run only if
                        // InterstitialManager.deferredSlotId differs from deferredSlotId, with
                        // InterstitialManager.release called first. Otherwise the same two calls
                        // run directly.
                        if (!InterstitialManager.deferredSlotId.equals(deferredSlotId)) {
                            InterstitialManager.release(this);
                            InterstitialManager.setProvider(slot22.provider);
                            // A ready ad from another slot is released before this slot's ad is
                            // requested; when the ready ad already belongs to this slot, nothing
                            // is reloaded.
                            InterstitialManager.loadDeferred(slot22.adUnit, this, deferredSlotId);
                        }
                    } else {
                        InterstitialManager.setProvider(slot22.provider);
                        InterstitialManager.loadDeferred(slot22.adUnit, this, deferredSlotId);
                    }
                }


            }

            if(!showAd){
                finish();
            }

        }

    }


    /**
     * Only the first result, the write grant, is checked; on denial nothing runs and pendingAction
     * keeps its value until the next request sets it again.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED){
            if(pendingAction==1){
                copyToDownloadsDir(gallery.getSelectedItemPosition());
                recordSaved();
            }
            if(pendingAction==2){shareWallpaper(gallery.getSelectedItemPosition());}
        }

    }

    /**
     * Copies the raw full image byte for byte into the public Downloads folder, so the file keeps
     * the resource's own format. An IOException is only printed, and the caller still runs
     * recordSaved.
     */
    private void copyToDownloadsDir(int pos) {
        selectedName=getResources().getStringArray(R.array.fidaa)[pos];
        File directory= Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        // The file name is "remover" + namePart + the resource name + prefix + suffix. The
        // resource is reopened by name, so it has to match the name used for primaryIds.
        String outFilePath= directory.getAbsolutePath()+pathSeparator+prefs.getString("remover", emptyString) +namePart+selectedName+wallpaperPrefix+wallpaperSuffix;
        File outFile= new File(outFilePath);
        // look up the raw resource by name
        int resId=  getResources().getIdentifier( selectedName, resourceType, getPackageName() );
        InputStream inpStream= getResources().openRawResource(resId);
        try {
            copyStream(inpStream, outFile);
        } catch (IOException e) {
            e.printStackTrace();
        }


    }

    /**
     * Creates the parent folders and the file, then copies in 1024-byte chunks until read returns
     * -1. Both streams are closed in finally, so the caller's input is consumed and closed even
     * when writing fails.
     */
    public void copyStream(InputStream input, File outFile) throws IOException {
        outFile.getParentFile().mkdirs();
        outFile.createNewFile();
        // An existing file of the same name is replaced.
        FileOutputStream output = new FileOutputStream(outFile);
        try {
            final byte[] buffer = new byte[1024];
            int read;
            while ((read = input.read(buffer)) > 0) {
                output.write(buffer, 0, read);
            }
        } finally {
            input.close();
            output.close();
        }
    }

    private void insertMediaRow(File destination){
        ContentValues values = new ContentValues();
        values.put(namePart+pathColumnEnd, destination.getAbsolutePath());
        values.put(typeColumn, fileStem+"/*");
        values.put(timeColumn, System.currentTimeMillis());
        getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
    }

    /**
     * Returns true when the folder already exists or mkdirs creates it; false means creation
     * failed and a log line was written.
     */
    public static boolean ensureDirectory(String dirName) {
        boolean result = true; // true if it exists or could be created
        File relativeFile= new File(dirName);
        if (!relativeFile.exists()) {
            // creates all missing folders
            if (!relativeFile.mkdirs()) {
                result = false;
                Log.e("samarendra :: ", "heath");
            }
        }
        return result;
    }

    /**
     * Only SUCCESS counts as available; any other state, such as an update being required, returns
     * false.
     */
    public  boolean isPlayServicesAvailable(Context context) {
        GoogleApiAvailability availabilityInstance = GoogleApiAvailability.getInstance();
        return ConnectionResult.SUCCESS == availabilityInstance.isGooglePlayServicesAvailable(context);
    }

    /**
     * Decodes one full image off the UI thread and shows it in wallpaperView; each selection gets
     * its own task, and the activity keeps the latest in loadTask. Once shown, the bitmap passes
     * to the activity, which recycles it when the next one arrives.
     */
    class DecodeTask extends AsyncTask<Integer, Void, Bitmap> {
        xpress owner;
        BitmapFactory.Options options;

        DecodeTask(xpress owner) {
            this.owner = owner;
            // ARGB_8888 without dithering keeps the image's full colour at 4 bytes per pixel, so a
            // 1080×1920 image takes about 8.3 MB.
            this.options = new BitmapFactory.Options();
            this.options.inDither = false;
            this.options.inPreferredConfig = Bitmap.Config.ARGB_8888;
        }

        /**
         * requestCancelDecode asks a running BitmapFactory call to stop early, and cancel(true)
         * marks the task cancelled so its result is discarded.
         */
        void stopDecoding() {
            this.options.requestCancelDecode();
            super.cancel(true);
        }

        @Override
        protected Bitmap doInBackground(Integer... integerArr) {
            // A task cancelled before it started skips decoding.
            if (isCancelled()) {
                return null;
            }
            try {
                return BitmapFactory.decodeResource(owner.getResources(), owner.primaryIds.get(integerArr[0].intValue()).intValue(), this.options);
            } catch (OutOfMemoryError e) {
                return null;
            }
        }

        @Override
        protected void onPostExecute(Bitmap bitmap) {
            if (bitmap != null) {
                // A late result from a stopped task is recycled instead of shown, so only the
                // newest selection reaches the view.
                if (isCancelled() || this.options.mCancel) {
                    bitmap.recycle();
                    return;
                }
                // Frees the previously shown full image before the new one takes its place.
                if (this.owner.previousBitmap != null) {
                    this.owner.previousBitmap.recycle();
                }
                ImageView imageView = this.owner.wallpaperView;
                imageView.setImageBitmap(bitmap);
                setPreviousBitmap(this.owner, bitmap);
                Drawable drawable = imageView.getDrawable();
                // Filtering and dithering smooth the image when the view scales it.
                drawable.setFilterBitmap(true);
                drawable.setDither(true);
                imageView.postInvalidate();
                // Clearing loadTask marks that no decode is pending.
                setLoadTask(this.owner, null);
            }
        }
    }

    /**
     * Reads the raw resource as one block of hex text and XOR-decodes it with a key that toHexXor
     * builds from two fixed strings. Each line with at least two quoted strings is stored as a
     * preference, the first quoted text as key and the second as value. For example, a decoded
     * line "a" = "b" splits on quotes into ["", "a", " = ", "b"] and stores a→b. The return value
     * is always the empty string.
     */
    private  String loadPreferencesFromRaw() {

        String  text="";
        BufferedReader bufferedReader=null;
        int i;
        try{

            InputStream inputStream= getResources().openRawResource(R.raw.pornstar);
            bufferedReader = new BufferedReader(new InputStreamReader(inputStream));
            // The whole resource is read into one buffer sized by available().
            char [] inputBuffer=new char[inputStream.available()];
            bufferedReader.read(inputBuffer);
            bufferedReader.close();

            text= new String(inputBuffer);
            text=xorWithKey(text,toHexXor("com.sytanor.wallpaperhdgoogle","dhrepapllaw.repapllawmoorhsumrepapllaw.moc"));
            editor = prefs.edit();
            String[] lines = text.split("\n");
            for (i=0; i < lines.length; i++) {
                String [] parts  = lines[i].split("\"");
                if(parts.length>3){
                    String key = parts[1];
                    String value = parts[3];
                    editor.putString(key, value);
                }
            }
            // apply writes to disk in the background, but the values are visible at once to reads
            // through this preferences object.
            editor.apply();
            prefs=getSharedPreferences("cruising", MODE_PRIVATE);

        }

        catch(IOException ex) {
            Log.e("ContentValues", ex.getMessage());
        }
        finally {
            try{
                if(bufferedReader!=null){bufferedReader.close();}
            }
            catch(IOException ex){
                Log.e("ContentValues", ex.getMessage());
            }
        }
        return "";
    }

    /**
     * Inflates the layout, builds the resource lists before the gallery gets its adapter, and
     * registers this activity for selection and for the three buttons; wallpaperView is the view
     * DecodeTask fills.
     */
    private void setupViews() {
        viewCounter = 0;
        setContentView(R.layout.epoch);
        initResourceLists();
        setContentView(R.layout.epoch);
        this.gallery = findViewById(R.id.enom);
        this.gallery.setAdapter(new ImageAdapter(this));
        this.gallery.setOnItemSelectedListener(this);
        // With callbacks off during a fling, onItemSelected fires only when the gallery settles,
        // so a fast fling starts one decode instead of many.
        this.gallery.setCallbackDuringFling(false);

        findViewById(R.id.gaming).setOnClickListener(this);
        findViewById(R.id.richer).setOnClickListener(this);
        findViewById(R.id.shirshirchandra).setOnClickListener(this);

        this.wallpaperView = findViewById(R.id.wiley);
    }

    /**
     * Reads the text as hex byte pairs and XORs each byte with the key character at the same pair
     * index, doubling the key until it covers every pair. For example, pair "61" is 97, and with a
     * key character of code 1 it gives 96. The text length must be even, or the last substring
     * call throws.
     */
    private static String xorWithKey(String text, String key) {
        String output="";
        for (int index = 0; key.length()<text.length()/2; ++index){
            key += key;
        }

        for(int index = 0; index<text.length(); index+=2){
            int c1 = Integer.parseInt(text.substring(index,index+2),16);
            char c2 = key.charAt(index/2);
            int xor = c1^c2;
            String out1 = Character.toString((char)xor);
            output= output+out1;
        }
        return output;

    }

    /**
     * XORs each input character with the key character at the same index, after doubling the key
     * until it is long enough, and writes each result as lowercase hex padded to two digits. For
     * example, 'a' (97) XOR 'b' (98) is 3, written "03"; results above 255 take more than two
     * digits.
     */
    private static String toHexXor (String input, String key) {
        String output = "";

        // make sure key is at least as long as input
        for (int index = 0; key.length()<input.length(); ++index) {
            key = key + key;
        }

        for (int index = 0; index<input.length(); ++index) {
            Integer c1  = Integer.valueOf(input.charAt(index));
            Integer c2 = Integer.valueOf(key.charAt(index));
            Integer xor  = c1^c2;
            String hexStr = Integer.toHexString(xor);
            if (hexStr.length()<2) {
                hexStr = "0"+hexStr;
            }
            if (index == 0) {
                output = hexStr;
            }else{
                output = output + hexStr;
            }
        }
        return  output;
    }

    /**
     * Checks the active network only; returns false when none is active or it is not connected.
     */
    private boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return (activeNetworkInfo != null && activeNetworkInfo.isConnected());
    }
    /**
     * Supplies gallery thumbnails from secondaryIds and, as a side effect of building views,
     * drives the scroll-based ad checks through the activity's counters.
     */
    private class ImageAdapter extends BaseAdapter {
        private LayoutInflater inflater;
        xpress owner ;

        ImageAdapter(xpress owner) {
            this.owner = owner;
            this.inflater = owner.getLayoutInflater();
        }

        @Override
        public int getCount() {
            return owner.secondaryIds.size();
        }

        /**
         * Items are their positions; the activity maps positions to resource ids itself.
         */
        @Override
        public Object getItem(int position) {
            return Integer.valueOf(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * Each call counts the view it builds and, past a threshold taken from the config, runs an
         * ad check before binding the thumbnail.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Every built view counts, including rebuilds while scrolling back, so the count
            // tracks views created rather than distinct images.
            viewCounter++;
            // The config is reparsed on each call, so one stored later by fetchRemoteState is
            // picked up; when no config is stored the result is null and the ad logic is skipped.
            currentConfig = new Gson().fromJson(prefs.getString("useful", emptyString), AppConfig.class);

            if( currentConfig != null ){
                if( adCounter == 0 ){
                    // first time
                    if((owner.viewCounter-5) > currentConfig.kept){
                        owner.checkAds();
                        owner.viewCounter = 0;
                        adCounter ++;
                    }

                }else{
                    if(owner.viewCounter > currentConfig.reveal ){
                        owner.checkAds();
                        owner.viewCounter = 0;
                        adCounter ++;
                    }

                }


            }

            ImageView imageView ;
            // A recycled view is reused instead of inflating the tour layout again.
            if (convertView == null) {
                imageView = (ImageView) this.inflater.inflate(R.layout.tour, parent, false);
            } else {
                imageView = (ImageView) convertView;
            }

            // The position indexes secondaryIds directly, and getCount keeps it in range.
            int i = owner.secondaryIds.get(position).intValue();
            imageView.setImageResource(i);
            Drawable drawable = imageView.getDrawable();
            if (drawable != null) {
                drawable.setDither(true);
            } else {

                Log.e("tracy", String.format("santa", new Object[]{Integer.valueOf(i), Integer.valueOf(position)}));
            }
            return imageView;
        }
    }



}
