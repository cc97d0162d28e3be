/*
 * Builds a full-width filter popup with two sections, top conditions and payment-type conditions,
 * where each condition is shown as a titled module holding a flow-laid list of its child options.
 * The constructor copies the Builder's response, selected codes and listener, and marks children
 * selected from those codes. It then calls loadFilters to inflate one module per condition and
 * attach an adapter and click handler to each. Selection is stored on each FilterBean's isSelected
 * flag. Cancel and confirm buttons get FilterActionClickListener with indexes 0 and 1.
 */
package ui.popup

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.resources12.LayoutIds
import app.resources12.ViewIds
import app.vellelix.RecipientActionHandler as FilterItemClickHandler
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galviza.jalrevo.core.adapter.TransactionFilterPopAdapter
import com.galviza.jalrevo.core.bean.rsp.TransactionFilterResp
import com.galviza.jalrevo.core.ui.widget.FlowLayoutManager
import com.galviza.jalrevo.custom_view.dialog.BasePopupWindow
import com.galviza.jalrevo.core.ui.pop.ChooseMultiItemDecoration
import airtime.ListenerDispatcher as AdapterItemClickDispatcher

/**
 * Shows two filter sections: top conditions, and payment-type conditions. Selections come from
 * data.selectedCodes, keyed by condition name, with the chosen child codes as the list.
 */
