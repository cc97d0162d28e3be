/*
 * Biller search history is stored and read through Room, and the same class also builds small
 * Android views: a "no network" view, a menu row and a balance row. The constructor that was
 * called decides what each untyped field holds, and every method casts those fields back to the
 * types it expects. Calling a method from a different role therefore fails with a cast exception.
 * In the DAO role, the database constructor creates the adapters and shared statements once. Each
 * write then runs in its own transaction, and the queries map cursor rows into new records.
 */
package app.common.error

import app.common.prefs.AppUtils2

import app.callback2.TaggedCompleteCallback

import teller.coupon.NavigationClickListener

import app.util.CommonUtils as AmountFormatter

import android.content.Context
import android.database.Cursor
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.SharedSQLiteStatement
import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.db.SupportSQLiteStatement

import com.jalrevo.lib.apm.network.NQEManager
import com.jalrevo.lib.ui.button.PpButton
import com.galviza.jalrevo.common.export.databinding.CmLayoutNotNetworkBinding
import com.galviza.jalrevo.common.export.view.NetworkNotConnectView
import com.galviza.jalrevo.main.export.bean.rsp.AssetsBalanceItem
import com.galviza.jalrevo.teller.db.BillerSearchRecordDataBase_Impl
import com.galviza.jalrevo.teller.db.dao.BillerSearchRecordDao

import java.util.ArrayList

import app.view.setVisibleOrGone

import app.credit.callback2.ClickDispatcher

import app.resources12.ViewIds

import app.db.gen.MultiEntityDeletionOrUpdateAdapter as DeletionOrUpdateAdapter
import app.db.gen.MultiEntityInsertionAdapter as InsertionAdapter
import app.common.error.AdQueryStatement as SharedStatement

import SearchRecordHolder.BillerSearchRecord

import menu.MenuIds

/**
 * Shared holder that serves, depending on the constructor used, as the biller search record DAO,
 * a "no network" view builder, a menu item view holder or a
 * balance item view holder. The fields hold different objects in each role.
 */
open class BillerSearchRecordDaoImpl : BillerSearchRecordDao {
    /**
     * Each constructor gives this field a different role: a Context for the no-network view
     * builder, the Room database for the DAO, the item View or its Context for the list holders.
     * Every method casts it to the type its own constructor stored.
     */
    @JvmField
    val __db: Any?

    @JvmField
    var __insertAdapterOfBillerSearchRecord: Any? = null

    /**
     * Holds the deletion adapter in the DAO role, the amount TextView in the balance role and the
     * description TextView in the menu role. In the no-network role it is read as the action
     * button label.
     */
    @JvmField
    var __deleteAdapterOfBillerSearchRecord: Any? = null

    /**
     * Holds the update adapter in the DAO role and the divider View in the balance role. In the
     * menu role it is the content root, whose background setContentBackground replaces. In the
     * no-network role it is the message string behind messageRes.
     */
    @JvmField
    var __updateAdapterOfBillerSearchRecord: Any? = null

    /**
     * Holds the member-history shared statement in the DAO role and the icon ImageView in the menu
     * role. In the no-network role it is read as the action button's click listener. In the
     * balance role, bind overwrites it with the item being shown.
     */
    @JvmField
    var __preparedStmtOfClearSearchHistoryByMemberId: Any? = null

    /**
     * Holds the search-text shared statement in the DAO role and the item container in the balance
     * role. It is the corner icon in the menu role and the parentLayout value in the no-network
     * role.
     */
    @JvmField
    var __preparedStmtOfDeleteBySearchText: Any? = null

    /**
     * Sets up the no-network builder role, with every other field left null. If nothing is set
     * afterwards, buildNotConnectView skips the message and never touches the action button.
     */
    public constructor(context: Context) : super() {
        this.__db = context
    }

