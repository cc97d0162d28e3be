package com.galviza.jalrevo.teller.ui.activity

import com.alibaba.android.arouter.facade.annotation.Route

/**
 * Insurance home: the bill payment home opened on category "7". The route's "billerId", "channel" and
 * "extra_type" extras are injected by the parent's syringe; without "extra_type" the page keeps
 * category "7".
 */
@Route(path = "/quick_teller/insurance_home")
class InsuranceHomeActivity : BillPaymentHomeActivity() {
    init {
        billType = "7"
    }
}
