/*
 * Collects the delivery details for a QR card application: name, a main and an optional reserve
 * phone number, a cascading state, LGA and city choice, an address and a landmark. processLogic
 * asks the view model for states, and the observers registered in initData store each list for its
 * picker. Picking a state requests LGAs and clears the LGA and city, and picking an LGA requests
 * cities and clears the city. Every input's text watcher recomputes whether Next is enabled. Next
 * runs a fee check, and a successful result routes to the order-confirmation screen with an
 * ApplyQrCardReq built from the form plus the returned fee data.
 */
package com.galviza.jalrevo.qrcard.ui.activity

import aj.AppLayoutRes
import aj.AppStringRes
import app.resources7.DrawableIds
import android.content.Intent
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.scwang.smartrefresh.layout.util.DensityUtil
import com.galviza.jalrevo.core.base.BaseApplication
import com.galviza.jalrevo.core.base.BaseMvvmActivity
import com.galviza.jalrevo.core.bean.CommonResult
import com.galviza.jalrevo.core.util.AccountNoFormatter
import com.galviza.jalrevo.core.viewmodel.MobileNumberInputV4View
import com.galviza.jalrevo.core.ui.activity.SelectCountryCodeActivity
import com.galviza.jalrevo.custom_view.ColorRes
import app.resources.DrawableRes2
import com.galviza.jalrevo.custom_view.SimpleTextWatcher
import com.galviza.jalrevo.custom_view.dialog.CommonTipsDialogFragment
import com.galviza.jalrevo.custom_view.dialog.CommonTipsDialogHelper
import com.galviza.jalrevo.qrcard.bean.State
import com.galviza.jalrevo.qrcard.bean.req.ApplyQrCardReq
import com.galviza.jalrevo.qrcard.bean.resp.GetStateLGAListResp
import com.galviza.jalrevo.qrcard.bean.resp.GetStateListResp
import com.galviza.jalrevo.qrcard.ui.dialog.BottomDialogUtil
import com.galviza.jalrevo.qrcard.ui.viewmodel.ApplyQRCardViewModel
import com.galviza.jalrevo.util.ToastUtils
import resource.Resource
import java.util.regex.Pattern
import kotlinx.android.synthetic.main.qr_card_apply_activity.*
import viewutil.ViewUtils
import textutil.SpannableTextHelper
import textutil.TextColorHelper

@Route(path = "/qr_card/apply_activity")
class QRCardApplyActivity : BaseMvvmActivity<ApplyQRCardViewModel>() {

    /**
     * Each level of the cascade keeps the list last loaded for it and the item chosen from it; a
     * null selection means nothing was chosen yet or a parent change reset it, and the selected
     * ids are what reach the fee check and the request.
     */
    private var selectedState: State? = null
    private var stateList: List<State>? = null
    private var selectedLga: State? = null
    private var lgaList: List<State>? = null
    private var selectedCity: State? = null
    private var cityList: List<State>? = null

    /**
     * Both phone inputs launch the country picker with request code 102, so this records which one
     * opened it and onActivityResult writes the result only into that view; while it is null the
     * result is ignored.
     */
    private var mobileInputView: MobileNumberInputV4View? = null


    override fun getLayoutId(): Int {
        return AppLayoutRes.qr_card_apply_activity
    }

