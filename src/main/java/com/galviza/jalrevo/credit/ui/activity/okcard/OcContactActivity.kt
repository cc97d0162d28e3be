/*
 * Runs the contact step of a credit application, where the user names two contacts, gives each a
 * relation label and confirms their own phone number before submitting. Each contact slot switches
 * between a compact picked-contact row and a typed form. Which one shows depends on how many phone
 * rows the device's contacts hold once READ_CONTACTS is granted. Picks return through
 * onActivityResult from the in-app selector or through PickContactLauncher from the system picker,
 * and both paths end in fillContact. Values are restored from SPUtils in setupView and written
 * back in onDestroy, and audit results arriving on the view model's applySubmit are routed by
 * submitSuccessHandle to the next screen or to a failure dialog.
 */
package com.galviza.jalrevo.credit.ui.activity.okcard

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Rect
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.ContactsContract
import android.provider.Settings
import android.text.Editable
import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.activity.result.contract.ActivityResultContract
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.Group
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.core.widget.NestedScrollView
import androidx.core.widget.addTextChangedListener
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.facebook.imagepipeline.nativecode.runRequest
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.galviza.jalrevo.core.base.BaseApplication
import com.galviza.jalrevo.credit.R
import com.galviza.jalrevo.credit.ui.adapter.okcard.OcLabelAdapter
import com.galviza.jalrevo.credit.ui.dialog.OcContactPermissionTipsDialog
import com.galviza.jalrevo.credit.view.OpenAccountRouterProgressViewV2
import com.galviza.jalrevo.credit.viewmodel.OcApplyBaseViewModel
import com.blankj.utilcode.util.BarUtils
import com.galviza.jalrevo.util.SPUtils
import com.galviza.jalrevo.util.ToastUtils

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import app.cache.CreditRepository
import app.ui.verify.SwitchingCallback
import app.util.CommonUtils
import app.util.StatisticsUtil
import app.view.setDebouncedClickListener
import app.event.EventPoster
import logging.Logger2

/**
 * Registered with ARouter under this path, so other screens open it with ARouter navigation rather
 * than an explicit Intent. The name attribute is only a route label.
 */
@Route(
    path = "/credit_score/oc_contact_activity",
    name = "Credit授信联系人页面"
)
/**
 * Most views are looked up lazily by id, so each findViewById runs on first access and needs the
 * layout from getLayoutId to be set by then. applyData, useType, businessType, viewModel,
 * ocStepDialog and the result helpers such as setResultAsPass come from OcApplyBaseActivity.
 */
class OcContactActivity : OcApplyBaseActivity() {

    /**
     * In debug builds a tap on the title stores sample contacts in SPUtils and calls initData
     * again; release builds ignore the tap.
     */
    private val titleView by lazy { findViewById<TextView>(R.id.cs_oc_title) }

    /** The audit result line (ResultHandler kind 20 fills it from the contact audit items). */
    val auditResultTv: Lazy<TextView> = lazy { findViewById<TextView>(R.id.cs_audit_result_tv) }
    /**
     * Filled from getApplyTitle in setupView.
     */
    private val headerText by lazy { findViewById<TextView>(R.id.palm_oc_confirm_tv) }
    /**
     * Hidden in the "oc_use_type_alone" mode; when shown, a tap runs the same
     * dealwithOtherRouterInner path as the back icon.
     */
    private val aloneIcon by lazy { findViewById<ImageView>(R.id.palm_oc_contact_icon) }
    private val backIcon by lazy { findViewById<ImageView>(R.id.iv_header_left) }
    /**
     * Runs the whole validation chain in setupView and, if every check passes, calls submitClick.
     */
    private val submitButton by lazy { findViewById<Button>(R.id.palm_oc_next_tv) }
    val firstRelationLabel by lazy { findViewById<TextView>(R.id.palm_oc_contact_relation_tv) }
    private val firstDeleteIcon by lazy { findViewById<ImageView>(R.id.palm_oc_contact_delete_icon) }
    /**
     * At submit time its text must equal the normalized account phone number, or submission stops
     * with the self-phone error.
     */
    val selfPhoneInput by lazy { findViewById<EditText>(R.id.palm_oc_self_phone_tv) }
    /**
     * Shows the account phone, masked by CommonUtils with spaces turned into dashes; rewritten on
     * every edit of selfPhoneInput.
     */
    private val selfPhoneTips by lazy { findViewById<TextView>(R.id.palm_oc_self_phone_tips) }
    val firstPhoneInput by lazy { findViewById<EditText>(R.id.palm_oc_contact_phone_et) }
    private val secondTagList by lazy { findViewById<RecyclerView>(R.id.second_tag_rvbv) }
    private val secondPersonLabel by lazy { findViewById<TextView>(R.id.cs_second_person_tv) }
    /**
     * The handlers keep this typed form and secondLayout in opposite states: when one is VISIBLE
     * the other is GONE.
     */
    private val secondFormGroup by lazy { findViewById<Group>(R.id.form_second_group) }
    /**
     * Shared error line for the whole second slot: name, phone and duplicate-contact errors all go
     * here, as do fillContact's own-number and bad-number hints for that slot.
     */
    val secondNameError by lazy { findViewById<TextView>(R.id.palm_oc_second_contact_name_error) }
    private val helpLabel by lazy { findViewById<TextView>(R.id.palm_oc_help_tv) }
    private val secondPickIcon by lazy { findViewById<ImageView>(R.id.palm_oc_second_contact_pick_icon) }
    val secondPhoneInput by lazy { findViewById<EditText>(R.id.palm_oc_second_contact_phone_et) }
    private val secondDeleteIcon by lazy { findViewById<ImageView>(R.id.palm_oc_second_contact_delete_icon) }
    val secondPhoneLabel by lazy { findViewById<TextView>(R.id.palm_oc_second_contact_phone_tv) }
    val secondNameInput by lazy { findViewById<EditText>(R.id.palm_oc_second_contact_name_et) }
    val secondInputHint by lazy { findViewById<TextView>(R.id.palm_oc_second_contact_name_hint_tv) }
    val secondPhoneHint by lazy { findViewById<TextView>(R.id.palm_oc_second_contact_phone_hint_tv) }
    val secondNameLabel by lazy { findViewById<TextView>(R.id.palm_oc_second_contact_name_tv) }
    val secondLayout by lazy { findViewById<LinearLayout>(R.id.palm_oc_second_contact_layout) }
    /** The second contact's relation tip, hidden once a relation label is picked. */
    val tipTextView by lazy { findViewById<TextView>(R.id.tipTextView) }

    /** The relation tips shown while a contact's relation is not picked (the second one is [tipTextView]). */
    val firstRelationHint = lazy { findViewById<TextView>(R.id.palm_oc_contact_relation_hint_tv) }
    val secondRelationHint = lazy { tipTextView }

    /** Each input's clear icon, error text and input box, as the contact helpers switch them. */
    val firstNameClearIv by lazy { findViewById<ImageView>(R.id.palm_oc_contact_name_clear_iv) }
    val firstPhoneClearIv by lazy { findViewById<ImageView>(R.id.palm_oc_contact_phone_clear_iv) }
    val secondNameClearIv by lazy { findViewById<ImageView>(R.id.palm_oc_second_contact_name_clear_iv) }
    val secondPhoneClearIv by lazy { findViewById<ImageView>(R.id.palm_oc_second_contact_phone_clear_iv) }
    val selfPhoneClearIv by lazy { findViewById<ImageView>(R.id.palm_oc_self_phone_clear_iv) }
    val secondPhoneError by lazy { findViewById<TextView>(R.id.palm_oc_second_contact_phone_error) }
    val selfPhoneErrorTv by lazy { findViewById<TextView>(R.id.palm_oc_self_phone_error) }
    val firstNameInputLayout by lazy { findViewById<LinearLayout>(R.id.palm_oc_contact_name_input_box) }
    val secondNameInputLayout by lazy { findViewById<LinearLayout>(R.id.palm_oc_second_contact_name_input_box) }
    val secondPhoneInputLayout by lazy { findViewById<LinearLayout>(R.id.palm_oc_second_contact_phone_input_box) }
    private val firstTagList by lazy { findViewById<RecyclerView>(R.id.first_tag_rvbv) }
    private val firstPersonLabel by lazy { findViewById<TextView>(R.id.cs_first_person_tv) }
    /**
     * The handlers keep this typed form and firstLayout in opposite states; helpLabel, helpText
     * and requestPermission1 read its visibility to tell which slot is being edited.
     */
    private val firstFormGroup by lazy { findViewById<Group>(R.id.form_first_group) }
    val firstNameError by lazy { findViewById<TextView>(R.id.palm_oc_contact_name_error) }
    private val helpText by lazy { findViewById<TextView>(R.id.palm_oc_need_some_help_tv) }
    private val firstBackIcon by lazy { findViewById<ImageView>(R.id.palm_oc_contact_my_use_icon) }
    /**
     * Its visibility decides what a tap on firstLayout does: GONE opens the typed form, any other
     * state opens the relation-label dialog.
     */
    val firstPhoneInputBox by lazy { findViewById<LinearLayout>(R.id.input_box) }
    private val firstPickIcon by lazy { findViewById<ImageView>(R.id.palm_oc_contact_pick_icon) }
    val firstPhoneError by lazy { findViewById<TextView>(R.id.palm_oc_contact_phone_error) }
    val firstNameInput by lazy { findViewById<EditText>(R.id.palm_oc_contact_name_et) }
    val firstInputHint by lazy { findViewById<TextView>(R.id.palm_oc_contact_name_hint_tv) }
    val firstPhoneLabel by lazy { findViewById<TextView>(R.id.palm_oc_contact_phone_tv) }
    val firstNameLabel by lazy { findViewById<TextView>(R.id.palm_oc_contact_name_tv) }
    val firstLayout by lazy { findViewById<LinearLayout>(R.id.palm_oc_contact_layout) }
    /**
     * Shows the application's route steps at getProgressIndex; hidden in the alone mode and left
     * untouched when applyData has no route list.
     */
    private val routerProgressView by lazy { findViewById<OpenAccountRouterProgressViewV2>(R.id.palm_oc_router_view) }
    /**
     * Used by scrollToViewIfHidden to bring an error line into view.
     */
    val scrollView by lazy { findViewById<NestedScrollView>(R.id.palm_oc_contact_nsv) }
    private val secondLayoutIcon by lazy {
        findViewById<ImageView>(R.id.palm_oc_contact_icon2)
    }

