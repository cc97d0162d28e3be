package com.galviza.adsdk.data.local.database;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import com.galviza.adsdk.data.local.dao.AdDao;
import com.galviza.adsdk.data.local.dao.AdDao_Impl;
import java.lang.Class;
import java.lang.Override;
import java.lang.String;
import java.lang.SuppressWarnings;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import javax.annotation.processing.Generated;

@Generated("androidx.room.RoomProcessor")
@SuppressWarnings({"unchecked", "deprecation"})
public final class AdDatabase_Impl extends AdDatabase {
  private volatile AdDao _adDao;

  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(17) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS `ad_detail` (`ad_id` TEXT NOT NULL, `ad_slot_id` TEXT, `application_id` TEXT, `jump_params` TEXT, `image_url` TEXT, `image_url_dark` TEXT, `secondary_image_url` TEXT, `multiple_imageUrl` TEXT, `secondary_image_url_dark` TEXT, `text_icon_url` TEXT, `text_icon_url_dark` TEXT, `text_content` TEXT, `native_ad_title` TEXT, `native_ad_content` TEXT, `native_ad_photo` TEXT, `image_dimention` TEXT, `text_font_color` TEXT, `text_font_color_dark` TEXT, `background_color` TEXT, `background_color_dark` TEXT, `alpha` INTEGER NOT NULL, `jump_type` TEXT, `relative_url` TEXT, `text_font_size` TEXT, `text_scroll_speed` TEXT, `ad_type` INTEGER NOT NULL, `valid_start_time` INTEGER NOT NULL, `valid_end_time` INTEGER NOT NULL, `show_times_condition` INTEGER, `show_times` INTEGER NOT NULL, `show_dates` TEXT, `has_show_times` INTEGER NOT NULL, `display_order` INTEGER NOT NULL, `close_time` INTEGER NOT NULL, `max_close_count` INTEGER NOT NULL, `close_count` INTEGER NOT NULL, `update_time` INTEGER NOT NULL, `create_time` INTEGER NOT NULL, `current_enable` INTEGER NOT NULL, `click_frequency` INTEGER, `click_date` INTEGER NOT NULL, `show_close_button` INTEGER NOT NULL, `country_code` TEXT, `default_img_res` INTEGER NOT NULL, `show_date` INTEGER NOT NULL, PRIMARY KEY(`ad_id`))");
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_ad_detail_ad_id` ON `ad_detail` (`ad_id`)");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'c33f582bbda7cb4cee66332b14fe8583')");
      }

      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `ad_detail`");
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase db) {
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        mDatabase = db;
        internalInitInvalidationTracker(db);
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(
          @NonNull final SupportSQLiteDatabase db) {
        final HashMap<String, TableInfo.Column> _columnsAdDetail = new HashMap<String, TableInfo.Column>(45);
        _columnsAdDetail.put("ad_id", new TableInfo.Column("ad_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAdDetail.put("ad_slot_id", new TableInfo.Column("ad_slot_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAdDetail.put("application_id", new TableInfo.Column("application_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAdDetail.put("jump_params", new TableInfo.Column("jump_params", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAdDetail.put("image_url", new TableInfo.Column("image_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAdDetail.put("image_url_dark", new TableInfo.Column("image_url_dark", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAdDetail.put("secondary_image_url", new TableInfo.Column("secondary_image_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAdDetail.put("multiple_imageUrl", new TableInfo.Column("multiple_imageUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAdDetail.put("secondary_image_url_dark", new TableInfo.Column("secondary_image_url_dark", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAdDetail.put("text_icon_url", new TableInfo.Column("text_icon_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAdDetail.put("text_icon_url_dark", new TableInfo.Column("text_icon_url_dark", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAdDetail.put("text_content", new TableInfo.Column("text_content", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAdDetail.put("native_ad_title", new TableInfo.Column("native_ad_title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAdDetail.put("native_ad_content", new TableInfo.Column("native_ad_content", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAdDetail.put("native_ad_photo", new TableInfo.Column("native_ad_photo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAdDetail.put("image_dimention", new TableInfo.Column("image_dimention", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAdDetail.put("text_font_color", new TableInfo.Column("text_font_color", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAdDetail.put("text_font_color_dark", new TableInfo.Column("text_font_color_dark", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAdDetail.put("background_color", new TableInfo.Column("background_color", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAdDetail.put("background_color_dark", new TableInfo.Column("background_color_dark", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAdDetail.put("alpha", new TableInfo.Column("alpha", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAdDetail.put("jump_type", new TableInfo.Column("jump_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAdDetail.put("relative_url", new TableInfo.Column("relative_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAdDetail.put("text_font_size", new TableInfo.Column("text_font_size", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAdDetail.put("text_scroll_speed", new TableInfo.Column("text_scroll_speed", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAdDetail.put("ad_type", new TableInfo.Column("ad_type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAdDetail.put("valid_start_time", new TableInfo.Column("valid_start_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAdDetail.put("valid_end_time", new TableInfo.Column("valid_end_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAdDetail.put("show_times_condition", new TableInfo.Column("show_times_condition", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAdDetail.put("show_times", new TableInfo.Column("show_times", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAdDetail.put("show_dates", new TableInfo.Column("show_dates", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAdDetail.put("has_show_times", new TableInfo.Column("has_show_times", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAdDetail.put("display_order", new TableInfo.Column("display_order", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAdDetail.put("close_time", new TableInfo.Column("close_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAdDetail.put("max_close_count", new TableInfo.Column("max_close_count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAdDetail.put("close_count", new TableInfo.Column("close_count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAdDetail.put("update_time", new TableInfo.Column("update_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAdDetail.put("create_time", new TableInfo.Column("create_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAdDetail.put("current_enable", new TableInfo.Column("current_enable", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAdDetail.put("click_frequency", new TableInfo.Column("click_frequency", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAdDetail.put("click_date", new TableInfo.Column("click_date", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAdDetail.put("show_close_button", new TableInfo.Column("show_close_button", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAdDetail.put("country_code", new TableInfo.Column("country_code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAdDetail.put("default_img_res", new TableInfo.Column("default_img_res", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAdDetail.put("show_date", new TableInfo.Column("show_date", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAdDetail = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAdDetail = new HashSet<TableInfo.Index>(1);
        _indicesAdDetail.add(new TableInfo.Index("index_ad_detail_ad_id", true, Arrays.asList("ad_id"), Arrays.asList("ASC")));
        final TableInfo _infoAdDetail = new TableInfo("ad_detail", _columnsAdDetail, _foreignKeysAdDetail, _indicesAdDetail);
        final TableInfo _existingAdDetail = TableInfo.read(db, "ad_detail");
        if (!_infoAdDetail.equals(_existingAdDetail)) {
          return new RoomOpenHelper.ValidationResult(false, "ad_detail(com.galviza.adsdk.data.local.entity.AdEntity).\n"
                  + " Expected:\n" + _infoAdDetail + "\n"
                  + " Found:\n" + _existingAdDetail);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "c33f582bbda7cb4cee66332b14fe8583", "eb3ddd9b2089c3d3c3ba996863d26a34");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "ad_detail");
  }

  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `ad_detail`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(AdDao.class, AdDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  @NonNull
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  @Override
  public AdDao adDao() {
    if (_adDao != null) {
      return _adDao;
    } else {
      synchronized(this) {
        if(_adDao == null) {
          _adDao = new AdDao_Impl(this);
        }
        return _adDao;
      }
    }
  }
}
