/*
 * Shows a titled card that lists manually claimable items in a vertical RecyclerView, with a tips
 * icon that opens a tip dialog. setManualGetInfoData is the main entry point: it sets the whole
 * card's visibility from the list, then passes the tips and title to the two smaller setters. The
 * tips text is kept in a field and read only when the icon is tapped, so the dialog shows the
 * latest value set.
 */
package com.galviza.jalrevo.core.ui.widget

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.galviza.jalrevo.core.R
import com.galviza.jalrevo.core.bean.payment.CashierManualGet
import com.galviza.jalrevo.util.ScreenUtils
import kotlin.jvm.JvmOverloads
import tipdialog.showTipDialog

class ModelPaymentManualGetLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    companion object{
        const val DEFAULT_STATE = 0
    }

    /**
     * Each lazy view caches its first findViewById result, so none of them may be read before
     * inflate runs in init.
     */
    private val promotionInfoLazy = lazy { findViewById<RecyclerView>(R.id.manualGetInfoLayout) }
    val promotionInfoLayout: RecyclerView
        get() = promotionInfoLazy.value

    private val iconLazy = lazy { findViewById<View>(R.id.icon) }
    val icon: View
        get() = iconLazy.value
    private var tips: String? = null

    private val titleTvLazy = lazy { findViewById<TextView>(R.id.titleTv) }
    val titleTv: TextView
        get() = titleTvLazy.value

    /**
     * Defaults to a no-op, so the icon click can invoke it without a null check;
     * setTipsClickListener replaces it.
     */
    private var tipsClickListener: () -> Unit = {}

    /** The caller's tips-icon handler, run before the tips sheet opens. */
    val onTipsClick: (() -> Unit)?
        get() = tipsClickListener

    /** The tips text the sheet shows. */
    val tipsContent: String?
        get() = tips

    private val paymentEarnAdapterLazy = lazy { ModelPaymentManualGetAdapter() }
    val paymentEarnAdapter: ModelPaymentManualGetAdapter
        get() = paymentEarnAdapterLazy.value

    init {
        inflate(context, R.layout.core_layout_payment_manual_get_layout, this)
        // The padding is 16dp on the left, right and bottom and none on top, converted to pixels.
        this.setPadding(ScreenUtils.dip2px(16f), 0,  ScreenUtils.dip2px(16f), ScreenUtils.dip2px(16f))
        promotionInfoLayout.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        promotionInfoLayout.adapter = paymentEarnAdapter
        // The caller's listener runs first, then the dialog opens with whatever tips holds at tap
        // time.
        icon?.setOnClickListener {
            tipsClickListener.invoke()
            context.showTipDialog(tips, "Tips")
        }
    }

    fun setManualGetInfoData(data: CashierManualGet?) {
        data?.let {
            val list = data.list
            // A null or empty list hides the whole card, and setList is skipped, so the adapter
            // keeps its previous list.
            if(list.isNullOrEmpty()){
                this.visibility = View.GONE
            }else{
                //展示
                this.visibility = View.VISIBLE
                paymentEarnAdapter.setList(list)
            }
        }?: run {
            //隐藏整个组件
            this.visibility = View.GONE
        }
        // Tips and title are applied even when the card is hidden, so they are current if a later
        // call shows it.
        setManualGetInfoTips(data?.tips)
        setManualGetInfoTitle(data?.title)
    }

    fun setManualGetInfoTips(earnInfoTips: String?) {
        tips = earnInfoTips
        // Both null and "" hide the icon, so a tap can never open the dialog with nothing to show.
        icon?.visibility = if (TextUtils.isEmpty(earnInfoTips)) View.GONE else View.VISIBLE
    }

    fun setManualGetInfoTitle(title: String?) {
        titleTv?.visibility = if (TextUtils.isEmpty(title)) View.GONE else View.VISIBLE
        // Null becomes an empty string, so the text from an earlier title is cleared, not left
        // behind the hidden view.
        titleTv?.text = title?:""
    }

    fun setTipsClickListener(listener: () -> Unit) {
        this.tipsClickListener = listener
    }
}
