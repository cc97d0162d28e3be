package callbacks2;

import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.galviza.jalrevo.teller.db.BillerSearchRecordDataBase_Impl;

import java.util.HashMap;
import java.util.HashSet;

/**
 * Room open-helper delegate for a one-table database of biller search records at schema version 1.
 * createAllTables builds that table plus Room's master table holding the schema identity hash, and
 * onValidateSchema checks the live table against the expected columns. The lifecycle methods pass
 * events on to every RoomDatabase.Callback registered on the database object. onOpen first
 * attaches the opened handle to that object.
 */
public final class SearchRecordSchemaDelegate extends RoomOpenHelper.Delegate {
    public final BillerSearchRecordDataBase_Impl database;

    public SearchRecordSchemaDelegate(BillerSearchRecordDataBase_Impl database) {
        // 1 is the schema version given to Room. The table SQL in createAllTables, the stored
        // identity hash and the columns in onValidateSchema must all describe the same schema as
        // this version.
        super(1);
        this.database = database;
    }

    @Override
    public final void createAllTables(SupportSQLiteDatabase db) {
        // AUTOINCREMENT means SQLite never reuses the ids of deleted rows. Apart from the key,
        // updateTime is the only column that rejects NULL.
        db.execSQL("CREATE TABLE IF NOT EXISTS `biller_search_record` (`recordId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `memberId` TEXT, `searchText` TEXT, `updateTime` INTEGER NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Row 42 of room_master_table stores the identity hash, which Room reads back on open to
        // detect a mismatched schema. INSERT OR REPLACE keeps exactly one such row.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'cb5a7433ef0fe5a928245ea6010640fe')");
    }

    @Override
    public final void dropAllTables(SupportSQLiteDatabase db) {
        // Only the data table is dropped. Callbacks then receive onDestructiveMigration in list
        // order, and a null callback list skips notification.
        db.execSQL("DROP TABLE IF EXISTS `biller_search_record`");
        if (BillerSearchRecordDataBase_Impl.callbacksOf(database) != null) {
            int size = BillerSearchRecordDataBase_Impl.callbacksOf(database).size();
            for (int i = 0; i < size; i++) {
                ((RoomDatabase.Callback) BillerSearchRecordDataBase_Impl.callbacksOf(database).get(i)).onDestructiveMigration(db);
            }
        }
    }

    @Override
    public final void onCreate(SupportSQLiteDatabase db) {
        if (BillerSearchRecordDataBase_Impl.callbacksOf(database) != null) {
            int size = BillerSearchRecordDataBase_Impl.callbacksOf(database).size();
            for (int i = 0; i < size; i++) {
                ((RoomDatabase.Callback) BillerSearchRecordDataBase_Impl.callbacksOf(database).get(i)).onCreate(db);
            }
        }
    }

    @Override
    public final void onOpen(SupportSQLiteDatabase db) {
        // The database object receives the opened handle before any callback runs, so callbacks
        // find it already attached.
        BillerSearchRecordDataBase_Impl.attachOpenedDatabase(database, db);
        if (BillerSearchRecordDataBase_Impl.callbacksOf(database) != null) {
            int size = BillerSearchRecordDataBase_Impl.callbacksOf(database).size();
            for (int i = 0; i < size; i++) {
                ((RoomDatabase.Callback) BillerSearchRecordDataBase_Impl.callbacksOf(database).get(i)).onOpen(db);
            }
        }
    }

    @Override
    public final void onPreMigrate(SupportSQLiteDatabase db) {
        // Room's helper removes FTS sync triggers before migrations run.
        DBUtil.dropFtsSyncTriggers(db);
    }

    @Override
    public final void onPostMigrate(SupportSQLiteDatabase db) {
        // No callback defined for post-migration
    }

    @Override
    public final RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        HashMap<String, TableInfo.Column> columns = new HashMap<>(4);
        // The arguments are name, type, notNull, primary-key position, default value and
        // created-from. recordId sits at key position 1, and 0 marks the other columns as outside
        // the key.
        columns.put("recordId", new TableInfo.Column("recordId", "INTEGER", true, 1, null, 1));
        columns.put("memberId", new TableInfo.Column("memberId", "TEXT", false, 0, null, 1));
        columns.put("searchText", new TableInfo.Column("searchText", "TEXT", false, 0, null, 1));
        columns.put("updateTime", new TableInfo.Column("updateTime", "INTEGER", true, 0, null, 1));

        HashSet<TableInfo.ForeignKey> foreignKeys = new HashSet<>(0);
        HashSet<TableInfo.Index> indices = new HashSet<>(0);
        TableInfo expected = new TableInfo("biller_search_record", columns, foreignKeys, indices);

        TableInfo existing = TableInfo.read(db, "biller_search_record");
        // A difference in any column, its nullability, the key, foreign keys or indices fails
        // validation. The message embeds both table descriptions so the mismatch can be read
        // directly from it.
        if (!expected.equals(existing)) {
            return new RoomOpenHelper.ValidationResult(false,
                    "biller_search_record(com.galviza.jalrevo.teller.db.entity.BillerSearchRecord).\n"
                            + " Expected:\n" + expected + "\n Found:\n" + existing);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
    }
}
