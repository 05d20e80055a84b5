package com.hd.volcanowallpapers.beautiful.imaes.wallpapers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class SinkingTest {

    @Before
    public void setUp() throws Exception {
        Host.newProcess();
    }

    /** Stores the config, where one is given, then sets a wallpaper, which opens the post-action screen. */
    private static ActivityController<sinking> afterSettingAWallpaper(AppConfig config) {
        if (config != null) {
            Host.storeConfig(config);
        }
        WallpaperActivity browser = Host.launch();
        browser.findViewById(R.id.travestis).performClick();
        return Host.follow(browser, sinking.class);
    }

    private static String text(sinking screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void rateOpensTheStorePageOnceThenGoesBackToTheBrowser() {
        sinking screen = afterSettingAWallpaper(null).get();
        assertEquals(Host.setting("hurricanes"), text(screen, R.id.cents));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.avery).getVisibility());

        screen.findViewById(R.id.spring).performClick();
        Intent rate = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals(Uri.parse(Host.setting("logical") + screen.getPackageName()), rate.getData());
        assertEquals(1, Host.prefs().getLong("disagree", 0));

        screen.findViewById(R.id.spring).performClick();
        assertEquals(WallpaperActivity.class.getName(),
                shadowOf(screen).getNextStartedActivity().getComponent().getClassName());

        sinking again = Robolectric.buildActivity(sinking.class).setup().get();
        assertEquals(Host.setting("webmd"), text(again, R.id.cents));
        assertEquals(View.GONE, again.findViewById(R.id.avery).getVisibility());
    }

    @Test
    public void rateOpensTheStoreAppWhenItIsInstalled() {
        sinking screen = afterSettingAWallpaper(null).get();
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse(Host.setting("help") + screen.getPackageName()));
        ResolveInfo store = new ResolveInfo();
        store.activityInfo = new ActivityInfo();
        store.activityInfo.name = "Store";
        store.activityInfo.applicationInfo = new ApplicationInfo();
        store.activityInfo.applicationInfo.packageName = Host.setting("wrapping");
        store.activityInfo.packageName = Host.setting("wrapping");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(view, store);

        screen.findViewById(R.id.spring).performClick();

        Intent rate = shadowOf(screen).getNextStartedActivity();
        assertEquals(Host.setting("wrapping"), rate.getComponent().getPackageName());
        assertEquals(view.getData(), rate.getData());
    }

    @Test
    public void laterTapsTakeTheMoreAppsLinkWhenTheConfigPicksItAndReturningCloses() {
        Host.launch();
        AppConfig config = Host.storedConfig();
        config.relational = Host.setting("aseemashim").toUpperCase();
        ActivityController<sinking> controller = afterSettingAWallpaper(config);
        sinking screen = controller.get();

        screen.findViewById(R.id.spring).performClick();
        shadowOf(screen).getNextStartedActivity();
        screen.findViewById(R.id.spring).performClick();

        Intent more = shadowOf(screen).getNextStartedActivity();
        assertEquals(Uri.parse(Host.setting("inspiring") + Host.setting("tribe")), more.getData());
        assertEquals(Host.setting("nigerian"), Host.setting("married"));
        controller.pause().resume();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void returningFromAnAdKeepsTheScreenAndLoadsTheNextOne() {
        AppConfig config = Host.adsOn();
        config.stoves32 = Host.slot("clouds");
        ActivityController<sinking> controller = afterSettingAWallpaper(config);
        sinking screen = controller.get();
        AdManager.destroyAd(screen);

        controller.pause().resume();
        Host.idle();

        assertFalse(screen.isFinishing());
        assertTrue(AdManager.isAdReady(screen));
        assertEquals(Host.setting("consent"), Host.setting("married"));
    }

    @Test
    public void cablingShowsAReadyAdOrElseCloses() {
        AppConfig config = Host.adsOn();
        config.stoves32 = Host.slot("clouds");
        sinking withAd = afterSettingAWallpaper(config).get();

        withAd.findViewById(R.id.cabling).performClick();

        assertFalse(withAd.isFinishing());
        assertEquals(1, AdManager.getShowCount(withAd, Host.setting("hills")));
        AdManager.destroyAd(withAd);
        withAd.findViewById(R.id.cabling).performClick();
        assertTrue(withAd.isFinishing());
    }

    @Test
    public void rehanCloses() {
        sinking screen = afterSettingAWallpaper(null).get();

        screen.findViewById(R.id.rehan).performClick();

        assertTrue(screen.isFinishing());
    }
}
