/*
 * Handles results delivered to the data bundle home page and supplies titles for its category
 * tabs. The kind fixed at construction chooses the behaviour. Kind 0 reacts to the app bar flag.
 * Any other kind treats the result as a chosen bundle item and, after checking the phone number
 * and the selected wallet, asks the fragment to create an order. Each tab title is read from the
 * fragment's category list when that tab is configured.
 */
package databundle

import android.os.Bundle
import androidx.fragment.app.FragmentResultListener
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.galviza.jalrevo.databundle.ui.fragment.DataBundleHomePageNgFragment
import com.galviza.jalrevo.teller.bean.DataBundleWalletItemBean
import com.galviza.jalrevo.util.ToastUtils
import app.resources2.StringResources
import app.util.CommonUtils

class BundleFragmentListener(
    val fragment: DataBundleHomePageNgFragment,
    val kind: Int
) : FragmentResultListener, TabLayoutMediator.TabConfigurationStrategy {
    /**
     * Every call reads the fragment's current binding and wallet, so a null binding simply skips
     * the view updates.
     */
    override fun onFragmentResult(requestKey: String, result: Bundle) {
        when (kind) {
            0 -> {
                // Only a true flag acts, and it collapses the app bar with animation; an absent
                // key reads as false.
                if (result.getBoolean("BUNDLE_KEY_EXPAND_APPBAR_LAYOUT")) {
                    fragment.binding?.bundleAppBar?.setExpanded(false, true)
                }
            }
            else -> {
                // The checks run in order and stop at the first failure: phone number, then
                // whether a wallet is selected, then wallet status.
                if (!CommonUtils.isValidMobileNumber(fragment.getPhoneNumber2())) {
                    fragment.binding?.bundlePhoneNumInput?.setError(
                        fragment.getString(com.galviza.jalrevo.custom_view.R.string.cv_msg_enter_recipient_mobile_number))
                    // The app bar is expanded with animation alongside the error on the number
                    // input.
                    fragment.binding?.bundleAppBar?.setExpanded(true, true)
                } else if (fragment.getSelectedWallet() == null) {
                    ToastUtils.showLong(StringResources.qt_service_temporarily_unavailable)
                } else {
                    val wallet = fragment.getSelectedWallet()
                    // A wallet whose status is anything but 1 gets a toast from the fragment
                    // instead of an order.
                    if (wallet != null && wallet.status != 1) {
                        fragment.showUnavailableToast(wallet)
                    } else {
                        // Missing string keys become empty strings, and a missing amount or
                        // buy-again value becomes 0.
                        val bundleItemBean = DataBundleWalletItemBean().apply {
                            validity = result.getString(
                                "BUNDLE_KEY_PAYMENT_ITEM_VALIDITY",
                                ""
                            )
                            billerName = result.getString(
                                "BUNDLE_KEY_PAYMENT_ITEM_BILLERNAME",
                                ""
                            )
                            billerId = result.getString(
                                "BUNDLE_KEY_PAYMENT_ITEM_BILLERID",
                                ""
                            )
                            categoryId = result.getString(
                                "BUNDLE_KEY_PAYMENT_ITEM_CATEGORYID",
                                ""
                            )
                            itemId = result.getString(
                                "BUNDLE_KEY_PAYMENT_ITEM_PAYMENTITEMID",
                                ""
                            )
                            itemName = result.getString(
                                "BUNDLE_KEY_PAYMENT_ITEM_PAYMENTITEMNAME",
                                ""
                            )
                            description = result.getString(
                                "BUNDLE_KEY_PAYMENT_ITEM_PAYMENT_ITEM_DES",
                                ""
                            )
                            price =
                                result.getLong("BUNDLE_KEY_PAYMENT_ITEM_AMOUNT")
                            volume = result.getString(
                                "BUNDLE_KEY_PAYMENT_ITEM_PAYMENT_ITEM_VOLUME",
                                ""
                            )
                            volumeUnit = result.getString(
                                "BUNDLE_KEY_PAYMENT_ITEM_PAYMENT_ITEM_VOLUMEUNIT",
                                ""
                            )
                            buyAgain = result.getInt(
                                "BUNDLE_KEY_PAYMENT_ITEM_BUYAGAIN",
                                0
                            )
                            // The logo comes from the selected wallet, not from the result bundle.
                            institutionLogo = fragment.getSelectedWallet()?.operatorUrl
                        }
                        // The amount passed is the price just read, so a result without an amount
                        // creates an order for 0.
                        fragment.createBundleOrder(
                            bundleBean = bundleItemBean,
                            phone = fragment.getPhoneNumber2(),
                            amount = bundleItemBean.price,
                            isPresent = true
                        )
                    }
                }
            }
        }
    }

    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        // The position must index into categoryList; a tab count larger than the list throws.
        tab.text = fragment.categoryList[position].bundleCategoryName
    }
}
