/*
 * Adds no state or behaviour beyond what BaseViewModel provides.
 */
package com.galviza.jalrevo.credit.ui.viewmodel

import android.app.Application
import com.galviza.jalrevo.core.base.BaseViewModel

class LoanHomeGuestViewModel(application: Application) : BaseViewModel(application)
