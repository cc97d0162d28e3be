/*
 * Shows one identity-verification confirmation step: masked identity values from a
 * BvnIdentityInfoRsp read from the fragment arguments under "extra_data", plus a birthday row that
 * is shown read-only when a birthday came back and is replaced by a picker field when it did not.
 * setupViewModel loads the arguments and links to the host activity, getLayoutId fills the views
 * from identityInfo, and initData sets the Next button state and observes two view-model results.
 * A picked birthday is kept as a Calendar in the birthday input's tag, which
 * updateNextButtonState, getMaxBirthdayCalendar and fillBirthday all read. On every pause,
 * updateRequests copies a birthday into the host activity's request objects.
 */
package com.galviza.jalrevo.account.ui.fragment.identify

import drawable.DrawableUtils
import app.account.res.LayoutIds
import app.account.res.ResourceIds
import app.auth.ui.ResultObserver
import app.theme.ColorRes2
import app.view.setVisibleOrGone
import account.callbacks.CallbackDispatcher
import android.text.Editable
import android.text.InputType
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.jalrevo.lib.ui.button.PpButton
import com.jalrevo.lib.ui.form.PpFormVertical
import com.galviza.jalrevo.account.bean.req.AddUserExtraInfoReq
import com.galviza.jalrevo.account.bean.rsp.BvnIdentityInfoRsp
import com.galviza.jalrevo.account.databinding.AcFragmentIdentityVerificationStepConfirmBvnBinding
import com.galviza.jalrevo.account.ui.activity.IdentityVerificationActivity
import com.galviza.jalrevo.account.ui.viewmodel.IdentityVerificationViewModel
import com.galviza.jalrevo.core.base.BaseMvvmVBFragment
import com.galviza.jalrevo.core.util.statistic.IAutoTrack
import com.galviza.jalrevo.custom_view.databinding.CvLayoutLoginRegisterBottomViewBinding
import com.galviza.jalrevo.custom_view.utils.colorInt
import com.galviza.jalrevo.valrebex.ui.activity.ResultHandler
import com.galviza.jalrevo.util.TimeUtils
import icons.jalrevo.IconResources
import identityverification.BvnConfirmClickListener
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * Receives text-change callbacks from the birthday input itself; only afterTextChanged does any
 * work.
 */
