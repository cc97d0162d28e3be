/*
 * Collects a bank account number and a bank choice, then gates a next button on both. The
 * bank-name field acts as a read-only picker: its text box is not focusable and its clicks go to a
 * GetBvnClickListener. A chosen BankInfo is drawn by showBankInfo, kept in bankInfo and drawn
 * again in onResume. The fragment watches the bank-name text itself, so each change re-checks the
 * button and clears both fields' bottom messages. All setup in setupViewModel reads binding
 * null-safely, so it is skipped while binding is null.
 */
package com.galviza.jalrevo.account.ui.fragment.identify

import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.WindowManager
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.lifecycle.Observer
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.viewbinding.ViewBinding
import app.callback.SwitchingTextWatcher
import com.jalrevo.lib.ui.form.PpFormVertical
import com.galviza.jalrevo.account.databinding.AcFragmentIdentityVerificationStepGetBvnBinding
import com.galviza.jalrevo.account.ui.viewmodel.IdentityVerificationViewModel
import com.galviza.jalrevo.core.base.BaseMvvmVBFragment
import com.galviza.jalrevo.core.bean.BankInfo
import com.galviza.jalrevo.core.callback.CustomActionCallback
import com.galviza.jalrevo.core.util.statistic.IAutoTrack
import com.galviza.jalrevo.custom_view.DrawableIds
import com.galviza.jalrevo.custom_view.utils.colorInt
import com.galviza.jalrevo.custom_view.utils.getDp
import drawable.DrawableUtils
import icons.jalrevo.IconResources
import identityverification.GetBvnClickListener
import app.auth.ui.ResultObserver
import app.theme.ColorRes2
import app.util.CommonUtils
import app.view.setVisibleOrGone
import app.view.styledText
import app.view.visible

/**
 * TextWatcher is implemented so the fragment itself can be handed to the bank-name field, and
 * CustomActionCallback supplies goBack.
 */
