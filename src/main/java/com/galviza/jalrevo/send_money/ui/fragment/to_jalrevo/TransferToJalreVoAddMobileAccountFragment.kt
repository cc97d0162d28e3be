/*
 * Lets the user enter a mobile number, looks up the member name for it through the view model, and
 * creates a recipient for that number with the chosen label. Typing in the account field starts a
 * lookup. Its LiveData result reaches onQueryResult, which shows the name or the error message and
 * records memberInfo. Save adds at once when memberInfo is set; otherwise it runs a lookup whose
 * success adds. Observers are registered in getLayoutId, and setupViewModel binds searchBinding
 * and the listeners that initData and the other methods rely on. initData then fills the fixed
 * bank row and starts the unfavourited-recipients, phone-book and label requests.
 */
package com.galviza.jalrevo.send_money.ui.fragment.to_jalrevo

import android.animation.ObjectAnimator
import android.graphics.Typeface
import android.text.InputFilter
import android.text.InputType
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.CycleInterpolator
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.datastore.preferences.protobuf.UiHelpers
import androidx.transition.ChangeBounds
import androidx.transition.Fade
import androidx.transition.TransitionManager
import androidx.transition.TransitionSet
import androidx.viewbinding.ViewBinding
import com.horcrux.svg.ScreenHelpers
import com.galviza.jalrevo.core.base.BaseMvvmVBFragment
import com.galviza.jalrevo.core.base.ResultState
import com.galviza.jalrevo.core.bean.BankInfo
import com.galviza.jalrevo.custom_view.input.MaxLengthFilter
import com.galviza.jalrevo.send_money.R
import com.galviza.jalrevo.send_money.bean.AddFromContactListResp
import com.galviza.jalrevo.send_money.bean.AddRecipientReq
import com.galviza.jalrevo.send_money.bean.RecipientListResp
import com.galviza.jalrevo.send_money.bean.req.QueryRecipientMemberInfoReq
import com.galviza.jalrevo.send_money.bean.resp.LabelBean
import com.galviza.jalrevo.send_money.bean.resp.QueryRecipientMemberInfoResp
import com.galviza.jalrevo.send_money.databinding.SmAddJalrevoAccountFragmentNewBinding
import com.galviza.jalrevo.send_money.databinding.SmLayoutSeachRecipientAccountToJalrevoBinding
import com.galviza.jalrevo.send_money.ui.dialog.AddFromContactsDialog
import com.galviza.jalrevo.send_money.viewmodel.TransferToJalreVoAddAccountViewModel
import app.util.CommonUtils
import contacts.ContactsLoader
import app.view.gone
import app.view.setupEditText
import app.view.visible
import jalrevo.send_money.callbacks.AddMobileAccountFavoriteHandler

