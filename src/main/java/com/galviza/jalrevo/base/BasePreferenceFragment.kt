/*
 * A preference fragment base that removes side padding and dividers from the preference list,
 * shows or hides a loading dialog built on first use, and collects Rx subscriptions.
 * onCreatePreferences is empty, so subclasses add their own preferences. onDestroyView disposes
 * the subscriptions, dismisses any dialog that is showing and drops the reference, so the next
 * showLoading on a new view builds a fresh dialog.
 */
package com.galviza.jalrevo.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ListView

import androidx.preference.PreferenceFragmentCompat

import com.galviza.jalrevo.custom_view.dialog.LoadingDialog
import com.galviza.jalrevo.custom_view.dialog.LoadingDialogBuilder

open class BasePreferenceFragment : PreferenceFragmentCompat() {
    var loadingDialog: LoadingDialog? = null
    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        val view = super.onCreateView(inflater, container, savedInstanceState)
        view?.let {
            // The view with the platform list id, if there is one, loses its side padding but
            // keeps its top and bottom padding.
            val list: ListView? = it.findViewById<View>(android.R.id.list) as ListView?
            list?.let {
                list.setPadding(0, list.paddingTop, 0, list.paddingBottom)
                list.divider = null
            }
            // This runs even when no ListView was found, so the fragment's own list divider is
            // always cleared.
            this.setDivider(null)
        }
        return view
    }

    /**
     * Shows the loading dialog (built on first use) or hides it; nothing once the fragment has no
     * context.
     */
    fun showLoading(show: Boolean) {
        if (show) {
            val ctx = context ?: return
            val dialog = loadingDialog ?: LoadingDialogBuilder(ctx).build().also { loadingDialog = it }
            if (!dialog.isShowing) {
                dialog.show()
            }
        } else if (loadingDialog?.isShowing == true) {
            loadingDialog?.dismiss()
        }
    }

    /**
     * Subscriptions of this page's requests; all are disposed when the view goes.
     */
    val disposables = io.reactivex.disposables.CompositeDisposable()

    fun addDisposable(disposable: io.reactivex.disposables.Disposable) {
        disposables.add(disposable)
    }

    override fun onDestroyView() {
        // clear() disposes every subscription but leaves the container usable, so a recreated view
        // can add new ones to the same instance.
        disposables.clear()
        if (loadingDialog?.isShowing == true) {
            loadingDialog?.dismiss()
        }
        loadingDialog = null
        super.onDestroyView()
    }
}
