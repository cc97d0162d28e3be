/*
 * Handles a total-amount screen whose setupView at once opens the FinanceManager page and
 * finishes. The rest of the class loads limit data, the increase list and a queried increase list
 * on an IO thread. Each result is delivered on the main thread to a TotalAmountCallback kind (0,
 * 1, 2). The first two are reloaded when certain EventBus message types arrive, and the permission
 * handler continues to a photo route once camera access is granted.
 */
package com.galviza.jalrevo.credit.ui.activity.okcard

import com.galviza.jalrevo.credit.ui.adapter.okcard.OcIncreaseAdapter
import com.galviza.jalrevo.credit.bean.resp.OcIncreaseListData
import android.os.Bundle
import androidx.core.app.ActivityCompat
import app.credit.callback2.IncreaseRecordViewSupplier
import app.credit.callback2.TotalAmountCallback
import com.alibaba.android.arouter.facade.annotation.Route
import com.galviza.jalrevo.core.base.BaseImmersionActivity
import com.galviza.jalrevo.core.bean.message.MessageEvent
import com.galviza.jalrevo.core.bean.message.PushMessage
import com.galviza.jalrevo.credit.bean.resp.OcIncreaseLimitData
import com.blankj.utilcode.util.PermissionUtils
import com.galviza.jalrevo.util.ToastUtils
import app.lazy.LazyFactory
import app.text.UtilHelpers
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import app.drawee.AppUtils2
import app.cache.CreditRepository.ApiInstanceHolder
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.resources7.LayoutIds
import app.resources7.ResourceIds

@Route(
    path = "/credit_score/oc_total_amount_activity",
    name = "Credit OC总金额页"
)
class OcTotalAmountActivity : BaseImmersionActivity() {

    var increaseLimitData: OcIncreaseLimitData? = null

    /**
     * Record views come from IncreaseRecordViewSupplier by index and are looked up only on first
     * access; the field order does not follow the index order.
     */
    val firstAmountView by LazyFactory.create(IncreaseRecordViewSupplier(this, 0))

    val secondAmountView by LazyFactory.create(IncreaseRecordViewSupplier(this, 9))

    val thirdAmountView by LazyFactory.create(IncreaseRecordViewSupplier(this, 10))

    val fourthAmountView by LazyFactory.create(IncreaseRecordViewSupplier(this, 11))

    val fifthAmountView by LazyFactory.create(IncreaseRecordViewSupplier(this, 12))

    val sixthAmountView by LazyFactory.create(IncreaseRecordViewSupplier(this, 13))

    val seventhAmountView by LazyFactory.create(IncreaseRecordViewSupplier(this, 1))

    val eighthAmountView by LazyFactory.create(IncreaseRecordViewSupplier(this, 2))

    val ninthAmountView by LazyFactory.create(IncreaseRecordViewSupplier(this, 3))

    val tenthAmountView by LazyFactory.create(IncreaseRecordViewSupplier(this, 4))

    private val eleventhAmountView by LazyFactory.create(IncreaseRecordViewSupplier(this, 5))

    private val twelfthAmountView by LazyFactory.create(IncreaseRecordViewSupplier(this, 6))

    private val thirteenthAmountView by LazyFactory.create(IncreaseRecordViewSupplier(this, 7))

    private val fourteenthAmountView by LazyFactory.create(IncreaseRecordViewSupplier(this, 8))

    /** Rows of the increase record list, refilled by TotalAmountCallback kind 1. */
    val pendingItems = ArrayList<OcIncreaseListData?>()
    /**
     * The adapter is created on first use with pendingItems, the same list instance the callback
     * refills.
     */
    val mAdapter: OcIncreaseAdapter by lazy { OcIncreaseAdapter(this, pendingItems) }

    override fun getLayoutId() = LayoutIds.cs_oc_total_amount_layout

    override fun setupView() {
        // No arguments are passed to the FinanceManager page, and finish is called straight after,
        // so this activity does not stay on screen.
        AppUtils2.goToRnPage(null, "FinanceManager")
        finish()
    }

    override fun initData() {
        // no-op
    }

    fun loadIncreaseData() {
        val observable = ApiInstanceHolder.getInstance().service
            .getIncreaseData("OK_CARD")
        // The request runs on an IO thread and its result is handled on the main thread, so the
        // callback can touch views.
        observable.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(TotalAmountCallback(this, 0))
    }

    fun loadIncreaseList() {
        val observable = ApiInstanceHolder.getInstance().service
            .getIncreaseList()
        observable.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(TotalAmountCallback(this, 1))
    }

    override fun processLogic(savedInstanceState: Bundle?) {
        loadIncreaseData()
        loadIncreaseList()

        // The queried list is loaded only here, not on message events, and goes to callback kind
        // 2.
        val observable = ApiInstanceHolder.getInstance().service
            .queryIncreaseList()
        observable.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(TotalAmountCallback(this, 2))
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == 1000) {
            // Any result other than 0, the granted value, ends the handler; with grantResults [0,
            // -1] it returns at the second entry.
            for (result in grantResults) {
                if (result != 0) {
                    return
                }
            }

            // If the camera is still not granted, a toast explains why and the permission is
            // requested again under the same code 1000, which leads back into this method.
            if (!PermissionUtils.isGranted("android.permission.CAMERA")) {
                ToastUtils.showLong(getString(ResourceIds.cs_grant_camera_permission))
                ActivityCompat.requestPermissions(this, arrayOf("android.permission.CAMERA"), 1000)
            } else {
                // With camera access granted, the photo route opens for OK_CARD with the
                // standalone use type.
                UtilHelpers.navigateToRoute("/credit_score/ol_take_photo_activity", "oc_business_type", "OK_CARD", "oc_use_type", "oc_use_type_alone")
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(messageEvent: MessageEvent) {
        val eventType = messageEvent.eventType
        // Only these three event types refresh data, and only the limit data and increase list are
        // reloaded.
        if (eventType == 4 || eventType == 275 || eventType == 376) {
            loadIncreaseData()
            loadIncreaseList()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReceivePushMessage(pushMessage: PushMessage?) {
        // no-op
    }
}
