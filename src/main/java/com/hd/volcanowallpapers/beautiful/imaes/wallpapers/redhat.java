package com.hd.volcanowallpapers.beautiful.imaes.wallpapers;

/**
 * One ad slot, read from a stovesNN string of the config: network, ad unit id, wait in ms, daily
 * show cap, daily click cap, then start, each and total for AdManager.shouldShowAd, joined by
 * commas. Any other number of parts leaves the strings empty and the numbers 0, so the slot stays
 * off.
 */
public class redhat {

    public String horse = "";
    public String howto = "";
    public long instances;
    public long assault;
    public long yield;
    public long police;
    public long nadal;
    public long tubular;

    public redhat(String spec) {
        String[] parts = spec.split(",");
        if (parts.length == 8) {
            horse = parts[0];
            howto = parts[1];
            instances = Long.parseLong(parts[2]);
            assault = Long.parseLong(parts[3]);
            this.yield = Long.parseLong(parts[4]);
            police = Long.parseLong(parts[5]);
            nadal = Long.parseLong(parts[6]);
            tubular = Long.parseLong(parts[7]);
        }
    }
}
