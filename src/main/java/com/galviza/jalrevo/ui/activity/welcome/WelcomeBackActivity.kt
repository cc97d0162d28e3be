/*
 * Shows returning users a rewards page and draws attention to it with a short shake of two images.
 * processLogic sends WelcomeBackRewardsTask's result into the view model's liveData. Each value
 * goes to ResultObserver, and 800 ms later ivNote shakes, with a shake of ivBg handed over as its
 * end action. setupView prepares the rewards list, whose btnGo clicks go to ItemChildClickHandler.
 * Animators and runnables are kept in fields so onDestroy can stop them.
 */
package com.galviza.jalrevo.ui.activity.welcome

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.constraintlayout.widget.Barrier
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import app.callback.AnimatorHandler
import com.alibaba.android.arouter.facade.annotation.Route
import com.facebook.imagepipeline.nativecode.runRequest
import com.jalrevo.lib.ui.titlebar.PpTitleBar
import com.galviza.jalrevo.core.base.BaseMvvmActivity
import com.galviza.jalrevo.custom_view.ColorIds
import com.galviza.jalrevo.custom_view.DimenResources
import com.galviza.jalrevo.custom_view.DividerDecoration
import com.galviza.jalrevo.main.databinding.MainActivityWelcomeBackBinding
import com.galviza.jalrevo.ui.adapter.WelcomeBackRewardsAdapter
import com.blankj.utilcode.util.SizeUtils
import app.auth.ui.ActionDispatcher as ItemChildClickHandler
import app.auth.ui.ResultObserver
import onboarding.WelcomeBackRewardsTask
import app.resources12.LayoutIds
import app.resources12.ViewIds
import app.util.CommonUtils
import app.util.StatisticsUtil
import app.view.setVisibleOrGone

/**
 *@description WelcomeBackActivity
 */
@Route(path = "/main/welcome_back")
class WelcomeBackActivity : BaseMvvmActivity<WelcomeBackViewModel>() {

    companion object {
        /**
         * Starts the screen with a plain intent and no extras.
         */
        fun launch(context: Context) {
            context.startActivity(Intent(context, WelcomeBackActivity::class.java))
        }
    }

    /**
     * Set by firstShakeRunnable and secondShakeRunnable, and kept only so onDestroy can cancel a
     * shake that is still running.
     */
    @JvmField var firstAnimatorSet: AnimatorSet? = null

    @JvmField var secondAnimatorSet: AnimatorSet? = null

    /** Shakes of the hand on the first and second hot coupon cards; each is started once. */
    @JvmField var firstFingerAnimator: AnimatorSet? = null

    @JvmField var secondFingerAnimator: AnimatorSet? = null

    var rewardsAdapter: WelcomeBackRewardsAdapter? = null
    var binding: MainActivityWelcomeBackBinding? = null

    /**
     * Both runnables read binding when they run, not when they are created, so they only touch
     * views that initViewBinding has set. firstShakeRunnable can name secondShakeRunnable,
     * declared below it, because the lambda body only runs later.
     */
    val firstShakeRunnable = Runnable {
        firstAnimatorSet = shakeView(binding?.ivNote, secondShakeRunnable)
    }
    val secondShakeRunnable = Runnable {
        secondAnimatorSet = shakeView(binding?.ivBg, null)
    }
    /**
     * A main-looper handler, so the delayed shake runs on the UI thread. onDestroy removes both
     * runnables from it.
     */
    val handler = Handler(Looper.getMainLooper())

    override fun initStatusBar() {
        initStatusBar(0, true)
    }