    /**
     * Prefills names and the main phone number from the logged-in user, then registers one
     * observer per view-model stream; the list observers only store data, and the fee observer
     * drives navigation.
     */
    override fun initData() {
        super.initData()
        //列表请求失败时不弹toast
        val showErrorToast = false
        BaseApplication.get().user?.let {
            etFirstName.setText(it.firstName)
            etLastName.setText(it.lastName)
            it.countryCode?.let { countryCode ->
                mobileEditView1.countryCode = countryCode
                mobileEditView2.countryCode = countryCode
            }
            // Removes the first occurrence of the country code from the stored number, e.g.
            // "2348012345678" with code "234" gives "8012345678"; only the main number is
            // prefilled, the reserve field starts empty.
            mobileEditView1.editTextMobile?.setText(it.phoneNumber.replaceFirst(it.countryCode, ""))
        }
        // A failed business result or missing data returns early, so stateList keeps its previous
        // value and the state picker stays unusable until a list arrives.
        mViewModel.stateList?.observe(this, Observer {
            val resource = it ?: return@Observer
            if (resource is Resource.Success) {
                val businessResp = resource.data
                if (businessResp is CommonResult && !businessResp.isSuccess) {
                    if (showErrorToast) {
                        ToastUtils.showLong(businessResp.respMsg)
                    }
                    return@Observer
                }

                //成功获取州列表
                val stateListResp = (businessResp as GetStateListResp)
                val stateListResult = stateListResp.data?: return@Observer
                val stateDropdownList = stateListResult.stateDropdownList?: return@Observer
                this.stateList = stateDropdownList
                //如果没有数据，不自动选中了
                if (stateDropdownList.isEmpty()) return@Observer

                //如果州只有1个（不管是不是deregistered），默认选中州
                if (stateDropdownList.size == 1) {
                    onStateSelected(stateDropdownList[0])
                }
                //banner的state内容
                rtvStateTips.text =
                    resources.getString(
                        AppStringRes.qr_state_residents_only,
                        stateDropdownList[0].fullName
                    )
                rtvStateTips.visibility =
                    if (stateDropdownList.size == 1) View.VISIBLE else View.GONE
                //只有1个州，箭头不显示
                tvState.setCompoundDrawables(
                    null,
                    null,
                    if (stateDropdownList.size <= 1) null else ContextCompat.getDrawable(
                        this,
                        DrawableRes2.cv_arrow_down_black
                    )?.let { drawable ->
                        drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
                        drawable
                    },
                    null
                )
            } else if (resource is Resource.Error) {
                if (showErrorToast) {
                    ToastUtils.showLong(resource.message)
                }
            }
        })
        //获取所选的州的lga
        mViewModel.stateLgaList?.observe(this, Observer {
            val resource = it ?: return@Observer
            if (resource is Resource.Success) {
                val businessResp = resource.data
                if (businessResp is CommonResult && !businessResp.isSuccess) {
                    if (showErrorToast) {
                        ToastUtils.showLong(businessResp.respMsg)
                    }
                    return@Observer
                }

                //成功获取LGA
                val lgaListResp = (businessResp as GetStateLGAListResp)
                val lgaList = lgaListResp.data?: return@Observer
                this.lgaList = lgaList
            } else if (resource is Resource.Error) {
                if (showErrorToast) {
                    ToastUtils.showLong(resource.message)
                }
            }
        })
        //获取所选的lga指定城市
        mViewModel.lgaListResult?.observe(this, Observer {
            val resource = it ?: return@Observer
            if (resource is Resource.Success) {
                val businessResp = resource.data
                if (businessResp is CommonResult && !businessResp.isSuccess) {
                    if (showErrorToast) {
                        ToastUtils.showLong(businessResp.respMsg)
                    }
                    return@Observer
                }

                //成功获取城市列表
                val lgaListResp = (businessResp as GetStateLGAListResp)
                val cityList = lgaListResp.data?:return@Observer
                this.cityList = cityList
            } else if (resource is Resource.Error) {
                if (showErrorToast) {
                    ToastUtils.showLong(resource.message)
                }
            }
        })

        //检查是否能申请qr card
        mViewModel.applyQrCardFee?.observe(this, Observer {
            val resource = it ?: return@Observer
            if (resource is Resource.Loading) {
                showLoadingDialog(true)
            } else if (resource is Resource.Success) {
                showLoadingDialog(false)
                val businessResp = resource.data
                if (businessResp.isSuccess) {
                    // Names come from the visible texts of tvState and tvLGA while ids come from
                    // the selected objects; the city name is taken from selectedCity instead of
                    // tvCity, so it is null when no city is selected.
                    ARouter.getInstance()
                        .build("/qr_card/order_confirm_activity")
                        .withParcelable("apply_qr_card_info", ApplyQrCardReq().apply {
                            firstName = etFirstName.text.toString()
                            lastName = etLastName.text.toString()
                            consigneeAddress = etFullAddress.text.toString()
                            landmark = etNearestSite.text.toString()
                            consigneeState = tvState.text.toString()
                            consigneeLga = tvLGA.text.toString()
                            consigneeMobile = mobileEditView1.mobileNumber
                            mobileAreaNo = mobileEditView1.countryCode
                            consigneeReserveMobile = mobileEditView2.mobileNumber
                            reserveMobileAreaNo = mobileEditView2.countryCode
                            consigneeLgaId = selectedLga?.id
                            consigneeStateId = selectedState?.id
                            consigneeCityId = selectedCity?.id
                            consigneeCity = selectedCity?.fullName

                        }).withParcelable("qr_card_fee_info", businessResp.data)
                        .navigation()
                } else if (TextUtils.equals(businessResp.respCode, "14103021")) {
                    rtvCityTips.visibility =
                        if (TextUtils.isEmpty(businessResp.respMsg)) View.GONE else View.VISIBLE
                    rtvCityTips.text = businessResp.respMsg
                } else {
                    // Every other failed business result is handed to
                    // AccountNoFormatter.showRespError with its code and message.
                    AccountNoFormatter.showRespError(
                        this@QRCardApplyActivity,
                        businessResp.respCode,
                        businessResp.respMsg
                    )
                }
            } else if (resource is Resource.Error) {
                showLoadingDialog(false)
                if (!TextUtils.isEmpty(resource.message)) {
                    ViewUtils.showMessage(this@QRCardApplyActivity, resource.message)
                }
            }
        })
    }