    /** No-network role: the layout the no-network view is added to. */
    var parentLayout: android.view.ViewGroup?
        get() = __preparedStmtOfDeleteBySearchText as android.view.ViewGroup?
        set(value) {
            __preparedStmtOfDeleteBySearchText = value
        }

    /** No-network role: the message the view shows. */
    var messageRes: String?
        get() = __updateAdapterOfBillerSearchRecord as String?
        set(value) {
            // The message shares its storage with the DAO's update adapter slot, so it only means
            // a String in this role.
            __updateAdapterOfBillerSearchRecord = value
        }

    /** No-network role: run on refresh and when the network comes back. */
    var retryClickListener: Function0<*>?
        get() = __insertAdapterOfBillerSearchRecord as Function0<*>?
        set(value) {
            __insertAdapterOfBillerSearchRecord = value
        }

    /**
     * Every call creates a new NetworkNotConnectView from the stored Context and applies whatever
     * message, label and listener are set at that moment. The view is returned but not attached to
     * any parent here.
     */
    public fun buildNotConnectView(): View {
        val view = NetworkNotConnectView(__db as Context)
        val message = __updateAdapterOfBillerSearchRecord as String?
        if (message != null && message.length != 0) {
            view.setMessage(__updateAdapterOfBillerSearchRecord as String?)
        }
        view.setRefreshListener(TaggedCompleteCallback(this, 1))
        // The action button is only configured when a label was supplied
        val buttonLabel = __deleteAdapterOfBillerSearchRecord as String?
        if (buttonLabel != null && buttonLabel.length != 0) {
            val label = __deleteAdapterOfBillerSearchRecord as String?
            val listener = __preparedStmtOfClearSearchHistoryByMemberId as View.OnClickListener?
            val binding: CmLayoutNotNetworkBinding? = view.binding
            if (binding != null) {
                val button = binding.actionButton
                button.setText(label)
                button.setVisibleOrGone(!TextUtils.isEmpty(label))
                // A null listener leaves the button visible with no click handler of its own.
                button.setOnClickListener(listener)
            }
        }
        return view
    }

    /**
     * This is only valid in the menu role, where the database field holds the row's Context and
     * the update slot holds the content root. An unknown resource id makes the resource lookup
     * throw.
     */
    public fun setContentBackground(resId: Int) {
        val drawable: Drawable = (__db as Context).getResources().getDrawable(resId)
        (__updateAdapterOfBillerSearchRecord as View).setBackground(drawable)
    }

    /**
     * Both arguments are color resource ids, not ARGB values, and each is resolved through the
     * Context's resources. The name TextView comes from the insert slot and the description
     * TextView from the delete slot.
     */
    public fun setTextColors(nameColorRes: Int, descColorRes: Int) {
        val context = __db as Context
        val color = context.getResources().getColor(nameColorRes)
        (__insertAdapterOfBillerSearchRecord as TextView).setTextColor(color)
        val descColor = context.getResources().getColor(descColorRes)
        (__deleteAdapterOfBillerSearchRecord as TextView).setTextColor(descColor)
    }

    /**
     * Binds the member id as parameter 1 of the first shared statement and runs it inside a
     * transaction. It returns the number of rows the statement changed, for example 3 when three
     * rows matched and 0 when none did.
     */
    public override fun clearSearchHistoryByMemberId(memberId: String?): Int {
        val database: RoomDatabase = __db as BillerSearchRecordDataBase_Impl
        // Room rejects this blocking call when the current thread is inside a coroutine-based
        // transaction.
        database.assertNotSuspendingTransaction()
        val sharedStatement: SharedSQLiteStatement = __preparedStmtOfClearSearchHistoryByMemberId as SharedSQLiteStatement
        // acquire hands back the cached statement when it is free. Releasing it in the finally
        // block lets the next call reuse it instead of compiling a new one.
        val statement: SupportSQLiteStatement = sharedStatement.acquire()
        if (memberId == null) {
            statement.bindNull(1)
        } else {
            statement.bindString(1, memberId)
        }
        database.beginTransaction()
        val executeUpdateDelete: Int
        try {
            executeUpdateDelete = statement.executeUpdateDelete()
            // Marking the transaction successful before endTransaction is what commits it. If
            // executeUpdateDelete throws, endTransaction rolls back and the exception propagates.
            database.setTransactionSuccessful()
        } finally {
            database.endTransaction()
            sharedStatement.release(statement)
        }
        return executeUpdateDelete
    }

