// Stand-in for a class of Android 16 that the SDK 35 classes lack: Robolectric 4.18.1's
// WallpaperManager shadow names it in a method signature, and without it that shadow cannot load.
package android.app.wallpaper;

public final class WallpaperDescription {
}
