/*
 * Routes callbacks from many libraries through one class: activity results, Play task listeners,
 * list and item-view clicks, copy actions, a refund dialog, Cronet redirect decisions, Luban
 * compression filtering and renaming, PictureSelector filtering and preview, Mono events and tab
 * titles. Most methods switch on mode, which is set once in the constructor, so each instance must
 * be built with the mode meant for the callback it serves. A wrong mode sends the argument into a
 * branch whose cast can throw. The class keeps no state besides mode, so its methods can be called
 * in any order and any number of times.
 */
package com.galviza.jalrevo.valrebex.ui.fragment

import mono.bridge.MonoEvent
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.View
import androidx.activity.result.ActivityResultCallback
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.Task
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnPreviewInterceptListener
import com.luck.picture.lib.interfaces.OnQueryFilterListener
import com.luck.picture.lib.utils.DateUtils
import com.galviza.jalrevo.core.base.BaseApplication
import com.galviza.jalrevo.core.bean.HomePageMenuData
import com.galviza.jalrevo.core.callback.Argument2Callback
import com.galviza.jalrevo.core.util.statistic.ClickEvent
import com.galviza.jalrevo.custom_view.adapter.BaseRecyclerViewAdapter
import com.galviza.jalrevo.custom_view.interfac.OnCopyListener
import com.galviza.jalrevo.custom_view.interfac.OnItemClickListener
import com.galviza.jalrevo.jara_packet.bean.resp.Comment
import com.galviza.jalrevo.main.export.bean.rsp.NewExclusiveDataBean
import com.galviza.jalrevo.main.export.bean.rsp.ProductData
import com.galviza.jalrevo.main.export.bean.rsp.QueryFundModuleResp
import com.galviza.jalrevo.main.export.bean.rsp.QueryInsuranceModuleResp
import com.galviza.jalrevo.main.export.bean.rsp.QueryTargetSavingModuleResp
import com.galviza.jalrevo.valrebex.bean.resp.QueryCashBoxTransactionListResp
import com.galviza.jalrevo.send_money.ui.dialog.RefundInAdvanceDialog
import com.galviza.jalrevo.util.ClipboardUtils
import com.galviza.jalrevo.util.GooglePlayInnerAppHelper
import com.galviza.jalrevo.util.MainUtils
import com.galviza.jalrevo.util.ToastUtils
import app.log.Logger
import mono.connect.kit.ConnectEventCallback
import org.chromium.net.UrlResponseInfo
import org.chromium.net.apihelpers.RedirectHandler
import app.drawee.AppUtils2 as AppUtils
import top.zibin.luban.CompressionPredicate
import top.zibin.luban.OnRenameListener
import app.util.AppCommonUtils
import app.util.IntentFactory
import app.util.StatisticsUtil

/**
 * OnItemClickListener appears twice: the project's one-argument variant and the BaseQuickAdapter
 * variant, served by the two onItemClick overloads.
 */
