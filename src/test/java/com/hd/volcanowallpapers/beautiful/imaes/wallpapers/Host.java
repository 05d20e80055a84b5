package com.hd.volcanowallpapers.beautiful.imaes.wallpapers;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;

import com.google.gson.Gson;
import com.unity3d.ads.UnityAds;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Collection;

/** The host's part in the tests: a fresh process, the launcher's start, and the stored settings. */
final class Host {

    private Host() {
    }

    /** Clears what a new process would not have: the static state of AdManager and the ad SDK. */
    static void newProcess() throws Exception {
        for (Class<?> type : new Class<?>[] {AdManager.class, UnityAds.class}) {
            for (Field field : type.getDeclaredFields()) {
                int modifiers = field.getModifiers();
                if (!Modifier.isStatic(modifiers)) {
                    continue;
                }
                field.setAccessible(true);
                Class<?> kind = field.getType();
                if (Collection.class.isAssignableFrom(kind)) {
                    ((Collection<?>) field.get(null)).clear();
                } else if (!Modifier.isFinal(modifiers)) {
                    field.set(null, kind == boolean.class ? false : kind == int.class ? 0 : null);
                }
            }
        }
    }

    /** Starts the launcher activity with the launcher's intent, resumed and idle. */
    static ActivityController<WallpaperActivity> start() {
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        ActivityController<WallpaperActivity> controller =
                Robolectric.buildActivity(WallpaperActivity.class, intent).setup();
        idle();
        return controller;
    }

    static WallpaperActivity launch() {
        return start().get();
    }

    /** Starts the screen that the activity asked for last, as the host would. */
    static <T extends Activity> ActivityController<T> follow(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (!intent.getComponent().getClassName().equals(type.getName())) {
            throw new AssertionError("started " + intent.getComponent());
        }
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        idle();
        return controller;
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("remembers", 0);
    }

    static String setting(String key) {
        return prefs().getString(key, "");
    }

    static long number(String key) {
        return Long.parseLong(setting(key));
    }

    static AppConfig storedConfig() {
        return new Gson().fromJson(setting("psychology"), AppConfig.class);
    }

    /** Stores a config as a launch that fetched it would, for the next launch to apply. */
    static void storeConfig(AppConfig config) {
        prefs().edit().putString("psychology", new Gson().toJson(config))
                .putLong("pharma", number("quinta")).commit();
    }

    /** After a first launch, the stored default config with ads on for every launch roll. */
    static AppConfig adsOn() {
        launch();
        AppConfig config = storedConfig();
        config.seth = number("quinta");
        return config;
    }

    /** An ad slot on a network, shown at once, within caps that a test does not reach. */
    static String slot(String networkKey) {
        return setting(networkKey) + ",unit#place,0,5,5,0,1,1000";
    }
}
