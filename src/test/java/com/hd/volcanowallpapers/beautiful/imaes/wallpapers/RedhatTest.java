package com.hd.volcanowallpapers.beautiful.imaes.wallpapers;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class RedhatTest {

    @Test
    public void aFullSpecGivesEachPartInOrder() {
        redhat slot = new redhat("admob,game#place,1500,4,2,3,5,9");

        assertEquals("admob", slot.horse);
        assertEquals("game#place", slot.howto);
        assertEquals(1500, slot.instances);
        assertEquals(4, slot.assault);
        assertEquals(2, slot.yield);
        assertEquals(3, slot.police);
        assertEquals(5, slot.nadal);
        assertEquals(9, slot.tubular);
    }

    @Test
    public void anyOtherNumberOfPartsLeavesTheSlotOff() {
        for (String spec : new String[] {"", "admob,unit,0,5,5,0,1"}) {
            redhat slot = new redhat(spec);

            assertEquals("", slot.horse);
            assertEquals("", slot.howto);
            assertEquals(0, slot.instances + slot.assault + slot.yield + slot.police + slot.nadal + slot.tubular);
        }
    }
}
