/*
 * Shows a bottom-anchored dialog that lists PalmZoneTaskBean rows. fillDatas replaces the rows and
 * recalculates the list height only when the row count changes. Row taps and btnRight taps pass
 * through the companion functions to the Callback given to setCallback. The close icon logs a
 * click and dismisses, and show logs a view event before displaying. The title can be set before
 * or after initViews, because it is stored in mTitleText and also written straight to the view
 * once that view exists.
 */
package com.galviza.jalrevo.ui.dialog.reward

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.dialog2.DialogLayoutListener
import app.util.StatisticsUtil as Analytics
import com.chad.library.adapter.base.BaseQuickAdapter
import com.jalrevo.lib.ui.R as UiR
import com.galviza.jalrevo.custom_view.DividerDecoration
import com.galviza.jalrevo.custom_view.dialog.BaseDialog
import com.galviza.jalrevo.custom_view.utils.getDp
import com.galviza.jalrevo.main.R
import com.galviza.jalrevo.main.export.bean.PalmZoneTaskBean
import com.galviza.jalrevo.ui.adapter.rewards.PalmZoneTaskListAdapter

class PalmZoneTaskListDialog(context: Context) : BaseDialog(context),
    View.OnClickListener {
    private var mCloseIv: ImageView? = null
    private var mList: RecyclerView? = null
    private var mAdapter: PalmZoneTaskListAdapter? = null
    /**
     * Starts empty and is only used as the adapter's first data in initViews.
     */
    private val mTaskList by lazy { mutableListOf<PalmZoneTaskBean>() }
    private var mTitleText: String? = null
    fun fillDatas(list: List<PalmZoneTaskBean>) {
        // Stays 0 when there is no adapter yet. For example, going from 3 rows to 5 changes the
        // height, while 3 to 3 does not.
        var oldSize = 0
        mAdapter?.let {
            oldSize = it.data.size
        }
        mAdapter?.setList(list)
        // When initViews has not run, mList is null too, so adjustListHeight does nothing even
        // when the sizes differ.
        if (oldSize != list.size) {
            adjustListHeight()
        }
    }

    private fun adjustListHeight() {
        mList?.let { list ->
            list.isNestedScrollingEnabled = false
            val params = list.layoutParams
            params.height = ConstraintLayout.LayoutParams.WRAP_CONTENT
            list.layoutParams = params
            list.viewTreeObserver
                .addOnGlobalLayoutListener(
                    DialogLayoutListener(list, 15)
                )
        }
    }

    override fun initViews() {
        setContentView(R.layout.main_palm_zone_task_list_dialog)
        // Places the dialog window at the bottom through showAtBottom.
        showAtBottom(window)

        mCloseIv = findViewById(R.id.ivClose)
        mList = findViewById(R.id.taskList)
        // mTitleTv is declared further down, but it has to be found here, before the title check
        // below.
        mTitleTv = findViewById(R.id.tvTitle)

        mAdapter = PalmZoneTaskListAdapter().apply {
            setList(mTaskList)
        }
        mList?.layoutManager = LinearLayoutManager(mContext, RecyclerView.VERTICAL, false)
        mList?.adapter = mAdapter

        // The divider color comes from the UI library, and its three sizes are converted to pixels
        // with getDp.
        val divider = DividerDecoration(
            ContextCompat.getColor(mContext, UiR.color.ppColorDividerLineDark),
            1f.getDp(),
            12f.getDp(),
            12f.getDp()
        )
        // Leaves out the divider after the last row.
        divider.drawLastItem = false
        mList?.addItemDecoration(divider)
        // An empty or null stored title keeps the text that the layout already had.
        if (!TextUtils.isEmpty(mTitleText)) {
            mTitleTv?.text = mTitleText
        }

        mCloseIv?.setOnClickListener(this)
        mAdapter?.setOnItemClickListener { adapter: BaseQuickAdapter<*, *>, view: View, position: Int ->
            onTaskItemClick(this, adapter, view, position)
        }
        // btnRight has to be registered so that the child click listener above gets its taps.
        mAdapter?.addChildClickViewIds(R.id.btnRight)
        mAdapter?.setOnItemChildClickListener { adapter: BaseQuickAdapter<*, *>, view: View, position: Int ->
            onMoreRewardsChildClick(this, adapter, view, position)
        }
    }

    /**
     * Only the close icon is handled here; any other view id is ignored.
     */
    override fun onClick(v: View?) {
        val id = v?.id
        if (id == R.id.ivClose) {
            Analytics.getInstance().trackClick("new_reward_task_morerewards_close_click")
            dismiss()
        }
    }

    private var mTitleTv: TextView? = null

    private var mCallback: Callback? = null

    fun setCallback(callback: Callback?) {
        mCallback = callback
    }

    /**
     * Before initViews, mTitleTv is null, so the text is only stored and applied later in
     * initViews.
     */
    fun setTitleText(titleText: String?) {
        mTitleText = titleText
        mTitleTv?.text = mTitleText
    }

    interface Callback {
        /**
         * Both companion functions pass null for holder, so implementations must not count on it.
         */
        fun onItemViewOnClick(view: View?, data: PalmZoneTaskBean?, holder: RecyclerView.ViewHolder?)
    }

    override fun show() {
        // The view event is logged before super.show runs.
        Analytics.getInstance().trackView("new_reward_task_morerewards_show")
        super.show()
    }

    companion object {
        /** A row tap (also itemlisteners.PalmZoneTaskListDialogItemListener): the row's task goes to the Callback. */
        @JvmStatic
        fun onTaskItemClick(dialog: PalmZoneTaskListDialog, adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
            // The safe cast gives null for any item that is not a PalmZoneTaskBean, and then
            // nothing is forwarded.
            val item = adapter.getItem(position) as? PalmZoneTaskBean
            if (item != null) {
                dialog.mCallback?.onItemViewOnClick(view, item, null)
            }
        }

        /** A btnRight tap (also itemlisteners.PalmZoneTaskListDialogItemListener): tracked, then the task goes to the Callback. */
        @JvmStatic
        fun onMoreRewardsChildClick(dialog: PalmZoneTaskListDialog, adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
            val item = adapter.getItem(position) as? PalmZoneTaskBean
            if (item != null) {
                // The click is only logged for a valid item, and it is logged before the Callback
                // runs.
                Analytics.getInstance().trackClick("new_reward_task_morerewards_click")
                dialog.mCallback?.onItemViewOnClick(view, item, null)
            }
        }
    }
}
