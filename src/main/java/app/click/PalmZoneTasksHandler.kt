/*
 * Builds and drives a rewards-task card inside a given LinearLayout. It shows a skeleton
 * placeholder or the card itself, binds each child view by hand into generated binding objects,
 * and sets up a vertical task list whose row and button clicks lead to onTaskClicked.
 * onTaskClicked either sends a claim through the view model or runs the task's own action.
 * showHint puts a pulsing finger over the progress icon or the first actionable task button, and
 * posts retries while that target has no layout yet. The class listens to its own pulse animation
 * so it can restart it on each end; cancelAnimation and release stop that loop and the expiry-time
 * runnable.
 */
package app.click

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.facebook.imagepipeline.nativecode.AppToolkit
import com.mikepenz.iconics.view.IconicsTextView
import com.galviza.jalrevo.core.base.BaseApplication
import com.galviza.jalrevo.custom_view.DividerDecoration
import com.galviza.jalrevo.custom_view.utils.colorInt
import com.galviza.jalrevo.custom_view.utils.dp
import com.galviza.jalrevo.main.databinding.MainLayoutPalmzoneTasksBinding
import com.galviza.jalrevo.main.databinding.MainLayoutRewardTasksProgressBinding
import com.galviza.jalrevo.main.export.bean.PalmZoneTaskBean
import com.galviza.jalrevo.main.export.bean.req.PalmZoneTasksReq
import com.galviza.jalrevo.main.export.bean.rsp.PalmZoneTasksRspV2
import com.galviza.jalrevo.ui.adapter.rewards.PalmZoneTaskListAdapter
import com.galviza.jalrevo.ui.dialog.reward.PalmZoneTaskListDialog
import com.blankj.utilcode.util.SizeUtils
import com.galviza.jalrevo.viewmodule.PalmZoneViewModel
import app.event.EventPoster as AccountChecker
import logging.Logger2
import app.request.ClaimTaskRewardCall
import app.request.MoreRewardTasksCall
import app.resources12.DrawableIds
import app.resources12.LayoutIds
import app.resources12.ViewIds
import router.RouterUtils
import app.theme.ColorRes2 as ThemeColors
import app.util.AppCommonUtils
import app.util.StatisticsUtil
import app.view.setMargins
import app.view.setVisibleOrGone

/**
 * container receives the card; when viewModel is null, claims and dialog loading are skipped;
 * showDialog opens the task dialog as soon as the views are bound.
 */
