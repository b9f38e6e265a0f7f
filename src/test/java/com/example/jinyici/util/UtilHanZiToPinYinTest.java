/*
 * toPinYin returns every reading of a polyphonic character and null for punctuation or Latin
 * letters. The shared static counters num_duoyinzi and num_feihanzi count those two cases, so they
 * are zeroed first.
 */
package com.example.jinyici.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class UtilHanZiToPinYinTest {

    @Test
    public void readingsOfPolyphonicAndOtherCharacters() {
        UtilHanZiToPinYin.num_duoyinzi = 0;
        UtilHanZiToPinYin.num_feihanzi = 0;
        assertArrayEquals(new String[]{"hǎo", "hào"}, UtilHanZiToPinYin.toPinYin('好'));
        assertArrayEquals(new String[]{"lǜ", "lù"}, UtilHanZiToPinYin.toPinYin('绿'));
        assertArrayEquals(new String[]{"yín"}, UtilHanZiToPinYin.toPinYin('银'));
        assertNull(UtilHanZiToPinYin.toPinYin('，'));
        assertNull(UtilHanZiToPinYin.toPinYin('a'));
        assertEquals(2, UtilHanZiToPinYin.num_duoyinzi);
        assertEquals(2, UtilHanZiToPinYin.num_feihanzi);
        // getSearchedPinYin turns the reading lǜ into lv.
        assertEquals("lv", PinYinHandle.getSearchedPinYin(UtilHanZiToPinYin.toPinYin('绿')[0]));
    }
}
