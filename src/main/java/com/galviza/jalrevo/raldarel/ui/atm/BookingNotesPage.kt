/*
 * Shows the booking notes for one agent shop and loads a list of common amounts. setupView parses
 * the shop JSON supplied by the shopDataKey lazy into a NearbyShopListBean and stores it in
 * BookingNotesState. It then fills name, address, distance and the optional notes switch from that
 * data. Later reads go through notesState().agentData, so that assignment has to come first.
 * processLogic emits the cached money list and then the network result to MoneyListCallback on the
 * main thread. View access goes through lazy BookingNotesViewFactory values cast at use, and
 * pageHolder().page is the instance the listeners receive.
 */
package com.galviza.jalrevo.raldarel.ui.atm

import android.os.Bundle
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import app.atm.ui.BookingNotesPageHolder
import app.atm.ui.BookingNotesState
import app.atm.ui.BookingNotesViewFactory
import app.atm.ui.MoneyListCallback
import app.callback.CheckedChangeHandler
import app.valrebex.dialog.ClickHandler
import app.raldarel.RaldaRelApiHolder
import app.theme.ColorRes2
import app.util.CacheStore
import app.util.CommonUtils
import app.util.HandlerWrapper
import app.util.IoTransformer
import app.view.gone
import app.view.visible
import com.galviza.jalrevo.core.base.BaseActivity
import com.galviza.jalrevo.raldarel.R
import com.galviza.jalrevo.raldarel.bean.rsp.CommonMoneyListResp
import com.galviza.jalrevo.raldarel.bean.rsp.ShopHomeByMemberIdResp
import com.galviza.jalrevo.raldarel.business.IApiRaldaRelService
import com.galviza.jalrevo.raldarel.ui.atm.view.P2PInputAmountView
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * 预约须知显示页面
 */
class BookingNotesPage : BaseActivity() {

    // ==================== 视图引用 ====================
    val rootViewGroup = lazy(BookingNotesViewFactory(this, 0))
    val distanceText = lazy(BookingNotesViewFactory(this, 1))
    val addressText = lazy(BookingNotesViewFactory(this, 2))
    val directionsText = lazy(BookingNotesViewFactory(this, 3))
    val nameText = lazy(BookingNotesViewFactory(this, 4))
    val shopDataKey = lazy(BookingNotesViewFactory(this, 5))
    val titleBarHolder = lazy(BookingNotesViewFactory(this, 6))
    val viewModel: BookingNotesState by lazy { BookingNotesViewFactory(this, 7).invoke() as BookingNotesState }
    val helperHolder = lazy(BookingNotesViewFactory(this, 8))
    val contentHolder = lazy(BookingNotesViewFactory(this, 9))
    val headerLayout = lazy(BookingNotesViewFactory(this, 10))
    val notesSwitch = lazy(BookingNotesViewFactory(this, 11))
    val notesLayout = lazy(BookingNotesViewFactory(this, 12))
    val amountInput = lazy(BookingNotesViewFactory(this, 13))

    // ==================== 初始化方法 ====================

    override fun getLayoutId(): Int = R.layout.p2p_booking_notes_page_layout

    /**
     * Nothing is read here; the shop data arrives through the shopDataKey lazy when setupView
     * parses it.
     */
    override fun initData() {}

    // ==================== 核心方法 ====================

    override fun processLogic(savedInstanceState: Bundle?) {
        // 加载常用金额列表
        val state = notesState()
        val cacheKey = app.util.CacheStore.buildKey("commonMoneyList")
        // concat subscribes to the network call only after the cache observable completes, so a
        // cached list reaches MoneyListCallback first and the network response follows; the same
        // cacheKey is passed to IoTransformer.
        Observable.concat(
            CacheStore.readCache(CommonMoneyListResp::class.java, cacheKey),
            (RaldaRelApiHolder.instance.service as IApiRaldaRelService).commonMoneyList()
                .compose(IoTransformer(cacheKey, 1))
        ).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(MoneyListCallback(this, state))
    }

    override fun setupView() {
        // 解析代理商数据
        val state = notesState()
        // The non-null cast makes a null parse result fail here with an exception instead of at a
        // later field read.
        val agentData = HandlerWrapper.getInstance()
            .fromJson(shopDataKey.value as String, ShopHomeByMemberIdResp.NearbyShopListBean::class.java)
                as ShopHomeByMemberIdResp.NearbyShopListBean
        state.agentData = agentData

        val statusBarPage = pageHolder().page
        statusBarPage.initStatusBar(ContextCompat.getColor(statusBarPage, ColorRes2.ppColorBackgroundLight))

        // 代理商名称、地址与距离
        val infoPage = pageHolder().page
        (infoPage.nameText.value as TextView).text = infoPage.notesState().agentData.networkName
        (infoPage.addressText.value as TextView).text = infoPage.notesState().agentData.networkAddress
        // Exactly 0.0 hides the distance. Values of 1.0 and up show as kilometres with two
        // decimals, for example 1.234 shows "1.23km". Smaller values become whole metres,
        // truncated, for example 0.4567 gives 456.7 and shows "456m".
        if (infoPage.notesState().agentData.distance == 0.0) {
            infoPage.distanceTextView().gone()
        } else {
            infoPage.distanceTextView().visible()
            if (infoPage.notesState().agentData.distance >= 1.0) {
                infoPage.distanceTextView().text =
                    String.format("%.2fkm", infoPage.notesState().agentData.distance)
            } else {
                infoPage.distanceTextView().text =
                    String.format("%dm", (infoPage.notesState().agentData.distance * 1000).toInt())
            }
        }
        (infoPage.directionsText.value as TextView).setOnClickListener(ClickHandler(infoPage, 25))

        // 须知开关区域
        val notesPage = pageHolder().page
        val newNotes = notesPage.notesState().agentData.newNotes
        // The switch listener is attached only when newNotes is true; otherwise the whole notes
        // layout is gone.
        if (newNotes) {
            (notesPage.notesLayout.value as ConstraintLayout).visible()
            (notesPage.notesSwitch.value as SwitchCompat)
                .setOnCheckedChangeListener(CheckedChangeHandler(notesPage, 3))
        } else {
            (notesPage.notesLayout.value as ConstraintLayout).gone()
        }

        val clickHolder = pageHolder()
        (clickHolder.page.rootViewGroup.value as LinearLayout).setOnClickListener(ClickHandler(clickHolder, 24))
    }

    /**
     * Shown, hidden and filled by setupView according to the parsed distance.
     */
    fun distanceTextView(): TextView {
        return distanceText.value as TextView
    }

    fun amountInputView(): P2PInputAmountView {
        return amountInput.value as P2PInputAmountView
    }

    /**
     * 获取 [BookingNotesState]
     */
    fun notesState(): BookingNotesState {
        return viewModel
    }

    fun pageHolder(): BookingNotesPageHolder {
        // The page holder is itself a lazy value of this activity, cast here on each call.
        return titleBarHolder.value as BookingNotesPageHolder
    }
}
