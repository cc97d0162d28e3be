package app.sendmoney.bankaccount

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import com.bumptech.glide.request.transition.Transition
import com.galviza.jalrevo.send_money.bean.resp.TransferMatchMemberRsp
import com.galviza.jalrevo.send_money.ui.fragment.to_bank.TransferToBankHomeAddBankAccountFragment
import com.blankj.utilcode.util.SpanUtils

/**
 * Bitmap target that shows the account name followed by the loaded image.
 */
class BankLogoTarget(
    private val fragment: TransferToBankHomeAddBankAccountFragment,
    private val bean: TransferMatchMemberRsp.DataBean
) : BitmapTarget(0) {

    /**
     * Replaces the whole text of binding.tvRecipientName with the account name, a space and the bitmap inline. A
     * null name leaves only the space and image, and a null binding skips the update.
     */
    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        val fragment = this.fragment
        val bean = this.bean
        fragment.binding?.tvRecipientName?.let { textView ->
            val align = 2
            textView.text = SpanUtils()
                .append(bean.accountName ?: "")
                .append(" ")
                .appendImage(resource, align)
                .create()
        }
    }

    /**
     * Left empty, so clearing the load does not reset the text set in onResourceReady.
     */
    override fun onLoadCleared(placeholder: Drawable?) {
    }
}
