package com.galviza.jalrevo.teller.ui.adapter

/**
 * The history of one bill category; the category decides where a tapped order opens.
 */
class CommonBillerHistoryAdapter : BillerHistoryAdapter() {

    var categoryId: String? = null
}
