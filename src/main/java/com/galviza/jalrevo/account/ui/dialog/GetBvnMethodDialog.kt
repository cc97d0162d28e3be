package com.galviza.jalrevo.account.ui.dialog

import android.content.Context
import android.net.Uri
import android.view.View
import android.widget.TextView
import androidx.navigation.NavController
import app.account.res.R
import com.galviza.jalrevo.custom_view.dialog.BaseDialog
import com.galviza.jalrevo.util.PhoneUtils
import com.blankj.utilcode.util.SpanUtils

class GetBvnMethodDialog(context: Context?, private val mNavController: NavController?) :
    BaseDialog(context, R.layout.ac_dialog_get_bvn_method) {

    override fun initViews() {
        showAtBottom(window)

        // This label must match the code dialed in the layout1 handler.
        findViewById<TextView>(R.id.tv11)?.apply {
            this.text =
                SpanUtils()
                    .append("Dial")
                    .append(" *565*0# ")
                    .append("to get")
                    .create()
        }

        findViewById<View>(R.id.layout2).setOnClickListener {
            dismiss()
            // Dismisses first, so the sheet is gone before the navigation happens.
            mNavController?.navigate(R.id.fragment_identity_verification_get_bvn)
        }

        findViewById<View>(R.id.ivClose).setOnClickListener {
            dismiss()
        }
        findViewById<View>(R.id.layout1).setOnClickListener {
            dismiss()
            // Uri.encode turns '#' into %23. An unencoded '#' in a tel: URI would start a fragment
            // and be cut off.
            val encodedHash = Uri.encode("#")
            PhoneUtils.dial("*565*0$encodedHash")
        }
    }

    companion object {
        /** The "enter BVN" option: as the sheet's own tap, dismiss, then open the get-BVN step. */
        @JvmStatic
        fun onEnterBvnClick(dialog: GetBvnMethodDialog, view: View?) {
            dialog.dismiss()
            dialog.mNavController?.navigate(R.id.fragment_identity_verification_get_bvn)
        }

        /** The close icon: as the sheet's own tap, dismiss. */
        @JvmStatic
        fun onCloseClick(dialog: GetBvnMethodDialog, view: View?) {
            dialog.dismiss()
        }

        /** The dial option: as the sheet's own tap, dismiss, then dial the BVN code ('#' encoded). */
        @JvmStatic
        fun onDialClick(dialog: GetBvnMethodDialog, view: View?) {
            dialog.dismiss()
            PhoneUtils.dial("*565*0" + Uri.encode("#"))
        }
    }
}
