/*
 * Shows a bottom-anchored dialog where the user picks a betting biller from a searchable list. The
 * caller supplies the full list through setBillers, which fills the backing datas list and the
 * adapter. Typing in the search field filters datas through BillUtils, shows only the
 * BettingBillerListItemBean entries, and toggles the clear icon and the empty view. Tapping a row
 * with status 1 passes the biller to the registered CallBack and closes the dialog; any other
 * status shows a toast naming the biller. initViews must run before setBillers or setSelectBiller,
 * because both use the lateinit adapter it creates.
 */
package com.galviza.jalrevo.teller.ui.dialog

import android.content.Context
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.galviza.jalrevo.custom_view.dialog.BaseDialog
import com.galviza.jalrevo.teller.bean.BillerListItemBean
import com.galviza.jalrevo.betting.ui.adapter.BillerBettingListAdapter
import com.galviza.jalrevo.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.galviza.jalrevo.util.ToastUtils

import app.res.StyleRes as AnimRes

import app.resources11.IdRes
import app.resources2.LayoutRes
import app.resources4.StringRes2

import app.sorting.BillUtils
import app.teller.menu.MenuItemViewHolder
import com.galviza.jalrevo.betting.bean.BettingBillerListItemBean

class PickBettingBillerDialog : BaseDialog {
    private lateinit var mCloseIv: View
    private lateinit var mAdapter: BillerBettingListAdapter
    /**
     * Holds the last search result over datas and is replaced on every text change.
     */
    private var mSearchBillerResult: ArrayList<BillerListItemBean>? = null

    private var mSelectBiller: BillerListItemBean? = null

    /**
     * Full list handed in by setBillers; every search runs against this list, not against what the
     * adapter currently shows.
     */
    private val datas: ArrayList<BillerListItemBean> by lazy { ArrayList() }

    private lateinit var mTitleTv: TextView
    private lateinit var mList: RecyclerView

    private lateinit var mViewRoot: View
    /**
     * Read once near the end of initViews to title the empty-search view, so it must be assigned
     * before initViews runs.
     */
    var businessName: String = ""
    private var isDarkMode: Boolean = false

    constructor(context: Context?) : super(context)

    /**
     * isDarkMode is only read when initViews creates the adapter.
     */
    constructor(context: Context?, isDarkMode: Boolean) : this(context) {
        this.isDarkMode = isDarkMode
    }

    constructor(context: Context?, themeResId: Int, windowStyleResId: Int)
            : super(context, themeResId, windowStyleResId)

    /**
     * Pins the window to the bottom at full screen width and 92dp short of full height; for
     * example, a 2000px tall screen at density 3 gives 2000 - 276 = 1724px.
     */
    private fun changeDialogHeight() {
        val window = window!!
        window.setGravity(Gravity.BOTTOM)
        window.setWindowAnimations(AnimRes.dialog_bottom_in_out)
        val lp = window.attributes
        lp.width = ScreenUtils.getScreenWidth()
        lp.height = ScreenUtils.getScreenHeight() - SizeUtils.dp2px(92f)
        window.attributes = lp
    }

    override fun initViews() {

        setContentView(LayoutRes.qt_pick_betting_biller_dialog)
        mCloseIv = findViewById(IdRes.ivClose)
        mTitleTv = findViewById(IdRes.ivTitle)
        mList = findViewById(IdRes.billerList)
        mViewRoot = findViewById(IdRes.viewRoot)

        mList.setLayoutManager(LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false))
        mAdapter = BillerBettingListAdapter(isDarkMode)
        mList.setAdapter(mAdapter)

        // Row taps and close taps go to companion functions that receive this dialog, so they can
        // reach its adapter and callback.
        mAdapter.setOnItemClickListener { adapter, view, position -> handleItemClick(this, adapter, view, position) }
        mCloseIv.setOnClickListener { onCloseClick(this, it) }

        changeDialogHeight()

        var emptyView = findViewById<LinearLayout>(IdRes.mls_search_empty_root)
        // Helper built over the empty-search layout; the text watcher below feeds it the current
        // query.
        val emptySearchHelper = MenuItemViewHolder(emptyView)


        var ma_clear_iv = findViewById<ImageView>(IdRes.ma_clear_iv)
        ma_clear_iv.setOnClickListener { onSearchClearClick(this, it) }


