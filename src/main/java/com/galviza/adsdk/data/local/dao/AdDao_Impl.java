/*
 * Persists and reads AdEntity rows of the ad_detail table through one RoomDatabase. Writes use
 * objects built once in the constructor: entity adapters for insert, update and batch delete, and
 * six shared statements for the id-, slot- and table-wide operations. Each write runs in its own
 * transaction, and a shared statement is acquired before that transaction and released after it
 * ends. Reads bind their arguments into a pooled RoomSQLiteQuery built from a literal SELECT, look
 * up all 45 column positions, copy each cursor row field by field into a new AdEntity, and close
 * the cursor and release the query in a finally block. Every instance method first checks that no
 * suspending transaction is active, so all of them are blocking calls.
 */
package com.galviza.adsdk.data.local.dao;

import app.db.gen.MultiEntityDeletionOrUpdateAdapter;
import app.db.gen.MultiEntityInsertionAdapter;
import app.common.error.AdQueryStatement;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.galviza.adsdk.data.local.entity.AdEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Implements AdDao by hand over the Room runtime. All fields are final references fixed in the
 * constructor and bound to the same database, so an instance must be built with the RoomDatabase
 * that owns ad_detail. Apart from those objects the class keeps no state between calls, and each
 * method finishes its own transaction and cleanup before it returns.
 */
public final class AdDao_Impl implements AdDao {
    /**
     * The single database handle every method uses for transactions, suspension checks and cursor
     * queries. The adapters and shared statements below are built from this same instance, so
     * their writes join the transactions opened on it.
     */
    private final RoomDatabase __db;

    /**
     * Writer used only by insert. Its binding of entity fields to columns lives in the adapter,
     * not in this class.
     */
    private final EntityInsertionAdapter<AdEntity> __insertionAdapterOfAdEntity;

    /**
     * Writer used only by deleteBatch. handleMultiple runs its statement once per entity in the
     * list passed in.
     */
    private final EntityDeletionOrUpdateAdapter<AdEntity> __deletionAdapterOfAdEntity;

    /**
     * Writer used only by update. It is declared with the same generic type as the deletion
     * adapter and built from the same class, so only the integer in the constructor tells the two
     * apart.
     */
    private final EntityDeletionOrUpdateAdapter<AdEntity> __updateAdapterOfAdEntity;

    /**
     * Shared statement for deleteBySlotId. That method binds one argument, the slot id, at index
     * 1.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteBySlotId;

    /**
     * Shared statement for deleteByAdId. That method binds one argument, the ad id, at index 1.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteByAdId;

    /**
     * Shared statement for enableAllData(String). That method binds the slot id as its single
     * argument.
     */
    private final SharedSQLiteStatement __preparedStmtOfEnableAllData;

    /**
     * Shared statement for the slot-scoped overload disableAllData(String), which binds the slot
     * id at index 1.
     */
    private final SharedSQLiteStatement __preparedStmtOfDisableAllData;

    /**
     * Statement for the no-argument overload disableAllData(). The _1 suffix keeps it apart from
     * the slot-scoped field above, and nothing is bound to it before it runs.
     */
    private final SharedSQLiteStatement __preparedStmtOfDisableAllData_1;