    /**
     * The four relation labels shown to the first slot, in a fixed order;
     * mFirstLabelAdapter.checkPosition indexes this list. Created in setupView, so reading it
     * earlier throws UninitializedPropertyAccessException.
     */
    lateinit var mFirstLabelData: ArrayList<String>
    lateinit var mFirstLabelAdapter: OcLabelAdapter
    /**
     * Same four labels for the second slot, indexed by mSecondLabelAdapter.checkPosition.
     */
    lateinit var mSecondLabelData: ArrayList<String>
    lateinit var mSecondLabelAdapter: OcLabelAdapter
    /**
     * Read from the "oc_router_operate_type" extra in setupView; when it equals
     * OC_OPERATE_TYPE_PRE_APPLY, submitClick and the error dialogs go to the repayment screen
     * instead of requesting an audit.
     */
    var operateType: String? = null
    /**
     * Number of phone rows found by updateContactState. It starts at 2, so the picked-contact rows
     * show until a real count arrives; below 2 the typed forms are used and helpLabel offers a
     * skip.
     */
    var contactCount: Int = 2
    /**
     * True until the first denial of the PERMISSIONS_REQUEST_READ_CONTACTS request; after that, a
     * denial that may not show a rationale sends the user to the app's system settings.
     */
    private var permissionFirstRequest: Boolean = true

    /**
     * Choice made in the first-slot relation dialog. It is stored on each tap in the list, so a
     * choice made before Cancel is still preselected the next time the dialog opens.
     */
    var lastSelectedIndex: Int? = DEFAULT_INDEX

    /**
     * The contact slot (RESULT_FIRST_PHONE or RESULT_SECOND_PHONE) whose pick icon was tapped last;
     * null before any pick icon is tapped.
     */
    var selectedContactIndex: Int? = null

    /**
     * Layout that every lazy view lookup in this class reads from.
     */
    override fun getLayoutId(): Int = R.layout.cs_oc_contact_layout

    /**
     * Observes the view model's applySubmit and hands each value to submitSuccessHandle wrapped by
     * Result.of, so both the audit request started in processLogic and later submits reach the
     * same handler.
     */
    override fun initData() {
        super.initData()
        (viewModel as OcApplyBaseViewModel).applySubmit?.observe(this) {
            submitSuccessHandle(Result.of(it))
        }
    }

    /**
     * Handles results from the in-app contact selector, which is opened with RESULT_FIRST_PHONE or
     * RESULT_SECOND_PHONE as the request code, so the code itself names the slot to fill.
     * Cancelled results and other request codes are ignored; an OK result without data only shows
     * a toast.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == RESULT_FIRST_PHONE || requestCode == RESULT_SECOND_PHONE) {
                if (data == null) {
                    ToastUtils.showLong("select nothing")
                    return
                }
                // The selector returns the name under "contact_name" and the number under
                // "PHONE_NUMBER"; either may be null and is passed on as is.
                val contactName = data.getStringExtra("contact_name")
                val phoneNumber = data.getStringExtra("PHONE_NUMBER")
                fillContact(requestCode, contactName, phoneNumber)
            }
        }
    }

    /**
     * Writes a picked contact into the row of the given slot and flags an own or badly formed
     * number on it. The number is first cut down to digits and stripped of a leading "0234" or
     * "234" prefix, then compared to the account phone and checked by isValidPhone. Slot codes
     * other than RESULT_FIRST_PHONE and RESULT_SECOND_PHONE change nothing.
     */
    fun fillContact(contactType: Int, name: String?, phoneNumber: String?) {
        Logger2.log(
            TAG,
            3,
            "inputSelectContact >>> contactType = $contactType, name = $name, phoneNumber = $phoneNumber"
        )
        // Keeps only digits, so "+234 803-123-4567" becomes "2348031234567"; a null number stays
        // null and later counts as invalid.
        var formatPhoneNumber = phoneNumber?.replace("[^0-9]".toRegex(), "")
        // "0234" is tested before "234" because a number starting with "0234" does not start with
        // "234". Example: "2348031234567" loses three digits and becomes "8031234567", which
        // isValidPhone accepts (10 digits, leading 8).
        if (formatPhoneNumber != null && formatPhoneNumber.startsWith("0234")) {
            formatPhoneNumber =
                formatPhoneNumber.substring(4, formatPhoneNumber.length)
        } else if (formatPhoneNumber != null && formatPhoneNumber.startsWith("234")) {
            formatPhoneNumber =
                formatPhoneNumber.substring(3, formatPhoneNumber.length)
        }
        // True when the picked number matches the normalized account phone; a null picked number
        // is not equal to a non-null normalized phone.
        val isSelf =
            CommonUtils.normalizePhoneNumber(BaseApplication.get().user.phoneNumber) == formatPhoneNumber
        when (contactType) {
            RESULT_FIRST_PHONE -> {
                firstNameLabel.text = name
                firstPhoneLabel.text = formatPhoneNumber
                firstPhoneLabel.visibility = View.VISIBLE
                firstLayout.setBackgroundResource(R.drawable.cs_oc_contact_et_bg)
                // The hint is hidden first and shown again only by a branch below, so a good pick
                // clears the message left by an earlier bad pick.
                firstInputHint.visibility = View.GONE
                when {
                    // The own-number check runs first, so an own number that is also malformed
                    // shows only the own-number message.
                    isSelf -> {
                        firstInputHint.text = getString(R.string.cs_oc_not_use_own_phone_number)
                        firstInputHint.visibility = View.VISIBLE
                        firstLayout.setBackgroundResource(R.drawable.cs_oc_contact_et_bg)
                    }

                    // A null number is checked as the empty string, which isValidPhone rejects.
                    !isValidPhone(formatPhoneNumber ?: "") -> {
                        firstInputHint.text = getString(R.string.cs_oc_input_correct_number)
                        firstInputHint.visibility = View.VISIBLE
                        firstLayout.setBackgroundResource(R.drawable.cs_oc_contact_et_bg)
                    }
                }
            }

            // The second slot shows its number in secondPhoneHint and reports problems in
            // secondNameError, not in a separate phone field.
            RESULT_SECOND_PHONE -> {
                secondNameLabel.text = name
                secondPhoneHint.text = formatPhoneNumber
                secondPhoneHint.visibility = View.VISIBLE
                secondLayout.setBackgroundResource(R.drawable.cs_oc_contact_et_bg)
                secondNameError.visibility = View.GONE
                when {
                    isSelf -> {
                        secondNameError.text = getString(R.string.cs_oc_not_use_own_phone_number)
                        secondNameError.visibility = View.VISIBLE
                        secondLayout.setBackgroundResource(R.drawable.cs_oc_contact_et_bg)
                    }

                    !isValidPhone(formatPhoneNumber ?: "") -> {
                        secondNameError.text = getString(R.string.cs_oc_input_correct_number)
                        secondNameError.visibility = View.VISIBLE
                        secondLayout.setBackgroundResource(R.drawable.cs_oc_contact_et_bg)
                    }
                }
            }
        }
    }

    /**
     * Asks the backend whether the number is valid: the call runs on the io scheduler, the result
     * comes back on the main thread and is handled by SwitchingCallback with this slot's
     * contactType. A loading dialog is shown before the call.
     */
    fun validatePhone(contactType: Int, phoneNumber: String) {
        showLoadingDialog(true)
        CreditRepository.getInstance().service.queryPhoneNumValid(phoneNumber)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(SwitchingCallback(this, contactType, 3))
    }

    // Scrolls to the given view when it is not visible inside the scroll view.
    fun scrollToViewIfHidden(view: TextView) {
        // getHitRect fills the rect first, and getLocalVisibleRect then overwrites it and returns
        // false when no part of the view is on screen. Only then does the scroll run, posted so it
        // happens after pending layout. view.top is measured from the view's own parent.
        val rect = Rect()
        scrollView.getHitRect(rect)
        if (!view.getLocalVisibleRect(rect)) {
            scrollView.post {
                scrollView.smoothScrollTo(0, view.top)
            }
        }
    }

    /**
     * Two groups of request codes arrive here: the slot codes from getPermission1, which go on to
     * the selector, and PERMISSIONS_REQUEST_READ_CONTACTS, which only refreshes the contact count.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when(requestCode) {
            // These request codes come from getPermission1. On grant, the in-app selector opens
            // with the same code, so onActivityResult fills the matching slot. Any denial stops
            // with a toast. An empty grantResults array, from an interrupted request, stops here.
            RESULT_FIRST_PHONE,RESULT_SECOND_PHONE -> {
                if (grantResults.isEmpty()) {
                    return
                }
                for (grantResult in grantResults) {
                    if (grantResult != PackageManager.PERMISSION_GRANTED) {
                        ToastUtils.showShort(getString(R.string.cs_you_reject_contact))
                        return
                    }
                }
                try {
                    ARouter.getInstance()
                        .build("/credit_score/oc_select_contact_activity")
                        .navigation(this@OcContactActivity, requestCode)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            // A denial on the first attempt shows the tips dialog and clears
            // permissionFirstRequest. A later denial opens the app's details page in system
            // settings and closes this screen when the system will not show a rationale, else
            // shows the tips again. Only when all results are granted does it reach
            // updateContactState.
            PERMISSIONS_REQUEST_READ_CONTACTS -> {
                for (i in grantResults.indices) {
                    if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                        if (!permissionFirstRequest) {
                            // shouldShowRequestPermissionRationale returns false after the user
                            // has chosen not to be asked again, so the settings page is the only
                            // way left to grant the permission.
                            if (!ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[i])) {
                                val intent = Intent()
                                intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                                val uri = Uri.parse("package:" + packageName)
                                intent.data = uri
                                startActivity(intent)
                                finish()
                            } else {
                                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                                    showPermissionTips()
                                }
                            }
                        } else {
                            showPermissionTips()
                            permissionFirstRequest = false
                        }
                        return
                    }
                }
                // Recounts contacts now that they can be read, which switches both slots between
                // picked rows and typed forms.
                updateContactState()
            }
        }
    }

    /**
     * Starts both slots in picked-row mode with the person icon, the same state updateContactState
     * sets for two or more contacts, then requests the audit result for the current applyId.
     * runRequest posts that result to applySubmit, where the observer from initData passes it to
     * submitSuccessHandle.
     */
    override fun processLogic(savedInstanceState: Bundle?) {
        firstLayout.visibility = View.VISIBLE
        firstFormGroup.visibility = View.GONE
        secondLayout.visibility = View.VISIBLE
        secondFormGroup.visibility = View.GONE
        firstPersonLabel.setCompoundDrawablesWithIntrinsicBounds(
            R.drawable.cs_cl_person, 0, 0, 0
        )
        secondPersonLabel.setCompoundDrawablesWithIntrinsicBounds(
            R.drawable.cs_cl_person, 0, 0, 0
        )
        (viewModel as OcApplyBaseViewModel?)?.let { model ->
            val applyId = applyData?.applyId
            model.runRequest({
                CreditRepository.getInstance().service.getAuditResult(applyId)
            }, model.applySubmit)
        }
    }

