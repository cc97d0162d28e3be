/*
 * Extends FlashSaleItemBean with an optional list of recommended items.
 */
package com.galviza.jalrevo.core.bean

class BatchItem : FlashSaleItemBean() {
    var itemList: List<RecommendedItem>? = null
}
