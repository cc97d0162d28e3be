/*
 * Room's concrete database for the biller_search_record table. It builds the SQLite open helper
 * around a schema delegate, tracks changes to that one table, and hands out one lazily created
 * DAO. The delegate is given this object and uses the two static helpers at the end to read the
 * registered callbacks and to attach the opened database. Type converters, auto-migration specs
 * and auto migrations are all empty.
 */
package com.galviza.jalrevo.teller.db;

import callbacks2.SearchRecordSchemaDelegate;

import app.common.error.BillerSearchRecordDaoImpl;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.galviza.jalrevo.teller.db.dao.BillerSearchRecordDao;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class BillerSearchRecordDataBase_Impl extends BillerSearchRecordDataBase {
  // Volatile so that the unlocked null check in getSearchRecordDao sees a fully built instance
  // once another thread has published it.
  public volatile BillerSearchRecordDaoImpl _billerSearchRecordDaoImpl;

  @Override
  public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // RoomOpenHelper compares the two hash strings with those recorded in an existing database
    // file when it opens that file.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new SearchRecordSchemaDelegate(this), "cb5a7433ef0fe5a928245ea6010640fe", "6837eaba5e305630be781f32993dcf89");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public final InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // There are no shadow tables or views, so observers are told only of changes to
    // biller_search_record.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "biller_search_record");
  }

  @Override
  public final void clearAllTables() {
    // Rejects a main-thread call unless the database was built to allow main-thread queries.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `biller_search_record`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // This runs after the transaction ends, even when the delete fails; the full checkpoint
      // moves write-ahead log content into the main file before VACUUM compacts it.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction, so compaction is skipped while an outer
      // transaction is still open.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(BillerSearchRecordDao.class, Collections.<Class<?>>emptyList());
    return _typeConvertersMap;
  }

  @Override
  public final Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public final List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    return Arrays.asList();
  }

  @Override
  public final BillerSearchRecordDao getSearchRecordDao() {
    // Double-checked locking: the fast path skips the lock once the DAO exists, and the second
    // check under the lock stops two threads from each creating one.
    if (_billerSearchRecordDaoImpl != null) {
      return _billerSearchRecordDaoImpl;
    } else {
      synchronized(this) {
        if(_billerSearchRecordDaoImpl == null) {
          _billerSearchRecordDaoImpl = new BillerSearchRecordDaoImpl(this);
        }
        return _billerSearchRecordDaoImpl;
      }
    }
  }

  /**
   * The schema delegate lives outside this class, so it reaches the protected RoomDatabase
   * members through these two: the registered callbacks (null when none were added) and the
   * opened database with its invalidation tracker.
   */
  public static List<? extends androidx.room.RoomDatabase.Callback> callbacksOf(BillerSearchRecordDataBase_Impl database) {
    return database.mCallbacks;
  }

  // The schema delegate calls this when the file opens; the connection is stored on the database
  // and the invalidation tracker is set up on that same connection.
  public static void attachOpenedDatabase(BillerSearchRecordDataBase_Impl database, SupportSQLiteDatabase db) {
    database.mDatabase = db;
    database.internalInitInvalidationTracker(db);
  }
}
