/*
 * Builds a six-row bill-payment menu whose rows each show an icon, a label and an ad slot, and
 * open a route when tapped. The constructor reads the fpmv_businessType XML attribute. When that
 * attribute is set, it sends a switch query for that type through CreditRepository. inflateView
 * inflates the menu layout into this view, finds the six rows and fills each one with the same
 * four steps. When the view is detached, it disposes mCompositeDisposableNet and clears the field.
 */
package com.galviza.jalrevo.credit.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import util.CommonUtils
import app.bill.BillDetailHelper
import app.cache.CreditRepository
import app.resources7.LayoutIds
import app.resources7.StyleableIds
import app.resources7.ViewIds
import app.resources9.CoreResourceRefs
import app.view.setDebouncedClickListener
import com.galviza.adsdk.widgets.SingleAdView
import com.galviza.jalrevo.custom_view.model.BaseModel
import coupon.ui.ActivityStartClickListener
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class FlexiPaymentMenuView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseModel(context, attrs, defStyleAttr) {

    /**
     * Each row is looked up by id in inflateView and stays null if the layout has no such id; a
     * null row is skipped by its ?.apply block.
     */
    private var internetMenu: View? = null
    private var electricityMenu: View? = null
    private var tvMenu: View? = null
    private var bettingMenu: View? = null
    private var dataMenu: View? = null
    private var airtimeMenu: View? = null

    /**
     * The field is set to null on the first detach, so later onDetachedFromWindow calls find
     * nothing to dispose.
     */
    var mCompositeDisposableNet: CompositeDisposable? = CompositeDisposable()

    init {
        // 解析 XML 属性
        val a = mContext.obtainStyledAttributes(attrs, StyleableIds.FlexiPaymentMenuView)
        // The value -1 marks the attribute as absent from XML, and in that case no switch query is
        // sent.
        val businessType = a.getInt(StyleableIds.FlexiPaymentMenuView_fpmv_businessType, -1)
        a.recycle()

        if (businessType != -1) {
            // The request runs on the io scheduler and is observed on the main thread; both
            // subscribe callbacks are empty, so neither a result nor an error changes this view.
            CreditRepository.getInstance().api.queryFlexiPaymentSwitch(businessType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ }, { })
        }

    }

    override fun inflateView(context: Context): View {
        // View.inflate with this view as root attaches the layout's children to this view and
        // returns the root, so menu is this view itself.
        val menu: View? = View.inflate(context, LayoutIds.cs_view_flexi_payment_menu, this)

        internetMenu = menu?.findViewById(ViewIds.menu_internet)
        electricityMenu = menu?.findViewById(ViewIds.menu_electricity)
        tvMenu = menu?.findViewById(ViewIds.menu_tv)
        bettingMenu = menu?.findViewById(ViewIds.menu_betting)
        dataMenu = menu?.findViewById(ViewIds.menu_data)
        airtimeMenu = menu?.findViewById(ViewIds.menu_airtime)

        // Inside apply, findViewById searches only this row, so every row can reuse the ids icon,
        // text and ad_view. The same icon, label, ad slot and click steps repeat below for each
        // row, with its own icon code, string and route.
        airtimeMenu?.apply {
            app.util.CommonUtils.loadUriImage(
                findViewById<ImageView>(ViewIds.icon),
                BillDetailHelper.getBillIconUri("04")
            )
            // The string is resolved against this@FlexiPaymentMenuView rather than the row,
            // because plain this inside apply is the row.
            findViewById<TextView>(ViewIds.text).text =
                CommonUtils.getViewString(CoreResourceRefs.core_airtime, this@FlexiPaymentMenuView)
            findViewById<SingleAdView>(ViewIds.ad_view).setSlotId("YOUR_AIRTIME_AD_SLOT_ID")
            // The click listener gets the row, a route path and 0; the row is also passed as the
            // second argument of setDebouncedClickListener.
            setDebouncedClickListener(ActivityStartClickListener(this,
                "/airtime/top_up_airtime", 0), this
            )
        }

        dataMenu?.apply {
            app.util.CommonUtils.loadUriImage(
                findViewById<ImageView>(ViewIds.icon),
                BillDetailHelper.getBillIconUri("34")
            )
            findViewById<TextView>(ViewIds.text).text =
                CommonUtils.getViewString(CoreResourceRefs.core_data, this@FlexiPaymentMenuView)
            findViewById<SingleAdView>(ViewIds.ad_view).setSlotId("YOUR_DATA_AD_SLOT_ID")
            setDebouncedClickListener(ActivityStartClickListener(this,
                "/quick_teller/buy_bundle_ng", 0), this
            )
        }

        bettingMenu?.apply {
            app.util.CommonUtils.loadUriImage(
                findViewById<ImageView>(ViewIds.icon),
                BillDetailHelper.getBillIconUri("96")
            )
            findViewById<TextView>(ViewIds.text).text =
                CommonUtils.getViewString(CoreResourceRefs.core_betting, this@FlexiPaymentMenuView)
            findViewById<SingleAdView>(ViewIds.ad_view).setSlotId("YOUR_BETTING_AD_SLOT_ID")
            setDebouncedClickListener(ActivityStartClickListener(this,
                "/quick_teller/betting_home", 0), this)
        }

        tvMenu?.apply {
            app.util.CommonUtils.loadUriImage(
                findViewById<ImageView>(ViewIds.icon),
                BillDetailHelper.getBillIconUri("17")
            )
            findViewById<TextView>(ViewIds.text).text =
                CommonUtils.getViewString(CoreResourceRefs.core_tv, this@FlexiPaymentMenuView)
            findViewById<SingleAdView>(ViewIds.ad_view).setSlotId("YOUR_TV_AD_SLOT_ID")
            setDebouncedClickListener(ActivityStartClickListener(this,
                "/quick_teller/tv_home", 0), this)
        }

        electricityMenu?.apply {
            app.util.CommonUtils.loadUriImage(
                findViewById<ImageView>(ViewIds.icon),
                BillDetailHelper.getBillIconUri("16")
            )
            findViewById<TextView>(ViewIds.text).text =
                CommonUtils.getViewString(CoreResourceRefs.core_electricity, this@FlexiPaymentMenuView)
            findViewById<SingleAdView>(ViewIds.ad_view).setSlotId("YOUR_ELECTRICITY_AD_SLOT_ID")
            setDebouncedClickListener(ActivityStartClickListener(this,
                "/quick_teller/electricity_home", 0), this)
        }

        internetMenu?.apply {
            app.util.CommonUtils.loadUriImage(
                findViewById<ImageView>(ViewIds.icon),
                BillDetailHelper.getBillIconUri("29")
            )
            findViewById<TextView>(ViewIds.text).text =
                CommonUtils.getViewString(CoreResourceRefs.core_internet, this@FlexiPaymentMenuView)
            findViewById<SingleAdView>(ViewIds.ad_view).setSlotId("YOUR_INTERNET_AD_SLOT_ID")
            setDebouncedClickListener(ActivityStartClickListener(this,
                "/quick_teller/internet_home", 0), this)
        }

        // Because of the inflate call above, this is the same object as this view.
        return menu!!
    }

    /**
     * The superclass runs first, then the composite is disposed and the field is set to null.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        mCompositeDisposableNet?.let {
            it.dispose()
            mCompositeDisposableNet = null
        }
    }

    companion object
}