class IdentityVerificationGetBvnFragment :
    BaseMvvmVBFragment<IdentityVerificationViewModel, AcFragmentIdentityVerificationStepGetBvnBinding>(),
    TextWatcher, IAutoTrack, CustomActionCallback {

    /**
     * Assigned in setupViewModel, so goBack pops nothing before that runs.
     */
    var navController: NavController? = null
    @JvmField
    var bankInfo: BankInfo? = null

    companion object {
        /**
         * Fallback length used when binding or the account field is null, which keeps the next
         * button disabled.
         */
        const val zeroValue = 0
    }

    override fun getLayoutId(): Int {
        // binding is not read null-safe until later, so while it is still null this call
        // changes nothing and the button is evaluated again on every text change.
        updateNextButton()
        return 0
    }

    override fun initData() {
        // Does nothing when viewModel is null, and each emission of documentTypeList is forwarded
        // to a ResultObserver built with this fragment and 7.
        viewModel?.documentTypeList?.observe(this, ResultObserver(this, 7).let { handler -> Observer<Any?> { handler.invoke(it) } })
    }

    override fun setupViewModel(): Int {
        super.setupViewModel()
        // ADJUST_RESIZE shrinks the window when the keyboard opens so the form stays on screen,
        // and STATE_VISIBLE asks for the keyboard on entry.
        activity?.window?.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE or WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE
        )
        navController = NavHostFragment.findNavController(this)

        // The let block returns inputBankName so initView runs on it, and a null binding leaves
        // ppFormVertical null and skips all styling.
        val ppFormVertical = binding?.let {
            it.inputBankName.run form@{
                // The arrow is tinted with the assist colour at size 24, and a null context leaves
                // the image without a drawable.
                rightImg?.setImageDrawable(this@IdentityVerificationGetBvnFragment.context?.run {
                    DrawableUtils.getDrawable(
                        this, IconResources.pay_Arrowdown,
                        colorInt(ColorRes2.ppColorTextAssist, this@IdentityVerificationGetBvnFragment.context),
                        null, 24f
                    )
                })
                rightImg?.setVisibleOrGone(true)
                setEditTextWatcher(this@IdentityVerificationGetBvnFragment)
                //调整一下左边边距
                (labelTextView.layoutParams as ConstraintLayout.LayoutParams).run {
                    // Both marginStart and leftMargin are set to 16dp so the label offset holds
                    // whichever margin the layout resolves, and the params are reassigned so the
                    // change is applied.
                    startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                    marginStart = 16.getDp()
                    leftMargin = 16.getDp()
                    labelTextView.layoutParams = this
                }
                //强制更改左右边距
                ConstraintSet().run {
                    // Cloning copies the form's current constraints first, so applyTo keeps every
                    // existing connection and changes only the ones set below.
                    clone(this@form)
                    // The divider and the bottom message are each pinned 16dp from the parent's
                    // left, start and end, and either one is skipped when null.
                    lineView?.let {
                        this.connect(
                            it.id,
                            ConstraintSet.LEFT,
                            ConstraintSet.PARENT_ID,
                            ConstraintSet.LEFT,
                            PpFormVertical.dp2px(context, 16f)
                        )
                        this.connect(
                            it.id,
                            ConstraintSet.START,
                            ConstraintSet.PARENT_ID,
                            ConstraintSet.START,
                            PpFormVertical.dp2px(context, 16f)
                        )
                        this.connect(
                            it.id,
                            ConstraintSet.END,
                            ConstraintSet.PARENT_ID,
                            ConstraintSet.END,
                            PpFormVertical.dp2px(context, 16f)
                        )
                    }
                    bottomMessageView?.let {
                        this.connect(
                            it.id,
                            ConstraintSet.LEFT,
                            ConstraintSet.PARENT_ID,
                            ConstraintSet.LEFT,
                            PpFormVertical.dp2px(context, 16f)
                        )
                        this.connect(
                            it.id,
                            ConstraintSet.START,
                            ConstraintSet.PARENT_ID,
                            ConstraintSet.START,
                            PpFormVertical.dp2px(context, 16f)
                        )
                        this.connect(
                            it.id,
                            ConstraintSet.END,
                            ConstraintSet.PARENT_ID,
                            ConstraintSet.END,
                            PpFormVertical.dp2px(context, 16f)
                        )
                    }
                    applyTo(this@form)

                }
            }
            // The account field gets its own watcher, SwitchingTextWatcher built with this
            // fragment and 26, not the fragment itself.
            it.inputAccountNo.setEditTextWatcher(SwitchingTextWatcher(this, 26))
            it.inputBankName
        }
        ppFormVertical?.initView()
        binding?.textViewNext?.setOnClickListener(GetBvnClickListener(this, 1))
        return 0
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): AcFragmentIdentityVerificationStepGetBvnBinding {
        return AcFragmentIdentityVerificationStepGetBvnBinding.inflate(inflater, container, false)
    }

    /**
     * Focus is turned off so no keyboard opens, but the field stays enabled so clicks still fire,
     * and the text and the right icon share one listener.
     */
    private fun PpFormVertical.initView() {
        val listener = GetBvnClickListener(this@IdentityVerificationGetBvnFragment, 0)
        editText?.apply {
            isFocusable = false
            isEnabled = true
            inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS
            setOnClickListener(listener)
        }
        rightIconClickListener = listener
    }

    override fun onResume() {
        super.onResume()
        bankInfo?.let { showBankInfo(it) }
    }

    /**
     * Any edit removes earlier bottom messages from both fields.
     */
    override fun afterTextChanged(s: Editable?) {
        updateNextButton()
        binding?.apply {
            inputAccountNo.bottomText = null
            inputBankName.bottomText = null
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    /**
     * Setting the bank-name text fires the fragment's afterTextChanged, so the next button is
     * re-checked without an explicit call.
     */
    fun showBankInfo(bankInfo: BankInfo) {
        binding?.apply {
            inputBankName.editText?.text =
                bankInfo.bankName.styledText(activity, null, ColorRes2.ppColorTextPrimary)
            inputBankName.leftImg?.visible()
        }
        // Falls back to cv_default_bank_logo when bankUrl does not give an image.
        CommonUtils.loadImageWithDefault(
            binding?.inputBankName?.leftImg,
            bankInfo.bankUrl, DrawableIds.cv_default_bank_logo
        )

        // Stored so onResume can draw the same bank again when the screen returns.
        this.bankInfo = bankInfo
    }

    fun setLoading(loading: Boolean) {
        binding?.textViewNext?.setLoading(loading)
        // The account number cannot be edited while loading is shown.
        binding?.inputAccountNo?.isEnabled = !loading

    }

    fun updateNextButton() {
        val numberLength = (binding?.inputAccountNo?.editContent?.length ?: zeroValue.toInt())
        // For example, 9 characters keeps the button off, 10 characters with a non-empty bank name
        // turns it on, and a null binding counts as 0 characters.
        val isEnable = numberLength >= 10
                && !binding?.inputBankName?.editContent.isNullOrEmpty()
        binding?.textViewNext?.isEnabled = isEnable
    }

    override fun getPageAlias(): String {
        return "Get BVN Via Bank Account"
    }

    override fun goBack(eventId: String?): Boolean {
        // Returns true whether or not navController was set.
        navController?.popBackStack()
        return true
    }
}
