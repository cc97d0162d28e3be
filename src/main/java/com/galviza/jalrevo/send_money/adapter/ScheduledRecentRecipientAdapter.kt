package com.galviza.jalrevo.send_money.adapter

import com.galviza.jalrevo.send_money.bean.AddFromContactListResp

/**
 * The schedule-to-JalreVo page's recent JalreVo recipients, kept for its add-from-contacts dialog ("Recent" tab):
 * submitList replaces the rows, value hands the current rows to the dialog.
 */
class ScheduledRecentRecipientAdapter {

    val value = ArrayList<AddFromContactListResp>()

    fun submitList(list: List<AddFromContactListResp>?) {
        value.clear()
        list?.let { value.addAll(it) }
    }
}
