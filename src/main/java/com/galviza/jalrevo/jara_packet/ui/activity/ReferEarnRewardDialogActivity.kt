/*
 * Shows a full-screen reward popup in one of up to three looks, chosen from the ReferEarnHomeResp
 * passed in the intent. processLogic checks the dialog1, dialog2 and dialog3 types in that order,
 * logs a matching screen event and sets the title, images or cash amount for that look. Six views
 * close the popup when tapped, and a listener is attached to the Lottie animation view. showResult
 * and onRewardContentShown both end in startCountdown, a six-tick, one-second timer whose ticks go
 * to a DialogObserver on the main thread. finish removes the exit transition.
 */
package com.galviza.jalrevo.jara_packet.ui.activity

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.lifecycleScope
import com.airbnb.lottie.LottieAnimationView
import com.galviza.jalrevo.core.base.BaseApplication
import com.galviza.jalrevo.core.base.BaseMvvmActivity
import com.galviza.jalrevo.custom_view.dialog.DialogObserver
import com.galviza.jalrevo.jara_packet.bean.resp.ReferEarnHomeResp
import com.galviza.jalrevo.jara_packet.ui.viewmodel.ReferEarnViewModel
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import app.jara.refer.RewardDialogViewLookup
import app.resources11.DrawableRes2
import app.resources11.LayoutRes
import app.obtero.task.AnimatorStateListener
import app.util.CommonUtils
import app.util.StatisticsUtil
import app.view.setClickListeners
import app.view.setVisibleOrGone

/**
 * 点击领取红包
 */
class ReferEarnRewardDialogActivity : BaseMvvmActivity<ReferEarnViewModel>() {
    /**
     * Null when the intent lacks the extra; in that case no look is applied, but the close
     * listeners are still set.
     */
    var homeResp: ReferEarnHomeResp? = null

    val amountText = lazy(RewardDialogViewLookup(this, 0))
    val coinImage = lazy(RewardDialogViewLookup(this, 2))

    val cashLayout = lazy(RewardDialogViewLookup(this, 6))
    val pickImage = lazy(RewardDialogViewLookup(this, 7))
    val contentLayout = lazy(RewardDialogViewLookup(this, 8))
    val descText = lazy(RewardDialogViewLookup(this, 9))
    val buttonLayout = lazy(RewardDialogViewLookup(this, 10))
    val closeButton = lazy(RewardDialogViewLookup(this, 12))
    val animationViewLazy = lazy(RewardDialogViewLookup(this, 13))
    val rootLayout = lazy(RewardDialogViewLookup(this, 14))
    val secondLayout = lazy(RewardDialogViewLookup(this, 11))
    val firstLayout = lazy(RewardDialogViewLookup(this, 15))
    val thirdLayout = lazy(RewardDialogViewLookup(this, 16))
    val fourthLayout = lazy(RewardDialogViewLookup(this, 17))
    val fifthLayout = lazy(RewardDialogViewLookup(this, 18))
    val rightLayout = lazy(RewardDialogViewLookup(this, 19))
    val middleLayout = lazy(RewardDialogViewLookup(this, 20))
    val leftLayout = lazy(RewardDialogViewLookup(this, 21))
    val bottomLayout = lazy(RewardDialogViewLookup(this, 22))
    val titleTextLazy = lazy(RewardDialogViewLookup(this, 1))
    val titleImageLazy = lazy(RewardDialogViewLookup(this, 3))
    val cashContainerLazy = lazy(RewardDialogViewLookup(this, 4))
    val lottieViewLazy = lazy(RewardDialogViewLookup(this, 5))
    /**
     * These aliases return the same Lazy objects as the fields above, so both names share one
     * lookup and one cached view.
     */
    val actionText get() = descText
    val actionLayout get() = cashContainerLazy
    val dialog1Layout get() = buttonLayout
    val dialog1FirstValue get() = animationViewLazy
    val dialog1SecondValue get() = rootLayout
    val dialog1ThirdValue get() = firstLayout
    val dialog2Layout get() = secondLayout
    val dialog2FirstAmount get() = thirdLayout
    val dialog2SecondAmount get() = fourthLayout
    val dialog2ThirdAmount get() = fifthLayout
    val dialog3Layout get() = cashLayout
    /** The result image shown when the pick animation ends (the coin image). */
    val resultImage get() = coinImage



    override fun getLayoutId(): Int {
        return LayoutRes.jp_activity_referearn_reward_dialog
    }

    override fun getCoroutineScope(): LifecycleCoroutineScope {
        return lifecycleScope
    }

    override fun initStatusBar() {
        // The translucent flag ends up cleared, the two layout flags let the content extend under
        // the status bar, and FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is what lets the window paint the
        // transparent statusBarColor.
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = Color.TRANSPARENT
    }

