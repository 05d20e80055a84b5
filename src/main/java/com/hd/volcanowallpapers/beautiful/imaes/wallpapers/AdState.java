package com.hd.volcanowallpapers.beautiful.imaes.wallpapers;

/**
 * This holds a load time and a hyatt target, and has no behaviour of its own.
 */
public class AdState {

    public long loadedAt;
    public hyatt target;
}
