/*
 * Memberless ViewModel that takes all its behavior from BaseViewModel, built from the given
 * Application.
 */
package com.galviza.jalrevo.jara_packet.ui.viewmodel

import android.app.Application

import com.galviza.jalrevo.core.base.BaseViewModel

class ReferEarnViewModel(application: Application) : BaseViewModel(application)
