/*
 * Asks the Play in-app review API for review info as soon as the activity's logic runs, and at
 * once shows a dialog over a see-through window that the back key and outside touches cannot
 * close. The result of that request is kept in `reviewInfo` on the activity. When the rate button
 * is tapped, the nested fragment reads `reviewManager` and `reviewInfo` from its host. If the info
 * has arrived it launches the review flow; if not, it requests the info again. Each button path is
 * written to end in `dismissAndFinish`, and the rate and cancel buttons also write values to MMKV
 * storage taken from `LocationManager2`.
 */
package com.galviza.jalrevo.ui.activity

import app.util.StatisticsUtil as Analytics
import app.update.LocationManager2
import app.resources12.LayoutIds
import app.resources12.ViewIds
import android.app.Dialog
import android.content.pm.ActivityInfo
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.android.gms.tasks.Task
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory
import com.tencent.mmkv.MMKV
import com.galviza.jalrevo.core.base.BaseActivity
import com.galviza.jalrevo.custom_view.ColorIds
import com.galviza.jalrevo.util.ScreenUtils
import logging.Logger2

@Route(path = "/app/rate_app_activity")
class RateAppActivity : BaseActivity() {

    /**
     * Null until `processLogic` creates it, and it stays null if creation throws. In that case the
     * rate button only closes the screen.
     */
    private var reviewManager: ReviewManager? = null
    /**
     * Set only by a successful review request callback. It is null while the request is pending or
     * after it fails, and that sends the rate button down its fallback path.
     */
    var reviewInfo: ReviewInfo? = null

    override fun getLayoutId(): Int {
        return 0
    }

    override fun initData() {
    }

