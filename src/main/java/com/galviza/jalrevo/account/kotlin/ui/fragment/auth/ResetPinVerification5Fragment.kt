package com.galviza.jalrevo.account.kotlin.ui.fragment.auth

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import app.account.res.LayoutIds
import app.account.res.ResourceIds
import app.account.ui.DispatchClickListener
import util.CommonUtils
import app.callback.ResponseObserver2
import com.galviza.jalrevo.account.bean.UserValidIdInfoRsp
import com.galviza.jalrevo.account.databinding.AcFragmentResetpinVerification5Binding
import com.galviza.jalrevo.core.base.BaseFragment
import com.galviza.jalrevo.custom_view.TitleEditView
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import teller.coupon.NavigationClickListener

class ResetPinVerification5Fragment : BaseFragment(), TitleEditView.OnTextInputListener {

    companion object {
        fun newInstance(extraData: String?) = ResetPinVerification5Fragment().apply {
            arguments = Bundle().apply { putString("extra_data", extraData) }
        }
    }

    var binding: AcFragmentResetpinVerification5Binding? = null
    var userValidIdInfo: UserValidIdInfoRsp? = null

    var extraData :String? = null
    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
        // Builds the binding by hand. Each required child is looked up in turn, and missingId
        // always holds the id currently being looked up, so the error can name it.
        val rootView = inflater.inflate(LayoutIds.ac_fragment_resetpin_verification_5, container, false)
        // Id of the view being looked up, reported if it is missing
        var missingId = ResourceIds.inputIdNo
        val inputIdNo = ViewBindings.findChildViewById<TitleEditView>(rootView, missingId)
        if (inputIdNo != null) {
            missingId = ResourceIds.inputIdType
            val inputIdType = ViewBindings.findChildViewById<TextView>(rootView, missingId)
            if (inputIdType != null) {
                missingId = ResourceIds.textViewNext
                val textViewNext = ViewBindings.findChildViewById<TextView>(rootView, missingId)
                if (textViewNext != null) {
                    missingId = ResourceIds.tvContactUs
                    val tvContactUs = ViewBindings.findChildViewById<TextView>(rootView, missingId)
                    if (tvContactUs != null) {
                        // This is reached only when all four views were found. The binding is also
                        // kept in the field so that the other methods can reach the views.
                        return AcFragmentResetpinVerification5Binding(
                            rootView as RelativeLayout, inputIdNo, inputIdType,
                            textViewNext, tvContactUs
                        ).also { binding = it }
                    }
                }
            }
        }
        // This is reached when any lookup returns null; missingId still holds that view's id.
        val resourceName = rootView.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun setupViewModel(): Int {
        extraData = this.arguments?.getString("extra_data")
        // Typing in the ID number field re-checks the Next button. This does nothing while binding
        // is null.
        binding?.inputIdNo?.setOnTextInputListener(this)
        return 0
    }


    override fun initView(): Int {
        binding?.textViewNext?.setOnClickListener(DispatchClickListener(this, 0));
        binding?.tvContactUs?.setOnClickListener(NavigationClickListener(23));
        return 0
    }


    fun updateNextButtonState() {
        var idNo = binding?.inputIdNo?.getEditText()
        // Next stays disabled until the ID number field has text; null and empty both count as no
        // text.
        val isEnabled = !TextUtils.isEmpty(idNo)
        binding?.textViewNext?.isEnabled = isEnabled
    }


    override fun OnTextInput(text: String?) {
        updateNextButtonState()
    }

    override fun getLayoutId(): Int = 0
    override fun requestUserValidIdInfo() {
        updateNextButtonState()
        showLoadingDialog(true)
        // extraData comes from the "extra_data" argument and is null when that argument is absent.
        CommonUtils.getAccountService().queryUserValidIdInfo(extraData)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(ResponseObserver2(this) {
                    // Whatever the outcome, the button state is refreshed and the loading dialog
                    // is closed; error and rsp are not read here.
                    error,
                    rsp,
                    ->
                updateNextButtonState()
                showLoadingDialog(false)
            })
    }

}
