package com.galviza.jalrevo.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.clicks.SwitchClickListener
import app.dispatch.CallbackDispatcher
import app.resources9.ResourceIds
import com.galviza.jalrevo.core.bean.bill.TransTypeUtils
import com.galviza.jalrevo.core.adapter.ChooseMultiItemPopAdapter
import com.galviza.jalrevo.core.base.BaseActivity
import com.galviza.jalrevo.core.bean.bill.BillType
import com.galviza.jalrevo.main.R
import com.galviza.jalrevo.main.databinding.MainActivityTransactionDownloadFilterTypeBinding
import com.galviza.jalrevo.ui.view.FlowLayoutManager
import com.jalrevo.lib.ui.button.PpButton
import kotlin.jvm.internal.Ref

/**
 * Picks one transaction type for the statement download. Opened with the current label under
 * "key" and type under "value"; confirm returns the picked pair under the same keys.
 */
class TransactionHistoryDownloadFilterTypeActivity : BaseActivity() {

    companion object {
        private val groupTitles = intArrayOf(
            ResourceIds.core_quick_filter_title,
            ResourceIds.core_bill_category_title,
            ResourceIds.core_other_title
        )

        /**
         * Each entry is one chip; commas join several type codes into one chip.
         */
        private val groupTypes = arrayOf(
            arrayOf("03,u3,u4,s7", "01", "50,99", "60", "02", "v8,v9,w0,w1,w8,w9,x0,x3,ae,ag,ak,y1,z0"),
            arrayOf("04", "34", "96", "17", "16", "15", "29", "p7", "p8", "q0", "p6", "g9", "i2", "i3",
                "i4", "i5", "i6", "i7", "i8", "h0", "h1", "u1"),
            arrayOf("t5,t6,u8", "t4", "22", "23", "24,35,54", "26", "36", "84,85", "46,49", "41,40,54",
                "c3", "e6", "p5", "p6", "p9", "r1", "r2", "86,87")
        )

        @JvmStatic
        fun startAct(activity: Activity, requestCode: Int, data: Bundle) {
            val intent = Intent(activity, TransactionHistoryDownloadFilterTypeActivity::class.java)
            intent.putExtras(data)
            activity.startActivityForResult(intent, requestCode)
        }
    }

    var binding: MainActivityTransactionDownloadFilterTypeBinding? = null

    /**
     * The picked type, "-1" while nothing is picked.
     */
    var type: String = "-1"

    /**
     * The label of the picked type.
     */
    var types: String? = null

    private val adapters = ArrayList<ChooseMultiItemPopAdapter>()

    override fun initViewBinding(savedInstanceState: Bundle?): ViewBinding {
        val root = layoutInflater.inflate(R.layout.main_activity_transaction_download_filter_type, null) as LinearLayout
        val created = MainActivityTransactionDownloadFilterTypeBinding(
            root,
            root.findViewById<PpButton>(R.id.button),
            root.findViewById<LinearLayout>(R.id.type_layout)
        )
        binding = created
        return created
    }

    override fun getLayoutId(): Int {
        return 0
    }

    override fun setupView() {
        intent?.getStringExtra("value")?.let { if (it.isNotEmpty()) type = it }
        types = intent?.getStringExtra("key")
        val typeLayout = binding?.typeLayout ?: return
        for (index in groupTypes.indices) {
            val title = TextView(this)
            title.setText(groupTitles[index])
            typeLayout.addView(title)

            val list = RecyclerView(this)
            val layoutManager = FlowLayoutManager()
            layoutManager.activity = this
            list.layoutManager = layoutManager
            val adapter = ChooseMultiItemPopAdapter(this)
            adapter.setDataList(groupTypes[index].map { code ->
                BillType().apply {
                    this.type = code
                    this.typeName = TransTypeUtils.translateTransType(code)
                }
            })
            val holder = Ref.ObjectRef<ChooseMultiItemPopAdapter>()
            holder.element = adapter
            adapter.setItemViewOnClickListener(CallbackDispatcher(26, this, holder))
            list.adapter = adapter
            adapters.add(adapter)
            typeLayout.addView(list)
        }
        binding?.button?.setOnClickListener(SwitchClickListener(this, 23))
        refreshState()
    }

    override fun initData() {
    }

    override fun processLogic(savedInstanceState: Bundle?) {
    }

    /**
     * Marks the picked type in every group, so a pick in one group clears the others, and
     * allows confirm only once a type is picked.
     */
    fun refreshState() {
        adapters.forEach {
            it.selectedType = type
            it.notifyDataSetChanged()
        }
        binding?.button?.isEnabled = type != "-1"
    }
}