    /**
     * Shared statement for deleteAll, run without any bound argument.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    /**
     * Builds every writer eagerly against the given database, so later calls reuse these objects
     * instead of constructing them per call.
     */
    public AdDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        // The insertion adapter is stored under Room's generic base type, so the rest of the class
        // sees only insert(entity).
        this.__insertionAdapterOfAdEntity = new MultiEntityInsertionAdapter(__db, 3);
        // The deletion and update adapters come from one class and differ here only by the integer
        // passed with __db. Each field must keep the integer it is built with, because deleteBatch
        // and update each rely on their own field.
        this.__deletionAdapterOfAdEntity = new MultiEntityDeletionOrUpdateAdapter(__db, 5);
        this.__updateAdapterOfAdEntity = new MultiEntityDeletionOrUpdateAdapter(__db, 6);
        // All six shared statements come from one class and differ in this constructor only by
        // their integer argument. Each field is read by exactly one method below, so changing an
        // integer changes what that method's field holds.
        this.__preparedStmtOfDeleteBySlotId = new AdQueryStatement(__db, 3);
        this.__preparedStmtOfDeleteByAdId = new AdQueryStatement(__db, 4);
        this.__preparedStmtOfEnableAllData = new AdQueryStatement(__db, 5);
        this.__preparedStmtOfDisableAllData = new AdQueryStatement(__db, 6);
        // Paired with the no-argument disableAllData() at the end of the class. It is distinct
        // from the slot-scoped statement built just above.
        this.__preparedStmtOfDisableAllData_1 = new AdQueryStatement(__db, 7);
        this.__preparedStmtOfDeleteAll = new AdQueryStatement(__db, 8);
    }

    /**
     * Reports that this DAO needs no type converters. Every column read below lands in a String,
     * int, long or Integer field that the cursor can read directly. The returned list is the
     * immutable empty list, so callers cannot add to it.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    /**
     * Runs the deleteAll statement once with no arguments inside its own transaction. The number
     * of affected rows is not returned to the caller.
     */
    @Override
    public void deleteAll() {
        // Room throws here if the calling thread is inside a suspending transaction, because
        // blocking DAO calls are not allowed in one. The check comes before acquire and
        // beginTransaction, so a rejected call holds no statement and opens no transaction.
        this.__db.assertNotSuspendingTransaction();
        // acquire returns the shared compiled statement when no other caller holds it, otherwise a
        // new one. Every acquire must be paired with the release in the finally block.
        final SupportSQLiteStatement _stmt = this.__preparedStmtOfDeleteAll.acquire();
        // The transaction begins only after the statement is obtained, so a failure inside acquire
        // never leaves a transaction open.
        this.__db.beginTransaction();
        try {
            // executeUpdateDelete returns how many rows changed; the value is dropped. Clearing an
            // already empty table and clearing a full one look the same to the caller.
            _stmt.executeUpdateDelete();
            // Success is marked only after execution returns. An exception skips this line, and
            // endTransaction then rolls the change back.
            this.__db.setTransactionSuccessful();
        } finally {
            // Commits or rolls back depending on whether success was marked. It sits in finally,
            // so it runs on both paths.
            this.__db.endTransaction();
            // Release comes after the transaction has ended and makes the compiled statement
            // available to the next deleteAll. Without it, every later acquire would have to build
            // a fresh statement.
            this.__preparedStmtOfDeleteAll.release(_stmt);
        }
    }

    /**
     * Deletes every entity in the list through the deletion adapter within one transaction. Either
     * all deletions of this call are kept or, if any of them throws, none are.
     */
    @Override
    public void deleteBatch(final List<AdEntity> users) {
        // Same suspending-transaction guard as the other writers, placed before beginTransaction
        // so a rejected call leaves nothing open.
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // handleMultiple runs the adapter's statement once per list element and sums the
            // affected rows. The sum is ignored here. An empty list runs nothing, and the
            // transaction still commits with no change.
            __deletionAdapterOfAdEntity.handleMultiple(users);
            this.__db.setTransactionSuccessful();
        } finally {
            // Rolls back all deletions made in this call if setTransactionSuccessful was not
            // reached.
            this.__db.endTransaction();
        }
    }

    /**
     * Removes by ad id with the shared statement built for that purpose. The id is the only bound
     * argument, and the transaction covers just the execution.
     */
    @Override
    public void deleteByAdId(final String adId) {
        this.__db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = this.__preparedStmtOfDeleteByAdId.acquire();
        // SQLite argument positions are 1-based, so the single placeholder is index 1.
        int _argIndex = 1;
        // bindString does not accept null, so a null id is bound explicitly as SQL NULL instead of
        // throwing. Which rows a NULL argument matches is decided by the statement's own SQL.
        if (adId == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, adId);
        }
        // Binding is finished before the transaction begins, so only the execution runs inside it.
        this.__db.beginTransaction();
        try {
            // The deleted-row count is discarded. Passing an id that matches no row completes
            // normally without any signal.
            _stmt.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            // Release runs after endTransaction, in the same finally block, so the statement goes
            // back for reuse whether the delete committed or rolled back.
            this.__preparedStmtOfDeleteByAdId.release(_stmt);
        }
    }

    /**
     * Slot-scoped counterpart of deleteByAdId. It binds the slot id as the single argument and
     * runs __preparedStmtOfDeleteBySlotId in one transaction, so every row that statement removes
     * goes together or not at all.
     */
    @Override
    public void deleteBySlotId(final String slotId) {
        this.__db.assertNotSuspendingTransaction();
        // Each of the slot-scoped writers acquires its own field, so deleteBySlotId,
        // disableAllData(String) and enableAllData never share a statement object.
        final SupportSQLiteStatement _stmt = this.__preparedStmtOfDeleteBySlotId.acquire();
        int _argIndex = 1;
        // A null slot id becomes SQL NULL rather than an exception, following the same binding
        // pattern as the ad-id method.
        if (slotId == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, slotId);
        }
        this.__db.beginTransaction();
        try {
            // Executes once for the whole slot. The number of rows affected depends on how many
            // rows the statement's condition reaches, and it is not reported back.
            _stmt.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            // Returned for reuse on every path, including when the execution above threw.
            this.__preparedStmtOfDeleteBySlotId.release(_stmt);
        }
    }

    /**
     * Slot-scoped overload. It follows the same acquire, bind, transaction and release sequence as
     * deleteBySlotId but with __preparedStmtOfDisableAllData. The no-argument overload at the end
     * of the class uses a different statement, and calling one has no bearing on the other's
     * statement.
     */
    @Override
    public void disableAllData(final String slotId) {
        this.__db.assertNotSuspendingTransaction();
        // Acquired before the null check on slotId, so the statement is held while the argument is
        // bound.
        final SupportSQLiteStatement _stmt = this.__preparedStmtOfDisableAllData.acquire();
        int _argIndex = 1;
        if (slotId == null) {
            _stmt.bindNull(_argIndex);
        } else {
            // The slot id is bound as text, matching how the query methods below bind ad_slot_id.
            _stmt.bindString(_argIndex, slotId);
        }
        this.__db.beginTransaction();
        try {
            // Execution is the only step inside the transaction. An exception here leaves success
            // unmarked, so endTransaction rolls back.
            _stmt.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            this.__preparedStmtOfDisableAllData.release(_stmt);
        }
    }

    /**
     * Mirror of disableAllData(String) using __preparedStmtOfEnableAllData. It binds the slot id
     * at index 1 and commits only if execution returns normally.
     */
    @Override
    public void enableAllData(final String slotId) {
        this.__db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = this.__preparedStmtOfEnableAllData.acquire();
        int _argIndex = 1;
        // As in the other slot-scoped writers, null is bound as SQL NULL instead of being
        // rejected.
        if (slotId == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, slotId);
        }
        this.__db.beginTransaction();
        try {
            // The returned row count is ignored. A slot with no rows runs the statement and still
            // commits.
            _stmt.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            // Released after endTransaction, so the next enableAllData call can reuse the compiled
            // statement.
            this.__preparedStmtOfEnableAllData.release(_stmt);
        }
    }

    /**
     * Writes one entity through the insertion adapter inside its own transaction. The adapter
     * decides how a row whose key already exists is treated, and no generated id or row count is
     * returned.
     */
    @Override
    public void insert(final AdEntity event) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // The adapter binds the entity's fields to its statement and executes it. If that
            // throws, setTransactionSuccessful is skipped and nothing is kept.
            this.__insertionAdapterOfAdEntity.insert(event);
            this.__db.setTransactionSuccessful();
        } finally {
            // There is no shared statement to release here, because the adapter manages its own.
            this.__db.endTransaction();
        }
    }

    /**
     * Returns up to count rows of ad_detail with no filter on slot, country or current_enable,
     * newest update_time first. Example: rows with update_time 30, 10 and 20 and count 2 give the
     * rows with 30 and 20, in that order. In SQLite, count 0 yields an empty list and a negative
     * count removes the limit.
     */
    @Override
    public List<AdEntity> query(final int count) {
        // LIMIT takes its value from the single placeholder. SQLite sorts NULL lowest, so under
        // DESC a row with NULL update_time comes last.
        final String _sql = "SELECT * FROM ad_detail ORDER BY update_time DESC LIMIT (?)";
        // Takes a pooled query object with room for one argument. The argument count must match
        // the placeholders in the SQL, and the object goes back to the pool in the finally block.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // The int count is widened to long for binding, so any int value passes through unchanged.
        _statement.bindLong(_argIndex, count);
        // Unlike the writers, the reads check for a suspending transaction after binding but
        // before touching the database. No transaction is opened for a read.
        this.__db.assertNotSuspendingTransaction();
        // The false flag tells DBUtil not to copy the cursor into memory, so rows are read from
        // the live cursor, which must be closed in finally. The null argument means the query
        // cannot be cancelled.
        final Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);
        try {
            // Column positions are resolved once by name before the loop instead of once per row.
            // getColumnIndexOrThrow throws if a name is not in the result, so a renamed column
            // fails on the first call instead of filling entities with defaults.
            final int _cursorIndexOfAdId = CursorUtil.getColumnIndexOrThrow(_cursor, "ad_id");
            final int _cursorIndexOfApplicationId = CursorUtil.getColumnIndexOrThrow(_cursor, "application_id");
            final int _cursorIndexOfAdSlotId = CursorUtil.getColumnIndexOrThrow(_cursor, "ad_slot_id");
            final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "image_url");
            final int _cursorIndexOfImageUrlDark = CursorUtil.getColumnIndexOrThrow(_cursor, "image_url_dark");
            // The h5ImageUrl field is filled from the column named secondary_image_url, and the
            // dark variant below pairs the same way. Renaming either side requires changing this
            // string.
            final int _cursorIndexOfH5ImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "secondary_image_url");
            final int _cursorIndexOfH5ImageUrlDark = CursorUtil.getColumnIndexOrThrow(_cursor, "secondary_image_url_dark");
            final int _cursorIndexOfJumpType = CursorUtil.getColumnIndexOrThrow(_cursor, "jump_type");
            final int _cursorIndexOfRelativeUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "relative_url");
            final int _cursorIndexOfImageDimention = CursorUtil.getColumnIndexOrThrow(_cursor, "image_dimention");
            final int _cursorIndexOfCountryCode = CursorUtil.getColumnIndexOrThrow(_cursor, "country_code");
            final int _cursorIndexOfValidStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "valid_start_time");
            final int _cursorIndexOfValidEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "valid_end_time");
            final int _cursorIndexOfShowTimes = CursorUtil.getColumnIndexOrThrow(_cursor, "show_times");
            final int _cursorIndexOfShowTimesCondition = CursorUtil.getColumnIndexOrThrow(_cursor, "show_times_condition");
            final int _cursorIndexOfClickFrequency = CursorUtil.getColumnIndexOrThrow(_cursor, "click_frequency");
            // The closeControl field reads the column max_close_count.
            final int _cursorIndexOfCloseControl = CursorUtil.getColumnIndexOrThrow(_cursor, "max_close_count");
            final int _cursorIndexOfShowDates = CursorUtil.getColumnIndexOrThrow(_cursor, "show_dates");
            // The column name mixes underscore and camel case. The string must match the table
            // definition exactly, including case.
            final int _cursorIndexOfMultipleImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "multiple_imageUrl");
            final int _cursorIndexOfTextContent = CursorUtil.getColumnIndexOrThrow(_cursor, "text_content");
            final int _cursorIndexOfTextFontSize = CursorUtil.getColumnIndexOrThrow(_cursor, "text_font_size");
            final int _cursorIndexOfTextFontColor = CursorUtil.getColumnIndexOrThrow(_cursor, "text_font_color");
            final int _cursorIndexOfTextFontColorDark = CursorUtil.getColumnIndexOrThrow(_cursor, "text_font_color_dark");
            final int _cursorIndexOfTextScrollSpeed = CursorUtil.getColumnIndexOrThrow(_cursor, "text_scroll_speed");
            final int _cursorIndexOfBackgroundColor = CursorUtil.getColumnIndexOrThrow(_cursor, "background_color");
            final int _cursorIndexOfBackgroundColorDark = CursorUtil.getColumnIndexOrThrow(_cursor, "background_color_dark");
            final int _cursorIndexOfAdType = CursorUtil.getColumnIndexOrThrow(_cursor, "ad_type");
            final int _cursorIndexOfNativeAdTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "native_ad_title");
            final int _cursorIndexOfNativeAdContent = CursorUtil.getColumnIndexOrThrow(_cursor, "native_ad_content");
            final int _cursorIndexOfNativeAdPhoto = CursorUtil.getColumnIndexOrThrow(_cursor, "native_ad_photo");
            final int _cursorIndexOfShowCloseButton = CursorUtil.getColumnIndexOrThrow(_cursor, "show_close_button");
            final int _cursorIndexOfHasShowTimes = CursorUtil.getColumnIndexOrThrow(_cursor, "has_show_times");
            final int _cursorIndexOfShowDate = CursorUtil.getColumnIndexOrThrow(_cursor, "show_date");
            final int _cursorIndexOfClickDate = CursorUtil.getColumnIndexOrThrow(_cursor, "click_date");
            final int _cursorIndexOfCloseTime = CursorUtil.getColumnIndexOrThrow(_cursor, "close_time");
            final int _cursorIndexOfCloseCount = CursorUtil.getColumnIndexOrThrow(_cursor, "close_count");
            final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
            final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "update_time");
            // The curEnable field reads current_enable, the same column the slot queries below
            // filter on with == 1.
            final int _cursorIndexOfCurEnable = CursorUtil.getColumnIndexOrThrow(_cursor, "current_enable");
            final int _cursorIndexOfJumpParams = CursorUtil.getColumnIndexOrThrow(_cursor, "jump_params");
            final int _cursorIndexOfDefaultImgRes = CursorUtil.getColumnIndexOrThrow(_cursor, "default_img_res");
            final int _cursorIndexOfTextIconUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "text_icon_url");
            final int _cursorIndexOfTextIconUrlDark = CursorUtil.getColumnIndexOrThrow(_cursor, "text_icon_url_dark");
            final int _cursorIndexOfAlpha = CursorUtil.getColumnIndexOrThrow(_cursor, "alpha");
            final int _cursorIndexOfDisplayOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "display_order");
            // Pre-sizes the list to the number of rows in the result. With count 5 and twelve
            // stored rows, getCount is 5.
            final List<AdEntity> _result = new ArrayList<AdEntity>(_cursor.getCount());
            // A fresh cursor sits before the first row, so moveToNext both advances and tests.
            // With no rows the loop never runs and an empty list is returned, never null.
            while (_cursor.moveToNext()) {
                final AdEntity _item;
                _item = new AdEntity();
                // Text columns follow one pattern: test isNull, store null, otherwise getString. A
                // SQL NULL therefore stays null in the entity and is never turned into empty text.
                if (_cursor.isNull(_cursorIndexOfAdId)) {
                    _item.adId = null;
                } else {
                    _item.adId = _cursor.getString(_cursorIndexOfAdId);
                }
                if (_cursor.isNull(_cursorIndexOfApplicationId)) {
                    _item.applicationId = null;
                } else {
                    _item.applicationId = _cursor.getString(_cursorIndexOfApplicationId);
                }
                if (_cursor.isNull(_cursorIndexOfAdSlotId)) {
                    _item.adSlotId = null;
                } else {
                    _item.adSlotId = _cursor.getString(_cursorIndexOfAdSlotId);
                }
                if (_cursor.isNull(_cursorIndexOfImageUrl)) {
                    _item.imageUrl = null;
                } else {
                    _item.imageUrl = _cursor.getString(_cursorIndexOfImageUrl);
                }
                if (_cursor.isNull(_cursorIndexOfImageUrlDark)) {
                    _item.imageUrlDark = null;
                } else {
                    _item.imageUrlDark = _cursor.getString(_cursorIndexOfImageUrlDark);
                }
                // Reads through the index looked up for secondary_image_url, so the field follows
                // that column.
                if (_cursor.isNull(_cursorIndexOfH5ImageUrl)) {
                    _item.h5ImageUrl = null;
                } else {
                    _item.h5ImageUrl = _cursor.getString(_cursorIndexOfH5ImageUrl);
                }
                if (_cursor.isNull(_cursorIndexOfH5ImageUrlDark)) {
                    _item.h5ImageUrlDark = null;
                } else {
                    _item.h5ImageUrlDark = _cursor.getString(_cursorIndexOfH5ImageUrlDark);
                }
                if (_cursor.isNull(_cursorIndexOfJumpType)) {
                    _item.jumpType = null;
                } else {
                    _item.jumpType = _cursor.getString(_cursorIndexOfJumpType);
                }
                if (_cursor.isNull(_cursorIndexOfRelativeUrl)) {
                    _item.relativeUrl = null;
                } else {
                    _item.relativeUrl = _cursor.getString(_cursorIndexOfRelativeUrl);
                }
                if (_cursor.isNull(_cursorIndexOfImageDimention)) {
                    _item.imageDimention = null;
                } else {
                    _item.imageDimention = _cursor.getString(_cursorIndexOfImageDimention);
                }
                if (_cursor.isNull(_cursorIndexOfCountryCode)) {
                    _item.countryCode = null;
                } else {
                    _item.countryCode = _cursor.getString(_cursorIndexOfCountryCode);
                }
                // Long and int columns read without an isNull test go straight into primitive
                // fields. A NULL stored there comes back as a number (0 from the platform's SQLite
                // cursor) and cannot be told apart from a stored zero.
                _item.validStartTime = _cursor.getLong(_cursorIndexOfValidStartTime);
                _item.validEndTime = _cursor.getLong(_cursorIndexOfValidEndTime);
                // showTimes is read as a plain int, unlike show_times_condition below, which keeps
                // NULL.
                _item.showTimes = _cursor.getInt(_cursorIndexOfShowTimes);
                // This integer column does get a null check, so its field accepts null. A missing
                // value stays null here, while a missing showTimes reads as a number.
                if (_cursor.isNull(_cursorIndexOfShowTimesCondition)) {
                    _item.showTimesCondition = null;
                } else {
                    _item.showTimesCondition = _cursor.getInt(_cursorIndexOfShowTimesCondition);
                }
                // Nullable integer read the same way as showTimesCondition: NULL stays null and
                // any stored value is unboxed from getInt.
                if (_cursor.isNull(_cursorIndexOfClickFrequency)) {
                    _item.clickFrequency = null;
                } else {
                    _item.clickFrequency = _cursor.getInt(_cursorIndexOfClickFrequency);
                }
                // Read as a plain int from max_close_count, with no null handling.
                _item.closeControl = _cursor.getInt(_cursorIndexOfCloseControl);
                if (_cursor.isNull(_cursorIndexOfShowDates)) {
                    _item.showDates = null;
                } else {
                    _item.showDates = _cursor.getString(_cursorIndexOfShowDates);
                }
                if (_cursor.isNull(_cursorIndexOfMultipleImageUrl)) {
                    _item.multipleImageUrl = null;
                } else {
                    _item.multipleImageUrl = _cursor.getString(_cursorIndexOfMultipleImageUrl);
                }
                if (_cursor.isNull(_cursorIndexOfTextContent)) {
                    _item.textContent = null;
                } else {
                    _item.textContent = _cursor.getString(_cursorIndexOfTextContent);
                }
                // Font size is stored and read as text, not as a number, so the caller receives
                // whatever string was saved.
                if (_cursor.isNull(_cursorIndexOfTextFontSize)) {
                    _item.textFontSize = null;
                } else {
                    _item.textFontSize = _cursor.getString(_cursorIndexOfTextFontSize);
                }
                if (_cursor.isNull(_cursorIndexOfTextFontColor)) {
                    _item.textFontColor = null;
                } else {
                    _item.textFontColor = _cursor.getString(_cursorIndexOfTextFontColor);
                }
                if (_cursor.isNull(_cursorIndexOfTextFontColorDark)) {
                    _item.textFontColorDark = null;
                } else {
                    _item.textFontColorDark = _cursor.getString(_cursorIndexOfTextFontColorDark);
                }
                if (_cursor.isNull(_cursorIndexOfTextScrollSpeed)) {
                    _item.textScrollSpeed = null;
                } else {
                    _item.textScrollSpeed = _cursor.getString(_cursorIndexOfTextScrollSpeed);
                }
                if (_cursor.isNull(_cursorIndexOfBackgroundColor)) {
                    _item.backgroundColor = null;
                } else {
                    _item.backgroundColor = _cursor.getString(_cursorIndexOfBackgroundColor);
                }
                if (_cursor.isNull(_cursorIndexOfBackgroundColorDark)) {
                    _item.backgroundColorDark = null;
                } else {
                    _item.backgroundColorDark = _cursor.getString(_cursorIndexOfBackgroundColorDark);
                }
                // adType is a plain int. A NULL in ad_type cannot be distinguished from a stored
                // zero.
                _item.adType = _cursor.getInt(_cursorIndexOfAdType);
                if (_cursor.isNull(_cursorIndexOfNativeAdTitle)) {
                    _item.nativeAdTitle = null;
                } else {
                    _item.nativeAdTitle = _cursor.getString(_cursorIndexOfNativeAdTitle);
                }
                if (_cursor.isNull(_cursorIndexOfNativeAdContent)) {
                    _item.nativeAdContent = null;
                } else {
                    _item.nativeAdContent = _cursor.getString(_cursorIndexOfNativeAdContent);
                }
                if (_cursor.isNull(_cursorIndexOfNativeAdPhoto)) {
                    _item.nativeAdPhoto = null;
                } else {
                    _item.nativeAdPhoto = _cursor.getString(_cursorIndexOfNativeAdPhoto);
                }
                // Both flags are read as ints with no null test, so the entity gets exactly the
                // stored integer and the cursor's number for NULL.
                _item.showCloseButton = _cursor.getInt(_cursorIndexOfShowCloseButton);
                _item.hasShowTimes = _cursor.getInt(_cursorIndexOfHasShowTimes);
                // The show, click and close moments are longs taken straight from their columns.
                // No conversion or time-zone handling happens here.
                _item.showDate = _cursor.getLong(_cursorIndexOfShowDate);
                _item.clickDate = _cursor.getLong(_cursorIndexOfClickDate);
                _item.closeTime = _cursor.getLong(_cursorIndexOfCloseTime);
                _item.closeCount = _cursor.getInt(_cursorIndexOfCloseCount);
                _item.createTime = _cursor.getLong(_cursorIndexOfCreateTime);
                // update_time is the value this query sorts by, so the list order follows these
                // numbers from high to low.
                _item.updateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
                // current_enable is copied as stored. This method does not filter on it, so
                // disabled and enabled rows both appear.
                _item.curEnable = _cursor.getInt(_cursorIndexOfCurEnable);
                if (_cursor.isNull(_cursorIndexOfJumpParams)) {
                    _item.jumpParams = null;
                } else {
                    _item.jumpParams = _cursor.getString(_cursorIndexOfJumpParams);
                }
                // Read as a plain int, so a NULL here reads back the same as a stored zero.
                _item.defaultImgRes = _cursor.getInt(_cursorIndexOfDefaultImgRes);
                if (_cursor.isNull(_cursorIndexOfTextIconUrl)) {
                    _item.textIconUrl = null;
                } else {
                    _item.textIconUrl = _cursor.getString(_cursorIndexOfTextIconUrl);
                }
                if (_cursor.isNull(_cursorIndexOfTextIconUrlDark)) {
                    _item.textIconUrlDark = null;
                } else {
                    _item.textIconUrlDark = _cursor.getString(_cursorIndexOfTextIconUrlDark);
                }
                // alpha and display_order are plain ints. display_order is the sort key of
                // queryBySlotIdWithOrder.
                _item.alpha = _cursor.getInt(_cursorIndexOfAlpha);
                _item.displayOrder = _cursor.getInt(_cursorIndexOfDisplayOrder);
                // Rows are appended in cursor order, so the list keeps the ORDER BY of the SQL.
                _result.add(_item);
            }
            // Returning inside try still runs the finally block before the caller receives the
            // list. The entities are fully built, so they do not depend on the closed cursor.
            return _result;
        } finally {
            // Closing the cursor releases its window of rows. It happens on both normal return and
            // exception.
            _cursor.close();
            // Returns the query object to the pool after the cursor is done with it. It must not
            // be used afterwards.
            _statement.release();
        }
    }

    /**
     * Returns up to count whole rows for one slot and country, newest update_time first, with no
     * current_enable filter, so disabled rows are included. Example: slot s1, country US and count
     * 1, with matching rows of update_time 100 and 200, give only the row with 200.
     */
    @Override
    public List<AdEntity> queryAllIdBySlotIdLimitCount(final String slotId, final String countryCode,
            final int count) {
        // Both conditions use ==, SQLite's equality, and must both hold. A row in the right slot
        // but another country is excluded.
        final String _sql = "SELECT * FROM ad_detail WHERE ad_slot_id == (?) AND country_code == (?) ORDER BY update_time DESC LIMIT (?)";
        // Three placeholders, so the pooled query is taken with room for three arguments.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
        int _argIndex = 1;
        // Slot id goes to placeholder 1, matching the order in the SQL. In SQLite, ad_slot_id ==
        // NULL is never true, so a null slot id returns an empty list.
        if (slotId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, slotId);
        }
        // The index is reset explicitly before each bind, so the positions follow the SQL text:
        // slot 1, country 2, limit 3. Swapping any two would compare a column against the wrong
        // value.
        _argIndex = 2;
        // A null country code likewise binds NULL, which no country_code value equals, giving an
        // empty list.
        if (countryCode == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, countryCode);
        }
        _argIndex = 3;
        // The limit is bound last because LIMIT is the last placeholder in the SQL. The SQLite
        // rules for 0 and negatives apply here too.
        _statement.bindLong(_argIndex, count);
        this.__db.assertNotSuspendingTransaction();
        // The cursor is opened outside any transaction. Each read sees the table as the database
        // has it at that moment.
        final Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);
        try {
            // The same 45 column lookups appear in every read method of this class. A column added
            // to AdEntity must be added to each copy, or it stays at its default in the methods
            // that lack it.
            final int _cursorIndexOfAdId = CursorUtil.getColumnIndexOrThrow(_cursor, "ad_id");
            final int _cursorIndexOfApplicationId = CursorUtil.getColumnIndexOrThrow(_cursor, "application_id");
            final int _cursorIndexOfAdSlotId = CursorUtil.getColumnIndexOrThrow(_cursor, "ad_slot_id");
            final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "image_url");
            final int _cursorIndexOfImageUrlDark = CursorUtil.getColumnIndexOrThrow(_cursor, "image_url_dark");
            final int _cursorIndexOfH5ImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "secondary_image_url");
            final int _cursorIndexOfH5ImageUrlDark = CursorUtil.getColumnIndexOrThrow(_cursor, "secondary_image_url_dark");
            final int _cursorIndexOfJumpType = CursorUtil.getColumnIndexOrThrow(_cursor, "jump_type");
            final int _cursorIndexOfRelativeUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "relative_url");
            final int _cursorIndexOfImageDimention = CursorUtil.getColumnIndexOrThrow(_cursor, "image_dimention");
            final int _cursorIndexOfCountryCode = CursorUtil.getColumnIndexOrThrow(_cursor, "country_code");
            final int _cursorIndexOfValidStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "valid_start_time");
            final int _cursorIndexOfValidEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "valid_end_time");
            final int _cursorIndexOfShowTimes = CursorUtil.getColumnIndexOrThrow(_cursor, "show_times");
            final int _cursorIndexOfShowTimesCondition = CursorUtil.getColumnIndexOrThrow(_cursor, "show_times_condition");
            final int _cursorIndexOfClickFrequency = CursorUtil.getColumnIndexOrThrow(_cursor, "click_frequency");
            final int _cursorIndexOfCloseControl = CursorUtil.getColumnIndexOrThrow(_cursor, "max_close_count");
            final int _cursorIndexOfShowDates = CursorUtil.getColumnIndexOrThrow(_cursor, "show_dates");
            final int _cursorIndexOfMultipleImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "multiple_imageUrl");
            final int _cursorIndexOfTextContent = CursorUtil.getColumnIndexOrThrow(_cursor, "text_content");
            final int _cursorIndexOfTextFontSize = CursorUtil.getColumnIndexOrThrow(_cursor, "text_font_size");
            final int _cursorIndexOfTextFontColor = CursorUtil.getColumnIndexOrThrow(_cursor, "text_font_color");
            final int _cursorIndexOfTextFontColorDark = CursorUtil.getColumnIndexOrThrow(_cursor, "text_font_color_dark");
            final int _cursorIndexOfTextScrollSpeed = CursorUtil.getColumnIndexOrThrow(_cursor, "text_scroll_speed");
            final int _cursorIndexOfBackgroundColor = CursorUtil.getColumnIndexOrThrow(_cursor, "background_color");
            final int _cursorIndexOfBackgroundColorDark = CursorUtil.getColumnIndexOrThrow(_cursor, "background_color_dark");
            final int _cursorIndexOfAdType = CursorUtil.getColumnIndexOrThrow(_cursor, "ad_type");
            final int _cursorIndexOfNativeAdTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "native_ad_title");
            final int _cursorIndexOfNativeAdContent = CursorUtil.getColumnIndexOrThrow(_cursor, "native_ad_content");
            final int _cursorIndexOfNativeAdPhoto = CursorUtil.getColumnIndexOrThrow(_cursor, "native_ad_photo");
            final int _cursorIndexOfShowCloseButton = CursorUtil.getColumnIndexOrThrow(_cursor, "show_close_button");
            final int _cursorIndexOfHasShowTimes = CursorUtil.getColumnIndexOrThrow(_cursor, "has_show_times");
            final int _cursorIndexOfShowDate = CursorUtil.getColumnIndexOrThrow(_cursor, "show_date");
            final int _cursorIndexOfClickDate = CursorUtil.getColumnIndexOrThrow(_cursor, "click_date");
            final int _cursorIndexOfCloseTime = CursorUtil.getColumnIndexOrThrow(_cursor, "close_time");
            final int _cursorIndexOfCloseCount = CursorUtil.getColumnIndexOrThrow(_cursor, "close_count");
            final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
            final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "update_time");
            final int _cursorIndexOfCurEnable = CursorUtil.getColumnIndexOrThrow(_cursor, "current_enable");
            final int _cursorIndexOfJumpParams = CursorUtil.getColumnIndexOrThrow(_cursor, "jump_params");
            final int _cursorIndexOfDefaultImgRes = CursorUtil.getColumnIndexOrThrow(_cursor, "default_img_res");
            final int _cursorIndexOfTextIconUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "text_icon_url");
            final int _cursorIndexOfTextIconUrlDark = CursorUtil.getColumnIndexOrThrow(_cursor, "text_icon_url_dark");
            final int _cursorIndexOfAlpha = CursorUtil.getColumnIndexOrThrow(_cursor, "alpha");
            final int _cursorIndexOfDisplayOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "display_order");
            // Sized from the limited result, so the list never holds more than count rows when
            // count is positive.
            final List<AdEntity> _result = new ArrayList<AdEntity>(_cursor.getCount());
            // The loop runs once per matching row and stops when moveToNext returns false.
            while (_cursor.moveToNext()) {
                final AdEntity _item;
                _item = new AdEntity();
                if (_cursor.isNull(_cursorIndexOfAdId)) {
                    _item.adId = null;
                } else {
                    _item.adId = _cursor.getString(_cursorIndexOfAdId);
                }
                if (_cursor.isNull(_cursorIndexOfApplicationId)) {
                    _item.applicationId = null;
                } else {
                    _item.applicationId = _cursor.getString(_cursorIndexOfApplicationId);
                }
                if (_cursor.isNull(_cursorIndexOfAdSlotId)) {
                    _item.adSlotId = null;
                } else {
                    _item.adSlotId = _cursor.getString(_cursorIndexOfAdSlotId);
                }
                if (_cursor.isNull(_cursorIndexOfImageUrl)) {
                    _item.imageUrl = null;
                } else {
                    _item.imageUrl = _cursor.getString(_cursorIndexOfImageUrl);
                }
                if (_cursor.isNull(_cursorIndexOfImageUrlDark)) {
                    _item.imageUrlDark = null;
                } else {
                    _item.imageUrlDark = _cursor.getString(_cursorIndexOfImageUrlDark);
                }
                if (_cursor.isNull(_cursorIndexOfH5ImageUrl)) {
                    _item.h5ImageUrl = null;
                } else {
                    _item.h5ImageUrl = _cursor.getString(_cursorIndexOfH5ImageUrl);
                }
                if (_cursor.isNull(_cursorIndexOfH5ImageUrlDark)) {
                    _item.h5ImageUrlDark = null;
                } else {
                    _item.h5ImageUrlDark = _cursor.getString(_cursorIndexOfH5ImageUrlDark);
                }
                if (_cursor.isNull(_cursorIndexOfJumpType)) {
                    _item.jumpType = null;
                } else {
                    _item.jumpType = _cursor.getString(_cursorIndexOfJumpType);
                }
                if (_cursor.isNull(_cursorIndexOfRelativeUrl)) {
                    _item.relativeUrl = null;
                } else {
                    _item.relativeUrl = _cursor.getString(_cursorIndexOfRelativeUrl);
                }
                if (_cursor.isNull(_cursorIndexOfImageDimention)) {
                    _item.imageDimention = null;
                } else {
                    _item.imageDimention = _cursor.getString(_cursorIndexOfImageDimention);
                }
                if (_cursor.isNull(_cursorIndexOfCountryCode)) {
                    _item.countryCode = null;
                } else {
                    _item.countryCode = _cursor.getString(_cursorIndexOfCountryCode);
                }
                // The validity window is copied as raw longs. This read does not compare it with
                // the current time, so expired rows are still returned.
                _item.validStartTime = _cursor.getLong(_cursorIndexOfValidStartTime);
                _item.validEndTime = _cursor.getLong(_cursorIndexOfValidEndTime);
                _item.showTimes = _cursor.getInt(_cursorIndexOfShowTimes);
                // Keeps NULL as null, the same as in the other read methods, so callers can tell
                // an unset condition from zero.
                if (_cursor.isNull(_cursorIndexOfShowTimesCondition)) {
                    _item.showTimesCondition = null;
                } else {
                    _item.showTimesCondition = _cursor.getInt(_cursorIndexOfShowTimesCondition);
                }
                if (_cursor.isNull(_cursorIndexOfClickFrequency)) {
                    _item.clickFrequency = null;
                } else {
                    _item.clickFrequency = _cursor.getInt(_cursorIndexOfClickFrequency);
                }
                // The close limit from max_close_count is copied unchanged; no check against
                // closeCount happens here.
                _item.closeControl = _cursor.getInt(_cursorIndexOfCloseControl);
                if (_cursor.isNull(_cursorIndexOfShowDates)) {
                    _item.showDates = null;
                } else {
                    _item.showDates = _cursor.getString(_cursorIndexOfShowDates);
                }
                if (_cursor.isNull(_cursorIndexOfMultipleImageUrl)) {
                    _item.multipleImageUrl = null;
                } else {
                    _item.multipleImageUrl = _cursor.getString(_cursorIndexOfMultipleImageUrl);
                }
                if (_cursor.isNull(_cursorIndexOfTextContent)) {
                    _item.textContent = null;
                } else {
                    _item.textContent = _cursor.getString(_cursorIndexOfTextContent);
                }
                if (_cursor.isNull(_cursorIndexOfTextFontSize)) {
                    _item.textFontSize = null;
                } else {
                    _item.textFontSize = _cursor.getString(_cursorIndexOfTextFontSize);
                }
                if (_cursor.isNull(_cursorIndexOfTextFontColor)) {
                    _item.textFontColor = null;
                } else {
                    _item.textFontColor = _cursor.getString(_cursorIndexOfTextFontColor);
                }
                if (_cursor.isNull(_cursorIndexOfTextFontColorDark)) {
                    _item.textFontColorDark = null;
                } else {
                    _item.textFontColorDark = _cursor.getString(_cursorIndexOfTextFontColorDark);
                }
                if (_cursor.isNull(_cursorIndexOfTextScrollSpeed)) {
                    _item.textScrollSpeed = null;
                } else {
                    _item.textScrollSpeed = _cursor.getString(_cursorIndexOfTextScrollSpeed);
                }
                if (_cursor.isNull(_cursorIndexOfBackgroundColor)) {
                    _item.backgroundColor = null;
                } else {
                    _item.backgroundColor = _cursor.getString(_cursorIndexOfBackgroundColor);
                }
                if (_cursor.isNull(_cursorIndexOfBackgroundColorDark)) {
                    _item.backgroundColorDark = null;
                } else {
                    _item.backgroundColorDark = _cursor.getString(_cursorIndexOfBackgroundColorDark);
                }
                // Ad type arrives as an int. This query does not filter on it, so all types for
                // the slot are mixed in one list.
                _item.adType = _cursor.getInt(_cursorIndexOfAdType);
                if (_cursor.isNull(_cursorIndexOfNativeAdTitle)) {
                    _item.nativeAdTitle = null;
                } else {
                    _item.nativeAdTitle = _cursor.getString(_cursorIndexOfNativeAdTitle);
                }
                if (_cursor.isNull(_cursorIndexOfNativeAdContent)) {
                    _item.nativeAdContent = null;
                } else {
                    _item.nativeAdContent = _cursor.getString(_cursorIndexOfNativeAdContent);
                }
                if (_cursor.isNull(_cursorIndexOfNativeAdPhoto)) {
                    _item.nativeAdPhoto = null;
                } else {
                    _item.nativeAdPhoto = _cursor.getString(_cursorIndexOfNativeAdPhoto);
                }
                _item.showCloseButton = _cursor.getInt(_cursorIndexOfShowCloseButton);
                _item.hasShowTimes = _cursor.getInt(_cursorIndexOfHasShowTimes);
                _item.showDate = _cursor.getLong(_cursorIndexOfShowDate);
                _item.clickDate = _cursor.getLong(_cursorIndexOfClickDate);
                _item.closeTime = _cursor.getLong(_cursorIndexOfCloseTime);
                // The close counter is read with no null test, as are the timestamps after it.
                _item.closeCount = _cursor.getInt(_cursorIndexOfCloseCount);
                _item.createTime = _cursor.getLong(_cursorIndexOfCreateTime);
                // The same update_time that decides the order and limit in the SQL.
                _item.updateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
                // Copied as stored. Because this query has no current_enable condition, rows with
                // any value appear here.
                _item.curEnable = _cursor.getInt(_cursorIndexOfCurEnable);
                if (_cursor.isNull(_cursorIndexOfJumpParams)) {
                    _item.jumpParams = null;
                } else {
                    _item.jumpParams = _cursor.getString(_cursorIndexOfJumpParams);
                }
                // Plain int read; a NULL in default_img_res arrives as the cursor's number for
                // NULL.
                _item.defaultImgRes = _cursor.getInt(_cursorIndexOfDefaultImgRes);
                if (_cursor.isNull(_cursorIndexOfTextIconUrl)) {
                    _item.textIconUrl = null;
                } else {
                    _item.textIconUrl = _cursor.getString(_cursorIndexOfTextIconUrl);
                }
                if (_cursor.isNull(_cursorIndexOfTextIconUrlDark)) {
                    _item.textIconUrlDark = null;
                } else {
                    _item.textIconUrlDark = _cursor.getString(_cursorIndexOfTextIconUrlDark);
                }
                _item.alpha = _cursor.getInt(_cursorIndexOfAlpha);
                _item.displayOrder = _cursor.getInt(_cursorIndexOfDisplayOrder);
                // Insertion order equals cursor order, so the newest rows come first.
                _result.add(_item);
            }
            // An empty slot gives an empty list, never null.
            return _result;
        } finally {
            // Cursor closed before the query is released, the same order every read follows.
            _cursor.close();
            // Gives the three-argument query object back to the pool for later reads of the same
            // size.
            _statement.release();
        }
    }

    /**
     * Looks up one row by ad id and returns it, or null when no row matches. Example: adId a1 with
     * no stored row gives null, so callers must check for null. Unlike the list methods, this
     * method can return null.
     */
    @Override
    public AdEntity queryByAdId(final String adId) {
        // The query has no LIMIT and no ORDER BY. If several rows share the id, only the first row
        // the cursor yields is used, and the SQL does not define which one that is.
        final String _sql = "SELECT * FROM ad_detail WHERE ad_id == (?)";
        // One placeholder, so the pooled query is sized for one argument.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // A null id binds NULL, and since ad_id == NULL is never true in SQLite, the method then
        // returns null.
        if (adId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, adId);
        }
        // Same suspending-transaction guard, run after binding and before the query, as in the
        // list reads.
        this.__db.assertNotSuspendingTransaction();
        // Opens the live cursor without copying it. Only the first row is read before it is
        // closed.
        final Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);
        try {
            // The full set of column lookups runs even when the result is empty, so a renamed
            // column still throws on a miss.
            final int _cursorIndexOfAdId = CursorUtil.getColumnIndexOrThrow(_cursor, "ad_id");
            final int _cursorIndexOfApplicationId = CursorUtil.getColumnIndexOrThrow(_cursor, "application_id");
            final int _cursorIndexOfAdSlotId = CursorUtil.getColumnIndexOrThrow(_cursor, "ad_slot_id");
            final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "image_url");
            final int _cursorIndexOfImageUrlDark = CursorUtil.getColumnIndexOrThrow(_cursor, "image_url_dark");
            final int _cursorIndexOfH5ImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "secondary_image_url");
            final int _cursorIndexOfH5ImageUrlDark = CursorUtil.getColumnIndexOrThrow(_cursor, "secondary_image_url_dark");
            final int _cursorIndexOfJumpType = CursorUtil.getColumnIndexOrThrow(_cursor, "jump_type");
            final int _cursorIndexOfRelativeUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "relative_url");
            final int _cursorIndexOfImageDimention = CursorUtil.getColumnIndexOrThrow(_cursor, "image_dimention");
            final int _cursorIndexOfCountryCode = CursorUtil.getColumnIndexOrThrow(_cursor, "country_code");
            final int _cursorIndexOfValidStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "valid_start_time");
            final int _cursorIndexOfValidEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "valid_end_time");
            final int _cursorIndexOfShowTimes = CursorUtil.getColumnIndexOrThrow(_cursor, "show_times");
            final int _cursorIndexOfShowTimesCondition = CursorUtil.getColumnIndexOrThrow(_cursor, "show_times_condition");
            final int _cursorIndexOfClickFrequency = CursorUtil.getColumnIndexOrThrow(_cursor, "click_frequency");
            final int _cursorIndexOfCloseControl = CursorUtil.getColumnIndexOrThrow(_cursor, "max_close_count");
            final int _cursorIndexOfShowDates = CursorUtil.getColumnIndexOrThrow(_cursor, "show_dates");
            final int _cursorIndexOfMultipleImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "multiple_imageUrl");
            final int _cursorIndexOfTextContent = CursorUtil.getColumnIndexOrThrow(_cursor, "text_content");
            final int _cursorIndexOfTextFontSize = CursorUtil.getColumnIndexOrThrow(_cursor, "text_font_size");
            final int _cursorIndexOfTextFontColor = CursorUtil.getColumnIndexOrThrow(_cursor, "text_font_color");
            final int _cursorIndexOfTextFontColorDark = CursorUtil.getColumnIndexOrThrow(_cursor, "text_font_color_dark");
            final int _cursorIndexOfTextScrollSpeed = CursorUtil.getColumnIndexOrThrow(_cursor, "text_scroll_speed");
            final int _cursorIndexOfBackgroundColor = CursorUtil.getColumnIndexOrThrow(_cursor, "background_color");
            final int _cursorIndexOfBackgroundColorDark = CursorUtil.getColumnIndexOrThrow(_cursor, "background_color_dark");
            final int _cursorIndexOfAdType = CursorUtil.getColumnIndexOrThrow(_cursor, "ad_type");
            final int _cursorIndexOfNativeAdTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "native_ad_title");
            final int _cursorIndexOfNativeAdContent = CursorUtil.getColumnIndexOrThrow(_cursor, "native_ad_content");
            final int _cursorIndexOfNativeAdPhoto = CursorUtil.getColumnIndexOrThrow(_cursor, "native_ad_photo");
            final int _cursorIndexOfShowCloseButton = CursorUtil.getColumnIndexOrThrow(_cursor, "show_close_button");
            final int _cursorIndexOfHasShowTimes = CursorUtil.getColumnIndexOrThrow(_cursor, "has_show_times");
            final int _cursorIndexOfShowDate = CursorUtil.getColumnIndexOrThrow(_cursor, "show_date");
            final int _cursorIndexOfClickDate = CursorUtil.getColumnIndexOrThrow(_cursor, "click_date");
            final int _cursorIndexOfCloseTime = CursorUtil.getColumnIndexOrThrow(_cursor, "close_time");
            final int _cursorIndexOfCloseCount = CursorUtil.getColumnIndexOrThrow(_cursor, "close_count");
            final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
            final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "update_time");
            final int _cursorIndexOfCurEnable = CursorUtil.getColumnIndexOrThrow(_cursor, "current_enable");
            final int _cursorIndexOfJumpParams = CursorUtil.getColumnIndexOrThrow(_cursor, "jump_params");
            final int _cursorIndexOfDefaultImgRes = CursorUtil.getColumnIndexOrThrow(_cursor, "default_img_res");
            final int _cursorIndexOfTextIconUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "text_icon_url");
            final int _cursorIndexOfTextIconUrlDark = CursorUtil.getColumnIndexOrThrow(_cursor, "text_icon_url_dark");
            final int _cursorIndexOfAlpha = CursorUtil.getColumnIndexOrThrow(_cursor, "alpha");
            final int _cursorIndexOfDisplayOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "display_order");
            // Declared final and assigned in both branches below, so the compiler ensures the
            // method always returns an entity or an explicit null.
            final AdEntity _result;
            // moveToFirst returns false on an empty result, which selects the null branch. Rows
            // after the first are never read.
            if (_cursor.moveToFirst()) {
                // The entity is filled from the first row with the same per-column rules as the
                // list methods.
                _result = new AdEntity();
                if (_cursor.isNull(_cursorIndexOfAdId)) {
                    _result.adId = null;
                } else {
                    _result.adId = _cursor.getString(_cursorIndexOfAdId);
                }
                if (_cursor.isNull(_cursorIndexOfApplicationId)) {
                    _result.applicationId = null;
                } else {
                    _result.applicationId = _cursor.getString(_cursorIndexOfApplicationId);
                }
                if (_cursor.isNull(_cursorIndexOfAdSlotId)) {
                    _result.adSlotId = null;
                } else {
                    _result.adSlotId = _cursor.getString(_cursorIndexOfAdSlotId);
                }
                if (_cursor.isNull(_cursorIndexOfImageUrl)) {
                    _result.imageUrl = null;
                } else {
                    _result.imageUrl = _cursor.getString(_cursorIndexOfImageUrl);
                }
                if (_cursor.isNull(_cursorIndexOfImageUrlDark)) {
                    _result.imageUrlDark = null;
                } else {
                    _result.imageUrlDark = _cursor.getString(_cursorIndexOfImageUrlDark);
                }
                if (_cursor.isNull(_cursorIndexOfH5ImageUrl)) {
                    _result.h5ImageUrl = null;
                } else {
                    _result.h5ImageUrl = _cursor.getString(_cursorIndexOfH5ImageUrl);
                }
                if (_cursor.isNull(_cursorIndexOfH5ImageUrlDark)) {
                    _result.h5ImageUrlDark = null;
                } else {
                    _result.h5ImageUrlDark = _cursor.getString(_cursorIndexOfH5ImageUrlDark);
                }
                if (_cursor.isNull(_cursorIndexOfJumpType)) {
                    _result.jumpType = null;
                } else {
                    _result.jumpType = _cursor.getString(_cursorIndexOfJumpType);
                }
                if (_cursor.isNull(_cursorIndexOfRelativeUrl)) {
                    _result.relativeUrl = null;
                } else {
                    _result.relativeUrl = _cursor.getString(_cursorIndexOfRelativeUrl);
                }
                if (_cursor.isNull(_cursorIndexOfImageDimention)) {
                    _result.imageDimention = null;
                } else {
                    _result.imageDimention = _cursor.getString(_cursorIndexOfImageDimention);
                }
                if (_cursor.isNull(_cursorIndexOfCountryCode)) {
                    _result.countryCode = null;
                } else {
                    _result.countryCode = _cursor.getString(_cursorIndexOfCountryCode);
                }
                // Validity times are copied as longs with no null test, so an unset time reads as
                // the cursor's number for NULL.
                _result.validStartTime = _cursor.getLong(_cursorIndexOfValidStartTime);
                _result.validEndTime = _cursor.getLong(_cursorIndexOfValidEndTime);
                _result.showTimes = _cursor.getInt(_cursorIndexOfShowTimes);
                if (_cursor.isNull(_cursorIndexOfShowTimesCondition)) {
                    _result.showTimesCondition = null;
                } else {
                    _result.showTimesCondition = _cursor.getInt(_cursorIndexOfShowTimesCondition);
                }
                if (_cursor.isNull(_cursorIndexOfClickFrequency)) {
                    _result.clickFrequency = null;
                } else {
                    _result.clickFrequency = _cursor.getInt(_cursorIndexOfClickFrequency);
                }
                _result.closeControl = _cursor.getInt(_cursorIndexOfCloseControl);
                if (_cursor.isNull(_cursorIndexOfShowDates)) {
                    _result.showDates = null;
                } else {
                    _result.showDates = _cursor.getString(_cursorIndexOfShowDates);
                }
                if (_cursor.isNull(_cursorIndexOfMultipleImageUrl)) {
                    _result.multipleImageUrl = null;
                } else {
                    _result.multipleImageUrl = _cursor.getString(_cursorIndexOfMultipleImageUrl);
                }
                if (_cursor.isNull(_cursorIndexOfTextContent)) {
                    _result.textContent = null;
                } else {
                    _result.textContent = _cursor.getString(_cursorIndexOfTextContent);
                }
                if (_cursor.isNull(_cursorIndexOfTextFontSize)) {
                    _result.textFontSize = null;
                } else {
                    _result.textFontSize = _cursor.getString(_cursorIndexOfTextFontSize);
                }
                if (_cursor.isNull(_cursorIndexOfTextFontColor)) {
                    _result.textFontColor = null;
                } else {
                    _result.textFontColor = _cursor.getString(_cursorIndexOfTextFontColor);
                }
                if (_cursor.isNull(_cursorIndexOfTextFontColorDark)) {
                    _result.textFontColorDark = null;
                } else {
                    _result.textFontColorDark = _cursor.getString(_cursorIndexOfTextFontColorDark);
                }
                if (_cursor.isNull(_cursorIndexOfTextScrollSpeed)) {
                    _result.textScrollSpeed = null;
                } else {
                    _result.textScrollSpeed = _cursor.getString(_cursorIndexOfTextScrollSpeed);
                }
                if (_cursor.isNull(_cursorIndexOfBackgroundColor)) {
                    _result.backgroundColor = null;
                } else {
                    _result.backgroundColor = _cursor.getString(_cursorIndexOfBackgroundColor);
                }
                if (_cursor.isNull(_cursorIndexOfBackgroundColorDark)) {
                    _result.backgroundColorDark = null;
                } else {
                    _result.backgroundColorDark = _cursor.getString(_cursorIndexOfBackgroundColorDark);
                }
                _result.adType = _cursor.getInt(_cursorIndexOfAdType);
                if (_cursor.isNull(_cursorIndexOfNativeAdTitle)) {
                    _result.nativeAdTitle = null;
                } else {
                    _result.nativeAdTitle = _cursor.getString(_cursorIndexOfNativeAdTitle);
                }
                if (_cursor.isNull(_cursorIndexOfNativeAdContent)) {
                    _result.nativeAdContent = null;
                } else {
                    _result.nativeAdContent = _cursor.getString(_cursorIndexOfNativeAdContent);
                }
                if (_cursor.isNull(_cursorIndexOfNativeAdPhoto)) {
                    _result.nativeAdPhoto = null;
                } else {
                    _result.nativeAdPhoto = _cursor.getString(_cursorIndexOfNativeAdPhoto);
                }
                _result.showCloseButton = _cursor.getInt(_cursorIndexOfShowCloseButton);
                _result.hasShowTimes = _cursor.getInt(_cursorIndexOfHasShowTimes);
                _result.showDate = _cursor.getLong(_cursorIndexOfShowDate);
                _result.clickDate = _cursor.getLong(_cursorIndexOfClickDate);
                _result.closeTime = _cursor.getLong(_cursorIndexOfCloseTime);
                _result.closeCount = _cursor.getInt(_cursorIndexOfCloseCount);
                _result.createTime = _cursor.getLong(_cursorIndexOfCreateTime);
                _result.updateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
                // current_enable is copied but not checked, so a disabled ad is still returned by
                // id.
                _result.curEnable = _cursor.getInt(_cursorIndexOfCurEnable);
                if (_cursor.isNull(_cursorIndexOfJumpParams)) {
                    _result.jumpParams = null;
                } else {
                    _result.jumpParams = _cursor.getString(_cursorIndexOfJumpParams);
                }
                _result.defaultImgRes = _cursor.getInt(_cursorIndexOfDefaultImgRes);
                if (_cursor.isNull(_cursorIndexOfTextIconUrl)) {
                    _result.textIconUrl = null;
                } else {
                    _result.textIconUrl = _cursor.getString(_cursorIndexOfTextIconUrl);
                }
                if (_cursor.isNull(_cursorIndexOfTextIconUrlDark)) {
                    _result.textIconUrlDark = null;
                } else {
                    _result.textIconUrlDark = _cursor.getString(_cursorIndexOfTextIconUrlDark);
                }
                _result.alpha = _cursor.getInt(_cursorIndexOfAlpha);
                // The last field copied. After this the entity holds every column the lookups
                // resolved.
                _result.displayOrder = _cursor.getInt(_cursorIndexOfDisplayOrder);
            } else {
                // Reached only when no row matched.
                _result = null;
            }
            // The finally block runs before the entity or null reaches the caller.
            return _result;
        } finally {
            // Closed on both the found and not-found paths, and also if a column lookup throws.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns every enabled row for one slot and country, newest update_time first, with no limit.
     * Example: three rows for slot s1 and country US with current_enable 1, 0 and 1 give the two
     * enabled rows.
     */
    @Override
    public List<AdEntity> queryBySlotId(final String slotId, final String countryCode) {
        // The literal current_enable == 1 keeps only rows storing exactly 1. A row holding 0, 2 or
        // NULL is left out.
        final String _sql = "SELECT * FROM ad_detail WHERE ad_slot_id == (?) AND country_code == (?) AND current_enable == 1 ORDER BY update_time DESC";
        // Two placeholders, slot and country, so the pooled query is sized for two.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        if (slotId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, slotId);
        }
        // Country code goes to the second placeholder, after the slot id, in the order they appear
        // in the SQL.
        _argIndex = 2;
        // NULL here matches no country_code, so a null country code gives an empty list even for a
        // filled slot.
        if (countryCode == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, countryCode);
        }
        // Guard and query run outside any transaction, so rows changed concurrently may or may not
        // be seen.
        this.__db.assertNotSuspendingTransaction();
        // The cursor reads straight from the database. With no LIMIT, every enabled row of the
        // slot is materialised into the list.
        final Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);
        try {
            final int _cursorIndexOfAdId = CursorUtil.getColumnIndexOrThrow(_cursor, "ad_id");
            final int _cursorIndexOfApplicationId = CursorUtil.getColumnIndexOrThrow(_cursor, "application_id");
            final int _cursorIndexOfAdSlotId = CursorUtil.getColumnIndexOrThrow(_cursor, "ad_slot_id");
            final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "image_url");
            final int _cursorIndexOfImageUrlDark = CursorUtil.getColumnIndexOrThrow(_cursor, "image_url_dark");
            final int _cursorIndexOfH5ImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "secondary_image_url");
            final int _cursorIndexOfH5ImageUrlDark = CursorUtil.getColumnIndexOrThrow(_cursor, "secondary_image_url_dark");
            final int _cursorIndexOfJumpType = CursorUtil.getColumnIndexOrThrow(_cursor, "jump_type");
            final int _cursorIndexOfRelativeUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "relative_url");
            final int _cursorIndexOfImageDimention = CursorUtil.getColumnIndexOrThrow(_cursor, "image_dimention");
            final int _cursorIndexOfCountryCode = CursorUtil.getColumnIndexOrThrow(_cursor, "country_code");
            final int _cursorIndexOfValidStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "valid_start_time");
            final int _cursorIndexOfValidEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "valid_end_time");
            final int _cursorIndexOfShowTimes = CursorUtil.getColumnIndexOrThrow(_cursor, "show_times");
            final int _cursorIndexOfShowTimesCondition = CursorUtil.getColumnIndexOrThrow(_cursor, "show_times_condition");
            final int _cursorIndexOfClickFrequency = CursorUtil.getColumnIndexOrThrow(_cursor, "click_frequency");
            final int _cursorIndexOfCloseControl = CursorUtil.getColumnIndexOrThrow(_cursor, "max_close_count");
            final int _cursorIndexOfShowDates = CursorUtil.getColumnIndexOrThrow(_cursor, "show_dates");
            final int _cursorIndexOfMultipleImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "multiple_imageUrl");
            final int _cursorIndexOfTextContent = CursorUtil.getColumnIndexOrThrow(_cursor, "text_content");
            final int _cursorIndexOfTextFontSize = CursorUtil.getColumnIndexOrThrow(_cursor, "text_font_size");
            final int _cursorIndexOfTextFontColor = CursorUtil.getColumnIndexOrThrow(_cursor, "text_font_color");
            final int _cursorIndexOfTextFontColorDark = CursorUtil.getColumnIndexOrThrow(_cursor, "text_font_color_dark");
            final int _cursorIndexOfTextScrollSpeed = CursorUtil.getColumnIndexOrThrow(_cursor, "text_scroll_speed");
            final int _cursorIndexOfBackgroundColor = CursorUtil.getColumnIndexOrThrow(_cursor, "background_color");
            final int _cursorIndexOfBackgroundColorDark = CursorUtil.getColumnIndexOrThrow(_cursor, "background_color_dark");
            final int _cursorIndexOfAdType = CursorUtil.getColumnIndexOrThrow(_cursor, "ad_type");
            final int _cursorIndexOfNativeAdTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "native_ad_title");
            final int _cursorIndexOfNativeAdContent = CursorUtil.getColumnIndexOrThrow(_cursor, "native_ad_content");
            final int _cursorIndexOfNativeAdPhoto = CursorUtil.getColumnIndexOrThrow(_cursor, "native_ad_photo");
            final int _cursorIndexOfShowCloseButton = CursorUtil.getColumnIndexOrThrow(_cursor, "show_close_button");
            final int _cursorIndexOfHasShowTimes = CursorUtil.getColumnIndexOrThrow(_cursor, "has_show_times");
            final int _cursorIndexOfShowDate = CursorUtil.getColumnIndexOrThrow(_cursor, "show_date");
            final int _cursorIndexOfClickDate = CursorUtil.getColumnIndexOrThrow(_cursor, "click_date");
            final int _cursorIndexOfCloseTime = CursorUtil.getColumnIndexOrThrow(_cursor, "close_time");
            final int _cursorIndexOfCloseCount = CursorUtil.getColumnIndexOrThrow(_cursor, "close_count");
            final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
            final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "update_time");
            final int _cursorIndexOfCurEnable = CursorUtil.getColumnIndexOrThrow(_cursor, "current_enable");
            final int _cursorIndexOfJumpParams = CursorUtil.getColumnIndexOrThrow(_cursor, "jump_params");
            final int _cursorIndexOfDefaultImgRes = CursorUtil.getColumnIndexOrThrow(_cursor, "default_img_res");
            final int _cursorIndexOfTextIconUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "text_icon_url");
            final int _cursorIndexOfTextIconUrlDark = CursorUtil.getColumnIndexOrThrow(_cursor, "text_icon_url_dark");
            final int _cursorIndexOfAlpha = CursorUtil.getColumnIndexOrThrow(_cursor, "alpha");
            final int _cursorIndexOfDisplayOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "display_order");
            // Sized to the whole filtered result, since no limit is applied.
            final List<AdEntity> _result = new ArrayList<AdEntity>(_cursor.getCount());
            // Empty when the slot has no enabled rows for the country. The list is then empty
            // rather than null.
            while (_cursor.moveToNext()) {
                final AdEntity _item;
                _item = new AdEntity();
                if (_cursor.isNull(_cursorIndexOfAdId)) {
                    _item.adId = null;
                } else {
                    _item.adId = _cursor.getString(_cursorIndexOfAdId);
                }
                if (_cursor.isNull(_cursorIndexOfApplicationId)) {
                    _item.applicationId = null;
                } else {
                    _item.applicationId = _cursor.getString(_cursorIndexOfApplicationId);
                }
                if (_cursor.isNull(_cursorIndexOfAdSlotId)) {
                    _item.adSlotId = null;
                } else {
                    _item.adSlotId = _cursor.getString(_cursorIndexOfAdSlotId);
                }
                if (_cursor.isNull(_cursorIndexOfImageUrl)) {
                    _item.imageUrl = null;
                } else {
                    _item.imageUrl = _cursor.getString(_cursorIndexOfImageUrl);
                }
                if (_cursor.isNull(_cursorIndexOfImageUrlDark)) {
                    _item.imageUrlDark = null;
                } else {
                    _item.imageUrlDark = _cursor.getString(_cursorIndexOfImageUrlDark);
                }
                if (_cursor.isNull(_cursorIndexOfH5ImageUrl)) {
                    _item.h5ImageUrl = null;
                } else {
                    _item.h5ImageUrl = _cursor.getString(_cursorIndexOfH5ImageUrl);
                }
                if (_cursor.isNull(_cursorIndexOfH5ImageUrlDark)) {
                    _item.h5ImageUrlDark = null;
                } else {
                    _item.h5ImageUrlDark = _cursor.getString(_cursorIndexOfH5ImageUrlDark);
                }
                if (_cursor.isNull(_cursorIndexOfJumpType)) {
                    _item.jumpType = null;
                } else {
                    _item.jumpType = _cursor.getString(_cursorIndexOfJumpType);
                }
                if (_cursor.isNull(_cursorIndexOfRelativeUrl)) {
                    _item.relativeUrl = null;
                } else {
                    _item.relativeUrl = _cursor.getString(_cursorIndexOfRelativeUrl);
                }
                if (_cursor.isNull(_cursorIndexOfImageDimention)) {
                    _item.imageDimention = null;
                } else {
                    _item.imageDimention = _cursor.getString(_cursorIndexOfImageDimention);
                }
                if (_cursor.isNull(_cursorIndexOfCountryCode)) {
                    _item.countryCode = null;
                } else {
                    _item.countryCode = _cursor.getString(_cursorIndexOfCountryCode);
                }
                _item.validStartTime = _cursor.getLong(_cursorIndexOfValidStartTime);
                _item.validEndTime = _cursor.getLong(_cursorIndexOfValidEndTime);
                _item.showTimes = _cursor.getInt(_cursorIndexOfShowTimes);
                if (_cursor.isNull(_cursorIndexOfShowTimesCondition)) {
                    _item.showTimesCondition = null;
                } else {
                    _item.showTimesCondition = _cursor.getInt(_cursorIndexOfShowTimesCondition);
                }
                if (_cursor.isNull(_cursorIndexOfClickFrequency)) {
                    _item.clickFrequency = null;
                } else {
                    _item.clickFrequency = _cursor.getInt(_cursorIndexOfClickFrequency);
                }
                _item.closeControl = _cursor.getInt(_cursorIndexOfCloseControl);
                if (_cursor.isNull(_cursorIndexOfShowDates)) {
                    _item.showDates = null;
                } else {
                    _item.showDates = _cursor.getString(_cursorIndexOfShowDates);
                }
                if (_cursor.isNull(_cursorIndexOfMultipleImageUrl)) {
                    _item.multipleImageUrl = null;
                } else {
                    _item.multipleImageUrl = _cursor.getString(_cursorIndexOfMultipleImageUrl);
                }
                if (_cursor.isNull(_cursorIndexOfTextContent)) {
                    _item.textContent = null;
                } else {
                    _item.textContent = _cursor.getString(_cursorIndexOfTextContent);
                }
                if (_cursor.isNull(_cursorIndexOfTextFontSize)) {
                    _item.textFontSize = null;
                } else {
                    _item.textFontSize = _cursor.getString(_cursorIndexOfTextFontSize);
                }
                if (_cursor.isNull(_cursorIndexOfTextFontColor)) {
                    _item.textFontColor = null;
                } else {
                    _item.textFontColor = _cursor.getString(_cursorIndexOfTextFontColor);
                }
                if (_cursor.isNull(_cursorIndexOfTextFontColorDark)) {
                    _item.textFontColorDark = null;
                } else {
                    _item.textFontColorDark = _cursor.getString(_cursorIndexOfTextFontColorDark);
                }
                if (_cursor.isNull(_cursorIndexOfTextScrollSpeed)) {
                    _item.textScrollSpeed = null;
                } else {
                    _item.textScrollSpeed = _cursor.getString(_cursorIndexOfTextScrollSpeed);
                }
                if (_cursor.isNull(_cursorIndexOfBackgroundColor)) {
                    _item.backgroundColor = null;
                } else {
                    _item.backgroundColor = _cursor.getString(_cursorIndexOfBackgroundColor);
                }
                if (_cursor.isNull(_cursorIndexOfBackgroundColorDark)) {
                    _item.backgroundColorDark = null;
                } else {
                    _item.backgroundColorDark = _cursor.getString(_cursorIndexOfBackgroundColorDark);
                }
                _item.adType = _cursor.getInt(_cursorIndexOfAdType);
                if (_cursor.isNull(_cursorIndexOfNativeAdTitle)) {
                    _item.nativeAdTitle = null;
                } else {
                    _item.nativeAdTitle = _cursor.getString(_cursorIndexOfNativeAdTitle);
                }
                if (_cursor.isNull(_cursorIndexOfNativeAdContent)) {
                    _item.nativeAdContent = null;
                } else {
                    _item.nativeAdContent = _cursor.getString(_cursorIndexOfNativeAdContent);
                }
                if (_cursor.isNull(_cursorIndexOfNativeAdPhoto)) {
                    _item.nativeAdPhoto = null;
                } else {
                    _item.nativeAdPhoto = _cursor.getString(_cursorIndexOfNativeAdPhoto);
                }
                _item.showCloseButton = _cursor.getInt(_cursorIndexOfShowCloseButton);
                _item.hasShowTimes = _cursor.getInt(_cursorIndexOfHasShowTimes);
                _item.showDate = _cursor.getLong(_cursorIndexOfShowDate);
                _item.clickDate = _cursor.getLong(_cursorIndexOfClickDate);
                _item.closeTime = _cursor.getLong(_cursorIndexOfCloseTime);
                _item.closeCount = _cursor.getInt(_cursorIndexOfCloseCount);
                _item.createTime = _cursor.getLong(_cursorIndexOfCreateTime);
                _item.updateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
                // Every row here already passed the current_enable == 1 filter, so this field is 1
                // in each entity built by this method.
                _item.curEnable = _cursor.getInt(_cursorIndexOfCurEnable);
                if (_cursor.isNull(_cursorIndexOfJumpParams)) {
                    _item.jumpParams = null;
                } else {
                    _item.jumpParams = _cursor.getString(_cursorIndexOfJumpParams);
                }
                _item.defaultImgRes = _cursor.getInt(_cursorIndexOfDefaultImgRes);
                if (_cursor.isNull(_cursorIndexOfTextIconUrl)) {
                    _item.textIconUrl = null;
                } else {
                    _item.textIconUrl = _cursor.getString(_cursorIndexOfTextIconUrl);
                }
                if (_cursor.isNull(_cursorIndexOfTextIconUrlDark)) {
                    _item.textIconUrlDark = null;
                } else {
                    _item.textIconUrlDark = _cursor.getString(_cursorIndexOfTextIconUrlDark);
                }
                _item.alpha = _cursor.getInt(_cursorIndexOfAlpha);
                _item.displayOrder = _cursor.getInt(_cursorIndexOfDisplayOrder);
                _result.add(_item);
            }
            // The list keeps the DESC order of update_time.
            return _result;
        } finally {
            // Closed before release, as in the other reads.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Enabled rows for one slot and country, newest update_time first, capped at count. Example:
     * five enabled rows and count 2 give the two with the highest update_time. count 0 gives an
     * empty list and a negative count lifts the cap, per SQLite.
     */
    @Override
    public List<AdEntity> queryBySlotIdLimitCount(final String slotId, final String countryCode,
            final int count) {
        // Combines the enabled filter of queryBySlotId with the LIMIT of
        // queryAllIdBySlotIdLimitCount. The limit applies after filtering and sorting.
        final String _sql = "SELECT * FROM ad_detail WHERE ad_slot_id == (?) AND country_code == (?) AND current_enable == 1 ORDER BY update_time DESC LIMIT (?)";
        // Three placeholders: slot, country and limit.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
        int _argIndex = 1;
        if (slotId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, slotId);
        }
        _argIndex = 2;
        if (countryCode == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, countryCode);
        }
        // The limit is bound at position 3 because it is the last placeholder in the SQL.
        _argIndex = 3;
        // Widened from int, so any int count is bound as given.
        _statement.bindLong(_argIndex, count);
        this.__db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);
        try {
            final int _cursorIndexOfAdId = CursorUtil.getColumnIndexOrThrow(_cursor, "ad_id");
            final int _cursorIndexOfApplicationId = CursorUtil.getColumnIndexOrThrow(_cursor, "application_id");
            final int _cursorIndexOfAdSlotId = CursorUtil.getColumnIndexOrThrow(_cursor, "ad_slot_id");
            final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "image_url");
            final int _cursorIndexOfImageUrlDark = CursorUtil.getColumnIndexOrThrow(_cursor, "image_url_dark");
            final int _cursorIndexOfH5ImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "secondary_image_url");
            final int _cursorIndexOfH5ImageUrlDark = CursorUtil.getColumnIndexOrThrow(_cursor, "secondary_image_url_dark");
            final int _cursorIndexOfJumpType = CursorUtil.getColumnIndexOrThrow(_cursor, "jump_type");
            final int _cursorIndexOfRelativeUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "relative_url");
            final int _cursorIndexOfImageDimention = CursorUtil.getColumnIndexOrThrow(_cursor, "image_dimention");
            final int _cursorIndexOfCountryCode = CursorUtil.getColumnIndexOrThrow(_cursor, "country_code");
            final int _cursorIndexOfValidStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "valid_start_time");
            final int _cursorIndexOfValidEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "valid_end_time");
            final int _cursorIndexOfShowTimes = CursorUtil.getColumnIndexOrThrow(_cursor, "show_times");
            final int _cursorIndexOfShowTimesCondition = CursorUtil.getColumnIndexOrThrow(_cursor, "show_times_condition");
            final int _cursorIndexOfClickFrequency = CursorUtil.getColumnIndexOrThrow(_cursor, "click_frequency");
            final int _cursorIndexOfCloseControl = CursorUtil.getColumnIndexOrThrow(_cursor, "max_close_count");
            final int _cursorIndexOfShowDates = CursorUtil.getColumnIndexOrThrow(_cursor, "show_dates");
            final int _cursorIndexOfMultipleImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "multiple_imageUrl");
            final int _cursorIndexOfTextContent = CursorUtil.getColumnIndexOrThrow(_cursor, "text_content");
            final int _cursorIndexOfTextFontSize = CursorUtil.getColumnIndexOrThrow(_cursor, "text_font_size");
            final int _cursorIndexOfTextFontColor = CursorUtil.getColumnIndexOrThrow(_cursor, "text_font_color");
            final int _cursorIndexOfTextFontColorDark = CursorUtil.getColumnIndexOrThrow(_cursor, "text_font_color_dark");
            final int _cursorIndexOfTextScrollSpeed = CursorUtil.getColumnIndexOrThrow(_cursor, "text_scroll_speed");
            final int _cursorIndexOfBackgroundColor = CursorUtil.getColumnIndexOrThrow(_cursor, "background_color");
            final int _cursorIndexOfBackgroundColorDark = CursorUtil.getColumnIndexOrThrow(_cursor, "background_color_dark");
            final int _cursorIndexOfAdType = CursorUtil.getColumnIndexOrThrow(_cursor, "ad_type");
            final int _cursorIndexOfNativeAdTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "native_ad_title");
            final int _cursorIndexOfNativeAdContent = CursorUtil.getColumnIndexOrThrow(_cursor, "native_ad_content");
            final int _cursorIndexOfNativeAdPhoto = CursorUtil.getColumnIndexOrThrow(_cursor, "native_ad_photo");
            final int _cursorIndexOfShowCloseButton = CursorUtil.getColumnIndexOrThrow(_cursor, "show_close_button");
            final int _cursorIndexOfHasShowTimes = CursorUtil.getColumnIndexOrThrow(_cursor, "has_show_times");
            final int _cursorIndexOfShowDate = CursorUtil.getColumnIndexOrThrow(_cursor, "show_date");
            final int _cursorIndexOfClickDate = CursorUtil.getColumnIndexOrThrow(_cursor, "click_date");
            final int _cursorIndexOfCloseTime = CursorUtil.getColumnIndexOrThrow(_cursor, "close_time");
            final int _cursorIndexOfCloseCount = CursorUtil.getColumnIndexOrThrow(_cursor, "close_count");
            final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
            final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "update_time");
            final int _cursorIndexOfCurEnable = CursorUtil.getColumnIndexOrThrow(_cursor, "current_enable");
            final int _cursorIndexOfJumpParams = CursorUtil.getColumnIndexOrThrow(_cursor, "jump_params");
            final int _cursorIndexOfDefaultImgRes = CursorUtil.getColumnIndexOrThrow(_cursor, "default_img_res");
            final int _cursorIndexOfTextIconUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "text_icon_url");
            final int _cursorIndexOfTextIconUrlDark = CursorUtil.getColumnIndexOrThrow(_cursor, "text_icon_url_dark");
            final int _cursorIndexOfAlpha = CursorUtil.getColumnIndexOrThrow(_cursor, "alpha");
            final int _cursorIndexOfDisplayOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "display_order");
            // Never larger than count for a positive count, because the LIMIT has already been
            // applied.
            final List<AdEntity> _result = new ArrayList<AdEntity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final AdEntity _item;
                _item = new AdEntity();
                if (_cursor.isNull(_cursorIndexOfAdId)) {
                    _item.adId = null;
                } else {
                    _item.adId = _cursor.getString(_cursorIndexOfAdId);
                }
                if (_cursor.isNull(_cursorIndexOfApplicationId)) {
                    _item.applicationId = null;
                } else {
                    _item.applicationId = _cursor.getString(_cursorIndexOfApplicationId);
                }
                if (_cursor.isNull(_cursorIndexOfAdSlotId)) {
                    _item.adSlotId = null;
                } else {
                    _item.adSlotId = _cursor.getString(_cursorIndexOfAdSlotId);
                }
                if (_cursor.isNull(_cursorIndexOfImageUrl)) {
                    _item.imageUrl = null;
                } else {
                    _item.imageUrl = _cursor.getString(_cursorIndexOfImageUrl);
                }
                if (_cursor.isNull(_cursorIndexOfImageUrlDark)) {
                    _item.imageUrlDark = null;
                } else {
                    _item.imageUrlDark = _cursor.getString(_cursorIndexOfImageUrlDark);
                }
                if (_cursor.isNull(_cursorIndexOfH5ImageUrl)) {
                    _item.h5ImageUrl = null;
                } else {
                    _item.h5ImageUrl = _cursor.getString(_cursorIndexOfH5ImageUrl);
                }
                if (_cursor.isNull(_cursorIndexOfH5ImageUrlDark)) {
                    _item.h5ImageUrlDark = null;
                } else {
                    _item.h5ImageUrlDark = _cursor.getString(_cursorIndexOfH5ImageUrlDark);
                }
                if (_cursor.isNull(_cursorIndexOfJumpType)) {
                    _item.jumpType = null;
                } else {
                    _item.jumpType = _cursor.getString(_cursorIndexOfJumpType);
                }
                if (_cursor.isNull(_cursorIndexOfRelativeUrl)) {
                    _item.relativeUrl = null;
                } else {
                    _item.relativeUrl = _cursor.getString(_cursorIndexOfRelativeUrl);
                }
                if (_cursor.isNull(_cursorIndexOfImageDimention)) {
                    _item.imageDimention = null;
                } else {
                    _item.imageDimention = _cursor.getString(_cursorIndexOfImageDimention);
                }
                if (_cursor.isNull(_cursorIndexOfCountryCode)) {
                    _item.countryCode = null;
                } else {
                    _item.countryCode = _cursor.getString(_cursorIndexOfCountryCode);
                }
                _item.validStartTime = _cursor.getLong(_cursorIndexOfValidStartTime);
                _item.validEndTime = _cursor.getLong(_cursorIndexOfValidEndTime);
                _item.showTimes = _cursor.getInt(_cursorIndexOfShowTimes);
                if (_cursor.isNull(_cursorIndexOfShowTimesCondition)) {
                    _item.showTimesCondition = null;
                } else {
                    _item.showTimesCondition = _cursor.getInt(_cursorIndexOfShowTimesCondition);
                }
                if (_cursor.isNull(_cursorIndexOfClickFrequency)) {
                    _item.clickFrequency = null;
                } else {
                    _item.clickFrequency = _cursor.getInt(_cursorIndexOfClickFrequency);
                }
                _item.closeControl = _cursor.getInt(_cursorIndexOfCloseControl);
                if (_cursor.isNull(_cursorIndexOfShowDates)) {
                    _item.showDates = null;
                } else {
                    _item.showDates = _cursor.getString(_cursorIndexOfShowDates);
                }
                if (_cursor.isNull(_cursorIndexOfMultipleImageUrl)) {
                    _item.multipleImageUrl = null;
                } else {
                    _item.multipleImageUrl = _cursor.getString(_cursorIndexOfMultipleImageUrl);
                }
                if (_cursor.isNull(_cursorIndexOfTextContent)) {
                    _item.textContent = null;
                } else {
                    _item.textContent = _cursor.getString(_cursorIndexOfTextContent);
                }
                if (_cursor.isNull(_cursorIndexOfTextFontSize)) {
                    _item.textFontSize = null;
                } else {
                    _item.textFontSize = _cursor.getString(_cursorIndexOfTextFontSize);
                }
                if (_cursor.isNull(_cursorIndexOfTextFontColor)) {
                    _item.textFontColor = null;
                } else {
                    _item.textFontColor = _cursor.getString(_cursorIndexOfTextFontColor);
                }
                if (_cursor.isNull(_cursorIndexOfTextFontColorDark)) {
                    _item.textFontColorDark = null;
                } else {
                    _item.textFontColorDark = _cursor.getString(_cursorIndexOfTextFontColorDark);
                }
                if (_cursor.isNull(_cursorIndexOfTextScrollSpeed)) {
                    _item.textScrollSpeed = null;
                } else {
                    _item.textScrollSpeed = _cursor.getString(_cursorIndexOfTextScrollSpeed);
                }
                if (_cursor.isNull(_cursorIndexOfBackgroundColor)) {
                    _item.backgroundColor = null;
                } else {
                    _item.backgroundColor = _cursor.getString(_cursorIndexOfBackgroundColor);
                }
                if (_cursor.isNull(_cursorIndexOfBackgroundColorDark)) {
                    _item.backgroundColorDark = null;
                } else {
                    _item.backgroundColorDark = _cursor.getString(_cursorIndexOfBackgroundColorDark);
                }
                _item.adType = _cursor.getInt(_cursorIndexOfAdType);
                if (_cursor.isNull(_cursorIndexOfNativeAdTitle)) {
                    _item.nativeAdTitle = null;
                } else {
                    _item.nativeAdTitle = _cursor.getString(_cursorIndexOfNativeAdTitle);
                }
                if (_cursor.isNull(_cursorIndexOfNativeAdContent)) {
                    _item.nativeAdContent = null;
                } else {
                    _item.nativeAdContent = _cursor.getString(_cursorIndexOfNativeAdContent);
                }
                if (_cursor.isNull(_cursorIndexOfNativeAdPhoto)) {
                    _item.nativeAdPhoto = null;
                } else {
                    _item.nativeAdPhoto = _cursor.getString(_cursorIndexOfNativeAdPhoto);
                }
                _item.showCloseButton = _cursor.getInt(_cursorIndexOfShowCloseButton);
                _item.hasShowTimes = _cursor.getInt(_cursorIndexOfHasShowTimes);
                _item.showDate = _cursor.getLong(_cursorIndexOfShowDate);
                _item.clickDate = _cursor.getLong(_cursorIndexOfClickDate);
                _item.closeTime = _cursor.getLong(_cursorIndexOfCloseTime);
                _item.closeCount = _cursor.getInt(_cursorIndexOfCloseCount);
                _item.createTime = _cursor.getLong(_cursorIndexOfCreateTime);
                _item.updateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
                // Always 1 here, because of the filter in the SQL.
                _item.curEnable = _cursor.getInt(_cursorIndexOfCurEnable);
                if (_cursor.isNull(_cursorIndexOfJumpParams)) {
                    _item.jumpParams = null;
                } else {
                    _item.jumpParams = _cursor.getString(_cursorIndexOfJumpParams);
                }
                _item.defaultImgRes = _cursor.getInt(_cursorIndexOfDefaultImgRes);
                if (_cursor.isNull(_cursorIndexOfTextIconUrl)) {
                    _item.textIconUrl = null;
                } else {
                    _item.textIconUrl = _cursor.getString(_cursorIndexOfTextIconUrl);
                }
                if (_cursor.isNull(_cursorIndexOfTextIconUrlDark)) {
                    _item.textIconUrlDark = null;
                } else {
                    _item.textIconUrlDark = _cursor.getString(_cursorIndexOfTextIconUrlDark);
                }
                _item.alpha = _cursor.getInt(_cursorIndexOfAlpha);
                _item.displayOrder = _cursor.getInt(_cursorIndexOfDisplayOrder);
                _result.add(_item);
            }
            // The highest update_time comes first, and at most count entities are returned.
            return _result;
        } finally {
            // Cursor closed first, then the three-argument query returned to the pool.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Enabled rows for one slot and country, sorted by display_order ascending instead of update
     * time, with no limit. Example: display_order values 2, 1 and 1 give the two rows with 1
     * first, in an order the SQL leaves open, then the row with 2.
     */
    @Override
    public List<AdEntity> queryBySlotIdWithOrder(final String slotId, final String countryCode) {
        // display_order is the only sort key, so rows with equal values have no defined order. In
        // SQLite, NULL sorts first under ASC.
        final String _sql = "SELECT * FROM ad_detail WHERE ad_slot_id == (?) AND country_code == (?) AND current_enable == 1 ORDER BY display_order ASC";
        // Two placeholders, slot and country, bound in that order below.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        if (slotId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, slotId);
        }
        _argIndex = 2;
        if (countryCode == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, countryCode);
        }
        this.__db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);
        try {
            final int _cursorIndexOfAdId = CursorUtil.getColumnIndexOrThrow(_cursor, "ad_id");
            final int _cursorIndexOfApplicationId = CursorUtil.getColumnIndexOrThrow(_cursor, "application_id");
            final int _cursorIndexOfAdSlotId = CursorUtil.getColumnIndexOrThrow(_cursor, "ad_slot_id");
            final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "image_url");
            final int _cursorIndexOfImageUrlDark = CursorUtil.getColumnIndexOrThrow(_cursor, "image_url_dark");
            final int _cursorIndexOfH5ImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "secondary_image_url");
            final int _cursorIndexOfH5ImageUrlDark = CursorUtil.getColumnIndexOrThrow(_cursor, "secondary_image_url_dark");
            final int _cursorIndexOfJumpType = CursorUtil.getColumnIndexOrThrow(_cursor, "jump_type");
            final int _cursorIndexOfRelativeUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "relative_url");
            final int _cursorIndexOfImageDimention = CursorUtil.getColumnIndexOrThrow(_cursor, "image_dimention");
            final int _cursorIndexOfCountryCode = CursorUtil.getColumnIndexOrThrow(_cursor, "country_code");
            final int _cursorIndexOfValidStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "valid_start_time");
            final int _cursorIndexOfValidEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "valid_end_time");
            final int _cursorIndexOfShowTimes = CursorUtil.getColumnIndexOrThrow(_cursor, "show_times");
            final int _cursorIndexOfShowTimesCondition = CursorUtil.getColumnIndexOrThrow(_cursor, "show_times_condition");
            final int _cursorIndexOfClickFrequency = CursorUtil.getColumnIndexOrThrow(_cursor, "click_frequency");
            final int _cursorIndexOfCloseControl = CursorUtil.getColumnIndexOrThrow(_cursor, "max_close_count");
            final int _cursorIndexOfShowDates = CursorUtil.getColumnIndexOrThrow(_cursor, "show_dates");
            final int _cursorIndexOfMultipleImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "multiple_imageUrl");
            final int _cursorIndexOfTextContent = CursorUtil.getColumnIndexOrThrow(_cursor, "text_content");
            final int _cursorIndexOfTextFontSize = CursorUtil.getColumnIndexOrThrow(_cursor, "text_font_size");
            final int _cursorIndexOfTextFontColor = CursorUtil.getColumnIndexOrThrow(_cursor, "text_font_color");
            final int _cursorIndexOfTextFontColorDark = CursorUtil.getColumnIndexOrThrow(_cursor, "text_font_color_dark");
            final int _cursorIndexOfTextScrollSpeed = CursorUtil.getColumnIndexOrThrow(_cursor, "text_scroll_speed");
            final int _cursorIndexOfBackgroundColor = CursorUtil.getColumnIndexOrThrow(_cursor, "background_color");
            final int _cursorIndexOfBackgroundColorDark = CursorUtil.getColumnIndexOrThrow(_cursor, "background_color_dark");
            final int _cursorIndexOfAdType = CursorUtil.getColumnIndexOrThrow(_cursor, "ad_type");
            final int _cursorIndexOfNativeAdTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "native_ad_title");
            final int _cursorIndexOfNativeAdContent = CursorUtil.getColumnIndexOrThrow(_cursor, "native_ad_content");
            final int _cursorIndexOfNativeAdPhoto = CursorUtil.getColumnIndexOrThrow(_cursor, "native_ad_photo");
            final int _cursorIndexOfShowCloseButton = CursorUtil.getColumnIndexOrThrow(_cursor, "show_close_button");
            final int _cursorIndexOfHasShowTimes = CursorUtil.getColumnIndexOrThrow(_cursor, "has_show_times");
            final int _cursorIndexOfShowDate = CursorUtil.getColumnIndexOrThrow(_cursor, "show_date");
            final int _cursorIndexOfClickDate = CursorUtil.getColumnIndexOrThrow(_cursor, "click_date");
            final int _cursorIndexOfCloseTime = CursorUtil.getColumnIndexOrThrow(_cursor, "close_time");
            final int _cursorIndexOfCloseCount = CursorUtil.getColumnIndexOrThrow(_cursor, "close_count");
            final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
            final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "update_time");
            final int _cursorIndexOfCurEnable = CursorUtil.getColumnIndexOrThrow(_cursor, "current_enable");
            final int _cursorIndexOfJumpParams = CursorUtil.getColumnIndexOrThrow(_cursor, "jump_params");
            final int _cursorIndexOfDefaultImgRes = CursorUtil.getColumnIndexOrThrow(_cursor, "default_img_res");
            final int _cursorIndexOfTextIconUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "text_icon_url");
            final int _cursorIndexOfTextIconUrlDark = CursorUtil.getColumnIndexOrThrow(_cursor, "text_icon_url_dark");
            final int _cursorIndexOfAlpha = CursorUtil.getColumnIndexOrThrow(_cursor, "alpha");
            // The sort column is resolved here with the others and copied into displayOrder for
            // each entity.
            final int _cursorIndexOfDisplayOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "display_order");
            // Sized to all enabled rows of the slot, since there is no limit.
            final List<AdEntity> _result = new ArrayList<AdEntity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final AdEntity _item;
                _item = new AdEntity();
                if (_cursor.isNull(_cursorIndexOfAdId)) {
                    _item.adId = null;
                } else {
                    _item.adId = _cursor.getString(_cursorIndexOfAdId);
                }
                if (_cursor.isNull(_cursorIndexOfApplicationId)) {
                    _item.applicationId = null;
                } else {
                    _item.applicationId = _cursor.getString(_cursorIndexOfApplicationId);
                }
                if (_cursor.isNull(_cursorIndexOfAdSlotId)) {
                    _item.adSlotId = null;
                } else {
                    _item.adSlotId = _cursor.getString(_cursorIndexOfAdSlotId);
                }
                if (_cursor.isNull(_cursorIndexOfImageUrl)) {
                    _item.imageUrl = null;
                } else {
                    _item.imageUrl = _cursor.getString(_cursorIndexOfImageUrl);
                }
                if (_cursor.isNull(_cursorIndexOfImageUrlDark)) {
                    _item.imageUrlDark = null;
                } else {
                    _item.imageUrlDark = _cursor.getString(_cursorIndexOfImageUrlDark);
                }
                if (_cursor.isNull(_cursorIndexOfH5ImageUrl)) {
                    _item.h5ImageUrl = null;
                } else {
                    _item.h5ImageUrl = _cursor.getString(_cursorIndexOfH5ImageUrl);
                }
                if (_cursor.isNull(_cursorIndexOfH5ImageUrlDark)) {
                    _item.h5ImageUrlDark = null;
                } else {
                    _item.h5ImageUrlDark = _cursor.getString(_cursorIndexOfH5ImageUrlDark);
                }
                if (_cursor.isNull(_cursorIndexOfJumpType)) {
                    _item.jumpType = null;
                } else {
                    _item.jumpType = _cursor.getString(_cursorIndexOfJumpType);
                }
                if (_cursor.isNull(_cursorIndexOfRelativeUrl)) {
                    _item.relativeUrl = null;
                } else {
                    _item.relativeUrl = _cursor.getString(_cursorIndexOfRelativeUrl);
                }
                if (_cursor.isNull(_cursorIndexOfImageDimention)) {
                    _item.imageDimention = null;
                } else {
                    _item.imageDimention = _cursor.getString(_cursorIndexOfImageDimention);
                }
                if (_cursor.isNull(_cursorIndexOfCountryCode)) {
                    _item.countryCode = null;
                } else {
                    _item.countryCode = _cursor.getString(_cursorIndexOfCountryCode);
                }
                _item.validStartTime = _cursor.getLong(_cursorIndexOfValidStartTime);
                _item.validEndTime = _cursor.getLong(_cursorIndexOfValidEndTime);
                _item.showTimes = _cursor.getInt(_cursorIndexOfShowTimes);
                if (_cursor.isNull(_cursorIndexOfShowTimesCondition)) {
                    _item.showTimesCondition = null;
                } else {
                    _item.showTimesCondition = _cursor.getInt(_cursorIndexOfShowTimesCondition);
                }
                if (_cursor.isNull(_cursorIndexOfClickFrequency)) {
                    _item.clickFrequency = null;
                } else {
                    _item.clickFrequency = _cursor.getInt(_cursorIndexOfClickFrequency);
                }
                _item.closeControl = _cursor.getInt(_cursorIndexOfCloseControl);
                if (_cursor.isNull(_cursorIndexOfShowDates)) {
                    _item.showDates = null;
                } else {
                    _item.showDates = _cursor.getString(_cursorIndexOfShowDates);
                }
                if (_cursor.isNull(_cursorIndexOfMultipleImageUrl)) {
                    _item.multipleImageUrl = null;
                } else {
                    _item.multipleImageUrl = _cursor.getString(_cursorIndexOfMultipleImageUrl);
                }
                if (_cursor.isNull(_cursorIndexOfTextContent)) {
                    _item.textContent = null;
                } else {
                    _item.textContent = _cursor.getString(_cursorIndexOfTextContent);
                }
                if (_cursor.isNull(_cursorIndexOfTextFontSize)) {
                    _item.textFontSize = null;
                } else {
                    _item.textFontSize = _cursor.getString(_cursorIndexOfTextFontSize);
                }
                if (_cursor.isNull(_cursorIndexOfTextFontColor)) {
                    _item.textFontColor = null;
                } else {
                    _item.textFontColor = _cursor.getString(_cursorIndexOfTextFontColor);
                }
                if (_cursor.isNull(_cursorIndexOfTextFontColorDark)) {
                    _item.textFontColorDark = null;
                } else {
                    _item.textFontColorDark = _cursor.getString(_cursorIndexOfTextFontColorDark);
                }
                if (_cursor.isNull(_cursorIndexOfTextScrollSpeed)) {
                    _item.textScrollSpeed = null;
                } else {
                    _item.textScrollSpeed = _cursor.getString(_cursorIndexOfTextScrollSpeed);
                }
                if (_cursor.isNull(_cursorIndexOfBackgroundColor)) {
                    _item.backgroundColor = null;
                } else {
                    _item.backgroundColor = _cursor.getString(_cursorIndexOfBackgroundColor);
                }
                if (_cursor.isNull(_cursorIndexOfBackgroundColorDark)) {
                    _item.backgroundColorDark = null;
                } else {
                    _item.backgroundColorDark = _cursor.getString(_cursorIndexOfBackgroundColorDark);
                }
                _item.adType = _cursor.getInt(_cursorIndexOfAdType);
                if (_cursor.isNull(_cursorIndexOfNativeAdTitle)) {
                    _item.nativeAdTitle = null;
                } else {
                    _item.nativeAdTitle = _cursor.getString(_cursorIndexOfNativeAdTitle);
                }
                if (_cursor.isNull(_cursorIndexOfNativeAdContent)) {
                    _item.nativeAdContent = null;
                } else {
                    _item.nativeAdContent = _cursor.getString(_cursorIndexOfNativeAdContent);
                }
                if (_cursor.isNull(_cursorIndexOfNativeAdPhoto)) {
                    _item.nativeAdPhoto = null;
                } else {
                    _item.nativeAdPhoto = _cursor.getString(_cursorIndexOfNativeAdPhoto);
                }
                _item.showCloseButton = _cursor.getInt(_cursorIndexOfShowCloseButton);
                _item.hasShowTimes = _cursor.getInt(_cursorIndexOfHasShowTimes);
                _item.showDate = _cursor.getLong(_cursorIndexOfShowDate);
                _item.clickDate = _cursor.getLong(_cursorIndexOfClickDate);
                _item.closeTime = _cursor.getLong(_cursorIndexOfCloseTime);
                _item.closeCount = _cursor.getInt(_cursorIndexOfCloseCount);
                _item.createTime = _cursor.getLong(_cursorIndexOfCreateTime);
                _item.updateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
                _item.curEnable = _cursor.getInt(_cursorIndexOfCurEnable);
                if (_cursor.isNull(_cursorIndexOfJumpParams)) {
                    _item.jumpParams = null;
                } else {
                    _item.jumpParams = _cursor.getString(_cursorIndexOfJumpParams);
                }
                _item.defaultImgRes = _cursor.getInt(_cursorIndexOfDefaultImgRes);
                if (_cursor.isNull(_cursorIndexOfTextIconUrl)) {
                    _item.textIconUrl = null;
                } else {
                    _item.textIconUrl = _cursor.getString(_cursorIndexOfTextIconUrl);
                }
                if (_cursor.isNull(_cursorIndexOfTextIconUrlDark)) {
                    _item.textIconUrlDark = null;
                } else {
                    _item.textIconUrlDark = _cursor.getString(_cursorIndexOfTextIconUrlDark);
                }
                _item.alpha = _cursor.getInt(_cursorIndexOfAlpha);
                // Values rise or stay equal from one entity to the next, following the ASC order.
                _item.displayOrder = _cursor.getInt(_cursorIndexOfDisplayOrder);
                _result.add(_item);
            }
            // Returned in display_order order, so list position follows the stored ordering.
            return _result;
        } finally {
            // Closed on every path, then the query is released.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Applies one entity through the update adapter in its own transaction. The adapter's
     * affected-row count is dropped, so an update that reaches no row still returns normally.
     */
    @Override
    public void update(final AdEntity entity) {
        // Same suspending-transaction guard as the other writers, checked before the transaction
        // begins.
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // handle runs the adapter's statement for this one entity. An exception skips the
            // success mark and rolls back.
            __updateAdapterOfAdEntity.handle(entity);
            // Marked only after handle returns, so a failed update leaves the stored row as it
            // was.
            this.__db.setTransactionSuccessful();
        } finally {
            // Commits or rolls back. No shared statement needs releasing, because the adapter
            // manages its own.
            this.__db.endTransaction();
        }
    }

    /**
     * No-argument overload that runs __preparedStmtOfDisableAllData_1 once inside a transaction.
     * Nothing is bound, and it does not share a statement with disableAllData(String).
     */
    @Override
    public void disableAllData() {
        // Guards against use inside a suspending transaction before anything is acquired.
        this.__db.assertNotSuspendingTransaction();
        // Acquires the _1 statement, the only place in the class that uses that field.
        final SupportSQLiteStatement _stmt = this.__preparedStmtOfDisableAllData_1.acquire();
        this.__db.beginTransaction();
        try {
            // Runs with no arguments. The affected-row count is discarded, as in the other
            // writers.
            _stmt.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            // Released after the transaction ends, so the next call can reuse the compiled
            // statement.
            this.__preparedStmtOfDisableAllData_1.release(_stmt);
        }
    }
}