    /**
     * The LGA request is sent before the LGA and city are cleared; clearing their texts fires
     * their watchers, so Next turns off until both are picked again, while lgaList and cityList
     * keep their old contents until the new responses arrive.
     */
    private fun onStateSelected(state: State?) {
        selectedState = state
        tvState.text = state?.fullName
        //州切换了，需要重新获取lga
        mViewModel.stateLgaList(state?.id)
        selectedLga = null
        tvLGA.text = ""
        selectedCity = null
        tvCity.text = ""
    }

    /**
     * Same pattern one level down: stores the LGA, requests its cities and clears the city
     * selection and text.
     */
    private fun onLGAStateSelected(state: State?) {
        selectedLga = state
        tvLGA.text = state?.fullName
        //lga切换了，需要重新获取city
        mViewModel.lgaList(state?.id)
        selectedCity = null
        tvCity.text = ""
    }

    /**
     * City is the last level, so picking one sends no request and resets nothing.
     */
    private fun onCityStateSelected(state: State?) {
        selectedCity = state
        tvCity.text = state?.fullName
    }

    /**
     * All conditions must hold, with text lengths counted in characters: a 65-character first name
     * or a 14-character address keeps Next off, and the landmark range 0..255 lets it be empty.
     * State, LGA and city are checked through their displayed text, not the selected fields.
     */
    fun isNextButtonEnabled(): Boolean {
        return etFirstName.text.toString().length in 1..64
                && etLastName.text.toString().length in 1..64
                && isMobileNumberValid()
                && isReserveMobileNumberValid()
                && !TextUtils.isEmpty(tvState.text.toString())
                && !TextUtils.isEmpty(tvLGA.text.toString())
                && !TextUtils.isEmpty(tvCity.text.toString())
                && etFullAddress.text.toString().length in 15..255
                && etNearestSite.text.toString().length in 0..255
    }

    /**
     * For NG the raw field text with spaces removed must be exactly 11 characters, e.g. "0801 234
     * 5678" gives 11 and passes; other locales only need a non-empty mobileNumber, with no length
     * rule.
     */
    fun isMobileNumberValid(): Boolean {
        return if ("NG".equals(mobileEditView1.countryLocale, true)) {
            //NG国家
            mobileEditView1.editTextMobile?.text.toString().replace(" ", "").length == 11
        } else {
            //其他国家不校验长度，有数就行
            !TextUtils.isEmpty(mobileEditView1.mobileNumber)
        }
    }

    fun isReserveMobileNumberValid(): Boolean {
        // The reserve number is optional. An empty field passes, and a filled NG one must be 11
        // digits without spaces. Other countries only need a non-empty number.
        return if (TextUtils.isEmpty(mobileEditView2.mobileNumber)) true else if (!"NG".equals(mobileEditView2.countryLocale, true)) true else {
            mobileEditView2.editTextMobile?.text.toString().replace(" ", "").length == 11
        }
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        // Request code 102 comes from either phone input's country-code click; other codes and
        // cancelled results are ignored here.
        super.onActivityResult(requestCode, resultCode, data)
        //国家码选择
        if (resultCode == RESULT_OK && requestCode == 102) {
            val selectCountryCodeUrl = data!!.getStringExtra("locale")
            val selectCountryCode = data.getIntExtra("code", -1)
            if (mobileInputView != null) {

                // getIntExtra returns -1 when the "code" extra is missing, in which case the view
                // keeps its current code.
                if (selectCountryCode != -1) {
                    mobileInputView!!.countryCode = selectCountryCode.toString()
                }
                //区号locale发生变化时，清空电话号码
                if (!mobileInputView!!.countryLocale.equals(selectCountryCodeUrl, true)) {
                    mobileInputView!!.setMobileNumber("")
                }
            }
        }
    }

