/*
 * Shows the status of a tier-3 upgrade application from up to three responses passed in as JSON
 * extras. launch serializes each response with Gson under "extra_data", "extra_data_1" and
 * "extra_data_2". setupView injects those strings through ARouter and parses them back into
 * fields. initData then fills the review layout through Tier3PendingViewHolder, reading the fields
 * that setupView filled, so it relies on setupView having run first. An apply-status response
 * takes priority over the pre-check response, and the pre-check branch alone decides which bottom
 * button is shown.
 */
package com.galviza.jalrevo.account.ui.activity

import account.callbacks.Tier3PendingClickListener
import account.callbacks.Tier3PendingViewHolder
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.core.text.HtmlCompat
import androidx.viewbinding.ViewBinding
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.galviza.jalrevo.account.R
import com.galviza.jalrevo.account.bean.RealNameAuthInfoRsp
import com.galviza.jalrevo.account.bean.Tier3ApplyStatusRsp
import com.galviza.jalrevo.account.bean.rsp.PreCheckApplyTier3Rsp
import com.galviza.jalrevo.account.databinding.AcActivityJalreVoTier3PendingBinding
import com.galviza.jalrevo.core.base.BaseActivity
import com.galviza.jalrevo.custom_view.utils.colorInt
import com.galviza.jalrevo.util.TimeUtils
import com.google.gson.Gson
import common.DrawableUtils
import icons.jalrevo.IconResources
import app.theme.ColorRes2 as ColorRes
import app.util.HandlerWrapper
import app.view.gone
import app.view.setVisibleOrGone
import app.view.styledText
import app.view.visible

@Route(path = "/account/upgrade_tier3_result")
class JalreVoTier3PendingActivity : BaseActivity() {

    /**
     * Pre-check response JSON as written by launch; a null or empty value leaves preCheckRsp null.
     */
    @JvmField
    @Autowired(name = "extra_data")
    var preCheckJson: String? = null

    @JvmField
    @Autowired(name = "extra_data_1")
    var realNameAuthJson: String? = null

    /**
     * Apply-status JSON; when present, its parsed form decides the whole review layout in
     * initData.
     */
    @JvmField
    @Autowired(name = "extra_data_2")
    var applyStatusJson: String? = null

    @JvmField
    var preCheckRsp: PreCheckApplyTier3Rsp? = null
    private var applyStatusRsp: Tier3ApplyStatusRsp? = null
    @JvmField
    var realNameAuthRsp: RealNameAuthInfoRsp? = null

    /**
     * Set in initViewBinding and null before that, which is why every later access is null-safe.
     */
    private var binding: AcActivityJalreVoTier3PendingBinding? = null

    override fun getLayoutId(): Int {
        return 0
    }

    /**
     * Keeps the inflated binding so setupView and initData can reach the views.
     */
    override fun initViewBinding(savedInstanceState: Bundle?): ViewBinding {
        val localBinding = AcActivityJalreVoTier3PendingBinding.inflate(layoutInflater)
        binding = localBinding
        return localBinding
    }

    override fun initStatusBar() {
        initStatusBar(ColorRes.ppColorBackgroundLight.colorInt(this))
    }

    override fun processLogic(savedInstanceState: Bundle?) {

    }

    override fun setupView() {
        // Injection must happen first so the @Autowired string fields are filled before the
        // isEmpty checks below. Without it, all three stay null and nothing is parsed.
        ARouter.getInstance().inject(this@JalreVoTier3PendingActivity)

        // TextUtils.isEmpty treats null and "" alike, so a missing extra simply skips parsing.
        if (!TextUtils.isEmpty(preCheckJson)) {
            preCheckRsp = HandlerWrapper
                .fromJson(preCheckJson, PreCheckApplyTier3Rsp::class.java)
        }

        if (!TextUtils.isEmpty(realNameAuthJson)) {
            realNameAuthRsp = HandlerWrapper
                .fromJson(realNameAuthJson, RealNameAuthInfoRsp::class.java)
        }

        if (!TextUtils.isEmpty(applyStatusJson)) {
            applyStatusRsp = HandlerWrapper
                .fromJson(applyStatusJson, Tier3ApplyStatusRsp::class.java)

            // The ad slot id is set only when an apply-status response exists, but loadAd is
            // called in every case.
            binding?.bottomAd?.setSlotId("AD_SLOT_ID_PLACEHOLDER")
        }
        DrawableUtils.loadAd(binding?.bottomAd)
    }

