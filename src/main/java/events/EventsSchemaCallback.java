/*
 * Room open helper delegate for a database with a single events table at schema version 2. It
 * creates and drops that table and forwards create, open and destructive migration events to the
 * database's registered callbacks. On open it checks that the table on disk matches the expected
 * columns.
 */
package events;

import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.galviza.analysis.data.local.database.EventsDatabase_Impl;

import java.util.HashMap;
import java.util.HashSet;

public final class EventsSchemaCallback extends RoomOpenHelper.Delegate {
    public final EventsDatabase_Impl database;
    public EventsSchemaCallback(EventsDatabase_Impl delegate) {
        super(2);
        this.database = delegate;
    }
    @Override
    public final void createAllTables(SupportSQLiteDatabase _db) {
        // events keeps an autoincrement id, nullable TEXT data, and NOT NULL integers create_time
        // and type; room_master_table stores the schema identity hash that Room reads to match the
        // schema.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `events` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `data` TEXT, `create_time` INTEGER NOT NULL, `type` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'fc2eab652f4147ec89e2d550e5582e32')");
    }
    @Override
    public final void dropAllTables(SupportSQLiteDatabase _db) {
        // Only events is dropped here, and each registered callback is then told of the
        // destructive migration; a null callback list skips that step.
        _db.execSQL("DROP TABLE IF EXISTS `events`");
        if (database.getRoomCallbacks() != null) {
            final int _size = database.getRoomCallbacks().size();
            for (int _i = 0; _i < _size; _i++) {
                database.getRoomCallbacks().get(_i).onDestructiveMigration(_db);
            }
        }
    }
    @Override
    public final void onCreate(SupportSQLiteDatabase _db) {
        if (database.getRoomCallbacks() != null) {
            final int _size = database.getRoomCallbacks().size();
            for (int _i = 0; _i < _size; _i++) {
                database.getRoomCallbacks().get(_i).onCreate(_db);
            }
        }
    }
    @Override
    public final void onOpen(SupportSQLiteDatabase _db) {
        // The opened database goes to initOpenedDatabase first, so that step precedes the onOpen
        // of every callback.
        database.initOpenedDatabase(_db);
        if (database.getRoomCallbacks() != null) {
            final int _size = database.getRoomCallbacks().size();
            for (int _i = 0; _i < _size; _i++) {
                database.getRoomCallbacks().get(_i).onOpen(_db);
            }
        }
    }
    @Override
    public final void onPreMigrate(SupportSQLiteDatabase _db) {
        // FTS sync triggers are dropped before migrating, although the tables created here include
        // no FTS table.
        DBUtil.dropFtsSyncTriggers(_db);
    }
    @Override
    public final void onPostMigrate(SupportSQLiteDatabase _db) {
    }
    @Override
    public final RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Expected columns: id is the primary key at position 1, and the others use 0 for not in
        // the key. Only data may be null, and no column has a default.
        final HashMap<String, TableInfo.Column> _columnsEvents = new HashMap<String, TableInfo.Column>(4);
        _columnsEvents.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvents.put("data", new TableInfo.Column("data", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvents.put("create_time", new TableInfo.Column("create_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvents.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysEvents = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesEvents = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoEvents = new TableInfo("events", _columnsEvents, _foreignKeysEvents, _indicesEvents);
        final TableInfo _existingEvents = TableInfo.read(_db, "events");
        // Any difference from the table read on disk, in columns, keys or indices, returns false
        // with an Expected and Found dump; otherwise the result is true with no message.
        if (!_infoEvents.equals(_existingEvents)) {
            return new RoomOpenHelper.ValidationResult(false, "events(com.galviza.analysis.data.local.entity.EventsEntity).\n"
                    + " Expected:\n" + _infoEvents + "\n"
                    + " Found:\n" + _existingEvents);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
    }
}
