/*
 * Display fields for one electricity item: corner badge image, discount text, price as text, and
 * identifiers.
 */
package com.galviza.jalrevo.teller.bean

class ElectricitytemTipsBean(var cornerMarkUrl: String? = null,
                             var discountText: String? = null,
                             var itemId: String? = null,
                             var price: String? = null,
                             var priceId: String? = null) {

}