    /**
     * Fills a balance row. The item is remembered in the shared slot, the title is shown and the
     * divider is toggled. The amount then goes through three checks in order. With balances shown,
     * a non-null item gets its formatted balance and a null item gets "--". With balances hidden,
     * the amount shows "****". Offline, it shows "--" whatever was set before.
     */
    public fun bind(item: AssetsBalanceItem?, showDivider: Boolean) {
        this.__preparedStmtOfClearSearchHistoryByMemberId = item
        val nameView = __insertAdapterOfBillerSearchRecord as TextView?
        if (nameView != null) {
            nameView.setText(if (item != null) item.title else null)
        }
        val dividerView = __updateAdapterOfBillerSearchRecord as View?
        if (dividerView != null) {
            dividerView.setVisibleOrGone(showDivider)
        }
        // The preference is read on every bind, so toggling balance visibility takes effect the
        // next time a row is bound.
        val showBalance = AppUtils2.getBoolean("main_sp_show_balance", false)
        val amountView = __deleteAdapterOfBillerSearchRecord as TextView?
        if (showBalance) {
            if (amountView != null) {
                amountView.setText(if (item == null) "--" else AmountFormatter.formatAmount(item.balance, true))
            }
        } else if (amountView != null) {
            amountView.setText("****")
        }
        // This check runs last, so being offline overrides both the masked and the formatted
        // amount.
        if (NQEManager.isNetworkOffline() && amountView != null) {
            amountView.setText("--")
        }
    }

    /**
     * Deletes the record through the deletion adapter inside a transaction. The affected row count
     * is discarded, so a record that matched nothing is not reported.
     */
    public override fun delete(record: BillerSearchRecord) {
        val database: RoomDatabase = __db as BillerSearchRecordDataBase_Impl
        database.assertNotSuspendingTransaction()
        database.beginTransaction()
        try {
            (__deleteAdapterOfBillerSearchRecord as EntityDeletionOrUpdateAdapter<BillerSearchRecord>).handle(record)
            database.setTransactionSuccessful()
        } finally {
            database.endTransaction()
        }
    }

    /**
     * Follows the same acquire, bind, transaction and release steps as
     * clearSearchHistoryByMemberId, using the second shared statement. It returns the changed row
     * count.
     */
    public override fun deleteBySearchText(searchText: String?): Int {
        val database: RoomDatabase = __db as BillerSearchRecordDataBase_Impl
        database.assertNotSuspendingTransaction()
        val sharedStatement: SharedSQLiteStatement = __preparedStmtOfDeleteBySearchText as SharedSQLiteStatement
        val statement: SupportSQLiteStatement = sharedStatement.acquire()
        if (searchText == null) {
            statement.bindNull(1)
        } else {
            statement.bindString(1, searchText)
        }
        database.beginTransaction()
        val executeUpdateDelete: Int
        try {
            executeUpdateDelete = statement.executeUpdateDelete()
            database.setTransactionSuccessful()
        } finally {
            database.endTransaction()
            sharedStatement.release(statement)
        }
        return executeUpdateDelete
    }

    /**
     * Returns the row id produced by insertAndReturnId. An exception from the adapter rolls back
     * the transaction and propagates.
     */
    public override fun insert(record: BillerSearchRecord): Long {
        val database: RoomDatabase = __db as BillerSearchRecordDataBase_Impl
        database.assertNotSuspendingTransaction()
        database.beginTransaction()
        val insertAndReturnId: Long
        try {
            insertAndReturnId = (__insertAdapterOfBillerSearchRecord as EntityInsertionAdapter<BillerSearchRecord>).insertAndReturnId(record)
            database.setTransactionSuccessful()
        } finally {
            database.endTransaction()
        }
        return insertAndReturnId
    }

