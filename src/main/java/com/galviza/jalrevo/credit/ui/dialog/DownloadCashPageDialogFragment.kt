/*
 * Shows a centred dialog with a skip link. The link counts down from 3 and the dialog closes when
 * it reaches 0, or earlier on a tap. The countdown subscription is kept in countdownDisposable and
 * disposed in onDestroyView.
 */
package com.galviza.jalrevo.credit.ui.dialog

import android.app.Dialog
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import app.dialog3.SafeDialog
import app.resources7.LayoutIds
import app.account.res.StringIds
import app.resources7.ViewIds
import app.view.setDebouncedClickListener
import com.horcrux.svg.ScreenHelpers
import com.scwang.smartrefresh.layout.util.DensityUtil
import com.galviza.jalrevo.custom_view.dialog.BaseDialogFragment
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

class DownloadCashPageDialogFragment : BaseDialogFragment() {

    var skipText: TextView? = null

    private var countdownDisposable: Disposable? = null

    override fun createDialog(baseDialog: SafeDialog): Dialog {
        val dialogView: View = ScreenHelpers.inflateContentView(
            LayoutInflater.from(context),
            LayoutIds.cs_cl_download_cash_dialog, null, "inflate(...)", baseDialog
        )
        matchWidth = true
        wrapHeight = false
        sideMargin = DensityUtil.dp2px(16f)
        gravity = Gravity.CENTER

        skipText = dialogView.findViewById(ViewIds.tvSkipDownloadPage)
        // Set before the timer starts so the label is never empty.
        skipText?.text = getString(StringIds.cs_cl_skip_download_page, 3)

        skipText?.let { view ->
            setDebouncedClickListener({
                dismiss()
            }, view)
        }
        // interval(0, 1s) emits 0, 1, 2, 3 at 0s, 1s, 2s and 3s, and take(4) stops there. 3 - it
        // turns these into 3, 2, 1, 0. On completion, right after the 0, the dialog is dismissed
        // unless it is detached. Errors are ignored.
        countdownDisposable =
            Flowable.interval(0, 1, TimeUnit.SECONDS).take(4).map { 3 - it }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    skipText?.text =
                        getString(StringIds.cs_cl_skip_download_page, it)
                }, {}, {
                    if (!isDetached) {
                        dismissAllowingStateLoss()
                    }
                })
        return baseDialog
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Disposing here stops label updates and the auto-dismiss once the view is gone.
        countdownDisposable?.dispose()
    }

    companion object {
        fun newInstance() = DownloadCashPageDialogFragment()
    }
}
