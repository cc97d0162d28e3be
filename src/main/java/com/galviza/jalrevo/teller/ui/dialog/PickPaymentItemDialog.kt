/*
 * Shows a bottom-anchored dialog listing payment items to pick from, with optional search, a
 * normal/favorites tab pair and a letter fast-scroll index. Flags such as bFavorite,
 * hideScrollBar, titleItemlName and businessName are read in initViews, which builds the views and
 * creates mAdapter. setPaymentItems then fills both the raw list used for searching and the
 * adapter. Search text and tab switches rebuild the adapter's dataList from mRawPaymentLists, then
 * updateShowSearchBar and updateEmptyUI recompute visibility. Tapping a row passes the item to
 * CallBack and dismisses; in favorite mode the heart icon calls the add or delete favorite API and
 * flips the item's flag through toggleFavorite.
 */
package com.galviza.jalrevo.teller.ui.dialog

import android.content.Context
import android.graphics.Typeface
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.SectionIndexer
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import teller.api.TellerApiHolder
import com.galviza.jalrevo.custom_view.R as CustomViewR
import com.galviza.jalrevo.custom_view.adapter.BaseRecyclerViewAdapter
import com.galviza.jalrevo.custom_view.dialog.BaseDialog
import com.galviza.jalrevo.custom_view.indexrecycleview.IndexFastScrollRecyclerView
import com.galviza.jalrevo.core.bean.CommonResult
import com.galviza.jalrevo.teller.R
import com.galviza.jalrevo.teller.bean.AddFavoriteReq
import com.galviza.jalrevo.teller.bean.BillerListItemBean
import com.galviza.jalrevo.teller.bean.DelFavoriteReq
import com.galviza.jalrevo.teller.bean.PaymentItemBean
import com.galviza.jalrevo.teller.databinding.QtPickPaymentItemDialogBinding
import com.galviza.jalrevo.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.Locale
import app.teller.menu.MenuItemViewHolder
import app.sorting.BillUtils
import app.util.CommonUtils

class PickPaymentItemDialog : BaseDialog {

    /**
     * Null until initViews binds it to viewRoot, which is why every access below goes through safe
     * calls.
     */
    var binding: QtPickPaymentItemDialogBinding? = null

    /**
     * 1 means the normal tab and any other value set through switchTab means favorites. The
     * initial 0 also passes the tabIndex <= 1 test in iShowSearchBar, so before any tab switch the
     * search bar follows the same rule as the normal tab.
     */
    var tabIndex = 0

    /**
     * Resolved on first use by findViewById, so it must not be touched before setContentView has
     * run in initViews.
     */
    val mPaymentList by lazy(LazyThreadSafetyMode.NONE) {
        findViewById<IndexFastScrollRecyclerView>(R.id.paymentList)
    }

    /**
     * Assigned only in initViews, so setBiller, setPaymentItems, switchTab and updateEmptyUI all
     * require initViews to have run first.
     */
    lateinit var mAdapter: PaymentListAdapter

    /**
     * Holds the list returned by the most recent search, whether it came from the text watcher or
     * from switching back to the normal tab.
     */
    var mSearchResult: ArrayList<PaymentItemBean>? = null

    var businessName: String = ""

    var titleItemlName: String = ""

    private var mPaymentLists: MutableList<PaymentItemBean> = mutableListOf()

    //原始数据，保存全部数据，用来搜索
    val mRawPaymentLists: ArrayList<PaymentItemBean> = arrayListOf()

    /**
     * Copied into mAdapter.favoriteMode in initViews, so it must be set before then; later changes
     * do not reach the adapter.
     */
    var bFavorite = false
    var mCallBack: CallBack? = null

    //为true时快速滚动条的文字透明，不显示
    var hideScrollBar = false

    constructor(context: Context?) : super(context)
    constructor(context: Context?, layoutId: Int) : super(context, layoutId)
    constructor(context: Context?, layoutId: Int, styleId: Int) : super(
        context,
        layoutId,
        styleId
    )

