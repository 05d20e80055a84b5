package com.hd.volcanowallpapers.beautiful.imaes.wallpapers;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class AdSlotTest {

    @Test
    public void aFullSpecGivesEachPartInOrder() {
        AdSlot slot = new AdSlot("admob,game#place,1500,4,2,3,5,9");

        assertEquals("admob", slot.network);
        assertEquals("game#place", slot.adUnitId);
        assertEquals(1500, slot.waitMillis);
        assertEquals(4, slot.showCap);
        assertEquals(2, slot.clickCap);
        assertEquals(3, slot.start);
        assertEquals(5, slot.each);
        assertEquals(9, slot.total);
    }

    @Test
    public void anyOtherNumberOfPartsLeavesTheSlotOff() {
        for (String spec : new String[] {"", "admob,unit,0,5,5,0,1"}) {
            AdSlot slot = new AdSlot(spec);

            assertEquals("", slot.network);
            assertEquals("", slot.adUnitId);
            assertEquals(0, slot.waitMillis + slot.showCap + slot.clickCap + slot.start + slot.each + slot.total);
        }
    }
}
