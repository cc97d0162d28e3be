package com.galviza.jalrevo.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ListView

import androidx.preference.PreferenceFragmentCompat

import com.galviza.jalrevo.custom_view.dialog.LoadingDialog

open class BasePreferenceFragment : PreferenceFragmentCompat() {
    var loadingDialog: LoadingDialog? = null
    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        val view = super.onCreateView(inflater, container, savedInstanceState)
        view?.let {
            val list: ListView? = it.findViewById<View>(android.R.id.list) as ListView?
            list?.let {
                list.setPadding(0, list.paddingTop, 0, list.paddingBottom)
                list.divider = null
            }
            this.setDivider(null)
        }
        return view
    }

    final override fun onDestroyView() {
        if (loadingDialog?.isShowing == true) {
            loadingDialog?.dismiss()
        }
        loadingDialog = null
        super.onDestroyView()
    }
}
