/*
 * Handles taps on the data-bundle wallet list's four item kinds. The custom-package and normal
 * handlers put the biller fields from the fragment's categoryBean and the tapped item's fields
 * into a Bundle. They post it on the parent fragment manager under one request key, so the
 * listener registered there for that key gets the purchase details. The auto-renew and custom-jump
 * handlers open the item's androidUrl as an activity instead. Each handler first returns early
 * when isRapidClick() is true.
 */
package databundle

import android.os.Bundle
import androidx.core.os.bundleOf

import app.util.IntentFactory
import app.util.isRapidClick

import com.galviza.jalrevo.databundle.ui.fragment.DataBundleWalletFragment
import com.galviza.jalrevo.teller.bean.DataBundleListByCategoryIdResp
import com.galviza.jalrevo.teller.bean.DataBundleSpecialItem
import com.galviza.jalrevo.teller.ui.adapter.DataBundleWalletAdapter
import com.galviza.jalrevo.util.ActivityUtils

class DataBundleWalletClickListener(
    private val fragment: DataBundleWalletFragment,
) : DataBundleWalletAdapter.OnDataBundleItemClickListener {
    override fun onCustomPackageItemClick(
        position: Int,
        it: DataBundleSpecialItem
    ) {
        // A tap that isRapidClick() flags sends no result at all.
        if (isRapidClick()) {
            return
        }

        // When categoryBean is null, the three biller keys are still put into the bundle, each
        // with a null value.
        val categoryBean = fragment.categoryBean
        // Item fields come from bundleItemVO, so a null bundleItemVO makes every item entry null.
        // Buy-again is fixed at 0 for custom-package items.
        val paramsMap = arrayOf(
            "BUNDLE_KEY_PAYMENT_ITEM_BILLERNAME" to categoryBean?.billerName,
            "BUNDLE_KEY_PAYMENT_ITEM_BILLERID" to categoryBean?.billerId,
            "BUNDLE_KEY_PAYMENT_ITEM_CATEGORYID" to categoryBean?.bundleCategoryId,
            "BUNDLE_KEY_PAYMENT_ITEM_PAYMENTITEMID" to it.bundleItemVO?.itemId,
            "BUNDLE_KEY_PAYMENT_ITEM_PAYMENTITEMNAME" to it.bundleItemVO?.itemName,
            "BUNDLE_KEY_PAYMENT_ITEM_PAYMENT_ITEM_DES" to it.bundleItemVO?.description,
            "BUNDLE_KEY_PAYMENT_ITEM_AMOUNT" to it.bundleItemVO?.price,
            "BUNDLE_KEY_PAYMENT_ITEM_VALIDITY" to it.bundleItemVO?.validity,
            "BUNDLE_KEY_PAYMENT_ITEM_PAYMENT_ITEM_VOLUME"  to it.bundleItemVO?.volume,
            "BUNDLE_KEY_PAYMENT_ITEM_PAYMENT_ITEM_VOLUMEUNIT"  to it.bundleItemVO?.volumeUnit,
            "BUNDLE_KEY_PAYMENT_ITEM_BUYAGAIN" to 0
        )
        val paramsBundle: Bundle = bundleOf(*paramsMap)
        // The receiver must listen on the parent fragment manager under this exact key. Both
        // purchase handlers use the same key and the same bundle keys, so one receiver serves
        // both.
        fragment.parentFragmentManager.setFragmentResult(
            "REQUEST_CODE_CLICK_DATA_BUNDLE_ITEM", paramsBundle
        )

    }

    override fun onAutoRenewItemClick(
        position: Int,
        it: DataBundleSpecialItem
    ) {
        if (isRapidClick()) {
            return
        }
        // IntentFactory builds the intent from the item's androidUrl and the fragment's context,
        // and no extras are added.
        ActivityUtils.startActivity(IntentFactory.createIntent(fragment.context, it.androidUrl))
    }

    override fun onCustomJumpItemClick(
        position: Int,
        it: DataBundleSpecialItem
    ) {
        if (isRapidClick()) {
            return
        }
        // Same path as the auto-renew tap: the item's androidUrl is opened with no purchase
        // bundle.
        ActivityUtils.startActivity(IntentFactory.createIntent(fragment.context, it.androidUrl))
    }

    override fun onNormalItemClick(
        position: Int,
        it: DataBundleListByCategoryIdResp.DataBundleWalletItemChildBean
    ) {
        if (isRapidClick()) {
            return
        }
        // The nullable flag becomes an int, so the receiver reads 1 only for true. Both false and
        // null give 0.
        val isBuyAgain = if (it.isBuyAgain == true) {
            1
        } else {
            0
        }
        val categoryBean = fragment.categoryBean
        val paramsMap = arrayOf(
            "BUNDLE_KEY_PAYMENT_ITEM_BILLERNAME" to categoryBean?.billerName,
            "BUNDLE_KEY_PAYMENT_ITEM_BILLERID" to categoryBean?.billerId,
            "BUNDLE_KEY_PAYMENT_ITEM_CATEGORYID" to categoryBean?.bundleCategoryId,
            "BUNDLE_KEY_PAYMENT_ITEM_PAYMENTITEMID" to it.itemId,
            "BUNDLE_KEY_PAYMENT_ITEM_PAYMENTITEMNAME" to it.itemName,
            "BUNDLE_KEY_PAYMENT_ITEM_PAYMENT_ITEM_DES" to it.description,
            "BUNDLE_KEY_PAYMENT_ITEM_AMOUNT" to it.price,
            "BUNDLE_KEY_PAYMENT_ITEM_VALIDITY" to it.validity,
            "BUNDLE_KEY_PAYMENT_ITEM_PAYMENT_ITEM_VOLUME"  to it.volume,
            "BUNDLE_KEY_PAYMENT_ITEM_PAYMENT_ITEM_VOLUMEUNIT"  to it.volumeUnit,
            "BUNDLE_KEY_PAYMENT_ITEM_BUYAGAIN" to isBuyAgain
        )
        val paramsBundle: Bundle = bundleOf(*paramsMap)
        fragment.parentFragmentManager.setFragmentResult(
            "REQUEST_CODE_CLICK_DATA_BUNDLE_ITEM", paramsBundle
        )

    }
}
