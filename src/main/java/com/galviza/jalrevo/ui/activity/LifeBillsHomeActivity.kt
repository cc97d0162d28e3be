package com.galviza.jalrevo.ui.activity

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import app.camera.DeferredActionRunner
import app.clicks.SwitchClickListener
import app.floating.FloatingViewManager
import app.home.LifeBillsCallback
import app.home.LifeBillsClickListener
import app.image.format.InstanceFactory
import app.payment.ApiCallTask
import androidx.lifecycle.Observer
import com.galviza.jalrevo.core.base.BaseMvvmVBActivity
import com.galviza.jalrevo.core.bean.rsp.GetMenuBillPaymentGroup
import com.galviza.jalrevo.core.bean.rsp.HomeMenuBean
import com.galviza.jalrevo.core.bean.rsp.LifeBillHomeGroupBean
import com.chad.library.adapter.base.entity.SectionEntity
import com.galviza.jalrevo.core.ui.widget.CustomFloatingView
import com.galviza.jalrevo.main.databinding.MainActivityLifeBillsBinding
import com.galviza.jalrevo.ui.adapter.BillLikeMenuAdapter
import com.galviza.jalrevo.ui.adapter.LifeBillHomeAdapter
import com.galviza.jalrevo.viewmodule.LifeBillsHomeViewModel

/**
 * Bill payment home: the favourite menus on top, the bill categories below and a notice line
 * for service states and the saving banner.
 */
@Route(path = "/app/life_bill_payment_page")
class LifeBillsHomeActivity : BaseMvvmVBActivity<LifeBillsHomeViewModel, MainActivityLifeBillsBinding>() {

    companion object {
        const val DEFAULT_FLAGS = 0
    }

    /**
     * The favourites shown in the top grid; the edit page receives them as JSON.
     */
    var menuItems: ArrayList<HomeMenuBean> = ArrayList()

    @JvmField
    var reqJsonStr: String? = null

    @JvmField
    var countDownSeconds: String? = null

    @JvmField
    var countDownText: String = ""

    val billLikeMenuAdapter: Lazy<BillLikeMenuAdapter> = lazy { InstanceFactory(9).invoke() as BillLikeMenuAdapter }

    val lifeBillHomeAdapter: Lazy<LifeBillHomeAdapter> = lazy { InstanceFactory(10).invoke() as LifeBillHomeAdapter }

    /**
     * Built on first use from reqJsonStr and countDownSeconds, with the countdown callback set.
     */
    val floatingView: CustomFloatingView by lazy { ApiCallTask(this, 17).invoke() as CustomFloatingView }

    override fun inflateBinding(): MainActivityLifeBillsBinding {
        return MainActivityLifeBillsBinding.inflate(layoutInflater)
    }

    override fun setupView() {
        super.setupView()
        binding?.run {
            titleBar.setBackButtonClickListener { finish() }
            rvBillLikeMenu.layoutManager = GridLayoutManager(this@LifeBillsHomeActivity, 4)
            rvBillLikeMenu.adapter = billLikeMenuAdapter.value
            rvBillList.layoutManager = LinearLayoutManager(this@LifeBillsHomeActivity)
            rvBillList.adapter = lifeBillHomeAdapter.value
            maBillerSearchItem.setOnClickListener(SwitchClickListener(this@LifeBillsHomeActivity, 19))
            tvEditFavourites.setOnClickListener(SwitchClickListener(this@LifeBillsHomeActivity, 19))
        }
        billLikeMenuAdapter.value.setOnItemClickListener(LifeBillsClickListener(this, 0))
        lifeBillHomeAdapter.value.setOnItemClickListener(LifeBillsClickListener(this, 1))
    }

    override fun initData() {
        super.initData()
        viewModel.funListLiveData.observe(this, Observer(LifeBillsCallback(this, 0)))
        viewModel.billPaymentMenuLiveData.observe(this, Observer(LifeBillsCallback(this, 1)))
        viewModel.serviceStateLiveData.observe(this, Observer(LifeBillsCallback(this, 2)))
    }

    override fun processLogic(extra: Bundle?) {
        viewModel.queryFunList()
        viewModel.queryServiceStateByCategory()
        viewModel.queryBillHomeConfig()
        // The floating countdown is set up once the page has settled, as on the refer-earn page.
        val transparentJson = intent?.getStringExtra("transparentJson")
        val visitSeconds = intent?.getStringExtra("visitSeconds")
        val originPath = intent?.getStringExtra("originPath")
        Handler(Looper.getMainLooper()).postDelayed(
            DeferredActionRunner(this, transparentJson, visitSeconds, originPath, 6), 1000L
        )
    }

    /**
     * Replaces the favourites with [list], as returned by the edit page.
     */
    fun showBillList(list: ArrayList<HomeMenuBean>) {
        menuItems = list
        billLikeMenuAdapter.value.setList(list)
    }

    /**
     * Flattens the groups into one section list: each category title followed by its menus.
     * Groups without menus are left out.
     */
    fun showBillPaymentGroups(groups: ArrayList<GetMenuBillPaymentGroup>) {
        val sections = ArrayList<SectionEntity>()
        groups.forEach { group ->
            if (group.funMenus.isNotEmpty()) {
                sections.add(LifeBillHomeGroupBean(group.categoryName))
                sections.addAll(group.funMenus)
            }
        }
        lifeBillHomeAdapter.value.setList(sections)
    }

    override fun onDestroy() {
        super.onDestroy()
        FloatingViewManager.getInstance().detach(this)
    }
}
