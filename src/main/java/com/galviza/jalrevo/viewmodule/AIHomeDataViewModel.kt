package com.galviza.jalrevo.viewmodule

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.galviza.jalrevo.core.base.BaseViewModel
import com.galviza.jalrevo.main.export.bean.rsp.AIModelListBean

/**
 * Activity-scoped data of the AI home page shared with its template pages: the template groups
 * the gallery shows.
 */
class AIHomeDataViewModel(application: Application) : BaseViewModel(application) {

    val templates = MutableLiveData<List<AIModelListBean>>()
}