    /**
     * The review request is asynchronous, so the dialog is shown without waiting for it. When the
     * user taps rate, `reviewInfo` may or may not be set yet. Exceptions from creating the manager
     * or starting the request are only printed, and the dialog still appears.
     */
    override fun processLogic(savedInstanceState: Bundle?) {
        try {
            reviewManager = ReviewManagerFactory.create(this)
            val request = reviewManager?.requestReviewFlow()
            request?.addOnCompleteListener { task: Task<ReviewInfo> ->
                if (task.isSuccessful) {
                    reviewInfo = task.result
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        showDialogFragment(RateFragment.newInstance())
    }

    /**
     * On API 26 only, any requested orientation is replaced by unspecified. Every other version
     * passes the request through unchanged.
     */
    override fun setRequestedOrientation(requestedOrientation: Int) {
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
            super.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
        } else {
            super.setRequestedOrientation(requestedOrientation)
        }
    }

    /**
     * The window background becomes the `transparent_60` color, so the screen behind stays partly
     * visible around the dialog.
     */
    override fun setupView() {
        initStatusBar(true)
        window.setBackgroundDrawable(
            ColorDrawable(
                ContextCompat.getColor(
                    this,
                    ColorIds.transparent_60
                )
            )
        )
    }


    /**
     * Only its three buttons can close this dialog, and each close also finishes the host
     * activity.
     */
    class RateFragment : DialogFragment(), View.OnClickListener {
        private var rateButton: View? = null
        private var cancelButton: TextView? = null
        private var closeIcon: ImageView? = null
        override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
        ): View {
            val rootView: View =
                inflater.inflate(LayoutIds.main_fragment_rate_app, container, false)
            closeIcon = rootView.findViewById<View>(ViewIds.ivClose) as ImageView?
            rateButton = rootView.findViewById(ViewIds.rate_tv)
            cancelButton = rootView.findViewById(ViewIds.rate_cancel_tv)
            closeIcon?.setOnClickListener(this)
            rateButton?.setOnClickListener(this)
            cancelButton?.setOnClickListener(this)
            // A window feature must be requested before the dialog gets its content, so the
            // no-title request is made here during view creation.
            dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
            dialog?.setCanceledOnTouchOutside(false)
            // Returning true for the back key consumes it before the dialog can act. Other keys
            // return false and are handled as usual.
            dialog?.setOnKeyListener { dialog, keyCode, event ->
                keyCode == KeyEvent.KEYCODE_BACK
            }
            return rootView
        }

        /**
         * A plain `Dialog` subclass is built so that `onBackPressed` can be overridden. Together
         * with the key listener, this makes back do nothing.
         */
        override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
            return object : Dialog(requireContext()) {
                override fun onBackPressed() {
                    //防止返回键关闭dialog
                }
            }
        }

        /**
         * `dismissAllowingStateLoss` lets this run from asynchronous task callbacks even after the
         * host has saved its state. `finish` is skipped when the fragment is no longer attached.
         */
        fun dismissAndFinish() {
            dismissAllowingStateLoss()
            activity?.finish()
        }

        /**
         * Sizing happens in `onStart`, once the dialog window exists. Only the width is changed:
         * for example, a 1080 px wide screen gives 0.916 × 1080 = 989.28, truncated to 989 px.
         */
        override fun onStart() {
            super.onStart()
            val dialog = dialog
            val window = dialog?.window
            // Replaces the default dialog window background with full transparency.
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            val layoutParams = window?.attributes
            layoutParams?.width = (0.916f * ScreenUtils.getScreenWidth()).toInt()
            window?.attributes = layoutParams
        }

        override fun onClick(v: View) {
            val id = v.id
            // In this branch the two storage writes at the end run right after the review work has
            // been started, before any of its callbacks fire.
            if (ViewIds.rate_tv == id) {
                Analytics.getInstance().trackClick("RateuspalmpayClick")
                // A detached fragment has no host to launch the review from, so it just closes.
                if (activity == null) {
                    Logger2.e("feedbackLog", "feedback: getActivity is null")
                    dismissAndFinish()
                } else {
                    // The cast assumes the host is always `RateAppActivity`. Any other host would
                    // throw `ClassCastException` here.
                    val rateAppActivity = activity as RateAppActivity
                    // A null manager means its creation in `processLogic` threw.
                    if (rateAppActivity.reviewManager == null) {
                        dismissAndFinish()
                    } else {
                        if (rateAppActivity.reviewInfo != null) {
                            Logger2.e("feedbackLog", "feedback: mReviewInfo start---->")
                            // Launches the review using the info the first request already
                            // delivered, with no second request.
                            val flow: Task<Void>? = rateAppActivity.reviewManager?.let {
                                it.launchReviewFlow(
                                    rateAppActivity,
                                    rateAppActivity.reviewInfo!!
                                )
                            }
                            // After the flow completes, the dialog is dismissed and the host
                            // finished.
                            flow?.addOnCompleteListener {
                                dismissAndFinish()
                            }
                        } else {
                            // Fallback when the first request failed or had not finished: a fresh
                            // manager requests again and launches on success. A failure, or the
                            // end of the flow, closes the screen.
                            val reviewManager = ReviewManagerFactory.create(requireContext())
                            // This request is separate from the one in `processLogic` and does not
                            // store its result on the activity.
                            val request = reviewManager.requestReviewFlow()
                            request.addOnCompleteListener { task: Task<ReviewInfo> ->
                                if (task.isSuccessful) {
                                    // `requireActivity()` is called inside the callback, so it
                                    // throws if the fragment has been detached by then.
                                    val reviewInfo = task.result
                                    val flow = reviewManager.launchReviewFlow(
                                        requireActivity(),
                                        reviewInfo
                                    )
                                    flow.addOnCompleteListener {
                                        Logger2.e(
                                            "feedbackLog",
                                            "feedback: flow.onCompleteListener---->"
                                        )
                                        dismissAndFinish()
                                    }
                                } else {
                                    Logger2.e(
                                        "feedbackLog",
                                        "feedback: task is Exception----->" + task.exception
                                    )
                                    dismissAndFinish()
                                }
                            }
                        }
                    }
                }
                (LocationManager2.getInstance().storage as MMKV).encode(
                    "key_rate_dialog_show_status",
                    1
                )
                (LocationManager2.getInstance().storage as MMKV).encode(
                    "key_launch_home_count",
                    java.lang.Long.MAX_VALUE - 1
                )
            } else if (ViewIds.rate_cancel_tv == id) {
                (LocationManager2.getInstance().storage as MMKV).encode(
                    "key_launch_home_count",
                    java.lang.Long.MAX_VALUE - 1
                )
                // Cancel writes only the launch-count value and leaves the show-status key
                // unchanged. The close icon below writes neither.
                dismissAndFinish()
            } else if (ViewIds.ivClose == id) {
                dismissAndFinish()
            }
        }

        companion object {
            fun newInstance(): RateFragment {
                return RateFragment()
            }
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