    /**
     * Returns at most the 10 newest records whose memberId matches the pattern, ordered by
     * updateTime descending. The argument is bound unchanged: without % wildcards, LIKE compares
     * the whole string (case-insensitively for ASCII in SQLite). A null argument makes LIKE yield
     * NULL, so the result is an empty list.
     */
    public override fun querySearchRecord(memberId: String?): List<BillerSearchRecord> {
        val query: RoomSQLiteQuery = RoomSQLiteQuery.acquire("SELECT * FROM biller_search_record WHERE memberId LIKE ? Order By updateTime desc limit 10",
                1)
        if (memberId == null) {
            query.bindNull(1)
        } else {
            query.bindString(1, memberId)
        }
        val database: RoomDatabase = __db as BillerSearchRecordDataBase_Impl
        database.assertNotSuspendingTransaction()
        // The cursor is read directly, without copying, and with no cancellation signal.
        val cursor: Cursor = androidx.room.util.query(database, query, false, null)
        val list: ArrayList<BillerSearchRecord>
        try {
            // Each lookup throws IllegalArgumentException if the table lacks that column.
            val recordIdIndex = getColumnIndexOrThrow(cursor, "recordId")
            val memberIdIndex = getColumnIndexOrThrow(cursor, "memberId")
            val searchTextIndex = getColumnIndexOrThrow(cursor, "searchText")
            val updateTimeIndex = getColumnIndexOrThrow(cursor, "updateTime")
            list = ArrayList(cursor.getCount())
            while (cursor.moveToNext()) {
                val item = BillerSearchRecord()
                item.recordId = cursor.getInt(recordIdIndex)
                // NULL text columns become null fields. recordId and updateTime are read as
                // primitives, so a NULL there becomes 0.
                item.memberId = if (cursor.isNull(memberIdIndex)) null else cursor.getString(memberIdIndex)
                item.searchText = if (cursor.isNull(searchTextIndex)) null else cursor.getString(searchTextIndex)
                item.updateTime = cursor.getLong(updateTimeIndex)
                list.add(item)
            }
        } finally {
            // The cursor is closed and the query returned to Room's pool even when mapping throws.
            cursor.close()
            query.release()
        }
        return list
    }

    /**
     * Same query and mapping as querySearchRecord, but filtered on searchText. For example, "ele%"
     * matches texts starting with "ele", while "ele" alone matches only that exact text.
     */
    public override fun querySearchRecordByText(keyWord: String?): List<BillerSearchRecord> {
        val query: RoomSQLiteQuery = RoomSQLiteQuery.acquire("SELECT * FROM biller_search_record WHERE searchText LIKE ? Order By updateTime desc limit 10",
                1)
        if (keyWord == null) {
            query.bindNull(1)
        } else {
            query.bindString(1, keyWord)
        }
        val database: RoomDatabase = __db as BillerSearchRecordDataBase_Impl
        database.assertNotSuspendingTransaction()
        val cursor: Cursor = androidx.room.util.query(database, query, false, null)
        val list: ArrayList<BillerSearchRecord>
        try {
            val recordIdIndex = getColumnIndexOrThrow(cursor, "recordId")
            val memberIdIndex = getColumnIndexOrThrow(cursor, "memberId")
            val searchTextIndex = getColumnIndexOrThrow(cursor, "searchText")
            val updateTimeIndex = getColumnIndexOrThrow(cursor, "updateTime")
            list = ArrayList(cursor.getCount())
            while (cursor.moveToNext()) {
                val item = BillerSearchRecord()
                item.recordId = cursor.getInt(recordIdIndex)
                item.memberId = if (cursor.isNull(memberIdIndex)) null else cursor.getString(memberIdIndex)
                item.searchText = if (cursor.isNull(searchTextIndex)) null else cursor.getString(searchTextIndex)
                item.updateTime = cursor.getLong(updateTimeIndex)
                list.add(item)
            }
        } finally {
            cursor.close()
            query.release()
        }
        return list
    }

