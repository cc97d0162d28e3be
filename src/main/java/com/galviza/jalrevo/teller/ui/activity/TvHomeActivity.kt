package com.galviza.jalrevo.teller.ui.activity

import com.alibaba.android.arouter.facade.annotation.Route

/**
 * Cable TV home: the bill payment home opened on category "2". The route's "billerId", "channel" and
 * "extra_type" extras are injected by the parent's syringe; without "extra_type" the page keeps
 * category "2".
 */
@Route(path = "/quick_teller/tv_home")
class TvHomeActivity : BillPaymentHomeActivity() {
    init {
        billType = "2"
    }
}