class PalmZoneTasksHandler(
    private val container: LinearLayout,
    val viewModel: PalmZoneViewModel?,
    private val showDialog: Boolean,
) : ViewPool(0), Animator.AnimatorListener {

    /**
     * Created on the first showTaskDialog call that has a context, then reused.
     */
    var taskDialog: PalmZoneTaskListDialog? = null

    /**
     * Null until bindViews runs; every view access goes through safe calls, so methods called
     * earlier leave the views untouched.
     */
    @JvmField var binding: MainLayoutPalmzoneTasksBinding? = null

    var taskAdapter: PalmZoneTaskListAdapter? = null

    /**
     * This class never assigns it; it supplies finishTaskNum for showHint and the cycle id sent
     * with claims, and showHint returns at once while it is null.
     */
    var taskResponse: PalmZoneTasksRspV2? = null

    /**
     * Tasks for the dialog; showTaskDialog shows the dialog straight away only when this list is
     * non-empty, and stores its emptiness on the load request.
     */
    val taskList: MutableList<PalmZoneTaskBean> by lazy {
        mutableListOf<PalmZoneTaskBean>()
    }

    var progressHolder: RewardTasksProgressHolder? = null

    val handler by lazy { Handler(Looper.getMainLooper()) }

    /**
     * The runnable holds this handler only through a weak reference; release clears that reference
     * before removing the callback.
     */
    val hintRunnable by lazy { ExpireTimeUpdater().also { it.targetRef = java.lang.ref.WeakReference(this) } }

    /**
     * Built once in showHint and restarted from onAnimationEnd; cancelAnimation sets it to null so
     * the next showHint builds a new set.
     */
    private var pulseAnimator: AnimatorSet? = null

    /**
     * Holds the last retry posted by showHint, so the next call can remove it from the root before
     * choosing a target again.
     */
    private var retryRunnable: Runnable? = null

    var rootView: View? = null

    @JvmField var animating: Boolean = false

    /**
     * Taken from the root in bindViews; until then showTaskDialog cannot create a dialog and a GO
     * click gets a null context.
     */
    private var context: Context? = null

    /**
     * Combined with the requested visibility in bindViews and setRootVisible; while false the card
     * stays gone.
     */
    var canShow = true
    /**
     * Puts the card layout into container and looks up each required child by ID. A missing child
     * throws NullPointerException naming the resource. It then sets up the adapter, the divider
     * and the click handlers, and opens the dialog when showDialog is true.
     */
    fun bindViews() {
        rootView = replaceOrAddView(container, LayoutIds.main_layout_palmzone_tasks)
        rootView?.let { root ->
            root.setVisibleOrGone(canShow)

            // The bottomBarrier lookups, here and in the progress layout, only check that the view
            // exists; their results are discarded.
            ViewBindings.findChildViewById<Barrier>(root, ViewIds.bottomBarrier)
                ?: throw root.missingView(ViewIds.bottomBarrier)
            val ivFinger = ViewBindings.findChildViewById<ImageView>(root, ViewIds.ivFinger)
                ?: throw root.missingView(ViewIds.ivFinger)
            val layoutProgress = ViewBindings.findChildViewById<View>(root, ViewIds.layoutProgress)
                ?: throw root.missingView(ViewIds.layoutProgress)
            // The nested progress layout gets its own binding, which is then passed into the outer
            // one.
            val progressBinding = run {
                val arrow1 = ViewBindings.findChildViewById<AppCompatImageView>(layoutProgress, ViewIds.arrow1)
                    ?: throw layoutProgress.missingView(ViewIds.arrow1)
                val arrow2 = ViewBindings.findChildViewById<ImageView>(layoutProgress, ViewIds.arrow2)
                    ?: throw layoutProgress.missingView(ViewIds.arrow2)
                val arrow3 = ViewBindings.findChildViewById<ImageView>(layoutProgress, ViewIds.arrow3)
                    ?: throw layoutProgress.missingView(ViewIds.arrow3)
                ViewBindings.findChildViewById<Barrier>(layoutProgress, ViewIds.bottomBarrier)
                    ?: throw layoutProgress.missingView(ViewIds.bottomBarrier)
                val flHintBar = ViewBindings.findChildViewById<FrameLayout>(layoutProgress, ViewIds.flHintBar)
                    ?: throw layoutProgress.missingView(ViewIds.flHintBar)
                val ivHintAnchor = ViewBindings.findChildViewById<ImageView>(layoutProgress, ViewIds.ivHintAnchor)
                    ?: throw layoutProgress.missingView(ViewIds.ivHintAnchor)
                val reward1 = ViewBindings.findChildViewById<View>(layoutProgress, ViewIds.reward1)
                    ?: throw layoutProgress.missingView(ViewIds.reward1)
                val reward2 = ViewBindings.findChildViewById<View>(layoutProgress, ViewIds.reward2)
                    ?: throw layoutProgress.missingView(ViewIds.reward2)
                val reward3 = ViewBindings.findChildViewById<View>(layoutProgress, ViewIds.reward3)
                    ?: throw layoutProgress.missingView(ViewIds.reward3)
                val reward4 = ViewBindings.findChildViewById<View>(layoutProgress, ViewIds.reward4)
                    ?: throw layoutProgress.missingView(ViewIds.reward4)
                val tvHint = ViewBindings.findChildViewById<TextView>(layoutProgress, ViewIds.tvHint)
                    ?: throw layoutProgress.missingView(ViewIds.tvHint)
                // These casts require the layout roots to be ConstraintLayouts; any other root
                // type throws ClassCastException.
                MainLayoutRewardTasksProgressBinding(
                    layoutProgress as ConstraintLayout,
                    arrow1,
                    arrow2,
                    arrow3,
                    flHintBar,
                    ivHintAnchor,
                    reward1,
                    reward2,
                    reward3,
                    reward4,
                    tvHint,
                )
            }
            val taskList = ViewBindings.findChildViewById<RecyclerView>(root, ViewIds.taskList)
                ?: throw root.missingView(ViewIds.taskList)
            val tvExpireTime = ViewBindings.findChildViewById<AppCompatTextView>(root, ViewIds.tvExpireTime)
                ?: throw root.missingView(ViewIds.tvExpireTime)
            val tvMore = ViewBindings.findChildViewById<IconicsTextView>(root, ViewIds.tvMore)
                ?: throw root.missingView(ViewIds.tvMore)
            val tvTitle = ViewBindings.findChildViewById<TextView>(root, ViewIds.tvTitle)
                ?: throw root.missingView(ViewIds.tvTitle)
            binding =
                MainLayoutPalmzoneTasksBinding(
                    root as ConstraintLayout,
                    ivFinger,
                    progressBinding,
                    taskList,
                    tvExpireTime,
                    tvMore,
                    tvTitle,
                )
            // Both showTaskDialog and the GO branch of onTaskClicked use this stored context.
            context = root.context

            taskAdapter = PalmZoneTaskListAdapter()
            binding?.tvMore?.setOnClickListener {
                showTaskDialog()
            }

            binding?.taskList?.layoutManager = LinearLayoutManager(root.context, RecyclerView.VERTICAL, false)
            binding?.taskList?.let { recyclerView ->
                val deco =
                    DividerDecoration(
                        colorInt(ThemeColors.ppColorDividerLine, root.context),
                        SizeUtils.dp2px(1F),
                        12F.dp,
                        12F.dp,
                    ).apply {
                        keepItemSpace = false
                    }
                // The decoration uses the theme divider color and a 1 dp thickness from SizeUtils,
                // and has keepItemSpace turned off.
                recyclerView.addItemDecoration(deco)
            }
            binding?.taskList?.adapter = taskAdapter
            // Separate PalmZoneTaskClickListener instances, each given this handler, serve
            // whole-row clicks and clicks on the btnRight child.
            taskAdapter?.setOnItemClickListener(PalmZoneTaskClickListener(this))
            taskAdapter?.addChildClickViewIds(ViewIds.btnRight)
            taskAdapter?.setOnItemChildClickListener(PalmZoneTaskClickListener(this))
            if (showDialog) {
                showTaskDialog()
            }
        }
    }

    /**
     * Builds the exception for an absent required view and names the view through its resource
     * name.
     */
    private fun View.missingView(id: Int): NullPointerException =
        NullPointerException("Missing required view with ID: ${resources.getResourceName(id)}")

    /**
     * Views are bound here only when no skeleton placeholder image was added; the placeholder is
     * kept in holder, where replaceOrAddView later swaps it for the card.
     */
    init {
        holder = addImageView(container, DrawableIds.main_rewards_task_skeleton_bg)
        if (holder == null) {
            bindViews()
        }
    }

    /**
     * Records an element click with the task name, then branches on buttonType. "CLAIM" sends a
     * claim, or opens the extra account info screen instead; "GO" runs the task's own action and
     * closes the dialog if it is showing. A null task or any other type records only the first
     * event.
     */
    fun onTaskClicked(taskBean: PalmZoneTaskBean?) {
        StatisticsUtil.getInstance()
            .trackClickElement(
                "${PalmZoneTasksHandler::class.java.simpleName}" + "_element_click",
                taskBean?.taskName,
                "",
            )
        if (taskBean?.buttonType == "CLAIM") {
            StatisticsUtil.getInstance().trackClick("new_reward_task_reward_click")
            viewModel?.let { vm ->
                val memberTaskNo = taskBean.memberTaskNo
                // Null while no response has been set; the claim request is still sent with it.
                val cycleId = taskResponse?.rewardSpecialMemberCycleId
                // When extra account info is needed, the user is routed there and no claim request
                // is made.
                if (AccountChecker.needsExtraInfo()) {
                    RouterUtils.navigate("/account/add_extra")
                } else {
                    // The claim result goes into vm.claimRewardData; the other literal arguments
                    // are passed unchanged.
                    AppToolkit.runRequest(
                        vm,
                        ClaimTaskRewardCall(memberTaskNo, cycleId, null),
                        vm.claimRewardData,
                        0L,
                        false,
                        false,
                        28,
                    )
                }
            }
        } else if (taskBean?.buttonType == "GO") {
            StatisticsUtil.getInstance().trackClick("new_reward_task_click")
            taskBean.itemClick(context)
            if (taskDialog?.isShowing == true) {
                taskDialog?.dismiss()
            }
        }
    }

    /**
     * Stops the pulse loop and detaches and removes the expiry-time runnable; the binding, adapter
     * and dialog stay as they are.
     */
    fun release() {
        Logger2.log("PalmZoneTasksHandler", Log.DEBUG, "release: ")
        cancelAnimation()
        hintRunnable.targetRef = null
        handler.removeCallbacks(hintRunnable)
    }

    /**
     * canShow takes priority: visible set to true still hides the card while canShow is false.
     * Does nothing before bindViews.
     */
    fun setRootVisible(visible: Boolean) {
        rootView?.let { root ->
            root.setVisibleOrGone(visible && canShow)
        }
    }

    /**
     * The target is the progress holder's icon when its first arrow is visible. Otherwise, when no
     * task is finished, it is the btnRight of the first task whose button is GO or CLAIM. The
     * finger is placed a third of the way into the target and pulsed. If isRetry is true and the
     * target cannot be measured yet, or there is no target, a ResetRunnable is posted to try
     * again.
     */
    fun showHint(isRetry: Boolean) {
        // Drops any pending retry so repeated calls do not stack retries.
        binding?.layoutRoot?.removeCallbacks(retryRunnable)
        val response = taskResponse ?: return
        val finishTasks = response.finishTaskNum
        val holder = progressHolder
        val hintIcon =
            if (holder?.binding?.arrow1?.isVisible == true) {
                holder?.icon
            } else {
                null
            }
        val targetView: View? =
            hintIcon ?: run {
                var taskClaimView: View? = null
                if (finishTasks <= 0) {
                    // 没有已完成的任务
                    for (pos in 0 until (taskAdapter?.data?.size ?: 0)) {
                        val task = taskAdapter?.data?.get(pos) as? PalmZoneTaskBean
                        if (task?.buttonType == "GO" || task?.buttonType == "CLAIM") {
                            // The adapter position is used as the child index; getChildAt returns
                            // null when no child sits at that index, and then there is no target.
                            taskClaimView = binding?.taskList?.getChildAt(pos)
                            break
                        }
                    }
                }
                taskClaimView?.findViewById<View>(ViewIds.btnRight)
            }
        // The pulse is cancelled and the finger hidden before the new position is worked out, so a
        // failed placement leaves the finger hidden.
        cancelAnimation()
        binding?.ivFinger?.setVisibleOrGone(false)
        if (targetView != null) {
            var visible = true
            binding?.layoutRoot?.let { container ->
                val targetLocation: IntArray = intArrayOf(0, 0)
                targetView.getLocationInWindow(targetLocation)

                val containerLocation = intArrayOf(0, 0)
                container.getLocationInWindow(containerLocation)
                // A target at the root's own window position, or with zero size, or not visible,
                // counts as not laid out and nothing is placed. Example: target at (300, 820)
                // sized 120×60, root at (0, 500) → top 820−500+20 = 340, left 300−0+40 = 340.
                val needUpdate =
                    if (targetLocation[0] != containerLocation[0] ||
                        targetLocation[1] != containerLocation[1]
                    ) {
                        if (targetView.width != 0 &&
                            targetView.height != 0 &&
                            targetView.isVisible
                        ) {
                            binding?.ivFinger?.let { view ->
                                view.setMargins(
                                    top =
                                        (targetLocation[1] - containerLocation[1] + (targetView.height / 3)),
                                    left =
                                        (targetLocation[0] - containerLocation[0] + (targetView.width / 3)),
                                    right = 0,
                                    bottom = 0,
                                )
                            }
                            true
                        } else {
                            false
                        }
                    } else {
                        false
                    }

                if (needUpdate) {
                    binding?.ivFinger?.setVisibleOrGone(true)
                    val imageView = binding?.ivFinger
                    // An existing set is reused; a new one is built only after cancelAnimation has
                    // cleared it.
                    if (pulseAnimator == null) {
                        val animX =
                            ObjectAnimator.ofFloat(
                                imageView,
                                View.SCALE_X,
                                1F,
                                0.9F,
                                0.8F,
                                1F,
                            )
                        val animY =
                            ObjectAnimator.ofFloat(
                                imageView,
                                View.SCALE_Y,
                                1F,
                                0.9F,
                                0.8F,
                                1F,
                            )
                        // Moving both pivots to 0 makes the scaling shrink toward the finger's
                        // top-left corner.
                        val alphaX =
                            ObjectAnimator.ofFloat(
                                imageView,
                                "pivotX",
                                0F,
                            )
                        val alphaY =
                            ObjectAnimator.ofFloat(
                                imageView,
                                "pivotY",
                                0F,
                            )
                        // Each run waits 1000 ms, then scales 1→0.9→0.8→1 over 500 ms; because
                        // onAnimationEnd starts it again, it pulses until cancelled.
                        pulseAnimator =
                            AnimatorSet().apply {
                                play(animY)
                                    .with(animX)
                                    .with(alphaX)
                                    .with(alphaY)
                                setDuration(500L)
                                interpolator = AccelerateDecelerateInterpolator()
                                addListener(this@PalmZoneTasksHandler)
                                startDelay = 1000L
                            }
                    }

                    imageView?.setVisibleOrGone(true)
                    pulseAnimator?.start()
                } else {
                    visible = false
                }
            }
            // The target exists but could not be measured, so another try comes after 2000 ms with
            // ResetRunnable given 0.
            if (!visible && isRetry) {
                binding?.layoutRoot?.postDelayed(ResetRunnable(this, 0).also { retryRunnable = it }, 2000L)
            }
        }

        // No target was found, so another try comes after 1000 ms, or 2000 ms on devices the
        // application flags as old, with ResetRunnable given 1.
        if (targetView == null && isRetry) {
            binding?.layoutRoot?.postDelayed(
                ResetRunnable(this, 1).also { retryRunnable = it },
                if (BaseApplication.get().isOldAndroidDevice) 2000L else 1000L,
            )
        }
    }

    /**
     * Creates the dialog once a context exists and shows cached tasks at once if there are any.
     * When a view model is present, it requests page 1 with up to 100 tasks through a loading
     * request. The live data's extra flag carries whether the list was empty when the request was
     * made.
     */
    fun showTaskDialog() {
        if (taskDialog == null) {
            context?.let { mContext ->
                taskDialog = PalmZoneTaskListDialog(mContext)
                taskDialog?.setCallback(TaskItemClickListener(this@PalmZoneTasksHandler))
            }
        }
        if (taskList.isNotEmpty()) {
            taskDialog?.show()
            taskDialog?.fillDatas(taskList)
        }
        viewModel?.let {
            val request = PalmZoneTasksReq()
            request.setPageNum(1)
            request.setPageSize(100)
            val autoShow = taskList.isEmpty()
            val liveData = viewModel.moreTasksData
            liveData.extra = autoShow
            AppToolkit.runLoadingRequest(viewModel, MoreRewardTasksCall(request, null), liveData, 0L)
        }
    }

    /**
     * Only onAnimationEnd does any work; the other three listener callbacks are empty.
     */
    override fun onAnimationStart(animation: Animator) {
    }

    /**
     * Starting again on end makes the pulse repeat; once the root's context is no longer alive,
     * the loop is torn down instead.
     */
    override fun onAnimationEnd(animation: Animator) {
        val mContext = rootView?.context
        if (AppCommonUtils.isContextAlive(mContext)) {
            pulseAnimator?.start()
        } else {
            cancelAnimation()
        }
    }

    override fun onAnimationCancel(animation: Animator) {
    }

    override fun onAnimationRepeat(animation: Animator) {
    }

    /**
     * Listeners are removed before cancel, because cancelling an Animator also calls
     * onAnimationEnd, which would otherwise start the pulse again.
     */
    fun cancelAnimation() {
        pulseAnimator?.removeAllListeners()
        pulseAnimator?.cancel()
        pulseAnimator = null
    }

    companion object {
        /**
         * Exposes TimeFormatter as a static field for Java callers.
         */
        @JvmField
        val formatter = TimeFormatter
    }
}
