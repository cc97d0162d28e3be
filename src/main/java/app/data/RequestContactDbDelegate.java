/*
 * Implements Room's open-helper delegate for a schema-version-1 database with one table,
 * request_contacts. createAllTables builds the table and Room's bookkeeping table, and
 * onValidateSchema checks the on-disk table against the expected columns. dropAllTables, onCreate
 * and onOpen run the database's registered callbacks after their own work, reaching the callback
 * lists through static accessors on RequestContactDB_Impl.
 */
package app.data;

import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.galviza.jalrevo.core.db.RequestContactDB_Impl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

public final class RequestContactDbDelegate extends RoomOpenHelper.Delegate {
    public final RequestContactDB_Impl db;

    public RequestContactDbDelegate(RequestContactDB_Impl requestContactDB_Impl) {
        // 1 is the schema version Room compares with the stored one to decide whether to migrate.
        super(1);
        this.db = requestContactDB_Impl;
    }

    @Override // androidx.room.RoomOpenHelper.Delegate
    public final void createAllTables(SupportSQLiteDatabase supportSQLiteDatabase) {
        // The composite primary key allows one row per pair of contact_member_id and
        // own_member_id, so the same contact can appear once under each owning member.
        supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `request_contacts` (`contact_member_id` TEXT NOT NULL, `alias` TEXT, `full_name` TEXT, `is_favourite` TEXT, `is_friend` INTEGER NOT NULL, `phone` TEXT, `photo_path` TEXT, `request_source` TEXT, `create_time` INTEGER NOT NULL, `update_time` INTEGER NOT NULL, `expire_time` INTEGER NOT NULL, `own_member_id` TEXT NOT NULL, PRIMARY KEY(`contact_member_id`, `own_member_id`))");
        supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Row 42 holds the schema identity hash that Room checks on later opens. INSERT OR REPLACE
        // keeps a single row there even if creation runs again.
        supportSQLiteDatabase.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '6c96b611ceb7162cf419f5abfd3b4792')");
    }

    @Override // androidx.room.RoomOpenHelper.Delegate
    public final void dropAllTables(SupportSQLiteDatabase supportSQLiteDatabase) {
        supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `request_contacts`");
        // Callbacks hear of the destructive migration only after the table is gone, and a null
        // callback list skips notification entirely.
        List list = RequestContactDB_Impl.dropCallbacks(this.db);
        if (list != null) {
            List list2 = RequestContactDB_Impl.dropCallbacksToCount(this.db);
            int size = list2.size();
            for (int i = 0; i < size; i++) {
                ((RoomDatabase.Callback) RequestContactDB_Impl.dropCallbacksToNotify(this.db).get(i)).onDestructiveMigration(supportSQLiteDatabase);
            }
        }
    }

    @Override // androidx.room.RoomOpenHelper.Delegate
    public final void onCreate(SupportSQLiteDatabase supportSQLiteDatabase) {
        List list = RequestContactDB_Impl.createCallbacks(this.db);
        if (list != null) {
            List list2 = RequestContactDB_Impl.createCallbacksToCount(this.db);
            int size = list2.size();
            for (int i = 0; i < size; i++) {
                ((RoomDatabase.Callback) RequestContactDB_Impl.createCallbacksToNotify(this.db).get(i)).onCreate(supportSQLiteDatabase);
            }
        }
    }

    @Override // androidx.room.RoomOpenHelper.Delegate
    public final void onOpen(SupportSQLiteDatabase supportSQLiteDatabase) {
        RequestContactDB_Impl requestContactDB_Impl = this.db;
        // The connection and the invalidation tracker are set up before any open callback runs.
        RequestContactDB_Impl.setDatabase(requestContactDB_Impl, supportSQLiteDatabase);
        RequestContactDB_Impl.initInvalidationTracker(requestContactDB_Impl, supportSQLiteDatabase);
        List list = RequestContactDB_Impl.openCallbacks(this.db);
        if (list != null) {
            List list2 = RequestContactDB_Impl.openCallbacksToCount(this.db);
            int size = list2.size();
            for (int i = 0; i < size; i++) {
                ((RoomDatabase.Callback) RequestContactDB_Impl.openCallbacksToNotify(this.db).get(i)).onOpen(supportSQLiteDatabase);
            }
        }
    }

    @Override // androidx.room.RoomOpenHelper.Delegate
    public final void onPostMigrate(SupportSQLiteDatabase supportSQLiteDatabase) {
    }

    @Override // androidx.room.RoomOpenHelper.Delegate
    public final void onPreMigrate(SupportSQLiteDatabase supportSQLiteDatabase) {
        // Removes Room's full-text-search sync triggers before migration steps run.
        DBUtil.dropFtsSyncTriggers(supportSQLiteDatabase);
    }

    @Override // androidx.room.RoomOpenHelper.Delegate
    public final RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase supportSQLiteDatabase) {
        HashMap hashMap = new HashMap(12);
        // Column arguments are name, affinity, not-null flag, position in the primary key (0 when
        // not part of it) and default value. contact_member_id is key column 1 and own_member_id
        // key column 2, matching the PRIMARY KEY order in createAllTables.
        hashMap.put("contact_member_id", new TableInfo.Column("contact_member_id", "TEXT", true, 1, null, 1));
        hashMap.put("alias", new TableInfo.Column("alias", "TEXT", false, 0, null, 1));
        hashMap.put("full_name", new TableInfo.Column("full_name", "TEXT", false, 0, null, 1));
        hashMap.put("is_favourite", new TableInfo.Column("is_favourite", "TEXT", false, 0, null, 1));
        hashMap.put("is_friend", new TableInfo.Column("is_friend", "INTEGER", true, 0, null, 1));
        hashMap.put("phone", new TableInfo.Column("phone", "TEXT", false, 0, null, 1));
        hashMap.put("photo_path", new TableInfo.Column("photo_path", "TEXT", false, 0, null, 1));
        hashMap.put("request_source", new TableInfo.Column("request_source", "TEXT", false, 0, null, 1));
        hashMap.put("create_time", new TableInfo.Column("create_time", "INTEGER", true, 0, null, 1));
        hashMap.put("update_time", new TableInfo.Column("update_time", "INTEGER", true, 0, null, 1));
        hashMap.put("expire_time", new TableInfo.Column("expire_time", "INTEGER", true, 0, null, 1));
        hashMap.put("own_member_id", new TableInfo.Column("own_member_id", "TEXT", true, 2, null, 1));
        // The table declares no foreign keys or indices, so both expected sets are empty.
        HashSet hashSet = new HashSet(0);
        HashSet hashSet2 = new HashSet(0);
        TableInfo tableInfo = new TableInfo("request_contacts", hashMap, hashSet, hashSet2);
        TableInfo read = TableInfo.read(supportSQLiteDatabase, "request_contacts");
        // Valid only when the table read from the database has exactly these columns with the same
        // types, nullability and key positions. For example, a table lacking expire_time fails.
        if (tableInfo.equals(read)) {
            return new RoomOpenHelper.ValidationResult(true, null);
        }
        // The failure message prints the expected and the found table one after the other so the
        // mismatch can be located.
        return new RoomOpenHelper.ValidationResult(false, "request_contacts(com.galviza.jalrevo.core.db.entity.RequestContact).\n Expected:\n" + tableInfo + "\n Found:\n" + read);
    }
}
