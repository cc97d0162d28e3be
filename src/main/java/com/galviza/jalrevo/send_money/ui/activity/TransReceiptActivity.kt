package com.galviza.jalrevo.send_money.ui.activity

import android.Manifest
import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.auth.ui.ActionDispatcher
import app.resources8.LayoutIds
import app.resources8.ViewIds
import app.send.listeners.ReceiptDetailCallback
import app.send.listeners.TransReceiptClickListener
import app.send.listeners.TransReceiptLauncher
import app.sendmoney.api.SendMoneyApis
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.PermissionUtils
import com.galviza.jalrevo.core.base.BaseMvvmActivity
import com.galviza.jalrevo.core.base.ErrorResult
import com.galviza.jalrevo.core.base.LoadingState
import com.galviza.jalrevo.core.base.SingleLiveData
import com.galviza.jalrevo.core.base.SuccessResult
import com.galviza.jalrevo.send_money.R
import com.galviza.jalrevo.send_money.adapter.TransReceiptTypeAdapter
import com.galviza.jalrevo.send_money.api.SendMoneyApiService
import com.galviza.jalrevo.send_money.bean.TradeRecordDetailResp
import com.galviza.jalrevo.send_money.bean.resp.TransReceiptTypeBean
import com.galviza.jalrevo.send_money.ui.view.TransferDefaultReceipt
import com.galviza.jalrevo.send_money.viewmodel.TransReceiptViewModel
import com.jalrevo.lib.apm.launchcounter.util.CommonUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File

/**
 * The receipt of one transfer (extra_id is its order number), shown in the default style or in
 * one of the receipt skins the server offers; it can be saved to the album or shared.
 */
class TransReceiptActivity : BaseMvvmActivity<TransReceiptViewModel>() {

    companion object {
        @JvmField
        val permissionsApi33 = arrayOf(Manifest.permission.READ_MEDIA_IMAGES)

        @JvmField
        val permissionsLegacy = arrayOf(
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        )
    }

    var recordDetail: TradeRecordDetailResp.RecordDetail? = null

    var selectedType: TransReceiptTypeBean? = null

    val receiptType: TransReceiptTypeBean?
        get() = selectedType

    // The receipt on screen, and the copy drawn off screen for sharing.
    var receiptView: View? = null
    var shareReceiptView: View? = null

    @get:JvmName("getTypeAdapterProperty") private val typeAdapter: TransReceiptTypeAdapter by lazy { TransReceiptTypeAdapter() }

    private var orderNo: String? = null

    fun getTypeAdapter(): TransReceiptTypeAdapter = typeAdapter

    fun receiptTypeAdapter(): TransReceiptTypeAdapter = typeAdapter

    fun receiptTypeLayout(): View = findViewById(ViewIds.rv_receipt_type)

    fun getReceiptContainer(): ViewGroup = findViewById(R.id.receipt_container)

    fun getShareReceiptContainer(): ViewGroup = findViewById(R.id.share_receipt_container)

    fun receiptViews(): Array<View> = arrayOf(getReceiptContainer())

    override fun getLayoutId(): Int = LayoutIds.sm_activity_multi_trans_receipt

    override fun setupView() {
        super.setupView()
        orderNo = intent.getStringExtra("extra_id")
        val typeList = findViewById<RecyclerView>(ViewIds.rv_receipt_type)
        typeList.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        typeList.adapter = typeAdapter
        typeList.visibility = View.GONE
        typeAdapter.setOnItemClickListener(ActionDispatcher(this, 0))
        findViewById<View>(R.id.tv_share).setOnClickListener(TransReceiptClickListener(this, 0))
        findViewById<View>(R.id.tv_save).setOnClickListener {
            // Saving writes to the album, which needs the storage or media permission first.
            PermissionUtils.permission(*TransReceiptLauncher.permissions)
                .callback { isAllGranted, _, _, _ ->
                    if (isAllGranted) TransReceiptClickListener(this, 1).onClick(it)
                    else TransReceiptClickListener(this, 2).onClick(it)
                }
                .request()
        }
    }

    override fun processLogic(savedInstanceState: Bundle?) {
        viewModel.receiptData.observe(this, Observer { ReceiptDetailCallback(this, this, 0).invoke(it) })
        viewModel.shareData.observe(this, Observer { ReceiptDetailCallback(this, this, 1).invoke(it) })
        val service = SendMoneyApis.sendMoneyService.service as SendMoneyApiService
        request(viewModel.receiptData) { service.queryRecordOrderDetailMvvm(orderNo) }
    }

    private fun request(liveData: SingleLiveData<Any>, call: suspend () -> Any?) {
        viewModel.viewModelScope.launch {
            liveData.setValue(LoadingState)
            try {
                liveData.setValue(SuccessResult(withContext(Dispatchers.IO) { call() }))
            } catch (e: Exception) {
                liveData.setValue(ErrorResult(CommonUtils.getErrorMessage(e)))
            }
        }
    }

    /**
     * Shows the loaded transfer in the default style, then asks which skins are offered.
     */
    fun showRecordDetail() {
        showDefaultReceipt()
        val service = SendMoneyApis.sendMoneyService.service as SendMoneyApiService
        request(viewModel.shareData) { service.queryReceiptType() }
    }

    fun showDefaultReceipt() {
        getReceiptContainer().removeAllViews()
        getShareReceiptContainer().removeAllViews()
        val detail = recordDetail ?: return
        receiptView = TransferDefaultReceipt(this).apply { setData(detail) }
        shareReceiptView = TransferDefaultReceipt(this).apply { setData(detail) }
        getReceiptContainer().addView(receiptView)
        getShareReceiptContainer().addView(shareReceiptView)
    }

    /**
     * Draws the share copy into a picture and opens the receipt share page with it.
     */
    fun shareReceipt() {
        val view = shareReceiptView ?: receiptView ?: return
        val file = File(cacheDir, "transfer_receipt_share.jpg")
        if (!ImageUtils.save(ImageUtils.view2Bitmap(view), file, Bitmap.CompressFormat.JPEG)) return
        ARouter.getInstance().build("/coreImpl/receipt_share_page")
            .withSerializable("extra_data", file)
            .navigation(this)
    }

    override fun initData() {
    }
}
