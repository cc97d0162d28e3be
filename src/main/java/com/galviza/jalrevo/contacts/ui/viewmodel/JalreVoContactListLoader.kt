package com.galviza.jalrevo.contacts.ui.viewmodel

import android.text.TextUtils
import com.google.gson.Gson
import com.horcrux.svg.ScreenHelpers
import com.galviza.jalrevo.core.base.SingleLiveData
import com.galviza.jalrevo.core.bean.rsp.JalreVoContactListResp
import contacts.api.ApiClients
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import logging.Logger2

/**
 * Posts the member's contacts to [liveData]: first the copy cached under [cacheKey], then the
 * server's list when it differs from that copy. A successful answer is cached for a day.
 * Must be called on the main thread.
 */
suspend fun loadJalreVoContactList(liveData: SingleLiveData<Any>, cacheKey: String) {
    val gson = Gson()
    val cached = ScreenHelpers.readCachedString(cacheKey)
    if (!TextUtils.isEmpty(cached)) {
        runCatching { gson.fromJson(cached, JalreVoContactListResp::class.java) }.getOrNull()
            ?.data?.memberContactsList?.let { liveData.setValue(it) }
    }
    try {
        val resp = withContext(Dispatchers.IO) {
            ApiClients.instance.contactsApiService.queryMemberContactsListNew()
        } ?: return
        if (!resp.isSuccess) return
        val json = gson.toJson(resp)
        ScreenHelpers.cacheString(86400, cacheKey, json)
        if (json != cached) {
            resp.data?.memberContactsList?.let { liveData.setValue(it) }
        }
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        Logger2.e("JalreVoContactListLoader", "loadJalreVoContactList: ", e)
    }
}
