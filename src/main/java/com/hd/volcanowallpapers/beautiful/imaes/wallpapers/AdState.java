package com.hd.volcanowallpapers.beautiful.imaes.wallpapers;

/**
 * This holds a load time and an AppConfig target, and has no behaviour of its own.
 */
public class AdState {

    public long loadedAt;
    public AppConfig target;
}
