package com.galviza.jalrevo.teller.ui.activity

import com.alibaba.android.arouter.facade.annotation.Route

/**
 * Electricity home: the bill payment home opened on category "1". The route's "billerId", "channel" and
 * "extra_type" extras are injected by the parent's syringe; without "extra_type" the page keeps
 * category "1".
 */
@Route(path = "/quick_teller/electricity_home")
class ElectricityHomeActivity : BillPaymentHomeActivity() {
    init {
        billType = "1"
    }
}
