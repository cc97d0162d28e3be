/*
 * Builds and fills a savings fund section. The constructor inflates the section, wires the title
 * click and a vertical fund list, and adds the section hidden to root, followed by a 12dp spacer.
 * bindRankData rebuilds one tab per named ranking module and one row per recommended fund from a
 * response, then shows the section. selectRankTab styles the tab whose tag matches the index and
 * loads that module's fundInfoList into the adapter. selectedIndex survives between binds, so each
 * bind reselects the previously chosen index.
 */
package app.home3

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.credit.callback2.ClickDispatcher
import app.resources12.ColorIds
import app.resources12.LayoutIds
import app.resources12.ViewIds
import app.text.ClickDispatcher2
import app.theme.ColorRes2
import app.util.CommonUtils
import app.view.setVisibleOrGone
import com.blankj.utilcode.util.Utils
import java.lang.Math as MathUtils
import com.mikepenz.iconics.view.IconicsTextView
import com.galviza.jalrevo.custom_view.DividerDecoration
import com.galviza.jalrevo.custom_view.DrawableIds
import com.galviza.jalrevo.custom_view.utils.colorInt
import com.galviza.jalrevo.custom_view.utils.getDp
import com.galviza.jalrevo.main.export.bean.rsp.QueryFundModuleResp
import com.galviza.jalrevo.main.export.bean.rsp.QueryRankFundModul
import com.galviza.jalrevo.main.export.bean.rsp.QueryRankFundModuleResp
import com.galviza.jalrevo.valrebex.ui.fragment.ValreBexActionHandler
import com.galviza.jalrevo.ui.adapter.saving.SavingFundAdapter
import kotlin.math.absoluteValue

class SavingFundHolder(val root: LinearLayout?) {
    
    /**
     * Created on first access, which happens in init when the adapter is attached to the list.
     */
    private val fundAdapter by lazy { SavingFundAdapter() }
    
    /**
     * Not reset by bindRankData. If a new response has fewer modules, getOrNull in selectRankTab
     * returns null and the adapter keeps its previous list.
     */
    var selectedIndex = 0
    /**
     * Each tab's tag is its index in rankModules, not its position here. With modules [A, unnamed,
     * C], the tabs are tagged 0 and 2.
     */
    val tabViews = arrayListOf<TextView>()

    /**
     * Inflated without a parent, so the XML root's layout attributes are not applied, and addView
     * gives it default LinearLayout params.
     */
    val contentView: View?

    var rankModules: List<QueryRankFundModul>? = null
    var fundName: String? = null
    var titleView: TextView? = null
    private var llRank: LinearLayout? = null
    private var llRecommend: LinearLayout? = null

    init {
        val config = DividerDecoration(ColorRes2.ppColorDividerLine.colorInt(root?.context), 1)
        // With a null root this uses the application context, and the root?.addView calls below do
        // nothing, so the section is built but never attached.
        contentView = LayoutInflater.from(root?.context ?: Utils.getApp()).inflate(LayoutIds.main_saving_mutual_fund_layout, null)
        contentView?.apply {
            val ctlTitle = findViewById<ConstraintLayout>(ViewIds.ctl_title)
            findViewById<TextView>(ViewIds.tvTitle).also{
                titleView = it
            }
            findViewById<IconicsTextView>(ViewIds.iconArrow)
            val rlStock = findViewById<RecyclerView>(ViewIds.rl_stock)
            llRank = findViewById<LinearLayout>(ViewIds.llRank)
            llRecommend = findViewById<LinearLayout>(ViewIds.llRecommend)

            ctlTitle?.setOnClickListener(ClickDispatcher(this@SavingFundHolder, 22))
            rlStock?.layoutManager = LinearLayoutManager(context)
            rlStock?.addItemDecoration(config)
            rlStock?.adapter = fundAdapter

            // Stays hidden until bindRankData calls setVisibleOrGone(true).
            visibility = View.GONE
            root?.addView(this)

            // The spacer is full width (-1 is MATCH_PARENT) and 12dp tall. It is a separate child,
            // so it takes space even while the section is GONE.
            LinearLayout(context).also{
                it.layoutParams = LinearLayout.LayoutParams(-1, 12.getDp())
                root?.addView(it)
            }

            fundAdapter.setOnItemClickListener(ValreBexActionHandler(26))
        }
    }

