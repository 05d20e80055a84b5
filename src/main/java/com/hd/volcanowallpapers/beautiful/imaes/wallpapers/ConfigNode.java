package com.hd.volcanowallpapers.beautiful.imaes.wallpapers;

/**
 * The Firebase node: the config's version and the config itself.
 */
public class ConfigNode {

    public long outpatient;
    public AppConfig mohul;

    public ConfigNode() {
    }
}
