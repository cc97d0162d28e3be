/*
 * Room data-access implementation for the events table: it inserts single rows, deletes batches
 * and reads back the newest rows of one type. Each write runs in its own transaction. Reads map
 * cursor columns onto EventsEntity by column name.
 */
package com.galviza.analysis.data.local.dao;

import app.db.gen.MultiEntityInsertionAdapter;
import app.db.gen.MultiEntityDeletionOrUpdateAdapter;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.galviza.analysis.data.local.entity.EventsEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class EventsDao_Impl implements EventsDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<EventsEntity> __insertionAdapterOfEventsEntity;

  private final EntityDeletionOrUpdateAdapter<EventsEntity> __deletionAdapterOfEventsEntity;

  public EventsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfEventsEntity = new MultiEntityInsertionAdapter(__db, 0);
    this.__deletionAdapterOfEventsEntity = new MultiEntityDeletionOrUpdateAdapter(__db, 0);
  }

  // No type converters are needed, since every column maps to a long, int or String.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void deleteBatch(final List<EventsEntity> deleteData) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfEventsEntity.handleMultiple(deleteData);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final EventsEntity event) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfEventsEntity.insert(event);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<EventsEntity> query(final int type, final int num) {
    // Rows are sorted by largest id first. With num = 50 and 120 rows of type 1, it returns the 50
    // rows with the highest ids. No matching rows gives an empty list, and in SQLite a negative
    // LIMIT means no limit.
    final String _sql = "SELECT * FROM events WHERE type == (?) ORDER BY id DESC LIMIT (?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, type);
    _argIndex = 2;
    _statement.bindLong(_argIndex, num);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Each index is resolved by column name and throws if the column is absent, so a changed
      // schema fails here instead of reading the wrong column.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "data");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final List<EventsEntity> _result = new ArrayList<EventsEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final EventsEntity _item;
        _item = new EventsEntity();
        _item.id = _cursor.getLong(_cursorIndexOfId);
        // A null data column stays null on the entity instead of being turned into a string.
        if (_cursor.isNull(_cursorIndexOfData)) {
          _item.data = null;
        } else {
          _item.data = _cursor.getString(_cursorIndexOfData);
        }
        _item.create_time = _cursor.getLong(_cursorIndexOfCreateTime);
        _item.type = _cursor.getInt(_cursorIndexOfType);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled statement released on every path, including when
      // mapping throws.
      _cursor.close();
      _statement.release();
    }
  }
}
