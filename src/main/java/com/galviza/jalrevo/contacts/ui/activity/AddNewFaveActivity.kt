/*
 * Collects a phone number, relationship type, name and remark, then submits them as an
 * AddRelationShipReq through the view model. ARouter injects the phone, binding member id and
 * source extras in setupView before initView reads them. processLogic registers
 * AddFaveResponseHandler observers, indexed 0 to 4, on the view model's live data and requests the
 * relationship enum list. onSubmitResult turns a CommonResult into feedback: a timed toast that
 * closes the screen on success, or a message dialog on failure.
 */
package com.galviza.jalrevo.contacts.ui.activity

import app.contacts.AddFaveClickListener
import app.contacts.AddFaveResponseHandler
import app.contacts.PhoneInputCallback
import android.app.Activity
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.text.TextUtils
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.viewbinding.ViewBinding
import app.view.setClickListeners
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.facebook.imagepipeline.nativecode.AppToolkit
import com.horcrux.svg.ScreenHelpers
import com.galviza.jalrevo.contacts.R
import com.galviza.jalrevo.contacts.bean.req.AddRelationShipReq
import com.galviza.jalrevo.contacts.databinding.CtAddNewFaveActivityBinding
import com.galviza.jalrevo.contacts.ui.viewmodel.JalreVoFriendsViewModel
import com.galviza.jalrevo.core.base.BaseMvvmActivity
import com.galviza.jalrevo.core.bean.CommonResult
import com.galviza.jalrevo.custom_view.dialog.ToastDialog
import com.mikepenz.iconics.IconicsDrawable
import contacts.api.ContactsApis
import app.dialog3.Builder
import app.dialog3.MessageDialog
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import app.callback3.CallbackObserver
import app.util.normalizePhoneNumber
import app.util.CommonUtils.roundToInt
import app.contacts2.UpdateRelationShipLambda

@Route(path = "/contact/add_new_fave")
class AddNewFaveActivity : BaseMvvmActivity<JalreVoFriendsViewModel>() {
    /**
     * When this is non-empty, initView prefills the input with its normalized form and switches
     * the title to the edit string.
     */
    @Autowired(name = "key_phone")
    @JvmField
    var phone: String? = null


    /**
     * onActivityResult only reads the "PHONE_NUMBER" extra for results carrying this code together
     * with RESULT_OK.
     */
    val phoneRequestCode = 1
    var binding: CtAddNewFaveActivityBinding? = null
    /**
     * Starts at defaultCode (-1), meaning nothing chosen; submitFave still sends it as a string,
     * so "-1" goes out if no relationship was set.
     */
    var relationshipType = defaultCode

    @Autowired(name = "key_binding_memberid")
    @JvmField
    var bindingMemberId: String? = null

    /**
     * Falls back to "3" when no extra is supplied; submitFave copies it into both source fields of
     * the request.
     */
    @Autowired(name = "key_final_source")
    @JvmField
    var finalSource: String = "3"
    var placeholder: String = ""

    override fun setupView() {
        super.setupView()
        // Injection has to precede initView, because initView reads phone, which is only filled in
        // here.
        ARouter.getInstance().inject(this)
        initStatusBar(ContextCompat.getColor(this, com.jalrevo.lib.ui.R.color.ppColorBackgroundLight))
        initView()
    }

    private fun initView() {
        setClickListeners(AddFaveClickListener(this, 2), binding?.tvSubmit)
        binding?.run {
            inputMobile.setCallBack(PhoneInputCallback(this@AddNewFaveActivity))
            inputMobile.contactIcon?.setOnClickListener(AddFaveClickListener(this@AddNewFaveActivity, 3))
            inputMobile.inputReady = true
            inputMobile.phoneNumberInput?.setHintTextColor(ContextCompat.getColor(this@AddNewFaveActivity, com.jalrevo.lib.ui.R.color.ppColorTextDisable))
            inputMobile.phoneNumberInput?.typeface = Typeface.create("sans-serif", Typeface.NORMAL)

            // TextUtils.isEmpty treats null and "" alike, so either keeps the default title and an
            // empty input.
            if (!TextUtils.isEmpty(phone)) {
                inputMobile.phoneNumberInput?.setText(normalizePhoneNumber(phone))
                inputMobile.phoneNumberInput?.run {
                    // Moves the cursor to the end of the prefilled text; a null text gives
                    // position 0.
                    setSelection(text?.length ?: 0)
                }
                titleBar.setTitle(getString(R.string.ct_edit_fave))
            }
        }
    }

