/*
 * Shows a screen that lists the verification methods a user may choose from before resetting a PIN
 * or inside a security flow. setupView injects the Intent extras, lets a security flow override
 * mobile and smsToken, sets the title, and attaches TypeAdapter to the list. processLogic asks the
 * account service for the allowed methods and delivers the result to
 * SelectResetPinVerifyTypeActivityAdapterCallback. Each row shows a localised label for a method
 * name, and row clicks go to a MultiTypeListener bound to this Activity.
 */
package com.galviza.jalrevo.account.kotlin.ui.activity

import android.content.Intent
import app.account.res.LayoutIds
import app.account.res.ResourceIds
import app.account.res.StringIds
import util.CommonUtils
import app.resources9.ResourceIds as CoreStringIds
import app.ui.listeners.MultiTypeListener
import teller.coupon.NavigationClickListener

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.jalrevo.lib.ui.titlebar.PpTitleBar
import com.galviza.jalrevo.account.bean.ResetPinVerifyListRsp
import com.galviza.jalrevo.account.bean.rsp.GetSecurityFlowRsp
import com.galviza.jalrevo.account.databinding.AcActivitySelectResetPinVerifyTypeBinding
import com.galviza.jalrevo.core.base.BaseActivity
import com.galviza.jalrevo.core.bean.CommonBeanResult
import com.galviza.jalrevo.custom_view.adapter.BaseRecyclerViewAdapter
import com.galviza.jalrevo.custom_view.utils.string

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

@Route(path = "/account/select_reset_pin_verify_type")
class SelectResetPinVerifyTypeActivity: BaseActivity() {

    @JvmField
    var smsToken: String? = null

    @JvmField
    var mobile: String? = null

    @JvmField
    var securityFlow: GetSecurityFlowRsp? = null

    @JvmField
    var typeAdapter: TypeAdapter? = null

    @JvmField
    var binding: AcActivitySelectResetPinVerifyTypeBinding? = null

    @JvmField
    var selectedType: String? = null

    override fun initData() {
        // binding is set in initViewBinding; if it is still null here, the contact link gets no
        // listener.
        binding?.tvContactUs?.setOnClickListener(NavigationClickListener(16))
    }

    override fun initViewBinding(savedInstanceState: Bundle?): ViewBinding {
        val binding = AcActivitySelectResetPinVerifyTypeBinding.inflate(layoutInflater)
        this.binding = binding
        return binding
    }

    override fun processLogic(savedInstanceState: Bundle?) {
        var observable: Observable<CommonBeanResult<ResetPinVerifyListRsp>> =
            CommonUtils.getAccountService().getResetPinVerifyList(mobile)
        // When a security flow is present, the V2 request with the flow id replaces the plain one,
        // and only the chosen observable is subscribed.
        if (securityFlow != null) {
            val service = CommonUtils.getAccountService()
            observable = service.getResetPinVerifyListV2(mobile, securityFlow?.flowId)
        }
        // Network work runs on the IO scheduler, and the callback runs on the main thread so it
        // can update views.
        observable.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(SelectResetPinVerifyTypeActivityAdapterCallback(this))
    }

    override fun setupView() {
        ARouter.getInstance().inject(this)
        securityFlow?.also {
            // The flow's values replace the extras even when they are null, so the list request
            // uses the flow's mobile.
            mobile = it.mobile
            smsToken = it.smsToken
            // This is the same rule as the reset screen: action 14 selects change-mobile-number,
            // and every other action selects reset PIN.
            val title = when (it.action) {
                14 -> {
                    StringIds.ac_change_mobile_number
                }
                12 -> {
                    StringIds.ac_reset_pin
                }
                else -> {
                    StringIds.ac_reset_pin
                }
            }
            setTitle(string(title, this))
        } ?: run {
            setTitle(StringIds.ac_reset_pin)
        }

        // The adapter is created with no items; the list stays empty until data is set on it.
        typeAdapter = TypeAdapter(this)
        val layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        binding?.typeList?.let {
            it.layoutManager = layoutManager
            it.adapter = typeAdapter
        }
        typeAdapter?.setItemViewOnClickListener(MultiTypeListener(this, 6))
    }

    override fun setTitle(title: CharSequence?) {
        binding?.titleBar?.setTitle(title)
    }

    override fun getLayoutId(): Int {
        return 0
    }

    inner class TypeAdapter(context: Context?) : BaseRecyclerViewAdapter<String>(context) {

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val itemHolder = holder as ItemViewHolder
            // The type names match those handled by
            // ResetPinVerificationActivity.showVerificationFragment. An unknown name sets no text,
            // so a recycled row can keep the label it showed before.
            when (dataList[position]) {
                "BankAccount" -> {
                    itemHolder.titleView.setText(CoreStringIds.core_bank_account)
                }
                "BankCard" -> {
                    itemHolder.titleView.setText(CoreStringIds.core_bank_card)
                }
                "BVN" -> {
                    itemHolder.titleView.setText(CoreStringIds.core_bvn)
                }
                "Email" -> {
                    itemHolder.titleView.setText(CoreStringIds.core_email)
                }
                "ID" -> {
                    itemHolder.titleView.setText(StringIds.ac_valid_id_card)
                }
                "FullName" -> {
                    itemHolder.titleView.setText(StringIds.ac_full_name)
                }
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            // Every row uses one layout, so viewType is not read. The title view is looked up once
            // here and kept on the holder.
            val view = LayoutInflater.from(mContext)
                .inflate(LayoutIds.ac_layout_reset_pin_verify_item, parent, false)
            val itemHolder = ItemViewHolder(view)
            itemHolder.titleView = view.findViewById(ResourceIds.tvTitle)
            itemHolder.bindClickView(view)
            return itemHolder
        }

        // 自定义Holder的实现
        inner class ItemViewHolder(itemView: View) : BaseRecyclerViewHolder(itemView) {
            /**
             * It is set in onCreateViewHolder right after construction; reading it before then
             * throws UninitializedPropertyAccessException.
             */
            lateinit var titleView: TextView
        }
    }

    companion object {
        /**
         * Writes the same extra keys that the injector reads into smsToken and mobile. No security
         * flow is passed, so the screen uses the plain list request and the reset-PIN title.
         */
        fun launch(context: Context, smsToken: String?, mobile: String?) {
            context.startActivity(
                Intent(context, SelectResetPinVerifyTypeActivity::class.java)
                    .putExtra("extra_data_1", smsToken)
                    .putExtra("extra_data_2", mobile)
            )
        }
    }
}
