/*
 * Turns a tap on a recommended item into a bundle order for the entered number.
 */
package databundle

import com.galviza.jalrevo.core.bean.RecommendedItem
import com.galviza.jalrevo.custom_view.R
import com.galviza.jalrevo.databundle.ui.fragment.DataBundleHomePageNgFragment
import com.galviza.jalrevo.teller.bean.DataBundleWalletItemBean
import app.util.CommonUtils

/** Orders a recommended bundle for the entered number, or asks for a valid number first. */
class RecommendedItemClickHandler(
    @JvmField val fragment: DataBundleHomePageNgFragment
) : (Int, RecommendedItem) -> Unit {

    /**
     * The position is ignored; only the item and the entered number matter.
     */
    override fun invoke(position: Int, item: RecommendedItem) {
        // The number is checked before anything is built, so an invalid number creates no order.
        if (!CommonUtils.isValidMobileNumber(fragment.getPhoneNumber2())) {
            fragment.binding?.mobileInputLayout?.setError(fragment.getString(R.string.cv_msg_enter_recipient_mobile_number))
            // Expands the app bar, animated.
            fragment.binding?.appBarLayout?.setExpanded(true, true)
        } else {
            // The bean holds the item's biller and package fields, with billerIcon copied into
            // institutionLogo; the price is not stored but passed separately.
            val dataBundleWalletItemBean = DataBundleWalletItemBean()
            dataBundleWalletItemBean.billerName = item.billerName
            dataBundleWalletItemBean.billerId = item.billerId
            dataBundleWalletItemBean.itemId = item.itemId
            dataBundleWalletItemBean.institutionLogo = item.billerIcon
            dataBundleWalletItemBean.itemName = item.itemName
            dataBundleWalletItemBean.validity = item.validity
            dataBundleWalletItemBean.volume = item.volume
            dataBundleWalletItemBean.volumeUnit = item.volumeUnit
            dataBundleWalletItemBean.discountPackageId = item.discountPackageId
            // The price goes as its own argument together with the number read again from the
            // input.
            fragment.createBundleOrder(dataBundleWalletItemBean, fragment.getPhoneNumber2(), item.price, true)
        }
    }
}
