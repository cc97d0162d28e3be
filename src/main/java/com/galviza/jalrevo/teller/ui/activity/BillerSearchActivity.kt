package com.galviza.jalrevo.teller.ui.activity

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.room.Room
import androidx.viewbinding.ViewBinding
import SearchRecordHolder.BillerSearchRecord
import app.betting.ui.BillerSearchTextWatcher
import app.dispatch.DispatchRunnable
import app.teller.BillerSearchClickListener
import app.teller.BillerSearchObserver
import app.teller.menu.BillerResponseHandler
import app.teller.menu.MenuItemViewHolder
import app.teller.menu.fetchBillerList
import app.teller.menu.fetchMenuByScene
import app.view.setVisibleOrGone
import com.alibaba.android.arouter.facade.annotation.Route
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.facebook.imagepipeline.nativecode.AppToolkit
import com.galviza.jalrevo.core.base.BaseApplication
import com.galviza.jalrevo.core.base.BaseMvvmActivity
import com.galviza.jalrevo.core.bean.HomePageMenuData
import com.galviza.jalrevo.core.bean.req.GetMenuBySceneReq
import com.galviza.jalrevo.teller.bean.BillerListItemBean
import com.galviza.jalrevo.teller.databinding.QtActivitySearchBillerBinding
import com.galviza.jalrevo.teller.db.BillerSearchRecordDataBase
import com.galviza.jalrevo.teller.db.dao.BillerSearchRecordDao
import com.galviza.jalrevo.teller.ui.adapter.BillerSearchResultAdapter
import com.galviza.jalrevo.teller.ui.adapter.LifeBillMenuAdapter
import com.galviza.jalrevo.teller.ui.viewhandler.BillerSearchViewModel
import com.galviza.jalrevo.util.ToastUtils

@Route(path = "/quick_teller/biller_search_page")
class BillerSearchActivity : BaseMvvmActivity<BillerSearchViewModel>() {

    @JvmField
    var binding: QtActivitySearchBillerBinding? = null

    @JvmField
    val handler = Handler(Looper.getMainLooper())

    /** Runs both searches for the current text, posted 200 ms after the last edit. */
    @JvmField
    val searchRunnable: Runnable = DispatchRunnable(this, 18)

    /** Every biller, searched by name. */
    val billerList = ArrayList<BillerListItemBean>()

    /** Every home menu of scene 0, searched by menu text. */
    var homeMenuList: ArrayList<HomePageMenuData>? = ArrayList()

    val menus: ArrayList<HomePageMenuData>?
        get() = homeMenuList

    var billerListAdapter: BillerSearchResultAdapter? = null

    var lifeBillMenuAdapter: LifeBillMenuAdapter? = null

    private val historyAdapter = SearchHistoryAdapter()

    override fun getLayoutId(): Int {
        return 0
    }

    override fun initViewBinding(savedInstanceState: Bundle?): ViewBinding {
        return QtActivitySearchBillerBinding.inflate(layoutInflater).also {
            binding = it
        }
    }

    override fun setupView() {
        super.setupView()
        initStatusBar(-1)
        val binding = binding ?: return

        binding.firstList.layoutManager = LinearLayoutManager(this)
        binding.firstList.adapter = historyAdapter
        historyAdapter.setOnItemClickListener(BillerSearchClickListener(this, 2))

        lifeBillMenuAdapter = LifeBillMenuAdapter(this).also {
            it.setItemViewOnClickListener(BillerSearchClickListener(this, 0))
            binding.secondList.layoutManager = LinearLayoutManager(this)
            binding.secondList.adapter = it
        }
        billerListAdapter = BillerSearchResultAdapter(this).also {
            it.setItemViewOnClickListener(BillerSearchClickListener(this, 1))
            binding.thirdList.layoutManager = LinearLayoutManager(this)
            binding.thirdList.adapter = it
        }

        binding.itemBinding.searchEt.addTextChangedListener(
            BillerSearchTextWatcher(this, MenuItemViewHolder(binding.emptyItemBinding.root), 1)
        )
        binding.itemBinding.clearIv.setOnClickListener {
            binding.itemBinding.searchEt.setText("")
        }
        binding.cancelText.setOnClickListener { finish() }
        showDefaultContent(true)
    }

