// Stand-in for the Unity Ads SDK (ad services are not rebuilt here): with no dashboard, the game's
// placements are those that the app has named to isReady. Once initialize has run they are ready,
// and, as the SDK does, it posts onUnityAdsReady to the main looper for each of them. Showing one
// tells the listener that initialize kept that it started and completed.
package com.unity3d.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.util.HashSet;
import java.util.Set;

public class UnityAds {

    public enum FinishState { ERROR, SKIPPED, COMPLETED }

    public enum UnityAdsError { NOT_INITIALIZED }

    private static final Set<String> placements = new HashSet<>();

    private static IUnityAdsListener listener;

    public static boolean isReady(String placementId) {
        placements.add(placementId);
        return listener != null;
    }

    public static void initialize(Activity activity, String gameId, final IUnityAdsListener unityAdsListener,
                                  boolean testMode) {
        listener = unityAdsListener;
        for (final String placementId : placements) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    unityAdsListener.onUnityAdsReady(placementId);
                }
            });
        }
    }

    public static void show(Activity activity, String placementId) {
        if (listener != null) {
            listener.onUnityAdsStart(placementId);
            listener.onUnityAdsFinish(placementId, FinishState.COMPLETED);
        }
    }
}
