/*
 * Customer-service bar listener for cash box screens: the left button opens customer service with
 * the "cashbox" source, and the right button does nothing.
 */
package com.galviza.jalrevo.valrebex.ui.activity

import android.view.View
import com.galviza.jalrevo.custom_view.model.OrderResultCustomerServiceModel
import app.drawee.AppUtils2 as CustomerServiceHelper

class CashBoxCustomerServiceListener : OrderResultCustomerServiceModel.OnCustomerServiceModelListener {

    override fun onLeftClick(v: View) {
        CustomerServiceHelper.goToCustomerService("cashbox")
    }

    override fun onRightClick(v: View) {
    }

}
