/*
 * Shows, at the bottom of the window, a dialog for picking one of three auto-logout options and
 * submitting it. Taps on the option rows go through onClick to setChooseOperate, which stores the
 * choice in checkStatus and redraws through setChooseStyle. That redraw marks the matching row,
 * sets the explanation text and animates the arrow. checkStatus is the state shared by the
 * styling, the arrow math and Confirm. Confirm passes it to AutoLogoutSettingCoroutine, and the
 * close icon only dismisses.
 */
package com.galviza.jalrevo.account.ui.dialog

import account.bvn.AutoLogoutSettingCoroutine
import android.animation.ObjectAnimator
import android.content.Context
import android.view.View
import app.account.res.R
import app.view.setClickListeners
import app.view.setVisibleOrGone
import com.galviza.jalrevo.account.databinding.AcDialogAutoLogoutOptionsBinding
import com.galviza.jalrevo.custom_view.dialog.BaseDialog
import com.galviza.jalrevo.util.ScreenUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class AutoLogoutOptionDialog(context: Context?) :
    BaseDialog(context, R.layout.ac_dialog_auto_logout_options), View.OnClickListener {

    /**
     * 1:5分钟 2:每次 3:不需要 0：默认值
     */
    var checkStatus = 0
    private var binding: AcDialogAutoLogoutOptionsBinding? = null

    /**
     * Binds the layout at rootView and routes the close icon, Confirm and the three option rows to
     * onClick. It then draws the state for the current checkStatus, which is 0 unless a caller set
     * it.
     */
    override fun initViews() {
        binding =
            AcDialogAutoLogoutOptionsBinding.bind(findViewById(R.id.rootView)).apply {
                showAtBottom(window)
                setClickListeners(
                    this@AutoLogoutOptionDialog,
                    ivClose,
                    tvConfirm,
                    layoutOptions.llClose,
                    layoutOptions.llEvery,
                    layoutOptions.llHalf
                )
            }
        setChooseStyle()
    }

    private fun setChooseStyle() {
        val strInfo =
            when (checkStatus) {
                // Status 0 means nothing is chosen. The message row is hidden, the rows' selection
                // is left as it was, and the text is blanked.
                0 -> {
                    binding?.layoutOptions?.apply {
                        rlChooseMessage.setVisibleOrGone(false)
                    }
                    ""
                }

                // Each chosen status selects exactly one row and clears the other two, so the rows
                // behave like radio buttons: llHalf is 1, llEvery is 2 and llClose is 3.
                1 -> {
                    binding?.layoutOptions?.apply {
                        rlChooseMessage.apply {
                            setVisibleOrGone(true)
                        }
                        llClose.isSelected = false
                        llEvery.isSelected = false
                        llHalf.isSelected = true
                    }
                    "After you leave JalreVo for 5 minutes or more, you need to verify your identity when reopening the app"
                }

                2 -> {
                    binding?.layoutOptions?.apply {
                        rlChooseMessage.apply {
                            setVisibleOrGone(true)
                        }
                        llClose.isSelected = false
                        llEvery.isSelected = true
                        llHalf.isSelected = false
                    }

                    "Every time you leave JalreVo, you need to verify your identity when reopening the app"
                }

                3 -> {
                    binding?.layoutOptions?.apply {
                        rlChooseMessage.apply {
                            setVisibleOrGone(true)
                        }
                        llClose.isSelected = true
                        llEvery.isSelected = false
                        llHalf.isSelected = false
                    }
                    "No need to verify your identity when reopening the App"
                }

                else -> {
                    ""
                }
            }
        // The text is written even for 0 or an out-of-range value, so the empty string clears an
        // earlier message.
        binding?.layoutOptions?.tvChooseText?.text = strInfo
        setArrowMove()
    }

    /**
     * A tap on the row that is already chosen does nothing, so neither the restyle nor the arrow
     * animation runs again.
     */
    private fun setChooseOperate(type: Int) {
        if (checkStatus != type) {
            checkStatus = type
            setChooseStyle()
            // Only onClick calls this, and only with 1 to 3, so Confirm is enabled after any
            // change.
            binding?.tvConfirm?.isEnabled = checkStatus != 0
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.ivClose -> {
                dismiss()
            }

            R.id.tvConfirm -> {
                // This sends the status as it stands, which is 0 if no row was ever tapped.
                saveAutoLogoutOptions(checkStatus)
            }

            R.id.llHalf -> {
                setChooseOperate(1)
            }

            R.id.llEvery -> {
                setChooseOperate(2)
            }

            R.id.llClose -> {
                setChooseOperate(3)
            }

            else -> {}
        }
    }

    // Slides the arrow under the currently selected option
    private fun setArrowMove() {

        val screenWidth = ScreenUtils.getScreenWidth()
        try {
            // Widths read as 0 until the views have been laid out, so a call made during initViews
            // places the arrow using zero sizes.
            val sScreenOptionWidth = (binding?.layoutOptions?.llClose?.width ?: 0)
            val sScreenArrowWidth = (binding?.layoutOptions?.ivArrowMove?.width ?: 0)

            // Take screen 1080, option 340, arrow 24 and dip2px(16f)=48, with integer division.
            // Status 3 gives 170-12=158. Status 2 gives 540-48-12=480. Status 1 or 0 gives
            // 1080-170-96-12=802.
            val width =
                when (checkStatus) {
                    3 -> {
                        sScreenOptionWidth / 2 - sScreenArrowWidth / 2
                    }

                    2 -> {
                        screenWidth / 2 - ScreenUtils.dip2px(16f) - sScreenArrowWidth / 2
                    }

                    else -> {
                        screenWidth - sScreenOptionWidth / 2 - ScreenUtils.dip2px(16f) * 2 - sScreenArrowWidth / 2
                    }
                }
            val animator = ObjectAnimator.ofFloat(binding?.layoutOptions?.ivArrowMove, "translationX", width.toFloat())
            animator.duration = 200
            animator.start()
        } catch (e: Exception) {
            // Any failure while measuring or animating hides the arrow instead of leaving it out
            // of place.
            binding?.layoutOptions?.ivArrowMove?.visibility = View.GONE
        }
    }

    private fun saveAutoLogoutOptions(options: Int) {
        // The block receives the option, this dialog and null. It runs on the main dispatcher in
        // GlobalScope, so dismissing the dialog does not cancel it.
        GlobalScope.launch(
            Dispatchers.Main,
            block = AutoLogoutSettingCoroutine(options, this, null)
        )
    }
}
