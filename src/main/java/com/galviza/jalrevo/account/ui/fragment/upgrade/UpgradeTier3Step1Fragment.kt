/*
 * Drives the first step of a tier-3 upgrade form: the user picks an identity document type, enters
 * its number, and the code checks the number before sending an application through the presenter.
 * The presenter returns the allowed document types and the member's existing identity, and these
 * can arrive in either order, so member values are stored and replayed once the type list exists.
 * The chosen type is tracked by selectedIndex, which maps into identityList and certificateNames
 * and decides the input filters on the number field. Fields are prefilled from the hosting
 * activity's apply status, saved instance state or member info, and every text change re-checks
 * whether confirm is enabled.
 */
package com.galviza.jalrevo.account.ui.fragment.upgrade

import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.mikepenz.iconics.view.IconicsImageView
import com.jalrevo.lib.ui.button.PpButton
import com.jalrevo.lib.ui.form.PpFormVertical
import com.galviza.jalrevo.account.bean.ApplyForTier3Req
import com.galviza.jalrevo.account.bean.XPickerDialogItem
import com.galviza.jalrevo.account.bean.rsp.IdIdentityListRsp
import com.galviza.jalrevo.account.databinding.AcFragmentJalrevoLevelUpTier3Step1Binding
import com.galviza.jalrevo.account.ui.activity.JalreVoLevelUpTier3V2Activity
import com.galviza.jalrevo.account.ui.mvp.contract.JalreVoLevelUpTier3Contract
import com.galviza.jalrevo.core.base.BaseMVPFragment
import com.galviza.jalrevo.core.base.IBasePresenter
import com.galviza.jalrevo.core.bean.CommonListResultV2
import com.galviza.jalrevo.core.bean.MemberInfo
import app.resources9.ResourceIds
import app.dialog3.MessageDialog as CommonDialog
import app.dialog3.DialogBuilder
import app.common.filters.MaxLengthInputFilter
import app.common.filters.RegexInputFilter
import java.util.regex.Pattern
import picker.PickerDialog
import app.account.presenter.Tier3Presenter
import app.account.res.LayoutIds
import app.account.res.StringIds
import app.resources7.ViewIds
import app.util.CommonUtils
import app.util.StatisticsUtil
import app.view.setVisibleOrGone

/**
 * Acts as its own text watcher for both inputs and as its own click listener for the confirm
 * button.
 */