    /**
     * 绑定基金数据到视图
     *
     * @param fund 包含基金信息的响应对象，包含排名列表和推荐基金列表
     */
    fun bindRankData(fund: QueryRankFundModuleResp) {
        // 存储排名基金列表
        rankModules = fund.rankingListTypeList
        // Cleared before rebuilding so selectRankTab only styles the tabs that belong to this
        // response.
        tabViews.clear()
        
        // 清空并重新填充排名标签容器
        llRank?.removeAllViews()
        rankModules?.forEachIndexed { index, fundModul ->
            fundModul.name?.let {
                TextView(contentView?.context).apply {  // 创建新的TextView实例，并在apply块中配置它
                    text = it  // 设置文本为基金名称
                    // This colour is overwritten when selectRankTab runs at the end of the bind.
                    setTextColor(resources.getColor(ColorIds.main_saving_fund_tab_text_selector))  // 设置文本颜色
                    textSize = 12f  // 设置文本大小
                    gravity = android.view.Gravity.CENTER  // 设置文本居中
                    
                    layoutParams = LinearLayout.LayoutParams(  // 设置布局参数
                        ViewGroup.LayoutParams.WRAP_CONTENT,  // 宽度包裹内容
                        ViewGroup.LayoutParams.WRAP_CONTENT  // 高度包裹内容
                    ).apply {
                        marginEnd = 8f.getDp()  // 设置结束边距为8dp
                    }
                    
                    val paddingVertical = 4f.getDp()  // 获取垂直内边距值
                    val paddingHorizontal = 12f.getDp()  // 获取水平内边距值
                    setPadding(paddingHorizontal, paddingVertical, paddingHorizontal, paddingVertical)  // 设置内边距
                    
                    setOnClickListener(ClickDispatcher2(this@SavingFundHolder, index, 9))  // 设置点击监听器
                    // selectRankTab compares this tag with the requested index, which is how a tab
                    // knows it is selected.
                    tag = index
                    tabViews.add(this)  // 将视图添加到标签视图列表
                    llRank?.addView(this)  // 将视图添加到排名容器布局
                }
            }
        }

        // 更新选中状态
        selectRankTab(selectedIndex)
        
        val funds: List<QueryFundModuleResp>? = fund.recommendedFundInfoList
        llRecommend?.removeAllViews()
        // A null or empty list leaves the recommend container empty.
        if (!funds.isNullOrEmpty()) {
            for (item in funds) {
                val itemView = LayoutInflater.from(contentView?.context)
                    .inflate(LayoutIds.main_item_saving_recommend_fund, null)
                val tvChangePercent = itemView?.findViewById<TextView>(ViewIds.tvChangePercent)
                itemView?.setOnClickListener(ClickDispatcher(item, 21))
                itemView?.findViewById<TextView>(ViewIds.tvTitle)?.text = item.fundName
                item.returnRate?.let {
                    // returnRate is a fraction. For 0.12345: ×10000 gives 1234.5, Math.round gives
                    // 1235, ÷100.0 gives 12.35, and the text is "12.35". The format uses the
                    // default locale, so the decimal separator can differ.
                    val formattedRate = "%.2f".format(MathUtils.round(it.toDouble().absoluteValue * 10000) / 100.0)
                    
                    // The sign comes from the raw value. So -0.00001 rounds to 0 but shows
                    // "-0.00%", while exactly 0 shows "0.00%".
                    val displayValue = when {
                        it.toDouble() < 0 -> "-$formattedRate%"
                        it.toDouble() > 0 -> "+$formattedRate%"
                        else -> "$formattedRate%"
                    }
                    tvChangePercent?.text = displayValue
                    
                    // Negative rates use the error colour; zero and positive rates use the success
                    // colour.
                    contentView?.context?.resources?.apply {
                        tvChangePercent?.setTextColor(
                            getColor(
                                if (item.returnRate!! < 0.0) ColorRes2.ppColorError
                                else ColorRes2.ppColorSuccess
                            )
                        )
                    }
                }
                // 设置字体
                CommonUtils.applyFontByName(tvChangePercent, "fonts/JalreVoNum-Bold.ttf")
                itemView?.findViewById<TextView>(ViewIds.tvRemark)?.text = item.returnType
                llRecommend?.addView(itemView)
            }
        }
        // Shown after every bind, even when both the tab list and the recommend list are empty.
        contentView?.setVisibleOrGone(true)
    }

    /**
     * 选择指定的排名标签，并更新相应的UI和数据
     * @param index 要选择的排名标签的索引
     */
    fun selectRankTab(index: Int) {
        selectedIndex = index
        // Styling is skipped when there is no context, but the list below is still updated.
        contentView?.context?.apply {
            tabViews.forEachIndexed { i, tab ->
                tab.isSelected = tab.tag == index
                val drawable = ContextCompat.getDrawable(this, if (tab.tag == index) DrawableIds.cv_rect_corner_16_bg_second_stroke_primary else DrawableIds.cv_shape_rect_corner_16_bg_dark)
                tab.background = drawable
                tab.setTextColor(ContextCompat.getColor(this, if (tab.tag == index) ColorRes2.ppColorPrimary else ColorRes2.ppColorTextPrimary))
            }
        }
        // An index out of range, or a null rankModules, leaves the adapter unchanged.
        val fList = rankModules?.getOrNull(selectedIndex)?.fundInfoList
        if (fList != null) {
            fundAdapter.setList(fList)
        }
    }
}
