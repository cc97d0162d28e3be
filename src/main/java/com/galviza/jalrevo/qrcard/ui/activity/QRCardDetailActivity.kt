/*
 * Hosts one of two detail fragments in layoutContainer, chosen by the "detail_type" extra. The
 * order number and transType extras are copied into the chosen fragment's arguments, and the order
 * detail fragment also gets "original_transaction".
 */
package com.galviza.jalrevo.qrcard.ui.activity

import android.os.Bundle
import androidx.core.content.ContextCompat
import com.alibaba.android.arouter.facade.annotation.Route
import com.galviza.jalrevo.core.base.BaseMvvmActivity
import com.galviza.jalrevo.core.base.BaseViewModel
import com.galviza.jalrevo.custom_view.ColorRes
import com.galviza.jalrevo.qrcard.ui.fragment.QRCardOrderDetailFragment
import com.galviza.jalrevo.qrcard.ui.fragment.QRCardTransactionDetailFragment
import aj.AppIdRes
import aj.AppLayoutRes

@Route(path = "/qr_card/detail_activity")
class QRCardDetailActivity : BaseMvvmActivity<BaseViewModel>() {

    /**
     * Extras are read lazily on first use, which here is inside processLogic.
     */
    private val orderNo: String? by lazy {
        intent.getStringExtra("orderNo")
    }
    private val transType: String? by lazy {
        intent.getStringExtra("transType")
    }
    /**
     * A missing "detail_type" extra falls back to TRANSACTION_DETAIL.
     */
    private val detailType: Int by lazy {
        intent.getIntExtra("detail_type", DetailType.TRANSACTION_DETAIL)
    }
    private val originalTransaction: Boolean by lazy {
        intent.getBooleanExtra("original_transaction", false)
    }

    /**
     * The annotation has source retention and only groups the two int constants used as
     * detail_type values.
     */
    @Retention(AnnotationRetention.SOURCE)
    annotation class DetailType {
        companion object {
            const val TRANSACTION_DETAIL = 1
            const val ORDER_DETAIL = 2
        }
    }

    override fun getLayoutId(): Int {
        return AppLayoutRes.qr_card_detail_activity
    }

    override fun processLogic(savedInstanceState: Bundle?) {
        // Only the value 1 selects the transaction fragment, and 2 or any other value falls
        // through to the order detail fragment.
        if (detailType == DetailType.TRANSACTION_DETAIL) {
            supportFragmentManager.beginTransaction()
                .replace(AppIdRes.layoutContainer, QRCardTransactionDetailFragment().apply {
                    arguments = Bundle().apply {
                        putString("transType", transType)
                        putString("orderNo", orderNo)
                    }
                })
                .commit()
        } else {
            supportFragmentManager.beginTransaction()
                .replace(AppIdRes.layoutContainer, QRCardOrderDetailFragment().apply {
                    arguments = Bundle().apply {
                        putString("orderNo", orderNo)
                        putString("transType", transType)
                        // This flag is forwarded only to the order detail fragment, and it
                        // defaults to false when the extra is absent.
                        putBoolean("original_transaction", originalTransaction)
                    }
                })
                .commit()
        }
    }

    override fun setupView() {
        super.setupView()

        initStatusBar(
            ContextCompat.getColor(this, ColorRes.cv_color_f6f6fa), true
        )
    }
}
