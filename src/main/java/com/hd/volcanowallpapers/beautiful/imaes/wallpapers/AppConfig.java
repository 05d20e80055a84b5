package com.hd.volcanowallpapers.beautiful.imaes.wallpapers;

/**
 * The app's config, as Gson keeps it in the preferences and Firebase keeps it in the node. The
 * stovesNN strings are ad slots, each read through AdSlot.
 */
public class AppConfig {

    public long seth;
    public long freshly;
    public long vaginal;
    public long party;
    public long metres;
    public String firmly;
    public String relational;
    public String mayanka;
    public String geometry;
    public String stoves11;
    public String stoves12;
    public String stoves21;
    public String stoves22;
    public String stoves31;
    public String stoves32;
    public String stoves41;
    public String stoves42;

    public AppConfig() {
    }
}
