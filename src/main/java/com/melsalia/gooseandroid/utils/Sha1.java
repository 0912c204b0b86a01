/*
 * Returns the lowercase hexadecimal SHA-1 digest of a string's UTF-8 bytes. The 20-byte digest
 * becomes 40 characters, two per byte.
 */
package com.melsalia.gooseandroid.utils;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Sha1 {

    public static String getHash(String value) {
        byte[] pwHash = null;
        try {
            MessageDigest md = MessageDigest.getInstance("SHA-1");
            md.reset();
            byte[] buffer = value.getBytes("UTF-8");
            pwHash = md.digest(buffer);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return convertToHex(pwHash);
    }

    private static String convertToHex(byte[] data) {
        StringBuffer buf = new StringBuffer();
        for (int i = 0; i < data.length; i++) {
            // The unsigned shift and the 0x0F mask take the high nibble even for negative bytes;
            // e.g. (byte)0xAF gives 0xA here.
            int halfOfByte = (data[i] >>> 4) & 0x0F;
            int twoHalf = 0;
            // The body runs twice, with twoHalf at 0 and then 1, writing the high nibble first and
            // then the low one. For 0xAF that gives "a" and then "f".
            do {
                if ((0 <= halfOfByte) && (halfOfByte <= 9))
                    buf.append((char)('0' + halfOfByte));
                else
                    buf.append((char)('a' + (halfOfByte - 10)));

                halfOfByte = data[i] & 0x0F;
            } while(twoHalf++ < 1);
        }
        return buf.toString();
    }
}
