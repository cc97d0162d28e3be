/*
 * A view model with no state or behaviour beyond what BaseViewModel gives.
 */
package com.galviza.jalrevo.credit.viewmodel

import android.app.Application
import com.galviza.jalrevo.core.base.BaseViewModel

class OcEmptyViewModel(application: Application) : BaseViewModel(application)
