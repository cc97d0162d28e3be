package com.galviza.jalrevo.teller.ui.activity

import com.alibaba.android.arouter.facade.annotation.Route

/**
 * Internet home: the bill payment home opened on category "5". The route's "billerId", "channel" and
 * "extra_type" extras are injected by the parent's syringe; without "extra_type" the page keeps
 * category "5".
 */
@Route(path = "/quick_teller/internet_home")
class InternetHomeActivity : BillPaymentHomeActivity() {
    init {
        billType = "5"
    }
}