class IdentityVerificationConfirmBvnFragment :
        BaseMvvmVBFragment<IdentityVerificationViewModel, AcFragmentIdentityVerificationStepConfirmBvnBinding>(),
        TextWatcher, IAutoTrack {

    /**
     * Set from the "extra_data" argument in setupViewModel; while it is null every check below
     * treats the birthday as missing, so the picker path is taken.
     */
    var identityInfo: BvnIdentityInfoRsp? = null
    var navController: NavController? = null

    override fun getLayoutId(): Int {
        // Registers this fragment so afterTextChanged re-checks the Next button whenever the
        // birthday text changes.
        binding?.inputBirthday?.setEditTextWatcher(this)

        val onClickListener = BvnConfirmClickListener(this, 0)
        // Not focusable, so taps on the field reach the click listener below instead of opening a
        // keyboard.
        binding?.inputBirthday?.editText?.isFocusable = false
        binding?.inputBirthday?.editText?.isEnabled = true
        binding?.inputBirthday?.editText?.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS
        binding?.inputBirthday?.editText?.setOnClickListener(onClickListener)
        binding?.inputBirthday?.setRightIconClickListener(onClickListener)
        binding?.inputBirthday?.editText?.setTextColor(ColorRes2.ppColorTextPrimary.colorInt(requireContext()))
        binding?.inputBirthday?.rightImg?.setImageDrawable(context?.let {
            DrawableUtils.getTintedDrawable(it, IconResources.pay_Arrowdown,
                    ContextCompat.getColor(requireContext(), ColorRes2.ppColorTextNormal), null, 24f)
        })

        // Shows bvnHide when it is non-empty, and otherwise falls back to ninHide, which may
        // itself be null.
        if (TextUtils.isEmpty(identityInfo?.bvnHide)) {
            binding?.tvLine1?.text = identityInfo?.ninHide
        } else {
            binding?.tvLine1?.text = identityInfo?.bvnHide
        }
        binding?.tvLine2?.text = identityInfo?.firstNameHide
        binding?.tvLine3?.text = identityInfo?.lastNameHide
        binding?.tvNotMe?.setOnClickListener(BvnConfirmClickListener(this, 1))
        // A missing or empty birthday hides the read-only row and shows the picker layout;
        // otherwise the row is shown and the picker is hidden.
        if (TextUtils.isEmpty(identityInfo?.birthday)) {
            binding?.let { setVisibleOrGone(it.tvLine4, false) }
            binding?.let { setVisibleOrGone(it.tvName4, false) }
            binding?.let { setVisibleOrGone(it.layoutBirthDay, true) }
        }else {
            val birthday = try {
                // birthday的格式是yyyy-MM-dd
                val originSdf = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)
                // SimpleDateFormat is lenient by default, so an out-of-range value such as month
                // 13 rolls over instead of failing. For example, "2000-01-02" is shown as "Jan 02,
                // 2000".
                val date = originSdf.parse(identityInfo?.birthday!!)
                val targetSdf = SimpleDateFormat("MMM dd, yyyy", Locale.ENGLISH)
                TimeUtils.date2String(date, targetSdf)
            } catch (e: Exception) {
                // A value that does not parse is shown as received, not left blank.
                identityInfo?.birthday
            }
            binding?.tvLine4?.text = birthday
            binding?.let { setVisibleOrGone(it.tvLine4, true) }
            binding?.let { setVisibleOrGone(it.tvName4, true) }
            binding?.let { setVisibleOrGone(it.layoutBirthDay, false) }
        }
        return 0
    }

    override fun initData() {
        updateNextButtonState()
        viewModel?.checkIdentifyResult?.observe(this, ResultObserver(6, this, this).let { handler -> Observer<Any?> { handler.invoke(it) } })
        // Uses the same callback target and lifecycle owner as the observer above, but through
        // ResultHandler instead of ResultObserver.
        viewModel?.extraInfoResult?.observe(this, Observer<Any?>(ResultHandler(22, this, this)))
    }

    override fun getLayoutId4(): Int {
        return 0
    }

    override fun setupViewModel(): Int {
        super.setupViewModel()
        // Skipped when the host is not an IdentityVerificationActivity, because
        // getVerificationActivity then returns null.
        getVerificationActivity()?.observeViewModel(viewModel) { CallbackDispatcher(this, 27).invoke(it) }
        navController = NavHostFragment.findNavController(this)
        // identityInfo must be set before getLayoutId reads it; if the argument is absent,
        // identityInfo keeps its previous value.
        arguments?.let { identityInfo = it.getParcelable("extra_data") }
        binding?.textViewNext?.setOnClickListener(BvnConfirmClickListener(this, 2))
        return 0
    }

    override fun getPageAlias(): String = "QuickVerificationConfirmation"

    override fun onPause() {
        // Runs before super.onPause so the birthday is in the activity's requests whenever this
        // page is left.
        updateRequests()
        super.onPause()
    }

    override fun inflateBinding(inflater: LayoutInflater, group: ViewGroup?): AcFragmentIdentityVerificationStepConfirmBvnBinding {
        val view = inflater.inflate(LayoutIds.ac_fragment_identity_verification_step_confirm_bvn, group, false)
        // 逐个查找必需的子视图，缺失时抛出异常
        var id = ResourceIds.bottomView
        val bottomView = ViewBindings.findChildViewById<View>(view, id)
        if (bottomView != null) {
            // Only checks that the bottom view can be bound; the result is dropped and is not part
            // of the returned binding.
            CvLayoutLoginRegisterBottomViewBinding.bind(bottomView)
            id = ResourceIds.inputBirthday
            val inputBirthday = ViewBindings.findChildViewById<PpFormVertical>(view, id)
            if (inputBirthday != null) {
                id = ResourceIds.layoutBirthDay
                val layoutBirthDay = ViewBindings.findChildViewById<LinearLayout>(view, id)
                if (layoutBirthDay != null) {
                    id = ResourceIds.textViewNext
                    val textViewNext = ViewBindings.findChildViewById<PpButton>(view, id)
                    if (textViewNext != null) {
                        id = ResourceIds.tvLine1
                        val tvLine1 = ViewBindings.findChildViewById<TextView>(view, id)
                        if (tvLine1 != null) {
                            id = ResourceIds.tvLine2
                            val tvLine2 = ViewBindings.findChildViewById<TextView>(view, id)
                            if (tvLine2 != null) {
                                id = ResourceIds.tvLine3
                                val tvLine3 = ViewBindings.findChildViewById<TextView>(view, id)
                                if (tvLine3 != null) {
                                    id = ResourceIds.tvLine4
                                    val tvLine4 = ViewBindings.findChildViewById<TextView>(view, id)
                                    if (tvLine4 != null) {
                                        id = ResourceIds.tvName1
                                        val tvName1 = ViewBindings.findChildViewById<TextView>(view, id)
                                        if (tvName1 != null) {
                                            id = ResourceIds.tvName2
                                            val tvName2 = ViewBindings.findChildViewById<TextView>(view, id)
                                            if (tvName2 != null) {
                                                id = ResourceIds.tvName3
                                                val tvName3 = ViewBindings.findChildViewById<TextView>(view, id)
                                                if (tvName3 != null) {
                                                    id = ResourceIds.tvName4
                                                    val tvName4 = ViewBindings.findChildViewById<TextView>(view, id)
                                                    if (tvName4 != null) {
                                                        id = ResourceIds.tvNotMe
                                                        val tvNotMe = ViewBindings.findChildViewById<PpButton>(view, id)
                                                        if (tvNotMe != null) {
                                                            id = ResourceIds.tvTitle
                                                            val tvTitle = ViewBindings.findChildViewById<TextView>(view, id)
                                                            if (tvTitle != null) {
                                                                // The root cast throws ClassCastException if the
                                                                // layout's root is not a ConstraintLayout.
                                                                return AcFragmentIdentityVerificationStepConfirmBvnBinding(
                                                                        view as ConstraintLayout,
                                                                        inputBirthday, layoutBirthDay, textViewNext,
                                                                        tvLine1, tvLine2, tvLine3, tvLine4,
                                                                        tvName1, tvName2, tvName3, tvName4,
                                                                        tvNotMe, tvTitle)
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
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
    }

    /**
     * Fires for both typed and programmatic changes, including setEditContent in
     * onDatePickerSuccess.
     */
    override fun afterTextChanged(s: Editable) {
        updateNextButtonState()
    }

    /**
     * The birthday picked in the date picker: kept as the birthday input's tag (read by
     * getMaxBirthdayCalendar) and shown as "MMM dd, yyyy", as the step-2 page shows it.
     */
    fun onDatePickerSuccess(date: Long) {
        // Calendar.getInstance uses the default time zone, so the shown day is the picked
        // instant's local date.
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = date
        // The tag becomes the new upper default returned by getMaxBirthdayCalendar and the value
        // fillBirthday sends.
        binding?.inputBirthday?.tag = calendar
        binding?.inputBirthday?.setEditContent(
            TimeUtils.date2String(calendar.time, SimpleDateFormat("MMM dd, yyyy", Locale.ENGLISH))
        )
        updateNextButtonState()
    }

    /**
     * Returns the picked date if there is one; otherwise it returns today minus 18 years, minus
     * one more day. For example, picking nothing on 15 March gives 14 March eighteen years
     * earlier, so the default is just past an 18th birthday.
     */
    fun getMaxBirthdayCalendar(): Calendar {
        val tag = binding?.inputBirthday?.tag
        return if (tag is Calendar) {
            tag
        } else {
            val currentCalendar = Calendar.getInstance()
            currentCalendar.set(
                    Calendar.YEAR, currentCalendar.get(Calendar.YEAR) - 18
            )
            // The day is removed as 86,400,000 milliseconds, which fits in Int. This is a fixed
            // span and not a calendar-day step.
            val millis = currentCalendar.timeInMillis - 1 * 24 * 60 * 60 * 1000
            currentCalendar.timeInMillis = millis
            currentCalendar
        }
    }

    fun getVerificationActivity(): IdentityVerificationActivity? {
        // mActivity comes from the base class; any other host type yields null, and every caller
        // then does nothing.
        val act = mActivity
        return if (act is IdentityVerificationActivity) {
            act
        } else {
            null
        }
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
    }

    /*
     * 把手动填写的birthday保存在req中
     */
    fun updateRequests() {
        // Both requests are filled the same way. The check request is also marked with
        // identityAuthen = true.
        getVerificationActivity()?.getCheckIdentifyReq()?.let { req ->
            req.identityAuthen = true
            fillBirthday(req)
        }
        getVerificationActivity()?.getAddUserExtraInfoReq()?.let {
            fillBirthday(it)
        }
    }

    /**
     * A birthday from the server is passed through unchanged. Without one, the picked date is sent
     * as yyyy-MM-dd, or the 18-years-minus-a-day default if nothing was picked, so req.birthday is
     * never left unset on that path.
     */
    fun fillBirthday(req: AddUserExtraInfoReq) {
        req.birthday = if (TextUtils.isEmpty(identityInfo?.birthday)) {
            val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)
            val calendarMax = getMaxBirthdayCalendar()
            TimeUtils.date2String(calendarMax.time, sdf)
        } else {
            identityInfo?.birthday
        }
    }

    /**
     * 根据录入生日状态修改下一步按钮状态
     */
    fun updateNextButtonState(): Boolean {
        // The Next button is enabled when the server supplied a birthday; otherwise it needs
        // non-empty text in the birthday input. It is called from initData, afterTextChanged and
        // onDatePickerSuccess.
        val nextEnabled = if (TextUtils.isEmpty(identityInfo?.birthday)) {
            !TextUtils.isEmpty(binding?.inputBirthday?.editContent)
        } else {
            true
        }
        binding?.textViewNext?.isEnabled = nextEnabled
        return nextEnabled
    }
}
