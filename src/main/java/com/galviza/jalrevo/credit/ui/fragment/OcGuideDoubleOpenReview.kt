package com.galviza.jalrevo.credit.ui.fragment

import app.util.IntentFactory
import com.galviza.jalrevo.credit.bean.ProductContentInfo

/**
 * The review card of the double guide (shown for "underReview" and "declined" products) opens
 * what the loan product card's review panel opens (ProductClickListener type 3): a declined
 * product applies again through the guide's open action, any other status follows the product's
 * own jump.
 */
fun OcGuideDoubleOpenFragment.onDebounceClick(product: ProductContentInfo?) {
    product ?: return
    if (product.status == "declined") {
        automaticOpen()
    } else {
        IntentFactory.jump(product.jumpPath, product.jumpType, product.jumpParams)
    }
}
