/*
 * Lets the user pick a tier-3 transaction limit on a seek bar and shows the chosen amount as
 * currency. createViewBinding builds and stores the binding, initView wires the submit button and
 * agreement text, and setupView fills in the starting text. bindQuota takes a QueryT3QuotaRsp,
 * maps either the recommended limit or an earlier pick to a seek bar position, and sets the texts,
 * visibility and submit state; onResume replays it with the stored response. The seek bar
 * callbacks turn positions back into limits through that response, and pendingLimit, set when a
 * drag ends, keeps the user's pick across rebinds.
 */
package com.galviza.jalrevo.account.ui.fragment.quota

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatSeekBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.text.HtmlCompat
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import app.account.quota2.FragmentClickListener2
import app.account.res.LayoutIds
import app.account.res.ResourceIds
import app.account.res.StringIds
import app.util.CommonUtils
import app.view.setVisibleOrGone
import com.jalrevo.lib.ui.button.PpButton
import com.jalrevo.lib.ui.titlebar.PpTitleBar
import com.galviza.jalrevo.account.bean.rsp.QueryT3QuotaRsp
import com.galviza.jalrevo.account.databinding.AcFragmentT3QuotaManageBinding
import com.galviza.jalrevo.core.base.BaseFragment

class Tier3QuotaManageFragment : BaseFragment(), SeekBar.OnSeekBarChangeListener {

    /**
     * Set only by createViewBinding; every other member reaches views through safe calls, so they
     * do nothing while this is null.
     */
    var binding: AcFragmentT3QuotaManageBinding? = null

    /**
     * Last response given to bindQuota, kept even when null; it converts positions to limits and
     * is bound again in onResume.
     */
    private var quota: QueryT3QuotaRsp? = null

    /**
     * Limit chosen when the user last released the seek bar; 0 means no choice yet, so bindQuota
     * starts from the recommended limit.
     */
    private var pendingLimit = 0L

    override fun getLayoutId(): Int = 0

    override fun initView(): Int {
        binding?.submitButton?.setOnClickListener(FragmentClickListener2(this, 1))
        binding?.tvAgreement?.setOnClickListener(FragmentClickListener2(this, 2))
        return 0
    }

