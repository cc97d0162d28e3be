/*
 * Collects a guardian's mobile number and relationship type and submits them through the
 * add-guardian view model. createViewBinding builds the binding, and getLayoutId then wires the
 * title bar, the picker arrow, both text watchers and the click listeners onto it. initData loads
 * the relation types into relationList and relationNames, which the picker dialog reads;
 * selectedPosition links the dialog choice to the relationType written into the request. The
 * request is read from the host activity and changed in place by submitGuardian. The entered text
 * and the chosen position are saved and restored with the instance state.
 */
package com.galviza.jalrevo.account.ui.fragment.guardian

import app.auth.ui.ResultObserver
import app.icons.DrawableUtils
import app.view.setVisibleOrGone
import icons.jalrevo.IconResources
import app.login.nav.LoginNavigation
import app.theme.ColorRes2
import app.util.CommonUtils
import androidx.camera.core.impl.utils.executor.CommonHelpers
import com.facebook.imagepipeline.nativecode.AppToolkit
import com.jalrevo.lib.ui.form.PpFormVertical
import com.galviza.jalrevo.account.R
import account.api.coroutine.queryGuardianRelationList
import com.galviza.jalrevo.account.bean.rsp.GuardianRelationListBean
import com.galviza.jalrevo.account.databinding.AcFragmentAddGuardianRelationshipBinding
import com.galviza.jalrevo.account.ui.viewmodel.AddGuardianViewModel
import com.galviza.jalrevo.core.base.BaseApplication
import com.galviza.jalrevo.core.bean.CommonListResultV2
import com.galviza.jalrevo.custom_view.dialog.PayListDialog
import com.galviza.jalrevo.custom_view.utils.colorInt
import com.blankj.utilcode.util.KeyboardUtils
import com.galviza.jalrevo.util.PhoneBaseNumberUtils
import android.content.DialogInterface
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBinding

/**
 * Registers itself as the TextWatcher of both form fields, so every edit in either field runs
 * afterTextChanged.
 */
class AddGuardianRelationShipFragment : BaseAddGuardianFragment(), TextWatcher {

    @JvmField var binding: AcFragmentAddGuardianRelationshipBinding? = null

    /**
     * relationNames is kept parallel to relationList: entry i is the relationName of item i, or ""
     * when that name is null.
     */
    private val relationListLazy = lazy { mutableListOf<GuardianRelationListBean>() }
    val relationList by relationListLazy
    private val relationNamesLazy = lazy { mutableListOf<String>() }
    private val relationNames by relationNamesLazy

    /**
     * Index into both relation lists, starting at 0; the picker choice sets it, and submitGuardian
     * uses it to pick the relationType.
     */
    @JvmField var selectedPosition = 0

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(s: Editable?) {
        // Confirm is enabled only when both fields are non-empty and the number is a valid mobile
        // for the country locale; for example, a valid number with an empty relationship leaves it
        // disabled.
        val enabled = !TextUtils.isEmpty(getEditText(binding?.inputMobile)) &&
                !TextUtils.isEmpty(getEditText(binding?.inputRelationship)) &&
                PhoneBaseNumberUtils.isValidMobileNumber(getMobileNumber(), BaseApplication.getCountryLocale())
        binding?.btnConfirm?.setEnabled(enabled)
        // Any edit clears the bottom text under both fields.
        binding?.inputMobile?.setBottomText(null)
        binding?.inputRelationship?.setBottomText(null)
    }

    private fun getMobileNumber() = binding?.inputMobile?.getMobileNumber() ?: ""

    fun showRelationPicker() {
        // Before the relation list has loaded, tapping the field does nothing.
        if (relationList.isNotEmpty()) {
            val builder = PayListDialog.Builder(requireContext(), 0)
            builder.setTitleRes(R.string.ac_state)
            // A stored position past the list end preselects 0 instead; for example, a restored
            // position of 5 with 3 loaded items shows item 0 as checked.
            builder.setSingleChoiceItems(
                relationNames.toTypedArray(),
                if(selectedPosition < relationList.size) selectedPosition else 0 ,
                DialogInterface.OnClickListener { dialog, which ->
                    selectedPosition = which
                    binding?.inputRelationship?.setEditContent(relationNames[which])
                    dialog.dismiss()
                }
            ).show()
        }
    }

    fun submitGuardian(otpToken: String?) {
        KeyboardUtils.hideSoftInput(activity)
        binding?.btnConfirm?.setLoading(true)
        val activity = getAddGuardianActivity()
        // Without the activity or its request this returns without submitting, after the keyboard
        // is hidden and loading is set.
        val req = activity?.submitGuardianReq ?: return
        val currentGuardianMobile =  CommonUtils.getFullMobileNumber(getMobileNumber())
        // When the entered number differs from the one already on the request, the old OTP token
        // and files are dropped, so nothing gathered for an earlier number goes out with the new
        // one.
        if (currentGuardianMobile != null && currentGuardianMobile != req.guardianPhone) {
            req.otpToken = null
            req.clearFiles()
        }
        req.guardianPhone = CommonUtils.getFullMobileNumber(getMobileNumber())
        // Takes the type of the item at selectedPosition, which matches the picker's last choice.
        req.relationType = relationList[selectedPosition].relationType
        // Only a non-empty token replaces the request's token; the confirm button passes null,
        // which keeps any token still on the request.
        if (!TextUtils.isEmpty(otpToken)) {
            req.otpToken = otpToken
        }
        val viewModel = viewModel as AddGuardianViewModel?
        viewModel?.submitGuardian(req)
    }

