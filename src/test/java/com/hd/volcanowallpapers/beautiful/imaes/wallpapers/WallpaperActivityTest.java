package com.hd.volcanowallpapers.beautiful.imaes.wallpapers;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.WallpaperManager;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowContentResolver;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WallpaperActivityTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Before
    public void setUp() throws Exception {
        Host.newProcess();
    }

    private static int wallpaperId(Resources res, int position) {
        String name = res.getStringArray(R.array.reaching)[position];
        return res.getIdentifier(name, Host.setting("dual"), RuntimeEnvironment.getApplication().getPackageName());
    }

    private static byte[] read(InputStream in) throws Exception {
        try (InputStream stream = in) {
            return stream.readAllBytes();
        }
    }

    @Test
    public void startLoadsSettingsAndShowsOneThumbnailPerWallpaper() {
        WallpaperActivity activity = Host.launch();

        Resources res = activity.getResources();
        Gallery gallery = activity.findViewById(R.id.harshad);
        assertEquals(res.getStringArray(R.array.reaching).length, gallery.getAdapter().getCount());
        assertEquals(res.getStringArray(R.array.paved).length, gallery.getAdapter().getCount());
        assertEquals(Host.number("quinta"), Host.prefs().getLong("pharma", 0));
        AppConfig config = Host.storedConfig();
        assertEquals(Host.number("anarghya"), config.seth);
        assertEquals(Host.number("suits"), config.vaginal);
        assertEquals(Host.setting("cradle"), config.geometry);
        assertEquals("", config.stoves21);
        assertEquals(Host.setting("vinegar"), Host.setting("married"));
    }

    @Test
    public void pickingAnItemShowsItsWallpaperInThePreview() throws Exception {
        WallpaperActivity activity = Host.launch();
        Gallery gallery = activity.findViewById(R.id.harshad);
        ImageView preview = activity.findViewById(R.id.terms);

        gallery.setSelection(1);
        Bitmap expected = BitmapFactory.decodeResource(activity.getResources(), wallpaperId(activity.getResources(), 1));
        for (int i = 0; i < 500 && !(preview.getDrawable() instanceof BitmapDrawable
                && ((BitmapDrawable) preview.getDrawable()).getBitmap().sameAs(expected)); i++) {
            Thread.sleep(10);
            Host.idle();
        }
        assertTrue(((BitmapDrawable) preview.getDrawable()).getBitmap().sameAs(expected));
    }

    @Test
    public void setAsWallpaperSetsThePickedImageAndOpensThePostActionScreen() {
        WallpaperActivity activity = Host.launch();
        ((Gallery) activity.findViewById(R.id.harshad)).setSelection(2);

        activity.findViewById(R.id.travestis).performClick();

        Bitmap wallpaper = shadowOf(WallpaperManager.getInstance(activity)).getBitmap(WallpaperManager.FLAG_SYSTEM);
        Bitmap expected = BitmapFactory.decodeResource(activity.getResources(), wallpaperId(activity.getResources(), 2));
        assertTrue(wallpaper.sameAs(expected));
        sinking after = Host.follow(activity, sinking.class).get();
        assertEquals(Host.setting("sunshine"), ((TextView) after.findViewById(R.id.ihit)).getText().toString());
        assertEquals(1, Host.prefs().getLong("typekey", 0));
        assertEquals(1, Host.prefs().getLong("reprint", 0));
    }

    @Test
    public void saveWritesThePickedWallpaperToDownloadsOnceStorageIsGranted() throws Exception {
        WallpaperActivity activity = Host.launch();
        ((Gallery) activity.findViewById(R.id.harshad)).setSelection(1);
        File downloads = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);

        activity.findViewById(R.id.bhargyaraj).performClick();
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(activity).getNextStartedActivity().getAction());
        activity.onRequestPermissionsResult(0, new String[] {Manifest.permission.WRITE_EXTERNAL_STORAGE},
                new int[] {PackageManager.PERMISSION_DENIED});
        assertFalse(downloads.exists() && downloads.list().length > 0);
        assertNull(shadowOf(activity).getNextStartedActivity());

        activity.onRequestPermissionsResult(0, new String[] {Manifest.permission.WRITE_EXTERNAL_STORAGE},
                new int[] {PackageManager.PERMISSION_GRANTED});

        File[] saved = downloads.listFiles();
        assertEquals(1, saved.length);
        assertArrayEquals(read(activity.getResources().openRawResource(wallpaperId(activity.getResources(), 1))),
                Files.readAllBytes(saved[0].toPath()));
        ShadowContentResolver.InsertStatement insert = shadowOf(activity.getContentResolver()).getInsertStatements().get(0);
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, insert.getUri());
        assertEquals(saved[0].getAbsolutePath(), insert.getContentValues().getAsString(MediaStore.MediaColumns.DATA));
        sinking after = Host.follow(activity, sinking.class).get();
        assertTrue(((TextView) after.findViewById(R.id.ihit)).getText().toString().endsWith(saved[0].getName()));
        assertEquals(1, Host.prefs().getLong("norway", 0));
    }

    @Test
    public void savingTheSameWallpaperAgainLeavesOneWholeCopyOfIt() throws Exception {
        WallpaperActivity activity = Host.launch();
        File downloads = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        int[] granted = {PackageManager.PERMISSION_GRANTED};

        activity.findViewById(R.id.bhargyaraj).performClick();
        activity.onRequestPermissionsResult(0, new String[] {Manifest.permission.WRITE_EXTERNAL_STORAGE}, granted);
        activity.onRequestPermissionsResult(0, new String[] {Manifest.permission.WRITE_EXTERNAL_STORAGE}, granted);

        File[] saved = downloads.listFiles();
        assertEquals(1, saved.length);
        assertArrayEquals(read(activity.getResources().openRawResource(wallpaperId(activity.getResources(), 0))),
                Files.readAllBytes(saved[0].toPath()));
    }

    @Test
    public void shareSendsTheWallpaperAsAPngThroughTheFileProvider() throws Exception {
        WallpaperActivity activity = Host.launch();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);

        activity.findViewById(R.id.completion).performClick();

        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", uri.getScheme());
        assertEquals(activity.getPackageName(), uri.getAuthority());
        File png = new File(new File(activity.getCacheDir(), Host.setting("humanities")),
                uri.getLastPathSegment());
        assertTrue(png.getName().endsWith(Host.setting("glossaries")));
        byte[] shared = read(activity.getContentResolver().openInputStream(uri));
        assertArrayEquals(Files.readAllBytes(png.toPath()), shared);
        Bitmap image = BitmapFactory.decodeByteArray(shared, 0, shared.length);
        assertTrue(image.sameAs(BitmapFactory.decodeResource(activity.getResources(),
                wallpaperId(activity.getResources(), 0))));
    }

    private static void installPlayServices() {
        PackageInfo info = new PackageInfo();
        info.packageName = "com.google.android.gms";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }

    private static ConfigNode node() {
        final ConfigNode[] value = new ConfigNode[1];
        FirebaseDatabase.getInstance().getReference(Host.setting("barney") + Host.setting("nambi"))
                .addListenerForSingleValueEvent(new ValueEventListener() {
                    @Override
                    public void onDataChange(DataSnapshot snapshot) {
                        value[0] = snapshot.getValue(ConfigNode.class);
                    }

                    @Override
                    public void onCancelled(DatabaseError error) {
                    }
                });
        Host.idle();
        return value[0];
    }

    /** After a launch without Play services, puts a node of another version and relaunches with them. */
    private static WallpaperActivity launchWithRemote(AppConfig remote) {
        ConfigNode node = new ConfigNode();
        node.outpatient = Host.number("quinta") + 1;
        node.mohul = remote;
        FirebaseDatabase.getInstance().getReference(Host.setting("barney") + Host.setting("nambi")).setValue(node);
        installPlayServices();
        return Host.launch();
    }

    @Test
    public void remoteConfigSeedsAnEmptyNodeWithTheDefaults() {
        FirebaseDatabase.getInstance().getReference("").setValue(null);
        installPlayServices();

        Host.launch();

        ConfigNode node = node();
        assertEquals(Host.number("quinta"), node.outpatient);
        assertEquals(Host.setting("psychology"), new com.google.gson.Gson().toJson(node.mohul));
    }

    @Test
    public void remoteConfigOfAnotherVersionIsStoredAppliedAndLoadsItsAd() {
        AppConfig remote = Host.adsOn();
        remote.stoves21 = Host.slot("clouds");

        WallpaperActivity activity = launchWithRemote(remote);

        assertEquals(Host.number("quinta") + 1, Host.prefs().getLong("pharma", 0));
        assertEquals(remote.stoves21, Host.storedConfig().stoves21);
        assertEquals(1, AdManager.getShowCount(activity, Host.setting("clerk")));
        assertEquals(Host.setting("newest"), Host.setting("married"));
        assertFalse(Host.prefs().getBoolean("sexes", true));
    }

    @Test
    public void diagnosticsGeometryTurnsOnErrorToastsAndRunsNoSlot() {
        AppConfig remote = Host.adsOn();
        remote.stoves21 = Host.slot("clouds");
        remote.geometry = Host.setting("madhusudan");

        WallpaperActivity activity = launchWithRemote(remote);

        assertTrue(Host.prefs().getBoolean("sexes", false));
        assertEquals(0, AdManager.getShowCount(activity, Host.setting("clerk")));
        assertEquals(Host.setting("vinegar"), Host.setting("married"));
    }

    @Test
    public void galleryShowsAnInterstitialAfterTheConfiguredViewsWithinTheDayCap() {
        AppConfig config = Host.adsOn();
        config.stoves22 = Host.slot("clouds");
        Host.storeConfig(config);
        ActivityController<WallpaperActivity> controller = Host.start();
        WallpaperActivity activity = controller.get();
        Gallery gallery = activity.findViewById(R.id.harshad);
        String key = Host.setting("arivuchelvan");

        activity.viewCounter = 0;
        for (int i = 0; i < config.vaginal + 5; i++) {
            gallery.getAdapter().getView(0, null, gallery);
        }
        assertEquals(0, AdManager.getShowCount(activity, key));
        gallery.getAdapter().getView(0, null, gallery);
        assertEquals(1, AdManager.getShowCount(activity, key));
        assertEquals(Host.setting("newest"), Host.setting("married"));

        // on return the next ad is loaded; past the day's show cap none is shown
        controller.pause().resume();
        Host.idle();
        assertTrue(AdManager.isAdReady(activity));
        Host.prefs().edit().putLong("whales" + new java.sql.Date(System.currentTimeMillis()).toString()
                .replace("-", "") + key, 5).commit();
        for (int i = 0; i <= config.party; i++) {
            gallery.getAdapter().getView(0, null, gallery);
        }
        assertEquals(5, AdManager.getShowCount(activity, key));
        assertTrue(AdManager.isAdReady(activity));
    }

    @Test
    public void ensureDirectoryAcceptsAnExistingFolderAndMakesANestedOne() throws Exception {
        File existing = folder.newFolder("there");
        File nested = new File(folder.getRoot(), "a/b/c");

        assertTrue(WallpaperActivity.ensureDirectory(existing.getPath()));
        assertTrue(WallpaperActivity.ensureDirectory(nested.getPath()));
        assertTrue(nested.isDirectory());
        assertFalse(WallpaperActivity.ensureDirectory(new File(folder.newFile("plain"), "sub").getPath()));
    }
}
