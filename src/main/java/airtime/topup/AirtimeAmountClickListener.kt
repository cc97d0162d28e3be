/*
 * Handles taps on the four kinds of recharge-amount tile in the airtime top-up fragment. Normal
 * and custom-package taps first require login. They then write the tapped price into the
 * fragment's selectedPrice and amount input. After the fragment's block check and a rapid-click
 * check, they request a coupon for the item and log analytics. Auto-renew and custom-jump taps
 * only open the item's jumpUrl through an intent. All selection state lives on the fragment passed
 * in.
 */
package airtime.topup

import android.content.Intent
import app.event.EventPoster
import app.util.StatisticsUtil as Analytics
import app.util.CommonUtils
import app.util.IntentFactory
import app.util.AppCommonUtils.openSignUpOrLogin
import com.galviza.jalrevo.airtime.bean.AirtimeItemsBean
import com.galviza.jalrevo.airtime.bean.AirtimeSpecialRechargeItem
import com.galviza.jalrevo.airtime.ui.adapter.AirtimeRechargeAmountAdapter
import com.galviza.jalrevo.airtime.ui.fragment.TopUpAirtimeByNgFragment
import com.galviza.jalrevo.core.base.BaseApplication
import com.galviza.jalrevo.util.ActivityUtils

class AirtimeAmountClickListener(private val fragment: TopUpAirtimeByNgFragment):
    AirtimeRechargeAmountAdapter.OnRechargeAmountItemClickListener{
    override fun onNormalItemClick(
        position: Int,
        item: AirtimeItemsBean
    ) {
        // Not logged in: open sign-up or login and stop, leaving the current selection and amount
        // unchanged.
        if (!BaseApplication.hasLogin()) {
            openSignUpOrLogin(null, null);
            return;
        }
        fragment.resetSelection();
        // A null price becomes 0, so the input shows a formatted zero rather than keeping the
        // previous amount.
        fragment.selectedPrice = item.price ?: 0L
        fragment.amountInput?.setAmount(CommonUtils.formatAmountIntegerPart(item.price ?: 0L))
        // Price and input are set before this check, so a blocked tap still updates the displayed
        // amount.
        if (fragment.shouldBlock()) {
            return
        }
        if (CommonUtils.isRapidClick()) return
        // Only suspend == true goes to the suspend screen, with code 3 and the item id; a null
        // suspend is treated like false and takes the coupon path.
        if (item.suspend == true){
            fragment.navigateToSuspend(3, item.itemId)
        }else{
            fragment.couponCode(itemId = item.itemId)
            Analytics.getInstance().trackClickEvent(
                EventPoster.createClickEvent("airtime_recharge_info_page_element_click", "module_name", "Fund Area-Top up")
                    .add("element_name", fragment.selectedPrice.toString()));
            Analytics.getInstance().trackClick("Airtime_click_amount")
        }

    }

    /**
     * Same flow as onNormalItemClick but with no suspend branch, and only the element click event
     * is logged, not the amount click.
     */
    override fun onCustomPackageItemClick(
        position: Int,
        item: AirtimeSpecialRechargeItem
    ) {
        if (!BaseApplication.hasLogin()) {
            openSignUpOrLogin(null, null);
            return;
        }

        fragment.resetSelection();
        fragment.selectedPrice = item.price ?: 0L
        fragment.amountInput?.setAmount(CommonUtils.formatAmountIntegerPart(item.price ?: 0L))
        if (fragment.shouldBlock()) {
            return
        }
        if (CommonUtils.isRapidClick()) return
        fragment.couponCode(itemId = item.itemId)
        Analytics.getInstance().trackClickEvent(
            EventPoster.createClickEvent("airtime_recharge_info_page_element_click", "module_name", "Fund Area-Top up")
                .add("element_name", fragment.selectedPrice.toString()));
    }

    /**
     * No login check here: the tile just opens its jumpUrl, guarded only against rapid repeat
     * taps.
     */
    override fun onAutoRenewItemClick(
        position: Int,
        item: AirtimeSpecialRechargeItem
    ) {
        if (CommonUtils.isRapidClick()) return
        val intent: Intent = IntentFactory.buildIntent(fragment.context, item.jumpUrl)
        ActivityUtils.startActivity(intent)
    }

    override fun onCustomJumpItemClick(
        position: Int,
        item: AirtimeSpecialRechargeItem
    ) {
        if (CommonUtils.isRapidClick()) return
        val intent: Intent = IntentFactory.buildIntent(fragment.context, item.jumpUrl)
        ActivityUtils.startActivity(intent)
    }

}
