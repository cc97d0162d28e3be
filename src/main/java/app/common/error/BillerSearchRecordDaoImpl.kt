package app.common.error

import app.common.prefs.AppUtils2

import K2.c_2
import K2.d_2

import app.callback2.TaggedCompleteCallback

import teller.coupon.NavigationClickListener

import app.util.CommonUtils as AmountFormatter
import app.util.CreateOrderObserver

import android.content.Context
import android.database.Cursor
import android.graphics.Bitmap
import android.graphics.Rect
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

import com.facebook.cache.common.CacheKey
import com.facebook.common.executors.SerialExecutorService
import com.facebook.common.time.RealtimeSinceBootClock
import com.facebook.fresco.animation.bitmap.BitmapFrameCache
import com.facebook.imagepipeline.animated.base.AnimatedDrawableBackend
import com.facebook.imagepipeline.animated.base.AnimatedImage
import com.facebook.imagepipeline.cache.CountingMemoryCache
import com.facebook.imagepipeline.drawable.DrawableFactory
import com.facebook.imagepipeline.image.CloseableImage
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

import adapter.DeletionOrUpdateAdapter
import adapter.InsertionAdapter

import SearchRecordHolder.BillerSearchRecord

import menu.MenuIds

/**
 * Shared holder that serves, depending on the constructor used, as the biller search record DAO,
 * an animated drawable factory, a "no network" view builder, a menu item view holder or a
 * balance item view holder. The fields hold different objects in each role.
 */
open class BillerSearchRecordDaoImpl : BillerSearchRecordDao, DrawableFactory {
    /**
     * Each constructor gives this field a different role: a Context for the no-network view
     * builder, the Room database for the DAO, the item View or its Context for the list holders,
     * or the backend provider for createDrawable. Every method casts it to the type its own
     * constructor stored.
     */
    @JvmField
    val __db: Any?

    @JvmField
    var __insertAdapterOfBillerSearchRecord: Any? = null

    @JvmField
    var __deleteAdapterOfBillerSearchRecord: Any? = null

    @JvmField
    var __updateAdapterOfBillerSearchRecord: Any? = null

    @JvmField
    var __preparedStmtOfClearSearchHistoryByMemberId: Any? = null

    @JvmField
    var __preparedStmtOfDeleteBySearchText: Any? = null

    public constructor(context: Context) : super() {
        this.__db = context
    }