class UpgradeTier3Step1Fragment : BaseMVPFragment<Tier3Presenter>(),
    JalreVoLevelUpTier3Contract.View, TextWatcher, View.OnClickListener {

    companion object {
        /**
         * Picker position preselected when no type has been chosen yet, that is, when
         * selectedIndex is below zero.
         */
        const val DEFAULT_INDEX = 0
    }

    private var idTypeInput: PpFormVertical? = null
    private var idNoInput: PpFormVertical? = null
    private var errorView: TextView? = null
    /**
     * Index into identityList and certificateNames for the chosen type; -1 means none, which makes
     * idType resolve to an empty string.
     */
    var selectedIndex = -1
    /**
     * Display names kept parallel to identityList and rebuilt on each non-empty list response;
     * they feed the picker and the type field.
     */
    var certificateNames: Array<String?>? = null
    private var identityList: List<IdIdentityListRsp>? = null
    /**
     * Image address needed for submission and for enabling confirm; in this class it is set only
     * from the activity's apply status.
     */
    var idImageUrl: String? = null
    var idPhotoUri: Uri? = null
    /**
     * Member identity held until the type list arrives, then replayed by handleIdIdentityListRsp.
     */
    private var authIdType: String? = null
    private var authIdNum: String? = null

    var binding: AcFragmentJalrevoLevelUpTier3Step1Binding? = null

    override fun getLayoutId(): Int {
        return 0
    }

    override fun initView(): Int {
        // These inputs are looked up on the root view rather than taken from the binding, which
        // does not hold them.
        idTypeInput = rootView!!.findViewById(ViewIds.inputIdType)
        idNoInput = rootView!!.findViewById(ViewIds.inputIdNo)
        errorView = rootView!!.findViewById(ViewIds.tvError2)
        return 0
    }

    override fun createPresenter(): IBasePresenter<*> {
        return Tier3Presenter()
    }

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ViewBinding {
        val view = inflater.inflate(LayoutIds.ac_fragment_jalrevo_level_up_tier3_step1, container, false)
        // every required child view must exist, otherwise the id of the missing one is reported
        var id = ViewIds.idGroup
        val idGroup = ViewBindings.findChildViewById<Group>(view, id)
        if (idGroup != null) {
            id = ViewIds.inputIdNo
            if (ViewBindings.findChildViewById<PpFormVertical>(view, id) != null) {
                id = ViewIds.inputIdType
                if (ViewBindings.findChildViewById<PpFormVertical>(view, id) != null) {
                    id = ViewIds.ivDelete
                    val ivDelete = ViewBindings.findChildViewById<IconicsImageView>(view, id)
                    if (ivDelete != null) {
                        id = ViewIds.ivImage
                        val ivImage = ViewBindings.findChildViewById<ImageView>(view, id)
                        if (ivImage != null) {
                            id = ViewIds.textViewConfirm
                            val textViewConfirm = ViewBindings.findChildViewById<PpButton>(view, id)
                            if (textViewConfirm != null) {
                                id = ViewIds.tvError2
                                val tvError2 = ViewBindings.findChildViewById<TextView>(view, id)
                                if (tvError2 != null) {
                                    id = ViewIds.tvMsg
                                    val tvMsg = ViewBindings.findChildViewById<TextView>(view, id)
                                    if (tvMsg != null) {
                                        id = ViewIds.tvTitle
                                        val tvTitle = ViewBindings.findChildViewById<TextView>(view, id)
                                        if (tvTitle != null) {
                                            // The root view is cast to LinearLayout; inputIdNo and
                                            // inputIdType were only checked for presence and are
                                            // not stored in the binding.
                                            val newBinding = AcFragmentJalrevoLevelUpTier3Step1Binding(
                                                view as LinearLayout,
                                                idGroup,
                                                ivDelete,
                                                ivImage,
                                                textViewConfirm,
                                                tvError2,
                                                tvMsg,
                                                tvTitle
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
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun initData() {
        super.initData()

        idTypeInput?.editText?.let {
            // Not focusable but still clickable, so tapping the type field opens the picker
            // instead of a keyboard.
            it.isFocusable = false
            it.isEnabled = true
            it.setOnClickListener(SelectIdentityTypeClickListener())
        }

        // Both requests answer through handleMemberInfo and handleIdIdentityListRsp, and the code
        // handles either order.
        presenter?.queryMemberInfo()
        presenter?.getIdIdentityList(false)
    }

    override fun setupViewModel(): Int {
        binding?.ivImage?.setOnClickListener(ViewIdPhotoClickListener())
        binding?.ivDelete?.setOnClickListener(DeleteIdPhotoClickListener())

        idNoInput?.setEditTextWatcher(this)
        idTypeInput?.setEditTextWatcher(this)

        binding?.textViewConfirm?.setOnClickListener(this)

        // Refills a previous application. The raw idType written here is replaced by the
        // certificate name once the list arrives and selectIdType runs, and each field shows its
        // rejection reason below it when one exists.
        getLevelUpActivity()?.tier3ApplyStatus?.let {
            idTypeInput?.setEditContent(it.idType)
            val idTypeResult = getReasonText("idType")
            if (!TextUtils.isEmpty(idTypeResult)) {
                idTypeInput?.setBottomText(idTypeResult)
            }

            idNoInput?.setEditContent(it.idNo)
            val idNoResult = getReasonText("idNo")
            if (!TextUtils.isEmpty(idNoResult)) {
                idNoInput?.setBottomText(idNoResult)
            }

            val ivImage = binding?.ivImage
            CommonUtils.loadRemoteImage(ivImage, it.idImg)
            val tvErrorResult = getReasonText("idImg")
            errorView?.let { errorView ->
                if (!TextUtils.isEmpty(tvErrorResult)) {
                    errorView.visibility = View.VISIBLE
                    errorView.text = tvErrorResult
                }
            }

            // Without this the confirm button stays disabled, because updateConfirmButton requires
            // a non-empty image address.
            idImageUrl = it.idImg
        }

        updateConfirmButton()
        return 0
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

    }

    /**
     * Any edit in either input re-runs the enable check.
     */
    override fun afterTextChanged(s: Editable) {
        updateConfirmButton()
    }

    override fun onClick(v: View) {
        when (v.id) {
            ViewIds.textViewConfirm -> {
                StatisticsUtil.getInstance().trackClick("JalreVo_KYCT3SubmitClick")
                // idType is empty whenever selectedIndex is out of range, so the index lookup
                // below is only reached with a valid index.
                if (TextUtils.isEmpty(idType)) {
                    return
                }

                //local validation
                identityList?.let {
                    val currentIdentity = it[selectedIndex]
                    currentIdentity?.let {
                        if (!TextUtils.isEmpty(idNo)) {
                            // The type's rule must match the whole number. For example, rule
                            // \d{10} with number 12345 fails, so the type's errorMsg is shown
                            // instead of submitting.
                            if (!TextUtils.isEmpty(currentIdentity.rule) && !Pattern.matches(
                                    currentIdentity.rule,
                                    idNo
                                )
                            ) {
                                idNoInput?.setBottomText(currentIdentity.errorMsg)
                            } else {
                                // The request carries the type code, not the displayed name,
                                // together with the number and the image address.
                                val applyFor = ApplyForTier3Req()
                                applyFor.idNo = idNo
                                applyFor.idType = idType
                                applyFor.idImg = idImageUrl
                                presenter?.submitApplication(applyFor)
                            }
                        } else {
                            // Reached when the number is empty. Shows the "empty"
                            // message with the certificate name, or "" if the index lookup throws.
                            idNoInput?.let { view ->
                                view.setBottomText(
                                    getString(
                                        ResourceIds.core_msg_sth_is_empty,
                                        try {
                                            identityList?.get(selectedIndex)?.certificatesName ?: ""
                                        } catch (e: java.lang.Exception) {
                                            ""
                                        }
                                    )
                                )
                            }
                        }
                    }
                }
            }
        }
    }

    private val idType: String
        get() {
            // The lookup throws for -1 or for an index past the end of a shorter reloaded list;
            // the catch turns both into an empty string.
            var result = ""
            try {
                result = identityList?.get(selectedIndex)?.certificatesType ?: ""
            } catch (e: java.lang.Exception) {
            }
            return result
        }

    private val idNo: String
        get() = idNoInput?.getEditContent() ?: ""

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // selectedIndex is not saved; only the photo Uri and the two field texts are.
        idPhotoUri?.let {
            outState.putParcelable("mIdPhotoUri", it)
        }
        idTypeInput?.let {
            outState.putString("mInputIdType", it.getEditContent())
        }
        idNoInput?.let {
            outState.putString("mInputIdNo", it.getEditContent())
        }
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        savedInstanceState ?: return
        savedInstanceState.getParcelable<Uri>("mIdPhotoUri")?.let {
            //恢复维缓存的图片Uri
            idPhotoUri = it
            CommonUtils.loadUriImage(binding?.ivImage, it)
        }

        // Restored text is for display only; the type code still comes from identityList at
        // selectedIndex.
        idTypeInput?.setEditContent(savedInstanceState.getString("mInputIdType"))
        idNoInput?.setEditContent(savedInstanceState.getString("mInputIdNo"))
    }

    override fun handleIdIdentityListRsp(rsp: CommonListResultV2<IdIdentityListRsp>, fromRetry: Boolean) {

        // An empty list keeps the previous one. A null data field is stored as null and leaves
        // certificateNames with no entries.
        if (rsp.data?.isEmpty() == true) {
            return
        }

        identityList = rsp.data
        // Names are read in list order, so index i means the same type in both collections.
        certificateNames = Array(identityList?.size ?: 0) { identityList?.get(it)?.certificatesName }


        identityList?.let {
            if (it.isNotEmpty()) {
                getLevelUpActivity()?.tier3ApplyStatus?.let { status ->
                    if (!TextUtils.isEmpty(status.idType) && !TextUtils.isEmpty(status.idNo)) {


                        identityList?.let { list ->
                            for (index in list.indices) {
                                // Matches the stored type code to a list entry. selectIdType
                                // clears the number field, so the number is refilled after it, and
                                // nulling status.idNo stops a later list response from refilling
                                // it again.
                                if (status.idType == list[index].certificatesType) {
                                    selectedIndex = index
                                    selectIdType(index)

                                    //回填
                                    idNoInput?.setEditContent(status.idNo)
                                    updateConfirmButton()
                                    //清掉缓存
                                    status.idNo = null
                                    break
                                }
                            }
                        }
                    }
                }
            }
        }

        // Applies member identity that arrived before the list. It does nothing if either field
        // already has text, such as text from the status refill above.
        fillExistingIdentity(authIdType, authIdNum)

        // A retry comes from the error dialog's try-again button, so the picker opens as soon as
        // the list is available.
        if (fromRetry) {
            showIdTypePicker()
        }
    }


    /**
     * Returns true only when it found the type in the list and filled and disabled both fields.
     * Existing text in either field wins, so user or restored input is not overwritten.
     */
    private fun fillExistingIdentity(idType: String?, idNo: String?): Boolean {
        if (TextUtils.isEmpty(idType)){ return false }
        if (TextUtils.isEmpty(idNo)){ return false }
        if (!TextUtils.isEmpty(idNoInput?.getEditContent() ?: "")) { return false }
        if (!TextUtils.isEmpty(idTypeInput?.getEditContent() ?: "")) { return false }

        if (identityList.isNullOrEmpty()) {
            return false
        }

        identityList?.let {
            for ((index, identity) in it.withIndex()) {

                if (!TextUtils.isEmpty(idType) && idType == identity.certificatesType) {
                    selectedIndex = index
                    selectIdType(selectedIndex)
                    // Writes the same name selectIdType already set; both inputs are then
                    // disabled.
                    idTypeInput?.setEditContent(identity.certificatesName)
                    idTypeInput?.isEnabled = false
                    idTypeInput?.setOnClickListener(null)

                    //回填
                    idNoInput?.setEditContent(idNo)
                    idNoInput?.isEnabled = false
                    return true
                }
            }
        }
        return false
    }

    override fun handleMemberInfo(member: MemberInfo) {
        // If the list is not loaded yet, the fill returns false and the values are kept for
        // handleIdIdentityListRsp to replay.
        if (fillExistingIdentity(member.authIdType, member.authIdNum)) {
            return
        }

        this.authIdType = member.authIdType
        this.authIdNum = member.authIdNum
    }

    override fun showRetryIdentityListDialog(errorMsg: String) {
        // The dialog's only action reloads the list with fromRetry set to true.
        val builder = DialogBuilder(activity)
        builder.setTitle(ResourceIds.core_title_error_info)
        builder.setPositiveButton(
            ResourceIds.core_try_again,
            TryAgainClickListener()
        )
        builder.message = errorMsg
        val errorDialog: CommonDialog = builder.create()
        errorDialog.show()
    }

    private inner class ViewIdPhotoClickListener : View.OnClickListener {
        override fun onClick(v: View?) {
        }
    }

    private inner class DeleteIdPhotoClickListener : View.OnClickListener {
        override fun onClick(v: View?) {
        }
    }

    private inner class SelectIdentityTypeClickListener : View.OnClickListener {
        override fun onClick(v: View?) {
            showIdTypePicker()
        }
    }

    private inner class TryAgainClickListener : View.OnClickListener {

        override fun onClick(v: View?) {
            presenter?.getIdIdentityList(true)
        }
    }


    /**
     * 选择证件类型
     */
    fun selectIdType(which: Int) {
        // The name is empty when certificateNames is null or holds a null at this index, and an
        // empty name hides idGroup.
        val name = certificateNames?.get(which) ?: ""
        idTypeInput?.setEditContent(name)
        binding?.let {
            setVisibleOrGone(
                it.idGroup,
                !TextUtils.isEmpty(name)
            )
        }
        idNoInput?.setEditContent("")
        val type = identityList?.get(which)
        type?.let {
            val rule = type.rule
            val numberOfDigits = type.maxLength

            // Probes the server rule to choose a filter: first a string of maxLength zeros, then A
            // followed by maxLength minus one zeros. For example, with maxLength 3 and rule \d{3},
            // 000 matches and A00 does not, so the filter built with 2 is used. Rule [A-Z0-9]{3}
            // matches A00 and falls through to the punctuation filter.
            val s = StringBuilder()
            var i = numberOfDigits
            while (i > 0) {
                s.append("0")
                i--
            }

            if (Pattern.matches(rule, s.toString())) {
                val s2 = StringBuilder("A")
                i = numberOfDigits
                while (i > 1) {
                    s2.append("0")
                    --i
                }
                if (!Pattern.matches(rule, s2.toString())) {
                    idNoInput?.setInputFilters(
                        arrayOf<InputFilter>(
                            MaxLengthInputFilter(type.maxLength),
                            RegexInputFilter(2)
                        )
                    )
                    return
                }
            }
            // Fallback for rules that accept a leading letter or reject all zeros: max length plus
            // a filter built from a class of ASCII and full-width punctuation characters.
            idNoInput?.setInputFilters(
                arrayOf<InputFilter>(
                    MaxLengthInputFilter(type.maxLength),
                    RegexInputFilter("[`~!@#\$%^&*()+=|{}':;'\\[\\]<>/?~\uff01@#\uffe5%\u2026\u2026&*\uff08\uff09\u2014\u2014+|{}\u3010\u3011\u2018\uff1b\uff1a\u201d\u201c\u2019\u3001\uff1f]\n")
                )
            )
        }
    }

    /**
     * Returns the first reason whose item equals itemName, or null when there is no activity,
     * status, reason list or match.
     */
    private fun getReasonText(itemName: String): String? {
        getLevelUpActivity()?.tier3ApplyStatus?.let {
            val reasons = it.reasons
            reasons?.forEach { reason ->
                if (itemName == reason.item) {
                    return reason.reason
                }
            }
        }
        return null
    }

    fun updateConfirmButton() {
        // Disabled first, then enabled only when type, number and image address are all non-empty.
        binding?.textViewConfirm?.isEnabled = false
        if (TextUtils.isEmpty(idType)) {
            return
        }
        if (TextUtils.isEmpty(idNo)) {
            return
        }
        if (TextUtils.isEmpty(idImageUrl)) {
            return
        }
        binding?.textViewConfirm?.isEnabled = true
    }

    fun getLevelUpActivity(): JalreVoLevelUpTier3V2Activity? {
        // Null when the fragment is hosted by any other activity, which skips every status-based
        // refill.
        return activity as? JalreVoLevelUpTier3V2Activity
    }

    fun showIdTypePicker(){
        val items = ArrayList<XPickerDialogItem>().apply {
            // The item key is the list index as a string; the picker reports that index on pick.
            // Names must be non-null here.
            certificateNames?.forEachIndexed { index, s ->
               this.add(XPickerDialogItem(index.toString(),s!!))
            }
        }
        // The picked index is stored before selectIdType runs, so idType resolves to the new type.
        val pickerDialog = PickerDialog(requireContext()) {
            selectedIndex = it;selectIdType(selectedIndex)
        }
        pickerDialog.title = getString(StringIds.ac_select_id_type)
        // Opens at the current choice, or at DEFAULT_INDEX when none has been made.
        pickerDialog.selectedIndex = if (selectedIndex < 0) DEFAULT_INDEX else selectedIndex
        pickerDialog.items = items
        pickerDialog.show()
    }

}
