package com.hd.volcanowallpapers.beautiful.imaes.wallpapers;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;
import android.widget.Toast;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;

import java.sql.Date;

public class AdManager {

    private static String networkType;
    private static String separator;
    private static Activity hostActivity;
    private static Activity currentActivity;
    private static Context applicationContext;
    private static Context toastContext;
    private static InterstitialAd admobAd;
    public static InterstitialAd admobAdPub;
    private static AdRequest adRequest;
    private static com.facebook.ads.InterstitialAd fbAd;
    private static com.facebook.ads.InterstitialAd fbAdPub;
    public static String unityGameId = "";
    public static String unityGameIdPub = "";
    public static String unityPlacement = "";
    public static String unityPlacementPub = "";
    private static SharedPreferences prefs;
    private static String admobType;
    private static String facebookType;
    private static String unityType;
    private static int adRequestCode;
    private static String empty;
    public static String adKey;
    public static String shownAdKey;
    public static String publicAdKey;
    public static String lastAdKey;
    private static boolean showingLoaded;
    private static String damsDefault;
    private static int loadCount;
    private static String errorSuffix;

    public static void setNetworkType(String type) {
        AdManager.networkType = type.toLowerCase();
    }

    public static void init(Activity ac) {
        // init runs its body only once per process, while facebookType is still null. Every other
        // method reads the network names, separator and request code set here, so init must run
        // before them.
        if (facebookType == null) {
            prefs = ac.getSharedPreferences("remembers", Context.MODE_PRIVATE);
            loadCount = 0;
            empty = "";
            errorSuffix = prefs.getString("labels", empty);
            damsDefault = prefs.getString("dams", empty);
            facebookType = prefs.getString("ride", empty);
            admobType = prefs.getString("clouds", empty);
            unityType = prefs.getString("chad", empty);
            // The stored value, or the "dams" fallback, must parse as an int. Otherwise
            // NumberFormatException escapes init after facebookType is already set, so later init
            // calls skip the block and separator stays null.
            adRequestCode = Integer.parseInt(prefs.getString("providence", damsDefault));
            separator = "-";
        }
    }

    public static long getShowCount(Activity ac, String adId) {
        // java.sql.Date prints yyyy-mm-dd in the default time zone. Removing the dashes gives an
        // eight-digit day stamp, so these per-day counters start again from 0 each local day.
        String day = new Date(System.currentTimeMillis()).toString();
        day = day.replace(separator, empty);
        String whalesKey = "whales" + day + adId;
        prefs = ac.getSharedPreferences("remembers", Context.MODE_PRIVATE);
        return prefs.getLong(whalesKey, 0);
    }

    public static long getClickCount(Activity ac, String adId) {
        String day = new Date(System.currentTimeMillis()).toString();
        day = day.replace(separator, empty);
        String nameKey = "name" + day + adId;
        prefs = ac.getSharedPreferences("remembers", Context.MODE_PRIVATE);
        return prefs.getLong(nameKey, 0);
    }

