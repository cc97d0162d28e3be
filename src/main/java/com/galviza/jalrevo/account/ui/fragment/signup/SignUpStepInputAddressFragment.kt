/*
 * Collects the applicant's address as state, city, LGA area and street: the first three are picked
 * from a region tree the presenter loads, and the street is typed. The region list arrives in
 * handleCountryRegionListData, which fills the state names and rebuilds the selected indexes from
 * any text already in the fields. The picker callbacks keep selectedStateIndex,
 * selectedStateChildren and selectedLgaIndex in step with the field text, and clear the lower
 * fields when a higher choice changes. On pause the texts are turned back into region codes and
 * written into the activity's sign-up request, and goNext hands control to the activity for face
 * verification or the next step.
 */
package com.galviza.jalrevo.account.ui.fragment.signup

import android.app.Activity
import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBinding
import com.jalrevo.lib.ui.form.PpFormVertical
import com.galviza.jalrevo.account.R
import com.galviza.jalrevo.account.bean.RegularRuleRsp
import com.galviza.jalrevo.account.bean.XPickerDialogItem
import com.galviza.jalrevo.account.bean.rsp.CountryRegionList
import com.galviza.jalrevo.account.databinding.AcFragmentSignupStepInputAddressBinding
import com.galviza.jalrevo.account.ui.activity.SignUpActivity
import com.galviza.jalrevo.account.ui.mvp.contract.SignUpStepInputNameContract
import com.galviza.jalrevo.core.base.BaseMVPFragment
import com.galviza.jalrevo.core.base.IBasePresenter
import com.galviza.jalrevo.core.bean.CommonResult
import com.galviza.jalrevo.core.callback.CustomActionCallback
import com.galviza.jalrevo.custom_view.utils.colorInt
import app.dialog3.MessageDialog as CommonDialog
import app.dialog3.DialogBuilder
import app.icons.DrawableUtils
import app.view.setVisible
import app.view.styledText
import icons.jalrevo.IconResources
import kotlin.Lazy
import picker.PickerDialog
import app.account.presenter.SignUpStepInputNamePresenter
import uikit.R as UiR
import com.blankj.utilcode.util.ActivityUtils

