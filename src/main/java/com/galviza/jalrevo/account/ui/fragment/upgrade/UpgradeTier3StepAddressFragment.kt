package com.galviza.jalrevo.account.ui.fragment.upgrade

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import app.account.presenter.Tier3Presenter
import app.account.res.LayoutIds
import app.account.res.StringIds
import app.auth.ui.ActionDispatcher
import app.callbacks3.AddressClickListener
import app.callbacks3.AddressInvokeListener
import app.debug.DispatchRunnable
import app.util.CommonUtils
import app.util.IntentFactory
import com.alibaba.android.arouter.launcher.ARouter
import com.galviza.jalrevo.account.R
import com.galviza.jalrevo.account.bean.ApplyForTier3Req
import com.galviza.jalrevo.account.bean.XPickerDialogItem
import com.galviza.jalrevo.account.bean.rsp.CountryRegionList
import com.galviza.jalrevo.account.bean.rsp.LatestBillerOrderDetailRsp
import com.galviza.jalrevo.account.databinding.AcFragmentJalrevoLevelUpTier3StepAddressBinding
import com.galviza.jalrevo.account.ui.activity.JalreVoLevelUpTier3V2Activity
import com.galviza.jalrevo.account.ui.mvp.contract.JalreVoLevelUpTier3Contract
import com.galviza.jalrevo.core.base.BaseActivity
import com.galviza.jalrevo.core.base.BaseMVPFragment
import com.galviza.jalrevo.core.base.IBasePresenter
import com.galviza.jalrevo.core.base.LazyProvider
import com.galviza.jalrevo.core.bean.CommonBeanResult
import com.galviza.jalrevo.custom_view.image.RoundImageView
import com.galviza.jalrevo.custom_view.utils.KeyBoardListenerHelper
import com.galviza.jalrevo.photograph.PhotoViewerActivity
import com.galviza.jalrevo.util.ActivityUtils
import com.galviza.jalrevo.util.ToastUtils
import com.jalrevo.lib.ui.button.PpButton
import com.jalrevo.lib.ui.form.PpFormVertical
import com.mikepenz.iconics.IconicsDrawable
import com.mikepenz.iconics.view.IconicsImageView
import com.mikepenz.iconics.view.IconicsTextView
import icons.jalrevo.IconResources
import picker.PickerDialog
import java.io.File

/**
 * Tier-3 step for the home address: state, LGA and area come from the region tree, the street is
 * typed, and a proof of address is either a photo the user picks or the bill receipt handed over
 * by the bills step. Submit stays disabled until every field and a proof are set.
 */
