/*
 * Shows a bottom dialog with a list of reward tasks, a top image, a coloured background, an
 * optional tips line and a title, and reports row taps to a Callback. The setters can be called
 * before or after initViews: the tips flag and title are cached in fields and applied once the
 * views exist, while fillBg and fillDatas act only on views and the adapter that initViews has
 * created. Item taps and taps on the row's right button both go to the same Callback method, and
 * the dialog records tracking events when it is shown, when the close icon is tapped and when a
 * right button is tapped.
 */
package com.galviza.jalrevo.ui.dialog

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.galviza.jalrevo.custom_view.ColorRes
import com.galviza.jalrevo.custom_view.DividerDecoration
import com.galviza.jalrevo.custom_view.dialog.BaseDialog
import com.galviza.jalrevo.custom_view.utils.getDp
import com.galviza.jalrevo.main.export.bean.PalmZoneTaskBean
import com.galviza.jalrevo.ui.adapter.rewards.PalmZoneTaskListAdapter
import com.blankj.utilcode.util.SizeUtils
import com.galviza.jalrevo.core.util.ImageLoader
import app.util.StatisticsUtil as RewardTracker
import app.resources11.IdRes
import app.resources2.LayoutRes
import viewext.setShapeBackground
import app.view.setVisible

class PalmZoneTaskListDialog(context: Context) :
    BaseDialog(context), View.OnClickListener {

    /**
     * Empty list that initViews hands to the adapter as its first data, so the list starts with no
     * rows until fillDatas replaces it.
     */
    private val mTaskList: MutableList<PalmZoneTaskBean> by lazy {
        ArrayList()
    }

    /**
     * Cached so that a showTipsTv call made before initViews still takes effect when the views are
     * bound.
     */
    private var mShowTipsTv: Boolean = false
    /**
     * Cached title; initViews applies it only when it is non-empty, so a null or empty cached
     * title leaves the layout's own text.
     */
    private var mTitleText: String? = null
    private var mCallback: Callback? = null
    private var mCloseIv: ImageView? = null
    private var mTopImg: ImageView? = null
    private var mViewBg: View? = null
    private var mList: RecyclerView? = null
    private var mTipsTv: TextView? = null
    private var mTitleTv: TextView? = null
    private var mAdapter: PalmZoneTaskListAdapter? = null

    /**
     * Both parts are optional: an empty or null image URL skips loading, and an empty or null
     * colour keeps the current background.
     */
    fun fillBg(
        topImg: String?,
        color: String?
    ) {
        // Before initViews, mTopImg and mViewBg are null, so the safe calls make this method a
        // no-op and nothing is stored for later.
        try {
            if (!TextUtils.isEmpty(topImg)) {
                topImg?.let {
                    ImageLoader.loadImage(mTopImg, it)
                }
            }
            if (!TextUtils.isEmpty(color)) {
                color?.let {
                    mViewBg?.apply {
                        // The eight radius values form four corner pairs; only the first four are
                        // 12dp, so in the usual corner-radii order only the top-left and top-right
                        // corners are rounded.
                        val radius = SizeUtils.dp2px(12f).toFloat()
                        setShapeBackground(
                            Color.parseColor(it),
                            0f,
                            floatArrayOf(radius, radius, radius, radius, 0f, 0f, 0f, 0f)
                        )
                    }
                }
            }
        } catch (e: Exception) {
            // an unparsable colour leaves the background as it is
        }

    }

    /**
     * Has no effect until initViews has created the adapter; after that it replaces the adapter's
     * data and redraws every row.
     */
    fun fillDatas(list: List<PalmZoneTaskBean>) {
        mAdapter?.setNewInstance(list as MutableList<PalmZoneTaskBean>)
        mAdapter?.notifyDataSetChanged()
    }

    override fun initViews() {
        // Views must be looked up after setContentView, and every later call in this method
        // depends on the fields found here.
        setContentView(LayoutRes.main_palm_zone_task_list_dialog)
        showAtBottom(window)
        mCloseIv = findViewById(IdRes.mpzt_close_iv)
        mTopImg = findViewById(IdRes.mpzt_top_img)
        mViewBg = findViewById(IdRes.mpzt_ll_bg)
        mList = findViewById(IdRes.mpzt_rcv)
        mTipsTv = findViewById(IdRes.mpzt_tips_tv)
        mTitleTv = findViewById(IdRes.mpzt_title_tv)
        mAdapter = PalmZoneTaskListAdapter().apply {
            setNewInstance(mTaskList)
        }
        mList?.layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false)
        mList?.adapter = mAdapter
        // Adds a transparent 10dp gap between rows; drawLastItem = false leaves no gap after the
        // final row.
        val dividerDecoration =
            DividerDecoration(ContextCompat.getColor(mContext, ColorRes.transparent), 10f.getDp())
        dividerDecoration.drawLastItem = false
        mList?.addItemDecoration(dividerDecoration)
        // Applies values that setters may have cached before the views existed.
        showTipsTv(mShowTipsTv)
        if (!TextUtils.isEmpty(mTitleText)) {
            mTitleTv?.text = mTitleText
        }
        mCloseIv?.setOnClickListener(this)
        // A whole-row tap forwards the item with a null view holder and records no tracking event.
        mAdapter?.setOnItemClickListener { adapter, view, position ->
            val data = adapter.getItem(position)
            // Checking the type keeps a row whose item is not a PalmZoneTaskBean from reaching the
            // callback.
            if (data != null && data is PalmZoneTaskBean) {
                mCallback?.onItemViewOnClick(view, data, null)
            }
        }
        // Child clicks are delivered only for view ids registered here, so btnRight is the only
        // child view that triggers the listener below.
        mAdapter?.addChildClickViewIds(IdRes.btnRight)
        mAdapter?.setOnItemChildClickListener { adapter, view, position ->
            val data = adapter.getItem(position)
            if (data != null && data is PalmZoneTaskBean) {
                // Unlike a whole-row tap, a tap on the right button is tracked before the callback
                // runs.
                RewardTracker.getInstance().trackClick("new_reward_task_morerewards_click")
                mCallback?.onItemViewOnClick(view, data, null)
            }
        }
    }


    /**
     * Only the close icon is handled, and the event is tracked before the dialog is dismissed.
     */
    override fun onClick(view: View?) {
        val vId = view?.id
        if (vId == IdRes.mpzt_close_iv){
            RewardTracker.getInstance().trackClick("new_reward_task_morerewards_close_click")
            dismiss()
        }
    }

    fun setCallback(callback: Callback?) {
        mCallback = callback
    }

    fun setTitleText(text: String?) {
        mTitleText = text
        // An empty or null title is applied directly when the view already exists, whereas
        // initViews skips an empty cached title.
        mTitleTv?.text = text
    }

    override fun show() {
        // The view event is recorded on each show call, before the dialog actually appears.
        RewardTracker.getInstance().trackView("new_reward_task_morerewards_show")
        super.show()
    }

    fun showTipsTv(show: Boolean) {
        // Stored first, so the flag holds even when the view does not exist yet.
        mShowTipsTv = show
        mTipsTv?.setVisible(show)
    }

    interface Callback {
        /**
         * Calls from this dialog always pass null for viewHolder.
         */
        fun onItemViewOnClick(view: View?, data: PalmZoneTaskBean?,viewHolder: RecyclerView.ViewHolder?)
    }
}
