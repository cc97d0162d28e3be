package com.galviza.jalrevo.credit.ui.dialog

import android.content.Context
import android.view.View
import android.widget.Button
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.galviza.jalrevo.credit.R
import com.galviza.jalrevo.credit.bean.rsp.SysConfigValue
import com.galviza.jalrevo.credit.ui.adapter.PreferredLanguageAdapter
import com.galviza.jalrevo.custom_view.dialog.BaseDialog
import com.google.firebase.crashlytics.internal.concurrency.ListenerDispatcher
import app.res.ids2.IdResources
import app.res.ids2.LayoutResources

/**
 * Lets the user pick one of the configured languages. Confirm stays disabled until a row is
 * picked, and the listener hears the pick before nothing else happens but the dismiss.
 */
class PreferredLanguageDialog(
    context: Context,
    private val languages: List<SysConfigValue>,
    private val listener: OnConfirmLanguageListener?
) : BaseDialog(context, LayoutResources.cs_layout_preferred_language_dialog) {

    val languageAdapter = PreferredLanguageAdapter()
    private var confirmButton: Button? = null

    interface OnConfirmLanguageListener {
        fun onConfirmLanguage(sysConfigValue: SysConfigValue?)
    }

    override fun initViews() {
        val recyclerView = findViewById<RecyclerView>(IdResources.rv_language)
        recyclerView.layoutManager = LinearLayoutManager(context)
        languageAdapter.setList(languages)
        languageAdapter.setOnItemClickListener(ListenerDispatcher(this, 0))
        recyclerView.adapter = languageAdapter
        findViewById<ImageView>(IdResources.iv_close)
            .setOnClickListener(PreferredLanguageDialogClickListener(this, 0))
        confirmButton = findViewById(R.id.btn_confirm)
        confirmButton?.setOnClickListener(PreferredLanguageDialogClickListener(this, 1))
        confirmButton?.isEnabled = languageAdapter.selectedLanguage != null
    }

    companion object {
        @JvmStatic
        fun onLanguageItemClick(
            dialog: PreferredLanguageDialog,
            adapter: BaseQuickAdapter<*, *>,
            view: View,
            position: Int
        ) {
            val item = adapter.getItemOrNull(position) as SysConfigValue? ?: return
            dialog.languageAdapter.selectedLanguage = item
            dialog.languageAdapter.notifyDataSetChanged()
            dialog.confirmButton?.isEnabled = true
        }

        @JvmStatic
        fun onCloseClick(dialog: PreferredLanguageDialog, view: View) {
            dialog.dismiss()
        }

        @JvmStatic
        fun onConfirmClick(dialog: PreferredLanguageDialog, view: View) {
            val selected = dialog.languageAdapter.selectedLanguage ?: return
            dialog.dismiss()
            dialog.listener?.onConfirmLanguage(selected)
        }
    }
}
