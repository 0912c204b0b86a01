/*
 * Formats a byte count as a decimal (powers of 1000) size string with one fractional digit and a
 * metric prefix taken from the iterator.
 */
package com.melsalia.gooseandroid.ui.util;

import java.text.CharacterIterator;
import java.text.StringCharacterIterator;
import java.util.Locale;

public class StringUtil {

    @SuppressWarnings("SpellCheckingInspection")
    public static String formatFileSize(long size) {
        if (size <= 0) return "0 B";
        if (size < 1000)
            return size + " B";
        CharacterIterator ci = new StringCharacterIterator("kMGTPE");
        // The 999950 threshold moves up a unit before rounding could print 1000.0: 999949 stays
        // "999.9 kB", while 999950 becomes 999 and then "1.0 MB".
        while (size >= 999950) {
            size /= 1000;
            ci.next();
        }
        return String.format(Locale.getDefault(), "%.1f %cB", size / 1000.0, ci.current());
    }

}
