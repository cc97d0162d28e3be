/*
 * Runs a screen where the user picks an airtime provider and enters a phone number before moving
 * into the recharge-to-cash pages. Providers load from a cache and then the network into
 * handleProviders, which selects the first enabled one and runs a quiet number check. Tapping the
 * banner runs the same check with flag 1, and a passing check goes on to a login check through the
 * presenter. Its results then open the home page, the login page or an error. The activity and its
 * inner helpers share selectedProvider, providers and the phone number stored by PhoneCheckHelper.
 */
package com.galviza.jalrevo.airtime.ui

import teller.coupon.NavigationClickListener
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.Rect
import android.os.Bundle
import android.text.InputFilter
import android.text.TextUtils
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.airtime.AirtimeServiceHolder
import com.alibaba.android.arouter.facade.annotation.Route
import com.galviza.adsdk.widgets.MarqueeTextView.MarqueeView
import com.galviza.jalrevo.airtime.R
import com.galviza.jalrevo.airtime.bean.AirtimeBalanceResp
import com.galviza.jalrevo.airtime.bean.rsp.Recharge2CashProviderRsp
import com.galviza.jalrevo.airtime.network.IAirtimeService
import com.galviza.jalrevo.airtime.ui.mvp.contract.Recharge2CashContract
import com.galviza.jalrevo.core.base.BaseApplication
import com.galviza.jalrevo.core.base.BaseMVPActivity
import com.galviza.jalrevo.core.bean.CommonResult
import com.galviza.jalrevo.core.util.AccountNoFormatter
import com.galviza.jalrevo.core.util.ImageLoader
import com.galviza.jalrevo.core.util.MobileNumberRules
import com.galviza.jalrevo.core.util.PayStringUtils
import com.galviza.jalrevo.core.util.ContactsCacheTransformer
import com.galviza.jalrevo.core.util.ResponseCache
import com.galviza.jalrevo.core.viewmodel.ModelEnterPhoneNumber1
import com.galviza.jalrevo.custom_view.model.ModelTitleBar
import com.galviza.jalrevo.util.IntentUtil
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.SpanUtils
import com.galviza.jalrevo.util.ToastUtils
import contacts.ContactClick
import com.galviza.jalrevo.r2c.ui.activity.Recharge2CashHomeActivity
import com.galviza.jalrevo.r2c.ui.activity.Recharge2CashLoginActivity
import com.galviza.jalrevo.r2c.ui.activity.Recharge2CashRecordActivity
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import listeners.DisabledProviderClickListener
import presenter.Recharge2CashPresenter
import request.RequestHelper

/**
 * Hosts the views and the result callbacks of Recharge2CashContract.View, and passes the selection
 * and number work to the inner helper classes.
 */
