/*
 * Holds the dark mode setting result, or null, in one holder exposed as a JVM field for Java
 * callers.
 */
package com.galviza.jalrevo.viewmodule

import android.app.Application
import com.galviza.jalrevo.core.base.BaseViewModel
import com.galviza.jalrevo.core.base.SingleLiveData
import com.galviza.jalrevo.main.export.bean.rsp.QueryDarkModeRes

class DarkModeSettingViewModel(application: Application) : BaseViewModel(application) {

    @JvmField val darkModeLiveData = SingleLiveData<QueryDarkModeRes?>()
}