    override fun initViewBinding(savedInstanceState: Bundle?): ViewBinding {
        val view = layoutInflater.inflate(LayoutIds.main_activity_welcome_back, null, false)
        // Each required child is looked up in order, and id keeps the last one tried; the throw at
        // the end names it. barrier and titleBar are only checked for presence and are not stored
        // in the binding.
        var id = ViewIds.barrier
        if (ViewBindings.findChildViewById<Barrier>(view, id) != null) {
            id = ViewIds.couponView
            val couponView = ViewBindings.findChildViewById<LinearLayout>(view, id)
            if (couponView != null) {
                id = ViewIds.ivBg
                val ivBg = ViewBindings.findChildViewById<ImageView>(view, id)
                if (ivBg != null) {
                    id = ViewIds.ivNote
                    val ivNote = ViewBindings.findChildViewById<ImageView>(view, id)
                    if (ivNote != null) {
                        id = ViewIds.ll_rewards
                        val llRewards = ViewBindings.findChildViewById<LinearLayout>(view, id)
                        if (llRewards != null) {
                            id = ViewIds.offeringRv
                            val offeringRv = ViewBindings.findChildViewById<RecyclerView>(view, id)
                            if (offeringRv != null) {
                                id = ViewIds.titleBar
                                if (ViewBindings.findChildViewById<PpTitleBar>(view, id) != null) {
                                    id = com.galviza.jalrevo.R.id.layoutContent
                                    val layoutContent = ViewBindings.findChildViewById<android.view.View>(view, id)
                                    id = com.galviza.jalrevo.R.id.ivHeadBg
                                    val ivHeadBg = ViewBindings.findChildViewById<ImageView>(view, id)
                                    if (layoutContent != null && ivHeadBg != null) {
                                        return MainActivityWelcomeBackBinding(
                                            view as NestedScrollView, couponView,
                                            ivBg, ivNote, llRewards, offeringRv, layoutContent, ivHeadBg
                                        ).also {
                                            binding = it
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
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    fun shakeView(view: ImageView?, endAction: Runnable?): AnimatorSet? {
        // Returns null without animating when the view is absent; both runnables and onDestroy
        // accept a null animator.
        if (view == null) {
            return null
        }
        view.setVisibleOrGone(true)
        val x = view.translationX
        val y = view.translationY
        // Both axes run the keyframes start, start−5dp, start, start−5dp, start together, so the
        // image nudges up-left twice and ends where it began. Example: from translation 0, where
        // 5dp is 15 px, X goes 0, −15, 0, −15, 0 over 1330 ms.
        val offset = SizeUtils.dp2px(5.0f).toFloat()
        val objAnimX = ObjectAnimator.ofFloat(view, "translationX",
            x, x - offset, x, x - offset, x)
        val objAnimY = ObjectAnimator.ofFloat(view, "translationY",
            y, y - offset, y, y - offset, y)
        val animatorSet = AnimatorSet()
        animatorSet.play(objAnimY)?.with(objAnimX)
        animatorSet.duration = 1330
        animatorSet.start()
        // Without an end action nothing follows this shake.
        if (endAction != null) animatorSet.addListener(AnimatorHandler(4, this, endAction))
        return animatorSet
    }

    override fun processLogic(savedInstanceState: Bundle?) {
        val model = viewModel
        // The task's result is posted into liveData, and the observer below receives it.
        model.runRequest({ WelcomeBackRewardsTask() }, model.liveData)
        // Each value draws the coupons and schedules the first shake 800 ms later.
        viewModel.liveData?.observe(this, Observer {
            ResultObserver(this, 9).invoke(it)
            // Every new value posts another shake, so two values in quick succession queue two
            // shake chains.
            handler.postDelayed(firstShakeRunnable, 800)
        })

        // The notice image comes from a remote icon URL built from a file name, not from app
        // resources.
        CommonUtils.loadRemoteImage(
            binding?.ivNote,
            CommonUtils.buildIconUrl("main_welcome_back_notice.webp")
        )
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // The click is recorded after the default back handling has run.
        StatisticsUtil.getInstance().trackClick("olduserPagebackClick")
    }

    override fun setupView() {
        super.setupView()
        requestLayoutFullScreen()
        rewardsAdapter = WelcomeBackRewardsAdapter()
        rewardsAdapter?.addChildClickViewIds(
            ViewIds.btnGo
        )
        rewardsAdapter?.setOnItemChildClickListener(
            ItemChildClickHandler(this, 26)
        )
        // The list sits inside the NestedScrollView root; with nested scrolling off, it scrolls
        // along with the page instead of on its own.
        binding?.offeringRv?.isNestedScrollingEnabled = false
        binding?.offeringRv?.layoutManager = LinearLayoutManager(this)
        binding?.offeringRv?.adapter = rewardsAdapter

        // With a transparent colour the divider draws nothing visible; what it adds comes from the
        // dp12 sizes.
        val decoration = DividerDecoration(
            ContextCompat.getColor(this, ColorIds.transparent),
            resources.getDimensionPixelOffset(DimenResources.dp12),
            resources.getDimensionPixelOffset(DimenResources.dp12),
            resources.getDimensionPixelOffset(DimenResources.dp12)
        )
        decoration.drawLastItem = false
        binding?.offeringRv?.addItemDecoration(decoration)
    }

    override fun getLayoutId(): Int {
        return 0
    }

    override fun onDestroy() {
        // Animators are cancelled and both runnables removed before super.onDestroy, so no shake
        // starts or keeps running on a destroyed activity's views.
        firstAnimatorSet?.cancel()
        firstAnimatorSet = null
        secondAnimatorSet?.cancel()
        secondAnimatorSet = null
        firstFingerAnimator?.cancel()
        firstFingerAnimator = null
        secondFingerAnimator?.cancel()
        secondFingerAnimator = null
        handler.removeCallbacks(firstShakeRunnable)
        handler.removeCallbacks(secondShakeRunnable)
        super.onDestroy()
    }
}