        findViewById<EditText>(IdRes.ma_search_et).hint = context.getString(StringRes2.qt_search_betting_sites)
        findViewById<EditText>(IdRes.ma_search_et).addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            // Each edit reruns the search over the full datas list, so deleting characters widens
            // the result again.
            override fun afterTextChanged(p0: Editable?) {

                if (TextUtils.isEmpty(p0.toString())) {
                    findViewById<ImageView>(IdRes.ma_clear_iv).visibility = View.GONE
                } else {
                    findViewById<ImageView>(IdRes.ma_clear_iv).visibility = View.VISIBLE
                }
                mSearchBillerResult = BillUtils.searchBillers(p0.toString(), datas)
                // Only betting beans reach the adapter; other BillerListItemBean subtypes that
                // match the query are dropped.
                mAdapter.setList(mSearchBillerResult?.filterIsInstance<BettingBillerListItemBean>())
                // Must follow setList because the empty check reads the adapter's current data.
                updateEmptyUI()

                emptySearchHelper.setMessage(p0.toString())
            }
        })

        val ma_search_item = findViewById<View>(IdRes.qp_search_item)
        ma_search_item.setOnClickListener { onEmptyViewClick(it) }


        emptySearchHelper.title = businessName
    }

    fun setBillers(list: List<BillerListItemBean>) {
        var logMsg = ""
        for (item in list) {
            logMsg += item.billerName + ", "
        }
        // Replaces rather than appends, so calling setBillers twice keeps only the second list.
        datas.clear();
        datas.addAll(list)

        mAdapter.setList(datas.filterIsInstance<BettingBillerListItemBean>())


    }

    //设置选中项
    fun setSelectBiller(biller: BillerListItemBean) {
        mSelectBiller = biller
        //设置标记
        if (mSelectBiller != null) {
            // A biller that is not a betting bean yields null here, which clears any previous
            // mark.
            mAdapter.selectedBean = biller as? BettingBillerListItemBean
            // Rebinds every row so the old selection loses its mark and the new one gains it.
            mAdapter.notifyDataSetChanged()
        }
    }

    /**
     * Shows the empty-search layout when the adapter holds no rows and hides it otherwise.
     */
    fun updateEmptyUI() {
        if (mAdapter.data.isEmpty()) {
            var emptyView = findViewById<LinearLayout>(IdRes.mls_search_empty_root)
            emptyView.visibility = View.VISIBLE
        } else {
            var emptyView = findViewById<LinearLayout>(IdRes.mls_search_empty_root)
            emptyView.visibility = View.GONE
        }
    }

    fun setCallBack(mCallBack: CallBack?) {
        this.mCallBack = mCallBack
    }

    /**
     * Optional; when null, a valid row tap still closes the dialog without reporting the biller.
     */
    private var mCallBack: CallBack? = null

    open interface CallBack {
        fun onBillerClick(biller: BillerListItemBean?)
    }


    companion object {
        /**
         * 关闭点击事件
         */
        private fun onCloseClick(dialog: PickBettingBillerDialog, view: View) {
            dialog.dismiss()
        }

        private fun onSearchClearClick(dialog: PickBettingBillerDialog, view: View) {
            var editText = dialog.findViewById<EditText>(IdRes.ma_search_et)
            // Clearing the text fires afterTextChanged, which restores the full betting list and
            // hides this icon.
            editText.setText("")
        }

        private fun onEmptyViewClick(view: View) {

        }

        private fun handleItemClick(dialog: PickBettingBillerDialog, adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
            val biller: BillerListItemBean
            // Position indexes the adapter's current, possibly filtered, data rather than datas.
            biller = dialog.mAdapter.getItem(position)
            // Only status 1 counts as selectable; a null or any other status keeps the dialog open
            // and shows a toast formatted with the biller name.
            if (biller.status != null && 1 == biller.status) {
                if (null != dialog.mCallBack) {
                    dialog.mCallBack?.onBillerClick(biller)
                }
                dialog.dismiss()
            } else {
                ToastUtils.showShort(dialog.mContext.getString(StringRes2.qt_mobile_network_unavailable, biller.billerName))
            }
        }
    }
}
