/*
 * Collects a postal address (state, area, LGA and street) during identity verification and copies
 * it into the host activity's request objects before it submits. The view model's region list
 * supplies the states. Picking a state puts that state's children (areas) into lgaList, and the
 * area whose name is shown supplies the LGA choices. On save, each shown name is turned back into
 * a code by searching those lists, falling back to the codes passed in the arguments. The host
 * activity's entry flags decide the submit path: return a result intent, submit extra info, call
 * checkIdentify or call applyBalanceV2. Inputs are also written to the requests on every pause.
 */
package com.galviza.jalrevo.account.ui.fragment.identify

import app.account.res.StringIds
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import androidx.camera.core.impl.utils.executor.observeLiveData
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import com.jalrevo.lib.ui.form.PpFormVertical
import com.galviza.jalrevo.account.bean.req.BaseUserInfoReq
import com.galviza.jalrevo.account.bean.rsp.CountryRegionList
import com.galviza.jalrevo.core.bean.CommonListResultV2
import com.galviza.jalrevo.account.databinding.AcFragmentIdentityVerificationStepAddressBinding
import com.galviza.jalrevo.account.ui.activity.IdentityVerificationActivity
import com.galviza.jalrevo.account.ui.viewmodel.IdentityVerificationViewModel
import com.galviza.jalrevo.core.base.BaseMvvmVBFragment
import com.galviza.jalrevo.core.callback.CustomActionCallback
import com.galviza.jalrevo.core.util.statistic.IAutoTrack
import com.galviza.jalrevo.custom_view.dialog.PayListDialog
import com.galviza.jalrevo.custom_view.utils.KeyBoardListenerHelper
import com.galviza.jalrevo.custom_view.utils.colorInt
import app.resources9.ResourceIds
import app.icons.DrawableUtils
import icons.jalrevo.IconResources
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.theme.ColorRes2 as ColorRes
import app.util.CommonUtils
import app.view.setVisibleOrGone
import app.view.styledText
import identityverification.ResponseHandler

/**
 * Acts as the text watcher for all four fields, as the action callback given to ResponseHandler,
 * and as the keyboard listener registered in onResume.
 */
