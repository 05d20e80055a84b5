/*
 * Shows a gallery of wallpapers bundled as raw resources, previews the selected one, and lets the
 * user set it as wallpaper, save it to Downloads or share it. loadSettings first decodes a bundled
 * settings resource into the "remembers" preferences. Every other setting, resource type, path
 * piece and ad key is then read from those preferences, so it must run before anything else reads
 * them. A config object is kept there as JSON under a version number; onCreate compares that
 * version with one in Firebase Realtime Database and keeps, seeds or downloads the config before
 * applyConfig runs. applyConfig, showAdIfReady, onResume and the gallery adapter then gate
 * AdManager calls on counters, caps and preference flags.
 */
package com.hd.volcanowallpapers.beautiful.imaes.wallpapers;

import android.app.Activity;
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

import com.google.android.gms.common.GoogleApiAvailability;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.gson.Gson;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Random;

/**
 * Serves as the gallery's selection listener and as the click listener for the set, save and share
 * buttons, so those callbacks arrive on the Activity itself.
 */
public class WallpaperActivity extends Activity implements
        AdapterView.OnItemSelectedListener, View.OnClickListener {
    private static final String LOG_TAG = "vantage";
    private Gallery gallery;
    private ImageView wallpaperView;
    /**
     * Thumbnail ids feed the adapter and wallpaper ids feed the preview, wallpaper, save and share
     * code, all indexed by the same gallery position.
     */
    private ArrayList<Integer> thumbIds;
    private ArrayList<Integer> wallpaperIds;
    private Bitmap previewBitmap;
    /**
     * The preview decode in flight, or null; onItemSelected cancels it before starting another,
     * and onPostExecute clears it after showing a result.
     */
    private WallpaperLoader loadTask;
    private boolean ignoreSelection;
    /**
     * Counts adapter getView calls since the last adapter-driven ad attempt; the adapter compares
     * it with config thresholds and resets it to 0 when one fires.
     */
    int viewCounter = 0;
    /**
     * Number of onResume calls in this instance; the first comes right after onCreate, and
     * onResume acts only from the second on.
     */
    long resumeCount;
    /**
     * How many adapter-driven ad attempts have happened; 0 selects the first-ad threshold, any
     * higher value the repeat threshold.
     */
    long adShowCount;
    int REQUEST_EXTERNAL_STORAGE;
    String[] PERMISSIONS_STORAGE = {"android.permission.WRITE_EXTERNAL_STORAGE",
            "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};
    /**
     * Holds ACTION_SAVE or ACTION_SHARE so the action can run once the storage permission result
     * arrives.
     */
    int pendingAction;
    int ACTION_SAVE = 1;
    int ACTION_SHARE = 2;

    SharedPreferences prefs;
    SharedPreferences.Editor editor;
    String emptyString;

    FirebaseDatabase database;
    DatabaseReference versionReference;
    boolean isConfigFetched;
    /**
     * Receives the stored config and its version only when JSON existed at startup.
     */
    ConfigNode localResult;
    ConfigNode remoteResult;
    AppConfig currentConfig;
    AppConfig newConfig;
    /**
     * Version of the config JSON in preferences; 0 when none was stored, then set to baseVersion
     * once the defaults are saved.
     */
    Long storedVersion;
    /**
     * Version read from the database's version child; null until that read returns or when the
     * node is empty.
     */
    Long remoteVersion;

    /**
     * baseVersion and baseNumber parse the same preference, falling back to numberDefault when the
     * key is absent.
     */
    long baseVersion;
    long secondNumber;
    int baseNumber;
    /**
     * One random roll in 1..baseNumber per onCreate; applyConfig compares it with a threshold from
     * the config.
     */
    long adRoll;
    /**
     * Set by saveWallpaperToDownloads; saveAndOpen builds its stored string from it, so the save
     * must run first.
     */
    String selectedName;

    /**
     * Each string below is filled from preferences in onCreate and is empty when the settings
     * resource did not supply its key.
     */
    String numberDefault;
    String extraSetting1;
    String resumeCheckValue;
    String adKey0;
    String adKey1;
    String launchMarker;
    String adKey2;
    String adKey3;
    String extraSetting2;
    String adKey4;
    String adKey5;
    String extraSetting3;
    String adKey6;
    String adKey7;
    String databasePath;
    String extraSetting4;
    String secondResumeValue;
    String diagnosticsSwitch;
    String defaultGeometry;
    String extraSetting5;
    String fileType;
    String cacheFolder;
    String namePart;
    String nameJoiner;
    String extraSetting6;
    String pathSeparator;
    String shareSuffix;
    String downloadSuffix;
    String dataColumnSuffix;
    String dateColumn;
    String mimeColumn;
    String extraSetting7;
    String resourceType;
    String chooserTitle;

    @Override
    public void onCreate(final Bundle instanceBundle) {
        super.onCreate(instanceBundle);

        resumeCount = 0;
        adShowCount = 0;
        // The settings resource is decoded into these preferences before any read below, since
        // every value in this method comes from them.
        prefs = getSharedPreferences("remembers", 0);
        editor = prefs.edit();
        loadSettings();
        emptyString = "";

        numberDefault = prefs.getString("dams", emptyString);
        extraSetting1 = prefs.getString("scalar", emptyString);
        resumeCheckValue = prefs.getString("hinge", emptyString);
        adKey0 = prefs.getString("roach", emptyString);
        adKey1 = prefs.getString("dharanidhar", emptyString);
        launchMarker = prefs.getString("vinegar", emptyString);
        adKey2 = prefs.getString("clerk", emptyString);
        adKey3 = prefs.getString("arivuchelvan", emptyString);
        extraSetting2 = prefs.getString("consent", emptyString);
        adKey4 = prefs.getString("dancer", emptyString);
        adKey5 = prefs.getString("hills", emptyString);
        extraSetting3 = prefs.getString("lines", emptyString);
        adKey6 = prefs.getString("configured", emptyString);
        adKey7 = prefs.getString("hollywood", emptyString);
        databasePath = prefs.getString("barney", emptyString);
        extraSetting4 = prefs.getString("newest", emptyString);
        secondResumeValue = prefs.getString("aerosol", emptyString);
        diagnosticsSwitch = prefs.getString("madhusudan", emptyString);
        defaultGeometry = prefs.getString("cradle", emptyString);
        extraSetting5 = prefs.getString("labels", emptyString);
        fileType = prefs.getString("gaurang", emptyString);
        cacheFolder = prefs.getString("humanities", emptyString);
        namePart = prefs.getString("reduced", emptyString);
        nameJoiner = prefs.getString("ideology", emptyString);
        extraSetting6 = prefs.getString("blunt", emptyString);
        pathSeparator = prefs.getString("kissed", emptyString);
        shareSuffix = prefs.getString("glossaries", emptyString);
        downloadSuffix = prefs.getString("chuck", emptyString);
        dataColumnSuffix = prefs.getString("mambo", emptyString);
        dateColumn = prefs.getString("jamaica", emptyString);
        mimeColumn = prefs.getString("presence", emptyString);
        extraSetting7 = prefs.getString("veni", emptyString);
        resourceType = prefs.getString("dual", emptyString);
        chooserTitle = prefs.getString("might", emptyString);
        // Long.parseLong and Integer.parseInt throw on empty or non-numeric text, so these keys,
        // or numberDefault, must hold a number.
        baseVersion = Long.parseLong(prefs.getString("quinta", numberDefault));
        secondNumber = Long.parseLong(prefs.getString("remarked", numberDefault));
        baseNumber = Integer.parseInt(prefs.getString("quinta", numberDefault));

        try {
            getPackageManager().getPackageInfo(getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        viewCounter = 0;
        // AdManager.init runs before any AdManager query in applyConfig, onResume or the adapter.
        AdManager.init(this);

        // Random.nextInt needs a positive bound, so baseNumber must be at least 1; each roll falls
        // in 1..baseNumber, for example 1..10 when it is 10.
        Random r = new Random();
        int nmk = r.nextInt(baseNumber) + 1;
        adRoll = nmk;
        editor = prefs.edit();
        editor.putString("married", launchMarker);
        // Counts launches across sessions and resets three per-session counters to 0.
        editor.putLong("absorbed", prefs.getLong("absorbed", 0) + 1);
        editor.putLong("typekey", 0);
        editor.putLong("airplane", 0);
        editor.putLong("neglect", 0);
        // Each ad key gets its own roll, stored under that key with a fixed prefix.
        nmk = new Random().nextInt(baseNumber) + 1;
        editor.putLong("shariq" + adKey0, nmk);
        nmk = new Random().nextInt(baseNumber) + 1;
        editor.putLong("shariq" + adKey1, nmk);
        nmk = new Random().nextInt(baseNumber) + 1;
        editor.putLong("shariq" + adKey2, nmk);
        nmk = new Random().nextInt(baseNumber) + 1;
        editor.putLong("shariq" + adKey3, nmk);
        nmk = new Random().nextInt(baseNumber) + 1;
        editor.putLong("shariq" + adKey4, nmk);
        nmk = new Random().nextInt(baseNumber) + 1;
        editor.putLong("shariq" + adKey5, nmk);
        nmk = new Random().nextInt(baseNumber) + 1;
        editor.putLong("shariq" + adKey6, nmk);
        nmk = new Random().nextInt(baseNumber) + 1;
        editor.putLong("shariq" + adKey7, nmk);
        // The first boolean is required by every ad check and may be cleared by applyConfig; the
        // second enables error toasts, starts false and only applyConfig can set it.
        editor.putBoolean("chirantan", true);
        editor.putBoolean("sexes", false);
        editor.putString("grinder", prefs.getString("memory", emptyString));
        editor.apply();
        prefs = getSharedPreferences("remembers", 0);

        // The gallery is built before any config branch, so the UI appears whether or not a
        // network read follows.
        initViews();

        Gson gson = new Gson();
        String json = prefs.getString("psychology", emptyString);
        localResult = new ConfigNode();
        storedVersion = 0L;

        // Only non-empty stored JSON sets localResult and storedVersion; otherwise storedVersion
        // stays 0.
        if (!json.equals(emptyString)) {
            localResult.mohul = gson.fromJson(json, AppConfig.class);
            storedVersion = prefs.getLong("pharma", 0);
            localResult.outpatient = storedVersion;
        }

        // On first launch this writes the default config with version baseVersion, so applyConfig
        // has JSON to read.
        if (storedVersion.longValue() == 0) {
            saveLocalConfig();
            storedVersion = baseVersion;
        }

        if (isNetworkConnected()) {
            try {
                if (isPlayServicesAvailable(this)) {
                    remoteVersion = null;

                    database = FirebaseDatabase.getInstance();
                    // The node path is databasePath plus another setting; only its version child
                    // is read here, and the whole node is read later only when needed.
                    versionReference = database.getReference(databasePath + prefs.getString("nambi", emptyString)).child("outpatient");

                    isConfigFetched = false;

                    database.getReference(databasePath + prefs.getString("nambi", emptyString)).child("outpatient").addListenerForSingleValueEvent(new ValueEventListener() {
                        @Override
                        public void onDataChange(DataSnapshot snapshot) {
                            isConfigFetched = true;
                            remoteVersion = snapshot.getValue(Long.class);

                            // An empty node is seeded with the default config and treated as
                            // holding baseVersion.
                            if (remoteVersion == null) {
                                pushInitialConfig();
                                remoteVersion = Long.valueOf(baseVersion);
                            }

                            // Worked choices: remote 4 with stored 4 applies the stored config;
                            // remote 999 with stored 3 and base 1 also applies it; remote 5 with
                            // stored 3 downloads the node first.
                            if (remoteVersion.longValue() == storedVersion.longValue()) {
                                applyConfig();
                            } else if (remoteVersion.longValue() == 999 && storedVersion >= baseVersion) {
                                applyConfig();
                            } else {
                                fetchRemoteConfig();
                            }
                        }

                        @Override
                        public void onCancelled(DatabaseError error) {
                            isConfigFetched = true;
                            // The error toast appears only when an earlier applyConfig set the
                            // toast flag; the stored config is still applied if its version is at
                            // least baseVersion.
                            if (getSharedPreferences("remembers", 0).getBoolean("sexes", false))
                                Toast.makeText(WallpaperActivity.this, error.getMessage(), Toast.LENGTH_LONG).show();

                            if (storedVersion >= baseVersion)
                                applyConfig();
                        }
                    });
                } else {
                    if (getSharedPreferences("remembers", 0).getBoolean("sexes", false))
                        Toast.makeText(WallpaperActivity.this, "sour", Toast.LENGTH_LONG).show();

                    if (storedVersion >= baseVersion)
                        applyConfig();
                }

            } catch (Exception e) {
                // Any exception during this setup falls back to the same rule as the offline
                // branch.
                if (getSharedPreferences("remembers", 0).getBoolean("sexes", false)) {
                    Toast.makeText(WallpaperActivity.this, e.getMessage(), Toast.LENGTH_LONG).show();
                }

                if (storedVersion >= baseVersion)
                    applyConfig();
            }

        } else {
            // Offline, the stored config is applied only when its version is at least baseVersion.
            if (storedVersion >= baseVersion)
                applyConfig();
        }
    }

    /**
     * The result arrives in onRequestPermissionsResult, which runs pendingAction.
     */
    private void requestStoragePermission() {
        ActivityCompat.requestPermissions(WallpaperActivity.this,
                PERMISSIONS_STORAGE,
                REQUEST_EXTERNAL_STORAGE);
    }

    /**
     * Builds the same default config as saveLocalConfig: numeric fields parsed from settings,
     * geometry from defaultGeometry, every slot string empty. It writes that config with version
     * baseVersion as the whole database node. Long.parseLong throws on empty text, so those
     * settings must be present.
     */
    private void pushInitialConfig() {
        newConfig = new AppConfig();
        newConfig.seth = Long.parseLong(prefs.getString("anarghya", emptyString));
        newConfig.freshly = 0;
        newConfig.vaginal = Long.parseLong(prefs.getString("suits", emptyString));
        newConfig.party = Long.parseLong(prefs.getString("bullshit", emptyString));
        newConfig.metres = Long.parseLong(prefs.getString("fierce", emptyString));
        newConfig.firmly = prefs.getString("conway", emptyString);
        newConfig.relational = prefs.getString("confused", emptyString);
        newConfig.mayanka = prefs.getString("tribe", emptyString);
        newConfig.geometry = defaultGeometry;
        newConfig.stoves11 = emptyString;
        newConfig.stoves12 = emptyString;
        newConfig.stoves21 = emptyString;
        newConfig.stoves22 = emptyString;
        newConfig.stoves31 = emptyString;
        newConfig.stoves32 = emptyString;
        newConfig.stoves41 = emptyString;
        newConfig.stoves42 = emptyString;

        ConfigNode configNode = new ConfigNode();
        configNode.outpatient = baseVersion;
        configNode.mohul = newConfig;

        database.getReference(databasePath + prefs.getString("nambi", emptyString)).setValue(configNode);
    }

    /**
     * Stores the default config JSON and baseVersion under the same preference keys that
     * applyConfig reads and fetchRemoteConfig writes.
     */
    private void saveLocalConfig() {
        newConfig = new AppConfig();
        newConfig.seth = Long.parseLong(prefs.getString("anarghya", emptyString));
        newConfig.freshly = 0;
        newConfig.vaginal = Long.parseLong(prefs.getString("suits", emptyString));
        newConfig.party = Long.parseLong(prefs.getString("bullshit", emptyString));
        newConfig.metres = Long.parseLong(prefs.getString("fierce", emptyString));
        newConfig.firmly = prefs.getString("conway", emptyString);
        newConfig.relational = prefs.getString("confused", emptyString);
        newConfig.mayanka = prefs.getString("tribe", emptyString);
        newConfig.geometry = defaultGeometry;
        newConfig.stoves11 = emptyString;
        newConfig.stoves12 = emptyString;
        newConfig.stoves21 = emptyString;
        newConfig.stoves22 = emptyString;
        newConfig.stoves31 = emptyString;
        newConfig.stoves32 = emptyString;
        newConfig.stoves41 = emptyString;
        newConfig.stoves42 = emptyString;

        Gson gson = new Gson();
        String dataToSave = gson.toJson(newConfig);
        editor.putLong("pharma", baseVersion);
        editor.putString("psychology", dataToSave);

        editor.apply();
        prefs = getSharedPreferences("remembers", 0);
    }

    /**
     * Reads the whole database node once; a non-null result replaces the stored JSON and version
     * and is then applied, while a null snapshot leaves the config unapplied.
     */
    private void fetchRemoteConfig() {

        database.getReference(databasePath + prefs.getString("nambi", emptyString)).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                remoteResult = null;
                remoteResult = snapshot.getValue(ConfigNode.class);
                if (remoteResult != null) {

                    editor = prefs.edit();

                    Gson gson = new Gson();
                    String dataToSave = gson.toJson(remoteResult.mohul);
                    editor.putString("psychology", dataToSave);
                    editor.putLong("pharma", remoteResult.outpatient);

                    editor.apply();
                    prefs = getSharedPreferences("remembers", 0);

                    applyConfig();
                }
            }

            @Override
            public void onCancelled(DatabaseError error) {
                // On failure this toast is shown whatever the toast flag, and the stored config is
                // applied only if its version is at least baseVersion.
                Toast.makeText(WallpaperActivity.this, "blinds", Toast.LENGTH_LONG).show();
                if (storedVersion >= baseVersion)
                    applyConfig();
            }
        });
    }

    /**
     * Parses the stored JSON on each call, so saveLocalConfig or fetchRemoteConfig must have
     * written it first.
     */
    private void applyConfig() {
        String strConfig = prefs.getString("psychology", emptyString);

        currentConfig = new Gson().fromJson(strConfig, AppConfig.class);
        // Example: with baseNumber 10 the roll is 1..10; a threshold of 7 and a roll of 8 clears
        // the boolean every ad check needs, so no ads load until the next onCreate sets it again.
        if (adRoll > currentConfig.seth) {
            editor.putBoolean("chirantan", false);
            editor.apply();
            prefs = getSharedPreferences("remembers", 0);
        }

        // a matching switch value turns on error toasts and skips the ads
        if (currentConfig.geometry.equals(diagnosticsSwitch)) {
            editor.putBoolean("sexes", true);
            editor.apply();
            prefs = getSharedPreferences("remembers", 0);
        }
        else
        {
            // Null string fields from the JSON are replaced with empty strings so the AdSlot
            // constructor never receives null.
            if (currentConfig.stoves21 == null)
                currentConfig.stoves21 = "";
            AdSlot slot = new AdSlot(currentConfig.stoves21);
            // Both AdManager counters for this key must stay below the limits parsed from the config,
            // "disagree" must still be 0, and the launch flag must be set.
            if (AdManager.getShowCount(WallpaperActivity.this, adKey2) < slot.showCap && AdManager.getClickCount(WallpaperActivity.this, adKey2) < slot.clickCap
                    && prefs.getLong("disagree", 0) < 1 && prefs.getBoolean("chirantan", false)) {
                // The first slot is loaded only when shouldShowAd also agrees for its start,
                // interval and total values; the second slot below skips that check.
                if (AdManager.shouldShowAd(WallpaperActivity.this, adKey2, slot.start, slot.each, slot.total)) {
                    AdManager.setNetworkType(slot.network);

                    AdManager.loadAd(slot.adUnitId, WallpaperActivity.this, slot.waitMillis, adKey2);
                }
            }
            if (currentConfig.stoves22 == null)
                currentConfig.stoves22 = "";
            slot = new AdSlot(currentConfig.stoves22);
            // The second slot uses the same key that showAdIfReady and onResume later check, with
            // the same caps and flags.
            if (AdManager.getShowCount(WallpaperActivity.this, adKey3) < slot.showCap && AdManager.getClickCount(WallpaperActivity.this, adKey3) < slot.clickCap
                    && prefs.getLong("disagree", 0) < 1 && prefs.getBoolean("chirantan", false)) {

                AdManager.setNetworkType(slot.network);

                AdManager.loadAdPublic(slot.adUnitId, WallpaperActivity.this, adKey3);
            }
        }
    }

    /**
     * Only the write permission is checked; on Android 6 and later it decides between acting now
     * and asking first.
     */
    public boolean hasStoragePermission() {
        int permission = ContextCompat.checkSelfPermission(this, "android.permission.WRITE_EXTERNAL_STORAGE");
        return permission == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * setWallpaper replaces the system wallpaper from the raw stream; only after it succeeds is
     * RESULT_OK set and the next screen opened, while an IOException is just logged.
     */
    private void applyWallpaper(int position) {

        try {
            Resources res = getResources();
            InputStream in = res.openRawResource(wallpaperIds.get(position));

            setWallpaper(in);
            in.close();

            setResult(RESULT_OK);
            openNextScreen();

        } catch (IOException e) {
            Log.e(LOG_TAG, e.getMessage());
        }
    }

    /**
     * Re-reads the config and shows an already loaded second-slot ad only if the caps, flags,
     * shouldShowAd and isAdReady all pass; it never loads one itself.
     */
    private void showAdIfReady() {
        currentConfig = new Gson().fromJson(prefs.getString("psychology", emptyString), AppConfig.class);
        if (currentConfig.stoves22 == null)
            currentConfig.stoves22 = "";
        AdSlot slot = new AdSlot(currentConfig.stoves22);
        if (AdManager.getShowCount(WallpaperActivity.this, adKey3) < slot.showCap && AdManager.getClickCount(WallpaperActivity.this, adKey3) < slot.clickCap
                && prefs.getLong("disagree", 0) < 1 && prefs.getBoolean("chirantan", false)) {
            if (AdManager.shouldShowAd(WallpaperActivity.this, adKey3, slot.start, slot.each, slot.total)) {
                if (AdManager.isAdReady(WallpaperActivity.this)) {
                    AdManager.showAd(WallpaperActivity.this, slot.waitMillis, adKey3);
                }
            }
        }
    }

    /**
     * Resolves names from two string arrays to ids of resourceType; names that resolve to 0 are
     * skipped, so a missing resource shortens its list and shifts every later position.
     */
    private void collectResourceIds(Resources resources, String pckName, int resourceIds, int resourceIds2) {
        String[] filenames = resources.getStringArray(resourceIds);
        for (String filename : filenames) {
            int id = resources.getIdentifier(filename, resourceType, pckName);
            if (id != 0)
                wallpaperIds.add(id);
        }
        String[] filenames2 = resources.getStringArray(resourceIds2);
        for (String filename : filenames2) {
            int id = resources.getIdentifier(filename, resourceType, pckName);
            if (id != 0)
                thumbIds.add(id);
        }
    }

    /**
     * The first array names full wallpapers and the second names thumbnails; positions stay
     * aligned only when both resolve completely.
     */
    private void initResources() {
        thumbIds = new ArrayList<Integer>(24);
        wallpaperIds = new ArrayList<Integer>(24);
        Resources resources = getResources();
        String pckName = getApplication().getPackageName();
        collectResourceIds(resources, pckName, R.array.reaching, R.array.paved);
    }

    /**
     * Stores a string copied from settings, bumps two counters, then starts the sinking activity.
     */
    public void openNextScreen() {
        editor = prefs.edit();

        editor.putString("cerebral", prefs.getString("sunshine", emptyString));
        editor.putLong("typekey", prefs.getLong("typekey", 0) + 1);

        editor.putLong("reprint", prefs.getLong("reprint", 0) + 1);
        editor.apply();
        prefs = getSharedPreferences("remembers", 0);

        Intent j1 = new Intent(WallpaperActivity.this, sinking.class);
        startActivity(j1);
    }

    /**
     * Builds the stored string from settings and the same name pieces used for the saved file,
     * bumps two counters and starts the sinking activity; selectedName must already be set.
     */
    public void saveAndOpen() {
        editor = prefs.edit();

        editor.putString("cerebral", prefs.getString("khadim", emptyString) + prefs.getString("temps", emptyString) + nameJoiner + selectedName + namePart + downloadSuffix);
        editor.putLong("airplane", prefs.getLong("airplane", 0) + 1);

        editor.putLong("norway", prefs.getLong("norway", 0) + 1);
        editor.apply();
        prefs = getSharedPreferences("remembers", 0);

        Intent j1 = new Intent(WallpaperActivity.this, sinking.class);
        startActivity(j1);
    }

    @Override
    public void onClick(View v) {
        // All three actions act on the gallery's currently selected position.
        switch (v.getId()) {
            case R.id.travestis:
                applyWallpaper(gallery.getSelectedItemPosition());
                break;
            case R.id.bhargyaraj:
                // Below Android 6, storage permission is granted at install time, so the action
                // runs at once.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (hasStoragePermission()) {
                        // saveAndOpen runs only when the copy reported success.
                        if (saveWallpaperToDownloads(gallery.getSelectedItemPosition()))
                            saveAndOpen();
                    } else {
                        // request storage permission
                        pendingAction = ACTION_SAVE;
                        requestStoragePermission();
                    }
                } else {
                    if (saveWallpaperToDownloads(gallery.getSelectedItemPosition()))
                        saveAndOpen();
                }
                break;
            case R.id.completion:
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (hasStoragePermission()) {
                        shareWallpaper(gallery.getSelectedItemPosition());
                    } else {
                        pendingAction = ACTION_SHARE;
                        requestStoragePermission();
                    }
                } else {
                    shareWallpaper(gallery.getSelectedItemPosition());
                }
                break;
        }
    }

    /**
     * Decodes the raw wallpaper to a Bitmap, re-encodes it as PNG into a cache subfolder, then
     * shares it through a content URI. The file name never changes, so each share overwrites the
     * previous file.
     */
    private void shareWallpaper(int position) {

        Resources res = getResources();
        InputStream in = res.openRawResource(wallpaperIds.get(position));
        Bitmap bmp = BitmapFactory.decodeStream(in);

        try {
            in.close();

            File mydir = new File(getCacheDir(), cacheFolder);
            mydir.mkdirs();

            FileOutputStream out = new FileOutputStream(mydir + pathSeparator + fileType + namePart + shareSuffix);

            try {
                // PNG is lossless, so Bitmap.compress ignores the quality argument here.
                bmp.compress(Bitmap.CompressFormat.PNG, baseNumber, out);
            } finally {
                out.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
            // A failed write returns before any share intent is built.
            return;
        }
        File dirz = new File(getCacheDir(), cacheFolder);
        File fileToUpload = new File(dirz, fileType + namePart + shareSuffix);
        // The authority must match the app's declared FileProvider and the folder must be one it
        // exposes, or getUriForFile throws IllegalArgumentException.
        Uri contentUri = FileProvider.getUriForFile(WallpaperActivity.this, "com.hd.volcanowallpapers.beautiful.imaes.wallpapers", fileToUpload);
        {
            if (contentUri != null) {
                Intent shareIntent = new Intent();
                shareIntent.setAction(Intent.ACTION_SEND);
                shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION); // temp permission for receiving app to read this file
                shareIntent.setDataAndType(contentUri, getContentResolver().getType(contentUri));
                shareIntent.putExtra(Intent.EXTRA_STREAM, contentUri);
                startActivity(Intent.createChooser(shareIntent, chooserTitle));
            }
        }
    }

    @Override
    protected void onDestroy() {
        AdManager.destroyAd(WallpaperActivity.this);
        super.onDestroy();
        // Cancels an unfinished preview decode so its result is discarded instead of being shown
        // on a destroyed screen.
        if (this.loadTask != null && this.loadTask.getStatus() != AsyncTask.Status.FINISHED) {
            this.loadTask.cancel(true);
            this.loadTask = null;
        }

    }

    @Override
    public void onItemSelected(AdapterView view, View v, int position, long id) {
        // A newer selection cancels the running decode, both the BitmapFactory call and the task,
        // so only the latest position can reach the preview.
        if (loadTask != null && loadTask.getStatus() != AsyncTask.Status.FINISHED) {
            loadTask.cancelDecode();
        }

        if (!ignoreSelection) {
            loadTask = (WallpaperLoader) new WallpaperLoader(this).execute(position);
        }
    }

    @Override
    public void onNothingSelected(AdapterView view) {
    }

    @Override
    protected void onResume() {
        super.onResume();
        prefs = getSharedPreferences("remembers", 0);

        resumeCount++;

        prefs.getString("married", emptyString).equals(resumeCheckValue);

        // From the second resume on, adPlayed ends true, so the second-slot ad is prepared each
        // time the user returns to this screen.
        if (resumeCount > 1) {
            boolean adPlayed;
            if (resumeCount == 2) {
                if (!prefs.getString("married", emptyString).equals(secondResumeValue)) {
                    prefs.getString("married", emptyString).equals(secondResumeValue);
                }
                adPlayed = true;
            } else {
                adPlayed = false;
            }
            if (resumeCount > 2)
                adPlayed = true;

            if (adPlayed) {
                if (currentConfig.stoves22 == null)
                    currentConfig.stoves22 = "";
                AdSlot slot = new AdSlot(currentConfig.stoves22);
                if (AdManager.getShowCount(WallpaperActivity.this, adKey3) < slot.showCap && AdManager.getClickCount(WallpaperActivity.this, adKey3) < slot.clickCap
                        && prefs.getLong("disagree", 0) < 1 && prefs.getBoolean("chirantan", false)) {
                    if (AdManager.isAdReady(WallpaperActivity.this)) {
                        // A ready ad loaded for another key is destroyed and replaced by one for
                        // this key; a ready ad for this key is kept as it is.
                        if (!AdManager.publicAdKey.equals(adKey3)) {
                            AdManager.destroyAd(WallpaperActivity.this);
                            AdManager.setNetworkType(slot.network);

                            AdManager.loadAdPublic(slot.adUnitId, WallpaperActivity.this, adKey3);
                        }
                    } else {
                        AdManager.setNetworkType(slot.network);

                        AdManager.loadAdPublic(slot.adUnitId, WallpaperActivity.this, adKey3);
                    }
                }
            }

            if (!adPlayed)
                finish();
        }
    }

    /**
     * Runs pendingAction only when the first requested permission was granted; a denial does
     * nothing, and requestCode is not compared.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        // If request is cancelled, the result arrays are empty.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            if (pendingAction == ACTION_SAVE) {
                if (saveWallpaperToDownloads(gallery.getSelectedItemPosition()))
                    saveAndOpen();
            }
            if (pendingAction == ACTION_SHARE) {
                shareWallpaper(gallery.getSelectedItemPosition());
            }
        }
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent intent) {
        // Activity results are passed on to AdManager and not handled here.
        AdManager.onActivityResult(requestCode, resultCode, intent);
    }

    /**
     * Returns true once the bytes are copied. The name comes from the first array at the same
     * position, which matches wallpaperIds only while every name resolved. The file is copied
     * unchanged from the raw resource, not from the decoded Bitmap.
     */
    private boolean saveWallpaperToDownloads(int position) {
        Resources res = getResources();
        InputStream in = res.openRawResource(wallpaperIds.get(position));
        Bitmap bmp = BitmapFactory.decodeStream(in);
        String[] wallpaperNames = res.getStringArray(R.array.reaching);
        selectedName = wallpaperNames[position];

        // The path is the public Downloads directory followed by plain string pieces from settings
        // placed around the name, so those settings supply the separator and the extension.
        String path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath()
                + pathSeparator + prefs.getString("temps", emptyString) + nameJoiner + selectedName + namePart + downloadSuffix;
        File destinationFile = new File(path);

        InputStream is = getResources().openRawResource(getResources().getIdentifier(
                selectedName, resourceType, getPackageName()));

        try {
            in.close();
            copyStream(is, destinationFile);

        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

    /**
     * Creates parent directories and the file, copies in 1 KB chunks until read returns -1, and
     * closes both streams even on failure before adding a media entry. The input stream is closed
     * here, so callers must not reuse it.
     */
    public void copyStream(final InputStream is, final File destinationFile) throws IOException {
        destinationFile.getParentFile().mkdirs();
        destinationFile.createNewFile();

        // Opened in overwrite mode, so saving the same wallpaper again replaces the earlier copy.
        final FileOutputStream fos = new FileOutputStream(destinationFile, false);

        final byte[] buf = new byte[1024];
        int count;

        try {
            while ((count = is.read(buf)) > 0)
                fos.write(buf, 0, count);
        } finally {
            is.close();
            fos.close();
        }
        registerMediaFile(destinationFile);
    }

    /**
     * Column names come from settings strings, and the MIME type is fileType with a wildcard
     * subtype; the row records the file's absolute path and the current time in milliseconds.
     */
    private void registerMediaFile(File destinationFile) {
        ContentValues content = new ContentValues();
        content.put(nameJoiner + dataColumnSuffix, destinationFile.getAbsolutePath());
        content.put(mimeColumn, fileType + "/*");
        content.put(dateColumn, System.currentTimeMillis());
        getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, content);
    }

    /**
     * Returns true when the directory already exists or mkdirs creates it, and otherwise logs and
     * returns false.
     */
    public static boolean ensureDirectory(String path) {
        File dir = new File(path);
        boolean ready;
        if (!dir.exists() && !dir.mkdirs()) {
            Log.e("secretary :: ", "windshield");
            ready = false;
        } else {
            ready = true;
        }
        return ready;
    }

    /**
     * isGooglePlayServicesAvailable returns 0, ConnectionResult.SUCCESS, only when Play services
     * is usable; any other status counts as unavailable.
     */
    public boolean isPlayServicesAvailable(Context context) {
        return GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context) == 0;
    }

    // Decodes the bundled settings resource and stores each quoted key/value pair in the preferences.
    private String loadSettings() {
        BufferedReader reader = null;
        try {
            InputStream in = getResources().openRawResource(R.raw.enya);
            reader = new BufferedReader(new InputStreamReader(in));
            // The buffer is sized by available(), the byte count the stream reports for the raw
            // resource.
            char[] buffer = new char[in.available()];
            reader.read(buffer);
            reader.close();
            // The key passed to decodeHex is the hex text that encodeHex returns, so every key
            // character is a hex digit.
            String decoded = decodeHex(new String(buffer),
                    encodeHex("com.hd.volcanowallpapers.beautiful.imaes.wallpapersgoogle",
                            "srepapllaw.seami.lufituaeb.srepapllawonaclov.dh.moc"));
            editor = prefs.edit();
            String[] lines = decoded.split("\n");
            for (int i = 0; i < lines.length; i++) {
                // Splitting on double quotes puts the key at index 1 and the value at index 3: the
                // line "a":"b" gives ["", "a", ":", "b"]. Lines with fewer than four parts are
                // skipped.
                String[] parts = lines[i].split("\"");
                if (parts.length > 3) {
                    String key = parts[1];
                    String value = parts[3];
                    editor.putString(key, value);
                }
            }
            editor.apply();
            prefs = getSharedPreferences("remembers", 0);
        } catch (IOException e) {
            Log.e("ContentValues", e.getMessage());
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    Log.e("ContentValues", e.getMessage());
                }
            }
        }
        // Only an empty string is ever returned; the results live in the preferences.
        return "";
    }

    private void initViews() {
        viewCounter = 0;
        setContentView(R.layout.versus);
        initResources();
        setContentView(R.layout.versus);

        gallery = findViewById(R.id.harshad);
        // The adapter reads thumbIds, so initResources must fill the list before the adapter is
        // set.
        gallery.setAdapter(new ImageAdapter(this));

        gallery.setOnItemSelectedListener(this);
        // With fling callbacks off, Gallery reports a selection only after a fling settles, so no
        // decode starts for each item passed along the way.
        gallery.setCallbackDuringFling(false);
        findViewById(R.id.travestis).setOnClickListener(this);
        findViewById(R.id.bhargyaraj).setOnClickListener(this);
        findViewById(R.id.completion).setOnClickListener(this);
        wallpaperView = findViewById(R.id.terms);
    }

    // XORs the hex-encoded text with the repeated key.
    private static String decodeHex(String hex, String key) {
        StringBuilder builder = new StringBuilder();
        // Doubles the key until it has one character per hex pair; for example, a 3-character key
        // for 8 hex digits grows to 6.
        for (; key.length() < hex.length() / 2; key = key + key) {}
        int next;
        // Each two-digit pair is parsed in base 16 and XORed with the key character at the pair's
        // index: pair "03" with key character 'a' (0x61) gives 0x62, 'b'. An odd-length input
        // makes the last substring throw.
        for (int i = 0; i < hex.length(); i = next) {
            next = i + 2;
            int value = Integer.parseInt(hex.substring(i, next), 16);
            builder.append(Character.toString((char) (key.charAt(i / 2) ^ value)));
        }
        return builder.toString();
    }

    // XORs the text with the repeated key and returns it as two-digit hex values.
    private static String encodeHex(String text, String key) {
        String result = "";
        for (; key.length() < text.length(); key = key + key) {}
        for (int i = 0; i < text.length(); i++) {
            // Each character is XORed with its key character and padded to two hex digits: 'a'
            // (0x61) with 'c' (0x63) gives 2, written "02". A result above 0xFF would give more
            // than two digits.
            String hex = Integer.toHexString(Integer.valueOf(text.charAt(i)).intValue()
                    ^ Integer.valueOf(key.charAt(i)).intValue());
            if (hex.length() < 2) {
                hex = "0" + hex;
            }
            if (i == 0) {
                result = hex;
            } else {
                result = result + hex;
            }
        }
        return result;
    }

    /**
     * getActiveNetworkInfo returns null when no network is active, which counts as offline.
     */
    private boolean isNetworkConnected() {
        NetworkInfo activeNetworkInfo = ((ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    /**
     * Decodes a full wallpaper off the main thread for the preview; cancelDecode stops both the
     * BitmapFactory decode and the task.
     */
    class WallpaperLoader extends AsyncTask<Integer, Void, Bitmap> {
        BitmapFactory.Options decodeOptions;
        WallpaperActivity activity;
        WallpaperLoader(WallpaperActivity a) {
            activity = a;
            decodeOptions = new BitmapFactory.Options();
            decodeOptions.inDither = false;
            decodeOptions.inPreferredConfig = Bitmap.Config.ARGB_8888;
        }
        void cancelDecode() {
            decodeOptions.requestCancelDecode();
            super.cancel(true);
        }
        @Override
        protected Bitmap doInBackground(Integer... params) {
            if (isCancelled()) return null;
            try {
                // An OutOfMemoryError during the full-size decode becomes null, which
                // onPostExecute ignores, leaving the old preview in place.
                return BitmapFactory.decodeResource(activity.getResources(),
                        activity.wallpaperIds.get(params[0]), decodeOptions);
            } catch (OutOfMemoryError e) {
                return null;
            }
        }
        @Override
        protected void onPostExecute(Bitmap b) {
            if (b == null)
                return;

            // requestCancelDecode sets mCancel, so a decode cancelled after it finished is still
            // discarded and recycled.
            if (!isCancelled() && !decodeOptions.mCancel) {
                // Help the GC
                if (activity.previewBitmap != null) {
                    // The activity keeps only one preview Bitmap, so the old one is recycled as
                    // the new one takes its place.
                    activity.previewBitmap.recycle();
                }

                ImageView view = activity.wallpaperView;
                view.setImageBitmap(b);

                activity.previewBitmap = b;

                Drawable drawable = view.getDrawable();
                drawable.setFilterBitmap(true);
                drawable.setDither(true);

                view.postInvalidate();

                activity.loadTask = null;
            } else {
                b.recycle();
            }
        }
    }

    /**
     * Builds thumbnail views and, as a side effect, drives the count-based ad attempts.
     */
    private class ImageAdapter extends BaseAdapter {
        private LayoutInflater inflater;
        WallpaperActivity activity;

        ImageAdapter(WallpaperActivity a) {
            activity = a;
            inflater = activity.getLayoutInflater();
        }

        @Override
        public int getCount() {
            return activity.thumbIds.size();
        }

        @Override
        public Object getItem(int position) {
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            viewCounter++;
            ImageView tview = null;

            // Each call parses the stored config again; with none stored the result is null and
            // the ad checks are skipped.
            currentConfig = new Gson().fromJson(prefs.getString("psychology", emptyString), AppConfig.class);

            if (currentConfig != null) {
                // Example: with a first threshold of 10, the first attempt comes when the count
                // reaches 16 (16 - 5 > 10); after the reset, a repeat threshold of 20 fires at 21.
                if (adShowCount == 0)
                {
                    if ((activity.viewCounter - 5) > currentConfig.vaginal) {
                        activity.showAdIfReady();

                        activity.viewCounter = 0;
                        adShowCount++;
                    }
                }
                else {
                    if (activity.viewCounter > currentConfig.party) {
                        activity.showAdIfReady();
                        activity.viewCounter = 0;
                        adShowCount++;
                    }
                }
            }

            // Recycled views are reused, and only a null convertView inflates a new one.
            if (convertView == null) {
                tview = (ImageView) inflater.inflate(R.layout.regularly, parent, false);
            } else {
                tview = (ImageView) convertView;
            }
            int imgId = activity.thumbIds.get(position);
            tview.setImageResource(imgId);
            Drawable drawable = tview.getDrawable();
            if (drawable != null) {
                drawable.setDither(true);
            } else {
                Log.e("labrador", String.format(
                        "abdominal", imgId, position));
            }
            return tview;
        }
    }

    public WallpaperActivity() {
    }
}