    public fun buildNotConnectView(): View {
        val view = NetworkNotConnectView(__db as Context)
        // The message is applied only when it is non-empty, so the view keeps its own default text
        // otherwise.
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
            // If the view has no binding yet, the label and listener are dropped without error.
            if (binding != null) {
                val button = binding.actionButton
                button.setText(label)
                button.setVisibleOrGone(!TextUtils.isEmpty(label))
                button.setOnClickListener(listener)
            }
        }
        return view
    }

    public fun setContentBackground(resId: Int) {
        val drawable: Drawable = (__db as Context).getResources().getDrawable(resId)
        (__updateAdapterOfBillerSearchRecord as View).setBackground(drawable)
    }

    public fun setTextColors(nameColorRes: Int, descColorRes: Int) {
        val context = __db as Context
        val color = context.getResources().getColor(nameColorRes)
        (__insertAdapterOfBillerSearchRecord as TextView).setTextColor(color)
        val descColor = context.getResources().getColor(descColorRes)
        (__deleteAdapterOfBillerSearchRecord as TextView).setTextColor(descColor)
    }

    public override fun clearSearchHistoryByMemberId(memberId: String?): Int {
        val database: RoomDatabase = __db as BillerSearchRecordDataBase_Impl
        database.assertNotSuspendingTransaction()
        // The shared statement is acquired here and released in the finally block below, so it can
        // be reused even when the update throws.
        val sharedStatement: SharedSQLiteStatement = __preparedStmtOfClearSearchHistoryByMemberId as SharedSQLiteStatement
        val statement: SupportSQLiteStatement = sharedStatement.acquire()
        // A null memberId is bound as SQL NULL rather than skipped, so the placeholder at index 1
        // is always bound.
        if (memberId == null) {
            statement.bindNull(1)
        } else {
            statement.bindString(1, memberId)
        }
        // setTransactionSuccessful is only reached if executeUpdateDelete returns normally.
        // Otherwise endTransaction rolls the delete back.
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

    @Suppress("UNCHECKED_CAST")
    public override fun createDrawable(image: CloseableImage): Drawable? {
        val closeableImage = image as f3.b_2
        // Field b is read under the image's own lock both here and below, so the config and the
        // result come from a consistent read.
        val animatedImage: AnimatedImage? = synchronized(closeableImage) {
            val imageResult = closeableImage.b
            if (imageResult == null) {
                null
            } else {
                imageResult.a
            }
        }
        N2.a_2.v
        val imageResult: V2.b_2 = synchronized(closeableImage) {
            closeableImage.b
        }
        val animatedBitmapConfig: Bitmap.Config?
        if (animatedImage != null) {
            animatedBitmapConfig = animatedImage.getAnimatedBitmapConfig()
        } else {
            animatedBitmapConfig = null
        }
        val resultImage: AnimatedImage = imageResult.a
        val width = resultImage.getWidth()
        val height = resultImage.getHeight()
        val rect = Rect(0, 0, width, height)
        val backend: AnimatedDrawableBackend = (__db as Ic.b_2).get(imageResult, rect)
        // The strategy is fixed at 2, so only the branch that passes false to K2.b_2 runs.
        // Branches 1, 3 and the default are kept for other values.
        val cachingStrategy: Int = 2
        val cache: BitmapFrameCache
        if (cachingStrategy != 1) {
            if (cachingStrategy != 2) {
                if (cachingStrategy != 3) {
                    cache = d_2()
                } else {
                    val keepLastCache = c_2()
                    cache = keepLastCache
                    // The keep-last cache starts with its field a set to -1.
                    keepLastCache.a = -1
                }
            } else {
                // The frame cache key is derived from the result's hashCode, so frames are shared
                // only by the same result instance.
                val hashCode = imageResult.hashCode()
                val cacheKey = K2.a_2(hashCode, false)
                val memoryCache = __preparedStmtOfDeleteBySearchText as CountingMemoryCache<CacheKey, CloseableImage>?
                val frameCache = X2.d_2(cacheKey, memoryCache)
                cache = K2.b_2(frameCache, false)
            }
        } else {
            val hashCode = imageResult.hashCode()
            val cacheKey = K2.a_2(hashCode, false)
            val memoryCache = __preparedStmtOfDeleteBySearchText as CountingMemoryCache<CacheKey, CloseableImage>?
            val frameCache = X2.d_2(cacheKey, memoryCache)
            cache = K2.b_2(frameCache, true)
        }
        val renderer = M2.a_2()
        val compositorCallback = CreateOrderObserver(renderer, 6)
        // The renderer's fields d, a, b and c are set before c is built, because C4.c_2 takes the
        // same backend and callback.
        renderer.d = compositorCallback
        renderer.a = cache
        renderer.b = backend
        renderer.c = C4.c_2(backend, compositorCallback)
        // This is fixed at 3, so a preparation strategy and a frame preparer are always built, and
        // the null branch does not run.
        val framesToPrepare: Int = 3
        val preparationStrategy: L2.b_2?
        val framePreparer: L2.a_2?
        if (framesToPrepare > 0) {
            preparationStrategy = L2.b_2(framesToPrepare)
            // ARGB_8888 is the default when the animated image reports no bitmap config.
            val config = if (animatedBitmapConfig == null) Bitmap.Config.ARGB_8888 else animatedBitmapConfig
            val serialExecutor = __deleteAdapterOfBillerSearchRecord as SerialExecutorService?
            val factory = __preparedStmtOfClearSearchHistoryByMemberId as a3.b_2?
            framePreparer = L2.a_2(factory, renderer, config, serialExecutor)
        } else {
            preparationStrategy = null
            framePreparer = null
        }
        val animationInformation = Ic.b_2(backend, 6)
        val bitmapFactory = __preparedStmtOfClearSearchHistoryByMemberId as a3.b_2?
        val animationBackend = J2.a_2(bitmapFactory, cache, animationInformation, renderer, preparationStrategy, framePreparer)
        val clock = __updateAdapterOfBillerSearchRecord as RealtimeSinceBootClock?
        val scheduledExecutor = __insertAdapterOfBillerSearchRecord as k2.d_2?
        val delegate = I2.a_2(animationBackend, animationBackend, clock, scheduledExecutor)
        return N2.a_2(delegate)
    }

    public fun bind(item: AssetsBalanceItem?, showDivider: Boolean) {
        // The bound item is kept in this field, replacing the view reference that the other roles
        // store there.
        this.__preparedStmtOfClearSearchHistoryByMemberId = item
        val nameView = __insertAdapterOfBillerSearchRecord as TextView?
        if (nameView != null) {
            nameView.setText(if (item != null) item.title else null)
        }
        val dividerView = __updateAdapterOfBillerSearchRecord as View?
        if (dividerView != null) {
            dividerView.setVisibleOrGone(showDivider)
        }
        // When balances are hidden by the preference, the amount is masked as "****" even if an
        // item is present.
        val showBalance = AppUtils2.getBoolean("main_sp_show_balance", false)
        val amountView = __deleteAdapterOfBillerSearchRecord as TextView?
        if (showBalance) {
            if (amountView != null) {
                amountView.setText(if (item == null) "--" else AmountFormatter.formatAmount(item.balance, true))
            }
        } else if (amountView != null) {
            amountView.setText("****")
        }
        // This runs last so that "--" overrides both the formatted amount and the mask whenever
        // the network is offline.
        if (NQEManager.isNetworkOffline() && amountView != null) {
            amountView.setText("--")
        }
    }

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
     * This returns the new row id from the insertion adapter. The insert is rolled back if it
     * throws before setTransactionSuccessful.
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

    public override fun querySearchRecord(memberId: String?): List<BillerSearchRecord> {
        // The value is bound to LIKE exactly as given, so it only matches as a pattern if the
        // caller adds wildcards. At most 10 rows are returned, newest updateTime first.
        val query: RoomSQLiteQuery = RoomSQLiteQuery.acquire("SELECT * FROM biller_search_record WHERE memberId LIKE ? Order By updateTime desc limit 10",
                1)
        if (memberId == null) {
            query.bindNull(1)
        } else {
            query.bindString(1, memberId)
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
            // The capacity comes from the row count, so an empty result gives an empty list, never
            // null.
            list = ArrayList(cursor.getCount())
            while (cursor.moveToNext()) {
                val item = BillerSearchRecord()
                item.recordId = cursor.getInt(recordIdIndex)
                // memberId and searchText may be NULL in the table and are read as null. recordId
                // and updateTime are read as primitives, where NULL would become 0.
                item.memberId = if (cursor.isNull(memberIdIndex)) null else cursor.getString(memberIdIndex)
                item.searchText = if (cursor.isNull(searchTextIndex)) null else cursor.getString(searchTextIndex)
                item.updateTime = cursor.getLong(updateTimeIndex)
                list.add(item)
            }
        } finally {
            // The cursor is closed and the query returned to the pool even if a column lookup
            // throws.
            cursor.close()
            query.release()
        }
        return list
    }

    public override fun querySearchRecordByText(keyWord: String?): List<BillerSearchRecord> {
        // This matches on searchText with the same limit and order as querySearchRecord.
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
     * createDrawable casts straight to f3.b_2, so callers must check this first. Any other image
     * type fails the cast.
     */
    public override fun supportsImageType(image: CloseableImage): Boolean {
        return image is f3.b_2
    }

    public override fun update(record: BillerSearchRecord): Int {
        val database: RoomDatabase = __db as BillerSearchRecordDataBase_Impl
        database.assertNotSuspendingTransaction()
        database.beginTransaction()
        val handle: Int
        try {
            // This returns the number of rows the update adapter changed, which is 0 when no row
            // matches the record.
            handle = (__updateAdapterOfBillerSearchRecord as EntityDeletionOrUpdateAdapter<BillerSearchRecord>).handle(record)
            database.setTransactionSuccessful()
        } finally {
            database.endTransaction()
        }
        return handle
    }

    /**
     * Type 4 builds the balance item holder and stores the View itself in __db. Any other type
     * builds the menu item holder and stores the View's Context, which setContentBackground and
     * setTextColors need.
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
                // The click listener is set on the whole row, not on the item container.
                itemView.setOnClickListener(ClickDispatcher(this, 26))
            }
            else -> {
                // Menu item holder
                this.__db = itemView.getContext()
                val contentRoot = itemView.findViewById<View>(MenuIds.mllb_content_root)
                __updateAdapterOfBillerSearchRecord = contentRoot
                val shadowView = itemView.findViewById<ImageView>(MenuIds.mllb_shadow_iv)
                __preparedStmtOfClearSearchHistoryByMemberId = itemView.findViewById<ImageView>(MenuIds.mllb_icon_iv)
                __insertAdapterOfBillerSearchRecord = itemView.findViewById<TextView>(MenuIds.mllb_menu_name_tv)
                val descView = itemView.findViewById<TextView>(MenuIds.mllb_desc_tv)
                __deleteAdapterOfBillerSearchRecord = descView
                __preparedStmtOfDeleteBySearchText = itemView.findViewById<ImageView>(MenuIds.mllb_corner_icon_iv)
                contentRoot.setOnClickListener(NavigationClickListener(2))
                // The description view is selected when the holder is created.
                descView.setSelected(true)
            }
        }
    }

    /**
     * The delete and update adapters are separate DeletionOrUpdateAdapter instances told apart by
     * the index 1 or 2. The shared statement index 0 serves clearSearchHistoryByMemberId and index
     * 1 serves deleteBySearchText.
     */
    public constructor(__db: BillerSearchRecordDataBase_Impl) : super() {
        this.__db = __db
        this.__insertAdapterOfBillerSearchRecord = InsertionAdapter(__db, 1)
        this.__deleteAdapterOfBillerSearchRecord = DeletionOrUpdateAdapter(__db, 1)
        this.__updateAdapterOfBillerSearchRecord = DeletionOrUpdateAdapter(__db, 2)
        this.__preparedStmtOfClearSearchHistoryByMemberId = SharedStatement(__db, 0)
        this.__preparedStmtOfDeleteBySearchText = SharedStatement(__db, 1)
    }

    public constructor(
        backendProvider: Ic.b_2,
        scheduledExecutor: k2.d_2,
        serialExecutor: SerialExecutorService,
        clock: RealtimeSinceBootClock,
        bitmapFactory: a3.b_2,
        memoryCache: CountingMemoryCache<CacheKey, CloseableImage>,
        cachingStrategySupplier: O2.a_2,
        framesToPrepareSupplier: O2.a_2
    ) : super() {
        // These assignments follow the slots that createDrawable reads. For example, the bitmap
        // factory goes in __preparedStmtOfClearSearchHistoryByMemberId and the memory cache in
        // __preparedStmtOfDeleteBySearchText.
        this.__db = backendProvider
        this.__insertAdapterOfBillerSearchRecord = scheduledExecutor
        this.__deleteAdapterOfBillerSearchRecord = serialExecutor
        this.__updateAdapterOfBillerSearchRecord = clock
        this.__preparedStmtOfClearSearchHistoryByMemberId = bitmapFactory
        this.__preparedStmtOfDeleteBySearchText = memoryCache
    }
}
