/*
 * A content provider whose work happens in onCreate, which reads the startup time recorded by
 * Firebase's init provider; its query, insert, update, delete and getType methods store nothing
 * and answer 0, null or an empty string.
 */
package com.galviza.jalrevo.core.provider;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

import com.google.firebase.StartupTime;
import com.google.firebase.provider.FirebaseInitProvider;

public class JalreVoInitProvider extends ContentProvider {

    @Override
    public final boolean onCreate() {
        // Reads the startup time recorded by Firebase's provider
        StartupTime startupTime = FirebaseInitProvider.getStartupTime();
        // getStartupTime can return null, so getEpochMillis is called only when a startup time
        // exists.
        if (startupTime != null) {
            startupTime.getEpochMillis();
        }
        // The result of onCreate tells Android whether the provider loaded; this one reports
        // false.
        return false;
    }

    @Override
    public final int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public final String getType(Uri uri) {
        return "";
    }

    @Override
    public final Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public final Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs,
                        String sortOrder) {
        return null;
    }

    @Override
    public final int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
