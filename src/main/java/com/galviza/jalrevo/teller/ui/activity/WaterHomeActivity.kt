package com.galviza.jalrevo.teller.ui.activity

import com.alibaba.android.arouter.facade.annotation.Route

/**
 * Water home: the bill payment home opened on category "0". The route's "billerId", "channel" and
 * "extra_type" extras are injected by the parent's syringe; without "extra_type" the page keeps
 * category "0".
 */
@Route(path = "/quick_teller/water_home")
class WaterHomeActivity : BillPaymentHomeActivity() {
    init {
        billType = "0"
    }
}
