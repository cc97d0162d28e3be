/*
 * Shows a bottom sheet whose layout is inflated and looked up once in init. The title, content,
 * confirm and bank-logo views are exposed as fields for the caller to fill in; only the close icon
 * is wired here, and it dismisses the sheet.
 */
package com.galviza.jalrevo.send_money.ui.dialog

import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import com.mikepenz.iconics.view.IconicsImageView
import com.galviza.jalrevo.custom_view.dialog.BaseBottomSheetDialog
import com.galviza.jalrevo.send_money.R

class BankPhoneCallDialog(context: Context) : BaseBottomSheetDialog(context) {

    /**
     * These fields are nullable because findViewById returns null when the layout lacks the id.
     */
    val tvConfirm: TextView?
    val tvContent: TextView?
    val tvTitle: TextView?
    val ivBankLogo: ImageView?
    init {
        // The content view has to be set before the lookups below, or each of them would find
        // nothing.
        setContentView(R.layout.sm_dialog_bank_customer_phone)
        tvConfirm = findViewById(R.id.tv_confirm)
        tvContent = findViewById(R.id.tv_content)
        tvTitle = findViewById(R.id.tv_title)
        ivBankLogo = findViewById(R.id.iv_bank_logo)

        findViewById<IconicsImageView>(R.id.iv_close)?.setOnClickListener {
            dismiss()
        }
    }
}