    /**
     * 返回前展示弹窗，提示
     * */
    override fun onBackPressed() {
        // Only the Exit action calls the default back handling that leaves the screen; the toolbar
        // back button also comes here, so both paths show the same prompt.
        CommonTipsDialogHelper.createDialog(
            resources.getString(AppStringRes.qr_apply_qrcard_retain_title),
            resources.getString(AppStringRes.qr_apply_qrcard_retain_desc),
            "Exit",
            {
                super.onBackPressed()
            },
            "No"
        ).show(supportFragmentManager, "showRetainDialog")
    }

    override fun processLogic(savedInstanceState: Bundle?) {
        // Starts the whole cascade: the state-list observer stores the result and may auto-select
        // a state, which in turn requests LGAs.
        mViewModel.stateList()
    }

    override fun setupView() {
        super.setupView()
        initStatusBar(ContextCompat.getColor(this, ColorRes.cv_color_f6f6fa), true)
        //初始化信息
        tvDeliveryDetails.apply {
            val deliveryDetails = resources.getString(AppStringRes.qr_delivery_details)
            val spanColor = ForegroundColorSpan(
                ContextCompat.getColor(this@QRCardApplyActivity, ColorRes.cv_color_202046)
            )
            val builder = SpannableStringBuilder(deliveryDetails ?: "")
            val workingDaysStr = "7 working"
            if (!TextUtils.isEmpty(workingDaysStr)) {
                // The phrase is compiled as a regular expression; it has no special characters, so
                // it matches literally.
                val matcher = Pattern.compile(
                    workingDaysStr, Pattern.CASE_INSENSITIVE
                ).matcher(deliveryDetails ?: "")
                if (matcher.find()) {
                    TextColorHelper.setHighlightColor(this, android.R.color.transparent)
                    builder.setSpan(spanColor, matcher.start(), matcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
                SpannableTextHelper.setSpannableText(this, builder)
            } else {
                text = deliveryDetails
            }
        }
        //初始化手机号
        mobileEditView1.apply {
            showBottomDivider(false)
            parentLayout?.setPadding(DensityUtil.dp2px(16f), 0, 0, 0)
            errorTextView?.apply {
                textSize = 12f
                val layoutParams = layoutParams
                (layoutParams as RelativeLayout.LayoutParams).topMargin = DensityUtil.dp2px(4f)
                setLayoutParams(layoutParams)
            }
            setErrorWithoutAutoClear(null)
            setBackground(DrawableRes2.cv_shape_rect_bg_white_corner_8)
            setHint("Enter your phone number")
            // Stores this view as the picker target before launching, so the result from request
            // 102 lands here and not in the reserve input.
            setCountryCodeClickListener {
                mobileInputView = mobileEditView1
                //跳转选择国家码页面
                startActivityForResult(
                    Intent(this@QRCardApplyActivity, SelectCountryCodeActivity::class.java), 102)
            }
            editTextMobile?.addTextChangedListener(object : SimpleTextWatcher {
                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) {
                    // Runs on every keystroke, so an NG field shows the error and red background
                    // until it holds exactly 11 digits; an empty NG field also shows it.
                    rtvNext.isEnabled = isNextButtonEnabled()
                    if (isMobileNumberValid()) {
                        mobileEditView1.setErrorWithoutAutoClear("")
                        mobileEditView1.setBackground(DrawableRes2.cv_shape_rect_bg_white_corner_8)
                    } else {
                        //应用错误提示
                        mobileEditView1.setErrorWithoutAutoClear(resources.getString(AppStringRes.qr_check_phone_number))
                        //设置输入框背景
                        mobileEditView1.setBackground(DrawableIds.qr_shape_phone_error)
                    }
                }
            })
        }
        // Reserve phone input, set up like the main one, but its validation passes when empty, so
        // the error appears only for a filled NG number that is not 11 digits.
        mobileEditView2.apply {
            showBottomDivider(false)
            parentLayout?.setPadding(DensityUtil.dp2px(16f), 0, 0, 0)
            errorTextView?.apply {
                textSize = 12f
                val layoutParams = layoutParams
                (layoutParams as RelativeLayout.LayoutParams).topMargin = DensityUtil.dp2px(4f)
                setLayoutParams(layoutParams)
            }
            setErrorWithoutAutoClear(null)
            setBackground(DrawableRes2.cv_shape_rect_bg_white_corner_8)
            setHint("Phone Number(Optional)")
            setCountryCodeClickListener {
                mobileInputView = mobileEditView2
                //跳转选择国家码页面
                startActivityForResult(
                    Intent(this@QRCardApplyActivity, SelectCountryCodeActivity::class.java), 102)
            }
            editTextMobile?.addTextChangedListener(object : SimpleTextWatcher {
                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) {
                    // Recomputes Next first, then updates this input's error text and background
                    // from isReserveMobileNumberValid.
                    rtvNext.isEnabled = isNextButtonEnabled()
                    if (isReserveMobileNumberValid()) {
                        mobileEditView2.setErrorWithoutAutoClear("")
                        mobileEditView2.setBackground(DrawableRes2.cv_shape_rect_bg_white_corner_8)
                    } else {
                        //应用错误提示
                        mobileEditView2.setErrorWithoutAutoClear(resources.getString(AppStringRes.qr_check_phone_number))
                        //设置输入框背景
                        mobileEditView2.setBackground(DrawableIds.qr_shape_phone_error)
                    }
                }

            })

        }
        // The error appears only above 64 characters; an empty name shows no error but still keeps
        // Next off through the 1..64 rule.
        etFirstName.addTextChangedListener(object : SimpleTextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                rtvNext.isEnabled = isNextButtonEnabled()
                tvFirstNameError.visibility = if ((s?.length ?: 0) > 64) View.VISIBLE else View.GONE
                etFirstName.setBackgroundResource(if ((s?.length ?: 0) > 64) DrawableIds.qr_shape_phone_error else DrawableRes2.cv_shape_rect_bg_white_corner_8)
            }

        })
        etLastName.addTextChangedListener(object : SimpleTextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                rtvNext.isEnabled = isNextButtonEnabled()
                tvLastNameError.visibility = if ((s?.length ?: 0) > 64) View.VISIBLE else View.GONE
                etLastName.setBackgroundResource(if ((s?.length ?: 0) > 64) DrawableIds.qr_shape_phone_error else DrawableRes2.cv_shape_rect_bg_white_corner_8)
            }

        })
        // A second watcher on the main phone field that only recomputes Next, so both watchers run
        // on each change.
        mobileEditView1.editTextMobile?.addTextChangedListener(object : SimpleTextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                rtvNext.isEnabled = isNextButtonEnabled()
            }

        })
        // The selector texts are only set in code by the on*Selected methods, so these watchers
        // keep Next in sync when a selection is made or cleared.
        tvState.addTextChangedListener(object : SimpleTextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                rtvNext.isEnabled = isNextButtonEnabled()
            }
        })
        tvLGA.addTextChangedListener(object : SimpleTextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                rtvNext.isEnabled = isNextButtonEnabled()
            }
        })
        tvCity.addTextChangedListener(object : SimpleTextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                rtvNext.isEnabled = isNextButtonEnabled()
                // Any city change hides the banner set by the fee-check observer for its special
                // response code.
                rtvCityTips.visibility = View.GONE
            }
        })
        etFullAddress.addTextChangedListener(object : SimpleTextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                rtvNext.isEnabled = isNextButtonEnabled()
                // The error text and the tips banner are exclusive: 10 characters shows the
                // at-least-15 error, 300 shows the more-than-255 error, and 100 shows the tips
                // with no error.
                val fullAddressLength = s?.length ?: 0
                tvFullAddressError.visibility =
                    if (fullAddressLength > 255 || fullAddressLength < 15) View.VISIBLE else View.GONE
                rtvFullAddressTips.visibility =
                    if (fullAddressLength > 255 || fullAddressLength < 15) View.GONE else View.VISIBLE
                tvFullAddressError.text =
                    if (fullAddressLength > 255) getString(AppStringRes.qr_input_more_than_255_tips)
                    else if (fullAddressLength < 15) getString(AppStringRes.qr_input_at_least_15_tips)
                    else ""
                etFullAddress.setBackgroundResource(if (fullAddressLength > 255 || fullAddressLength < 15) DrawableIds.qr_shape_phone_error else DrawableRes2.cv_shape_rect_bg_white_corner_8)
            }
        })
        //非必填
        etNearestSite.addTextChangedListener(object : SimpleTextWatcher {
            // Only going over 255 characters is an error here, since an empty landmark is allowed.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                rtvNext.isEnabled = isNextButtonEnabled()
                tvNearestSiteError.visibility = if ((s?.length ?: 0) > 255) View.VISIBLE else View.GONE
                etNearestSite.setBackgroundResource(if ((s?.length ?: 0) > 255) DrawableIds.qr_shape_phone_error else DrawableRes2.cv_shape_rect_bg_white_corner_8)
            }

        })
        // With no state list loaded yet the click does nothing; otherwise the current selection is
        // flagged in the list objects, and the sheet gets a new ArrayList holding those same
        // objects.
        tvState.setOnClickListener {
            val localStateList = stateList
            if (!localStateList.isNullOrEmpty()) {
                selectedState?.let { state ->
                    localStateList.forEach {
                        if (state.id == it.id) {
                            it.isSelected = true
                        }
                    }
                }
                BottomDialogUtil.showStateBottomDialog(
                    supportFragmentManager,
                    ArrayList(localStateList)
                ) { state ->
                    if (localStateList.any { it.id == state?.id && it.isDeregistered == 1 }) {
                        //如果state已注销，那么弹出dialog提示
                        selectedLga = null
                        tvLGA.text = ""
                        selectedCity = null
                        tvCity.text = ""
                        state?.let {
                            CommonTipsDialogHelper.createDialog(
                                null,
                                resources.getString(
                                    AppStringRes.qr_inactive_state,
                                    state.fullName
                                ),
                                "Change State",
                                {},
                                "OK",
                                {
                                    onStateSelected(it)
                                }
                            ).show(supportFragmentManager, "showDiabledDialog")
                        }
                    } else {
                        onStateSelected(state)
                    }
                }
            }
        }
        // Same flow as the state picker, over the LGA list loaded for the selected state.
        tvLGA.setOnClickListener {
            val localLgaList = lgaList
            if (!localLgaList.isNullOrEmpty()) {
                selectedLga?.let { state ->
                    localLgaList.forEach {
                        if (state.id == it.id) {
                            it.isSelected = true
                        }
                    }
                }
                BottomDialogUtil.showLGABottomDialog(
                    supportFragmentManager,
                    ArrayList(localLgaList)
                ) { state ->
                    if (localLgaList.any { it.id == state?.id && it.isDeregistered == 1 }) {
                        //如果lga已注销，那么弹出dialog提示
                        selectedCity = null
                        tvCity.text = ""
                        state?.let {
                            CommonTipsDialogHelper.createDialog(
                                null,
                                resources.getString(
                                    AppStringRes.qr_inactive_lga,
                                    state.fullName
                                ),
                                "Change LGA",
                                {},
                                "OK",
                                {
                                    onLGAStateSelected(it)
                                }
                            ).show(supportFragmentManager, "showDiabledDialog")
                        }
                    } else {
                        onLGAStateSelected(state)
                    }
                }
            }
        }
        // Same flow for cities, except a deregistered city clears nothing before the dialog and
        // "OK" just records it.
        tvCity.setOnClickListener {
            val localCityList = cityList
            if (!localCityList.isNullOrEmpty()) {
                selectedCity?.let { state ->
                    localCityList.forEach {
                        if (state.id == it.id) {
                            it.isSelected = true
                        }
                    }
                }
                BottomDialogUtil.showCityBottomDialog(
                    supportFragmentManager,
                    ArrayList(localCityList)
                ) { state ->
                    if (localCityList.any { it.id == state?.id && it.isDeregistered == 1 }) {
                        //如果city需要关闭，那么弹出dialog提示
                        state?.let {
                            CommonTipsDialogHelper.createDialog(
                                null,
                                resources.getString(
                                    AppStringRes.qr_inactive_city,
                                    state.fullName
                                ),
                                "Change City",
                                {},
                                "OK",
                                {
                                    onCityStateSelected(it)
                                }
                            ).show(supportFragmentManager, "showDiabledDialog")
                        }
                    } else {
                        onCityStateSelected(state)
                    }
                }
            }
        }
        rtvNext.setOnClickListener {
            // Next can be enabled while selectedState is null, because its rule checks tvState's
            // text, so this guard shows a toast in that case; the LGA id is sent even when it is
            // null.
            val stateId = selectedState?.id
            if (stateId != null) {
                //检查fee状态
                mViewModel.applyQrCardFee(
                    selectedState?.id,
                    selectedLga?.id
                )
            } else {
                ToastUtils.showShort("Please select a state")
            }
        }
        // Sends the toolbar back button through onBackPressed, so it shows the same exit prompt as
        // the system back key.
        ctb.setBackButtonClickListener {
            onBackPressed()
        }
    }

    companion object {
        const val ZERO = 0
    }

}
