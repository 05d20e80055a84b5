package com.hd.volcanowallpapers.beautiful.imaes.wallpapers;

/**
 * One ad slot, read from a stovesNN string of the config: network, ad unit id, wait in ms, daily
 * show cap, daily click cap, then start, each and total for AdManager.shouldShowAd, joined by
 * commas. Any other number of parts leaves the strings empty and the numbers 0, so the slot stays
 * off.
 */
public class AdSlot {

    public String network = "";
    public String adUnitId = "";
    public long waitMillis;
    public long showCap;
    public long clickCap;
    public long start;
    public long each;
    public long total;

    public AdSlot(String spec) {
        String[] parts = spec.split(",");
        if (parts.length == 8) {
            network = parts[0];
            adUnitId = parts[1];
            waitMillis = Long.parseLong(parts[2]);
            showCap = Long.parseLong(parts[3]);
            clickCap = Long.parseLong(parts[4]);
            start = Long.parseLong(parts[5]);
            each = Long.parseLong(parts[6]);
            total = Long.parseLong(parts[7]);
        }
    }
}