    override fun initData() {
        val reviewLayout = findViewById<View>(R.id.layoutT3Review)
        val vh = Tier3PendingViewHolder(this, reviewLayout)
        // The second argument tells Tier3PendingClickListener which button was pressed: 0 for
        // submit, 1 for the email link, 2 for the view button set further down.
        binding?.tvSubmit?.setOnClickListener(Tier3PendingClickListener(this, 0))
        binding?.tvVerifyEmail?.setOnClickListener(Tier3PendingClickListener(this, 1))
        // The email link starts visible and stays visible in the apply-status branch; only the
        // pre-check branch hides it.
        binding?.tvVerifyEmail?.visible()
        // The string resource is parsed as HTML in legacy mode so its markup renders as styled
        // text.
        binding?.tvVerifyEmail?.setText(HtmlCompat.fromHtml(getString(R.string.ac_msg_verify_email_for_t3), HtmlCompat.FROM_HTML_MODE_LEGACY))
        // Apply-status branch: title, message, both timestamps and a warning-coloured schedule
        // icon on step two. The bottom buttons are left as they were set above.
        if (applyStatusRsp != null) {
            val rsp = applyStatusRsp!!
            vh.tvTitle.text = rsp.titleMsg
            vh.tvMessage1.text = rsp.subMsg
            // createTime and updateTime are millisecond values formatted with the holder's shared
            // dateFormat.
            vh.tvTime1
                .text = TimeUtils.millis2String(rsp.createTime, Tier3PendingViewHolder.dateFormat)
            vh.tvTime2
                .text = TimeUtils.millis2String(rsp.updateTime, Tier3PendingViewHolder.dateFormat)
            val icon = DrawableUtils.drawable2(
                this,
                IconResources.pay_Schedule,
                colorRes = ColorRes.ppColorWarning,
                size = 24f
            )
            vh.ivIcon2.setImageDrawable(icon)
            vh.tvTime2.setVisibleOrGone(true)

        }  else {
           // With no earlier order, only the first time is filled, using the current clock, and
           // step two gets a primary-coloured schedule icon; the title and messages keep their
           // layout defaults.
           val applyOrder = preCheckRsp?.lastApplyOrder
           if (applyOrder == null) {
               vh.tvTime1.text = TimeUtils.millis2String(System.currentTimeMillis(), Tier3PendingViewHolder.dateFormat)
               val icon = DrawableUtils.drawable2(
                   this,
                   IconResources.pay_Schedule,
                   colorRes = ColorRes.ppColorPrimary,
                   size = 24f
               )
               vh.ivIcon2.setImageDrawable(icon)
           } else {
                vh.tvTime1.text = TimeUtils.millis2String(applyOrder.createTime, Tier3PendingViewHolder.dateFormat)
                vh.tvTime2.text = TimeUtils.millis2String(applyOrder.updateTime, Tier3PendingViewHolder.dateFormat)
                vh.tvTitle.text = applyOrder.titleMsg
                // An empty or null subMsg falls back to the manual-review string.
                if (TextUtils.isEmpty(applyOrder.subMsg)) {
                    vh.tvMessage1.setText(R.string.ac_feedback_t3_manual_review)
                } else {
                    vh.tvMessage1.text = applyOrder.subMsg
                }
                // The `!!` cannot fail here, since applyOrder was read from a non-null
                // preCheckRsp.
                if(preCheckRsp!!.isApplyFailed()){
                    // Failed application: step two is marked done with a success icon and step
                    // three is marked declined with an error icon. The header and first title are
                    // hidden and the failure view is shown.
                    val successIcon = DrawableUtils.drawable2(
                        this,
                        IconResources.pay_SelectedFill,
                        colorRes = ColorRes.ppColorSuccess,
                        size = 24f
                    )
                    vh.ivIcon2.setImageDrawable(successIcon)
                    val errorIcon = DrawableUtils.drawable2(
                        this,
                        IconResources.pay_CloseFill,
                        colorRes = ColorRes.ppColorError,
                        size = 24f
                    )
                    vh.ivIcon3.setImageDrawable(errorIcon)
                    vh.tvTitle2.text = "Review Completion"
                    vh.tvTitle3.text = "Declined".styledText(
                        this,
                        colorRes = ColorRes.ppColorTextPrimary,
                        fontFamily = "sans-serif-medium"
                    )
                   vh.tvTime2.setVisibleOrGone(true)
                   vh.tvMessage2.setVisibleOrGone(true)
                   vh.failView.setVisibleOrGone(true)
                   vh.tvTitle.setVisibleOrGone(false)
                   reviewLayout.findViewById<View>(R.id.ivHeader)?.setVisibleOrGone(false)
                   // Builds a numbered list of reasons and skips empty ones without using up a
                   // number. For example, reasons "A", "" and "B" give "1. A\n2. B". A null
                   // reasons list leaves the text empty.
                   val sb = StringBuilder()
                   applyOrder.reasons?.let {
                       var index = 1
                       it.forEach{ item ->
                           if (!TextUtils.isEmpty(item.reason)) {
                               if (index > 1) {
                                   sb.append("\n")
                               }
                               sb.append(index).append(". ").append(item.reason)
                               index++
                           }
                       }
                   }
                   vh.tvError.text = sb.toString()
                   vh.tvMessage2.setText("Please provide the valid information and re-submit your application." +
                           "The reasons for not passing the audit are as follows")

                } else {
                       // Still under review: step two shows a primary-coloured schedule icon and
                       // the manual-review title, and the failure view is hidden.
                       val icon = DrawableUtils.drawable2(
                           this,
                           IconResources.pay_Schedule,
                           colorRes = ColorRes.ppColorPrimary,
                           size = 24f
                       )
                       vh.ivIcon2.setImageDrawable(icon)
                       vh.tvTime2.setVisibleOrGone(true)
                       vh.failView.setVisibleOrGone(false)
                       vh.tvTitle2.setText(R.string.ac_manual_review)
               }
            }

            // Runs only in the pre-check branch. A failed application gets a resubmit button;
            // otherwise the view button, with code 2, replaces it. Both cases hide the email link.
            binding?.titleBar?.setVisibleOrGone(true)
            if(preCheckRsp?.isApplyFailed() == true){
                binding?.tvSubmit?.text = getString(R.string.ac_resubmit)
                binding?.tvVerifyEmail?.gone()
                binding?.tvSubmit?.visible()
                binding?.tvView?.gone()
            }else {
                binding?.tvSubmit?.gone()
                binding?.tvView?.visible()
                binding?.tvView?.setOnClickListener(Tier3PendingClickListener(this, 2))
                binding?.tvVerifyEmail?.gone()
            }

        }

    }

    override fun isForceNoNightMode(): Boolean {
        return false
    }

    companion object {
        /**
         * Each null response becomes a null extra, which setupView treats as empty and skips.
         * Non-null responses are serialized separately with the same Gson instance.
         */
        fun launch(
            context: Context,
            preCheckRsp: PreCheckApplyTier3Rsp? = null,
            applyStatusRsp: Tier3ApplyStatusRsp? = null,
            realNameAuthInfo: RealNameAuthInfoRsp? = null,
        ) {
            val gson = Gson()
            context.startActivity(
                Intent(context, JalreVoTier3PendingActivity::class.java)
                    .putExtra("extra_data", preCheckRsp?.let { gson.toJson(it) })
                    .putExtra("extra_data_1", realNameAuthInfo?.let { gson.toJson(it) })
                    .putExtra("extra_data_2", applyStatusRsp?.let { gson.toJson(it) })
            )
        }
    }
}
