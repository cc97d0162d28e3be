/*
 * Runs the action that follows the end of an animation, picked by the integer mode given at
 * construction. Modes 0 and 1 make a ScanLineView switch between its two animator sets, and any
 * other mode shows reward content on a ReferEarnRewardDialogActivity. The target is held as a
 * KeyEvent.Callback and cast only when the animation ends, so a mode paired with the wrong target
 * type throws ClassCastException at that point. Cancel, repeat and start events do nothing.
 */
package app.obtero.task

import android.animation.Animator
import android.view.KeyEvent
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.resources11.DrawableRes2
import app.resources11.StringRes2
import app.resources9.ResourceIds
import app.util.CommonUtils
import app.view.setVisibleOrGone
import com.jalrevo.lib.obtero.view.ScanLineView
import com.galviza.jalrevo.jara_packet.ui.activity.ReferEarnRewardDialogActivity
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.SpanUtils

internal class AnimatorStateListener(private val target: KeyEvent.Callback, private val mode: Int) : Animator.AnimatorListener {

    override fun onAnimationCancel(animation: Animator?) = Unit

    /**
     * Each end starts the other set and flips isFirstSetRunning, so a mode-0 listener on the first
     * set and a mode-1 listener on the second keep the two sets taking turns.
     */
    override fun onAnimationEnd(animation: Animator?) = when (mode) {
        0 -> (target as ScanLineView).startSecondSet(animation)
        1 -> (target as ScanLineView).startFirstSet(animation)
        else -> (target as ReferEarnRewardDialogActivity).showDialog(animation)
    }

    override fun onAnimationRepeat(animation: Animator?) = Unit

    override fun onAnimationStart(animation: Animator?) = Unit

    // 第一组动画结束后切换到第二组
    private fun ScanLineView.startSecondSet(a: Animator?) { isFirstSetRunning = false; secondAnimatorSet?.start() }
    // 第二组动画结束后切换回第一组
    private fun ScanLineView.startFirstSet(a: Animator?) { isFirstSetRunning = true; firstAnimatorSet?.start() }

    /**
     * @description: 按弹窗类型展示奖励内容
     */
    private fun ReferEarnRewardDialogActivity.showDialog(a: Animator?) {
        // The result title and result image are shown before the null check on homeResp, so they
        // appear even when there is no response to fill the rest.
        CommonUtils.loadImage(
            getResultTitleView(),
            CommonUtils.getImageUrl("jp_pickcard_result_title.webp"),
            DrawableRes2.jp_pickcard_result_title
        )
        getResultTitleView().setVisibleOrGone(true)
        (resultImage.value as ImageView).setVisibleOrGone(true)
        // The dialog types are tested in the order 1, 2, 3 and only the first match runs; a
        // response matching none of them leaves only the title and image visible.
        val resp = homeResp ?: return
        if (resp.isDialog1Type()) {
            (actionText.value as TextView).text = getString(StringRes2.jp_invite_now)
            (actionLayout.value as LinearLayout).setVisibleOrGone(true)
            (dialog1Layout.value as ConstraintLayout).setVisibleOrGone(true)
            val cards = resp.cardContextDTOS
            // The fields are filled only when exactly three cards are present. For a null list or
            // any other count the fields keep their current text, while the layout is still shown
            // and onRewardContentShown still runs.
            if (cards != null && cards.size == 3) {
                (dialog1FirstValue.value as TextView).text = cards[0].middleValue?.toString()
                (dialog1SecondValue.value as TextView).text = cards[1].middleValue?.toString()
                (dialog1ThirdValue.value as TextView).text = cards[2].middleValue?.toString()
            }
            onRewardContentShown()
        } else if (resp.isDialog2Type()) {
            (actionText.value as TextView).text = getString(ResourceIds.core_claim_now)
            (actionLayout.value as LinearLayout).setVisibleOrGone(true)
            (dialog2Layout.value as ConstraintLayout).setVisibleOrGone(true)
            val cards = resp.cardContextDTOS
            // Each amount is built from two spans: the currency character in the smaller size,
            // then the formatted amount in the larger size. The sizes are 18/40 dp for the first
            // card and 10/22 dp for the other two, and a null middleValue is formatted as 0.
            if (cards != null && cards.size == 3) {
                (dialog2FirstAmount.value as TextView).text = SpanUtils()
                    .append(getString(ResourceIds.core_currency_char_nig))
                    .setFontSize(SizeUtils.dp2px(18.0f))
                    .append(CommonUtils.formatAmount(cards[0].middleValue ?: 0L))
                    .setFontSize(SizeUtils.dp2px(40.0f))
                    .create()
                (dialog2SecondAmount.value as TextView).text = SpanUtils()
                    .append(getString(ResourceIds.core_currency_char_nig))
                    .setFontSize(SizeUtils.dp2px(10.0f))
                    .append(CommonUtils.formatAmount(cards[1].middleValue ?: 0L))
                    .setFontSize(SizeUtils.dp2px(22.0f))
                    .create()
                (dialog2ThirdAmount.value as TextView).text = SpanUtils()
                    .append(getString(ResourceIds.core_currency_char_nig))
                    .setFontSize(SizeUtils.dp2px(10.0f))
                    .append(CommonUtils.formatAmount(cards[2].middleValue ?: 0L))
                    .setFontSize(SizeUtils.dp2px(22.0f))
                    .create()
            }
            // Only types 1 and 2 reach onRewardContentShown; the third type shows its layout but
            // sets no action text and makes no such call.
            onRewardContentShown()
        } else if (resp.isDialog3Type()) {
            (dialog3Layout.value as RelativeLayout).setVisibleOrGone(true)
        }
    }

}