    /**
     * Does the view setup on the binding from createViewBinding and returns 0; when binding is
     * null, each step is skipped through the safe calls.
     */
    override fun getLayoutId(): Int {
        super.getLayoutId()
        setupTitleBar(binding?.titleBar)
        val backIcon = context?.let { DrawableUtils.createIconDrawable(
            it,
            icon = IconResources.pay_Arrowdown,
            color = ContextCompat.getColor(requireContext(), ColorRes2.ppColorTextNormal),
            size = 24f,
        ) }
        // Puts a 24-unit arrow icon, tinted with the normal text color, in the relationship
        // field's right image and makes it visible.
        binding?.inputRelationship?.getRightImg()?.setImageDrawable(backIcon)
        binding?.inputRelationship?.getRightImg()?.let { setVisibleOrGone(it, true) }
        binding?.tvTitle?.text = getAddGuardianActivity()?.guardianConfig?.addGuardianTitle
        binding?.tvMsg?.text = getAddGuardianActivity()?.guardianConfig?.addGuardianContent
        binding?.inputRelationship?.setEditTextWatcher(this)
        binding?.inputMobile?.setEditTextWatcher(this)
        binding?.inputMobile?.getEditText()?.setTextColor(colorInt(ColorRes2.ppColorTextPrimary, context))
        val clickListener = View.OnClickListener { showRelationPicker() }
        // The relationship field is made non-focusable, so a tap on the text or on the right icon
        // opens the picker instead of the keyboard.
        binding?.inputRelationship?.setupEditText(clickListener)
        binding?.btnConfirm?.setOnClickListener { submitGuardian(null) }
        return 0
    }

    override fun initData() {
        val viewModel = viewModel as AddGuardianViewModel?
        if (viewModel != null) {
            val guardianList = viewModel.guardianList
            guardianList.showLoading = false
            // Request the list of relation types into guardianList
            AppToolkit.runLoadingRequest(viewModel, { queryGuardianRelationList() }, guardianList, 0L)
        }
        // Fill the relation picker once the list has loaded
        CommonHelpers.observeLiveData(this, viewModel?.guardianList, this, { data ->
            @Suppress("UNCHECKED_CAST")
            val items = (data as CommonListResultV2<GuardianRelationListBean>?)?.data
            // Each non-empty emission is appended to relationList, and the names are then added to
            // relationNames in the same order.
            if (!items.isNullOrEmpty()) {
                relationList.addAll(items)
                relationList.forEach { relationNames.add(it.relationName ?: "") }
            }
        }, { message ->
            Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
        }, true, null, 224)

        viewModel?.submitResult?.observe(this) {
            // Any submit result, success or failure, ends the button's loading state; the answer
            // then opens the result step or the step its code names.
            binding?.btnConfirm?.setLoading(false)
            ResultObserver(this, 3).invoke(it)
        }

        // Any remove result closes the host activity.
        viewModel?.removeResult?.observe(this) {
            activity?.finish()
        }
    }

    override fun getExtraHeight(): Int {
        return 0
    }

    override fun goBack(tag: String?): Boolean {
        // When not processing, this shows the quit prompt and returns true, which consumes the
        // back action; Quit finishes the activity and Continue leaves the user on the form. While
        // processing it returns false.
        if (!isProcessing) {
            LoginNavigation.showLoginDialog(
                context = context,
                message = "Don't Give Up Yet!",
                messageSpan = "Complete your guardian information to enjoy high-quality financial services.",
                primaryButtonResid = R.string.ac_continue,
                secondaryButtonResid = R.string.ac_quit,
                secondaryButtonListener = View.OnClickListener { activity?.finish() }
            )
            return true
        } else {
            return false
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // These keys must match the ones read back in onViewStateRestored.
        outState.putString("inputRelationship", getEditText(binding?.inputRelationship))
        outState.putString("inputMobile", getEditText(binding?.inputMobile))
        outState.putInt("selectedPosition", selectedPosition)
        super.onSaveInstanceState(outState)
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        binding?.inputRelationship?.setEditContent(savedInstanceState?.getString("inputRelationship"))
        binding?.inputMobile?.setEditContent(savedInstanceState?.getString("inputMobile"))
        // The position is restored only when a bundle exists; an index that no longer fits the
        // list is clamped later by the picker.
        savedInstanceState?.let { selectedPosition = it.getInt("selectedPosition", 0) }
    }


    override fun getBottomViewStub(): ViewStub? {
        return binding?.bottomViewStub
    }

    companion object {
        @JvmStatic
        fun getEditText(view: PpFormVertical?): String {
            return view?.getEditContent() ?: ""
        }
    }

    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
        val view = inflater.inflate(R.layout.ac_fragment_add_guardian_relationship, container, false)
        val newBinding = AcFragmentAddGuardianRelationshipBinding.bind(view)
        binding = newBinding
        return newBinding
    }

    /**
     * Turns the field's edit text into a tap target: not focusable but still enabled, so clicks
     * reach the listener, with the primary text color.
     */
    private fun PpFormVertical?.setupEditText(listener: View.OnClickListener) {
        val view = this?.getEditText()
        view?.isFocusable = false
        view?.isEnabled = true
        view?.setTextColor(colorInt(ColorRes2.ppColorTextPrimary, requireContext()))
        view?.setOnClickListener(listener)
        this?.setRightIconClickListener(listener)
    }

}