    // Counts calls per ad name; true once past "start", every "each" calls, while the key's roll
    // for this launch stays below "total"
    public static Boolean shouldShowAd(Activity ac, String adName, Long start,
                                       Long each, Long total) {
        prefs = ac.getSharedPreferences("remembers", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        String callKey = "fast" + adName;
        long callCount = prefs.getLong(callKey, 0);
        callCount = callCount + 1;
        // The call counter is stored on every call, including calls that return false, so the
        // spacing is measured across all calls.
        editor.putLong(callKey, callCount);
        editor.apply();
        prefs = ac.getSharedPreferences("remembers", Context.MODE_PRIVATE);
        String rollKey = "shariq" + adName;
        long roll = prefs.getLong(rollKey, 0);
        long counter = callCount - start - 1;
        // Example with start=2 and each=3: calls 1 and 2 fail the start test, and calls 3, 6 and 9
        // give counter 0, 3 and 6, so they return true. Each must be non-zero, or the long modulo
        // throws ArithmeticException. Null Long arguments throw on unboxing.
        if (callCount > start && counter % each == 0 && roll < total) {
            return true;
        }
        return false;
    }

    public static void loadAd(String adId, Activity ac, Long length, String adKey) {
        prefs = ac.getSharedPreferences("remembers", Context.MODE_PRIVATE);
        try {
            currentActivity = ac;
            toastContext = ac;
            AdManager.adKey = adKey;
            lastAdKey = adKey;
            loadCount = loadCount + 1;
            // networkType must already be set through setNetworkType. If it is null, the NPE is
            // caught below and only logged or toasted.
            if (networkType.equals(admobType)) {
                admobAd = new InterstitialAd(ac);
                admobAd.setAdUnitId(adId);
                adRequest = new AdRequest.Builder().build();
                admobAd.setAdListener(new AdListener() {

                    @Override
                    public void onAdLoaded() {
                        if (admobAd != null) {
                            // loadAd shows the AdMob ad as soon as it loads. The length argument
                            // becomes waitMillis, so a non-zero value routes the show through the
                            // ivory activity first.
                            showLoadedAd(currentActivity, length, adKey);
                        }
                    }

                    @Override
                    public void onAdClosed() {
                    }

                    @Override
                    public void onAdFailedToLoad(int code) {
                        System.out.println(code + errorSuffix);
                        if (prefs.getBoolean("sexes", false)) {
                            Toast.makeText(toastContext, code + errorSuffix, Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void onAdLeftApplication() {
                        SharedPreferences.Editor editor = prefs.edit();
                        String day = new Date(System.currentTimeMillis()).toString();
                        day = day.replace(separator, empty);
                        // This credits the key passed in, so a later loadAd does not take the
                        // credit for this ad.
                        String nameKey = "name" + day + adKey;
                        editor.putLong(nameKey, prefs.getLong(nameKey, 0) + 1);
                        // Every credited event also bumps an aggregate day counter whose suffix
                        // comes from the stored "nonlinear" string.
                        String allAdsKey = "name" + day + prefs.getString("nonlinear", empty);
                        editor.putLong(allAdsKey, prefs.getLong(allAdsKey, 0) + 1);
                        editor.apply();
                        prefs = currentActivity.getSharedPreferences("remembers", Context.MODE_PRIVATE);
                    }

                    @Override
                    public void onAdOpened() {
                    }
                });
                admobAd.loadAd(adRequest);
            } else if (networkType.equals(facebookType)) {
                fbAd = new com.facebook.ads.InterstitialAd(ac, adId);
                fbAd.setAdListener(new InterstitialAdListener() {
                    @Override
                    public void onInterstitialDisplayed(Ad ad) {
                        // Interstitial ad displayed callback
                    }

                    @Override
                    public void onInterstitialDismissed(Ad ad) {
                    }

                    @Override
                    public void onError(Ad ad, AdError adError) {
                        System.out.println(adError.getErrorMessage());
                        if (prefs.getBoolean("sexes", false)) {
                            Toast.makeText(toastContext, adError.getErrorMessage(), Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void onAdLoaded(Ad ad) {
                        if (fbAd != null) {
                            // Facebook ads are shown directly here. They skip showLoadedAd, so no
                            // "whales" show counter is bumped on this path.
                            fbAd.show();
                        }
                    }

                    @Override
                    public void onAdClicked(Ad ad) {
                        SharedPreferences.Editor editor = prefs.edit();
                        String day = new Date(System.currentTimeMillis()).toString();
                        day = day.replace(separator, empty);
                        String nameKey = "name" + day + adKey;
                        editor.putLong(nameKey, prefs.getLong(nameKey, 0) + 1);
                        String allAdsKey = "name" + day + prefs.getString("nonlinear", empty);
                        editor.putLong(allAdsKey, prefs.getLong(allAdsKey, 0) + 1);
                        editor.apply();
                        prefs = currentActivity.getSharedPreferences("remembers", Context.MODE_PRIVATE);
                    }

                    @Override
                    public void onLoggingImpression(Ad ad) {
                        // Ad impression logged callback
                    }
                });
                fbAd.loadAd();
            } else if (networkType.equals(unityType)) {
                // For Unity, adId must be exactly "gameId#placement". Any other number of parts
                // clears both fields and returns, with an optional toast.
                String[] sp = adId.split("#");
                unityGameId = "";
                unityPlacement = "";
                if (sp.length == 2) {
                    unityGameId = sp[0];
                    unityPlacement = sp[1];
                    // If the placement is already ready, no listener is attached here, so this
                    // call shows nothing.
                    if (!UnityAds.isReady(unityPlacement)) {
                        UnityAds.initialize(currentActivity, unityGameId, new IUnityAdsListener() {
                            @Override
                            public void onUnityAdsReady(String placementId) {
                                // The check compares against the static unityPlacement at callback
                                // time. A later loadAd with a different placement stops this
                                // listener from showing.
                                if (placementId.equals(unityPlacement)) {
                                    UnityAds.show(currentActivity, unityPlacement);
                                }
                            }

                            @Override
                            public void onUnityAdsStart(String placementId) {

                            }

                            @Override
                            public void onUnityAdsFinish(String placementId, UnityAds.FinishState result) {
                                // COMPLETED and ERROR both bump the "name" counters. SKIPPED
                                // changes nothing.
                                if (result == UnityAds.FinishState.COMPLETED) {
                                    SharedPreferences.Editor editor = prefs.edit();
                                    String day = new Date(System.currentTimeMillis()).toString();
                                    day = day.replace(separator, empty);
                                    String nameKey = "name" + day + AdManager.adKey;
                                    editor.putLong(nameKey, prefs.getLong(nameKey, 0) + 1);
                                    String allAdsKey = "name" + day + prefs.getString("nonlinear", empty);
                                    editor.putLong(allAdsKey, prefs.getLong(allAdsKey, 0) + 1);
                                    editor.apply();
                                    prefs = currentActivity.getSharedPreferences("remembers", Context.MODE_PRIVATE);
                                } else if (result == UnityAds.FinishState.SKIPPED) {

                                } else if (result == UnityAds.FinishState.ERROR) {
                                    SharedPreferences.Editor editor = prefs.edit();
                                    String day = new Date(System.currentTimeMillis()).toString();
                                    day = day.replace(separator, empty);
                                    String nameKey = "name" + day + AdManager.adKey;
                                    editor.putLong(nameKey, prefs.getLong(nameKey, 0) + 1);
                                    String allAdsKey = "name" + day + prefs.getString("nonlinear", empty);
                                    editor.putLong(allAdsKey, prefs.getLong(allAdsKey, 0) + 1);
                                    editor.apply();
                                    prefs = currentActivity.getSharedPreferences("remembers", Context.MODE_PRIVATE);
                                }
                            }

                            @Override
                            public void onUnityAdsError(UnityAds.UnityAdsError error, String message) {
                                System.out.println(message);
                                if (prefs.getBoolean("sexes", false)) {
                                    Toast.makeText(toastContext, message, Toast.LENGTH_LONG).show();
                                }
                            }
                        }, prefs.getBoolean("sexes", false));
                    }
                } else if (prefs.getBoolean("sexes", false)) {
                    Toast.makeText(toastContext, prefs.getString("canon", empty), Toast.LENGTH_LONG).show();
                    return;
                } else {
                    return;
                }
            } else {
                return;
            }
        } catch (Exception e) {
            System.out.println(e.getMessage());
            if (prefs.getBoolean("sexes", false)) {
                Toast.makeText(toastContext, e.getMessage(), Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * This only preloads into the Pub fields and shows nothing on load. Showing happens later
     * through showAd and then showPendingAd with showingLoaded false.
     */
    public static void loadAdPublic(String adId, Activity ac, String adKey) {
        prefs = ac.getSharedPreferences("remembers", Context.MODE_PRIVATE);
        try {
            currentActivity = ac;
            toastContext = ac;
            // publicAdKey is the key credited by the AdMob and Facebook click handlers below.
            // Setting it does not touch AdManager.adKey.
            publicAdKey = adKey;
            lastAdKey = adKey;
            loadCount = loadCount + 1;
            if (networkType.equals(admobType)) {
                admobAdPub = new InterstitialAd(ac);
                admobAdPub.setAdUnitId(adId);
                adRequest = new AdRequest.Builder().build();
                admobAdPub.setAdListener(new AdListener() {

                    @Override
                    public void onAdLoaded() {

                    }

                    @Override
                    public void onAdClosed() {
                    }

                    @Override
                    public void onAdFailedToLoad(int code) {
                        Log.e("relatives", code + errorSuffix);
                        if (prefs.getBoolean("sexes", false)) {
                            Toast.makeText(toastContext, code + errorSuffix, Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void onAdLeftApplication() {
                        SharedPreferences.Editor editor = prefs.edit();
                        String day = new Date(System.currentTimeMillis()).toString();
                        day = day.replace(separator, empty);
                        String nameKey = "name" + day + publicAdKey;
                        editor.putLong(nameKey, prefs.getLong(nameKey, 0) + 1);
                        String allAdsKey = "name" + day + prefs.getString("nonlinear", empty);
                        editor.putLong(allAdsKey, prefs.getLong(allAdsKey, 0) + 1);
                        editor.apply();
                        prefs = currentActivity.getSharedPreferences("remembers", Context.MODE_PRIVATE);
                    }

                    @Override
                    public void onAdOpened() {
                    }
                });
                admobAdPub.loadAd(adRequest);
            } else if (networkType.equals(facebookType)) {
                fbAdPub = new com.facebook.ads.InterstitialAd(ac, adId);
                fbAdPub.setAdListener(new InterstitialAdListener() {
                    @Override
                    public void onInterstitialDisplayed(Ad ad) {
                        // Interstitial ad displayed callback
                    }

                    @Override
                    public void onInterstitialDismissed(Ad ad) {
                    }

                    @Override
                    public void onError(Ad ad, AdError adError) {
                        Log.e("relatives", adError.getErrorMessage() + errorSuffix);
                        if (prefs.getBoolean("sexes", false)) {
                            Toast.makeText(toastContext, adError.getErrorMessage(), Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void onAdLoaded(Ad ad) {

                    }

                    @Override
                    public void onAdClicked(Ad ad) {
                        SharedPreferences.Editor editor = prefs.edit();
                        String day = new Date(System.currentTimeMillis()).toString();
                        day = day.replace(separator, empty);
                        String nameKey = "name" + day + publicAdKey;
                        editor.putLong(nameKey, prefs.getLong(nameKey, 0) + 1);
                        String allAdsKey = "name" + day + prefs.getString("nonlinear", empty);
                        editor.putLong(allAdsKey, prefs.getLong(allAdsKey, 0) + 1);
                        editor.apply();
                        prefs = currentActivity.getSharedPreferences("remembers", Context.MODE_PRIVATE);
                    }

                    @Override
                    public void onLoggingImpression(Ad ad) {
                        // Ad impression logged callback
                    }
                });
                fbAdPub.loadAd();
            } else if (networkType.equals(unityType)) {
                String[] sp = adId.split("#");
                unityGameIdPub = "";
                unityPlacementPub = "";
                if (sp.length == 2) {
                    unityGameIdPub = sp[0];
                    unityPlacementPub = sp[1];
                    if (!UnityAds.isReady(unityPlacementPub)) {
                        UnityAds.initialize(currentActivity, unityGameIdPub, new IUnityAdsListener() {
                            @Override
                            public void onUnityAdsReady(String placementId) {
                            }

                            @Override
                            public void onUnityAdsStart(String placementId) {

                            }

                            @Override
                            public void onUnityAdsFinish(String placementId, UnityAds.FinishState result) {
                                if (result == UnityAds.FinishState.COMPLETED) {
                                    SharedPreferences.Editor editor = prefs.edit();
                                    String day = new Date(System.currentTimeMillis()).toString();
                                    day = day.replace(separator, empty);
                                    String nameKey = "name" + day + AdManager.adKey;
                                    editor.putLong(nameKey, prefs.getLong(nameKey, 0) + 1);
                                    String allAdsKey = "name" + day + prefs.getString("nonlinear", empty);
                                    editor.putLong(allAdsKey, prefs.getLong(allAdsKey, 0) + 1);
                                    editor.apply();
                                    prefs = currentActivity.getSharedPreferences("remembers", Context.MODE_PRIVATE);
                                } else if (result == UnityAds.FinishState.SKIPPED) {

                                } else if (result == UnityAds.FinishState.ERROR) {
                                    SharedPreferences.Editor editor = prefs.edit();
                                    String day = new Date(System.currentTimeMillis()).toString();
                                    day = day.replace(separator, empty);
                                    String nameKey = "name" + day + AdManager.adKey;
                                    editor.putLong(nameKey, prefs.getLong(nameKey, 0) + 1);
                                    String allAdsKey = "name" + day + prefs.getString("nonlinear", empty);
                                    editor.putLong(allAdsKey, prefs.getLong(allAdsKey, 0) + 1);
                                    editor.apply();
                                    prefs = currentActivity.getSharedPreferences("remembers", Context.MODE_PRIVATE);
                                }
                            }

                            @Override
                            public void onUnityAdsError(UnityAds.UnityAdsError error, String message) {
                                System.out.println(message);
                                if (prefs.getBoolean("sexes", false)) {
                                    Toast.makeText(toastContext, message, Toast.LENGTH_LONG).show();
                                }
                            }
                        }, prefs.getBoolean("sexes", false));
                    }
                }
            } else if (prefs.getBoolean("sexes", false)) {
                Toast.makeText(toastContext, ac.getSharedPreferences("remembers", Context.MODE_PRIVATE).getString("canon", empty), Toast.LENGTH_LONG).show();
            }
        } catch (Exception e) {
            System.out.println(e.getMessage());
            Log.e("relatives", e.getMessage() + errorSuffix);
            if (prefs.getBoolean("sexes", false)) {
                Toast.makeText(toastContext, e.getMessage(), Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * This returns true only when the caller is the same activity class as the last load, at least
     * one load has run, and the Pub ad is loaded. Ads from loadAd are never consulted here.
     */
    public static boolean isAdReady(Activity ac) {
        if (currentActivity == null) {
            return false;
        } else if (ac == null) {
            return false;
        }
        prefs = ac.getSharedPreferences("remembers", Context.MODE_PRIVATE);
        if (!(currentActivity.getLocalClassName().equals(ac.getLocalClassName())))
            return false;
        try {
            // loadCount counts calls to both load methods, whether or not any ad actually loaded.
            if (loadCount == 0) {
                return false;
            } else if (networkType.equals(admobType)) {
                if (admobAdPub == null) {
                    return false;
                } else {
                    return admobAdPub.isLoaded();
                }
            } else if (networkType.equals(facebookType)) {
                if (fbAdPub == null) {
                    return false;
                } else {
                    return fbAdPub.isAdLoaded();
                }
            } else if (networkType.equals(unityType)) {
                // Side effect: the Unity branch clears the loadAd game id and placement, not just
                // the Pub ones.
                unityGameId = "";
                unityPlacement = "";
                return UnityAds.isReady(unityPlacementPub);
            } else if (prefs.getBoolean("sexes", false)) {
                Toast.makeText(applicationContext, prefs.getString("canon", empty), Toast.LENGTH_LONG).show();
                return false;
            } else {
                return false;
            }
        } catch (Exception e) {
            Log.e("relatives", e.getMessage() + errorSuffix);
            if (prefs.getBoolean("sexes", false)) {
                Toast.makeText(applicationContext, e.getMessage(), Toast.LENGTH_LONG).show();
            }
            return false;
        }
    }

    /**
     * showAd shows the ad preloaded by loadAdPublic, because showingLoaded=false selects the Pub
     * fields in showPendingAd.
     */
    public static void showAd(Activity ac, long waitMillis, String adKey) {
        prefs = ac.getSharedPreferences("remembers", Context.MODE_PRIVATE);
        showingLoaded = false;
        try {
            hostActivity = ac;
            applicationContext = hostActivity.getApplicationContext();
            // currentActivity must have been set by a load call. If it is null, the NPE is caught
            // below and nothing is shown.
            if (!(currentActivity.getLocalClassName().equals(hostActivity.getLocalClassName()))) {
                if (prefs.getBoolean("sexes", false)) {
                    Toast.makeText(applicationContext, prefs.getString("sajal", empty), Toast.LENGTH_LONG).show();
                }
                return;
            }
            shownAdKey = adKey;
            SharedPreferences.Editor editor = prefs.edit();
            String day = new Date(System.currentTimeMillis()).toString();
            day = day.replace(separator, empty);
            String whalesKey = "whales" + day + adKey;
            // The show counters are bumped before any show is attempted, so they count attempts
            // even when the ad never appears.
            editor.putLong(whalesKey, prefs.getLong(whalesKey, 0) + 1);
            String allAdsWhalesKey = "whales" + day + prefs.getString("nonlinear", empty);
            editor.putLong(allAdsWhalesKey, prefs.getLong(allAdsWhalesKey, 0) + 1);
            editor.apply();
            prefs = hostActivity.getSharedPreferences("remembers", Context.MODE_PRIVATE);
            if (waitMillis != 0) {
                Intent intent = new Intent(applicationContext, ivory.class);
                intent.putExtra("zine", waitMillis);
                intent.putExtra("grinder", prefs.getString("grinder", empty));
                // The ad itself waits for the ivory result. The host activity must pass its
                // onActivityResult to AdManager.onActivityResult, or showPendingAd never runs on
                // this path.
                hostActivity.startActivityForResult(intent, adRequestCode);
            } else {
                showPendingAd();
            }
        } catch (Exception e) {
            Log.e("relatives", e.getMessage() + errorSuffix);
            if (prefs.getBoolean("sexes", false)) {
                Toast.makeText(applicationContext, e.getMessage(), Toast.LENGTH_LONG).show();
            }
        }
    }

    public static void showLoadedAd(Activity ac, long waitMillis, String adKey) {
        prefs = ac.getSharedPreferences("remembers", Context.MODE_PRIVATE);
        // showingLoaded=true makes showPendingAd use the ads from loadAd rather than the Pub ones.
        showingLoaded = true;
        try {
            shownAdKey = adKey;
            SharedPreferences.Editor editor = prefs.edit();
            String day = new Date(System.currentTimeMillis()).toString();
            day = day.replace(separator, empty);
            String whalesKey = "whales" + day + adKey;
            editor.putLong(whalesKey, prefs.getLong(whalesKey, 0) + 1);
            String allAdsWhalesKey = "whales" + day + prefs.getString("nonlinear", empty);
            editor.putLong(allAdsWhalesKey, prefs.getLong(allAdsWhalesKey, 0) + 1);
            editor.apply();
            prefs = ac.getSharedPreferences("remembers", Context.MODE_PRIVATE);
            if (waitMillis != 0) {
                // Stores the "aerosol" value under "married" before the ivory screen opens.
                // showPendingAd later overwrites it with "newest".
                prefs.edit().putString("married", prefs.getString("aerosol", empty)).apply();
                // The intent is built from the contexts saved by the last load, not from ac.
                Intent intent = new Intent(toastContext, ivory.class);
                intent.putExtra("zine", waitMillis);
                intent.putExtra("grinder", prefs.getString("grinder", empty));
                currentActivity.startActivityForResult(intent, adRequestCode);
            } else {
                showPendingAd();
            }
        } catch (Exception e) {
            if (prefs.getBoolean("sexes", false)) {
                Toast.makeText(toastContext, e.getMessage(), Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * For AdMob this only drops the references. For Facebook it destroys the ads but keeps the
     * references. Unity needs nothing.
     */
    public static void destroyAd(Activity ac) {
        try {
            if (networkType != null) {
                if (networkType.equals(admobType)) {
                    if (admobAdPub != null) {
                        admobAdPub = null;
                    }
                    if (admobAd != null) {
                        admobAd = null;
                    }
                } else if (networkType.equals(facebookType)) {
                    if (fbAdPub != null) {
                        fbAdPub.destroy();
                    }
                    if (fbAd != null) {
                        fbAd.destroy();
                    }
                } else if (networkType.equals(unityType)) {

                } else if (prefs.getBoolean("sexes", false)) {
                    Toast.makeText(ac, prefs.getString("canon", empty), Toast.LENGTH_LONG).show();
                }
            }
        } catch (Exception e) {
            Log.e("relatives", e.getMessage());
            if (prefs.getBoolean("sexes", false)) {
                Toast.makeText(ac, e.getMessage(), Toast.LENGTH_LONG).show();
            }
        }
    }

    static void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful result with the code set in init shows the ad. A cancelled or foreign
        // result shows nothing.
        if (requestCode == adRequestCode && resultCode == Activity.RESULT_OK) {
            showPendingAd();
        }
    }

    /**
     * This relies on prefs and networkType having been set by an earlier call. The showingLoaded
     * flag from the last showAd or showLoadedAd picks which set of ads to show.
     */
    static void showPendingAd() {
        try {
            String adShowingMarker = prefs.getString("newest", empty);
            if (networkType.equals(admobType)) {
                if (showingLoaded) {
                    if (admobAd != null) {
                        // "married" is set to the stored "newest" value just before each show, on
                        // every network.
                        prefs.edit().putString("married", adShowingMarker).apply();
                        admobAd.show();
                    }
                } else {
                    if (admobAdPub != null) {
                        prefs.edit().putString("married", adShowingMarker).apply();
                        admobAdPub.show();
                    }
                }
            } else if (networkType.equals(facebookType)) {
                if (showingLoaded) {
                    if (fbAd != null) {
                        prefs.edit().putString("married", adShowingMarker).apply();
                        fbAd.show();
                    }
                } else {
                    if (fbAdPub != null) {
                        prefs.edit().putString("married", adShowingMarker).apply();
                        fbAdPub.show();
                    }
                }
            } else if (networkType.equals(unityType)) {
                if (showingLoaded) {
                    prefs.edit().putString("married", adShowingMarker).apply();
                    UnityAds.show(currentActivity, unityPlacement);
                } else {
                    prefs.edit().putString("married", adShowingMarker).apply();
                    UnityAds.show(currentActivity, unityPlacementPub);
                }

            } else if (prefs.getBoolean("sexes", false)) {
                Toast.makeText(applicationContext, prefs.getString("canon", empty), Toast.LENGTH_LONG).show();
            }
        } catch (Exception e) {
            Log.e("relatives", e.getMessage());
            if (prefs.getBoolean("sexes", false)) {
                Toast.makeText(applicationContext, e.getMessage(), Toast.LENGTH_LONG).show();
            }
        }
    }

}