class IdentityVerificationAddressFragment : BaseMvvmVBFragment<IdentityVerificationViewModel, AcFragmentIdentityVerificationStepAddressBinding>(),
    TextWatcher, CustomActionCallback, IAutoTrack, KeyBoardListenerHelper.OnKeyBoardChangeListener {

    // 州选择弹窗当前选中的下标
    var selectedIndex = 0

    /**
     * Filled by the regionList observer; each entry is a state whose children are areas, and each
     * area's children are LGAs.
     */
    var stateList: List<CountryRegionList>? = null

    // 州名称列表，供选择弹窗使用
    val stateOptions by lazy {
        mutableListOf<String>()
    }

    /**
     * These three codes come from the arguments and are used only as fallbacks when
     * saveToBaseRequest cannot find the shown name in the loaded lists.
     */
    var initialStateCode: String? = null
    @JvmField var initialAreaCode: String? = null
    @JvmField var initialLgaCode: String? = null
    /**
     * Read from the "_token" argument; it picks the skip path and is passed back in the result
     * intent.
     */
    var token: String? = null
    /**
     * Set only by showListDialog, so it stays null when the state was prefilled from arguments;
     * the area picker then does nothing and the LGA code falls back to initialLgaCode.
     */
    var lgaList: List<CountryRegionList>? = null
    /**
     * Once set, later goBack calls return false instead of posting another back press.
     */
    var isSubmitting = false

    // 区域选择弹窗当前选中的下标
    @JvmField var lastIndex = INITIAL_VALUE
    /**
     * A Lazy object, not a delegate, so the helper is built on the first .value read in onResume,
     * using the activity attached at that moment.
     */
    val keyBoardHelper = lazy {
        KeyBoardListenerHelper(activity)
    }


    /**
     * Besides the base setup, this keeps the keyboard hidden when the window opens and resizes it
     * when the keyboard appears, makes the street field grow up to three lines, and reads the
     * token; it returns INITIAL_VALUE (0).
     */
    override fun setupViewModel(): Int {
        super.setupViewModel()
        activity?.window?.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN or
                    WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
        )

        // The activity decides when this block runs; the block only clears the confirm button's
        // loading state.
        getIdentityActivity()?.observeViewModel(viewModel) {
            binding?.textViewConfirm?.isLoading = false
        }

        // 设置街道输入框为多行输入
        binding?.inputStreet?.getEditText()?.apply {
            inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_MULTI_LINE
            setSingleLine(false)
            maxLines = 3
            layoutParams?.height = ViewGroup.LayoutParams.WRAP_CONTENT
        }

        // 直接从arguments获取token
        token = arguments?.getString("_token")

        return INITIAL_VALUE
    }

    /**
     * Does view setup: arrow icons, titles, text watchers, the confirm and skip buttons, and
     * prefill from arguments; it returns 0.
     */
    override fun getLayoutId(): Int {
        // 设置箭头图标
        setupArrowIcon(binding?.inputState)
        setupArrowIcon(binding?.inputCity)
        setupArrowIcon(binding?.inputLgaArea)

        // 设置标题
        binding?.inputState?.setTitle(
            CommonUtils.getStringById(StringIds.ac_state).styledText(activity, null, ColorRes.ppColorTextPrimary)
        )

        binding?.inputCity?.setTitle(
            CommonUtils.getStringById(StringIds.ac_lga).styledText(activity, null, ColorRes.ppColorTextPrimary)
        )

        binding?.inputLgaArea?.setTitle(
            CommonUtils.getStringById(StringIds.ac_area).styledText(activity, null, ColorRes.ppColorTextPrimary)
        )

        binding?.inputStreet?.setTitle(
            CommonUtils.getStringById(StringIds.ac_street_address).styledText(activity, null, ColorRes.ppColorTextPrimary)
        )

        // 直接设置文本变化监听器
        binding?.run {
            inputState.setEditTextWatcher(this@IdentityVerificationAddressFragment)
            inputCity.setEditTextWatcher(this@IdentityVerificationAddressFragment)
            inputLgaArea.setEditTextWatcher(this@IdentityVerificationAddressFragment)
            inputStreet.setEditTextWatcher(this@IdentityVerificationAddressFragment)
        }

        // 设置提交按钮点击事件
        binding?.textViewConfirm?.setOnClickListener {
            // The loading check blocks a second submit while a request is pending, and saving
            // first makes the request objects carry the current field text.
            if (binding?.textViewConfirm?.isLoading == false) {
                saveInputsToRequests()
                submitIdentity()
            }
        }

        // 简化skip按钮的显示逻辑
        binding?.tvSkip?.setVisibleOrGone(
            getIdentityActivity()?.let { activity ->
                activity.preCheckPhoneRsp?.canSkipAddress == true
            } ?: false
        )

        // setRawInputType changes only the type reported to the keyboard, so the Done action is
        // offered without turning the multi-line street field single-line.
        binding?.inputStreet?.getEditText()?.apply {
            imeOptions = EditorInfo.IME_ACTION_DONE
            setRawInputType(InputType.TYPE_CLASS_TEXT)
        }

        // 使用传入的地址数据填充输入框
        arguments?.let { args ->
            val stateCode = args.getString("stateCode")
            val stateName = args.getString("stateName")
            // Prefill is nested: area arguments are read only if both state values are present,
            // and LGA arguments only if both area values are present. For example, if areaName is
            // empty, the LGA arguments are ignored, while the street is filled regardless.
            if (!TextUtils.isEmpty(stateCode) && !TextUtils.isEmpty(stateName)) {
                binding?.inputState?.setEditContent(stateName)
                initialStateCode = stateCode

                // 设置默认Area
                val areaCode = args.getString("areaCode")
                val areaName = args.getString("areaName")
                if (!TextUtils.isEmpty(areaCode) && !TextUtils.isEmpty(areaName)) {
                    binding?.inputCity?.setEditContent(areaName)
                    initialAreaCode = areaCode

                    // 设置默认LGA
                    val lgaCode = args.getString("lgaCode")
                    val lgaName = args.getString("lgaName")
                    if (!TextUtils.isEmpty(lgaCode) && !TextUtils.isEmpty(lgaName)) {
                        binding?.inputLgaArea?.setEditContent(lgaName)
                        initialLgaCode = lgaCode
                    }
                }
            }
            binding?.inputStreet?.setEditContent(args.getString("street"))
        }

        // Runs after the prefill so the button state reflects the prefilled text.
        updateSubmitButton()
        return INITIAL_VALUE
    }

    /**
     * Wires the three picker fields and the skip button, starts the region query, and observes the
     * region, check-identity and extra-info results.
     */
    override fun initData() {
        // 简化表单项设置
        setupFormField(binding?.inputState) { showListDialog() }
        setupFormField(binding?.inputCity) {
            // 当前州下的区域列表
            val areas = lgaList
            if (!areas.isNullOrEmpty()) {
                // The area dialog lists the current state's areas; picking one clears the LGA,
                // which belonged to the previous area.
                val builder = PayListDialog.Builder(requireContext(), 0)
                builder.setTitleRes(ResourceIds.core_select)
                builder.setSingleChoiceItems(
                    areas.map { it.areaName }.toTypedArray(),
                    if (lastIndex < areas.size) lastIndex else 0
                ) { dialog, which ->
                    dialog?.dismiss()
                    lastIndex = which
                    binding?.inputCity?.setEditContent(areas.getOrNull(which)?.areaName)
                    binding?.inputLgaArea?.setEditContent(null)
                }.show()
            }
        }
        setupFormField(binding?.inputLgaArea) {
            // 当前区域下的LGA列表
            val cityName = getContentOrEmpty(binding?.inputCity)
            // The LGA list is found by matching the shown area name, not by lastIndex, and the
            // dialog always preselects the first entry.
            val lgas = lgaList?.firstOrNull { it.areaName == cityName }?.children
            if (!lgas.isNullOrEmpty()) {
                val builder = PayListDialog.Builder(requireContext(), 0)
                builder.setTitleRes(ResourceIds.core_select)
                builder.setSingleChoiceItems(
                    lgas.map { it.areaName }.toTypedArray(),
                    0
                ) { dialog, which ->
                    dialog?.dismiss()
                    binding?.inputLgaArea?.setEditContent(lgas.getOrNull(which)?.areaName)
                }.show()
            }
        }
        // Skip goes by the login flag, then the extra-info flag, then the fragment's own token.
        // Unlike confirm, it neither saves the inputs first nor sets the loading state.
        binding?.tvSkip?.setOnClickListener {
            val activity = getIdentityActivity()
            if (activity?.isFromLoginPage() == true) {
                finishWithResult(token)
            } else if (activity?.isFromExtraInfoPage() == true) {
                viewModel?.submitExtraInfo(activity.getAddUserExtraInfoReq())
            } else if (token.isNullOrEmpty()) {
                viewModel?.checkIdentify(activity?.checkIdentifyReq)
            } else {
                viewModel?.applyBalanceV2(activity?.applyBalanceV2Req)
            }
        }

        // 加载数据
        viewModel?.queryRegionList(false)

        // 区域列表数据监听
        observeLiveData(viewModel?.regionList, this, { response ->
            stateList = (response as CommonListResultV2<CountryRegionList>?)?.data
            // Clearing first keeps a repeated emission from duplicating the names.
            stateOptions.clear()
            stateList?.forEach { stateOptions.add(it.areaName) }
        }, {
            binding?.inputState?.setBottomText(it)
        }, true)

        // 检查身份结果监听
        viewModel?.checkIdentifyResult?.observe(this) {
            binding?.textViewConfirm?.isLoading = false
            // The third argument tells the handler the result came from checkIdentify (0) rather
            // than submitExtraInfo (1).
            ResponseHandler(this, this, 0)(it)
        }

        // 提交信息结果监听
        viewModel?.extraInfoResult?.observe(this) {
            binding?.textViewConfirm?.isLoading = false
            ResponseHandler(this, this, 1)(it)
        }
    }

    /**
     * 处理回退事件
     */
    override fun goBack(s: String?): Boolean {
        // The first call marks the back event handled and returns true; the coroutine then runs
        // onBackPressed on the main thread after this method has returned.
        if (!isSubmitting) {
            isSubmitting = true
            lifecycleScope.launch(Dispatchers.IO) {
                withContext(Dispatchers.Main) {
                    isSubmitting = true
                    activity?.onBackPressed()
                }
            }
            return true
        }
        return false
    }

    override fun getLayoutId4(): Int = INITIAL_VALUE

    override fun inflateBinding(inflater: LayoutInflater, group: ViewGroup?): AcFragmentIdentityVerificationStepAddressBinding {
        return AcFragmentIdentityVerificationStepAddressBinding.inflate(inflater, group, false)
    }

    /**
     * 提交表单
     */
    fun submitIdentity() {
        // 启动加载状态
        binding?.textViewConfirm?.isLoading = true

        // 根据页面类型提交不同请求
        val activity = getIdentityActivity()
        // The login flag is checked first, so an activity flagged for both login and extra info
        // takes the login path.
        when {
            activity?.isFromLoginPage() == true -> {
                // 没有token且需要实名校验时先校验身份
                if (token.isNullOrEmpty() && activity.preCheckPhoneRsp?.needNameVerify == true) {
                    viewModel?.checkIdentify(activity.checkIdentifyReq)
                    return
                }
                finishWithResult(token)
            }
            activity?.isFromExtraInfoPage() == true -> {
                // 提交额外信息
                viewModel?.submitExtraInfo(activity.getAddUserExtraInfoReq())
            }
            else -> {
                // 根据verifyToken是否有值提交不同请求
                if (!activity?.applyBalanceV2Req?.verifyToken.isNullOrEmpty()) {
                    viewModel?.applyBalanceV2(activity?.applyBalanceV2Req)
                } else {
                    viewModel?.checkIdentify(activity?.checkIdentifyReq)
                }
            }
        }
    }

    /**
     * The address and the other profile fields are copied from checkIdentifyReq so the caller
     * receives them with the token; if that request is null, the intent carries only "_token".
     */
    fun finishWithResult(_token : String?) {
        val resultIntent = Intent()
        resultIntent.putExtra("_token", _token)
        // 从activity获取当前准备好的数据
        getIdentityActivity()?.checkIdentifyReq?.let { identityReq ->
            // 设置结果Intent的额外数据
            resultIntent.apply {
                putExtra("stateCode", identityReq.stateCode)
                putExtra("stateName", identityReq.stateName)
                putExtra("lgaCode", identityReq.lgaCode)
                putExtra("lgaName", identityReq.lgaName)
                putExtra("areaCode", identityReq.areaCode)
                putExtra("areaName", identityReq.areaName)
                putExtra("street", identityReq.street)
                putExtra("industry", identityReq.industry)
                putExtra("profession", identityReq.profession)
                putExtra("sourceOfFunds", identityReq.sourceOfFunds)
                putExtra("annualIncome", identityReq.annualIncome)
                // 可空类型只有非空时才设置
                identityReq.politicallyExposedPerson?.let { putExtra("politicallyExposedPerson", it) }
                identityReq.currentPolitically?.let { putExtra("currentPolitically", it) }
                putExtra("positionHeld", identityReq.positionHeld)
                putExtra("nationality", identityReq.nationality)

                // 设置人脸令牌，只有非空时才设置
                if (!identityReq.faceToken.isNullOrEmpty()) {
                    putExtra("_face_token", identityReq.faceToken)
                }
            }
        }

        // 设置结果并返回
        activity?.setResult(Activity.RESULT_OK, resultIntent)
        // Finishes the host activity, not just this fragment, so the caller receives RESULT_OK
        // with the intent.
        activity?.finish()
    }

    /**
     * 保存所有输入到请求对象中
     */
    fun saveInputsToRequests() {
        // 1. 保存到CheckIdentifyReq
        getIdentityActivity()?.checkIdentifyReq?.let { saveToBaseRequest(it) }

        // 2. 保存到ApplyBalanceV2Req
        getIdentityActivity()?.applyBalanceV2Req?.let { saveToBaseRequest(it) }

        // 3. 保存到AddUserExtraInfoReq
        getIdentityActivity()?.getAddUserExtraInfoReq()?.let { extraInfoReq ->
            saveToBaseRequest(extraInfoReq)
            // 清除验证数据
            extraInfoReq.run {
                // Because onPause also calls this method, these two fields are null whenever this
                // fragment has last written the request.
                verifyNum = null
                verifyType = null
            }
        }
    }

    /**
     * 将输入框内容保存到BaseUserInfoReq对象
     */
    fun saveToBaseRequest(request: BaseUserInfoReq) {
        // The state code is looked up by name in stateList, falling back to initialStateCode when
        // no name matches; it is null if the list has not loaded or the name is empty. For
        // example, a prefilled state saved before the region list arrives gets a null code.
        val stateName = getContentOrEmpty(binding?.inputState)
        request.stateName = stateName
        val states = stateList
        request.stateCode = if (states != null && !TextUtils.isEmpty(stateName)) {
            val state = states.firstOrNull { stateName == it.areaName }
            if (state != null) state.areaCode else initialStateCode
        } else {
            null
        }

        val areaName = getContentOrEmpty(binding?.inputCity)
        request.areaName = areaName
        val savedStateName = request.stateName
        // The area code is searched only under the state whose name equals the saved state name.
        // For example, state "A" with child "X" (code "x1") and area text "X" gives "x1"; no
        // match, or an empty stateList, gives initialAreaCode.
        request.areaCode = if (!TextUtils.isEmpty(savedStateName) && !TextUtils.isEmpty(areaName)) {
            // 在匹配的州下查找区域编码，找不到时使用传入的编码
            var code = initialAreaCode
            val allStates = stateList
            if (!allStates.isNullOrEmpty()) {
                search@ for (state in allStates) {
                    if (savedStateName == state.areaName) {
                        val area = state.children.firstOrNull { areaName == it.areaName }
                        if (area != null) {
                            code = area.areaCode
                            break@search
                        }
                    }
                }
            }
            code
        } else {
            null
        }

        val lgaName = getContentOrEmpty(binding?.inputLgaArea)
        request.lgaName = lgaName
        val savedAreaName = request.areaName
        // The LGA search uses lgaList, the selected state's areas, matching the saved area name
        // and then the LGA name; if nothing matches, the passed-in LGA code is used.
        request.lgaCode = if (!TextUtils.isEmpty(lgaName) && !TextUtils.isEmpty(savedAreaName)) {
            // 在匹配的区域下查找LGA编码，找不到时使用传入的编码
            var code = initialLgaCode
            val areas = lgaList
            if (!areas.isNullOrEmpty()) {
                search@ for (area in areas) {
                    if (savedAreaName == area.areaName) {
                        val lga = area.children.firstOrNull { lgaName == it.areaName }
                        if (lga != null) {
                            code = lga.areaCode
                            break@search
                        }
                    }
                }
            }
            code
        } else {
            null
        }
        // Stored as entered, and an empty field is stored as an empty string, not null.
        request.street = getContentOrEmpty(binding?.inputStreet)
    }

    /**
     * 所有必填编辑框都有内容时才启用提交按钮
     */
    fun updateSubmitButton() {
        // All four fields must be non-empty; the text is not checked against the loaded lists.
        val areAllFieldsFilled = !binding?.inputStreet?.getEditContent().isNullOrEmpty() &&
                !binding?.inputCity?.getEditContent().isNullOrEmpty() &&
                !binding?.inputState?.getEditContent().isNullOrEmpty() &&
                !binding?.inputLgaArea?.getEditContent().isNullOrEmpty()

        // 更新提交按钮状态
        binding?.textViewConfirm?.run {
            isEnabled = areAllFieldsFilled
        }
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

    /**
     * Any edit clears the messages under the three picker fields, including a region-list error
     * shown under the state field.
     */
    override fun afterTextChanged(s: Editable) {
        // 统一处理文本变化时的清空错误和更新按钮状态
        updateSubmitButton()
        binding?.run {
            inputState.setBottomText(null)
            inputCity.setBottomText(null)
            inputLgaArea.setBottomText(null)
        }
    }

    override fun onResume() {
        super.onResume()
        // Registered on every resume, but removed only in onDestroy.
        keyBoardHelper.value.setOnKeyBoardChangeListener(this)
    }

    override fun onPause() {
        // 在暂停时保存所有输入内容
        saveInputsToRequests()

        super.onPause()
    }

    override fun onDestroy() {
        super.onDestroy()
        // 在销毁时清除监听器，防止内存泄漏
        keyBoardHelper.value.setOnKeyBoardChangeListener(null)
    }

    /**
     * Only the shown texts are saved; codes, lgaList and the dialog indexes are not kept across
     * recreation.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        outState.putString("inputState", getContentOrEmpty(binding?.inputState))
        outState.putString("inputStreet", getContentOrEmpty(binding?.inputStreet))
        outState.putString("inputCity", getContentOrEmpty(binding?.inputCity))
        outState.putString("inputLgaArea", getContentOrEmpty(binding?.inputLgaArea))
        super.onSaveInstanceState(outState)
    }

    /**
     * Empty saved values are skipped, so they do not clear text that was already set.
     */
    override fun onViewStateRestored(bundle: Bundle?) {
        super.onViewStateRestored(bundle)
        val state = bundle?.getString("inputState")
        if (!TextUtils.isEmpty(state)) {
            binding?.inputState?.setEditContent(state)
        }
        val street = bundle?.getString("inputStreet")
        if (!TextUtils.isEmpty(street)) {
            binding?.inputStreet?.setEditContent(street)
        }
        val city = bundle?.getString("inputCity")
        if (!TextUtils.isEmpty(city)) {
            binding?.inputCity?.setEditContent(city)
        }
        val lgaArea = bundle?.getString("inputLgaArea")
        if (!TextUtils.isEmpty(lgaArea)) {
            binding?.inputLgaArea?.setEditContent(lgaArea)
        }
    }

    override fun OnKeyBoardChange(isShow: Boolean, keyboardHeight: Int) {
        if (isShow) {
            // 键盘弹出后延时滚动到底部
            binding?.scrollView?.postDelayed({
                binding?.scrollView?.fullScroll(View.FOCUS_DOWN)
            }, 500)
        }
    }

    /**
     * Making the field non-focusable but enabled means a tap runs the listener and opens a picker,
     * not the keyboard; the right icon gets the same listener.
     */
    fun setupFormField(formVertical: PpFormVertical?, listener: View.OnClickListener) {
        formVertical?.apply {
            getEditText()?.isFocusable = false
            getEditText()?.isEnabled = true
            getEditText()?.setTextColor(
                ColorRes.ppColorTextPrimary.colorInt(requireContext())
            )
            getEditText()?.setOnClickListener(listener)
            setRightIconClickListener(listener)
        }
    }

    /**
     * 设置输入框箭头图标
     */
    fun setupArrowIcon(formVertical: PpFormVertical?) {
        // Draws the 24-unit down-arrow in the normal text color; with no context, the image is set
        // to null.
        formVertical?.getRightImg()?.setImageDrawable(
            context?.let {
                DrawableUtils.createIconDrawable(
                    it,
                    IconResources.pay_Arrowdown,
                    ContextCompat.getColor(
                        requireContext(),
                        ColorRes.ppColorTextNormal
                    ),
                    null,
                    24f
                )
            }
        )
        formVertical?.getRightImg()?.setVisibleOrGone(true)
    }

    /**
     * The chosen index is used for both stateOptions and stateList, which the observer builds in
     * the same order. Any pick, even the same state again, reloads lgaList and clears the area and
     * LGA fields.
     */
    fun showListDialog() {
        val list = getStateNames()
        if (list.isNotEmpty()) {
            val builder = PayListDialog.Builder(requireContext(), 0)
            builder.setTitleRes(ResourceIds.core_select)
            builder.setSingleChoiceItems(
                getStateNames().toTypedArray(),
                if (selectedIndex < getStateNames().size) selectedIndex else 0
            ) { dialog, which ->
                dialog?.dismiss()
                selectedIndex = which
                binding?.inputState?.setEditContent(getStateNames().getOrNull(which))
                // 切换州后重置区域和LGA
                lgaList = stateList?.getOrNull(which)?.children
                lastIndex = 0
                binding?.inputCity?.setEditContent(null)
                binding?.inputLgaArea?.setEditContent(null)
            }.show()
        }
    }

    fun getStateNames(): List<String> {
        return stateOptions
    }

    fun getIdentityActivity(): IdentityVerificationActivity? {
        return mActivity as? IdentityVerificationActivity
    }

    override fun getPageAlias(): String {
        return "AddressEntry"
    }

    companion object {
        @JvmStatic
        fun getContentOrEmpty(formVertical: PpFormVertical?): String {
            // Returns "" for a missing form or missing text, so name comparisons and emptiness
            // checks never see null.
            return formVertical?.getEditContent() ?: ""
        }

        /**
         * The value returned by the layout and setup overrides.
         */
        const val INITIAL_VALUE = 0
    }
}
