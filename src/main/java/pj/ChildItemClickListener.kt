package pj

import com.galviza.jalrevo.teller.bean.GeniexDataBundleInfoItemChildBean
import com.galviza.jalrevo.teller.ui.dialog.GeniexInfoOverviewDialog
import com.galviza.jalrevo.teller.ui.fragment.GeniexDataBundleWalletFragment

import android.view.View
import app.resources8.ViewIds
import app.sendmoney.paymepopup.ShareFileCallback
import app.sendmoney.recipient.ApplyPosterCall
import app.util.CommonUtils
import app.util.StatisticsUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.facebook.imagepipeline.nativecode.AppToolkit
import com.galviza.jalrevo.custom_view.Strings as StringIds
import com.galviza.jalrevo.send_money.bean.resp.PosterAccountBean
import com.galviza.jalrevo.send_money.ui.activity.PayMeActivity
import com.galviza.jalrevo.send_money.viewmodel.PayMeViewModel
import com.galviza.jalrevo.util.ClipboardUtils
import com.galviza.jalrevo.util.ToastUtils

/**
 * Child clicks of a list, told apart by the screen that owns it. The Pay Me account cards copy the
 * account details, share the card image or apply for a poster; a Geniex data bundle card's info icon
 * shows the item's description.
 */
class ChildItemClickListener(private val target: Any?) : OnItemChildClickListener {

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        when (target) {
            is PayMeActivity -> onAccountChildClick(target, adapter, view, position)
            is GeniexDataBundleWalletFragment -> onGeniexBundleChildClick(target, adapter, position)
            else -> throw IllegalStateException("ChildItemClickListener: no child click for ${target?.javaClass?.name}")
        }
    }

    /** The info icon of a Geniex data bundle card: the item's description in the Geniex overview dialog. */
    private fun onGeniexBundleChildClick(fragment: GeniexDataBundleWalletFragment, adapter: BaseQuickAdapter<*, *>, position: Int) {
        val item = adapter.getItem(position) as? GeniexDataBundleInfoItemChildBean ?: return
        val context = fragment.context ?: return
        GeniexInfoOverviewDialog(context, item.itemName, item.description.orEmpty()).show()
    }

    private fun onAccountChildClick(activity: PayMeActivity, adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val bean = adapter.getItem(position) as PosterAccountBean
        when (view.id) {
            ViewIds.tv_copy_info -> {
                StatisticsUtil.getInstance().trackClick("PPay_PayME_Btn_Copy_Number")
                val builder = StringBuilder()
                builder.append("Account Number: " + bean.mappingAccountNo + "\n")
                builder.append("Bank: Acme Wallet or Acme Wallet Group\n")
                builder.append("Name:" + bean.accountName)
                ClipboardUtils.copyText(builder)
                ToastUtils.showLong(StringIds.cv_copy_successful)
            }
            ViewIds.tv_download -> {
                StatisticsUtil.getInstance().trackClick("PPay_PayME_Btn_Share")
                CommonUtils.downloadFile(
                    null,
                    ShareFileCallback(bean, activity),
                    adapter.getViewByPosition(position, ViewIds.iv_account)
                )
            }
            ViewIds.tv_get_now -> {
                val viewModel = activity.viewModel as PayMeViewModel
                AppToolkit.runRequest(viewModel, { ApplyPosterCall()() }, viewModel.posterResult, 0L, false, false, 28)
            }
        }
    }
}
