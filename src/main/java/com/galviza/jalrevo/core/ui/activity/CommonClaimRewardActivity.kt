/*
 * An activity with layout id 0 that reads the "extra_data" string from its launching intent and
 * passes it to claimReward on the main thread. Its companion builds the reward result dialog and
 * an error dialog against this activity. Back presses and dialog cancels both end in finish.
 */
package com.galviza.jalrevo.core.ui.activity

import android.content.DialogInterface
import android.os.Bundle
import android.text.TextUtils
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Route
import app.resources9.ResourceIds as CoreResourceRefs
import app.common.prefs.AppUtils2
import app.callback.DismissDispatcher
import app.listener.SwitchClickListener
import app.theme.ColorRes2
import app.bridge.factory.getDialogIconDrawable
import icons.jalrevo.IconResources
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import com.galviza.jalrevo.core.base.BaseActivity
import com.galviza.jalrevo.core.bean.rsp.CommonRewardRsp

/**
 * ARouter registers this path so navigation can open the activity without a direct class
 * reference.
 */
@Route(path = "/coreImpl/claim_reward")
class CommonClaimRewardActivity : BaseActivity() {
    override fun initStatusBar() {
        super.initStatusBar(true)
    }

    override fun getLayoutId(): Int = 0

    override fun setupView() {
        requestLayoutFullScreen()
    }


    override fun processLogic(savedInstanceState: Bundle?) {
        loadRewardFromIntent()
    }

    /**
     * Does nothing when intent is null; extraData may be null and is passed unchanged. The
     * coroutine runs in lifecycleScope, so it is cancelled when the activity is destroyed. Each
     * call launches another claimReward.
     */
    fun loadRewardFromIntent() {
        intent?.run {
            val extraData = getStringExtra("extra_data")
            lifecycleScope.launch(Dispatchers.Main) {
                claimReward(this@CommonClaimRewardActivity, extraData)
            }
        }
    }

    override fun initData() {
    }

    override fun onBackPressed() {
        super.onBackPressed()
        finish()
    }

    /**
     * A dialog cancel delivered to this activity closes the activity as well.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        finish()
    }

    companion object {
        /**
         * Passed to ClaimRewardClickListener for the reward dialog's close action.
         */
        const val DEFAULT_VALUE=0

        @JvmStatic
        fun requestReward(context: CommonClaimRewardActivity) {
            context.loadRewardFromIntent()
        }

        @JvmStatic
        fun showRewardDialog(context: CommonClaimRewardActivity, data: CommonRewardRsp) {
            val title = data.title
            val status = data.status
            common.AppUtils2.createDialog(
                context, 0,
                title = title,
                iconDrawable = when {
                    status == 2 || status == 4 -> context.getDialogIconDrawable(
                        IconResources.pay_CloseOutline,
                        colorRes = ColorRes2.ppColorError,
                        size = 48f
                    )
                    status == 1 || status == 5 -> context.getDialogIconDrawable(
                        IconResources.pay_SelectedOutline,
                        colorRes = ColorRes2.ppColorSuccess,
                        size = 48f
                    )
                    else -> context.getDialogIconDrawable(
                        IconResources.pay_WarningOutline,
                        colorRes = ColorRes2.ppColorWarning,
                        size = 48f
                    )
                },
                content = data.content,
                positiveText = if (TextUtils.isEmpty(data.buttonText)) "Go" else data.buttonText,
                positiveListener = SwitchClickListener(22, data, context),
                closeListener = ClaimRewardClickListener(context, DEFAULT_VALUE)
            ).setOnDismissListener(DismissDispatcher(context, 13))
        }

        @JvmStatic
        fun showErrorDialog(context: CommonClaimRewardActivity, remark: String?) {
            common.AppUtils2.createDialog(
                context,
                0,
                titleRes = CoreResourceRefs.core_oops,
                content = remark,
                positiveTextRes = CoreResourceRefs.core_confirm,
                positiveListener = ClaimRewardClickListener(context, 1),
                negativeTextRes = CoreResourceRefs.core_retry,
                negativeListener = ClaimRewardClickListener(context, 2),
                closeListener = ClaimRewardClickListener(context, 3)
            )
        }
    }
}
