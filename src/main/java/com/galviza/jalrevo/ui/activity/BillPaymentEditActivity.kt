package com.galviza.jalrevo.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.home.BillPaymentEditClickListener
import app.home.BillPaymentEditItemClickListener
import app.image.format.InstanceFactory
import app.util.HandlerWrapper
import com.chad.library.adapter.base.entity.SectionEntity
import com.galviza.jalrevo.core.base.BaseApplication
import com.galviza.jalrevo.core.base.BaseMvvmVBActivity
import com.galviza.jalrevo.core.base.ErrorResult
import com.galviza.jalrevo.core.base.SuccessResult
import com.galviza.jalrevo.core.bean.HomePageMenuData
import com.galviza.jalrevo.core.bean.rsp.GetMenuBillPaymentRsp
import com.galviza.jalrevo.core.bean.rsp.LifeBillHomeGroupBean
import com.galviza.jalrevo.main.databinding.MainActivityBillPaymentEditBinding
import com.galviza.jalrevo.ui.adapter.EditBillMenuAdapter
import com.galviza.jalrevo.ui.adapter.EditFavouritesMenuAdapter
import com.galviza.jalrevo.util.ToastUtils
import com.galviza.jalrevo.viewmodule.BillPaymentEditViewModel
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.horcrux.svg.ScreenHelpers

/**
 * Edits the bill payment favourites: a tap moves a menu between the favourites and its category.
 * Saving sends the favourites and hands them back to the bill payment home.
 */
class BillPaymentEditActivity : BaseMvvmVBActivity<BillPaymentEditViewModel, MainActivityBillPaymentEditBinding>() {

    /**
     * The favourites in display order, first read from the intent.
     */
    var favouriteMenus: ArrayList<HomePageMenuData> = ArrayList()

    /**
     * Category headers and their menus, without the menus already in the favourites.
     */
    var lifeBillList: ArrayList<SectionEntity> = ArrayList()

    var maxFavouriteSize = 8

    val favouriteAdapter by lazy { InstanceFactory(6).invoke() as EditFavouritesMenuAdapter }

    val lifeBillAdapter by lazy { InstanceFactory(7).invoke() as EditBillMenuAdapter }

    override fun inflateBinding(): MainActivityBillPaymentEditBinding {
        return MainActivityBillPaymentEditBinding.inflate(layoutInflater)
    }

    override fun setupView() {
        super.setupView()
        binding?.run {
            titleBar.setBackButtonClickListener(BillPaymentEditClickListener(this@BillPaymentEditActivity, 1))
            tvSave.setOnClickListener(BillPaymentEditClickListener(this@BillPaymentEditActivity, 0))
            rvFavourites.layoutManager = GridLayoutManager(this@BillPaymentEditActivity, 4)
            rvFavourites.adapter = favouriteAdapter
            rvLifeBill.layoutManager = LinearLayoutManager(this@BillPaymentEditActivity)
            rvLifeBill.adapter = lifeBillAdapter
        }
        favouriteAdapter.setOnItemClickListener(BillPaymentEditItemClickListener(this, 0))
        lifeBillAdapter.setOnItemClickListener(BillPaymentEditItemClickListener(this, 1))
    }

    override fun initData() {
        super.initData()
        viewModel.billPaymentLiveData.observe(this, Observer { value ->
            when (val state = value as Any?) {
                is SuccessResult<*> -> {
                    // The home page shows the saved favourites without asking the server again.
                    val data = Intent()
                    data.putExtra("key_json_menu_item_list", (HandlerWrapper.getInstance().target as Gson).toJson(favouriteMenus))
                    setResult(Activity.RESULT_OK, data)
                    finish()
                }
                is ErrorResult -> ToastUtils.showLong(state.error)
                else -> {}
            }
        })
    }

    override fun processLogic(extra: Bundle?) {
        val json = intent?.getStringExtra("key_json_menu_item_list")
        if (!TextUtils.isEmpty(json)) {
            val type = object : TypeToken<ArrayList<HomePageMenuData>>() {}.type
            @Suppress("UNCHECKED_CAST")
            (HandlerWrapper.getInstance().fromJsonType(json, type) as ArrayList<HomePageMenuData>?)?.let {
                favouriteMenus = it
            }
        }
        favouriteAdapter.setList(favouriteMenus)
        lifeBillList = buildLifeBillList()
        lifeBillAdapter.enabled = favouriteMenus.size < maxFavouriteSize
        lifeBillAdapter.setList(lifeBillList)
    }

    /**
     * Reads the menu groups the home page cached for this locale and leaves out the menus that
     * are favourites already. Categories left without menus get no header.
     */
    private fun buildLifeBillList(): ArrayList<SectionEntity> {
        val sections = ArrayList<SectionEntity>()
        val cached = ScreenHelpers.readCachedString("Pref_getBillPaymentMenu_" + BaseApplication.getCountryLocale())
        if (TextUtils.isEmpty(cached)) {
            return sections
        }
        val rsp = HandlerWrapper.getInstance().fromJson(cached, GetMenuBillPaymentRsp::class.java) as GetMenuBillPaymentRsp?
            ?: return sections
        val favouriteIds = favouriteMenus.map { it.menuId }.toSet()
        rsp.data?.forEach { group ->
            val menus = group.funMenus.filter { it.menuId !in favouriteIds }
            if (menus.isNotEmpty()) {
                sections.add(LifeBillHomeGroupBean(group.categoryName))
                sections.addAll(menus)
            }
        }
        return sections
    }
}