    /**
     * Returns how many rows the update adapter changed, which is 0 when no stored row matched the
     * record.
     */
    public override fun update(record: BillerSearchRecord): Int {
        val database: RoomDatabase = __db as BillerSearchRecordDataBase_Impl
        database.assertNotSuspendingTransaction()
        database.beginTransaction()
        val handle: Int
        try {
            handle = (__updateAdapterOfBillerSearchRecord as EntityDeletionOrUpdateAdapter<BillerSearchRecord>).handle(record)
            database.setTransactionSuccessful()
        } finally {
            database.endTransaction()
        }
        return handle
    }

    /**
     * Type 4 builds a balance row and any other value builds a menu row. The balance role stores
     * the item View in the database field, while the menu role stores its Context. This is why
     * setContentBackground and setTextColors only work on menu rows.
     */
    public constructor(itemView: View, type: Int) : super() {
        when (type) {
            4 -> {
                // Balance item holder
                this.__db = itemView
                __preparedStmtOfDeleteBySearchText = itemView.findViewById<LinearLayout>(ViewIds.itemContainer)
                __insertAdapterOfBillerSearchRecord = itemView.findViewById<TextView>(ViewIds.tvName)
                __deleteAdapterOfBillerSearchRecord = itemView.findViewById<TextView>(ViewIds.tvAmount)
                __updateAdapterOfBillerSearchRecord = itemView.findViewById<View>(ViewIds.dividerView)
                itemView.setOnClickListener(ClickDispatcher(this, 26))
            }
            else -> {
                // Menu item holder
                this.__db = itemView.getContext()
                // findViewById returns null if the layout lacks this id, and the
                // setOnClickListener call below would then fail.
                val contentRoot = itemView.findViewById<View>(MenuIds.mllb_content_root)
                __updateAdapterOfBillerSearchRecord = contentRoot
                val shadowView = itemView.findViewById<ImageView>(MenuIds.mllb_shadow_iv)
                __preparedStmtOfClearSearchHistoryByMemberId = itemView.findViewById<ImageView>(MenuIds.mllb_icon_iv)
                __insertAdapterOfBillerSearchRecord = itemView.findViewById<TextView>(MenuIds.mllb_menu_name_tv)
                val descView = itemView.findViewById<TextView>(MenuIds.mllb_desc_tv)
                __deleteAdapterOfBillerSearchRecord = descView
                __preparedStmtOfDeleteBySearchText = itemView.findViewById<ImageView>(MenuIds.mllb_corner_icon_iv)
                contentRoot.setOnClickListener(NavigationClickListener(2))
                // Selected state is what lets a TextView with marquee ellipsizing scroll. Without
                // marquee in its layout, this has no visible effect.
                descView.setSelected(true)
            }
        }
    }

    /**
     * Builds the DAO role. Both adapters and both shared statements are created once here and
     * reused by every later call on this instance.
     */
    public constructor(__db: BillerSearchRecordDataBase_Impl) : super() {
        this.__db = __db
        this.__insertAdapterOfBillerSearchRecord = InsertionAdapter(__db, 1)
        this.__deleteAdapterOfBillerSearchRecord = DeletionOrUpdateAdapter(__db, 1)
        this.__updateAdapterOfBillerSearchRecord = DeletionOrUpdateAdapter(__db, 2)
        this.__preparedStmtOfClearSearchHistoryByMemberId = SharedStatement(__db, 0)
        this.__preparedStmtOfDeleteBySearchText = SharedStatement(__db, 1)
    }
}
