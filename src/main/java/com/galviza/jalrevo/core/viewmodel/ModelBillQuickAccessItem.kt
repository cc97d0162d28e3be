package com.galviza.jalrevo.core.viewmodel

import android.content.Context
import android.content.res.Configuration
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.callback3.billQuickAccessFetch
import app.dispatch.CallbackDispatcher
import app.util.IntentFactory
import app.util.StatisticsUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.galviza.jalrevo.R
import com.galviza.jalrevo.core.bean.BillQuickAccessBean
import com.galviza.jalrevo.core.bean.BillerAccessItem
import com.galviza.jalrevo.custom_view.model.BaseLinearLayout
import com.galviza.jalrevo.util.ActivityUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Row of quick-access entries of a bill page (one image each, opening its link). It stays hidden
 * until entries arrive, either loaded by itself ([bind]) or handed in by the page ([setData]).
 */
class ModelBillQuickAccessItem @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : BaseLinearLayout(context, attrs, defStyle) {

    /** The bill type whose entries are shown, e.g. "16" electricity, "17" TV. */
    var quickAccessType: String? = null

    private var pageName: String? = null

    private var pointsEnabled = false

    private val titleView: TextView
    private val listView: RecyclerView
    private val accessAdapter = ModelBillQuickAccessAdapter()

    init {
        orientation = VERTICAL
        inflate(context, R.layout.core_model_bill_quick_access_item, this)
        titleView = findViewById(R.id.tv_title)
        listView = findViewById(R.id.rv_bill_list)
        listView.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        listView.adapter = accessAdapter
        accessAdapter.setOnItemClickListener(CallbackDispatcher(23, this, context))
        visibility = View.GONE
    }

    /** For a page that loads the entries itself and hands them to [setData]. */
    fun setup(type: String?, pageName: String?) {
        quickAccessType = type
        this.pageName = pageName
    }

    /** For a page that leaves the loading to the view: keeps [pageName] for the tracking and loads the entries of [type]. */
    fun init(type: String?, pageName: String?) {
        this.pageName = pageName
        bind(type, pointsEnabled)
    }

    /** Loads the entries of [type]; the points switch of the page only goes into the tracking. */
    fun bind(type: String?, pointsEnabled: Boolean) {
        quickAccessType = type
        this.pointsEnabled = pointsEnabled
        addJob(lifecycleScope.launch(Dispatchers.IO) {
            billQuickAccessFetch(this@ModelBillQuickAccessItem)
        })
    }

    fun setData(bean: BillQuickAccessBean?) {
        if (bean == null) {
            visibility = View.GONE
        } else {
            bindData(bean)
        }
    }

    fun bindData(bean: BillQuickAccessBean) {
        val entries = bean.list?.filterNotNull().orEmpty()
        if (entries.isEmpty()) {
            visibility = View.GONE
            return
        }
        titleView.text = bean.title
        titleView.visibility = if (TextUtils.isEmpty(bean.title)) View.GONE else View.VISIBLE
        accessAdapter.useDarkImage =
            (resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES
        accessAdapter.setList(entries)
        visibility = View.VISIBLE
    }

    companion object {
        /**
         * Entries without a link do nothing; the click is tracked before the link opens.
         */
        @JvmStatic
        fun handleItemClick(
            item: ModelBillQuickAccessItem,
            context: Context,
            adapter: BaseQuickAdapter<*, *>,
            view: View,
            position: Int,
        ) {
            val entry = adapter.getItem(position) as BillerAccessItem? ?: return
            val link = entry.androidLink
            if (TextUtils.isEmpty(link)) return
            StatisticsUtil.getInstance().trackClickWithDetails(
                "ModelBillQuickAccessItem",
                mapOf(
                    "id" to (entry.id?.toString() ?: ""),
                    "transType" to (item.quickAccessType ?: ""),
                    "page" to (item.pageName ?: ""),
                    "pointsEnabled" to item.pointsEnabled.toString(),
                    "link" to (link ?: ""),
                )
            )
            ActivityUtils.startActivity(IntentFactory.createIntent(context, link))
        }
    }
}
