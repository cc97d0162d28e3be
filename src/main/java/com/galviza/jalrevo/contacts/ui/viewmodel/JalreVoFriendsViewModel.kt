package com.galviza.jalrevo.contacts.ui.viewmodel

import android.app.Application
import com.galviza.jalrevo.core.base.BaseViewModel
import com.galviza.jalrevo.core.base.SingleLiveData

/**
 * Every holder is typed Any, so observers must cast each value to whatever type the producer
 * posts.
 */
class JalreVoFriendsViewModel(application: Application) : BaseViewModel(application) {

    //data of contact
    val contactListData = SingleLiveData<Any>()
    private val unusedData = SingleLiveData<Any>()
    val friendsData = SingleLiveData<Any>()
    val syncStateData = SingleLiveData<Any>()
    val inviteData = SingleLiveData<Any>()
    val errorData = SingleLiveData<Any>()

    val successData = SingleLiveData<Any>()
    val refreshData = SingleLiveData<Any>()
    val cacheData = SingleLiveData<Any>()

    val resultData = SingleLiveData<Any>()

    /** The relationship of a linked fave, and the result of removing it. */
    val queryRelationShipData = SingleLiveData<Any>()
    val deleteRelationShipData = SingleLiveData<Any>()

    /** The link-fave messages with one member (LinkFaveNoticeListActivity). */
    val relationshipLogData = SingleLiveData<Any>()

}
