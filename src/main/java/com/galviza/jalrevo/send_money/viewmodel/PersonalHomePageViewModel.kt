package com.galviza.jalrevo.send_money.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.galviza.jalrevo.core.base.BaseViewModel
import com.galviza.jalrevo.send_money.bean.resp.MemberDetailResp

/**
 * A member's home page. The page starts the member lookup; its answer arrives here.
 */
class PersonalHomePageViewModel(application: Application) : BaseViewModel(application) {

    val homePageLiveData: MutableLiveData<MemberDetailResp?> = MutableLiveData()
}