class UpgradeTier3StepAddressFragment : BaseMVPFragment<Tier3Presenter>(),
    JalreVoLevelUpTier3Contract.View, TextWatcher {

    companion object {
        /** The picker's index when nothing was chosen yet. */
        const val defaultIndex = 0
        /** Activity result kind of ActionDispatcher that hands a picked photo back to this step. */
        const val defaultFlag = 29

        /** The trimmed text of a form, or null for a missing form. */
        @JvmStatic
        fun getFormText(form: PpFormVertical?): String? {
            return form?.getEditContent()?.trim()
        }
    }

    @JvmField
    var binding: AcFragmentJalrevoLevelUpTier3StepAddressBinding? = null

    var countryRegions: List<CountryRegionList>? = null
    /** The LGAs of the chosen state. */
    var lgaRegions: List<CountryRegionList>? = null
    var stateNames: List<String> = ArrayList()
    var stateIndex = defaultIndex
    @JvmField
    var lgaIndex = defaultIndex

    /** A photo picked on this screen; its upload sets [homeAddressImage]. */
    var homeAddressUri: Uri? = null
    /** The bill receipt file from the bills step, uploaded by the host activity. */
    var billPhotoUri: Uri? = null
    /** The uploaded proof of address. */
    var homeAddressImage: String? = null
    /** Set when the photo guide opened first: the chooser follows on return. */
    var pendingPhotoPick = false

    private var keyBoardHelper: KeyBoardListenerHelper? = null

    val hostActivity: JalreVoLevelUpTier3V2Activity?
        get() = mActivity as? JalreVoLevelUpTier3V2Activity

    override fun getLayoutId(): Int {
        return 0
    }

    override fun createPresenter(): IBasePresenter<*> {
        return Tier3Presenter()
    }

    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding? {
        val view = inflater.inflate(LayoutIds.ac_fragment_jalrevo_level_up_tier3_step_address, container, false)
        var id = R.id.city_form
        val cityForm = ViewBindings.findChildViewById<PpFormVertical>(view, id)
        if (cityForm != null) {
            id = R.id.postal_form
            val postalForm = ViewBindings.findChildViewById<PpFormVertical>(view, id)
            if (postalForm != null) {
                id = R.id.state_form
                val stateForm = ViewBindings.findChildViewById<PpFormVertical>(view, id)
                if (stateForm != null) {
                    id = R.id.street_form
                    val streetForm = ViewBindings.findChildViewById<PpFormVertical>(view, id)
                    if (streetForm != null) {
                        id = R.id.icon_image
                        val iconImage = ViewBindings.findChildViewById<IconicsImageView>(view, id)
                        if (iconImage != null) {
                            id = R.id.avatar_image
                            val avatarImage = ViewBindings.findChildViewById<RoundImageView>(view, id)
                            if (avatarImage != null) {
                                id = R.id.image_view
                                val imageView = ViewBindings.findChildViewById<ImageView>(view, id)
                                if (imageView != null) {
                                    id = R.id.scrollView
                                    val scrollView = ViewBindings.findChildViewById<NestedScrollView>(view, id)
                                    if (scrollView != null) {
                                        id = R.id.submit_button
                                        val submitButton = ViewBindings.findChildViewById<PpButton>(view, id)
                                        if (submitButton != null) {
                                            id = R.id.action_icon_text
                                            val actionIconText = ViewBindings.findChildViewById<IconicsTextView>(view, id)
                                            if (actionIconText != null) {
                                                id = R.id.label_text
                                                val labelText = ViewBindings.findChildViewById<TextView>(view, id)
                                                if (labelText != null) {
                                                    id = R.id.title_text
                                                    val titleText = ViewBindings.findChildViewById<TextView>(view, id)
                                                    if (titleText != null) {
                                                        id = R.id.icon_text
                                                        val iconText = ViewBindings.findChildViewById<IconicsTextView>(view, id)
                                                        if (iconText != null) {
                                                            val newBinding = AcFragmentJalrevoLevelUpTier3StepAddressBinding(
                                                                view as ConstraintLayout, cityForm, postalForm, stateForm,
                                                                streetForm, iconImage, avatarImage, imageView, scrollView,
                                                                submitButton, actionIconText, labelText, titleText, iconText
                                                            )
                                                            binding = newBinding
                                                            return newBinding
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }

    override fun initView(): Int {
        val binding = binding ?: return 0
        // The region fields open pickers instead of the keyboard.
        setupPickerField(binding.stateForm, AddressClickListener(this, 6))
        setupPickerField(binding.streetForm, AddressClickListener(this, 7))
        setupPickerField(binding.cityForm, AddressClickListener(this, 8))
        binding.postalForm.setEditTextWatcher(this)
        binding.stateForm.setEditTextWatcher(this)
        binding.streetForm.setEditTextWatcher(this)
        binding.cityForm.setEditTextWatcher(this)

        binding.iconImage.icon = IconicsDrawable(requireContext(), IconResources.pay_Delete)
            .apply(AddressInvokeListener(this, 0))
        hostActivity?.titleBar?.setBackButtonClickListener(AddressClickListener(this, 5))
        binding.actionIconText.setOnClickListener(AddressClickListener(this, 1))
        binding.imageView.setOnClickListener(AddressClickListener(this, 3))
        binding.avatarImage.setOnClickListener(AddressClickListener(this, 2))
        binding.iconImage.setOnClickListener(AddressClickListener(this, 4))
        binding.submitButton.setOnClickListener(AddressClickListener(this, 9))

        // With the keyboard up the form scrolls to its end, so the street field stays visible.
        val helper = LazyProvider(this, 22).invoke() as KeyBoardListenerHelper
        helper.setOnKeyBoardChangeListener(object : KeyBoardListenerHelper.OnKeyBoardChangeListener {
            override fun OnKeyBoardChange(isShow: Boolean, keyboardHeight: Int) {
                if (isShow) {
                    this@UpgradeTier3StepAddressFragment.binding?.scrollView?.post(
                        DispatchRunnable(this@UpgradeTier3StepAddressFragment, 4)
                    )
                }
            }
        })
        keyBoardHelper = helper

        fillFromArguments()
        fillFromApplyStatus()
        updateSubmitButton()
        return 0
    }

    override fun initData() {
        super.initData()
        presenter?.queryRegionList(false)
    }

    override fun onResume() {
        super.onResume()
        // The guide screen asked for a photo: the chooser opens once it is closed.
        if (pendingPhotoPick) {
            pendingPhotoPick = false
            selectAddressPhoto()
        }
    }

    override fun onDestroyView() {
        keyBoardHelper?.destroy()
        keyBoardHelper = null
        super.onDestroyView()
        binding = null
    }

    private fun setupPickerField(field: PpFormVertical, listener: AddressClickListener) {
        field.editText?.isFocusable = false
        field.editText?.isEnabled = true
        field.editText?.setOnClickListener(listener)
        field.setRightIconClickListener(listener)
    }

    /**
     * The bills step hands over the receipt file ("extra_data") and its order ("extra_data_1"),
     * whose address fills the street field.
     */
    private fun fillFromArguments() {
        val args = arguments ?: return
        args.getString("extra_data")?.let {
            billPhotoUri = Uri.fromFile(File(it))
            showHomeAddressImage(billPhotoUri!!)
        }
        val order = args.getParcelable<LatestBillerOrderDetailRsp>("extra_data_1")
        val address = order?.orderInfo?.address
        if (!TextUtils.isEmpty(address) && TextUtils.isEmpty(getFormText(binding?.postalForm))) {
            binding?.postalForm?.setEditContent(address)
        }
    }

    /** A rejected application refills the form; each rejected item shows its reason. */
    private fun fillFromApplyStatus() {
        val status = hostActivity?.tier3ApplyStatus ?: return
        binding?.stateForm?.setEditContent(status.stateName)
        binding?.streetForm?.setEditContent(status.lgaName)
        binding?.cityForm?.setEditContent(status.areaName)
        if (TextUtils.isEmpty(getFormText(binding?.postalForm))) {
            binding?.postalForm?.setEditContent(status.homeAddress)
        }
        if (!TextUtils.isEmpty(status.homeAddressImg) && billPhotoUri == null) {
            homeAddressImage = status.homeAddressImg
            CommonUtils.loadRemoteImage(binding?.avatarImage, status.homeAddressImg)
            binding?.iconImage?.visibility = android.view.View.VISIBLE
        }
        status.reasons?.forEach { reason ->
            val form = when (reason.item) {
                "stateName" -> binding?.stateForm
                "lgaName" -> binding?.streetForm
                "areaName" -> binding?.cityForm
                "homeAddress" -> binding?.postalForm
                else -> null
            }
            if (!TextUtils.isEmpty(reason.reason)) {
                form?.setBottomText(reason.reason)
            }
        }
    }

    override fun showLoadingView(show: Boolean) {
        showLoadingDialog(show)
    }

    override fun handleCountryRegionListData(refresh: Boolean, regions: List<CountryRegionList>?) {
        if (regions.isNullOrEmpty() || !isAdded) {
            return
        }
        countryRegions = regions
        stateNames = regions.map { it.areaName ?: "" }
        // A refilled state name points the indices at its entries.
        val stateName = getFormText(binding?.stateForm)
        val found = stateNames.indexOf(stateName)
        if (found >= 0) {
            stateIndex = found
            lgaRegions = regions[found].children
            val lgaName = getFormText(binding?.streetForm)
            val lgaFound = lgaRegions?.indexOfFirst { it.areaName == lgaName } ?: -1
            if (lgaFound >= 0) {
                lgaIndex = lgaFound
            }
        }
        // A refresh was asked for by a tap on the state field, which now opens its picker.
        if (refresh) {
            showStatePicker()
        }
    }

    fun showStatePicker() {
        if (stateNames.isEmpty()) {
            return
        }
        val items = ArrayList<XPickerDialogItem>()
        stateNames.forEachIndexed { index, name ->
            items.add(XPickerDialogItem(index.toString(), name))
        }
        val dialog = PickerDialog(requireContext(), AddressInvokeListener(this, 1))
        dialog.title = getString(StringIds.ac_state)
        dialog.selectedIndex = if (stateIndex >= stateNames.size) defaultIndex else stateIndex
        dialog.items = items
        dialog.show()
    }

    /** Opens the photo chooser; the result comes back to ActionDispatcher's address kind. */
    fun selectAddressPhoto() {
        val builder = ARouter.getInstance()
            .build("/account/setUserPhoto")
            .withBoolean("photoBig", true)
            .withBoolean("origin_photo", true)
            .withBoolean("crop_photo", false)
            .withBoolean("private_photo", true)
        val intent = IntentFactory.createIntent(context, builder) ?: return
        val host = activity as? BaseActivity ?: return
        val dispatcher = ActionDispatcher(this, defaultFlag)
        host.startActivityLauncher.launch(intent, ActivityResultCallback<ActivityResult> {
            dispatcher.invoke(it.resultCode, it.data)
        })
    }

    fun showHomeAddressImage(uri: Uri) {
        CommonUtils.loadUriImage(binding?.avatarImage, uri)
        binding?.iconImage?.visibility = android.view.View.VISIBLE
    }

    fun openPhotoViewer(uri: Uri) {
        val intent = Intent(context, PhotoViewerActivity::class.java)
        intent.data = uri
        ActivityUtils.startActivity(intent)
    }

    /** Keeps the uploaded url only for the photo currently picked. */
    fun saveUploadedUrl(file: File, url: String?) {
        if (file.path == homeAddressUri?.path) {
            homeAddressImage = url
            binding?.submitButton?.post { updateSubmitButton() }
        }
    }

    private val proofImage: String?
        get() = if (billPhotoUri != null) hostActivity?.uploadedUrl else homeAddressImage

    fun updateSubmitButton() {
        val binding = binding ?: return
        binding.submitButton.isEnabled = !TextUtils.isEmpty(getFormText(binding.stateForm)) &&
            !TextUtils.isEmpty(getFormText(binding.streetForm)) &&
            !TextUtils.isEmpty(getFormText(binding.cityForm)) &&
            !TextUtils.isEmpty(getFormText(binding.postalForm)) &&
            !TextUtils.isEmpty(proofImage)
    }

    fun submitAddress() {
        val binding = binding ?: return
        val image = proofImage
        // A photo whose upload has not finished yet cannot be sent.
        if (TextUtils.isEmpty(image)) {
            ToastUtils.showLong(getString(StringIds.ac_msg_proof_of_address))
            return
        }
        val req = ApplyForTier3Req()
        hostActivity?.tier3ApplyStatus?.let {
            req.idType = it.idType
            req.idNo = it.idNo
            req.idImg = it.idImg
        }
        req.stateName = getFormText(binding.stateForm)
        req.lgaName = getFormText(binding.streetForm)
        req.areaName = getFormText(binding.cityForm)
        req.homeAddress = getFormText(binding.postalForm)
        req.homeAddressImg = image
        binding.submitButton.setLoading(true)
        presenter?.submitApplication(req)
    }

    override fun handleApplicationResult(result: CommonBeanResult<*>) {
        binding?.submitButton?.setLoading(false)
        if (result.isSuccess) {
            ARouter.getInstance().build("/account/upgrade_tier3_result").navigation(context)
            activity?.setResult(Activity.RESULT_OK)
            activity?.finish()
        } else {
            ToastUtils.showLong(result.respMsg)
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(s: Editable?) {
        updateSubmitButton()
    }
}
