/*
 * A routed variant of CLOpenFragment whose initView starts a getVelleLixNew request on the IO
 * scheduler, ignores its result and errors, then runs the parent's setup.
 */
package com.galviza.jalrevo.credit.ui.fragment

import com.alibaba.android.arouter.facade.annotation.Route

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import app.cache.CreditRepository

@Route(path = "/credit_score/cl_open_contain")
class CLOpenContainFragment : CLOpenFragment() {

    override fun initView(): Int {
        CreditRepository.getInstance().apiService.getVelleLixNew()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ }, { })
        super.initView()
        return 0
    }

}