    override fun initData() {
        super.initData()
        val vm = viewModel as BillerSearchViewModel
        vm.billerSearchResult.observe(this, Observer(BillerSearchObserver(this, 0)))
        vm.menuSearchResult.observe(this, Observer(BillerSearchObserver(this, 1)))
        // BillerResponseHandler posts the scene menu to billerListLiveData and the biller list to
        // categoryListLiveData.
        vm.billerListLiveData.observe(this, Observer(BillerSearchObserver(this, 2)))
        vm.categoryListLiveData.observe(this, Observer(BillerSearchObserver(this, 3)))
    }

    override fun processLogic(savedInstanceState: Bundle?) {
        val vm = viewModel as BillerSearchViewModel
        AppToolkit.runWithCallbacks(vm, { fetchBillerList() }, BillerResponseHandler(vm, 0), { ToastUtils.showLong(it) })
        AppToolkit.runWithCallbacks(
            vm,
            { fetchMenuByScene(GetMenuBySceneReq(0)) },
            BillerResponseHandler(vm, 1),
            { ToastUtils.showLong(it) }
        )
    }

    fun getSearchText(): String {
        return binding?.itemBinding?.searchEt?.editableText?.toString() ?: ""
    }

    fun setEmptyVisible(visible: Boolean) {
        binding?.emptyView?.setVisibleOrGone(visible)
    }

    /**
     * With [show] the search history is listed and the results hidden; the history is read again
     * each time.
     */
    fun showDefaultContent(show: Boolean) {
        val binding = binding ?: return
        if (show) {
            val records = recordDao().querySearchRecord(memberId())
            historyAdapter.setList(records)
            binding.titleText.setVisibleOrGone(records.isNotEmpty())
            binding.firstList.setVisibleOrGone(records.isNotEmpty())
            binding.secondList.setVisibleOrGone(false)
            binding.thirdList.setVisibleOrGone(false)
            binding.emptyItemBinding.root.setVisibleOrGone(false)
        } else {
            binding.titleText.setVisibleOrGone(false)
            binding.firstList.setVisibleOrGone(false)
        }
    }

    override fun onDestroy() {
        handler.removeCallbacks(searchRunnable)
        super.onDestroy()
    }

    private class SearchHistoryAdapter :
        BaseQuickAdapter<BillerSearchRecord, BaseViewHolder>(android.R.layout.simple_list_item_1) {
        override fun convert(holder: BaseViewHolder, item: BillerSearchRecord) {
            holder.setText(android.R.id.text1, item.searchText)
        }
    }

    companion object {
        const val REQUEST_CODE = 1001

        private fun memberId(): String? = BaseApplication.get().user?.memberId

        private fun recordDao(): BillerSearchRecordDao {
            if (BillerSearchRecordDataBase.instance == null) {
                synchronized(BillerSearchRecordDataBase::class.java) {
                    if (BillerSearchRecordDataBase.instance == null) {
                        BillerSearchRecordDataBase.instance = Room.databaseBuilder(
                            BaseApplication.get().applicationContext,
                            BillerSearchRecordDataBase::class.java,
                            "biller_search_record.db"
                        ).allowMainThreadQueries().build()
                    }
                }
            }
            return BillerSearchRecordDataBase.instance!!.searchRecordDao
        }

        /**
         * Stores [keyword] as the newest search of the current member. An existing record with the
         * same text is moved to the top instead of stored twice; blank text is not stored.
         */
        @JvmStatic
        fun saveSearchKeyword(keyword: String?) {
            val text = keyword?.trim()
            if (TextUtils.isEmpty(text)) return
            val dao = recordDao()
            val memberId = memberId()
            val existing = dao.querySearchRecordByText(text).firstOrNull { it.memberId == memberId }
            if (existing != null) {
                existing.updateTime = System.currentTimeMillis()
                dao.update(existing)
            } else {
                val record = BillerSearchRecord()
                record.memberId = memberId
                record.searchText = text
                record.updateTime = System.currentTimeMillis()
                dao.insert(record)
            }
        }

        /**
         * Shows each result list only while it has items, and the no-result view only when the
         * search text is set and both lists are empty.
         */
        @JvmStatic
        fun refreshListVisibility(host: BillerSearchActivity) {
            val binding = host.binding ?: return
            val billerCount = host.billerListAdapter?.itemCount ?: 0
            val menuCount = host.lifeBillMenuAdapter?.itemCount ?: 0
            val searching = !TextUtils.isEmpty(host.getSearchText())
            host.showDefaultContent(!searching)
            binding.thirdList.setVisibleOrGone(searching && billerCount > 0)
            binding.secondList.setVisibleOrGone(searching && menuCount > 0)
            binding.emptyItemBinding.root.setVisibleOrGone(searching && billerCount == 0 && menuCount == 0)
        }
    }
}