class ValreBexActionHandler(val mode: Int) :
    Argument2Callback<Any?, Any?>, OnItemClickListener, OnFailureListener, OnCompleteListener<Any?>,
    ActivityResultCallback<Unit>, OnCopyListener, RefundInAdvanceDialog.Listener, BaseRecyclerViewAdapter.ItemViewOnClickListener<Any?>,
    top.zibin.luban.OnRenameListener, OnQueryFilterListener, OnPreviewInterceptListener, RedirectHandler,
    CompressionPredicate, TabLayoutMediator.TabConfigurationStrategy, ConnectEventCallback, com.chad.library.adapter.base.listener.OnItemClickListener {

    /**
     * Only one branch exists, so mode is ignored here. The first value must be an Int result code
     * and the second a nullable Intent, or the casts throw. On Activity.RESULT_OK, login by
     * password is enabled for the current user, and any other code changes nothing.
     */
    override fun invoke(p1: Any?, p2: Any?) {
        when (mode) {
            else -> {
                val result = p1 as Int
                val data = p2 as Intent?
                if (result == Activity.RESULT_OK) {
                    BaseApplication.get().user.enableLoginPsw()
                }
            }
        }
    }

    /**
     * Mode 1 logs the failure as a query failure. Every other mode, including 2 and 4 used by
     * onComplete, logs it as an update failure.
     */
    override fun onFailure(e: Exception) {
        when (mode) {
            1 -> {
                GooglePlayInnerAppHelper.logQueryFailure(e)
            }
            else -> {
                GooglePlayInnerAppHelper.logUpdateFailure(e)
            }
        }
    }

    /**
     * Modes 2 and 4 pass the finished task to the Play update helper for logging. Any other mode
     * only writes a fixed feedback line at error level.
     */
    override fun onComplete(task: Task<Any?>) {
        when (mode) {
            2 -> {
                GooglePlayInnerAppHelper.logUpdateFlowComplete(task)
            }
            4 -> {
                GooglePlayInnerAppHelper.logInstallComplete(task)
            }
            else -> {
                Logger.e("feedbackLog", "feedback: complete---->")
            }
        }
    }

    /**
     * Expects a CashBoxTransaction. Redirect "2" with a non-empty orgOrderNo goes to the H5
     * transaction router; for example, transactionType 5 and orgOrderNo A1 open
     * /h5/transaction-router/home?transType=5&orderId=A1.
     */
    override fun onItemClick(data: Any?) {
        when (mode) {
            else -> {
                val item = data as QueryCashBoxTransactionListResp.CashBoxTransaction
                if ("2" == item.redirect && !TextUtils.isEmpty(item.orgOrderNo)) {
                    AppCommonUtils.openUrl("/h5/transaction-router/home?transType=${item.transactionType}&orderId=${item.orgOrderNo}")
                } else {
                    // Otherwise operationType 1 opens the deposit detail page and any other value
                    // opens the withdraw detail page, both keyed by orgOrderNo.
                    val url = if (item.operationType == 1) {
                        "/cashbox/target-detail-deposit.html?id=" + item.orgOrderNo
                    } else {
                        "/cashbox/target-detail-withdraw.html?id=" + item.orgOrderNo
                    }
                    AppCommonUtils.openUrl(url)
                }
            }
        }
    }


    override fun OnItemViewOnClick(itemView: View?, data: Any?, position: RecyclerView.ViewHolder?) {
        when (mode) {
            // The tapped view picks the starting picture: ivPic1, ivPic2 and ivPic3 map to 0, 1
            // and 2, and any other id keeps 0. itemView must not be null, or the !! throws.
            9 -> {
                var viewpos = 0
                when (itemView!!.id) {
                    com.galviza.jalrevo.jara_packet.R.id.ivPic1 -> {
                        viewpos = 0
                    }
                    com.galviza.jalrevo.jara_packet.R.id.ivPic2 -> {
                        viewpos = 1
                    }
                    com.galviza.jalrevo.jara_packet.R.id.ivPic3 -> {
                        viewpos = 2
                    }
                }
                // A null comment does nothing. Otherwise the picture URLs and an equally long list
                // of empty strings go to the photo screen with the index. For example, tapping
                // ivPic2 on a three-picture comment sends 1 with two three-item lists.
                val comment = data as Comment?
                if (comment != null) {
                    val picList = comment.pictureList
                    val picUrlList = ArrayList<String>(picList.size)
                    val tempList = ArrayList<String>(picList.size)
                    picList.forEach { it ->
                        picUrlList.add(it)
                        tempList.add("")
                    }
                    ARouter.getInstance().build("/mall/grab_photo_activity")
                        .withInt("extra_data", viewpos)
                        .withStringArrayList("extra_data_1", picUrlList)
                        .withStringArrayList("extra_data_2", tempList)
                        .navigation()
                }
            }
            // Mode 12 always sends the user to login with the invest tab as target, and a
            // non-ProductData item makes the cast throw first.
            12 -> {
                val data = data as ProductData
                MainUtils.jumpLoginWithParam("arouter://main/home?tab=invest&FROM_LOGIN_PAGE=true")
            }

            // Mode 15 opens the comment list for ReferEarn with an empty second extra, and the
            // item may be null.
            15 -> {
                val data = data as Comment?
                ARouter.getInstance().build("/refer_earn/comment_list")
                    .withString("extra_data", "ReferEarn")
                    .withString("extra_data_2", "")
                    .navigation()
            }
            else -> {
                // The default mode expects HomePageMenuData and records a click event carrying the
                // menu name before routing.
                val data = data as HomePageMenuData
                StatisticsUtil.getInstance().trackClickEvent(
                    ClickEvent("my_service_page_element_click").apply {
                        add("module_name", data.menuName)
                    }
                )
                // A logged-out user goes to sign-up or login, carrying an intent built from the
                // menu's jump fields. A logged-in user jumps only if jumpPath is non-empty, so an
                // empty path only records the click.
                if (!BaseApplication.hasLogin()) {
                    AppCommonUtils.openSignUpOrLogin(
                        null,
                        IntentFactory.createIntent(data.jumpPath, data.jumpType, data.jumpParams)
                    )
                } else if (!TextUtils.isEmpty(data.jumpPath)) {
                    IntentFactory.handleMenuJump(data)
                }
            }
        }
    }
    /**
     * Every mode does the same: a short success toast, then the text is copied with each \n
     * removed. For example, "12\n34" becomes "1234", while \r characters stay.
     */
    override fun onCopy(content: CharSequence) {
        when (mode) {
            7 -> {
                ToastUtils.showShort(com.galviza.jalrevo.custom_view.R.string.cv_copy_successful)
                ClipboardUtils.copyText(content.toString().replace("\n",""))
            }
            21 -> {
                ToastUtils.showShort(com.galviza.jalrevo.custom_view.R.string.cv_copy_successful)
                ClipboardUtils.copyText(content.toString().replace("\n",""))
            }
            else -> {
                ToastUtils.showShort(com.galviza.jalrevo.custom_view.R.string.cv_copy_successful)
                ClipboardUtils.copyText(content.toString().replace("\n",""))
            }
        }

    }

    /**
     * Runs when the refund dialog's listener fires; every mode opens the early-refund page.
     */
    override fun click() {
        when (mode) {
            else -> {
                AppCommonUtils.openUrl("/early-refund/#/index")
            }
        }
    }

    /**
     * Mode 10 refuses every redirect, and all other modes follow it, whatever the response info or
     * target URL.
     */
    override fun shouldFollowRedirect(p0: UrlResponseInfo?, p1: String?) : Boolean{
        return when (mode) {
            10 -> {
                false
            }
            else -> {
                true
            }
        }
    }

    /**
     * No mode reacts to this result.
     */
    override fun onActivityResult(result: Unit) {
        when (mode) {
            else -> {
            }
        }
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        when (mode) {
            // Position is sent 1-based, so the first row (position 0) is sent as "1", and a null
            // title is sent as an empty string. A jump happens only for a non-empty androidUrl,
            // with jumpType passed as text.
            25 -> {
                val item = adapter.getItem(position) as NewExclusiveDataBean
                val event = ClickEvent("new_user_bonus_page_element_click")
                event.add("position",(position + 1).toString())
                event.add("title", item.title?:"")
                StatisticsUtil.getInstance().trackClickEvent(event)
                if (!TextUtils.isEmpty(item.androidUrl)) {
                    IntentFactory.jumpByType(item.androidUrl, "${item.jumpType}", null)

                }
            }

            // Tracking and the FundDetail screen happen only for a logged-in user. Otherwise the
            // user is sent to login with the invest tab as target.
            26 -> {
                val item = adapter.getItem(position) as QueryFundModuleResp
                if (BaseApplication.hasLogin()) {
                    StatisticsUtil.getInstance().trackClickEvent(
                        ClickEvent("FinanceTab_MutualFunds_Invest_Click").add(
                            "element_name",
                            item.fundName
                        )
                    )
                    AppUtils.goToRnPage(
                        bundleOf("fundId" to item.fundId),
                        "FundDetail"
                    )
                } else {
                    MainUtils.jumpLoginWithParam("arouter://main/home?tab=invest&FROM_LOGIN_PAGE=true")
                }
            }

            28 -> {
                val item = adapter.getItem(position) as QueryInsuranceModuleResp
                if (BaseApplication.hasLogin()) {
                    StatisticsUtil.getInstance().trackClickEvent(
                        ClickEvent("FinanceTab_Insurance_Get_Click").add(
                            "element_name",
                            item.insuranceName
                        )
                    )
                    val insuranceType = item.insuranceType
                    // A null insuranceType records the click but opens nothing. Otherwise 2 opens
                    // MotorInsurancePreview, 3 opens ScreenInsurancePreview and any other value
                    // opens InsurancePreview.
                    if (insuranceType != null) {
                        AppUtils.goToRnPage(
                            bundleOf(
                                "insuranceName" to item.insuranceName,
                                "insuranceCode" to item.insuranceCode
                            ),
                            when (insuranceType.toInt()) {
                                2 -> "MotorInsurancePreview"
                                3 -> "ScreenInsurancePreview"
                                else -> "InsurancePreview"
                            }
                        )
                    }
                } else {
                    MainUtils.jumpLoginWithParam("arouter://main/home?tab=invest&FROM_LOGIN_PAGE=true")
                }
            }

            else -> {
                // The default mode expects a QueryTargetSavingModuleResp, or the cast throws, and
                // then always goes to login with the invest tab target.
                val item = adapter.getItem(position) as QueryTargetSavingModuleResp
                MainUtils.jumpLoginWithParam("arouter://main/home?tab=invest&FROM_LOGIN_PAGE=true")
            }
        }
    }

    /**
     * Returns false for every mode and every media item.
     */
    override fun onFilter(media: LocalMedia): Boolean {
        return false
    }

    /**
     * Returns true only when PictureMimeType sees an image in the path and the path is not an http
     * one. Both branches test the same thing.
     */
    override fun apply(path: String): Boolean {
        return when (mode) {
            17 -> {
                (PictureMimeType.isUrlHasImage(path) && !PictureMimeType.isHasHttp(path))
            }
            else -> {
                (PictureMimeType.isUrlHasImage(path) && !PictureMimeType.isHasHttp(path))
            }
        }
    }

    override fun onPreview(
        fragment: Context,
        position: Int,
        currentSize: Int,
        page: Int,
        pageType: Long,
        bucketId: String?,
        pageTitle: Boolean,
        dataList: ArrayList<LocalMedia>?,
        chooseOriginal: Boolean,
    ) {
        // No mode does anything on preview.
        when (mode) {
            else -> {
            }
        }
    }

    override fun rename(filePath: String): String {
        return when (mode) {
            // Mode 18 builds the name from CMP_, the current milliseconds, an underscore, a random
            // whole number from 0 to 999 and the suffix. For example, a .png input with random
            // value 42 gives CMP_<millis>_42.png.
            18 -> {
                // The search starts after the last slash, so dots in directory names are ignored.
                // For example, /dir.v2/photo has no suffix and gets .jpg.
                val index = filePath.indexOf(".", filePath.lastIndexOf("/") + 1)
                val postfix = if (index != -1) {
                    // The suffix starts at the first "." in the file name, e.g. "img.tar.gz"
                    // keeps ".tar.gz". A path with no dot gets ".jpg".
                    filePath.substring(index)
                } else {
                    ".jpg"
                }
                "CMP_${System.currentTimeMillis()}_${(Math.random() * 1000).toInt()}$postfix"
            }
            else -> {
                val index = filePath.indexOf(".", filePath.lastIndexOf("/") + 1)
                val postfix = if (index != -1) {
                    filePath.substring(index)
                } else {
                    ".jpg"
                }
                // Other modes take the name body from DateUtils.getCreateFileName with the CMP_
                // prefix and append the same suffix.
                DateUtils.getCreateFileName("CMP_") + postfix
            }
        }
    }

    /**
     * Every mode logs the event's data and type at error level under MONOSDK and does nothing
     * else.
     */
    override fun run(event: MonoEvent) {
        when (mode) {
            else -> {
                Logger.e("MONOSDK", "event.data: ${event.data}  eventName ${event.type}")
            }
        }
    }

    /**
     * Ignores mode: position 0 is titled Loan Records, position 1 Repayment Records, and any other
     * tab's text is left untouched.
     */
    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        when (position){
            0 -> {
                tab.text = "Loan Records"
            }
            1 -> {
                tab.text = "Repayment Records"
            }
        }
    }
}