    /**
     * Builds the page: status bar colours, header, progress view, values restored from SPUtils,
     * the two label lists and every click, text and focus listener. All listeners are set here, so
     * the lateinit label data and adapters exist before any of them can fire.
     */
    override fun setupView() {
        super.setupView()
        initStatusBar(ContextCompat.getColor(this, R.color.ppColorBackgroundDark))
        // Light status bar icons unless dark mode is on, to match the background colour set just
        // above.
        BarUtils.setStatusBarLightMode(this, !isDarkMode())
        headerText.text = getApplyTitle()
        operateType = intent.getStringExtra("oc_router_operate_type")
        // In the "oc_use_type_alone" mode the page stands alone, so the progress view and the
        // extra icon are hidden.
        if (useType == "oc_use_type_alone") {
            aloneIcon.visibility = View.GONE
            routerProgressView.visibility = View.GONE
        } else {
            applyData?.routeInfoList?.run {
                routerProgressView.visibility = View.VISIBLE
                routerProgressView.setRouteData(
                    getProgressIndex(),
                    this
                )
            }
        }
        if (businessType == "OK_CARD") {
            applyData?.plIsInstall
        }
        // Restores what onDestroy saved last time; both relation tags fall back to the cs_family
        // string when nothing was stored.
        val firstTag = SPUtils.getInstance()
            .getString(SP_FIRST_CONTACT_TAG, getString(R.string.cs_family))
        val firstName = SPUtils.getInstance().getString(SP_FIRST_CONTACT_NAME)
        val firstPhone = SPUtils.getInstance().getString(SP_FIRST_CONTACT_PHONE)
        val secondTag = SPUtils.getInstance()
            .getString(SP_SECOND_CONTACT_TAG, getString(R.string.cs_family))
        val secondName = SPUtils.getInstance().getString(SP_SECOND_CONTACT_NAME)
        val secondPhone = SPUtils.getInstance().getString(SP_SECOND_CONTACT_PHONE)
        val oldPhone = SPUtils.getInstance().getString(SP_SELF_PHONE)
        val selectContact = getString(R.string.cs_oc_select_a_contact)
        // A saved name equal to the "select a contact" prompt is not treated as a picked contact,
        // so the row keeps its default text.
        if (!TextUtils.isEmpty(firstName) && firstName != selectContact) {
            firstNameLabel.text = firstName
            firstPhoneLabel.text = firstPhone
            firstPhoneLabel.visibility = View.VISIBLE
        }
        // The typed inputs receive the saved values whether or not the labels were filled, so
        // either mode shows the same contact.
        firstNameInput.setText(firstName)
        firstPhoneInput.setText(firstPhone)
        if (!TextUtils.isEmpty(secondName) && secondName != selectContact) {
            secondNameLabel.text = secondName
            secondPhoneHint.text = secondPhone
            secondPhoneHint.visibility = View.VISIBLE
        }
        secondNameInput.setText(secondName)
        secondPhoneInput.setText(secondPhone)
        selfPhoneInput.setText(oldPhone)

        // The masked phone is computed once here and reused by the selfPhoneInput text watcher;
        // when masking yields an empty string the raw phone is shown instead.
        val phone = EventPoster.getUserPhone()
        val maskedPhone = CommonUtils.formatMaskedPhone(phone)
        selfPhoneTips.setText(
            getString(
                R.string.cs_oc_self_phone_tips,
                if (!TextUtils.isEmpty(maskedPhone)) maskedPhone.replace(" ", "-") else phone
            )
        )
        // Label order is family, friends, colleague, other, and onDestroy and submitClick turn
        // checkPosition back into text through this list.
        mFirstLabelData = ArrayList<String>().apply {
            this.add(getString(R.string.cs_family))
            this.add(getString(R.string.cs_friends))
            this.add(getString(R.string.cs_colleague))
            this.add(getString(R.string.cs_other))
        }
        mFirstLabelAdapter = OcLabelAdapter(this, mFirstLabelData, firstTag)
        // Row direction with wrapping lets the label chips flow onto further lines when they do
        // not fit in one.
        val firstLayoutManager = FlexboxLayoutManager(this)
        firstLayoutManager.flexDirection = FlexDirection.ROW
        firstLayoutManager.flexWrap = FlexWrap.WRAP
        firstTagList.layoutManager = firstLayoutManager
        // This decoration overrides nothing, so it adds no spacing.
        firstTagList.addItemDecoration(object : RecyclerView.ItemDecoration() {})
        firstTagList.adapter = mFirstLabelAdapter

        mSecondLabelData = ArrayList<String>().apply {
            this.add(getString(R.string.cs_family))
            this.add(getString(R.string.cs_friends))
            this.add(getString(R.string.cs_colleague))
            this.add(getString(R.string.cs_other))
        }
        mSecondLabelAdapter = OcLabelAdapter(this, mSecondLabelData, secondTag)
        val secondLayoutManager = FlexboxLayoutManager(this)
        secondLayoutManager.flexDirection = FlexDirection.ROW
        secondLayoutManager.flexWrap = FlexWrap.WRAP
        secondTagList.layoutManager = secondLayoutManager
        secondTagList.addItemDecoration(object : RecyclerView.ItemDecoration() {})
        secondTagList.adapter = mSecondLabelAdapter

        // Back runs dealwithOtherRouterInner: a rejected route shows the reject dialog, otherwise
        // the screen closes; with no route list nothing happens.
        backIcon.setDebouncedClickListener {
            dealwithOtherRouterInner()
        }
        aloneIcon.setDebouncedClickListener {
            dealwithOtherRouterInner()
        }
        // Stores fixed sample names and phones built from "1552125", "802" and "450" around
        // getRandomNumber, then reruns initData.
        titleView.setDebouncedClickListener {
            if (BuildConfig.DEBUG) {
                SPUtils.getInstance().put(SP_FIRST_CONTACT_TAG, getString(R.string.cs_family))
                SPUtils.getInstance().put(SP_FIRST_CONTACT_NAME, "Tom")
                SPUtils.getInstance().put(SP_FIRST_CONTACT_PHONE, "1552125" + getRandomNumber())
                SPUtils.getInstance().put(SP_SECOND_CONTACT_TAG, getString(R.string.cs_family))
                SPUtils.getInstance().put(SP_SECOND_CONTACT_NAME, "Marry")
                SPUtils.getInstance().put(SP_SECOND_CONTACT_PHONE, "1552125" + getRandomNumber())
                SPUtils.getInstance().put(SP_SELF_PHONE, "802" + getRandomNumber() + "450")
                initData()
            }
        }

        // With the phone input box hidden, the tap switches the first slot from its row to the
        // typed form. Otherwise it opens a single-choice dialog of the four labels, preselecting
        // lastSelectedIndex, or DEFAULT_INDEX when that is null.
        firstLayout.setDebouncedClickListener {
            if (firstPhoneInputBox.visibility == View.GONE) {
                firstFormGroup.visibility = View.VISIBLE
                firstLayout.visibility = View.GONE
            } else {
                ocEventPageNameReporter?.reportComponentClick(
                    ocEventPageNameReporter?.homePage,
                    ComponentConfig.btnOcContactFirstLabelTag()
                )

                val builder = AlertDialog.Builder(this)
                builder.setTitle(getString(R.string.cs_select_label_title))

                builder.setSingleChoiceItems(
                    mFirstLabelData.toTypedArray(),
                    lastSelectedIndex ?: DEFAULT_INDEX
                ) { dialog: DialogInterface?, which: Int ->
                    lastSelectedIndex = which
                }
                // OK copies the chosen index into the adapter; Cancel leaves the adapter unchanged
                // but lastSelectedIndex keeps the tapped choice.
                builder.setPositiveButton("OK") { _: DialogInterface?, _: Int ->
                    if (lastSelectedIndex != null) {
                        mFirstLabelAdapter.setCheckPosition(lastSelectedIndex ?: DEFAULT_INDEX)
                    }
                }
                builder.setNegativeButton("Cancel", null)
                val dialog = builder.create()
                dialog.show()
            }
        }

        // Switches the second slot to its typed form and clears its error, but only while
        // secondNameInput is hidden; otherwise the tap does nothing.
        secondLayout.setDebouncedClickListener {
            if (secondNameInput.visibility == View.GONE) {
                secondFormGroup.visibility = View.VISIBLE
                secondNameError.visibility = View.GONE
                secondLayout.setBackgroundResource(R.drawable.cs_oc_contact_et_bg)
                secondLayout.visibility = View.GONE
            }
        }

        // Tapping a label chip reports the position and checks that chip; checkPosition is what
        // onDestroy saves and submitClick sends.
        mFirstLabelAdapter.setOnItemClickListener { adapter, view, position ->
            ocEventPageNameReporter?.reportComponentClick(
                ocEventPageNameReporter?.homePage,
                ComponentConfig.btnOcContactFirstLabel(position)
            )
            mFirstLabelAdapter.setCheckPosition(
                position
            )
        }

        // Any edit clears the name error, so a message stays only until the user types again.
        firstNameInput.addTextChangedListener(afterTextChanged = { s: Editable? ->
            firstNameError.visibility = View.GONE
            firstLayout.setBackgroundResource(R.drawable.cs_oc_contact_et_bg)
        })
        // On losing focus, an empty name or the literal "Contact Nickname" shows the enter-name
        // message; any other text hides it.
        firstNameInput.setOnFocusChangeListener { v: View?, hasFocus: Boolean ->
            if (!hasFocus) {
                firstNameError.visibility = View.VISIBLE
                val text = firstNameInput.text.toString()
                if (TextUtils.isEmpty(text) || "Contact Nickname" == text) {
                    firstNameError.text = getString(R.string.cs_please_input_name)
                    firstLayout.setBackgroundResource(R.drawable.cs_oc_contact_et_bg)
                } else {
                    firstNameError.visibility = View.GONE
                    firstLayout.setBackgroundResource(R.drawable.cs_oc_contact_et_bg)
                }
            }
        }
        mSecondLabelAdapter.setOnItemClickListener { adapter, view, position ->
            ocEventPageNameReporter?.reportComponentClick(
                ocEventPageNameReporter?.homePage,
                ComponentConfig.btnOcContactSecondLabel(position)
            )
            mSecondLabelAdapter.setCheckPosition(
                position
            )
        }

        // Any edit clears the first phone error and resets its input box background.
        firstPhoneInput.addTextChangedListener(afterTextChanged = { s: Editable? ->
            firstPhoneError.visibility = View.GONE
            firstPhoneInputBox.setBackgroundResource(R.drawable.cs_oc_contact_et_bg)
        })
        // On losing focus, an empty value or "Contact Phone" asks for a number. Otherwise the text
        // fails when it contains "0234" and is shorter than 14 characters, or contains "234" and
        // is shorter than 13. Example: "02348031234" has 11 characters and fails, while
        // "8031234567" contains neither and passes.
        firstPhoneInput.setOnFocusChangeListener { v: View?, hasFocus: Boolean ->
            if (!hasFocus) {
                firstPhoneError.visibility = View.VISIBLE
                val phone = firstPhoneInput.text.toString()
                if (TextUtils.isEmpty(phone) || "Contact Phone" == phone) {
                    firstPhoneError.text = getString(R.string.cs_please_input_phone)
                    firstPhoneInputBox.setBackgroundResource(R.drawable.cs_oc_contact_et_bg)
                } else {
                    firstPhoneError.visibility = View.GONE
                    // contains rather than startsWith, so "234" anywhere in the text triggers the
                    // length rule; a text holding "0234" also holds "234" and so must reach 14
                    // characters.
                    if ((phone.contains("0234") && phone.length < 14) || (phone.contains(
                            "234"
                        ) && phone.length < 13)
                    ) {
                        firstPhoneError.visibility = View.VISIBLE
                        firstPhoneError.text = getString(R.string.cs_oc_input_correct_number)
                        firstPhoneInputBox.setBackgroundResource(R.drawable.cs_oc_contact_et_bg)
                    } else {
                        firstPhoneError.visibility = View.GONE
                        firstPhoneInputBox.setBackgroundResource(R.drawable.cs_oc_contact_et_bg)
                    }
                }
            }
        }

        // Clears the shared second-slot error on each edit of the name.
        secondNameInput.addTextChangedListener(afterTextChanged = { s: Editable? ->
            secondNameError.visibility = View.GONE
            secondLayout.setBackgroundResource(R.drawable.cs_oc_contact_et_bg)
        })
        // Same blur check as the first name, with the result shown in secondNameError.
        secondNameInput.setOnFocusChangeListener { v: View?, hasFocus: Boolean ->
            if (!hasFocus) {
                secondNameError.visibility = View.VISIBLE
                val text = secondNameInput.text.toString()

                if (TextUtils.isEmpty(text) || "Contact Nickname" == text) {
                    secondNameError.text = getString(R.string.cs_please_input_name)
                    secondLayout.setBackgroundResource(R.drawable.cs_oc_contact_et_bg)
                } else {
                    secondNameError.visibility = View.GONE
                    secondLayout.setBackgroundResource(R.drawable.cs_oc_contact_et_bg)
                }
            }
        }
        // Edits to the second phone also clear secondNameError, since that line carries the second
        // slot's phone errors too.
        secondPhoneInput.addTextChangedListener(afterTextChanged = { s: Editable? ->
            secondNameError.visibility = View.GONE
            secondLayout.setBackgroundResource(R.drawable.cs_oc_contact_et_bg)
        })
        // Same empty and length rules as the first phone's blur check, reported in secondNameError
        // on secondLayout.
        secondPhoneInput.setOnFocusChangeListener { v: View?, hasFocus: Boolean ->
            if (!hasFocus) {
                secondNameError.visibility = View.VISIBLE
                val phone = secondPhoneInput.text.toString()
                if (TextUtils.isEmpty(phone) || "Contact Phone" == phone) {
                    secondNameError.text = getString(R.string.cs_please_input_phone)
                    secondLayout.setBackgroundResource(R.drawable.cs_oc_contact_et_bg)
                } else {
                    secondNameError.visibility = View.GONE
                    if ((phone.contains("0234") && phone.length < 14) || (phone.contains(
                            "234"
                        ) && phone.length < 13)
                    ) {
                        secondNameError.visibility = View.VISIBLE
                        secondNameError.text = getString(R.string.cs_oc_input_correct_number)
                        secondLayout.setBackgroundResource(R.drawable.cs_oc_contact_et_bg)
                    } else {
                        secondNameError.visibility = View.GONE
                        secondLayout.setBackgroundResource(R.drawable.cs_oc_contact_et_bg)
                    }
                }
            }
        }

        // Shows the tips line again after every edit, with the masked phone captured in setupView,
        // so a tips line hidden elsewhere comes back once the user types.
        selfPhoneInput.addTextChangedListener(afterTextChanged = { s: Editable? ->
            selfPhoneTips.visibility = View.VISIBLE
            selfPhoneTips.text = getString(
                R.string.cs_oc_self_phone_tips,
                if (!TextUtils.isEmpty(maskedPhone)) maskedPhone.replace(" ", "-") else phone
            )
        })

        selfPhoneInput.setOnFocusChangeListener { _: View?, _: Boolean ->
        }

        // Opens the step dialog with isFirst taken from whether the first form is showing. Confirm
        // reports the event and asks the view model for the audit result with only the applyId,
        // without any contact fields.
        helpText.setDebouncedClickListener {
            ocEventPageNameReporter?.reportComponentClick(
                ocEventPageNameReporter?.homePage,
                ComponentConfig.btnOcContactNoNeedHelp()
            )
            ocStepDialog.setData(
                isFirst = firstFormGroup.isVisible,
                showSkip = false,
                onConfirmClick = {
                    ocEventPageNameReporter?.reportComponentEvent(
                        ocEventPageNameReporter?.homePage,
                        ComponentConfig.btnOcContactNoNeedHelpYes()
                    )
                    (viewModel as? OcApplyBaseViewModel)?.getAuditResult(applyId = applyData?.applyId)
                },
                block = {
                    ocEventPageNameReporter?.reportComponentEvent(
                        ocEventPageNameReporter?.homePage,
                        ComponentConfig.btnOcContactNoNeedHelpCancel()
                    )
                })
            ocStepDialog.showIfNotShowing()
        }
        // The dialog depends on which slot is being typed: help with the first form open shows a
        // skip option or a leave option, and help with it closed shows the leave option marked as
        // first.
        helpLabel.setDebouncedClickListener {
            if (firstFormGroup.isVisible) {
                // The skip variant needs fewer than two contact phone rows and plIsInstall being
                // true or null; an explicit false always gives the leave option.
                if (contactCount < 2 && applyData?.plIsInstall != false) {
                    ocEventPageNameReporter?.reportComponentClick(
                        ocEventPageNameReporter?.homePage,
                        ComponentConfig.btnOcContactHelpFillSecond1()
                    )
                    // Skip turns the first slot back into its row and, if the second slot is still
                    // a row, opens the second slot's typed form, moving the user on to that
                    // contact.
                    ocStepDialog.setData(
                        isFirst = false,
                        showSkip = true,
                        onSkip = {
                            ocEventPageNameReporter?.reportComponentEvent(
                                ocEventPageNameReporter?.homePage,
                                ComponentConfig.btnOcContactHelpFillSecond1Skip()
                            )
                            firstPhoneLabel.visibility = View.GONE
                            firstFormGroup.visibility = View.GONE
                            firstLayout.visibility = View.VISIBLE
                            if (secondNameInput.visibility == View.GONE) {
                                secondFormGroup.visibility = View.VISIBLE
                                secondLayout.visibility = View.GONE
                            }
                        },
                        block = {
                            ocEventPageNameReporter?.reportComponentEvent(
                                ocEventPageNameReporter?.homePage,
                                ComponentConfig.btnOcContactHelpFillSecond1Cancel()
                            )
                        }
                    )
                    ocStepDialog.showIfNotShowing()
                } else {
                    ocEventPageNameReporter?.reportComponentClick(
                        ocEventPageNameReporter?.homePage,
                        ComponentConfig.btnOcContactHelpFillSecond2()
                    )
                    // The block closes the screen in the alone mode; otherwise it sets the pass
                    // result through setResultAsPass.
                    ocStepDialog.setData(
                        isFirst = false,
                        showSkip = false,
                        block = {
                            if ("oc_use_type_alone" == useType) {
                                finishCurrentActivityWithinApp()
                            } else {
                                setResultAsPass()
                            }
                        }
                    )
                    ocStepDialog.showIfNotShowing()
                }
            } else {
                ocEventPageNameReporter?.reportComponentClick(
                    ocEventPageNameReporter?.homePage,
                    ComponentConfig.btnOcContactHelpFillFirst()
                )

                ocStepDialog.setData(
                    isFirst = true,
                    showSkip = false,
                    block = {
                        if ("oc_use_type_alone" == useType) {
                            finishCurrentActivityWithinApp()
                        } else {
                            setResultAsPass()
                        }
                    }
                )
                ocStepDialog.showIfNotShowing()
            }
        }

        // The slot is recorded before asking for permission, so the later result, from whichever
        // picker opens, fills this slot.
        firstPickIcon.setDebouncedClickListener {
            ocEventPageNameReporter?.reportComponentClick(
                ocEventPageNameReporter?.homePage,
                ComponentConfig.btnOcContactFirstPick()
            )
            selectedContactIndex = RESULT_FIRST_PHONE
            requestPermission1()
        }
        // Returns the first slot to its row with the phone box hidden, so the next tap on the row
        // opens the typed form. With fewer than two contacts the second slot is also reset to its
        // row, with the cs_name text and no number.
        firstBackIcon.setDebouncedClickListener {
            ocEventPageNameReporter?.reportComponentClick(
                ocEventPageNameReporter?.homePage,
                ComponentConfig.btnOcContactFirstListDim()
            )
            firstPhoneLabel.visibility = View.GONE
            firstFormGroup.visibility = View.GONE
            firstLayout.visibility = View.VISIBLE
            firstPhoneInputBox.visibility = View.GONE
            if (contactCount < 2) {
                secondFormGroup.visibility = View.GONE
                secondLayout.visibility = View.VISIBLE
                secondPhoneHint.visibility = View.GONE
                secondNameLabel.text =
                    getString(R.string.cs_name)
            }
        }
        // Clearing both inputs fires their text watchers, which hide the second slot's error.
        secondDeleteIcon.setDebouncedClickListener {
            ocEventPageNameReporter?.reportComponentClick(
                ocEventPageNameReporter?.homePage,
                ComponentConfig.btnOcContactSecondDelete()
            )
            secondPhoneInput.setText("")
            secondNameInput.setText("")
        }

        secondPickIcon.setDebouncedClickListener {
            ocEventPageNameReporter?.reportComponentClick(
                ocEventPageNameReporter?.homePage,
                ComponentConfig.btnOcContactSecondPick()
            )
            selectedContactIndex = RESULT_SECOND_PHONE
            requestPermission1()
        }

        // Clearing both first-slot inputs fires their watchers, which hide the first name and
        // phone errors.
        firstDeleteIcon.setDebouncedClickListener {
            ocEventPageNameReporter?.reportComponentClick(
                ocEventPageNameReporter?.homePage,
                ComponentConfig.btnOcContactFirstDelete()
            )
            firstPhoneInput.setText("")
            firstNameInput.setText("")
        }

        // Checks run in this order and stop at the first failure, which is shown in the slot's
        // error line and as a toast: second name, second phone, duplicate contacts, first name,
        // first phone, then the user's own phone. Only when every check passes does submitClick
        // run.
        submitButton.setDebouncedClickListener {
            ocEventPageNameReporter?.reportComponentClick(
                ocEventPageNameReporter?.homePage,
                ComponentConfig.btnOcContactSubmit()
            )

            // A visible input must hold a real name; a hidden input means the picked label is
            // checked against empty text and the literal "Select a Contact" instead.
            if (secondNameInput.visibility == View.VISIBLE) {
                if (TextUtils.isEmpty(secondNameInput.text.toString()) || secondNameInput.text.toString() == "Contact Nickname") {
                    secondNameError.text = getString(com.galviza.jalrevo.R.string.cs_please_input_name)
                    secondNameError.visibility = View.VISIBLE
                    secondLayout.setBackgroundResource(R.drawable.cs_oc_contact_et_bg)
                    ToastUtils.showShort(secondNameError.text.toString())
                    return@setDebouncedClickListener
                } else {
                    secondNameError.visibility = View.GONE
                    secondLayout.setBackgroundResource(R.drawable.cs_et_bg)
                }
            } else {
                if (TextUtils.isEmpty(secondNameLabel.text.toString()) || secondNameLabel.text.toString() == "Select a Contact") {
                    secondNameError.text = getString(com.galviza.jalrevo.R.string.cs_oc_select_a_contact)
                    secondNameError.visibility = View.VISIBLE
                    secondLayout.setBackgroundResource(R.drawable.cs_oc_contact_et_bg)
                    ToastUtils.showShort(secondNameError.text.toString())
                    return@setDebouncedClickListener
                } else {
                    secondNameError.visibility = View.GONE
                    secondLayout.setBackgroundResource(R.drawable.cs_et_bg)
                }
            }
            // The phone is checked only while its input is visible; a picked number in
            // secondPhoneHint is not length-checked here.
            if (secondPhoneInput.visibility == View.VISIBLE) {
                if (TextUtils.isEmpty(secondPhoneInput.text.toString()) || secondPhoneInput.text.toString() == "Contact Phone") {
                    secondNameError.text = getString(com.galviza.jalrevo.R.string.cs_please_input_phone)
                    secondNameError.visibility = View.VISIBLE
                    secondLayout.setBackgroundResource(R.drawable.cs_oc_contact_et_bg)
                    ToastUtils.showShort(secondNameError.text.toString())
                    return@setDebouncedClickListener
                } else {
                    val content = secondPhoneInput.text.toString()
                    // Same length rule as the blur check: "2348031234" contains "234" with only 10
                    // characters and is rejected.
                    if ((content.contains("0234") && content.length < 14) || (content.contains(
                            "234"
                        ) && content.length < 13)
                    ) {
                        secondNameError.visibility = View.VISIBLE
                        secondNameError.text = getString(com.galviza.jalrevo.R.string.cs_oc_input_correct_number)
                        secondLayout.setBackgroundResource(R.drawable.cs_oc_contact_et_bg)
                        ToastUtils.showShort(secondNameError.text.toString())
                        return@setDebouncedClickListener
                    }
                }
            }
            // Compares each slot's typed input when it is visible, otherwise its picked label.
            // Equal values block submission and mark both slots.
            val firstNameValue = if (firstNameInput.visibility == View.VISIBLE) firstNameInput.text.toString() else firstNameLabel.text.toString()
            val firstPhoneValue = if (firstPhoneInput.visibility == View.VISIBLE) firstPhoneInput.text.toString() else firstPhoneLabel.text.toString()
            val secondNameValue = if (secondNameInput.visibility == View.VISIBLE) secondNameInput.text.toString() else secondNameLabel.text.toString()
            val secondPhoneValue = if (secondPhoneInput.visibility == View.VISIBLE) secondPhoneInput.text.toString() else secondPhoneHint.text.toString()
            // Either match blocks submission. Example: both names "Ann" with different numbers
            // still fails, and so do two different names sharing one number.
            if (secondNameValue == firstNameValue || secondPhoneValue == firstPhoneValue) {
                secondNameError.text = getString(com.galviza.jalrevo.R.string.cs_contact_two_name_or_phone_not_same)
                secondNameError.visibility = View.VISIBLE
                secondLayout.setBackgroundResource(R.drawable.cs_oc_contact_et_bg)
                firstNameError.text = getString(com.galviza.jalrevo.R.string.cs_contact_two_name_or_phone_not_same)
                firstNameError.visibility = View.VISIBLE
                firstLayout.setBackgroundResource(R.drawable.cs_oc_contact_et_bg)
                ToastUtils.showShort(secondNameError.text.toString())
                return@setDebouncedClickListener
            }

            // Same name rule as the second slot, applied to the first slot after the duplicate
            // check.
            if (firstNameInput.visibility == View.VISIBLE) {
                if (TextUtils.isEmpty(firstNameInput.text.toString()) || firstNameInput.text.toString() == "Contact Nickname") {
                    firstNameError.text = getString(com.galviza.jalrevo.R.string.cs_please_input_name)
                    firstNameError.visibility = View.VISIBLE
                    firstLayout.setBackgroundResource(R.drawable.cs_oc_contact_et_bg)
                    ToastUtils.showShort(firstNameError.text.toString())
                    return@setDebouncedClickListener
                } else {
                    firstNameError.visibility = View.GONE
                    firstLayout.setBackgroundResource(R.drawable.cs_et_bg)
                }
            } else {
                if (TextUtils.isEmpty(firstNameLabel.text.toString()) || firstNameLabel.text.toString() == "Select a Contact") {
                    firstNameError.text = getString(com.galviza.jalrevo.R.string.cs_oc_select_a_contact)
                    firstNameError.visibility = View.VISIBLE
                    firstLayout.setBackgroundResource(R.drawable.cs_oc_contact_et_bg)
                    ToastUtils.showShort(firstNameError.text.toString())
                    return@setDebouncedClickListener
                } else {
                    firstNameError.visibility = View.GONE
                    firstLayout.setBackgroundResource(R.drawable.cs_et_bg)
                }
            }
            // As for the second slot, a picked first number shown in firstPhoneLabel is not
            // length-checked.
            if (firstPhoneInput.visibility == View.VISIBLE) {
                if (TextUtils.isEmpty(firstPhoneInput.text.toString()) || firstPhoneInput.text.toString() == "Contact Phone") {
                    firstPhoneError.text = getString(com.galviza.jalrevo.R.string.cs_please_input_phone)
                    firstPhoneError.visibility = View.VISIBLE
                    firstPhoneInputBox.setBackgroundResource(R.drawable.cs_oc_contact_et_bg)
                    ToastUtils.showShort(firstPhoneError.text.toString())
                    return@setDebouncedClickListener
                } else {
                    val content = firstPhoneInput.text.toString()
                    if ((content.contains("0234") && content.length < 14) || (content.contains(
                            "234"
                        ) && content.length < 13)
                    ) {
                        firstPhoneError.visibility = View.VISIBLE
                        firstPhoneError.text = getString(com.galviza.jalrevo.R.string.cs_oc_input_correct_number)
                        firstPhoneInputBox.setBackgroundResource(R.drawable.cs_oc_contact_et_bg)
                        ToastUtils.showShort(firstPhoneError.text.toString())
                        return@setDebouncedClickListener
                    }
                }
            }

            // An account without a phone normalizes to null and becomes the empty string, so the
            // self-phone check then passes only when the input is empty.
            val selfPhoneOrigin =
                CommonUtils.normalizePhoneNumber(BaseApplication.get().user.phoneNumber) ?: ""

            // The typed own phone must match the normalized account phone character for character;
            // any difference shows the masked own-number error and stops.
            if (selfPhoneInput.text.toString() != selfPhoneOrigin) {
                selfPhoneError(getString(com.galviza.jalrevo.R.string.cs_oc_not_use_own_phone_number_mask))
                return@setDebouncedClickListener

            }

            submitClick()
        }
    }

