/*
 * Handles taps on daily flash-sale products in the top-up fragment. After a login check and a
 * sold-out check, it stores the sale price and chosen product on the fragment and highlights the
 * tapped position. Unless the fragment blocks or the tap is too rapid, it then requests a coupon
 * with code 2 and logs click analytics.
 */
package airtime.topup

import app.event.EventPoster
import app.resources2.StringResources
import app.util.StatisticsUtil as Analytics
import app.util.CommonUtils
import app.util.AppCommonUtils.openSignUpOrLogin
import app.view.showFragmentToast
import com.galviza.jalrevo.airtime.bean.rsp.FlashSalesProductsDataBean
import com.galviza.jalrevo.airtime.ui.fragment.TopUpAirtimeByNgFragment
import com.galviza.jalrevo.airtime.ui.view.DailyFlashSalesView
import com.galviza.jalrevo.core.base.BaseApplication

class FlashSalesItemClickListener(private val a: TopUpAirtimeByNgFragment): DailyFlashSalesView.OnDailyFlashSalesListener {
    override fun onItemClick(data: FlashSalesProductsDataBean, position: Int) {
        if (!BaseApplication.hasLogin()) {
            openSignUpOrLogin(null, null);
            return;
        }
        // A remaining quantity of zero or below shows the sold-out toast and returns before any
        // price or selection is touched.
        if(data.remainingQty<=0){
            showFragmentToast(a, a.getString(StringResources.qt_airtime_just_sold_out));
            return;
        }
        a.selectedPrice = data.sellingPrice;

        // The earlier flash-sale selection is cleared before the new product is stored and its
        // position highlighted.
        a.clearFlashSaleSelection();
        a.selectedFlashSale = data;
        a.binding?.dailyFlashSales?.setSelectedPosition(position);
        // The selection is already recorded by this point, so a blocked tap still leaves the
        // product highlighted.
        if (a.shouldBlock()) {
            return
        }
        if (CommonUtils.isRapidClick()) return
        a.couponCode(2)
        Analytics.getInstance().trackClickEvent(
            EventPoster.createClickEvent("airtime_recharge_info_page_element_click", "module_name", "Fund Area-Special Top up")
                .add("element_name", a.selectedPrice.toString()));
        Analytics.getInstance().trackClick("Airtime_click_amount")
    }

}