class SignUpStepInputAddressFragment : BaseMVPFragment<IBasePresenter<*>>(),
    SignUpStepInputNameContract.View, TextWatcher, CustomActionCallback {

    /**
     * Set in createViewBinding; every view access below goes through null-safe calls on it.
     */
    private var binding: AcFragmentSignupStepInputAddressBinding? = null

    /**
     * Region tree from the presenter: top-level entries are states, their children are cities, and
     * the cities' children are LGA areas, as fillSignUpRequest walks them.
     */
    private var countryRegions: List<CountryRegionList>? = null
    /**
     * Position of the chosen state in countryRegions and in the state-name list; stays 0 until a
     * state is matched or picked.
     */
    private var selectedStateIndex = INITIAL_VALUE
    /**
     * Cities of the chosen state; null until a state is resolved. Both the city picker and the LGA
     * lookup read it.
     */
    private var selectedStateChildren: List<CountryRegionList>? = null
    /**
     * Holds the position of the chosen city within selectedStateChildren: the city picker writes
     * it and the LGA picker reads it to find that city's children.
     */
    private var selectedLgaIndex = INITIAL_VALUE
    /**
     * State names kept index for index with countryRegions; created on first use, then cleared and
     * refilled for each new region list.
     */
    private val areaNames: Lazy<MutableList<String>> = lazy { mutableListOf() }

    // once true, going back no longer asks for confirmation
    private var isSubmitting = false

    override fun createPresenter(): IBasePresenter<*> {
        return SignUpStepInputNamePresenter()
    }

    override fun createViewBinding(
        inflater: LayoutInflater, container: ViewGroup?
    ): ViewBinding {
        // The inflated binding is also kept in the field so the other methods can reach the views.
        return AcFragmentSignupStepInputAddressBinding.inflate(inflater, container, false).also { binding = it }
    }

    override fun setupViewModel(): Int {
        // The street field accepts multi-line text, shows up to three lines and lets its height
        // follow the content.
        binding?.inputStreet?.editText?.apply {
            inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_MULTI_LINE
            setSingleLine(false)
            maxLines = 3
            layoutParams?.height = LinearLayout.LayoutParams.WRAP_CONTENT
        }
        return INITIAL_VALUE
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        // No Action
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        // No Action
    }

    /**
     * initView registers this watcher on all four fields, so any edit re-checks the confirm
     * button, clears the picker fields' bottom messages and puts the street note back.
     */
    override fun afterTextChanged(s: Editable) {
        updateNextButtonState()
        binding?.inputState?.setBottomText(null)
        binding?.inputCity?.setBottomText(null)
        binding?.inputLgaArea?.setBottomText(null)
        updateStreetNoteText()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onPause() {
        // Written before super.onPause so the shared request matches the fields whenever this step
        // leaves the foreground.
        fillSignUpRequest()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // This step swaps the window background; goNext puts the other drawable back before moving
        // on.
        getSignUpActivity()?.window?.setBackgroundDrawableResource(R.drawable.ac_win_bg_sign_up_2)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Each key is read back in onViewStateRestored; an empty string is stored when the binding
        // or field is gone.
        outState.putString("inputState", getFieldText(binding?.inputState))
        outState.putString("inputStreet", getFieldText(binding?.inputStreet))
        outState.putString("inputCity", getFieldText(binding?.inputCity))
        outState.putString("inputLgaArea", getFieldText(binding?.inputLgaArea))
        super.onSaveInstanceState(outState)
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        // Only the texts are restored here; the selection indexes are rebuilt from these texts
        // when handleCountryRegionListData next runs.
        if (savedInstanceState == null) return
        binding?.inputState?.editContent = savedInstanceState?.getString("inputState")
        binding?.inputStreet?.editContent = savedInstanceState?.getString("inputStreet")
        binding?.inputCity?.editContent = savedInstanceState?.getString("inputCity")
        binding?.inputLgaArea?.editContent = savedInstanceState?.getString("inputLgaArea")
    }

    private fun getFieldText(view: PpFormVertical?): String {
        // Null binding, field or content all become an empty string, which callers test with
        // TextUtils.isEmpty.
        return view?.editContent ?: ""
    }

    private fun getStateNames(): MutableList<String> {
        return areaNames.value
    }

    private fun getSignUpActivity(): SignUpActivity? {
        return mActivity as? SignUpActivity
    }

    override fun handleCountryRegionListData(
        showPicker: Boolean, regions: List<CountryRegionList>?
    ) {
        // A result that arrives after the activity has died or the fragment has left its host is
        // dropped.
        if (!ActivityUtils.isActivityAlive(activity)) return
        if (isDetached) return
        if (!isAdded) return
        regions?.let {
            // A new list with the same size as the stored one counts as already loaded; the method
            // returns here, before the picker branch.
            countryRegions?.let { old ->
                if (old.size == regions.size) {
                    // already got state list, no need update once again;
                    return
                }
            }
            countryRegions = it
            getStateNames().clear()
            // Reset to 0 so that only a name match in the loop below can move it.
            selectedStateIndex = INITIAL_VALUE

            val editState = binding?.inputState?.editContent
            val editCity = binding?.inputCity?.editContent

            // Example: states [A, B, C] with the state field showing "B" give selectedStateIndex 1
            // and B's cities as selectedStateChildren.
            for (index in it.indices) {
                val item = it[index]
                getStateNames().add(item.areaName)
                if (item.areaName == editState) {
                    selectedStateIndex = index
                    selectedStateChildren = item.children
                    // If the city text matches B's third city this becomes 2; no match gives -1,
                    // which fails takeIf and falls back to 0.
                    selectedLgaIndex = selectedStateChildren
                        ?.takeIf { children -> children.isNotEmpty() }
                        ?.indexOfFirst { data -> data.areaName == editCity }
                        ?.takeIf { idx -> idx >= 0 } ?: INITIAL_VALUE
                }
            }

            // show the state picker once the list has arrived
            if (showPicker) {
                // initData asks for the list with false, so only a caller that passes true gets
                // the picker opened on arrival.
                showStatePicker()
            }
        }
    }

    override fun initView(): Int {
        // Close finishes the hosting activity, while back goes through onBackPressed and so can
        // reach goBack.
        binding?.titleBar2?.closeIv?.setOnClickListener { view ->
            (view.context as? Activity)?.finish()
        }
        binding?.titleBar2?.backIcon?.setOnClickListener {
            activity?.onBackPressed()
        }

        // The three picker fields get a down-arrow icon; the street field is typed and has none.
        setArrowIcon(binding?.inputState)
        setArrowIcon(binding?.inputCity)
        setArrowIcon(binding?.inputLgaArea)

        binding?.inputState?.setTitle(
            getString(R.string.ac_state).styledText(
                activity, colorRes = UiR.color.ppColorTextPrimary
            ))
        binding?.inputCity?.setTitle(
            getString(R.string.ac_city).styledText(
                activity, colorRes = UiR.color.ppColorTextPrimary
            ))
        binding?.inputLgaArea?.setTitle(
            getString(R.string.ac_lga_area).styledText(
                activity, colorRes = UiR.color.ppColorTextPrimary
            ))
        binding?.inputStreet?.setTitle(
            getString(R.string.ac_street_address).styledText(
                activity, colorRes = UiR.color.ppColorTextPrimary
            ))
        updateStreetNoteText()

        // One watcher serves all four fields, so afterTextChanged cannot tell which one changed.
        binding?.inputState?.setEditTextWatcher(this)
        binding?.inputCity?.setEditTextWatcher(this)
        binding?.inputLgaArea?.setEditTextWatcher(this)
        binding?.inputStreet?.setEditTextWatcher(this)

        // init next button;
        binding?.textViewConfirm?.setOnClickListener {
            goNext()
        }

        // Skip is shown only when the activity's preCheckPhoneRsp has canSkipAddress true; a
        // missing activity, response or flag hides it.
        binding?.tvSkip?.apply {
            var canSkip = false
            getSignUpActivity()?.let {
                if (true == it.preCheckPhoneRsp?.canSkipAddress) {
                    canSkip = true
                }
            }
            setVisible(canSkip)
        }

        // Sets the first enabled state from whatever the fields already hold.
        updateNextButtonState()
        return 0
    }

    // note shown under the street field
    private fun updateStreetNoteText() {
        binding?.inputStreet?.apply {
            setBottomText(
                getString(R.string.ac_street_address_note)
                    .styledText(activity, colorRes = UiR.color.ppColorPrimary))
        }
    }

    private fun fillSignUpRequest() {
        // Nothing is written when the host is not a SignUpActivity or has no request.
        val signUpReq = getSignUpActivity()?.getSignUpInReq() ?: return
        // state
        val eState = getFieldText(binding?.inputState)
        signUpReq.stateName = eState
        // The code stays null when the list is not loaded, the field is empty or no state has that
        // name.
        signUpReq.stateCode = if (countryRegions != null && !TextUtils.isEmpty(eState)) {
            countryRegions?.find { it.areaName == eState }?.areaCode
        } else {
            null
        }

        val eCity = getFieldText(binding?.inputCity)
        signUpReq.areaName = eCity
        // city;
        val stateName = signUpReq.stateName
        var cityCode: String? = null
        if (!TextUtils.isEmpty(stateName) && !TextUtils.isEmpty(eCity)) {
            // Example: state "B" and city "X" search the regions named "B" for a child "X" and
            // take that child's areaCode.
            countryRegions?.takeIf { it.isNotEmpty() }?.let { regions ->
                for (region in regions) {
                    if (stateName == region.areaName) {
                        // If this state has no such city, the search moves on to the next region
                        // with the same name instead of stopping.
                        val city = region.children?.find { it.areaName == eCity } ?: continue
                        cityCode = city.areaCode
                        break
                    }
                }
            }
        }
        signUpReq.areaCode = cityCode

        val eLgaArea = getFieldText(binding?.inputLgaArea)
        signUpReq.lgaName = eLgaArea
        // lga;
        val cityName = signUpReq.areaName
        var lgaCode: String? = null
        // The LGA search looks only in selectedStateChildren, so it finds a code only after a
        // state was picked or matched during the region load.
        if (!TextUtils.isEmpty(eLgaArea) && !TextUtils.isEmpty(cityName)) {
            selectedStateChildren?.takeIf { it.isNotEmpty() }?.let { cities ->
                for (city in cities) {
                    if (cityName == city.areaName) {
                        val lga = city.children?.find { it.areaName == eLgaArea } ?: continue
                        lgaCode = lga.areaCode
                        break
                    }
                }
            }
        }
        signUpReq.lgaCode = lgaCode

        signUpReq.street = getFieldText(binding?.inputStreet)
    }

    override fun initData() {
        super.initData()
        // The city field opens its picker only once the chosen state's cities are known.
        setupPickerField(binding?.inputState, View.OnClickListener { showStatePicker() })
        setupPickerField(binding?.inputCity, View.OnClickListener {
            val cities = selectedStateChildren
            if (cities.isNullOrEmpty()) {
                return@OnClickListener
            }

            // Initialize PickerDialog
            PickerDialog(requireContext()) { selectedIndex ->
                // Clear value if selected index is different from current one
                if (selectedLgaIndex != selectedIndex) {
                    // clear LGA area children;
                    binding?.inputLgaArea?.editContent = ""
                }

                // Update selected index
                selectedLgaIndex = selectedIndex

                // Update input text with the selected city name
                binding?.inputCity?.editContent = cities[selectedIndex].areaName
            }.apply {
                // Set dialog parameters
                title = getString(R.string.ac_city)
                // Clamps a stale index, e.g. 5 with three cities, to the first entry.
                selectedIndex = if (selectedLgaIndex >= cities.size) 0 else selectedLgaIndex

                // Construct items list
                val items = ArrayList<XPickerDialogItem>()
                // Each item's key is its position as a string, matching the index the callback
                // receives.
                cities.forEachIndexed { position, item ->
                    items.add(XPickerDialogItem(position.toString(), item.areaName))
                }
                this.items = items
            }.show()
        })
        setupPickerField(binding?.inputLgaArea, View.OnClickListener {
            val cities = selectedStateChildren
            val cityIndex = selectedLgaIndex
            val cityName = binding?.inputCity?.editContent
            // Opens only when selectedLgaIndex points at a city whose name equals the city field's
            // text, so a stale index cannot list another city's LGA areas.
            if ((cities == null) || (cityIndex >= cities.size)
                || (cityName != cities[cityIndex].areaName)) {
                return@OnClickListener
            }

            val lgaChildren = cities[cityIndex].children
            if (lgaChildren.isNullOrEmpty()) {
                return@OnClickListener
            }

            // Initialize PickerDialog
            PickerDialog(requireContext()) { selectedIndex ->
                binding?.inputLgaArea?.editContent = lgaChildren[selectedIndex].areaName
            }.apply {
                // Set dialog parameters
                title = getString(R.string.ac_lga_area)
                // Always starts on the first LGA area; the current LGA text is not matched.
                selectedIndex = 0

                // Construct items list
                val items = ArrayList<XPickerDialogItem>()
                lgaChildren.forEachIndexed { position, item ->
                    items.add(XPickerDialogItem(position.toString(), item.areaName))
                }
                this.items = items
            }.show()
        })
        binding?.tvSkip?.setOnClickListener {
            goNext()
        }
        // send request;
        (presenter as SignUpStepInputNamePresenter?)?.queryRegionList(false)
    }

    private fun setupPickerField(pickerField: PpFormVertical?, clickListener: View.OnClickListener?) {
        pickerField?.apply {
            // The field cannot take focus, so a tap opens the picker instead of the keyboard; both
            // the text and the right icon use the same listener.
            editText?.setFocusable(false)
            editText?.isEnabled = true
            editText?.setTextColor(UiR.color.ppColorTextPrimary.colorInt(requireContext()))
            editText?.setOnClickListener(clickListener)
            setRightIconClickListener(clickListener)
        }
    }

    private fun showStatePicker() {
        // Retrieve state names
        val stateNames = getStateNames()
        // Nothing opens before the region list has filled the names.
        if (stateNames.isEmpty()) {
            return
        }

        // Initialize PickerDialog
        val context = requireContext()
        PickerDialog(context) { selectedIndex ->
            // Clear value if selected index is different from current one
            if (selectedStateIndex != selectedIndex) {
                // state changed and needs to clear City and LGA;
                selectedLgaIndex = 0
                binding?.inputCity?.editContent = ""
                binding?.inputLgaArea?.editContent = ""
            }

            // Update selected index
            selectedStateIndex = selectedIndex
            // Same index into countryRegions, because the names were built from it in the same
            // order.
            selectedStateChildren = countryRegions?.get(selectedIndex)?.children

            // Update input text with the selected state name
            binding?.inputState?.editContent = getStateNames()[selectedStateIndex]
        }.apply {
            // Set dialog parameters
            title = getString(R.string.ac_state)
            // Clamps an index left over from a longer list to the first state.
            selectedIndex = if (selectedStateIndex >= getStateNames().size) {
                0
            } else {
                selectedStateIndex
            }

            // Construct items list
            val items = ArrayList<XPickerDialogItem>()
            stateNames.forEachIndexed { position, item ->
                items.add(XPickerDialogItem(position.toString(), item))
            }
            this.items = items
        }.show()
    }

    /**
     * The button is enabled only while all four fields are non-empty; the result is also returned.
     */
    private fun updateNextButtonState(): Boolean {
        var isAllOk = true
        if (TextUtils.isEmpty(getFieldText(binding?.inputStreet))) {
            isAllOk = false
        }
        if (TextUtils.isEmpty(getFieldText(binding?.inputCity))) {
            isAllOk = false
        }
        if (TextUtils.isEmpty(getFieldText(binding?.inputState))) {
            isAllOk = false
        }
        if (TextUtils.isEmpty(getFieldText(binding?.inputLgaArea))) {
            isAllOk = false
        }
        binding?.textViewConfirm?.isEnabled = isAllOk
        return isAllOk
    }

    override fun getLayoutId(): Int {
        return INITIAL_VALUE
    }

    override fun goBack(s: String?): Boolean {
        // While isSubmitting is false this returns true and shows a confirmation. Continue only
        // dismisses it; Quit sets the flag and presses back again, so a later call returns false.
        if (!isSubmitting) {
            // Show confirmation dialog
            val context = context
            if (context != null) {
                val builder = DialogBuilder(context)
                builder.type = 1
                builder.title = "Fill your address"
                builder.message = "Final Step! Activate your SampleWallet account now to use the bonuses!"
                builder.setPositiveButton(R.string.ac_continue, null)
                builder.setNegativeButton(R.string.ac_quit) {
                    isSubmitting = true
                    activity?.onBackPressed()
                }
                builder.showIcon = true
                builder.icon = 0
                builder.themeId = UiR.style.ppDefaultDialogTheme
                val alertDialog = builder.show()

                alertDialog.apply {
                    // The dialog can only be closed with its buttons.
                    setCancelable(false)
                    setCanceledOnTouchOutside(false)
                }
            }
            return true
        }
        return false
    }

    private fun goNext() {
        // revert pre-loading bg;
        getSignUpActivity()?.window?.setBackgroundDrawableResource(R.drawable.ac_win_bg_sign_up)

        try {
            // With no activity, null == true is false, so control falls to the else branch, whose
            // safe call then does nothing.
            if (getSignUpActivity()?.preCheckPhoneRsp?.needFace == true && getSignUpActivity()?.faceVerified == false) {
                getSignUpActivity()?.goFaceVerify()
            } else {
                getSignUpActivity()?.goNextStep()
            }
        } catch (e: Exception) {
            Log.e(TAG, "goNext: ", e)
        }
    }

    override fun showLoadingView(show: Boolean) {
        showLoadingDialog(show, true)
    }

    private fun setArrowIcon(vertical: PpFormVertical?) {
        vertical?.rightImg?.setImageDrawable(
            context?.let {
                // The arrow is tinted with the normal text color; with no context the drawable is
                // set to null.
                DrawableUtils.createIconDrawable(
                    it,
                    IconResources.pay_Arrowdown,
                    ContextCompat.getColor(requireContext(), UiR.color.ppColorTextNormal),
                    size = 24f,
                    padding = 0f
                )
            }
        )
        vertical?.rightImg?.setVisible(true)
    }

    /**
     * The contract's invitation-code and rule callbacks do nothing here.
     */
    override fun handleCheckInvitationCode(result: CommonResult) {}
    override fun handleRegularRule(rsp: RegularRuleRsp, flag: Boolean) {}

    companion object {
        /**
         * 0 is the default for the selection indexes and the value returned by setupViewModel and
         * getLayoutId.
         */
        const val INITIAL_VALUE = 0
    }
}
