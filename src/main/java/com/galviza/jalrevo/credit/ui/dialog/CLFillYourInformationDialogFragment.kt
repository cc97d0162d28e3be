/*
 * Shows a centered dialog fragment whose borrow button counts down for about three seconds before
 * it reads "Borrow Now". createDialog inflates the layout, sets the sizing flags, wires both
 * buttons and starts an Rx interval, which onDestroyView disposes. showDialog is the usual entry
 * point: it stores the caller's callback in supplier and shows the fragment on the activity's
 * fragment manager.
 */
package com.galviza.jalrevo.credit.ui.dialog

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.horcrux.svg.ScreenHelpers
import com.galviza.jalrevo.custom_view.dialog.BaseDialogFragment
import app.resources7.LayoutIds
import app.resources7.ViewIds
import app.dialog3.SafeDialog
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import app.view.setDebouncedClickListener

class CLFillYourInformationDialogFragment : BaseDialogFragment() {

    private var disposable: Disposable? = null
    var borrowNowView: TextView? = null
    @JvmField
    var supplier: () -> Unit = {}

    override fun createDialog(baseDialog: SafeDialog): Dialog {
        val view: View? = ScreenHelpers.inflateContentView(
            LayoutInflater.from(getContext()),
            LayoutIds.cs_cl_fill_your_information_dialog,
            null,
            "inflate(...)",
            baseDialog
        )
        matchWidth = true
        wrapHeight = false
        cancelable = true
        gravity = Gravity.CENTER
        borrowNowView = view?.findViewById(ViewIds.tvBorrowNow)
        borrowNowView?.let { borrowNow ->
            setDebouncedClickListener(View.OnClickListener {
                // The listener is attached before the countdown starts, so a tap during the
                // countdown also runs supplier.
                supplier()
                dismissAllowingStateLoss()
            }, borrowNow)
        }
        val close: ImageView? = view?.findViewById(ViewIds.ivClose)
        close?.let { closeView ->
            setDebouncedClickListener(View.OnClickListener {
                dismissAllowingStateLoss()
            }, closeView)
        }

        // Counts down 3, 2, 1, 0 once per second
        disposable = Flowable.interval(0, 1, TimeUnit.SECONDS)
            .take(4)
            .map { aLong ->
                3 - aLong.toInt()
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ count ->
                if (count == 0) {
                    // Zero is the last value emitted, and it also switches the view to its
                    // selected state.
                    borrowNowView?.text = "Borrow Now"
                    borrowNowView?.isSelected = true
                } else {
                    borrowNowView?.text = "${count}s"
                }
            }, {}) {
                // onComplete repeats the final state, while errors are swallowed by the empty
                // handler.
                borrowNowView?.text = "Borrow Now"
                borrowNowView?.isSelected = true
            }
        return baseDialog
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Disposing here stops later ticks from writing to views of a destroyed view hierarchy.
        disposable?.dispose()
    }

    companion object{
        fun newInstance() = CLFillYourInformationDialogFragment()

        fun showDialog(
            context: Context?,
            supplier: () -> Unit
        ) {
            (context as? FragmentActivity)?.let {
                // Nothing is shown when the context is null or is not a FragmentActivity.
                CLFillYourInformationDialogFragment().apply {
                    this.supplier = supplier
                    show(it.supportFragmentManager, "CLFillYourInformationDialogFragment")
                }
            }
        }
    }
}