    /**
     * Counts rows in the contacts phone table whose contact has a phone number. A contact with two
     * numbers therefore counts as two. Two or more rows show both slots as picked-contact rows
     * with the person icon; fewer show both typed forms without icons.
     */
    fun updateContactState() {
        // Only the count is used; the projected columns are read from nothing. This needs
        // READ_CONTACTS, so callers run it only after the permission is granted.
        val cursor =
            contentResolver.query(
                ContactsContract.CommonDataKinds.Phone.CONTENT_URI, arrayOf("contact_id", "data1"),
                ("has_phone_number") + " = '1'", null, null
            )
        var total = 0
        try {
            // A null cursor or an exception leaves total at 0, which selects the typed forms.
            cursor?.run {
                total = this.count
                this.close()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        contactCount = total

        if (contactCount >= 2) {
            firstLayout.visibility = View.VISIBLE
            firstFormGroup.visibility = View.GONE
            secondLayout.visibility = View.VISIBLE
            secondFormGroup.visibility = View.GONE
            firstPersonLabel.setCompoundDrawablesWithIntrinsicBounds(
                R.drawable.cs_cl_person, 0, 0, 0
            )
            secondPersonLabel.setCompoundDrawablesWithIntrinsicBounds(
                R.drawable.cs_cl_person, 0, 0, 0
            )
        } else {
            firstLayout.visibility = View.GONE
            firstFormGroup.visibility = View.VISIBLE
            secondLayout.visibility = View.GONE
            secondFormGroup.visibility = View.VISIBLE
            firstPersonLabel.setCompoundDrawablesWithIntrinsicBounds(
                0, 0, 0, 0
            )
            secondPersonLabel.setCompoundDrawablesWithIntrinsicBounds(
                0, 0, 0, 0
            )
        }
    }

    /**
     * Saves each slot's relation label, name and phone to SPUtils for the next visit, preferring a
     * visible non-empty input over a visible non-empty label; the own phone is saved even when
     * empty. Then sends the typed values to StatisticsUtil.
     */
    override fun onDestroy() {
        super.onDestroy()
        // checkPosition of -1 means no chip is checked, and then the previously stored tag is
        // kept.
        if (mFirstLabelAdapter.checkPosition != -1) {
            SPUtils.getInstance().put(
                SP_FIRST_CONTACT_TAG,
                mFirstLabelData[mFirstLabelAdapter.checkPosition]
            )
        }
        // If neither the input nor the label is visible and non-empty, the stored name is left as
        // it was rather than cleared.
        if (firstNameInput.visibility == View.VISIBLE && !TextUtils.isEmpty(
                firstNameInput.text
            )
        ) {
            SPUtils.getInstance().put(SP_FIRST_CONTACT_NAME, firstNameInput.text.toString())
        } else if (firstNameLabel.visibility == View.VISIBLE && !TextUtils.isEmpty(
                firstNameLabel.text
            )
        ) {
            SPUtils.getInstance().put(SP_FIRST_CONTACT_NAME, firstNameLabel.text.toString())
        }

        if (firstPhoneInput.visibility == View.VISIBLE && !TextUtils.isEmpty(
                firstPhoneInput.text
            )
        ) {
            SPUtils.getInstance().put(SP_FIRST_CONTACT_PHONE, firstPhoneInput.text.toString())
        } else if (firstPhoneLabel.visibility == View.VISIBLE && !TextUtils.isEmpty(
                firstPhoneLabel.text
            )
        ) {
            SPUtils.getInstance().put(SP_FIRST_CONTACT_PHONE, firstPhoneLabel.text.toString())
        }

        if (mSecondLabelAdapter.checkPosition != -1) {
            SPUtils.getInstance().put(
                SP_SECOND_CONTACT_TAG,
                mSecondLabelData[mSecondLabelAdapter.checkPosition]
            )
        }
        if (secondNameInput.visibility == View.VISIBLE && !TextUtils.isEmpty(
                secondNameInput.text
            )
        ) {
            SPUtils.getInstance().put(SP_SECOND_CONTACT_NAME, secondNameInput.text.toString())
        } else if (secondNameLabel.visibility == View.VISIBLE && !TextUtils.isEmpty(
                secondNameLabel.text
            )
        ) {
            SPUtils.getInstance().put(SP_SECOND_CONTACT_NAME, secondNameLabel.text.toString())
        }
        if (secondPhoneInput.visibility == View.VISIBLE && !TextUtils.isEmpty(
                secondPhoneInput.text
            )
        ) {
            SPUtils.getInstance().put(SP_SECOND_CONTACT_PHONE, secondPhoneInput.text.toString())
        } else if (secondPhoneHint.visibility == View.VISIBLE && !TextUtils.isEmpty(
                secondPhoneHint.text
            )
        ) {
            SPUtils.getInstance().put(SP_SECOND_CONTACT_PHONE, secondPhoneHint.text.toString())
        }
        SPUtils.getInstance().put(SP_SELF_PHONE, selfPhoneInput.text.toString())

        // Keys are the resource entry names of the views, such as "palm_oc_contact_name_et", so
        // each tracked field is named after its view id.
        val params = HashMap<String, Any>()
        params["screen_name"] = "OcContactActivity"
        if (mFirstLabelAdapter.checkPosition != -1) {
            params[resources.getResourceEntryName(firstTagList.id)] =
                mFirstLabelData[mFirstLabelAdapter.checkPosition]
        }
        // Unlike the saved values, these are the input texts whether or not the inputs are
        // visible, and empty ones are left out.
        if (!TextUtils.isEmpty(firstNameInput.text)) {
            params[resources.getResourceEntryName(firstNameInput.id)] =
                firstNameInput.text
        }
        if (!TextUtils.isEmpty(firstPhoneInput.text)) {
            params[resources.getResourceEntryName(firstPhoneInput.id)] =
                firstPhoneInput.text
        }

        if (mSecondLabelAdapter.checkPosition != -1) {
            params[resources.getResourceEntryName(secondTagList.id)] =
                mSecondLabelData[mSecondLabelAdapter.checkPosition]
        }
        if (!TextUtils.isEmpty(secondNameInput.text)) {
            params[resources.getResourceEntryName(secondNameInput.id)] =
                secondNameInput.text
        }
        if (!TextUtils.isEmpty(secondPhoneInput.text)) {
            params[resources.getResourceEntryName(secondPhoneInput.id)] =
                secondPhoneInput.text
        }

        if (!TextUtils.isEmpty(selfPhoneInput.text)) {
            params[resources.getResourceEntryName(selfPhoneInput.id)] =
                selfPhoneInput.text
        }

        // Every value is turned into a string, so Editable texts are sent as their text.
        StatisticsUtil.getInstance()
            .trackViewWithParams(
                "oc_input_router_screen",
                params.mapValues { it.value.toString() }
            )
    }

    /**
     * In the pre-apply operate type, submission goes straight to the repayment screen without
     * sending contacts. Otherwise a loading dialog opens: the CL product type sends a pre-apply
     * submit request, and every other type sends both slots' labels, row texts, typed texts and
     * the own phone to getAuditResult.
     */
    private fun submitClick() {
        ocEventPageNameReporter?.reportComponentEvent(
            ocEventPageNameReporter?.homePage,
            ComponentConfig.btnOcContactSubmitConfirm()
        )
        if (operateType == ConstantParamV1.JalrevoCredit.OC_OPERATE_TYPE_PRE_APPLY) {
            goOCRepaymentActivity()
        } else {
            (viewModel as? OcApplyBaseViewModel)?.apply {
                showLoadingDialog()
                if (PalmCreditRepository.getStringNavProductType() == ClConstant.PRODUCT_TYPE_CL) {
                    clPreApplyResult(
                        CLPreApplyRequest(
                            operationType = ClConstant.CL_PRE_APPLY_OPERATION_TYPE_SUBMIT,
                            applyId = applyId,
                            applyType = applyType,
                        )
                    )
                } else {
                    // Both row texts and both typed texts are sent, whichever mode is showing. The
                    // labels are read through checkPosition, which the adapter must hold as a
                    // valid index into the four-item lists.
                    getAuditResult(
                        applyId = applyId,
                        firstLabel = mFirstLabelData[mFirstLabelAdapter.checkPosition],
                        secondLabel = mSecondLabelData[mSecondLabelAdapter.checkPosition],
                        firstContactNameLabel = firstNameLabel.text.toString(),
                        firstContactPhoneLabel = firstPhoneLabel.text.toString(),
                        secondContactNameLabel = secondNameLabel.text.toString(),
                        secondContactPhoneLabel = secondPhoneHint.text.toString(),
                        firstContactNameInput = firstNameInput.text.toString(),
                        firstContactPhoneInput = firstPhoneInput.text.toString(),
                        secondContactNameInput = secondNameInput.text.toString(),
                        secondContactPhoneInput = secondPhoneInput.text.toString(),
                        selfPhone = selfPhoneInput.text.toString()
                    )
                }
            }
        }
    }

    /**
     * Builds a numbered list with one entry, "1.Contact list", and shows it in the permission tips
     * dialog; dismissing it does nothing more.
     */
    fun showPermissionTips() {
        var num = 1
        var content = ""
        content += "${num++}.Contact list" + "\n"
        val contactTipsDialog = OcContactPermissionTipsDialog(this)
        contactTipsDialog.setContent(content)
        contactTipsDialog.setOnDismissListener {
        }
        contactTipsDialog.show()
    }

    /**
     * With READ_CONTACTS missing, it asks for it using the slot code, and
     * onRequestPermissionsResult then opens the in-app selector for that slot. With the permission
     * held, it recounts contacts first: fewer than two phone rows opens the in-app selector, which
     * answers through onActivityResult, and two or more open the system picker.
     */
    private fun getPermission1(return_request_code: Int) {
        if (ActivityCompat.checkSelfPermission(
                this,
            Manifest.permission.READ_CONTACTS
            )
            != PackageManager.PERMISSION_GRANTED
        ) {
            requestPermissions(
                arrayOf(Manifest.permission.READ_CONTACTS), return_request_code
            )
        } else {
            updateContactState()
            try {
                if (contactCount < 2) {
                    ARouter.getInstance()
                        .build("/credit_score/oc_select_contact_activity")
                        .navigation(this, return_request_code)
                } else {
                    // The system picker result lands in PickContactLauncher, which reads the slot
                    // from selectedContactIndex instead of a request code.
                    PickContactLauncher.launch(null)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * The slot is the one whose pick icon was tapped, or else chosen by whether the first form is
     * showing. Below API 23 there is no runtime
     * permission, so the system picker opens directly.
     */
    private fun requestPermission1() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getPermission1(selectedContactIndex ?: if (firstFormGroup.visibility == View.VISIBLE) RESULT_FIRST_PHONE else RESULT_SECOND_PHONE)
        } else {
            PickContactLauncher.launch(null)
        }
    }


    /**
     * Launches the platform picker for phone entries and returns the picked row's URI, or null
     * when the pick is cancelled or returns no intent.
     */
    class JalreVoPickContact : ActivityResultContract<Void?, Uri?>() {

        override fun createIntent(context: Context, input: Void?): Intent {
            val intent = Intent(Intent.ACTION_PICK)
            // This is the MIME type of ContactsContract phone rows, so the picker lists phone
            // numbers rather than whole contacts.
            intent.type = "vnd.android.cursor.dir/phone_v2"
            return intent
        }

        override fun parseResult(resultCode: Int, intent: Intent?): Uri? {
            return if (intent != null && resultCode == Activity.RESULT_OK) {
                val contactData = intent.data!!
                contactData
            } else null
        }
    }
    /**
     * Registered as a property initializer, so registration happens while the activity is being
     * constructed, before it is started, as registerForActivityResult requires. A null URI from a
     * cancelled pick does nothing.
     */
    val PickContactLauncher = registerForActivityResult(JalreVoPickContact()) {
        if (it != null) {
            val cursor = contentResolver.query(it, null, null, null, null)
            cursor?.run {
                // Each row of the picked URI is passed to fillContact. Spaces are removed here,
                // and fillContact strips every other non-digit. The cursor is closed once all rows
                // are read.
                while (this.moveToNext()) {
                    val contactName =
                        this.getString(this.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME))
                    var number =
                        this.getString(this.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER)).replace(
                            " ",
                            ""
                        )
                    // Results from the system picker fill the slot whose pick icon was tapped.
                    fillContact(selectedContactIndex ?: RESULT_FIRST_PHONE, contactName, number)
                }
                this.close()
            }
        }
    }

    /**
     * Handles an audit result in three ways: success routes on lastOcheckCard1 and the product
     * type, an exception goes to handleException, and an error code goes first to
     * CreditErrorDispatcher and then to local dialogs.
     */
    private fun submitSuccessHandle(result: Result<AuditResultData?>?) {
        result?.onSuccess { data ->
            isFirstResume = true
            // A success without data shows the common failure toast and still sets the pass
            // result.
            if (data == null) {
                ToastUtils.showLong(R.string.cs_common_failed)
                setResultAsPass()
                return@onSuccess
            }
            // A missing product type is treated as OK_CARD.
            val productType = data.productType
                ?: ConstantParamV1.JalrevoCredit.BUSINESS_TYPE_OK_CARD
            // When lastOcheckCard1 is false, the step dialog's confirm picks the next screen. CL
            // opens the CL home and finishes, K passes, OK_CARD with directMerge equal to
            // OC_DIRECT_ALL opens the OC home and finishes, other OK_CARD results go to repayment,
            // and any other type passes.
            if (!data.lastOcheckCard1) {
                ocStepDialog.setData(isFirst = false, showSkip = false, onConfirmClick = {
                    when (productType) {
                        ConstantParamV1.BUSINESS_TYPE_CL -> {
                            gotoClHome(applyId = applyId)
                            setResultAsFinish()
                        }

                        ConstantParamV1.BUSINESS_TYPE_K -> {
                            setResultAsPass()
                        }

                        ConstantParamV1.BUSINESS_TYPE_OK_CARD -> {
                            val direct =
                                result.data?.secondaryVerification?.directMerge
                            if (direct == ConstantParamV1.JalrevoCredit.OC_DIRECT_ALL) {
                                gotoOcHome(applyId = applyId)
                                setResultAsFinish()
                            } else {
                                goOCRepaymentActivity()
                            }
                        }

                        else -> {
                            setResultAsPass()
                        }
                    }
                })
                ocStepDialog.showIfNotShowing()
            } else {
                // When lastOcheckCard1 is true, a failure dialog is shown for every product type.
                // Its confirm reports the event, opens the credit home page and finishes this
                // screen; its cancel only reports.
                when (productType) {
                    // CL uses the server's summary as the message and falls back to
                    // cs_contact_result when that is null; the other branches use
                    // cs_oc_salary_failed_message.
                    ConstantParamV1.BUSINESS_TYPE_CL -> {
                        OcDialogManager.getInstance()
                            .setResIds(
                                closeId = com.galviza.jalrevo.credit.R.string.cs_strategy_check_card_close,
                                confirmId = com.galviza.jalrevo.credit.R.string.cs_strategy_check_card_confirm,
                                easy = true
                            ).show(
                                this,
                                data.summary
                                    ?: BaseApplication.get().getString(com.galviza.jalrevo.R.string.cs_contact_result),
                                null,
                                {
                                    ocEventPageNameReporter?.reportComponentEvent(null,ComponentConfig.btnOcVerifyFailedConfirm())
                                    ARouter.getInstance().build(RouterConstantV1.PALMCREDIT.PALM_CREDIT_PAGE_HOME_ACTIVITY)
                                        .navigation()
                                    finish()
                                },
                                {
                                    ocEventPageNameReporter?.reportComponentEvent(null,ComponentConfig.btnOcVerifyFailedCancel())
                                }
                            )
                    }

                    ConstantParamV1.BUSINESS_TYPE_K -> {
                        OcDialogManager.getInstance()
                            .setResIds(
                                closeId = com.galviza.jalrevo.credit.R.string.cs_strategy_check_card_close,
                                confirmId = com.galviza.jalrevo.credit.R.string.cs_strategy_check_card_confirm,
                                easy = true
                            ).show(
                                this,
                                getString(
                                    com.galviza.jalrevo.credit.R.string.cs_oc_salary_failed_message,
                                ) ?: BaseApplication.get().getString(com.galviza.jalrevo.R.string.cs_contact_result),
                                null,
                                {
                                    ocEventPageNameReporter?.reportComponentEvent(null,ComponentConfig.btnOcVerifyFailedConfirm())
                                    ARouter.getInstance().build(RouterConstantV1.PALMCREDIT.PALM_CREDIT_PAGE_HOME_ACTIVITY)
                                        .navigation()
                                    finish()
                                },
                                {
                                    ocEventPageNameReporter?.reportComponentEvent(null,ComponentConfig.btnOcVerifyFailedCancel())
                                }
                            )
                    }

                    // Both directMerge branches show the same failure dialog with the same
                    // actions.
                    ConstantParamV1.BUSINESS_TYPE_OK_CARD -> {
                        val direct =
                            result.data?.secondaryVerification?.directMerge
                        if (direct == ConstantParamV1.JalrevoCredit.OC_DIRECT_ALL) {
                            OcDialogManager.getInstance()
                                .setResIds(
                                    closeId = com.galviza.jalrevo.credit.R.string.cs_strategy_check_card_close,
                                    confirmId = com.galviza.jalrevo.credit.R.string.cs_strategy_check_card_confirm,
                                    easy = true
                                ).show(
                                    this,
                                    getString(
                                        com.galviza.jalrevo.credit.R.string.cs_oc_salary_failed_message,
                                    ) ?: BaseApplication.get().getString(com.galviza.jalrevo.R.string.cs_contact_result),
                                    null,
                                    {
                                        ocEventPageNameReporter?.reportComponentEvent(null,ComponentConfig.btnOcVerifyFailedConfirm())
                                        ARouter.getInstance().build(RouterConstantV1.PALMCREDIT.PALM_CREDIT_PAGE_HOME_ACTIVITY)
                                            .navigation()
                                        finish()
                                    },
                                    {
                                        ocEventPageNameReporter?.reportComponentEvent(null,ComponentConfig.btnOcVerifyFailedCancel())
                                    }
                                )
                        } else {
                            OcDialogManager.getInstance()
                                .setResIds(
                                    closeId = com.galviza.jalrevo.credit.R.string.cs_strategy_check_card_close,
                                    confirmId = com.galviza.jalrevo.credit.R.string.cs_strategy_check_card_confirm,
                                    easy = true
                                ).show(
                                    this,
                                    getString(
                                        com.galviza.jalrevo.credit.R.string.cs_oc_salary_failed_message,
                                    ) ?: BaseApplication.get().getString(com.galviza.jalrevo.R.string.cs_contact_result),
                                    null,
                                    {
                                        ocEventPageNameReporter?.reportComponentEvent(null,ComponentConfig.btnOcVerifyFailedConfirm())
                                        ARouter.getInstance().build(RouterConstantV1.PALMCREDIT.PALM_CREDIT_PAGE_HOME_ACTIVITY)
                                            .navigation()
                                        finish()
                                    },
                                    {
                                        ocEventPageNameReporter?.reportComponentEvent(null,ComponentConfig.btnOcVerifyFailedCancel())
                                    }
                                )
                        }
                    }

                    else -> {
                        OcDialogManager.getInstance()
                            .setResIds(
                                closeId = com.galviza.jalrevo.credit.R.string.cs_strategy_check_card_close,
                                confirmId = com.galviza.jalrevo.credit.R.string.cs_strategy_check_card_confirm,
                                easy = true
                            ).show(
                                this,
                                getString(
                                    com.galviza.jalrevo.credit.R.string.cs_oc_salary_failed_message,
                                ) ?: BaseApplication.get().getString(com.galviza.jalrevo.R.string.cs_contact_result),
                                null,
                                {
                                    ocEventPageNameReporter?.reportComponentEvent(null,ComponentConfig.btnOcVerifyFailedConfirm())
                                    ARouter.getInstance().build(RouterConstantV1.PALMCREDIT.PALM_CREDIT_PAGE_HOME_ACTIVITY)
                                        .navigation()
                                    finish()
                                },
                                {
                                    ocEventPageNameReporter?.reportComponentEvent(null,ComponentConfig.btnOcVerifyFailedCancel())
                                }
                            )
                    }
                }
            }
        }?.onException { e ->
            handleException(e, viewModel)
        }?.onError { code, msg ->
            if (CreditErrorDispatcher.dispatch(
                    service = serviceCache,
                    reportManager = CreditReportManagerFactoryFacade.getOcBuyFactoryReporter(),
                    code = code,
                    message = msg,
                    applyId = applyData?.applyId,
                    block = {
                        var excludeErrorCode = false
                        if (operateType == ConstantParamV1.JalrevoCredit.OC_OPERATE_TYPE_PRE_APPLY) {
                            excludeErrorCode = CreditErrorDispatcher.getErrorStrategy101(code)
                                .dispatchOcPreApply(serviceCache, applyData?.applyId, this)
                        }
                        if (!excludeErrorCode) {
                            showContactDialog(
                                onClose = {
                                    if (operateType == ConstantParamV1.JalrevoCredit.OC_OPERATE_TYPE_PRE_APPLY) {
                                        goOCRepaymentActivity()
                                    }
                                }
                            )
                        }
                    }
                )) {
                // A true result from dispatch means the dispatcher dealt with the code, so no
                // local dialog follows. Inside its block, in the pre-apply type, a strategy for
                // the code may claim it before the contact dialog is shown.
                return@onError
            }
            // This code gets its own confirm dialog; the first literal backslash-n pair in the
            // content string is replaced with a real line break. Its cancel listener reports the
            // link click and opens the merchant info input page.
            if (code == 121004) {
                showOcConfirmDialog(
                    this as OcApplyBaseActivity,
                    content = getString(com.galviza.jalrevo.R.string.cs_ok_card_merchant_update_dialog_content).replaceFirst("\\\\n".toRegex(), "\n"),
                    confirmText = getString(com.galviza.jalrevo.R.string.cs_ok_card_merchant_update_dialog_positive_btn),
                    cancelListener = {
                        OcEventReportHelper.reportMerchantUpgradeLinkClick(
                            this as OcApplyBaseActivity,
                            OcEventReportHelper.AUR_UPGRADE_ENTER_IN_POP)
                        ARouter.getInstance()
                            .build(RouterConstantV1.GIANT_OK_CARD.PAGE_GIANT_MERCHANT_INFO_INPUT)
                            .navigation()
                    })
            } else {
                // Every other error code goes through dealwithOtherRouter, and in the pre-apply
                // type closing it leads to the repayment screen.
                showContactDialog(
                    onClose = {
                        if (operateType == ConstantParamV1.JalrevoCredit.OC_OPERATE_TYPE_PRE_APPLY) {
                            goOCRepaymentActivity()
                        }
                    }
                )
            }
        }
    }

    /**
     * Passes its arguments to dealwithOtherRouter, which does not use confirmId.
     */
    private fun showContactDialog(
        title: String? = null,
        confirmId: Int = com.galviza.jalrevo.R.string.cs_sure,
        onClose: (() -> Unit)? = null
    ) {
        dealwithOtherRouter(title, confirmId, onClose = onClose)
    }

    /**
     * Reacts to the first route entry in each status, with the order reject, reviewing,
     * processing. A reject shows a dialog whose confirm runs dealwithReject. Reviewing or
     * processing shows that route's description as a long toast. With none of these, debug builds
     * toast a non-empty title and onClose runs. A null route list does nothing, onClose included.
     */
    private fun dealwithOtherRouter(
        title: String? = null,
        confirmId: Int = com.galviza.jalrevo.R.string.cs_sure,
        onClose: (() -> Unit)? = null
    ) {
        applyData?.routeInfoList?.run {
            val reject = this.find { it.routeStatus == CreditStatus.REJECT }
            val reviewing = this.find { it.routeStatus == CreditStatus.REVIEWING }
            val processing = this.find { it.routeStatus == CreditStatus.PROCESSING }
            if (reject != null) {
                OcDialogManager.getInstance()
                    .setResIds(
                        closeId = com.galviza.jalrevo.credit.R.string.cs_strategy_check_card_close,
                        confirmId = com.galviza.jalrevo.credit.R.string.cs_strategy_check_card_confirm,
                        easy = true
                    ).show(
                        this@OcContactActivity,
                        reject.routeDesc, null, {
                            ocEventPageNameReporter?.reportComponentEvent(ocEventPageNameReporter?.homePage,ComponentConfig.btnCreditResultConfirm())
                            dealwithReject(it)
                        }, {
                            ocEventPageNameReporter?.reportComponentEvent(ocEventPageNameReporter?.homePage,ComponentConfig.btnCreditResultCancel())
                        }
                    )
            } else if (reviewing != null) {
                ToastUtils.showLong(reviewing.routeDesc ?: "")
            } else if (processing != null) {
                ToastUtils.showLong(processing.routeDesc ?: "")
            } else {
                if (BuildConfig.DEBUG && !title.isNullOrEmpty()) {
                    ToastUtils.showLong(title)
                }
                onClose?.invoke()
            }
        }
    }

    /**
     * Used by the back and alone icons. A rejected route shows a cancelable reject dialog, any
     * other state closes the screen, and without a route list the tap does nothing.
     */
    private fun dealwithOtherRouterInner(
        title: String? = null,
        confirmId: Int = com.galviza.jalrevo.R.string.cs_sure,
        onClose: (() -> Unit)? = null
    ) {
        applyData?.routeInfoList?.run {
            val reject = this.find { it.routeStatus == CreditStatus.REJECT }
            if (reject != null) {
                OcDialogManager.getInstance().setResIds(
                    confirmId = com.galviza.jalrevo.credit.R.string.cs_strategy_check_card_confirm,
                    closeId = com.galviza.jalrevo.credit.R.string.cs_strategy_check_card_close,
                    easy = true,
                    cancelable = true
                )
                    .show(
                        this@OcContactActivity as AppCompatActivity,
                        reject.routeDesc,
                        null,
                        {
                            ocEventPageNameReporter?.reportComponentEvent(ocEventPageNameReporter?.homePage,ComponentConfig.btnCreditResultConfirm())
                            dealwithReject(it)
                        },
                        {
                            ocEventPageNameReporter?.reportComponentEvent(ocEventPageNameReporter?.homePage,ComponentConfig.btnCreditResultCancel())
                        }
                    )
            } else {
                finishCurrentActivityWithinApp()
            }
        }
    }

    /**
     * Order statuses 0, 1, 5 and 9 hand the route list to OcRouteSwitchHelper, which can jump to
     * the small-amount or large-amount repayment flow; the list comes from applyData and falls
     * back to getOCInformation. Every other status, a missing main order, or a missing route list
     * opens the credit home page.
     */
    private fun dealwithReject(it: Context?) {
        val ocInfoList = getOCInformation()
        val mainOrder = ocInfoList?.mainOrder
        when (mainOrder?.orderStatus) {
            0,1,5,9 -> {
                (applyData?.routeInfoList?:ocInfoList?.routeInfoList)?.let {
                    OcRouteSwitchHelper.getRoute(
                        it,
                        smallAmountListener = {
                            OcRouteSwitchHelper.smallAmountRepayJump(this, mainOrder, false)
                        },
                        largeAmountListener = {
                            OcRouteSwitchHelper.largeAmountRepayJump(
                                this,
                                mainOrder
                            )
                        }).start(it)
                } ?: ARouter.getInstance()
                    .build(RouterConstantV1.PALMCREDIT.PALM_CREDIT_PAGE_HOME_ACTIVITY)
                    .navigation()
                return
            }
            else -> {
                ARouter.getInstance()
                    .build(RouterConstantV1.PALMCREDIT.PALM_CREDIT_PAGE_HOME_ACTIVITY)
                    .navigation()
                return
            }
        }
    }

    /**
     * Night mode is allowed here, and setupView reads isDarkMode to pick the status bar icon
     * style.
     */
    override fun isForceNoNightMode(): Boolean = false

    /**
     * The SP_ keys name the values setupView restores and onDestroy saves. The three request codes
     * are distinct, so permission and activity results can be told apart by slot.
     */
    companion object {
        const val SP_FIRST_CONTACT_TAG = "oc_first_contact_tag"
        const val SP_FIRST_CONTACT_NAME = "oc_first_contact_name"
        const val SP_FIRST_CONTACT_PHONE = "oc_first_contact_phone"
        const val SP_SECOND_CONTACT_TAG = "oc_second_contact_tag"
        const val SP_SECOND_CONTACT_NAME = "oc_second_contact_name"
        const val SP_SECOND_CONTACT_PHONE = "oc_second_contact_phone"
        const val SP_SELF_PHONE = "oc_self_phone"

        private const val RESULT_FIRST_PHONE = 1000
        private const val RESULT_SECOND_PHONE = 1001
        private const val PERMISSIONS_REQUEST_READ_CONTACTS = 1002

        /**
         * Index preselected in the first-slot relation dialog when no choice has been made; 0 is
         * the family label.
         */
        const val DEFAULT_INDEX = 0

        /**
         * Accepts 10 or 11 characters only: 10 must start with 7, 8 or 9, and 11 must start with
         * 0. Examples: "8031234567" and "08031234567" pass, while "1552125123" (10 starting with
         * 1) and "" fail. The characters are not checked to be digits; fillContact strips
         * non-digits before calling this.
         */
        @JvmStatic
        fun isValidPhone(phone: String) = !TextUtils.isEmpty(phone) && phone.length >= 10 && phone.length <= 11
            && (phone.length != 10 || phone.startsWith("7") || phone.startsWith("8") || phone.startsWith("9"))
            && (phone.length != 11 || phone.startsWith("0"))
    }
}
