/*
 * Binds a WelcomeCouponBean to a coupon row's title, reward and button text, and for hot beans
 * shows two icons and loops a shrink-and-return scale on the finger icon. The holder is its own
 * listener: every end of the AnimatorSet starts it again, until the context is no longer alive or
 * cancelAnimation drops the set.
 */
package app.home.menu

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.ImageView
import android.widget.TextView
import app.resources12.ViewIds
import app.util.AppCommonUtils
import app.view.setVisibleOrGone
import com.galviza.jalrevo.main.export.bean.rsp.WelcomeCouponBean

class WelcomeCouponHolder(val itemView: View?) : Animator.AnimatorListener {

    private val mTitleView: TextView? = itemView?.findViewById(ViewIds.text1) as TextView?
    private val mRewardView: TextView? = itemView?.findViewById(ViewIds.text2) as TextView?
    private val mButtonView: TextView? = itemView?.findViewById(ViewIds.btn) as TextView?
    private val mHotIcon: ImageView? = itemView?.findViewById(ViewIds.iv_hot) as ImageView?
    private val mIvFingerIcon: ImageView? = itemView?.findViewById(ViewIds.ivFinger) as ImageView?
    var mCouponBean: WelcomeCouponBean? = null
    private var mAnimatorSet: AnimatorSet? = null

    fun bind(couponBean: WelcomeCouponBean?) {
        if (couponBean != null) {
            couponBean.title?.let {
                // Turns literal backslash-n sequences into line breaks; a null title leaves the
                // previous text in place.
                mTitleView?.text = it.replace("\\n", "\n")
            }
        }
        mRewardView?.text = couponBean?.reward
        mButtonView?.text = couponBean?.button
        // Must be stored before startScaleAnimation runs, because that method checks hot on this
        // field rather than on its argument.
        mCouponBean = couponBean
        // Only hot equal to 1 shows the icons; any other value or a null bean hides them and stops
        // the loop.
        if (couponBean != null && couponBean.hot == 1) {
            mHotIcon?.setVisibleOrGone(true)
            mIvFingerIcon?.setVisibleOrGone(true)
            startScaleAnimation(mIvFingerIcon)
        } else {
            mHotIcon?.setVisibleOrGone(false)
            mIvFingerIcon?.setVisibleOrGone(false)
            cancelAnimation()
        }
    }

    fun startScaleAnimation(target: View?) {
        if (mCouponBean?.hot == 1) {
            // The set is built once and reused; cancelAnimation nulls it so the next start builds
            // a new set.
            if (mAnimatorSet == null) {
                val scaleXAnimator = ObjectAnimator.ofFloat(target, View.SCALE_X, 1f, 0.9f, 0.8f, 1f)
                val scaleYAnimator = ObjectAnimator.ofFloat(target, View.SCALE_Y, 1f, 0.9f, 0.8f, 1f)
                // Pivot at 0,0 makes the scale shrink toward the view's top-left corner.
                val pivotXAnimator = ObjectAnimator.ofFloat(target, "pivotX", 0f)
                val pivotYAnimator = ObjectAnimator.ofFloat(target, "pivotY", 0f)
                mAnimatorSet = AnimatorSet()
                mAnimatorSet?.play(scaleYAnimator)?.with(scaleXAnimator)?.with(pivotXAnimator)?.with(pivotYAnimator)
                mAnimatorSet?.duration = 500
                mAnimatorSet?.interpolator = AccelerateDecelerateInterpolator()
                mAnimatorSet?.addListener(this)
                // The delay applies to every start, so each loop cycle is a 1000 ms pause followed
                // by the 500 ms scale.
                mAnimatorSet?.startDelay = 1000
            }
            mAnimatorSet?.start()
        }
    }

    fun cancelAnimation() {
        // Listeners are removed first so the end callback that cancel fires does not restart the
        // set.
        mAnimatorSet?.removeAllListeners()
        mAnimatorSet?.cancel()
        mAnimatorSet = null
    }

    init {
        // The button takes its own touches (it does nothing on tap), so they never reach the row.
        mButtonView?.isClickable = true
    }

    override fun onAnimationStart(animation: Animator) {}
    override fun onAnimationEnd(animation: Animator) {
        // Stop looping once the hosting context is gone
        if (!AppCommonUtils.isContextAlive(itemView?.getContext())) {
            cancelAnimation()
            return
        }
        mAnimatorSet?.start()
    }

    override fun onAnimationCancel(animation: Animator) {}
    override fun onAnimationRepeat(animation: Animator) {}
}
