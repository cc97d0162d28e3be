/*
 * Room's concrete database for RequestContactDB: it builds the SQLite open helper around a
 * RequestContactDbDelegate, watches request_contacts for changes and lazily creates one DAO. The
 * delegate sits in another package and cannot reach RoomDatabase's protected members. The public
 * static methods therefore give it the callback list, the mDatabase slot and tracker start-up.
 */
package com.galviza.jalrevo.core.db;

import common.AgreementNavigator;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.data.RequestContactDbDelegate;

import com.galviza.jalrevo.core.db.dao.RequestContactDao;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class RequestContactDB_Impl extends RequestContactDB {
    // Declared as AgreementNavigator yet returned as RequestContactDao, so that class implements
    // the DAO. It is volatile so the lazy creation below publishes a fully built object.
    public volatile AgreementNavigator _requestContactDao;

    // Accessors for the open-helper delegate, which lives in another package
    public static List<? extends Callback> dropCallbacks(RequestContactDB_Impl impl) {
        return impl.mCallbacks;
    }

    public static List<? extends Callback> dropCallbacksToCount(RequestContactDB_Impl impl) {
        return impl.mCallbacks;
    }

    public static List<? extends Callback> dropCallbacksToNotify(RequestContactDB_Impl impl) {
        return impl.mCallbacks;
    }

    public static List<? extends Callback> createCallbacks(RequestContactDB_Impl impl) {
        return impl.mCallbacks;
    }

    public static List<? extends Callback> createCallbacksToCount(RequestContactDB_Impl impl) {
        return impl.mCallbacks;
    }

    public static List<? extends Callback> createCallbacksToNotify(RequestContactDB_Impl impl) {
        return impl.mCallbacks;
    }

    public static List<? extends Callback> openCallbacks(RequestContactDB_Impl impl) {
        return impl.mCallbacks;
    }

    // Starts the invalidation tracker on the opened database (protected in RoomDatabase, so the
    // delegate in another package goes through here).
    public static void initInvalidationTracker(RequestContactDB_Impl impl, SupportSQLiteDatabase database) {
        impl.internalInitInvalidationTracker(database);
    }

    // Fills the protected mDatabase field that RoomDatabase's own methods read.
    public static void setDatabase(RequestContactDB_Impl impl, SupportSQLiteDatabase database) {
        impl.mDatabase = database;
    }

    public static List<? extends Callback> openCallbacksToCount(RequestContactDB_Impl impl) {
        return impl.mCallbacks;
    }

    public static List<? extends Callback> openCallbacksToNotify(RequestContactDB_Impl impl) {
        return impl.mCallbacks;
    }

    @Override
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // The two fixed strings are the identity and legacy hashes that RoomOpenHelper checks
        // against those recorded in an opened database file.
        final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RequestContactDbDelegate(this), "6c96b611ceb7162cf419f5abfd3b4792", "1fc98abc8cf207a44925cce3e1cfd766");
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(_openCallback).build();
        final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    @Override
    public InvalidationTracker createInvalidationTracker() {
        // No shadow tables or views exist, so both maps are empty and only request_contacts is
        // tracked.
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "request_contacts");
    }

    @Override
    public void clearAllTables() {
        // Throws on the main thread, since the delete and VACUUM block on disk work.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            _db.execSQL("DELETE FROM `request_contacts`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // Runs even when the delete throws. A full WAL checkpoint moves logged pages into the
            // main file, and VACUUM then compacts it. VACUUM is skipped while an outer transaction
            // is open because SQLite cannot vacuum inside one.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public List<Migration> getAutoMigrations(
            @NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        // Version 1 has no auto-migrations, so this list and the spec set below are empty.
        return Arrays.asList();
    }

    @Override
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
        return _autoMigrationSpecsSet;
    }

    @Override
    public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        // The DAO needs no type converters: its entity holds only strings, longs and a boolean.
        _typeConvertersMap.put(RequestContactDao.class, Collections.<Class<?>>emptyList());
        return _typeConvertersMap;
    }

    @Override
    public RequestContactDao getRequestContactDao() {
        // Lock-free once created. The second check inside the lock stops two threads that both saw
        // null from building two instances.
        if (_requestContactDao != null) {
            return _requestContactDao;
        } else {
            synchronized(this) {
                if(_requestContactDao == null) {
                    _requestContactDao = new AgreementNavigator(this);
                }
                return _requestContactDao;
            }
        }
    }
}
