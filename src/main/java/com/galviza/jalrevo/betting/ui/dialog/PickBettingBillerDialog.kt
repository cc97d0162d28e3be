/*
 * Shows a bottom dialog where the user picks a betting biller from an alphabetical list split by
 * letter headers, with a grid of recent billers above the list, a search box and a letter side
 * bar. setBillers sorts the billers, keeps them in datas, and builds rows in which a header row
 * (itemType 2) comes before each run of billers (itemType 1) that share a first letter. The search
 * listener filters datas and regroups it in the same way. updateIndexLetters passes the letters of
 * the header rows to the side bar. A tap on the side bar scrolls the list, and scrolling the list
 * updates the side bar's current letter. Every biller tap goes through clickBillerItem, which
 * passes only billers with status 1 to the CallBack.
 */
package com.galviza.jalrevo.betting.ui.dialog

import android.content.Context
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import app.resources2.LayoutRes
import app.resources2.StringResources
import app.resources2.ViewIds
import app.resources9.StyleIds
import app.teller.menu.MenuItemViewHolder
import app.util.StatisticsUtil
import app.view.setVisibleOrGone
import com.galviza.jalrevo.betting.bean.BettingBillerListItemBean
import com.galviza.jalrevo.betting.ui.adapter.BettingHistoryBillerItemAdapter
import com.galviza.jalrevo.betting.ui.adapter.BillerBettingListAdapter
import com.galviza.jalrevo.custom_view.decoration.GridSpacingItemDecoration
import app.betting.ui.BillerSideBarListener
import com.galviza.jalrevo.betting.ui.view.SideBarView
import com.galviza.jalrevo.core.util.statistic.ClickEvent
import com.galviza.jalrevo.custom_view.dialog.BaseDialog
import com.galviza.jalrevo.custom_view.utils.getDp
import com.galviza.jalrevo.teller.databinding.QtPickBettingBillerDialogBinding
import com.galviza.jalrevo.teller.databinding.QtPickBettingListHeaderBinding
import com.galviza.jalrevo.util.ScreenUtils
import com.galviza.jalrevo.util.ToastUtils
import java.util.Locale