@Deprecated("")
@Route(path = "/airtime/recharge_2_cash")
open class Recharge2CashActivityOld : BaseMVPActivity<Recharge2CashPresenter>(),
    Recharge2CashContract.View {

    lateinit var titleBar: ModelTitleBar
    lateinit var adView: MarqueeView<*>
    lateinit var phoneNumberView: ModelEnterPhoneNumber1
    lateinit var errorInfoText: TextView
    lateinit var providersList: RecyclerView
    lateinit var sellerEntrance: ImageView
    lateinit var questionView: View
    lateinit var agreeText: TextView

    /**
     * Shows or clears the number error state and changes the selected provider; it is created in
     * initData, so callbacks that arrive earlier cannot use it.
     */
    lateinit var stateHelper: Recharge2CashActivityOld.ProviderStateHelper
    lateinit var phoneCheckHelper: Recharge2CashActivityOld.PhoneCheckHelper

    lateinit var providerAdapter: Recharge2CashActivityOld.ProviderAdapter

    /**
     * Stays null until a provider list with an enabled entry arrives; both network checks do
     * nothing while it is null.
     */
    var selectedProvider: Recharge2CashProviderRsp.DataBean? = null
    /**
     * Backs the adapter; each successful provider response clears it and fills it again in place,
     * so the adapter keeps the same list.
     */
    val providers: MutableList<Recharge2CashProviderRsp.DataBean> = mutableListOf()

    companion object {
        // Opens the share records page, or the login page when the user is not logged in
        @JvmStatic
        fun openShareRecords(activity: Recharge2CashActivityOld) {
            if (!BaseApplication.hasLogin()) {
                AccountNoFormatter.goToLogin()
            } else {
                activity.startActivity(Intent(activity, Recharge2CashRecordActivity::class.java))
            }
        }
    }

    override fun getLayoutId(): Int = R.layout.qt_recharge_to_cash_activity_layout

    /**
     * Relies on the views and the adapter assigned in setupView, so that method has to run first.
     */
    override fun initData() {
        phoneCheckHelper = PhoneCheckHelper()
        stateHelper = ProviderStateHelper()

        titleBar.mRightTv.setOnClickListener { openShareRecords(this) }
        adView.setAdListener(AdListener(adView))
        phoneNumberView.titleHintTv.visibility = View.GONE
        phoneNumberView.phoneNumberInput.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f)
        (phoneNumberView.phoneNumberInput.layoutParams as ViewGroup.MarginLayoutParams).topMargin =
            SizeUtils.dp2px(30F)
        phoneNumberView.phoneNumberInput.setTextColor(Color.parseColor("#202046"))
        phoneNumberView.contactIcon.setImageResource(R.drawable.qt_airtime_contact)
        phoneNumberView.newIcon.visibility = View.GONE

        if (BaseApplication.isGH()) {
            // Assigning a new filter array replaces any filters already set on the input.
            var maxLength = 12  // Ghana: limit to 12
            val fArray = arrayOfNulls<InputFilter>(1)
            fArray[0] = InputFilter.LengthFilter(maxLength)
            phoneNumberView.phoneNumberInput.filters = fArray
        }

        phoneNumberView.contactIcon.setOnClickListener(ContactClick(this))
        phoneNumberView.setCallBack(PhoneCallBack(this))

        // When a stored number exists, the first four characters are dropped before it is shown,
        // and the cursor is moved to the end.
        val phoneNum = BaseApplication.get().user.phoneNumber
        if (!TextUtils.isEmpty(phoneNum)) {
            phoneNumberView.phoneNumberInput.clearFocus()
            phoneNumberView.phoneNumberInput.setText(phoneNum.substring(4))
            phoneNumberView.phoneNumberInput.setSelection(phoneNumberView.phoneNumberInput.text.toString().length)
        }

        // A four-column grid; each cell gets 4dp on its left and right from SpacingItemDecoration.
        providersList.layoutManager = GridLayoutManager(this, 4)
        providersList.addItemDecoration(SpacingItemDecoration())
        providersList.adapter = providerAdapter

        // The provider's entrance banner starts the sale: the number is checked, then the login.
        sellerEntrance.setOnClickListener { phoneCheckHelper.requestCheckAirtimeNumber(1) }
        // The help link and the agreement text pass the numbers 17 and 18 to the same listener
        // type.
        questionView.setOnClickListener(NavigationClickListener(17))

        // Builds one span string: the first and last parts are grey and the middle part uses the
        // primary colour.
        agreeText.text = SpanUtils()
            .append(getString(R.string.qt_airtime_str_recharge2cash_agree1))
            .setForegroundColor(Color.parseColor("#858A8F"))
            .append(getString(R.string.qt_airtime_str_recharge2cash_agree2))
            .setForegroundColor(ContextCompat.getColor(BaseApplication.getContext(), R.color.base_colorPrimary))
            .append(getString(R.string.qt_airtime_str_recharge2cash_agree3))
            .setForegroundColor(Color.parseColor("#858A8F"))
            .create()
        agreeText.setOnClickListener(NavigationClickListener(18))
    }

    override fun bindPresenter(): Recharge2CashPresenter = Recharge2CashPresenter()

    override fun processLogic(savedInstanceState: Bundle?) {
        super.processLogic(savedInstanceState)
        // Builds a provider request by hand, with the presenter's own view and its start and
        // finish actions passed to the observer.
        val presenter = mPresenter
        val view = presenter.mView
        val startAction = Recharge2CashPresenter.ProvidersStartAction
        val finishAction = Recharge2CashPresenter.ProvidersFinishAction
        var cacheKey: String? = null
        // TextUtils.isEmpty(null) is true, so the key is always built, for example
        // Pref_queryRecharge2CashProviders_ followed by the country locale.
        if (TextUtils.isEmpty(null)) {
            cacheKey = "Pref_" + "queryRecharge2CashProviders" + '_' + BaseApplication.getCountryLocale()
        }
        // Cached providers first, then the network result
        val cached = ResponseCache.load(cacheKey, Recharge2CashProviderRsp::class.java)
        val service: IAirtimeService = AirtimeServiceHolder.service
        val countryLocale = BaseApplication.getCountryLocale()
        // concat subscribes to the network call only after the cached source completes, so the
        // same observer can receive two responses and handleProviders can run twice. The network
        // stream goes through a transformer built with the same key.
        Observable.concat(
            cached,
            service.queryRecharge2CashProviders(countryLocale).compose(ContactsCacheTransformer(cacheKey))
        )
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                Recharge2CashPresenter.ProvidersObserver(
                    false, view, startAction, false, finishAction, presenter, presenter
                )
            )
    }

    override fun setupView() {
        // Binds every view and creates the adapter that initData later attaches to the list.
        initStatusBar(ContextCompat.getColor(this, R.color.ppColorBackgroundLight))
        titleBar = findViewById(R.id.atua_title_bar)
        adView = findViewById(R.id.airtime_ad)
        phoneNumberView = findViewById(R.id.atua_input_phone_num_area)
        errorInfoText = findViewById(R.id.airtime_error_info)
        providersList = findViewById(R.id.airtime_providers)
        sellerEntrance = findViewById(R.id.airtime_seller_entrance)
        questionView = findViewById(R.id.airtime_question)
        agreeText = findViewById(R.id.airtime_agree_tx)
        providerAdapter = ProviderAdapter()

        // Sets the toast background to a half-transparent black.
        ToastUtils.setBgColor(Color.parseColor("#80000000"));
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // Only request code 1810 is handled. Exactly one granted result opens the system contacts
        // page with that same code, and any other result shows a toast.
        if (requestCode == 1810) {
            if (grantResults.size == 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                IntentUtil.gotoSystemContactsPage(this, 1810);
            } else {
                ToastUtils.showShort(R.string.qt_cant_get_contact_permission);
            }
        }
    }

    /**
     * Treats any result that carries data as a contact pick, whatever the request or result code,
     * and reads the PHONE_NUMBER extra.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        //联系人选择结果
        if (data == null) {
            return
        }
        val phoneNumber = data.getStringExtra("PHONE_NUMBER")
        // Tanzania and Ghana use their own number formatter; other countries use the general one.
        if (BaseApplication.isTZ() || BaseApplication.isGH()) {
            phoneNumberView.phoneNumberInput.setText(AccountNoFormatter.formatTzGhPhoneNumber(phoneNumber))
        } else {
            phoneNumberView.phoneNumberInput.setText(AccountNoFormatter.formatPhoneNumber(phoneNumber))
        }
        phoneNumberView.phoneNumberInput.setSelection(phoneNumberView.phoneNumberInput.text.toString().length)
    }

    /**
     * A failed response or null data leaves the current list and selection as they are.
     */
    override fun handleProviders(response: Recharge2CashProviderRsp) {
        if (response.isSuccess && response.data != null) {
            providers.clear()
            providers.addAll(response.data)
            // If no provider is enabled, the selection becomes null and the following check does
            // nothing.
            val firstEnable = providers.firstOrNull { it.isEnable }
            stateHelper.setSelectedProvider(firstEnable)
            phoneCheckHelper.requestCheckAirtimeNumber(0)
        }
    }

    /**
     * The loading dialog is closed before any branch. On success the home page receives the
     * balance, the stored number and the selected provider.
     */
    override fun handleGetAirtimeBalanceResult(response: AirtimeBalanceResp) {
        showLoadingDialog(false)
        if (response.isSuccess) {
            val phoneNumber = phoneCheckHelper.phoneNumber
            val balance = response.data.airtimeBal
            val intent = Intent(this, Recharge2CashHomeActivity::class.java).apply {
                putExtra("AIRTIME_BALANCE", balance)
                putExtra("PHONE_NUM", phoneNumber)
                putExtra("extra_data", selectedProvider)
            }
            startActivity(intent)
        } else {
            // These two response codes send the user to the login page with the same number and
            // provider; any other failure shows its message in a dialog.
            if ("mtn_15" == response.respCode
                || "34000004" == response.respCode
            ) {
                val phoneNumber = phoneCheckHelper.phoneNumber
                val intent = Intent(this, Recharge2CashLoginActivity::class.java).apply {
                    putExtra("PHONE_NUM", phoneNumber)
                    putExtra("extra_data", selectedProvider)
                }
                startActivity(intent)
            } else {
                showErrorMessageDialog(response.respMsg)
            }
        }
    }

    /**
     * On success the login check is sent again through checkLogIn, so the loading dialog stays
     * open.
     */
    override fun handleCheckLogInResult(response: CommonResult) {
        if (response.isSuccess) {
            phoneCheckHelper.checkLogIn()
        } else {
            // Only this code leads to the login page. Any other failure closes the dialog and
            // shows the message in a toast.
            if ("mtn_15" == response.respCode) {
                showLoadingDialog(false)
                val phoneNumber = phoneCheckHelper.phoneNumber
                val intent = Intent(this, Recharge2CashLoginActivity::class.java).apply {
                    putExtra("PHONE_NUM", phoneNumber)
                    putExtra("extra_data", selectedProvider)
                }
                startActivity(intent)
            } else {
                showLoadingDialog(false)
                ToastUtils.showLong(response.respMsg)
            }
        }
    }

    /**
     * Clears the in-flight guard first so that later checks can run. Flag 0 only updates the error
     * state, while flag 1 also goes on to the login check or shows a toast.
     */
    override fun handleCheckAirtimeNumberResult(result: CommonResult, flag: Int) {
        phoneCheckHelper.isRequesting = false
        if (flag == 0) {
            if (result.isSuccess) {
                stateHelper.clearErrorState()
            } else {
                stateHelper.showErrorState()
            }
        } else if (flag == 1) {
            if (result.isSuccess) {
                stateHelper.clearErrorState()
                phoneCheckHelper.checkLogIn()
            } else {
                showLoadingDialog(false)
                stateHelper.showErrorState()
                ToastUtils.showLong(R.string.qt_airtime_str_use_correct_phone_by_provider)
            }
        }
    }

    /**
     * Network failure path for either flag: resets the guard, closes the dialog in case flag 1
     * opened it, and shows the message.
     */
    override fun handleCheckAirtimeNumberError(message: String?) {
        phoneCheckHelper.isRequesting = false
        showLoadingDialog(false)
        ToastUtils.showLong(message)
    }

    /**
     * The spacing is 4dp on the left and right and none above or below, so two neighbouring cells
     * end up 8dp apart.
     */
    class SpacingItemDecoration : RecyclerView.ItemDecoration() {
        val spacing = SizeUtils.dp2px(4F)
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            outRect.set(spacing, 0, spacing, 0)
        }
    }

    class ProviderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val rootCard: CardView = itemView.findViewById(R.id.airtime_root)
        val backgroundCard: CardView = itemView.findViewById(R.id.airtime_bg)
        val selectIcon: ImageView = itemView.findViewById(R.id.airtime_select)
        val logoImage: ImageView = itemView.findViewById(R.id.airtime_provider_logo)
        val nameText: TextView = itemView.findViewById(R.id.airtime_provider_text)

        companion object {
            const val DEFAULT_VIEW_TYPE = 0
        }

    }

    /**
     * Draws one card for each entry in providers and reads selectedProvider to decide which
     * enabled card is highlighted.
     */
    inner class ProviderAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            return ProviderViewHolder(
                LayoutInflater.from(this@Recharge2CashActivityOld).inflate(
                    R.layout.qt_airtime_provider_item_layout,
                    parent,
                    false
                )
            )
        }

        override fun getItemCount(): Int {
            return providers.size
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val viewHolder = holder as ProviderViewHolder
            // Selection is matched on billerId with case ignored, and a null billerId never
            // matches.
            val data = providers[position] ?: return
            ImageLoader.loadImage(viewHolder.logoImage, data.billerLogo)
            viewHolder.nameText.text = data.billerName

            if (data.isEnable) {
                val billerId = data.billerId
                // Both branches depend on selectedProvider being set when an enabled item is
                // drawn, and handleProviders sets it before it refreshes the list.
                if (billerId != null && billerId.equals(selectedProvider!!.billerId, ignoreCase = true)) {
                    viewHolder.rootCard.setCardBackgroundColor(
                        ContextCompat.getColor(
                            BaseApplication.getContext(),
                            R.color.base_colorPrimary
                        )
                    )
                    viewHolder.backgroundCard.setCardBackgroundColor(Color.parseColor("#FFFFFF"))
                    viewHolder.selectIcon.visibility = View.VISIBLE
                    viewHolder.logoImage.alpha = 1F
                    viewHolder.nameText.setTextColor(Color.parseColor("#CC000000"))
                } else {
                    viewHolder.rootCard.setCardBackgroundColor(Color.parseColor("#FFFFFF"))
                    viewHolder.backgroundCard.setCardBackgroundColor(Color.parseColor("#FFFFFF"))
                    viewHolder.selectIcon.visibility = View.GONE
                    viewHolder.logoImage.alpha = 1F
                    viewHolder.nameText.setTextColor(Color.parseColor("#CC000000"))
                }
                // Tapping an enabled card selects it, and the quiet check then runs again for the
                // current number.
                viewHolder.itemView.setOnClickListener {
                    stateHelper.setSelectedProvider(data)
                    phoneCheckHelper.requestCheckAirtimeNumber(0)
                }
            } else {
                // Disabled cards use the dark background, a logo at half opacity and faded text,
                // and they share one listener object.
                val color = ContextCompat.getColor(BaseApplication.getContext(), R.color.base_colorBackgroundDark)
                viewHolder.rootCard.setCardBackgroundColor(color)
                viewHolder.backgroundCard.setCardBackgroundColor(color)
                viewHolder.selectIcon.visibility = View.GONE
                viewHolder.logoImage.alpha = 0.5F
                viewHolder.nameText.setTextColor(Color.parseColor("#40000000"))
                viewHolder.itemView.setOnClickListener(DisabledProviderClickListener)
            }
        }
    }

    /**
     * Changes views that belong to the outer activity, so it can only work after setupView has
     * bound them.
     */
    inner class ProviderStateHelper {
        fun showErrorState() {
            // A red bottom line and a visible error text mark a number that the check rejected.
            phoneNumberView.bottomLine.setBackgroundColor(Color.parseColor("#FE5455"))
            errorInfoText.visibility = View.VISIBLE
        }

        fun clearErrorState() {
            phoneNumberView.bottomLine.setBackgroundColor(Color.parseColor("#E2E8ED"))
            errorInfoText.visibility = View.GONE
        }

        /**
         * Accepts null. The banner image is only reloaded when a provider is given, and the whole
         * list is redrawn so the highlight moves.
         */
        fun setSelectedProvider(dataBean: Recharge2CashProviderRsp.DataBean?) {
            selectedProvider = dataBean
            if (selectedProvider != null) {
                ImageLoader.loadImageWithDefault(sellerEntrance, selectedProvider?.banner, R.drawable.qt_airtime_entrance)
            }
            providerAdapter.notifyDataSetChanged()
        }
    }

    /**
     * Holds the last normalised number and a guard that lets only one number check run at a time.
     */
    inner class PhoneCheckHelper {
        var isRequesting = false
        var phoneNumber: String? = null

        /**
         * Does nothing while no provider is selected or a check is already running, so taps made
         * during a request are ignored.
         */
        fun requestCheckAirtimeNumber(flag: Int) {
            if (selectedProvider != null && !isRequesting) {
                isRequesting = true
                // Removes dashes and the Unicode left-to-right override and pop directional
                // formatting marks before the number is normalised.
                var phone = phoneNumberView.phoneNumberInput.text.toString().replace("-", "")
                phone = phone.replace("\u202D", "")
                phone = phone.replace("\u202C", "")
                if (flag == 1) {
                    showLoadingDialog(true)
                }
                // Spaces are removed next; for example "024-555 1234" becomes "0245551234" before
                // the normalising and formatting calls. The result is kept for the login check and
                // the next pages.
                phoneNumber = PayStringUtils.formatMobileNumber(
                    MobileNumberRules.normalize(phone.replace(" ", "")))
                // The success callback carries the flag back to handleCheckAirtimeNumberResult,
                // which decides whether the login check follows.
                RequestHelper.request(
                    mPresenter, mPresenter.mView as Recharge2CashContract.View,
                    Recharge2CashPresenter.CheckAirtimeNumberRequest(phoneNumber, selectedProvider!!.billerName),
                    Recharge2CashPresenter.CheckAirtimeNumberSuccess(mPresenter, flag),
                    Recharge2CashPresenter.CheckAirtimeNumberError(mPresenter),
                    false, false)
            }
        }

        /**
         * Reuses the number stored by the last check instead of reading the input again, and
         * returns without a request when no provider is selected.
         */
        fun checkLogIn() {
            var selectedProvider = selectedProvider
            if (selectedProvider != null) {
                RequestHelper.request(
                    mPresenter, mPresenter.mView as Recharge2CashContract.View,
                    Recharge2CashPresenter.CheckLogInRequest(phoneNumber, selectedProvider!!.billerName),
                    Recharge2CashPresenter.CheckLogInSuccess(mPresenter),
                    Recharge2CashPresenter.CheckLogInError(mPresenter),
                    false, false)
            }
        }
    }

}
