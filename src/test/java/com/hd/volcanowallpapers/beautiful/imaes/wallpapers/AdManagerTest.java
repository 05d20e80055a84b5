package com.hd.volcanowallpapers.beautiful.imaes.wallpapers;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class AdManagerTest {

    private WallpaperActivity host;

    @Before
    public void setUp() throws Exception {
        Host.newProcess();
        host = Host.launch();
    }

    private void preload(String network, String adKey) {
        AdManager.setNetworkType(network.toUpperCase());
        AdManager.loadAdPublic("game#place", host, adKey);
        Host.idle();
    }

    @Test
    public void shouldShowAdCountsEveryCallAndAnswersPastStartEveryEachBelowTotal() {
        boolean[] answers = new boolean[9];
        for (int i = 0; i < answers.length; i++) {
            answers[i] = AdManager.shouldShowAd(host, "probe", 2L, 3L, 1L);
        }
        assertArrayEquals(new boolean[] {false, false, true, false, false, true, false, false, true}, answers);
        assertEquals(9, Host.prefs().getLong("fastprobe", 0));

        Host.prefs().edit().putLong("shariqprobe", 1).commit();
        for (int i = 0; i < 3; i++) {
            assertFalse(AdManager.shouldShowAd(host, "probe", 2L, 3L, 1L));
        }
        assertEquals(12, Host.prefs().getLong("fastprobe", 0));
    }

    @Test
    public void eachNetworkShowsThroughItsSdkAndTheDayCountersCountPerKeyAndForAll() {
        String all = Host.setting("nonlinear");
        String[] networks = {"clouds", "ride", "chad"};
        for (int i = 0; i < networks.length; i++) {
            Host.prefs().edit().putString("married", "").commit();
            preload(Host.setting(networks[i]), "key" + i);
            assertTrue(networks[i], AdManager.isAdReady(host));

            AdManager.showAd(host, 0, "key" + i);

            assertEquals(networks[i], Host.setting("newest"), Host.setting("married"));
            assertEquals(1, AdManager.getShowCount(host, "key" + i));
            assertEquals(i + 1, AdManager.getShowCount(host, all));
        }
        assertFalse(AdManager.admobAdPub.isLoaded());
        assertEquals(1, AdManager.getClickCount(host, all));
    }

    @Test
    public void aUnitySlotLoadedWithNoWaitShowsOnceItsPlacementIsReady() {
        AdManager.setNetworkType(Host.setting("chad").toUpperCase());
        AdManager.loadAd("game#place", host, 0L, "key");
        assertEquals(0, AdManager.getClickCount(host, "key"));

        Host.idle();

        assertEquals(1, AdManager.getClickCount(host, "key"));
    }

    @Test
    public void anUnknownNetworkLoadsAndShowsNothing() {
        preload("elsewhere", "key");

        assertFalse(AdManager.isAdReady(host));
        AdManager.showAd(host, 0, "key");

        assertEquals(Host.setting("vinegar"), Host.setting("married"));
    }

    @Test
    public void preAdScreenWaitsThenTheHostShowsThePendingAd() {
        preload(Host.setting("clouds"), "key");
        AdManager.showAd(host, 2000, "key");
        ShadowActivity.IntentForResult started = shadowOf(host).getNextStartedActivityForResult();
        assertEquals(Host.number("providence"), started.requestCode);
        ivory screen = Robolectric.buildActivity(ivory.class, started.intent).setup().get();
        TextView text = (TextView) ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(Host.setting("grinder"), text.getText().toString());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertFalse(screen.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());

        host.onActivityResult(started.requestCode + 1, Activity.RESULT_OK, null);
        shadowOf(host).receiveResult(started.intent, Activity.RESULT_CANCELED, null);
        assertTrue(AdManager.admobAdPub.isLoaded());
        shadowOf(host).receiveResult(started.intent, shadowOf(screen).getResultCode(), null);
        assertFalse(AdManager.admobAdPub.isLoaded());
        assertEquals(Host.setting("newest"), Host.setting("married"));
    }
}
