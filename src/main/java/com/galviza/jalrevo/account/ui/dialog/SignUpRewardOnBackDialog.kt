/*
 * Shows a centered retention dialog built around a sign-up coupon. initViews routes clicks on the
 * close icon, the give-up view and the use-coupon button to the companion's onElementClick, and
 * sets the button label from the coupon when one is given. Showing the dialog records a tracking
 * event. Each click is tracked, then dismisses the dialog, and the two choices also navigate and
 * finish the host activity.
 */
package com.galviza.jalrevo.account.ui.dialog

import app.account.res.LayoutIds
import app.account.res.ResourceIds
import android.animation.AnimatorSet
import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.View
import app.util.AppCommonUtils
import app.util.IntentFactory
import app.util.StatisticsUtil
import com.jalrevo.lib.ui.button.PpButton
import com.galviza.jalrevo.account.bean.rsp.RegisterCouponResp
import com.galviza.jalrevo.custom_view.dialog.BaseDialog
import com.galviza.jalrevo.util.ActivityUtils
import app.drawee.AppUtils2
import app.view.setClickListeners

class SignUpRewardOnBackDialog(private val activity: Activity, private val couponLink: RegisterCouponResp?) :BaseDialog(activity) {
    private var mFingerAnimator: AnimatorSet? = null
    private var mHandler: Handler? = null


    override fun initViews() {
        setContentView(LayoutIds.ac_dialog_signup_reward_onback)
        showAtCenter(window)
        val tvGiveUp = findViewById<View>(ResourceIds.tvGiveUp)
        val tvUseCoupon = findViewById<PpButton>(ResourceIds.tvUseCoupon)
        setClickListeners(
            { onElementClick(this, it) },
        findViewById(ResourceIds.ivIcon),tvGiveUp,tvUseCoupon)
        // Handler on the main looper; dismiss removes the finger runnable from it.
        mHandler = Handler(Looper.getMainLooper())
        // The layout's own button label stays unless a coupon exists and its button text is
        // non-empty.
        if (couponLink?.takeIf { !TextUtils.isEmpty(it.button) } != null && tvUseCoupon != null) {
            tvUseCoupon!!.setText(couponLink?.button)
        }
    }

    /**
     * 启动手指动画
     */
    private var fingerAnimRunnable = Runnable { mFingerAnimator?.start() }

    override fun show() {
        super.show()
        StatisticsUtil.getInstance().trackClick("registration_page_result_page_retention_popup")
    }

    /**
     * After the normal dismiss, cancels and clears the finger animator and drops any pending
     * finger runnable, so neither can run once the dialog is closed.
     */
    override fun dismiss() {
        super.dismiss()
        if (mFingerAnimator != null) {
            mFingerAnimator!!.cancel()
            mFingerAnimator = null
        }
        if (mHandler != null) {
            mHandler!!.removeCallbacks(fingerAnimRunnable)
        }
    }

    companion object {
        /** Close, give up (home, host finished) or use the coupon (its link, host finished). */
        fun onElementClick(dialog: SignUpRewardOnBackDialog, v: View) {
            if(v.id==ResourceIds.ivIcon){
                StatisticsUtil.getInstance().trackClickElement("retain_popup_element_clicks", "关闭", "")
                dialog.dismiss()
            }else if(v.id==ResourceIds.tvGiveUp){
                StatisticsUtil.getInstance().trackClickElement("retain_popup_element_clicks", "Give up", "")
                dialog.dismiss()
                AppCommonUtils.gotoHome(null)
                // Home is opened first, then the host activity is finished so back does not return
                // to it.
                dialog.activity.finish()
            }else if(v.id==ResourceIds.tvUseCoupon){
                StatisticsUtil.getInstance().trackClickElement("retain_popup_element_clicks", "Use Coupon", "")
                dialog.dismiss()
                // A null coupon or an empty link both fall back to the fixed airtime top-up path.
                if(TextUtils.isEmpty(dialog.couponLink?.androidLinkUrl)){
                    AppUtils2.jumpToPath("/airtime/top_up_airtime")
                }else{
                    ActivityUtils.startActivity(IntentFactory.createIntent(dialog.context, dialog.couponLink?.androidLinkUrl))
                }
                // Finished in both branches, after the next screen has been requested.
                dialog.activity.finish()
            }
        }
    }
}