class MultiItemFilterPopWindow(mContext: Context, data: Builder) :
    BasePopupWindow() {
    //选中的item
    var selectedCodes: HashMap<String?, ArrayList<String?>?>? = null
    //筛选列表
    val filterResp: TransactionFilterResp?
    var container: FrameLayout? = null
    /**
     * Receives the confirmed selection; taken from the Builder and may be null.
     */
    val listener: OnFilterConfirmListener?
    //上方filter的可选子项
    val topFilterChildren = HashMap<String, ArrayList<TransactionFilterResp.FilterBean>>()
    //第二行filter的可选子项
    val paymentFilterChildren = HashMap<String, ArrayList<TransactionFilterResp.FilterBean>>()

    /**
     * Collects only the payment section's adapters, one per payment condition in display order;
     * top-section adapters are not kept here.
     */
    val filterAdapters = ArrayList<BaseQuickAdapter<TransactionFilterResp.FilterBean, BaseViewHolder>>()

    init {
        // Set before inflation and before loadFilters, which both read mContext.
        this.mContext = mContext
        // Replaced by data.selectedCodes below, so this empty map only holds until then.
        this.selectedCodes = HashMap()
        mContentView = LayoutInflater.from(mContext)
            .inflate(
                LayoutIds.main_choose_multi_item_pop_window_v2,
                null, false
            )
        // The inflated tree becomes what the PopupWindow displays.
        contentView = mContentView

        width = ViewGroup.LayoutParams.MATCH_PARENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        isFocusable = true
        // These three must be assigned before the marking below and before loadFilters, which both
        // read them.
        listener = data.listener
        selectedCodes = data.selectedCodes
        filterResp = data.filterResp
        //选中的子项标记为selected
        if (filterResp != null) {
            if (filterResp!!.conditions != null) {
                for (bean in filterResp!!.conditions!!) {
                    val codes = selectedCodes!![bean.name]
                    // A condition with no codes keeps its children's flags as they arrived in the
                    // response.
                    if (codes == null || codes.isEmpty()) {
                        continue
                    }
                    if (bean.childTypeParam != null) {
                        for (filterBean in bean.childTypeParam!!) {
                            // Assigning, rather than only setting true, also clears children not
                            // in the list: codes ["A"] over children A and B leaves A selected and
                            // B cleared.
                            filterBean.isSelected = codes.contains(filterBean.code)
                        }
                    }
                }
            }
            if (filterResp!!.paymentType != null && filterResp!!.paymentType!!.conditions != null) {
                for (bean in filterResp!!.paymentType!!.conditions!!) {
                    // With a null or empty map, every payment child keeps its incoming flag.
                    if (selectedCodes.isNullOrEmpty()) {
                        break
                    }
                    if (bean.childTypeParam != null) {
                        for (filterBean in bean.childTypeParam!!) {
                            // Payment children are matched by their own name against the map's
                            // keys, not by code, so a key "Card" selects the child named "Card"
                            // and clears its siblings.
                            filterBean.isSelected = selectedCodes!!.containsKey(filterBean.name)
                        }
                    }
                }
            }
        }
        // Runs after the marking above; its own pass can only set flags to true, never clear them.
        loadFilters()
        // Safe calls skip wiring when the layout has no such view.
        mContentView.findViewById<TextView>(ViewIds.tvCancel)?.setOnClickListener(
            FilterActionClickListener(this, 0)
        )
        mContentView.findViewById<TextView>(ViewIds.tvConfirm)?.setOnClickListener(
            FilterActionClickListener(this, 1)
        )
    }

    /**
     * Does nothing without a response; otherwise fills llTopFilter and llPaymentType with one
     * inflated module per condition.
     */
    private fun loadFilters() {
        if (filterResp == null) {
            return
        }
        // 添加第一行filter
        val topConditions = filterResp!!.conditions
        val llTopFilter = mContentView.findViewById<LinearLayout>(ViewIds.llTopFilter)
        // A null or empty top list adds no modules.
        if (topConditions != null && topConditions.isNotEmpty()) {
            for (i in topConditions.indices) {
                //每一行
                val moduleView: View = View.inflate(
                    mContext, LayoutIds.main_item_top_filter_module, null
                )
                val bean = topConditions[i]
                // This check only guards the map entry and flag marking; the module is still added
                // with its title and adapter when the name is empty or the children are missing.
                if (!TextUtils.isEmpty(bean.name) && bean.childTypeParam != null
                    && bean.childTypeParam!!.isNotEmpty()
                ) {
                    // Keyed by condition name, so when two conditions share a name only the later
                    // one's children stay in the map.
                    topFilterChildren[bean.name!!] = bean.childTypeParam!!
                    // 根据selectedCodes设置选中状态
                    val codes = selectedCodes!![bean.name]
                    // Looks up codes by condition name and marks children whose code is in the
                    // list, the same rule the constructor used for this section.
                    if (codes != null && codes.isNotEmpty()) {
                        for (filterBean in bean.childTypeParam!!) {
                            // 检查当前项目的code是否在选中的codes中
                            if (
                                codes.contains(filterBean.code)
                            ) {
                                filterBean.isSelected = true
                            }
                        }
                    }
                }
                moduleView.findViewById<TextView>(ViewIds.tvTitle).text = bean.name
                val rvTopFilterList =
                    moduleView.findViewById<RecyclerView>(ViewIds.rvTopFilterList)
                rvTopFilterList.setHasFixedSize(true)
                rvTopFilterList.layoutManager = FlowLayoutManager(mContext)
                val adapter =TransactionFilterPopAdapter()
                rvTopFilterList.adapter = adapter
                rvTopFilterList.addItemDecoration(ChooseMultiItemDecoration())
                // Each module gets its own adapter and dispatcher, so clicks are handled per
                // condition.
                adapter.setOnItemClickListener(AdapterItemClickDispatcher(adapter, 22))
                adapter.setList(bean.childTypeParam)
                llTopFilter.addView(moduleView)
            }
        }
        // 添加第二行filter
        var paymentFilterList: ArrayList<TransactionFilterResp.FilterBean>? = null
        val paymentType = filterResp!!.paymentType
        val llPaymentType = mContentView.findViewById<LinearLayout>(ViewIds.llPaymentType)
        val tvPaymentTypeTitle = mContentView.findViewById<TextView>(ViewIds.tvPaymentTypeTitle)
        // When paymentType is null or has no conditions, the payment title and container stay as
        // the layout defines them.
        if (paymentType != null) {
            if (paymentType.conditions != null && paymentType.conditions!!.isNotEmpty()) {
                tvPaymentTypeTitle.text =
                    if (TextUtils.isEmpty(paymentType.name)) "Payment Type" else paymentType.name
                if (paymentType.conditions != null && paymentType.conditions!!.isNotEmpty()) {
                    paymentFilterList = paymentType.conditions
                }
                //每一组的数据
                if (paymentFilterList != null) {
                    for (i in paymentFilterList.indices) {
                        //每一行
                        val moduleView: View = View.inflate(
                            mContext, LayoutIds.main_item_payment_type_filter_module, null
                        )
                        val bean = paymentFilterList[i]
                        if (!TextUtils.isEmpty(bean.name) && bean.childTypeParam != null
                            && bean.childTypeParam!!.isNotEmpty()
                        ) {
                            // Same keying rule as topFilterChildren, kept in a separate map.
                            paymentFilterChildren[bean.name!!] = bean.childTypeParam!!
                            // 根据selectedCodes设置选中状态
                            val codes = selectedCodes!![bean.name]
                            // Here payment children are matched by condition name and child code,
                            // unlike the constructor's name-key rule, and this pass only ever adds
                            // selections.
                            if (codes != null && codes.isNotEmpty()) {
                                for (filterBean in bean.childTypeParam!!) {
                                    // 检查当前项目的code是否在选中的codes中
                                    if (
                                        codes.contains(filterBean.code)
                                    ) {
                                        filterBean.isSelected = true
                                    }
                                }
                            }
                        }
                        moduleView.findViewById<TextView>(ViewIds.tvTitle).text = bean.name
                        val rvPaymentFilterList =
                            moduleView.findViewById<RecyclerView>(ViewIds.rvPaymentFilterList)
                        rvPaymentFilterList.setHasFixedSize(true)
                        rvPaymentFilterList.layoutManager = FlowLayoutManager(mContext)
                        val adapter =
                            TransactionFilterPopAdapter()
                        rvPaymentFilterList.adapter = adapter
                        rvPaymentFilterList.addItemDecoration(
                            ChooseMultiItemDecoration()
                        )
                        // Payment modules use a handler that also receives this window, unlike the
                        // top modules.
                        adapter.setOnItemClickListener(FilterItemClickHandler(15, adapter, this))
                        adapter.setList(bean.childTypeParam)
                        filterAdapters.add(adapter)
                        llPaymentType.addView(moduleView)
                    }
                }
            }
        }
    }

    /**
     * Left empty; setup happens in the init block and loadFilters instead.
     */
    override fun init() {}

    override fun initViews() {}

    /**
     * After showing, marks each direct TextView child of container as selected. Nothing more
     * happens while container is null, and other child types are skipped by the safe cast.
     */
    override fun showAsDropDown(anchor: View) {
        super.showAsDropDown(anchor)
        if (container != null) {
            for (i in 0 until container!!.childCount) {
                val child = container!!.getChildAt(i) as? TextView
                child?.isSelected = true
            }
        }
    }

    /**
     * Told of the codes chosen when the user confirms: each top condition's name with its chosen
     * children's codes, and each chosen payment type's name with its code.
     */
    interface OnFilterConfirmListener {
        fun onConfirm(selectedCodes: HashMap<String?, ArrayList<String?>?>)
    }

    /**
     * Carries the popup's inputs. Its default empty selectedCodes makes the constructor skip every
     * top condition and stop at the first payment condition, so the flags stay as they are in the
     * response.
     */
    class Builder(val context: Context) {
        var filterResp: TransactionFilterResp? = null
        var selectedCodes: HashMap<String?, ArrayList<String?>?>? = HashMap()
        var listener: OnFilterConfirmListener? = null
    }
}
