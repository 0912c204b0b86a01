/*
 * Holds one permission name constant, C2D_MESSAGE, as a string.
 */
package com.melsalia.gooseandroid;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE = "com.melsalia.gooseandroid.permission.C2D_MESSAGE";
    }
}
