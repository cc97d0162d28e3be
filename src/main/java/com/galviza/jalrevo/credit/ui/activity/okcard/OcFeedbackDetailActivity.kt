package com.galviza.jalrevo.credit.ui.activity.okcard

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.credit.callback2.FeedbackDetailViewLookup
import app.resources7.ColorIds
import app.resources7.DrawableIds
import app.resources7.LayoutIds
import app.resources7.ResourceIds
import app.sendmoney.ui.ClickDispatcher
import app.theme.ColorRes2
import app.util.CommonUtils
import app.view.setDebouncedClickListener
import app.view.setVisibleOrGone
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.gson.Gson
import com.galviza.jalrevo.core.base.BaseActivity
import com.galviza.jalrevo.core.base.BaseApplication
import com.galviza.jalrevo.credit.bean.resp.OcFeedbackHistoryDetail
import com.galviza.jalrevo.credit.ui.adapter.okcard.OcFeedbackImgAdapter

/**
 * Shows one feedback record. The record comes as JSON in the "oc_feedback_detail" extra, the way
 * the feedback list opens this screen; without it the views keep their layout state.
 */
@Route(path = "/credit_score/oc_feedback_detail_activity", name = "Credit OC反馈详情页")
class OcFeedbackDetailActivity : BaseActivity() {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    var feedbackDetail: OcFeedbackHistoryDetail? = null

    private val imageRecyclerView by lazy { FeedbackDetailViewLookup(this, 0).invoke() as RecyclerView }
    private val contentView by lazy { FeedbackDetailViewLookup(this, 1).invoke() as TextView }
    private val submitTimeView by lazy { FeedbackDetailViewLookup(this, 2).invoke() as TextView }
    private val avatarView by lazy { FeedbackDetailViewLookup(this, 3).invoke() as ImageView }
    private val phoneView by lazy { FeedbackDetailViewLookup(this, 4).invoke() as TextView }
    private val statusView by lazy { FeedbackDetailViewLookup(this, 5).invoke() as TextView }
    private val titleView by lazy { FeedbackDetailViewLookup(this, 6).invoke() as TextView }
    private val replyImageView by lazy { FeedbackDetailViewLookup(this, 7).invoke() as ImageView }
    private val replyContentView by lazy { FeedbackDetailViewLookup(this, 8).invoke() as TextView }
    private val replyTimeView by lazy { FeedbackDetailViewLookup(this, 9).invoke() as TextView }
    private val completeLayout by lazy { FeedbackDetailViewLookup(this, 10).invoke() as LinearLayout }
    private val feedbackNoView by lazy { FeedbackDetailViewLookup(this, 11).invoke() as TextView }

    override fun getLayoutId(): Int {
        return LayoutIds.cs_oc_feedback_detail_layout
    }

    override fun initData() {
        val json = intent.getStringExtra("oc_feedback_detail")
        if (!TextUtils.isEmpty(json)) {
            feedbackDetail = Gson().fromJson(json, OcFeedbackHistoryDetail::class.java)
        }
    }

    override fun setupView() {
        initStatusBar(ContextCompat.getColor(this, ColorRes2.ppColorBackgroundLight))
        imageRecyclerView.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        // Tapping the feedback number copies it.
        setDebouncedClickListener(ClickDispatcher(this, 27), feedbackNoView)
    }

    override fun processLogic(savedInstanceState: Bundle?) {
        val detail = feedbackDetail ?: return
        titleView.text = detail.feedbackType
        feedbackNoView.text = detail.feedbackNo
        contentView.text = detail.content
        submitTimeView.text =
            CommonUtils.formatDateWithPattern(detail.createTime ?: 0L, "HH:mm, MMM dd, yyyy")
        phoneView.text = CommonUtils.formatMaskedPhone(detail.mobileNo)
        CommonUtils.loadRemoteImage(avatarView, BaseApplication.getInstance().user?.avatar)
        // The images are one comma-separated string; blank entries are skipped.
        val images = ArrayList<String>()
        detail.feedbackImage?.split(",")?.forEach {
            if (it.isNotBlank()) images.add(it.trim())
        }
        imageRecyclerView.setVisibleOrGone(images.isNotEmpty())
        imageRecyclerView.adapter = OcFeedbackImgAdapter(this, images)
        // Status 2 is completed and shows the reply; any other status is still ongoing, as in the
        // feedback list.
        val completed = detail.status == 2
        if (completed) {
            statusView.setTextColor(ContextCompat.getColor(this, ColorIds.cs_oc_feed_complete_txt_color))
            statusView.setBackgroundResource(DrawableIds.cs_oc_feedback_status_tv_bg)
            statusView.text = getString(ResourceIds.cs_oc_feedback_completed)
        } else {
            statusView.setTextColor(ContextCompat.getColor(this, ColorIds.cs_oc_feed_uncomplete_txt_color))
            statusView.setBackgroundResource(DrawableIds.cs_oc_feedback_status_tv_bg2)
            statusView.text = getString(ResourceIds.cs_oc_feedback_ongoing)
        }
        completeLayout.visibility = if (completed) View.VISIBLE else View.GONE
        if (completed) {
            replyContentView.text = detail.remark
            replyTimeView.text =
                CommonUtils.formatDateWithPattern(detail.updateTime ?: 0L, "HH:mm, MMM dd, yyyy")
            replyImageView.setVisibleOrGone(!TextUtils.isEmpty(detail.solverImage))
            CommonUtils.loadRemoteImage(replyImageView, detail.solverImage)
        }
    }
}