    /**
     * Required children are looked up in order, and id tracks the one being tried, so the first
     * missing view is the one named in the exception below. The root must be a ConstraintLayout,
     * or the cast throws.
     */
    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
        val view = inflater.inflate(LayoutIds.ac_fragment_t3_quota_manage, container, false)
        var id = ResourceIds.btnNext
        val btnNext = ViewBindings.findChildViewById<PpButton>(view, id)
        if (btnNext != null) {
            id = ResourceIds.checkAgreement
            val checkAgreement = ViewBindings.findChildViewById<AppCompatCheckBox>(view, id)
            if (checkAgreement != null) {
                id = ResourceIds.groupAgreement
                val groupAgreement = ViewBindings.findChildViewById<Group>(view, id)
                if (groupAgreement != null) {
                    id = ResourceIds.ivDot1
                    val ivDot1 = ViewBindings.findChildViewById<ImageView>(view, id)
                    if (ivDot1 != null) {
                        id = ResourceIds.ivDot2
                        val ivDot2 = ViewBindings.findChildViewById<ImageView>(view, id)
                        if (ivDot2 != null) {
                            id = ResourceIds.seekBarAmount
                            val seekBarAmount = ViewBindings.findChildViewById<AppCompatSeekBar>(view, id)
                            if (seekBarAmount != null) {
                                id = ResourceIds.titleBar
                                val titleBar = ViewBindings.findChildViewById<PpTitleBar>(view, id)
                                if (titleBar != null) {
                                    id = ResourceIds.tvAgreement
                                    val tvAgreement = ViewBindings.findChildViewById<TextView>(view, id)
                                    if (tvAgreement != null) {
                                        id = ResourceIds.tvAmount
                                        val tvAmount = ViewBindings.findChildViewById<TextView>(view, id)
                                        if (tvAmount != null) {
                                            id = ResourceIds.tvMsg
                                            val tvMsg = ViewBindings.findChildViewById<TextView>(view, id)
                                            if (tvMsg != null) {
                                                id = ResourceIds.tvMsg2
                                                val tvMsg2 = ViewBindings.findChildViewById<TextView>(view, id)
                                                if (tvMsg2 != null) {
                                                    id = ResourceIds.tvMsg3
                                                    val tvMsg3 = ViewBindings.findChildViewById<TextView>(view, id)
                                                    if (tvMsg3 != null) {
                                                        id = ResourceIds.tvTitle
                                                        val tvTitle = ViewBindings.findChildViewById<TextView>(view, id)
                                                        if (tvTitle != null) {
                                                            val result = AcFragmentT3QuotaManageBinding(
                                                                view as ConstraintLayout,
                                                                btnNext, checkAgreement, groupAgreement, ivDot1,
                                                                ivDot2, seekBarAmount, titleBar, tvAgreement,
                                                                tvAmount, tvMsg, tvMsg2, tvMsg3, tvTitle
                                                            )
                                                            binding = result
                                                            return result
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    /**
     * Starting state before any response: the amount shows 0 in the numeric font, and the
     * agreement text is parsed as HTML in legacy mode.
     */
    override fun setupView(): Int {
        binding?.titleBar?.setBackButtonClickListener(
            FragmentClickListener2(
                this,
                0
            )
        )
        CommonUtils.applyFontByName(binding?.tvAmount, "fonts/JalreVoNum-Bold.ttf")
        binding?.tvAmount?.text = CommonUtils.formatCurrencyNoDecimals(0, true)

        binding?.tvAgreement?.text = HtmlCompat.fromHtml(
            getString(
                StringIds.ac_msg_agree_t3_quota_agreement
            ), HtmlCompat.FROM_HTML_MODE_LEGACY
        )

        binding?.tvMsg?.let { setVisibleOrGone(it, true) }

        return 0
    }

    fun bindQuota(rsp: QueryT3QuotaRsp?) {
        quota = rsp
        // A null response still clears quota but leaves the views as they are.
        rsp ?: return
        // The listener is detached while max and progress are set, so these changes from code do
        // not run this fragment's callbacks; it is attached again at the end.
        binding?.seekBarAmount?.setOnSeekBarChangeListener(null)
        // With pendingLimit 0 the recommended limit sets the position; after the user has released
        // the bar at 20000, that value is used instead, so onResume restores the choice.
        val progress = rsp.getProgress(if (pendingLimit > 0) pendingLimit else rsp.recommendTransactionLimit)
        // max is set before progress because SeekBar clamps progress to max, and setting progress
        // first could cut it short.
        binding?.seekBarAmount?.max = rsp.maxProgress
        binding?.seekBarAmount?.progress = progress
        binding?.tvMsg?.text = HtmlCompat.fromHtml(
            getString(
                StringIds.ac_msg_update_t3_quota,
                CommonUtils.formatCurrencyNoDecimals(rsp.maxTransactionLimit, true)
            ), HtmlCompat.FROM_HTML_MODE_LEGACY
        )
        binding?.tvMsg?.let { setVisibleOrGone(it, true) }
        binding?.ivDot1?.let { setVisibleOrGone(it, true) }
        binding?.ivDot2?.let { setVisibleOrGone(it, true) }
        binding?.tvTitle?.let { setVisibleOrGone(it, true) }

        // The agreement group is hidden when defaultLimit is true and shown otherwise.
        binding?.groupAgreement?.let { setVisibleOrGone(it, if (rsp.defaultLimit) false else true) }
        // The amount comes from the position, not directly from the requested limit, so the text
        // matches what the bar shows.
        binding?.tvAmount?.text = CommonUtils.formatCurrencyNoDecimals(rsp.getTransactionLimit(progress), true)
        // If the recommended limit is 10000 and the pending one is also 10000, submit is disabled.
        // When pendingLimit is 0, the current enabled state is left alone.
        if (pendingLimit > 0) {
            // 用户修改过额度了，确认修改后的额度
            binding?.submitButton?.isEnabled = rsp.recommendTransactionLimit != pendingLimit
        }
        // This runs after the pending check, so a default limit enables submit whatever that check
        // set.
        if (rsp.defaultLimit) {
            // 如果是默认值，则直接更新
            binding?.submitButton?.isEnabled = true
        }
        binding?.seekBarAmount?.setOnSeekBarChangeListener(this)
    }

    override fun onResume() {
        super.onResume()
        bindQuota(quota)
    }

    /**
     * Only drags by the user enable submit, but every change refreshes the amount; with no
     * response yet, 0 is shown.
     */
    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        if (fromUser) {
            binding?.submitButton?.isEnabled = true
        }
        binding?.tvAmount?.text = CommonUtils.formatCurrencyNoDecimals(
            quota?.getTransactionLimit(progress)
                ?: 0, true
        )
    }

    /**
     * Shows the amount for the position where the drag starts.
     */
    override fun onStartTrackingTouch(seekBar: SeekBar?) {
        val progress = seekBar?.progress ?: 0
        binding?.tvAmount?.text = CommonUtils.formatCurrencyNoDecimals(
            quota?.getTransactionLimit(progress)
                ?: 0, true
        )
    }

    /**
     * Stores the released position's limit as pendingLimit. If it equals the recommended limit,
     * submit is disabled; otherwise it stays as onProgressChanged left it. With no response both
     * sides are 0, so submit is disabled.
     */
    override fun onStopTrackingTouch(seekBar: SeekBar?) {
        pendingLimit = getSelectedLimit()
        if ((quota?.recommendTransactionLimit ?: 0L) == pendingLimit) {
            binding?.submitButton?.isEnabled = false
        }
    }

    /**
     * Returns 0 before any response, and uses position 0 when there is no binding.
     */
    fun getSelectedLimit(): Long {
        val rsp = quota ?: return 0
        val progress = binding?.seekBarAmount?.progress ?: 0
        return rsp.getTransactionLimit(progress)
    }

}