class TransferToJalreVoAddMobileAccountFragment :
    BaseMvvmVBFragment<TransferToJalreVoAddAccountViewModel, SmAddJalrevoAccountFragmentNewBinding>(), View.OnClickListener {
    /**
     * When set, its phone number is cut to the last ten characters and prefilled into the account
     * field by initData.
     */
    var recipient: RecipientListResp.RecipientBean? = null
    /**
     * Save stays disabled while this is null, and its label text is copied into the add request.
     */
    var label: LabelBean? = null
    // The label list the chips were built from, indexed like the label container's children.
    var labelDetails: List<LabelBean>? = null
    /**
     * Member data from the latest successful lookup. queryRecipient clears it at the start of
     * every lookup, and a failed result clears it too, so Save adds directly only after a lookup
     * has succeeded since the last one began.
     */
    var memberInfo: QueryRecipientMemberInfoResp.Data? = null//查询收款人名字
    /**
     * The raw list from accountInfoLiveData, nulls included; recentContacts holds the same entries
     * with nulls removed.
     */
    var contactList: List<AddFromContactListResp?>? = null
    var contactsDialog: AddFromContactsDialog? = null
    /**
     * Null until setupViewModel assigns it, which is why every access goes through safe calls.
     */
    var searchBinding: SmLayoutSeachRecipientAccountToJalrevoBinding? = null

    // 银行信息，固定写死
    val jalreVoBank: BankInfo = BankInfo().apply {
        bankUrl = "https://app-images.example/20230608/6481dd92ba53c2102104399a.png"
        bankCode = "100033"
        bankName = "Moneta"
    }

    // The dialog's recent tab: the phone recipients not yet favourites, as the to-bank add page
    // offers its own.
    val recentContacts: ArrayList<AddFromContactListResp> by lazy {
        arrayListOf()
    }

    // The dialog's phone tab: the device's phone book (contacts.ContactsLoader), loaded in initData.
    private val phoneContacts: ArrayList<AddFromContactListResp> by lazy {
        arrayListOf()
    }

    companion object {
        fun newInstance() = TransferToJalreVoAddMobileAccountFragment()
    }

    override fun getLayoutId(): Int {
        // The two query streams differ only in the flag passed on: the plain one only shows the
        // name, while the "new" one, requested from Save, also adds the recipient on success.
        mViewModel?.queryRecipientMemberInfoLiveData?.observe(this@TransferToJalreVoAddMobileAccountFragment) {
            onQueryResult(it, false)
        }
        mViewModel?.queryNewRecipientMemberInfoLiveData?.observe(this@TransferToJalreVoAddMobileAccountFragment) {
            onQueryResult(it, true)
        }
        // A successful add closes the hosting activity; a failed one leaves the page as it is.
        mViewModel?.addAccountResultLiveData?.observe(this@TransferToJalreVoAddMobileAccountFragment) {
            it?.apply {
                if (isSuccess) {
                    activity?.finish()
                }
            }
        }
        mViewModel?.recipientLabelLiveData?.observe(this@TransferToJalreVoAddMobileAccountFragment) {
            // The label chips and the default label come from the labels result.
            AddMobileAccountFavoriteHandler(this, this, 1).invoke(it as ResultState<*>)
            // Save depends on label, so it is re-evaluated once the labels result has been
            // handled.
            updateSaveButton()
        }
        mViewModel?.accountInfoLiveData?.observe(
            this@TransferToJalreVoAddMobileAccountFragment
        ) { response ->
            response.apply {
                // Only a successful response replaces the list, so a failure keeps the previous
                // recent entries. The list is refilled in place, so it is the same object onClick
                // later hands to the dialog.
                if (isSuccess) {
                    contactList = data
                    recentContacts.clear()
                    recentContacts.addAll(data.orEmpty().filterNotNull())
                }
            }
        }
        return 1
    }

    override fun initData() {
        searchBinding?.apply {
            accountSelectBank.text = jalreVoBank.bankName
        }
        requireContext()
        UiHelpers.loadImage(searchBinding?.accountBankIcon, jalreVoBank.bankUrl)
        updateSaveButton()
        recipient?.apply {
            searchBinding?.phoneAccountInput?.setText(
                CommonUtils.lastTenChars(recipientPhone)
            )
        }

        // 请求未收藏的手机号收款人
        mViewModel?.queryPhoneNoFavoriteRecipients()

        // The phone book fills the dialog's phone tab; without the contacts permission it stays empty.
        ContactsLoader.loadContacts(viewLifecycleOwner.lifecycleScope) { contacts ->
            phoneContacts.clear()
            // The cleared list is refilled by mapping each contact's nickName to recipientName and
            // phone to recipientPhone.
            contacts.mapTo(phoneContacts) { contact ->
                AddFromContactListResp().apply {
                    recipientName = contact.nickName
                    recipientPhone = contact.phone
                }
            }
        }

        // 请求收款人标签
        mViewModel?.queryRecipientLabel()
    }

    override fun setupViewModel(): Int {
        super.setupViewModel()
        // Must run before any other searchBinding access; until then every searchBinding?. call in
        // this class does nothing.
        searchBinding = binding?.layoutSearchToJalreVo

        // Input is limited to 13 characters, while Save and the lookup require at least 10 after
        // spaces are removed.
        searchBinding?.phoneAccountInput?.filters =
            arrayOf<InputFilter>(MaxLengthFilter(13))
        searchBinding?.phoneAccountInput?.hint = ScreenHelpers.newSpan("").append(getString(R.string.sm_enter_mobile_number)).setFontFamily("sans-serif").create()
        searchBinding?.phoneAccountInput?.inputType = InputType.TYPE_CLASS_NUMBER
        // 账号
        searchBinding?.phoneAccountInput?.setupEditText({
            // 更新Save按钮状态
            updateSaveButton()
            // Each edit reruns the non-adding lookup. Below 10 characters queryRecipient only
            // clears the result views and memberInfo, so a shortened number drops the old name.
            queryRecipient(false)
        }, null)

        // save button
        binding?.save?.setOnClickListener(this)

        // contacts icon
        searchBinding?.iivContacts?.setOnClickListener(this)
        return 1
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): SmAddJalrevoAccountFragmentNewBinding {
        return SmAddJalrevoAccountFragmentNewBinding.inflate(inflater, container, false)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.iivContacts -> {
                // The dialog is rebuilt on every tap, so it always receives the current recent and
                // phone lists.
                contactsDialog = AddFromContactsDialog(requireContext(), false).apply {
                    setRecentData(recentContacts)
                    setPhoneContactData(phoneContacts)
                    setOnAddFromContactsListener {
                        // The chosen recipient's number fills the account field (the lookup follows).
                        searchBinding?.phoneAccountInput?.setText(CommonUtils.lastTenChars(it?.recipientPhone))
                    }
                }
                // A freshly built dialog is not yet showing, so this opens it on each tap.
                if (contactsDialog?.isShowing == false) {
                    contactsDialog?.show()
                }
            }

            R.id.save -> {
                val accountNumber = getAccountNumber()
                // Length is counted after spaces are stripped: "0917 123 456" counts as 10 and
                // passes, while a 9-character entry shows the error and stops here.
                if (accountNumber.length < 10) {
                    searchBinding?.accountDivider?.setErrorMessage("Please enter 10 digits account number.")
                    return
                } else {
                    searchBinding?.accountDivider?.setErrorMessage("")
                }
                //查过用户名字
                if (memberInfo != null) {
                    // memberInfo is non-null only after a successful lookup; otherwise the lookup
                    // runs with singleResult true, and onQueryResult adds the recipient when it
                    // succeeds.
                    addRecipient()
                } else {
                    queryRecipient(true)
                }
            }
        }
    }

    /**
     * 添加收款人
     */
    fun addRecipient() {
        // The number is normalised and given the user's phone prefix, the same way queryRecipient
        // builds its lookup request.
        val req = AddRecipientReq().apply {
            val accountNumber = getAccountNumber()
            recipientMobileNo = CommonUtils.prependUserPhonePrefix(
                CommonUtils.getValidMobileNumber(accountNumber)
            )
            recipientType = 1
        }
        // With no label the request is sent without one. This path is also reached from
        // onQueryResult, not only from the Save click.
        label?.let {
            req.label = it.label
        }
        mViewModel?.createRecipient(req)
    }

    /**
     * 获取账号
     */
    fun getAccountNumber(): String {
        // Removes spaces only; every other character typed is kept.
        return searchBinding?.phoneAccountInput?.text.toString().run {
            replace(" ", "")
        }
    }

    fun queryRecipient(singleResult: Boolean) {
        val accountStr = getAccountNumber()
        resetResultViews()
        // Cleared before the length check, so member data from an earlier number is never carried
        // over, even when the new entry is too short to look up.
        memberInfo = null
        if (accountStr.length < 10) {
            return
        }
        val loadingText = getString(R.string.sm_looking_for_this_user_name)
        //显示加载...
        searchBinding?.recipientLoadingLayout?.visible()
        searchBinding?.loadingText?.text = loadingText

        // 访问接口前隐藏布局
        searchBinding?.recipientNameLayout?.gone()

        // The lookup is normalised and sent with the user's phone prefix prepended, as the add request is.
        val req = QueryRecipientMemberInfoReq(
            CommonUtils.prependUserPhonePrefix(
                CommonUtils.getValidMobileNumber(accountStr)
            ), 10
        )
        // The flag selects which LiveData the result arrives on, and onQueryResult receives the
        // same flag back from the matching observer.
        if (singleResult) {
            mViewModel?.jalreVoQueryNewRecipientMemberInfo(req)
        } else {
            mViewModel?.jalreVoQueryRecipientMemberInfo(req)
        }
    }

    /**
     * Only emptiness of the number is checked here; a short entry such as "12" still enables Save,
     * and the length error appears on click.
     */
    fun updateSaveButton() {
        val accountNumber = getAccountNumber()
        binding?.save?.apply {
            isEnabled = accountNumber.isNotEmpty()
                    && jalreVoBank != null && label != null
        }
    }

    /**
     * 重置查询结果布局
     */
    fun resetResultViews() {
        // The hide below is animated with a fade and bounds change on the status layout; any
        // exception from starting the transition is caught, so the views are still hidden.
        try {
            val set = TransitionSet()
                .addTransition(Fade(Fade.IN))
                .addTransition(ChangeBounds())
            searchBinding?.statusLayout?.also {
                TransitionManager.beginDelayedTransition(it, set)
            }
        } catch (e: Exception) {
        }
        searchBinding?.recipientLoadingLayout?.gone()
        searchBinding?.recipientNameLayout?.gone()
    }

    /**
     * 显示查询结果
     */
    fun showNameResult(name: String?, isError: Boolean) {
        // An empty name hides the result row, so a failure with an empty respMsg shows nothing at
        // all.
        if (name.isNullOrEmpty()) {
            searchBinding?.recipientNameLayout?.gone()
            return
        }
        searchBinding?.recipientNameLayout?.visible()
        searchBinding?.recipientNameText?.text = name
        if (isError) {
            searchBinding?.queryStatusIcon?.setImageResource(R.drawable.sm_icon_query_recipient_bank_fail)
            searchBinding?.recipientNameText?.setTextColor(
                ContextCompat.getColor(requireContext(), R.color.ppColorError)
            )
            searchBinding?.recipientNameText?.typeface = Typeface.create("sans-serif", Typeface.NORMAL)
            searchBinding?.recipientNameLayout?.run {
                // A shake: translationX goes from 0 to 8 px over 500 ms, and CycleInterpolator(4f)
                // turns that into four back-and-forth cycles.
                with(ObjectAnimator.ofFloat(this, View.TRANSLATION_X.name, 0f, 8f)) {
                    duration = 500
                    interpolator = CycleInterpolator(4f)
                    start()
                }
            }
        } else {
            // Success styling: success icon, primary text colour and the medium font.
            searchBinding?.queryStatusIcon?.setImageResource(R.drawable.sm_icon_query_recipient_bank_succ)
            searchBinding?.recipientNameText?.setTextColor(
                ContextCompat.getColor(requireContext(), R.color.ppColorTextPrimary)
            )
            searchBinding?.recipientNameText?.typeface = Typeface.create("sans-serif-medium", Typeface.NORMAL)
        }
    }

    /**
     * 查询信息结果显示
     */
    fun onQueryResult(resp: QueryRecipientMemberInfoResp, singleResult: Boolean) {
        // Each result first hides both result rows and clears the account error before showing the
        // new state.
        resp.apply {
            resetResultViews()
            searchBinding?.accountDivider?.setErrorMessage("")
            //代表验证通过
            if (isSuccess) {

                // A success with null data leaves memberInfo null, as queryRecipient left it, and
                // adds nothing.
                data?.apply {
                    memberInfo = this
                    // The name row is shown only for a non-empty nickname, but a Save-started
                    // lookup still adds the recipient without one.
                    if (!TextUtils.isEmpty(recipientNickname)) {
                        searchBinding?.recipientNameLayout?.visible()
                        showNameResult(recipientNickname, false)
                    }

                    if (singleResult) { // 直接添加
                        addRecipient()
                    }
                }
            } else {
                //失败显示提示
                searchBinding?.recipientNameLayout?.visible()
                // On failure the server message is shown as an error with the shake, and
                // memberInfo stays null, so the next Save runs another lookup.
                memberInfo = null
                showNameResult(respMsg, true)
            }
        }
    }
}
