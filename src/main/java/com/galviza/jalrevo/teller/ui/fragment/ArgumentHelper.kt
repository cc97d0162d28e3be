package com.galviza.jalrevo.teller.ui.fragment

/**
 * Argument and result keys the biller pages hand each other, and the business a contact pick is
 * made for.
 */
object ArgumentHelper {

    /** The business a contact pick is made for; its order type goes to the contact page. */
    enum class BusinessTypes(val orderType: String?) {
        /** No business: the contact page lists every contact. */
        Default_Null_Business(null)
    }

    /** Keys of the values a page sends with its fragment result. */
    object Response {
        const val RESPONSE_MSG_CLICK_DATA_BUNDLE_ITEM = "RESPONSE_MSG_CLICK_DATA_BUNDLE_ITEM"
        const val RESPONSE_MSG_BILLER_TIP_INFO = "RESPONSE_MSG_BILLER_TIP_INFO"
        const val RESPONSE_MSG_WALLET_INFO = "RESPONSE_MSG_WALLET_INFO"
        const val RESPONSE_MSG_CLICK_MOBILE_WALLET_INFO = "RESPONSE_MSG_CLICK_MOBILE_WALLET_INFO"
    }
}
