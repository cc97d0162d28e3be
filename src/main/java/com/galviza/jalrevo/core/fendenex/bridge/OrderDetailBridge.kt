/*
 * Opens the detail view of a transaction for a bridge request that carries an order number. The
 * handler passes the item to handleRedirect, which picks a destination from the redirect field: a
 * native compatible page, an H5 page, an RN page or a custom link. When redirect is empty it falls
 * back to BillDetailHelper with transType, orderNo and subTransTypeCode. Because handleRedirect
 * sits in the companion object and is JvmStatic, it can be called without a bridge instance, also
 * from Java.
 */
package com.galviza.jalrevo.core.fendenex.bridge

import app.drawee.AppUtils2 as AppUtils

import app.bill.BillDetailHelper

import app.util.IntentFactory
import app.util.AppCommonUtils

import app.log.Logger

import android.os.Bundle
import android.text.TextUtils

import androidx.core.os.bundleOf

import com.alibaba.android.arouter.launcher.ARouter
import com.didi.drouter.annotation.Service
import com.jalrevo.lib.bridge.IBridge
import com.jalrevo.lib.bridge.IBridgeCallback
import com.jalrevo.lib.bridge.SyncBridge
import com.galviza.jalrevo.core.base.BaseApplication
import com.galviza.jalrevo.core.bean.bill.TransHistoryItemBean
import com.galviza.jalrevo.core.bean.bill.TransHistoryRsp
import com.galviza.jalrevo.util.ActivityUtils

/**
 * This class is a [SyncBridge] implementation for the order detail page.
 * It is responsible for receiving a [TransHistoryItemBean] object as a parameter
 * and processing it accordingly.
 */
@Service(
    alias = ["/orderDetail/open"],
    function = [IBridge::class, IBridge::class],
    priority = 1,
)
class OrderDetailBridge : SyncBridge<TransHistoryItemBean>() {
    companion object {
        /**
         * 根据redirect跳转页面
         */
        @JvmStatic
        fun handleRedirect(item: TransHistoryItemBean?) {
            // A null item does nothing. A redirect value outside "1" to "4" also leads nowhere,
            // since the when has no else branch.
            item ?: return Unit
            if (!TextUtils.isEmpty(item.redirect)) {
                // 有redirect字段不为空，优先按照redirect方式跳转，忽略subTransTypeCode
                when (item.redirect) {
                    "1" -> {
                        // 去往本地兼容页
                        val dataBean: TransHistoryRsp.DataBean.ListBean = TransHistoryRsp.DataBean.ListBean()
                        // Copies only the fields the native page needs into a list bean; a null
                        // updateTime or amount is stored as 0.
                        dataBean.orderNo = item.orderNo
                        dataBean.transType = item.transType
                        dataBean.updateTime = item.updateTime ?: 0L
                        dataBean.amount = item.amount ?: 0L
                        dataBean.iconUrl = item.iconUrl
                        dataBean.title = item.title
                        dataBean.orderStatus = item.orderStatus
                        ARouter.getInstance().build("/main/redirect_order_detail")
                            .withSerializable(
                                "extra_data",
                                dataBean
                            )
                            .navigation()
                    }

                    "2" -> {
                        // 去往h5通用详情页
                        AppCommonUtils.openUrl(
                            "/h5/transaction-router/home?"
                                    + "transType="
                                    + item.transType
                                    + "&orderId=" + item.orderNo
                        )
                    }

                    "3" -> {
                        // 去往RN通用详情页
                        val extras: Bundle = bundleOf(
                            "orderNo" to item.orderNo,
                            "transType" to item.transType
                        )
                        // Opens the RN page named CommonDetail with only the order number and
                        // transaction type as extras.
                        AppUtils.goToRnPage(extras, "CommonDetail")
                    }

                    "4" -> {
                        // 去往H5的customLinkH5 < customLinkAndroid
                        var customLink: String? = null
                        // customLinkH5 is checked first. When both links are set, for example H5
                        // "a" and Android "b", "a" is used; customLinkAndroid counts only when the
                        // H5 link is empty.
                        if (!TextUtils.isEmpty(item.customLinkH5)) {
                            customLink = item.customLinkH5
                        } else if (!TextUtils.isEmpty(item.customLinkAndroid)) {
                            customLink = item.customLinkAndroid
                        }

                        // When both links are empty nothing is opened; otherwise an intent is
                        // built for the link on the application context.
                        if (!TextUtils.isEmpty(customLink)) {
                            ActivityUtils.startActivity(
                                IntentFactory.create(
                                    BaseApplication.getContext(),
                                    customLink,
                                )
                            )
                        }
                    }
                }
            } else {
                // 根据 transType orderNo subTransType 进行跳转
                BillDetailHelper.navigateToBillDetail(
                    item.transType,
                    item.orderNo,
                    item.subTransTypeCode
                )
            }
        }
    }

    override fun handle(
        params: TransHistoryItemBean?,
        responseCallback: IBridgeCallback?
    ) {
        Logger.log("orderDetail", 3, "传给详情页的参数：$params")

        // Only a request with a non-empty orderNo reaches handleRedirect. Navigation errors are
        // printed and not reported, and a successful open does not answer the callback here.
        if (params != null && !TextUtils.isEmpty(params.orderNo)) {
            try {
                // 处理redirect
                handleRedirect(params)
            } catch (tr: Exception) {
                tr.printStackTrace()
            }
        } else {
            // A missing request or order number is answered through resolved with a message rather
            // than rejected.
            responseCallback?.resolved("orderNo is empty")
        }
    }
}
