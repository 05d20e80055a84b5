package com.hd.volcanowallpapers.beautiful.imaes.wallpapers;

/**
 * The Firebase node: the config's version and the config itself.
 */
public class geisha {

    public long outpatient;
    public hyatt mohul;

    public geisha() {
    }
}