    fun getPhoneNumber(): String {
        // Removes every space, e.g. "0812 345" becomes "0812345"; returns "" when the binding or
        // input is absent.
        return binding?.inputMobile?.getPhoneNumInput()?.replace(" ", "") ?: ""
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == phoneRequestCode && resultCode == Activity.RESULT_OK) {
            val phoneNumber = data?.getStringExtra("PHONE_NUMBER")
            binding?.inputMobile?.phoneNumberInput?.setText(normalizePhoneNumber(phoneNumber))
            binding?.inputMobile?.phoneNumberInput?.run {
                setSelection(text?.length ?: 0)
            }
        }
    }

    fun setRelationshipSelected(isSelected: Boolean) {
        // With no relationship chosen, there is no child to update.
        if (relationshipType == defaultCode) return
        binding?.viewRelationship?.apply {
            for (index in 0 until childCount) {
                // Each child's tag is parsed with roundToInt and compared with relationshipType;
                // the break means only the first matching child changes state.
                if (roundToInt(getChildAt(index).tag.toString()) == relationshipType) {
                    getChildAt(index).isSelected = isSelected
                    break
                }
            }
        }
    }

    fun submitFave() {
        // Inside apply, the unqualified names refer to the request, so phone and newPhone hold the
        // same stripped number.
        val req = AddRelationShipReq().apply {
            phone = getPhoneNumber()
            relationship = relationshipType.toString()
            remark = binding?.editRemark?.text?.toString()
            uniqueName = binding?.editName?.text?.toString()
            firstSource = this@AddNewFaveActivity.finalSource
            // firstSource was just set on the request, so both source fields end up equal to the
            // activity's finalSource.
            this.finalSource = firstSource
            newPhone = getPhoneNumber()
        }
        // Nothing is sent when the view model is null; otherwise the result is routed to
        // syncStateData, which processLogic observes with handler index 1.
        viewModel?.let { model ->
            AppToolkit.runRequest(model, UpdateRelationShipLambda(req, null), model.syncStateData)
        }
    }

    override fun initViewBinding(savedInstanceState: Bundle?): ViewBinding {
        // The binding is stored here, and every other method reaches it through safe calls, so
        // they do nothing if run before inflation.
        binding = CtAddNewFaveActivityBinding.inflate(layoutInflater)
        return binding!!
    }

    override fun getLayoutId(): Int {
        // The content view comes from initViewBinding, not from a layout id.
        return 0
    }

    override fun processLogic(savedInstanceState: Bundle?) {
        viewModel.friendsData?.observe(this, Observer(AddFaveResponseHandler(this, this, 0)))
        viewModel.syncStateData?.observe(this, Observer(AddFaveResponseHandler(this, this, 1)))
        viewModel.inviteData?.observe(this, Observer(AddFaveResponseHandler(this, this, 2)))
        viewModel.errorData?.observe(this, Observer(AddFaveResponseHandler(this, this, 3)))
        viewModel.refreshData?.observe(this, Observer(AddFaveResponseHandler(this, this, 4)))

        // The relationship enum list is fetched on the io scheduler and delivered on the main
        // thread to a CallbackObserver built with code 11.
        ContactsApis.contactsClient.submitButton.queryRecipientRelationshipEnumList().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
            CallbackObserver(this, 11))
    }

    companion object {
        private const val defaultCode = -1

        @JvmStatic
        fun onSubmitResult(activity: AddNewFaveActivity, result: CommonResult) {
            // On success, a toast dialog with a check icon shows the submitted message.
            if (result.isSuccess) {
                val iconRes = com.galviza.jalrevo.custom_view.R.drawable.cv_circle_check_gray
                val message = activity.getString(R.string.ct_submitted_succ)
                val dialog = ToastDialog(activity, com.galviza.jalrevo.custom_view.R.style.cv_toast_dialog)
                ScreenHelpers.setToastContent(dialog, null, message, dialog, iconRes)
                ToastDialog.applyIcon(dialog, null as IconicsDrawable?)
                ToastDialog.clearBackground(dialog)
                // The toast stays for 2000 ms, and its dismiss listener finishes the activity, so
                // the screen closes once the toast goes away.
                dialog.show(2000L)
                dialog.setOnDismissListener { activity.finish() }
            } else {
                // This one response code gets its own confirm/cancel dialog with the
                // ct_add_fave_repeat message; confirm hands off to AddFaveClickListener with code
                // 1.
                if (result.respCode == "88000000") {
                    Builder(activity).apply {
                        title = MessageDialog.trimText("")
                        setPositiveButton(
                            com.galviza.jalrevo.core.ui.R.string.core_confirm,
                            AddFaveClickListener(activity, 1)
                        )
                        setNegativeButton(com.galviza.jalrevo.core.ui.R.string.core_cancel, null)
                        message = activity.getString(R.string.ct_add_fave_repeat)
                    }
                        .create()
                        .show()
                } else {
                    // Any other failure shows the server's respMsg with a warning icon and a
                    // single okay button that only dismisses.
                    Builder(activity).apply {
                        title = MessageDialog.trimText("")
                        iconResId = com.galviza.jalrevo.custom_view.R.drawable.cv_warning_yellow
                        setPositiveButton(R.string.ct_okay, null)
                        message = result.respMsg
                    }
                        .create()
                        .show()
                }
            }
        }
    }
}
