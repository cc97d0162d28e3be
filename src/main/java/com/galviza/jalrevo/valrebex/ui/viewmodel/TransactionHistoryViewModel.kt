/*
 * Adds no members of its own and only passes the Application to BaseViewModel.
 */
package com.galviza.jalrevo.valrebex.ui.viewmodel

import android.app.Application
import com.galviza.jalrevo.core.base.BaseViewModel

class TransactionHistoryViewModel(application: Application) :
    BaseViewModel(application) {
}