    /**
     * Anchors the window to the bottom at full screen width with wrap-content height, so the
     * dialog grows with its list.
     */
    private fun changeDialogHeight() {
        window!!.let {
            it.setGravity(Gravity.BOTTOM)
            it.setWindowAnimations(R.style.dialog_bottom_in_out)
            val layoutParams = it.attributes
            layoutParams.width = ScreenUtils.getScreenWidth()
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            it.attributes = layoutParams
            binding?.viewRoot?.let { body ->
                body.viewTreeObserver?.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        // The listener does nothing if binding has been cleared by the time layout
                        // runs.
                        val root = binding?.viewRoot ?: return
                        //内容太多时限制弹窗的高度
                        val height = ScreenUtils.getScreenHeight() - SizeUtils.dp2px(64f)
                        if (root.height > height) {
                            val param = root.layoutParams
                            param?.height = height
                            root.layoutParams = param
                        }
                        // Removing itself after the first layout keeps the height check from
                        // running on every later layout pass, where rewriting layoutParams would
                        // trigger yet another layout.
                        root.viewTreeObserver
                            .removeOnGlobalLayoutListener(this)
                    }
                })
            }
        }
    }

    /**
     * The search bar appears only on the normal tab, or before any switch, and only for long
     * lists. With 16 items on tab 1 it shows; with 15 it does not; on tab 2 it never shows.
     */
    fun iShowSearchBar(): Boolean {
        return tabIndex <= 1 && mRawPaymentLists.size > 15
    }

    fun switchTab(index: Int) {
        tabIndex = index
        // Both branches rebuild the data only when the adapter is currently showing the other set,
        // so tapping the already selected tab leaves the list and the scroll position untouched.
        if (index == 1) {
            binding?.tvNormal?.setSelected(true)
            binding?.tvFav?.setSelected(false)
            if (mAdapter.showingFavorites) {
                // Reruns the current search text against the full raw list, so coming back from
                // favorites restores what the search box describes rather than the whole list.
                val keyWord = binding?.qpSearchItem?.searchEt?.text?.toString() ?: ""
                val result = BillUtils.searchPaymentItems(keyWord, mRawPaymentLists)
                mSearchResult = result
                mAdapter.clearData()
                mAdapter.dataList.addAll(result)
                mAdapter.showingFavorites = false
                mAdapter.notifyDataSetChanged()
            }
        } else {
            binding?.tvNormal?.setSelected(false)
            binding?.tvFav?.setSelected(true)

            if (!mAdapter.showingFavorites) {
                // mPaymentLists is refilled as a full copy of the raw list, while only items with
                // myFavorite set go to the adapter. For example, raw items A, B*, C* show B and C.
                mPaymentLists.clear()
                val favorites = mutableListOf<PaymentItemBean>()
                for (i in mRawPaymentLists.indices) {
                    mPaymentLists.add(mRawPaymentLists[i])
                    if (mRawPaymentLists[i].myFavorite) {
                        favorites.add(mRawPaymentLists[i])
                    }
                }
                mAdapter.clearData()
                mAdapter.dataList.addAll(favorites)
                mAdapter.showingFavorites = true
                mAdapter.notifyDataSetChanged()
            }
        }
        // Tab changes alter the iShowSearchBar result and the selected state that updateEmptyUI
        // checks, so both are recomputed after every switch.
        updateShowSearchBar()
        updateEmptyUI()
    }

    fun updateShowSearchBar() {
        binding?.qpSearchItem?.searchLayout?.visibility =
            if (iShowSearchBar()) View.VISIBLE else View.GONE
    }

    override fun initViews() {
        setContentView(R.layout.qt_pick_payment_item_dialog)

        // The window setup runs right after setContentView, so the window attributes are set
        // before the dialog is shown.
        changeDialogHeight()

        binding = QtPickPaymentItemDialogBinding.bind(findViewById(R.id.viewRoot))

        binding?.ivClose?.setOnClickListener { dismiss() }

        binding?.tvTitle?.text = mContext.getString(R.string.qt_select_payment_item)
        binding?.tvFav?.setOnClickListener { switchTab(2) }
        binding?.tvNormal?.setOnClickListener { switchTab(1) }

        mPaymentList.apply {
            setTypeface(Typeface.DEFAULT_BOLD)
            setIndexbarMargin(SizeUtils.dp2px(0f).toFloat())
            setIndexbarWidth(SizeUtils.dp2px(16f).toFloat())
            setIndexBarColor(CustomViewR.color.transparent)

            // When hideScrollBar is true, both the normal and the highlighted index letters are
            // transparent. The bar still exists and can be dragged, but its letters cannot be
            // seen.
            if (hideScrollBar) {
                setIndexBarTextColor(CustomViewR.color.transparent)
            } else {
                setIndexBarTextColor(R.color.ppColorTextPrimary)
            }
            setIndexBarTransparentValue(0F)
            if (hideScrollBar) {
                setIndexbarHighLightTextColor(CustomViewR.color.transparent)
            } else {
                setIndexbarHighLightTextColor(R.color.ppColorPrimary)
            }
            setIndexBarHighLightTextVisibility(true)
            setIndexBarStrokeVisibility(false)
            setPreviewVisibility(true)
        }
        mAdapter = PaymentListAdapter(mContext)
        // favoriteMode decides the row layout and holder class for every row, and it also decides
        // whether the tab bar appears at all.
        mAdapter.favoriteMode = bFavorite
        if (mAdapter.favoriteMode) {
            binding?.tabView?.visibility = View.VISIBLE
            binding?.tvNormal?.setSelected(true)
            binding?.tvFav?.setSelected(false)
        } else {
            binding?.tabView?.visibility = View.GONE
        }
        // A non-empty titleItemlName relabels the normal tab with that name and swaps the dialog
        // title for the bouquet string.
        if (titleItemlName.isNotEmpty()) {
            binding?.tvNormal?.text = titleItemlName
            binding?.tvTitle?.text = mContext.getString(R.string.qt_new_bouquet)
        }
        mPaymentList.adapter = mAdapter
        mPaymentList.layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false)
        // A row click reports the item through mCallBack, if one is set, and then always closes
        // the dialog.
        mAdapter.onItemClickListener =
            BaseRecyclerViewAdapter.OnItemClickListener<PaymentItemBean?> { _, data, _ ->
                mCallBack?.onPaymentItemClick(data)
                dismiss()
            }

        // Wraps the empty-result layout so its title can show businessName. This uses binding!!,
        // so it depends on the bind call above having succeeded.
        var holder = MenuItemViewHolder(binding!!.qtLayoutSearchItemEmpty.emptyLayout)
        binding?.qpSearchItem?.searchEt?.setHint(R.string.qt_search_for_a_payment_item)
        binding?.qpSearchItem?.let {
            it.clearIv.setOnClickListener {
                binding?.qpSearchItem?.searchEt?.setText("")
            }
            it.searchEt.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                // Any non-empty text filters mRawPaymentLists through BillUtils. Clearing the text
                // restores the full raw list. In both cases, the empty view is then re-evaluated.
                override fun afterTextChanged(s: Editable?) {
                    if (s?.isNotEmpty() == true) {
                        val result = BillUtils.searchPaymentItems(s.toString(), mRawPaymentLists)
                        mSearchResult = result
                        mAdapter.clearData()
                        mAdapter.dataList.addAll(result)
                        mAdapter.notifyDataSetChanged()
                        holder.title = businessName
                    } else {
                        mAdapter.clearData()
                        mAdapter.dataList.addAll(mRawPaymentLists)
                        mAdapter.notifyDataSetChanged()
                    }
                    updateEmptyUI()
                }
            })
        }
        holder.title = businessName
    }

    fun updateEmptyUI() {
        // The empty view needs all three conditions: no rows, the normal tab selected, and the
        // search bar eligible. An empty favorites tab or a short list never shows it.
        if (mAdapter.dataList.isEmpty()
            && binding?.tvNormal?.isSelected == true
            && iShowSearchBar()
        ) {
            binding?.qtLayoutSearchItemEmpty?.emptyLayout?.visibility = View.VISIBLE
        } else {
            binding?.qtLayoutSearchItemEmpty?.emptyLayout?.visibility = View.GONE
        }
    }

    fun setBiller(biller: BillerListItemBean?) {
        mAdapter.biller = biller
    }

    fun setCallBack(callBack: CallBack) {
        mCallBack = callBack
    }

    /**
     * Replaces all three lists with the given items and resets the adapter to show everything. It
     * refreshes search bar visibility, because the more-than-15 threshold depends on this list's
     * size.
     */
    fun setPaymentItems(list: List<PaymentItemBean>) {
        mPaymentLists.clear()
        mPaymentLists.addAll(list)
        mRawPaymentLists.clear()
        mRawPaymentLists.addAll(list)
        mAdapter.clearData()
        mAdapter.dataList.addAll(list)
        mAdapter.notifyDataSetChanged()

        updateShowSearchBar()
    }

    interface CallBack {
        fun onPaymentItemClick(data: PaymentItemBean?)
    }

    /**
     * Serves the rows in one of two layouts and also acts as the SectionIndexer that feeds the
     * fast-scroll letters.
     */
    class PaymentListAdapter(context: Context) : BaseRecyclerViewAdapter<PaymentItemBean?>(context),
        SectionIndexer {

        /**
         * Filled only by getSections, so getPositionForSection depends on getSections having run
         * first on the current data.
         */
        private lateinit var mSectionPositions: ArrayList<Int>

        var favoriteMode = false
        /**
         * True while dataList holds only favorites. switchTab uses it to skip rebuilding, and
         * toggleFavorite uses it to drop items that are no longer favorites.
         */
        var showingFavorites = false

        var biller: BillerListItemBean? = null

        override fun getItemCount(): Int {
            return if (null == dataList) 0 else dataList.size
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            if (favoriteMode) {
                return ItemViewHolder(
                    LayoutInflater.from(context)
                        .inflate(R.layout.qt_layout_favorite_payment_item, parent, false)
                )
            }

            return ItemViewHolder2(
                LayoutInflater.from(context)
                    .inflate(R.layout.qt_layout_dialog_payment_item, parent, false)
            )
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // Entries must be non-null to bind, because a null entry fails here with an exception.
            val data = dataList[position]!!
            if (favoriteMode) {
                // This cast, and the one for ItemViewHolder2, assume favoriteMode has the same
                // value it had when onCreateViewHolder built the holder.
                val itemViewHolder = holder as ItemViewHolder
                itemViewHolder.nameText.value?.text = data.paymentItemName
                // A positive amount is shown formatted. Zero or a negative amount shows the
                // fill-amount prompt instead.
                itemViewHolder.amountText.value?.text = if (data.amount > 0) {
                    CommonUtils.formatCurrency(data.amount, false)
                } else {
                    context.getString(R.string.qt_fill_amount)
                }
                // The bound item travels on the icon's tag, so the single listener, the holder
                // itself, can tell which item was tapped.
                itemViewHolder.favoriteIcon.value?.tag = data
                itemViewHolder.favoriteIcon.value?.isSelected = data.myFavorite
                itemViewHolder.favoriteIcon.value?.setOnClickListener(itemViewHolder)
                if (TextUtils.isEmpty(data.remark)) {
                    itemViewHolder.remarkText.value?.visibility = View.GONE
                } else {
                    itemViewHolder.remarkText.value?.visibility = View.VISIBLE
                    itemViewHolder.remarkText.value?.text = data.remark
                }
            } else {
                val itemViewHolder = holder as ItemViewHolder2
                itemViewHolder.nameText.value?.text = data.paymentItemName
                if (TextUtils.isEmpty(data.remark)) {
                    itemViewHolder.remarkText.value?.visibility = View.GONE
                } else {
                    itemViewHolder.remarkText.value?.visibility = View.VISIBLE
                    itemViewHolder.remarkText.value?.text = data.remark
                }
            }
        }

        inner class ItemViewHolder(itemView: View) : BaseRecyclerViewHolder(itemView),
            View.OnClickListener {
            val favoriteIcon = lazy<ImageView?>(LazyThreadSafetyMode.NONE) { itemView.findViewById(R.id.fauvoriteIcon) }
            val nameText = lazy<TextView?>(LazyThreadSafetyMode.NONE) { itemView.findViewById(R.id.nameText) }
            val amountText = lazy<TextView?>(LazyThreadSafetyMode.NONE) { itemView.findViewById(R.id.amountText) }
            val loadingView = lazy<View?>(LazyThreadSafetyMode.NONE) { itemView.findViewById(R.id.loadingView) }
            val remarkText = lazy<TextView?>(LazyThreadSafetyMode.NONE) { itemView.findViewById(R.id.remarkText) }

            /**
             * Collects the favorite request subscriptions started from this holder through
             * onSubscribe.
             */
            val disposables = CompositeDisposable()

            /**
             * Swaps the heart for a spinner while a request is in flight, so the same item cannot
             * be tapped again mid-request.
             */
            fun setLoading(loading: Boolean) {
                loadingView.value?.visibility = if (loading) View.VISIBLE else View.GONE
                favoriteIcon.value?.visibility = if (loading) View.GONE else View.VISIBLE
            }

            override fun onClick(v: View?) {
                val data = v?.tag as PaymentItemBean
                if (data.myFavorite) {
                    // The icon is deselected before the request returns, so the change shows at
                    // once. Meanwhile, data.myFavorite stays true until toggleFavorite runs on
                    // success.
                    v?.isSelected = false

                    val id = data.id
                    val itemId = data.paymentItemId

                    setLoading(true)
                    val removeReq = DelFavoriteReq().apply {
                        collectType = 1
                        this.id = id
                        paymentItemId = itemId
                    }
                    // The request runs on the IO scheduler, and its results are delivered on the
                    // main thread, where the views are updated.
                    TellerApiHolder.instance.api.delFavorite(removeReq)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(object : Observer<CommonResult?> {
                            override fun onSubscribe(d: Disposable) {
                                disposables.add(d)
                            }

                            override fun onNext(t: CommonResult) {
                                setLoading(false)
                                // true makes toggleFavorite walk the list and flip myFavorite for
                                // every row with this paymentItemId, turning this one off.
                                toggleFavorite(itemId, true)
                            }

                            // A failure hides the spinner and restores the icon to the item's
                            // favorite flag.
                            override fun onError(e: Throwable) {
                                setLoading(false)
                                v?.isSelected = data.myFavorite
                            }

                            override fun onComplete() {
                            }
                        })


                } else {
                    v?.isSelected = true

                    // Missing fields are filled from the dialog's biller. The icon, biller name
                    // and customerField1 each fall back to the biller's value when the item's own
                    // value is empty.
                    val addReq = AddFavoriteReq().apply {
                        categoryId = data.categoryId
                        categoryName = data.categoryName
                        paymentItemName = data.paymentItemName
                        billerId = data.billerId
                        billerName = data.billerName
                        if (!TextUtils.isEmpty(data.institutionLogo)) {
                            icon = data.institutionLogo
                        } else {
                            icon = biller?.institutionLogo
                        }
                        if (TextUtils.isEmpty(billerName)) {
                            billerName = biller?.billerName
                        }
                        customerField1 = data.customerField1
                        if (TextUtils.isEmpty(customerField1)) {
                            customerField1 = biller?.customerField1
                        }
                        amount = data.amount
                        paymentItemId = data.paymentItemId
                    }

                    setLoading(true)
                    TellerApiHolder.instance.api.addFavorite(addReq)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(object : Observer<CommonResult?> {
                            override fun onSubscribe(d: Disposable) {
                                disposables.add(d)
                            }

                            override fun onNext(t: CommonResult) {
                                setLoading(false)
                                toggleFavorite(addReq.paymentItemId, true)
                            }

                            override fun onError(e: Throwable) {
                                // Only the spinner is hidden here; the icon keeps the selected
                                // state set before the request.
                                setLoading(false)
                            }

                            override fun onComplete() {
                            }
                        })
                }
            }
        }

        inner class ItemViewHolder2(itemView: View) :
            BaseRecyclerViewHolder(itemView) {
            val nameText = lazy<TextView?>(LazyThreadSafetyMode.NONE) { itemView.findViewById(R.id.itemNameText) }
            val remarkText = lazy<TextView?>(LazyThreadSafetyMode.NONE) { itemView.findViewById(R.id.itemRemarkTxt) }
        }

        /**
         * Flips myFavorite on each row matching targetItemId. While favorites are shown, it also
         * rebuilds dataList from the rows still marked. For example, showing three favorites and
         * un-favoriting one leaves two, and since 2 differs from 3, the list is replaced. With
         * isFavorite false the loop is skipped.
         */
        fun toggleFavorite(targetItemId: String?, isFavorite: Boolean) {
            val favoriteItems = mutableListOf<PaymentItemBean>()

            if (isFavorite) {
                for (i in 0 until itemCount) {
                    val beanI = dataList[i] ?: continue
                    if (beanI.paymentItemId == targetItemId) {
                        beanI.myFavorite = !beanI.myFavorite
                    }
                    if (showingFavorites && beanI.myFavorite) {
                        favoriteItems.add(beanI)
                    }
                }
            }

            // The size check avoids replacing dataList when every row is still a favorite, for
            // example after one was added.
            if (showingFavorites && favoriteItems.size != itemCount) {
                dataList.clear()
                dataList.addAll(favoriteItems)
            }

            notifyDataSetChanged()
        }

        /**
         * Builds one section per distinct uppercase first letter, recording the first position
         * where each appears. For example, names apple, Avocado, banana give sections A and B at
         * positions 0 and 2. Rows with null items or empty names are skipped.
         */
        override fun getSections(): Array<out Any> {
            val mSections = ArrayList<String>(26)

            // Favorite mode returns no sections and leaves mSectionPositions unassigned.
            if (favoriteMode) {
                return mSections.toTypedArray()
            }

            mSectionPositions = ArrayList(26)
            for (i in 0 until itemCount) {
                if (null == getItem(i)) {
                    continue
                }

                val sectionName = dataList[i]?.let { item ->
                    if (TextUtils.isEmpty(item.paymentItemName)) {
                        return@let null
                    }
                    // Locale.ROOT keeps uppercasing independent of the device language.
                    item.paymentItemName!![0].toString()
                        .uppercase(Locale.ROOT)
                } ?: continue
                if (!mSections.contains(sectionName)) {
                    mSections.add(sectionName)
                    mSectionPositions.add(i)
                }
            }
            return mSections.toTypedArray()
        }

        /**
         * sectionIndex must be within the list built by the latest getSections call; an index
         * outside it throws.
         */
        override fun getPositionForSection(sectionIndex: Int): Int {
            return mSectionPositions[sectionIndex]
        }

        override fun getSectionForPosition(position: Int): Int {
            return 0
        }
    }
}