    /**
     * These getters cast the cached view on every read, so a layout view of a different type
     * throws ClassCastException.
     */
    val titleText: TextView
        get() = titleTextLazy.value as TextView
    val titleImage: ImageView
        get() = titleImageLazy.value as ImageView
    private val cashContainer: LinearLayout
        get() = cashContainerLazy.value as LinearLayout
    val animationView: LottieAnimationView
        get() = lottieViewLazy.value as LottieAnimationView

    fun getResultTitleView(): ImageView = titleImage

    override fun processLogic(savedInstanceState: Bundle?) {
        // A missing extra gives null through the nullable cast, while an extra of another type
        // throws ClassCastException.
        homeResp = intent.getSerializableExtra("KEY_REFER_EARN_HOME") as ReferEarnHomeResp?
        homeResp?.apply {
            // The checks are exclusive and run in order, so a response that matches several types
            // gets only the first matching look.
            if (isDialog1Type()) {
                StatisticsUtil.getInstance().trackEventWithExtras("event_track_dialog_screen", "Popwindow_Earn300", "")
                setVisibleOrGone(titleText, true)
                // The amount is msg formatted with no decimals and placed after the app's currency
                // symbol.
                titleText.text = "Earn ${BaseApplication.getCurrencySymbol()}${
                    CommonUtils.formatAmountNoDecimals(
                        msg
                    )
                }"
                CommonUtils.loadImageWithPlaceholder(
                    titleImage,
                    CommonUtils.buildIconUrl("jp_pickcard_title.webp"),
                    DrawableRes2.jp_pickcard_title
                )
            } else if (isDialog2Type()) {
                // INVISIBLE hides the text but keeps the space it takes in the layout.
                titleText.visibility = View.INVISIBLE
                StatisticsUtil.getInstance().trackEventWithExtras("event_track_dialog_screen", "Popwindow_cash", "")
                CommonUtils.loadImageWithPlaceholder(
                    titleImage,
                    CommonUtils.buildIconUrl("jp_pickcard_title_2.webp"),
                    DrawableRes2.jp_pickcard_title_2
                )
            } else if (isDialog3Type()) {
                StatisticsUtil.getInstance().trackEventWithExtras("event_track_dialog_screen", "Popwindow_cash_still", "")
                // This look has no animated pick: the animation and cash container are hidden, and
                // the cash layout shows a fixed image with the amount written as "<symbol><amount>
                // Cash".
                setVisibleOrGone(animationView, false)
                setVisibleOrGone(cashContainer, false)
                CommonUtils.loadRemoteImage(
                    coinImage.value as ImageView,
                    "https://cdn.example/app_icon/jp_pick_three_case.webp"
                )
                setVisibleOrGone(cashLayout.value as RelativeLayout, true)
                (amountText.value as TextView).text = "${BaseApplication.getCurrencySymbol()}${
                        CommonUtils.formatAmountNoDecimals(
                            msg
                        )
                    } Cash"
            }
        }
        // The first argument finishes the popup, and it is registered for the six views that
        // follow.
        setClickListeners(
            {
                finish()
            },
            leftLayout.value as RelativeLayout, middleLayout.value as RelativeLayout,
            rightLayout.value as RelativeLayout, pickImage.value as ImageView,
            descText.value as TextView, cashLayout.value as RelativeLayout
        )
        animationView.addAnimatorListener(AnimatorStateListener(this, 2))

    }

    fun showResult() {
        // Clears the pick screen's title image, bottom row, title text and pick image before the
        // result appears.
        setVisibleOrGone(titleImage, false)
        setVisibleOrGone(bottomLayout.value as LinearLayout, false)
        setVisibleOrGone(titleText, false)
        setVisibleOrGone(pickImage.value as ImageView, false)
        // Posting through the view delays the countdown by 500 ms and runs it on the main thread.
        animationView.postDelayed({
            startCountdown()
        }, 500)
    }

    /** The reward content is on screen: the dialog starts its automatic-close countdown. */
    fun onRewardContentShown() {
        // Each call starts its own timer subscription.
        startCountdown()
    }

    fun startCountdown() {
        val countDown = 6
        // intervalRange(0, 6, 0, 1 s) emits 0, 1, 2, 3, 4, 5, the first at once and the last after
        // five seconds, and then completes; it is subscribed on an IO scheduler and observed on
        // the main thread.
        Observable.intervalRange(
            0L,
            countDown.toLong(),
            0L,
            1L,
            TimeUnit.SECONDS
        ).map { aLong: Long ->
            return@map aLong
        }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(DialogObserver(this, 2))
    }

    override fun finish() {
        super.finish()
        // Zero enter and exit animations make the popup disappear without a transition; the call
        // takes effect only right after super.finish.
        overridePendingTransition(0, 0)
    }

    companion object {
        fun startActivity(context: Context, homeResp: ReferEarnHomeResp?) {
            // Uses the same key that processLogic reads, and the response travels as a
            // Serializable extra.
            context.startActivity(Intent(context, ReferEarnRewardDialogActivity::class.java).putExtra("KEY_REFER_EARN_HOME", homeResp))
        }
    }

}
