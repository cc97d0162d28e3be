/*
 * A "more" menu sheet with four buttons: copy link, reload, open in browser and cancel. It
 * supplies its binding directly, so the base class never uses reflection for it. initView sizes
 * the three icons and sends each click to a static companion handler. Each handler acts on the
 * page held by webViewConfig and then dismisses the dialog. The URL is always read from
 * webViewConfig's webView, so with no config or no loaded URL the copy action does nothing and the
 * dialog stays open.
 */
package com.jalrevo.lib.webview.container.dialog

import android.annotation.SuppressLint
import android.app.Application
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import com.facebook.imagepipeline.nativecode.CoroutineLauncher
import com.jalrevo.lib.webview.R
import com.jalrevo.lib.webview.container.WebViewConfig
import com.jalrevo.lib.webview.databinding.LibWebMoreDialogBinding

class MoreMenuDialog(context: Context, private val webViewConfig: WebViewConfig?) :
    BindingBottomSheetDialog<LibWebMoreDialogBinding>(context) {


    private fun openBrowser(context: Context, url: String?) {
        try {
            if (url != null) {
                Intent().apply {
                    action = Intent.ACTION_VIEW
                    data = Uri.parse(url)
                    // NEW_TASK lets the activity start even when the context is not an Activity. A
                    // malformed URL or one that no app can handle throws, and the catch below only
                    // prints the error.
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }.also { context.startActivity(it) }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    override fun initView(binding: LibWebMoreDialogBinding) {
        CoroutineLauncher.initialize(context.applicationContext as Application)
        val copyDra = context.resources.getDrawable(R.drawable.lib_web_icon_copy_link)
        val reloadDra = context.resources.getDrawable(R.drawable.lib_web_icon_reload)
        val browserDra = context.resources.getDrawable(R.drawable.lib_web_icon_browser)

        val imgSize = context.resources.getDimensionPixelSize(R.dimen.more_menu_size)
        // setCompoundDrawables draws with the drawable's current bounds, so without these
        // setBounds calls the icons would have zero size. Each icon becomes an imgSize-by-imgSize
        // square above its button's text.
        copyDra.setBounds(0, 0, imgSize, imgSize)
        reloadDra.setBounds(0, 0, imgSize, imgSize)
        browserDra.setBounds(0, 0, imgSize, imgSize)
        binding.copyBtn.setCompoundDrawables(null, copyDra, null, null)
        binding.refreshBtn.setCompoundDrawables(null, reloadDra, null, null)
        binding.openBrowserBtn.setCompoundDrawables(null, browserDra, null, null)

        binding.copyBtn.setOnClickListener { copyLinkClick(this, it) }


        binding.refreshBtn.setOnClickListener { reloadClick(this, it) }


        binding.openBrowserBtn.setOnClickListener { openBrowserClick(this, it) }


        binding.cancelBtn.setOnClickListener { dismissClick(this, it) }
    }

    private fun MoreMenuDialog.copyLink(
        url: String
    ) {
        // The text goes on the primary clip under the label webUrl, replacing whatever was there.
        // The success string is then passed to CoroutineLauncher.showToast, which initView has
        // already initialized.
        val cbm = context.applicationContext.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clip = ClipData.newPlainText("webUrl", url)
        cbm.setPrimaryClip(clip)
        CoroutineLauncher.showToast(R.string.web_copy_successful)
    }

    private fun MoreMenuDialog.getUrl() = webViewConfig?.webView?.url

    override fun onCreateViewBinding(): LibWebMoreDialogBinding {
        return LibWebMoreDialogBinding.inflate(layoutInflater)
    }

    companion object {

        @JvmStatic
        fun copyLinkClick(dialog: MoreMenuDialog, view: View?) {
            with(dialog) {
                val url = getUrl()

                // When the URL is null, the handler returns before dismiss, so the menu stays
                // visible.
                url ?: return

                copyLink(url)
                dismiss()
            }
        }

        @JvmStatic
        fun reloadClick(dialog: MoreMenuDialog, view: View?) = with(dialog) {
            // The dialog dismisses even when webViewConfig is null and nothing is reloaded.
            webViewConfig?.reload()
            dismiss()
        }

        @JvmStatic
        fun openBrowserClick(dialog: MoreMenuDialog, view: View?) = with(dialog) {
            openBrowser(context, webViewConfig?.webView?.url)
            dismiss()
        }

        @JvmStatic
        fun dismissClick(dialog: MoreMenuDialog, view: View?) {
            dialog.dismiss()
        }
    }
}
