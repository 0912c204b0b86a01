/*
 * Maps VpnProfile objects to rows of one SQLite table and back. The helper creates the table the
 * first time the database is opened, and open keeps a writable handle in a field. Insert, update
 * and read all use that handle, so each of them throws NullPointerException until open has run.
 * Writes go through contentValues, and reads go through a column list whose order the reader
 * relies on.
 */
package com.melsalia.gooseandroid.data;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * Stores VPN profiles in the app's SQLite database. open must be called before the other methods,
 * and close when done.
 */
public class VpnProfileDataSource {
    private static final String DATABASE_NAME = "vpnprofiles.db";
    /**
     * Raising this runs onUpgrade, which leaves the table as it is.
     */
    private static final int DATABASE_VERSION = 1;
    private static final String TABLE_VPNPROFILE = "vpnprofile";
    private static final String KEY_ID = "_id";
    private static final String KEY_UUID = "_uuid";
    private static final String KEY_NAME = "name";
    private static final String KEY_GATEWAY = "gateway";
    private static final String KEY_VPN_TYPE = "vpn_type";
    private static final String KEY_USERNAME = "username";
    private static final String KEY_PASSWORD = "password";
    private static final String KEY_REMOTE_ID = "remote_id";
    /**
     * getAllVpnProfiles reads by position, so this order must match the indices 0 to 7 used there.
     */
    private static final String[] ALL_COLUMNS = {KEY_ID, KEY_UUID, KEY_NAME, KEY_GATEWAY,
            KEY_VPN_TYPE, KEY_USERNAME, KEY_PASSWORD, KEY_REMOTE_ID};

    private final DatabaseHelper dbHelper;
    /**
     * Null until open is called.
     */
    private SQLiteDatabase database;

    private static class DatabaseHelper extends SQLiteOpenHelper {
        DatabaseHelper(Context context) {
            super(context, DATABASE_NAME, null, DATABASE_VERSION);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            // The UUID column is UNIQUE, so inserting a second profile with an existing UUID fails
            // and insertProfile returns null.
            db.execSQL("CREATE TABLE " + TABLE_VPNPROFILE + " (" + KEY_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
                    + KEY_UUID + " TEXT UNIQUE, " + KEY_NAME + " TEXT, " + KEY_GATEWAY + " TEXT, "
                    + KEY_VPN_TYPE + " TEXT, " + KEY_USERNAME + " TEXT, " + KEY_PASSWORD + " TEXT, "
                    + KEY_REMOTE_ID + " TEXT)");
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }
    }

    public VpnProfileDataSource(Context context) {
        dbHelper = new DatabaseHelper(context);
    }

    /**
     * The first call creates the database file and, through onCreate, the table. Returning this
     * lets a caller chain open onto the constructor.
     */
    public VpnProfileDataSource open() {
        database = dbHelper.getWritableDatabase();
        return this;
    }

    public void close() {
        // Closes the helper's database; open must be called again before any further use.
        dbHelper.close();
    }

    /**
     * Sets the id of the given profile to its new row id. Returns null if the row was not written.
     */
    public VpnProfile insertProfile(VpnProfile profile) {
        // SQLiteDatabase.insert reports a failed write as -1 instead of throwing.
        long id = database.insert(TABLE_VPNPROFILE, null, contentValues(profile));
        if (id == -1) {
            return null;
        }
        profile.setId(id);
        return profile;
    }

    public boolean updateVpnProfile(VpnProfile profile) {
        // Rows are matched by id, and true means at least one row changed. Every column except _id
        // is rewritten, the UUID included.
        return database.update(TABLE_VPNPROFILE, contentValues(profile), KEY_ID + " = ?",
                new String[]{String.valueOf(profile.getId())}) > 0;
    }

    public List<VpnProfile> getAllVpnProfiles() {
        List<VpnProfile> profiles = new ArrayList<>();
        // Sorted by _id, and AUTOINCREMENT ids only grow, so profiles come back in insert order.
        Cursor cursor = database.query(TABLE_VPNPROFILE, ALL_COLUMNS, null, null, null, null, KEY_ID);
        while (cursor.moveToNext()) {
            VpnProfile profile = new VpnProfile();
            profile.setId(cursor.getLong(0));
            // A stored UUID that is not in UUID form throws IllegalArgumentException, and so does
            // an unknown type name in valueOf below.
            profile.setUUID(UUID.fromString(cursor.getString(1)));
            profile.setName(cursor.getString(2));
            profile.setGateway(cursor.getString(3));
            profile.setVpnType(VpnType.valueOf(cursor.getString(4)));
            profile.setUsername(cursor.getString(5));
            profile.setPassword(cursor.getString(6));
            profile.setRemoteId(cursor.getString(7));
            profiles.add(profile);
        }
        cursor.close();
        return profiles;
    }

    private ContentValues contentValues(VpnProfile profile) {
        ContentValues values = new ContentValues();
        values.put(KEY_UUID, profile.getUUID().toString());
        values.put(KEY_NAME, profile.getName());
        values.put(KEY_GATEWAY, profile.getGateway());
        // A profile without a VPN type throws NullPointerException here, before anything is
        // written.
        values.put(KEY_VPN_TYPE, profile.getVpnType().name());
        values.put(KEY_USERNAME, profile.getUsername());
        values.put(KEY_PASSWORD, profile.getPassword());
        values.put(KEY_REMOTE_ID, profile.getRemoteId());
        return values;
    }
}
