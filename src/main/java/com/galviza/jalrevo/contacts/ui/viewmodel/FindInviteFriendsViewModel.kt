package com.galviza.jalrevo.contacts.ui.viewmodel

import android.app.Application
import com.galviza.jalrevo.core.base.BaseViewModel
import com.galviza.jalrevo.core.base.SingleLiveData

/**
 * Exposes holders for the friend list, invite status, the invite share link and errors; each is
 * typed Any.
 */
class FindInviteFriendsViewModel(application: Application) : BaseViewModel(application) {

    val friendListData: SingleLiveData<Any> = SingleLiveData()
    val inviteStatusData: SingleLiveData<Any> = SingleLiveData()
    val commonShareData: SingleLiveData<Any> = SingleLiveData()

    val errorData: SingleLiveData<Any> = SingleLiveData()
}