class PickBettingBillerDialog(context: Context?,val isDarkMode: Boolean = false) :
    BaseDialog(context, LayoutRes.qt_pick_betting_biller_dialog) {

    /**
     * Nothing in this class reads or writes this field.
     */
    var mSearchBillerResult: ArrayList<BettingBillerListItemBean>? = null
    private var binding: QtPickBettingBillerDialogBinding? = null
    private var headerBinding: QtPickBettingListHeaderBinding? = null
    var mAdapter: BillerBettingListAdapter? = null
    private var mHistoryAdapter: BettingHistoryBillerItemAdapter? = null
    private var mCallBack: CallBack? = null
    private var mSelectBiller: BettingBillerListItemBean? = null
    /**
     * Holds the sorted billers with no header rows. The search filter runs over this list, so its
     * sorted order is what lets the filtered rows be grouped in a single pass.
     */
    val datas: ArrayList<BettingBillerListItemBean> by lazy {
        ArrayList()
    }

    /**
     * Rebuilt from scratch each time the grouping changes. It always starts with "*", which stands
     * for the top of the list.
     */
    private val indexLetters = mutableListOf<String>()
    /**
     * Read only once, in initSearch, as the empty-state title, so it has to be set before
     * initViews runs.
     */
    var businessName = ""


    private fun changeDialogHeight() {
        // The !! throws if the dialog has no window. The dialog is pinned to the bottom of the
        // screen, full screen width and 80% of screen height; for example, a 2000 px tall screen
        // gives a 1600 px dialog.
        window!!.apply {
            setGravity(Gravity.BOTTOM)
            setWindowAnimations(StyleIds.dialog_bottom_in_out)
            val layoutParams: WindowManager.LayoutParams = attributes
            layoutParams.width = ScreenUtils.getScreenWidth()
            layoutParams.height = (ScreenUtils.getScreenHeight() * 0.8f).toInt()
            attributes = layoutParams
        }
    }

    override fun initViews() {
        binding=QtPickBettingBillerDialogBinding.bind(findViewById(ViewIds.viewRoot))
        // The header view is inflated with no parent and added to the biller list as its header.
        // The history grid therefore scrolls together with the list, and it takes up the adapter's
        // first positions.
        headerBinding=QtPickBettingListHeaderBinding.bind(layoutInflater.inflate(LayoutRes.qt_pick_betting_list_header,null,false))
        binding?.ivClose?.setOnClickListener {
            dismiss()
        }
        // The list, history and search setup all use the bindings created above, so they have to
        // run after them.
        changeDialogHeight()
        initBillerList()
        initHistory()
        initSearch()
        initSideBar()
        StatisticsUtil.getInstance().trackView("PPay_Betting_BettingSites")
    }

    private fun initBillerList() {
        binding?.billerList?.layoutManager = LinearLayoutManager(mContext, RecyclerView.VERTICAL, false)
        mAdapter= BillerBettingListAdapter(isDarkMode).apply {
            headerBinding?.root?.let { addHeaderView(it) }
        }
        binding?.billerList?.adapter=mAdapter
        // The position is used directly with getItem. The click tracking records the biller name,
        // or an empty string if there is none.
        mAdapter?.setOnItemClickListener { _, _, position ->
            val item = mAdapter?.getItem(position)
            clickBillerItem(item)
            StatisticsUtil.getInstance().trackClickEvent(ClickEvent("PPay_Betting_Btn_Billers").add("element_name",item?.billerName?:""))
        }
        binding?.billerList?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // The side bar's current letter follows the first visible row on every scroll.
                updateSideBarSelection()
            }
        })
    }


    private fun initHistory() {
        mHistoryAdapter= BettingHistoryBillerItemAdapter(this@PickBettingBillerDialog.isDarkMode)
        headerBinding?.historyRy?.apply {
            adapter=mHistoryAdapter
            // The recent billers are laid out in three columns with 12 dp spacing.
            layoutManager=GridLayoutManager(mContext, 3, RecyclerView.VERTICAL, false)
            addItemDecoration(GridSpacingItemDecoration(getDp(12)))
        }
        mHistoryAdapter?.setOnItemClickListener { _, _, position ->
            val item = mHistoryAdapter?.getItem(position)
            clickBillerItem(item)
            StatisticsUtil.getInstance().trackClickEvent(ClickEvent("PPay_Betting_Btn_History").add("element_name",item?.billerName?:""))
        }
    }

    private fun initSearch() {
       // Wraps the empty-state container so its title can be set below.
       val emptyVH= binding?.let {MenuItemViewHolder(it.qpSearchItemEmpty.containerLl)}
        binding?.qpSearchItem?.clearIv?.setOnClickListener {
            binding?.qpSearchItem?.searchEt?.setText("")
        }
        binding?.qpSearchItem?.searchEt?.hint =
            context.getString(StringResources.qt_search_betting_sites)
        binding?.qpSearchItem?.searchEt?.addTextChangedListener(object : TextWatcher {

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                val inputText = text.toString()
                // Input made only of whitespace (characters up to ' ') returns early and leaves
                // the list as it was. For example, "  " is ignored, but " bet" is searched as
                // typed, including its leading space.
                if (!TextUtils.isEmpty(inputText) && TextUtils.isEmpty(inputText.trim { it <= ' ' })) {
                    return
                }
                updateLayoutVisible(inputText)
                // The match is a substring match that ignores case, so "bet" matches "SuperBet".
                // An empty query brings back every biller.
                val filter =if (inputText.isEmpty()) datas else datas.filter {
                    it.billerName?.contains(inputText, ignoreCase = true) == true
                }

                // 构建带有section的分组列表
                val groupedList = mutableListOf<BettingBillerListItemBean>()
                // Starts as "", which never equals a group letter, so the first item always opens
                // a new group.
                var currentGroup = ""

                filter.forEach { item ->
                    val groupLetter = getFirstLetter(item.billerName) ?: "#"
                    if (currentGroup != groupLetter) {
                        currentGroup = groupLetter
                        val groupItem = BettingBillerListItemBean()
                        groupItem.itemType = 2
                        groupItem.header = groupLetter
                        groupedList.add(groupItem)
                    }
                    item.itemType=1
                    groupedList.add(item)
                }

                // The adapter's data is replaced by the filtered rows, which can be empty. The
                // side bar letters and the empty state are then recomputed from those rows.
                mAdapter?.setNewInstance(groupedList)
                updateIndexLetters(groupedList)
                updateEmptyUI()
            }

            override fun afterTextChanged(p0: Editable?) {

            }

        })

        emptyVH?.title=businessName
    }

    private fun initSideBar(){
        sideBar = binding?.sideBar
        sideBar?.setOnLetterChangeListener(BillerSideBarListener(this))

    }

    private var sideBar: SideBarView? = null
    fun scrollToSection(letter: String?) {
        // "*" scrolls to the very top, so the history header is shown again.
        if(letter=="*"){
            binding?.billerList?.scrollToPosition(0)
            sideBar?.setCurrentLetter("*")
        }else{
            // Searches only for header rows. If no header has that letter, for example because a
            // search has removed it, position is -1 and nothing scrolls.
            val position = mAdapter?.data?.indexOfFirst {
                it.itemType == 2 && it.header == letter
            } ?: -1
            if (position >= 0) {
                val layoutManager = binding?.billerList?.layoutManager as? LinearLayoutManager
                // Adds the header view count because the adapter's positions include the header.
                // For example, with one header view, a section at data index 4 is at list position
                // 5. An offset of 0 puts the section header at the top edge.
                layoutManager?.scrollToPositionWithOffset(position + (mAdapter?.headerLayoutCount ?: 0), 0)
            }
        }
    }

    /**
     * 更新字母列表并设置到SideBar
     */


    private fun updateIndexLetters(sectionList: List<BettingBillerListItemBean>) {
        // The comparator below sorts letters in ascending order and always puts "#" last. This
        // matches the order that setBillers' sort gives the headers.
        indexLetters.clear()

        // 第一个添加*，对应列表顶部
        indexLetters.add("*")

        // 从分组列表中提取字母（只取type=2的header）
        val letters = sectionList.filter { it.itemType == 2 }
            .mapNotNull { it.header }
            .distinct()
            .sortedWith(Comparator { s1, s2 ->
                if (s1 == "#") 1
                else if (s2 == "#") -1
                else s1.compareTo(s2)
            })

        indexLetters.addAll(letters)
        // The side bar receives a copy of the list as an array.
        sideBar?.setLetters(indexLetters.toTypedArray())
    }

    /**
     * 数据源排序数据
     */
    fun setBillers(serviceList: List<BettingBillerListItemBean>?) {
        datas.clear()
        if (!serviceList.isNullOrEmpty()) {
            // Billers are sorted by first letter, with "#" last, and by full name (ignoring case)
            // within a letter. For example, "bet9", "9ja" and "Apple" sort to Apple, bet9, 9ja,
            // which gives the rows [A, Apple, B, bet9, #, 9ja].
            val sortedService = serviceList.sortedWith { o1, o2 ->
                val letter1 = getFirstLetter(o1.billerName) ?: "#"
                val letter2 = getFirstLetter(o2.billerName) ?: "#"
                when {
                    letter1 == letter2 -> (o1.billerName ?: "").compareTo(o2.billerName ?: "", ignoreCase = true)
                    letter1 == "#" -> 1
                    letter2 == "#" -> -1
                    else -> letter1.compareTo(letter2)
                }
            }
            //构建分组列表
            val groupedList = mutableListOf<BettingBillerListItemBean>()
            var currentGroup = ""
            sortedService.forEach { item ->
                val groupLetter = getFirstLetter(item.billerName) ?: "#"
                if (currentGroup != groupLetter) {
                    currentGroup = groupLetter
                    val groupItem = BettingBillerListItemBean()
                    groupItem.itemType = 2
                    groupItem.header = groupLetter
                    groupedList.add(groupItem)
                }
                item.itemType=1
                groupedList.add(item)
            }
            // datas keeps the sorted billers without headers, while the adapter receives the
            // grouped rows.
            datas.addAll(sortedService)
            mAdapter?.setList(groupedList)
            updateIndexLetters(groupedList)
            // A new list resets the side bar to "*". An empty or null list hides the side bar and
            // clears the rows, but does not update the empty-state view.
            sideBar?.setVisibleOrGone(true)
            sideBar?.setCurrentLetter("*")
        } else {
            mAdapter?.setList(emptyList())
            sideBar?.setVisibleOrGone(false)
        }
    }

    fun setCallBack(callBack: CallBack?) {
        mCallBack = callBack
    }

    /**
     * 设置常见投注站数据
     */
    fun setHistoryBillers(serviceList: List<BettingBillerListItemBean>?) {
        // The history header is shown only if there is at least one recent biller; null or empty
        // hides it.
        mHistoryAdapter?.setList(serviceList)
        if (!serviceList.isNullOrEmpty()) {
            headerBinding?.historyLayout?.setVisibleOrGone(true)
        } else {
            headerBinding?.historyLayout?.setVisibleOrGone(false)
        }
    }

    /**
     * 更新当前选中的Item
     */
    fun setSelectBiller(biller: BettingBillerListItemBean) {
        mSelectBiller = biller
        mAdapter?.apply {
            selectedBean=biller
            // Redraws every row so that the selected state can move from the old biller to the new
            // one.
            notifyDataSetChanged()
        }
    }

    /**
     * Returns "#" for null, empty, or a first character that is not A–Z after upper-casing, e.g.
     * "apple" gives "A" and "9bet" gives "#". Upper-casing uses the root locale, so "i" gives
     * "I" in every locale.
     */
    fun getFirstLetter(text: String?): String? {
        return when {
            TextUtils.isEmpty(text) -> "#"
            else -> {
                val firstChar = text?.substring(0, 1)?.uppercase(Locale.ROOT)
                if (firstChar==null || firstChar.matches(Regex("[A-Z]"))) firstChar else "#"
            }
        }
    }

    private fun clickBillerItem(data: BettingBillerListItemBean?) {
        // Only status 1 goes to the callback and closes the dialog. Any other status, or a null
        // item, shows a short toast that is formatted with the biller name and leaves the dialog
        // open.
        if (data?.status == 1) {
            mCallBack?.onDialogBillerClick(data)
            dismiss()
        } else {
            ToastUtils.showShort(
                mContext.getString(
                    StringResources.qt_mobile_network_unavailable,
                    data?.billerName
                )
            )
        }
    }

    fun updateEmptyUI(){
        // The adapter's data includes header rows, so the empty state appears only when no biller
        // matches.
        val list =mAdapter?.data
        if(list.isNullOrEmpty()){
            binding?.qpSearchItemEmpty?.containerLl?.visibility = View.VISIBLE
        }else{
            binding?.qpSearchItemEmpty?.containerLl?.visibility = View.GONE
        }
    }

    /**
     * An empty query shows the side bar, hides the clear icon, and shows the history only if it
     * has items. Any other query hides the side bar and history and shows the clear icon.
     */
    fun updateLayoutVisible(searchText: String?) {
        if (TextUtils.isEmpty(searchText)) {
            binding?.qpSearchItem?.clearIv?.setVisibleOrGone(false)
            sideBar?.setVisibleOrGone(true)
            val list = mHistoryAdapter?.data
            if (!list.isNullOrEmpty()) {
                headerBinding?.historyLayout?.setVisibleOrGone(true)
            } else {
                headerBinding?.historyLayout?.setVisibleOrGone(false)
            }
        } else {
            binding?.qpSearchItem?.clearIv?.setVisibleOrGone(true)
            sideBar?.setVisibleOrGone(false)
            headerBinding?.historyLayout?.setVisibleOrGone(false)
        }
    }

    fun updateSideBarSelection() {
        val layoutManager = binding?.billerList?.layoutManager as? LinearLayoutManager ?: return
        // This position counts the header view.
        val position = layoutManager.findFirstVisibleItemPosition()
        if (position < 0) return
        // This is negative while the header view is at the top. For example, with one header view,
        // list position 0 gives -1.
        val dataPosition = position - (mAdapter?.headerLayoutCount ?: 0)

        val data = mAdapter?.data ?: return
        var letter: String? = null

        // 简单通过位置查找最近的 header
        for (i in dataPosition downTo 0) {
            // Skips positions that lie past the end of the data list.
            if (i < data.size && data[i].itemType == 2) {
                letter = data[i].header
                break
            }
        }

        // If no header was found and the view is at or above the first data row, "*" is selected.
        // Otherwise the side bar keeps its current letter.
        if (letter != null) {
            sideBar?.setCurrentLetter(letter)
        } else if (dataPosition <= 0) {
            sideBar?.setCurrentLetter("*")
        }
    }
    /**
     * 点击投注站回调
     */
    interface CallBack {
        /**
         * Called only for billers whose status is 1; the dialog dismisses itself right after the
         * call.
         */
        fun onDialogBillerClick(item: BettingBillerListItemBean?)
    }

    /**
     * The dialog's taps as the shared click listeners deliver them; each does what the dialog's
     * own listener for that view does.
     */
    companion object {
        /** A recently used biller: selected, and the tap tracked as a history click. */
        @JvmStatic
        fun onHistoryItemClick(dialog: PickBettingBillerDialog, adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
            // This is an unchecked cast of the adapter's item, and it passes a null item on to
            // clickBillerItem.
            val item = adapter.getItem(position) as BettingBillerListItemBean?
            dialog.clickBillerItem(item)
            StatisticsUtil.getInstance().trackClickEvent(ClickEvent("PPay_Betting_Btn_History").add("element_name", item?.billerName ?: ""))
        }

        /** A biller of the full list: selected, and the tap tracked as a biller click. */
        @JvmStatic
        fun onBillerItemClick(dialog: PickBettingBillerDialog, adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
            val item = adapter.getItem(position) as BettingBillerListItemBean?
            dialog.clickBillerItem(item)
            StatisticsUtil.getInstance().trackClickEvent(ClickEvent("PPay_Betting_Btn_Billers").add("element_name", item?.billerName ?: ""))
        }

        /** The search box's clear icon empties the query. */
        @JvmStatic
        fun onSearchClearClick(dialog: PickBettingBillerDialog, view: View) {
            // Clearing the text fires the search listener, which restores the full grouped list
            // and the history.
            dialog.binding?.qpSearchItem?.searchEt?.setText("")
        }

        /** The close icon dismisses the dialog. */
        @JvmStatic
        fun onCloseClick(dialog: PickBettingBillerDialog, view: View) {
            dialog.dismiss()
        }
    }
}
