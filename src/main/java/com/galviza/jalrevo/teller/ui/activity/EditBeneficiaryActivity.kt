/*
 * Drives a screen for adding or editing a saved bill-payment beneficiary. The user picks a biller,
 * then one of its payment items, enters a customer ID and can set a reminder. Loading the biller
 * list feeds loadBillers, which in edit mode finds the stored biller and passes it through
 * billerLiveData, whose observer selects it and loads its payment items. The save button is
 * enabled only when biller, item and customer ID are filled and the reminder input is valid.
 * Saving sends an add or update request into updateLiveData, whose observer shows a centred result
 * snackbar; a successful save closes the screen when the snackbar is dismissed.
 */
package com.galviza.jalrevo.teller.ui.activity

import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextUtils
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.Switch
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.util.AppCommonUtils
import app.sorting.BillUtils
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.google.android.material.snackbar.Snackbar
import com.galviza.jalrevo.core.base.BaseApplication
import com.galviza.jalrevo.core.base.BaseMvvmVBActivity
import com.galviza.jalrevo.core.bean.CloseContactBean
import com.galviza.jalrevo.core.bean.req.AddFamilyAccontReq
import com.galviza.jalrevo.core.util.statistic.core.AutoTrackUtil
import com.galviza.jalrevo.core.viewmodel.TimeRemindViewHandler
import com.galviza.jalrevo.custom_view.DrawableIds
import com.galviza.jalrevo.custom_view.IdResources
import com.galviza.jalrevo.custom_view.Layout2
import com.galviza.jalrevo.custom_view.ModelItemSelection
import com.galviza.jalrevo.custom_view.input.ModelNumberInputLayout
import com.galviza.jalrevo.teller.bean.BillPaymentHomeParams
import com.galviza.jalrevo.teller.bean.BillerListItemBean
import com.galviza.jalrevo.teller.bean.PaymentItemBean
import com.galviza.jalrevo.teller.databinding.QtActivityEditBeneficiaryBinding
import com.galviza.jalrevo.teller.ui.dialog.PickBillerNewDialog
import com.galviza.jalrevo.teller.ui.dialog.PickPaymentItemDialog
import com.galviza.jalrevo.teller.viewmodel.EditBeneficiaryViewModel
import app.common.filters.MaxLengthInputFilter
import app.common.filters.ModeInputFilter
import share.ReminderConstants
import teller.flow.AddFamilyAccountCall
import teller.flow.UpdateFamilyAccountRequest
import app.resources2.StringResources
import app.resources2.ViewIds
import app.theme.ColorRes2
import app.callback3.RemindTimeViewHandler
import app.view.showContextToast
import java.util.Locale

@Route(name = "\u573a\u666f/Edit Beneficiary", path = "/quick_teller/edit_beneficiaries")
class EditBeneficiaryActivity :
    BaseMvvmVBActivity<EditBeneficiaryViewModel, QtActivityEditBeneficiaryBinding>(),
    PickBillerNewDialog.CallBack,
    TextWatcher, PickPaymentItemDialog.CallBack {

    @JvmField var pendingRetry = false
    @JvmField var pendingSubmit = false
    /**
     * Mirrors whether the reminder handler reports complete input; it is set at setup and on every
     * onInputChanged, and is the last gate in updateSaveButton.
     */
    var canSubmit = false

    /**
     * Zero means add mode. Any other value switches the title, prefills from contact, matches the
     * stored biller and sends an update instead of an add.
     */
    @JvmField
    @Autowired(name = "key_editable")
    var editable = 0

    /**
     * In edit mode it supplies the prefilled customer ID and reminder, the billerId searched for
     * in loadBillers, and the accountId of the update request.
     */
    @JvmField
    @Autowired(name = "business_data")
    var contact: CloseContactBean? = null

    /**
     * Null until selectBiller runs. Once set, loadBillers stops searching for the stored biller,
     * and tapping the payment item opens the item dialog instead of reloading billers.
     */
    @JvmField var biller: BillerListItemBean? = null
    /**
     * Only onPaymentItemClick sets it, and a user biller pick resets it to null; its id, logo and
     * name go into the save request.
     */
    var paymentItem: PaymentItemBean? = null
    lateinit var timeRemindViewHandler: RemindTimeViewHandler

    @JvmField var snackbarShowing = false
    /**
     * Category label derived from type in setupView and sent as a tracking property.
     */
    var elementTransType = ""

    /**
     * Category id passed to every biller and payment-item load, used to pick the default customer
     * ID hint, and sent as categoryId.
     */
    @JvmField
    @Autowired(name = "extra_type")
    var type = "0"

    /**
     * LazyThreadSafetyMode.NONE skips synchronisation, so these views must only be read on the UI
     * thread, and only after the content view exists.
     */
    val billerSelection by lazy(LazyThreadSafetyMode.NONE) {
        findViewById<ModelItemSelection>(ViewIds.inputBiller)
    }
    val paymentItemSelection by lazy(LazyThreadSafetyMode.NONE) {
        findViewById<ModelItemSelection>(ViewIds.inputPaymentItem)
    }
    val customerIdInputLayout by lazy(LazyThreadSafetyMode.NONE) {
        findViewById<ModelNumberInputLayout>(ViewIds.viewCustomerId)
    }

    /**
     * Replaced with a fresh copy each time loadBillers runs; the picker dialog receives this copy.
     */
    @JvmField var billers: ArrayList<BillerListItemBean> = ArrayList()
    /**
     * Rebuilt on every payment-item emission, with null data giving an empty list, and handed to
     * the item dialog when it opens.
     */
    @JvmField var paymentItems: ArrayList<PaymentItemBean> = ArrayList()
    /**
     * Allows only one automatic reload when edit mode gets an empty biller list, so repeated empty
     * replies cannot reload forever.
     */
    private var emptyBillersReloaded = false


    override fun initData() {

        androidx.camera.core.impl.utils.executor.CommonHelpers.observeLiveData(this, viewModel.paymentItemList, this, {
            paymentItems = ArrayList(it?.data ?: emptyList())
        }, { }, true, null, 224)

        androidx.camera.core.impl.utils.executor.CommonHelpers.observeLiveData(this, viewModel.billerList, this, {
            // The pending value carries the request's BillPaymentHomeParams; if it is anything
            // else the cast gives null and no picker dialog opens.
            loadBillers(it?.data ?: ArrayList(), viewModel.billerList.pendingValue as? BillPaymentHomeParams)
        }, { }, true, null, 224)

        androidx.camera.core.impl.utils.executor.CommonHelpers.observeLiveData(this, viewModel.updateLiveData, this, {
            // The error lambda passes the failure message on, and the failure snackbar uses it
            // unless it is empty.
            showResultSnackbar(this, true, null)
        }, { showResultSnackbar(this, false, it) }, true, null, 224)

        // Selection here passes false so selectBiller does not load items; only edit mode loads
        // them in this observer, which is the path loadBillers uses for a matched stored biller.
        viewModel.billerLiveData?.observe(this) {
            selectBiller(it, false)
            if (editable != 0 && AppCommonUtils.isActivityAlive(this)) {
                viewModel.loadPaymentItems(type, it?.billerId, false)
            }
        }
    }

    /**
     * Every text change re-runs the save-button checks.
     */
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        updateSaveButton()
    }

    override fun afterTextChanged(s: Editable?) {

    }

    /**
     * Picks the customer ID hint in priority order: a non-empty item promptText, else a non-empty
     * biller userIdTips, else the type's default string. For example, an item with empty
     * promptText and a biller with tips gives the biller's tips.
     */
    fun hintText(item: PaymentItemBean?): String? {
        var hint: String? = getString(BillUtils.getCustomerIdHintRes(type))
        if (item != null && !TextUtils.isEmpty(item.promptText)) {
            hint = item.promptText
        } else if (!TextUtils.isEmpty(biller?.userIdTips)) {
            hint = biller?.userIdTips
        }
        return hint
    }

    override fun inflateBinding(): QtActivityEditBeneficiaryBinding {
        return QtActivityEditBeneficiaryBinding.inflate(layoutInflater)
    }

    override fun processLogic(savedInstanceState: Bundle?) {
       // First load, flagged false; unlike the click handlers below, it passes false. The result
       // arrives in the billerList observer and then in loadBillers.
       viewModel.loadBillerList(type, false)
    }

    override fun setupView() {
        super.setupView()
        initStatusBar(ContextCompat.getColor(this, ColorRes2.ppColorBackgroundLight))
        // The handler is built before its callback is assigned, and canSubmit takes its initial
        // validity before any input event can change it.
        timeRemindViewHandler = RemindTimeViewHandler(binding?.qaebTimeRemind!!, false)
        canSubmit = timeRemindViewHandler.checkInputValid()
        timeRemindViewHandler.callBack = object : TimeRemindViewHandler.CallBack1 {
            override fun onSelectBillType(type: Int) = updateSaveButton()

            override fun onInputChanged(inputFinish: Boolean) {
                canSubmit = inputFinish
                updateSaveButton()
            }

            override fun isChecked(checked: Boolean) = updateSaveButton()
        }
        // Injection must come before the reads of type, editable and contact further down; before
        // it they still hold their defaults.
        ARouter.getInstance().inject(this)
        // Tapping the biller field reloads the list with true rather than opening a dialog
        // directly.
        billerSelection.setOnClickListener {
            viewModel.loadBillerList(type, true)
        }
        paymentItemSelection.setOnClickListener {
            // Without a chosen biller there are no items to show, so the tap falls back to loading
            // billers.
            if (biller == null) {
                viewModel.loadBillerList(type, true)
            } else {
                showPaymentItemDialog()
            }
        }
        // Customer IDs are limited to 32 characters by MaxLengthInputFilter.
        customerIdInputLayout.setFilter(arrayOf<InputFilter>(ModeInputFilter(0), MaxLengthInputFilter(32)))
            ?.build()
        customerIdInputLayout.setOnNumberInputListener(object : ModelNumberInputLayout.OnNumberInputListener {
            override fun onNumberEditing(number: String?) = updateSaveButton()

            override fun onNumberEditComplete(number: String?) = updateSaveButton()
        })
        binding?.textViewSave?.setOnClickListener {
            saveBeneficiary()
        }

        elementTransType = BillUtils.getCategoryLabel(this, type)
        if (editable != 0) {
            binding?.titleBar?.setTitle(getString(StringResources.qt_edit_beneficiaries))
        } else {
            binding?.titleBar?.setTitle(getString(StringResources.qt_add_beneficiaries))
        }

        AutoTrackUtil.trackActivityProperties(
            this,
            hashMapOf<String, Any>("element_trans_type" to elementTransType)
        )

        // Edit mode prefills the customer ID and the reminder switch. Period and time are copied
        // only when the stored reminder is nonzero. Add mode starts with the switch off.
        if (editable != 0) {
            val contact = this.contact
            if (contact != null) {
                customerIdInputLayout.number = contact.customerId

                (timeRemindViewHandler.switchView.value as? Switch)?.isChecked = contact.reminder != 0
                if (contact.reminder != 0) {
                    timeRemindViewHandler.repeatType = contact.remindPeriod
                    timeRemindViewHandler.detailText = contact.remindTime
                }
            }
        } else {
            (timeRemindViewHandler.switchView.value as? Switch)?.isChecked = false
        }

        // The default hint is used as the field title and, with an "Enter " prefix, as the input
        // hint. hintText replaces both once a biller or item is picked.
        val customerIdHint = getString(BillUtils.getCustomerIdHintRes(type)) ?: ""
        customerIdInputLayout.titleTv?.text = customerIdHint

        customerIdInputLayout.setHint("Enter $customerIdHint")
    }

    fun loadBillers(billerList: List<BillerListItemBean>, p: BillPaymentHomeParams?) {
        this.billers = ArrayList<BillerListItemBean>().apply {
            this.addAll(billerList)
        }

        // The dialog gets its billers after show; picking one comes back through onBillerClick.
        if (p != null && p.showDialog) {
            val dialog = PickBillerNewDialog(this, type, 0, false)
            dialog.setCallBack(this)
            dialog.show()
            dialog.setBillers(this.billers)
        }

        // In edit mode the stored billerId is searched for in the list. A match selects it, loads
        // its items and returns early. With no match, or an empty list, the unavailable toast is
        // shown, and the first empty list also triggers a reload. Once a biller is chosen, the
        // stored one is not searched for again.
        if (editable != 0) {
            val contact = this.contact
            if (contact != null && this.biller == null && !TextUtils.isEmpty(contact.billerId)) {
                val billerId = contact.billerId
                if (this.billers.isNotEmpty()) {
                    for (i in this.billers.indices) {
                        if (this.billers[i].billerId == billerId) {
                            // The loaded biller goes through billerLiveData, whose observer selects
                            // it and loads its items.
                            viewModel.billerLiveData.value = this.billers[i]
                            return
                        }
                    }
                } else if (!emptyBillersReloaded) {
                    emptyBillersReloaded = true
                    viewModel.loadBillerList(type, false)
                }
                showContextToast(this, getString(StringResources.qt_beneficifaries_biller_unavailable))
            }
        } else if (this.billers.size == 1) {
            onBillerClick(0, this.billers[0])
        }
    }

    override fun isForceNoNightMode(): Boolean {
        return false
    }

    // Touches are swallowed while the result snackbar is on screen
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        return if (snackbarShowing) {
            false
        } else {
            super.dispatchTouchEvent(ev)
        }

    }

    /**
     * A user biller pick clears any earlier item and falls back to biller-level hint text.
     * selectBiller is passed true, so the new biller's items are loaded.
     */
    override fun onBillerClick(position: Int, biller: BillerListItemBean?) {
        selectBiller(biller, true)
        paymentItemSelection.setItemValue("")
        paymentItem = null
        customerIdInputLayout.titleTv?.text = hintText(null)
        customerIdInputLayout.setHint(hintText(null) ?: "")
        updateSaveButton()
    }

    /**
     * Does nothing for a null biller or a finished activity. The customer ID is cleared only when
     * replacing a different, already selected biller, so the first selection after an edit-mode
     * prefill keeps the stored number.
     */
    fun selectBiller(biller: BillerListItemBean?, clearPaymentItems: Boolean) {
        if (!AppCommonUtils.isActivityAlive(this) || biller == null) {
            return
        }
        if (this.biller != null && biller.billerId != this.biller?.billerId) {
            customerIdInputLayout.number = ""
        }
        this.biller = biller
        billerSelection.setItemValue(biller.billerName)

        if (clearPaymentItems) {
            viewModel.loadPaymentItems(type, biller.billerId, false)
        }
    }

    override fun onPaymentItemClick(item: PaymentItemBean?) {
        // A null item is ignored, leaving the current item and hint as they were.
        item ?: return
        paymentItemSelection.setItemValue(item.paymentItemName)
        paymentItem = item
        customerIdInputLayout.titleTv?.text = hintText(item)
        customerIdInputLayout.setHint(hintText(item) ?: "")
        updateSaveButton()
    }

    fun updateSaveButton() {
        // The button is disabled first and each check returns early, so it ends enabled only when
        // all four conditions pass.
        binding?.textViewSave?.setEnabled(false)
        if (TextUtils.isEmpty(billerSelection.getItemValue())) {
            return
        }
        if (TextUtils.isEmpty(paymentItemSelection.getItemValue())) {
            return
        }
        if (TextUtils.isEmpty(customerIdInputLayout.number)) {
            return
        }
        if (!canSubmit) {
            return
        }
        binding?.textViewSave?.setEnabled(true)
    }

    fun saveBeneficiary() {
        // Fields come from the current selections; a missing biller or payment item leaves its
        // fields null.
        val req = AddFamilyAccontReq()
        req.customerId = if (customerIdInputLayout != null) customerIdInputLayout.number else ""
        req.itemId = paymentItem?.paymentItemId
        req.billerName = biller?.billerName
        req.institutionLogo = paymentItem?.institutionLogo
        req.categoryId = type
        req.itemName = paymentItem?.paymentItemName
        req.billerId = biller?.billerId

        // The reminder is sent as 1 when the switch is checked, otherwise 0; the period and time
        // are sent whatever the switch state.
        req.reminder = if (timeRemindViewHandler.isSwitchChecked()) 1 else 0
        req.remindPeriod = timeRemindViewHandler.repeatType
        // Weekly values are upper-cased with the root locale before sending.
        req.remindTime = if ("week" == req.remindPeriod) {
            timeRemindViewHandler.detailText.uppercase(Locale.ROOT)
        } else {
            timeRemindViewHandler.detailText
        }
        // Daily reminders carry the hour that matches the picked time label
        var remindHour = 0
        if ("day" == req.remindPeriod) {
            val detailText = timeRemindViewHandler.detailText
            // Labels and hours are parallel arrays matched by index. A label with no match, or any
            // period other than "day", sends remindHour 0.
            val labels = ReminderConstants.TIME_LABELS
            val hours = ReminderConstants.REMIND_HOURS
            for (i in labels.indices) {
                if (detailText == labels[i]) {
                    remindHour = hours[i]
                    break
                }
            }
        }
        req.remindHour = remindHour

        // Both branches post their result into updateLiveData, so the same observer in initData
        // shows the outcome; only the update carries the stored accountId.
        if (editable != 0) {
            req.accountId = contact?.accountId
            val model = viewModel
            com.facebook.imagepipeline.nativecode.AppToolkit.runRequest(
                model, UpdateFamilyAccountRequest(req, null), model.updateLiveData,
                0L, false, false, 28
            )
        } else {
            val model = viewModel
            com.facebook.imagepipeline.nativecode.AppToolkit.runRequest(
                model, { AddFamilyAccountCall(req) }, model.updateLiveData,
                0L, false, false, 28
            )
        }
    }

    companion object {
        const val DEFAULT_EDITABLE_MODE = 0

        /**
         * Returns without effect if the activity is no longer alive. Each branch builds a snackbar
         * with empty text, strips its padding, background and elevation, centres it, and adds a
         * custom icon-and-text layout to it.
         */
        fun showResultSnackbar(activity: EditBeneficiaryActivity, success: Boolean, msg: String?) {
            if (AppCommonUtils.isActivityAlive(activity)) {
                if (success) {
                    val message = activity.getString(StringResources.qt_beneficifaries_success)
                    val icoSrc: Int = DrawableIds.cv_snackbar_success_default
                    val snackbar = Snackbar.make(
                        activity.findViewById(android.R.id.content),
                        "",
                        Snackbar.LENGTH_SHORT
                    )
                    // set background transparent
                    snackbar.view
                        .setPadding(0, 0, 0, 0);
                    snackbar.view
                        .setBackgroundColor(Color.TRANSPARENT);
                    snackbar.view
                        .setElevation(0f);
                    // set gravity center
                    val layout = snackbar.view as Snackbar.SnackbarLayout
                    val parentParams = layout.layoutParams as FrameLayout.LayoutParams
                    parentParams.gravity = Gravity.CENTER
                    val inflater = LayoutInflater.from(snackbar.view.context)
                    val snackView: View = inflater.inflate(Layout2.cv_snackbar_image_text, null)
                    val img = snackView.findViewById<ImageView>(IdResources.iv_snack_icon)
                    val tv = snackView.findViewById<TextView>(IdResources.tv_snack_text)

                    if (!TextUtils.isEmpty(message)) {
                        tv.text = message
                    }
                    if (icoSrc != 0) {
                        img.visibility = View.VISIBLE
                        img.setImageResource(icoSrc)
                    } else if (!TextUtils.isEmpty("")) {
                        img.visibility = View.VISIBLE
                        Glide.with(snackbar.view.context).load("").into(img)
                    } else {
                        img.visibility = View.GONE
                    }
                    layout.addView(snackView)
                    // Replaces the LENGTH_SHORT set at creation with an explicit 2000 ms.
                    snackbar.duration = 2000
                    // Only a successful save closes the screen, and only once the snackbar is
                    // dismissed; the flag is cleared first so touches work again.
                    snackbar.addCallback(object : Snackbar.Callback() {
                        override fun onDismissed(transientBottomBar: Snackbar?, event: Int) {
                            super.onDismissed(transientBottomBar, event)
                            activity.snackbarShowing = false
                            activity.finish()
                        }
                    })
                    // Set before show, so touches are swallowed from the moment the success
                    // snackbar appears until it is dismissed.
                    activity.snackbarShowing = true

                    if (!snackbar.isShown) {
                        snackbar.show()
                    }
                } else {
                    // Failure text is the server message when it is non-empty, else a fixed
                    // string. This branch neither blocks touches nor finishes the activity, so the
                    // user can retry.
                    var message = activity.getString(StringResources.qt_beneficifaries_fail)
                    if (!TextUtils.isEmpty(msg)) {
                        message = msg!!
                    }
                    val icoSrc: Int = DrawableIds.cv_snackbar_fail_default
                    val snackbar = Snackbar.make(
                        activity.findViewById(android.R.id.content),
                        "",
                        Snackbar.LENGTH_SHORT
                    )
                    // set background transparent
                    snackbar.view
                        .setPadding(0, 0, 0, 0);
                    snackbar.view
                        .setBackgroundColor(Color.TRANSPARENT);
                    snackbar.view
                        .setElevation(0f);
                    // set gravity center
                    val layout = snackbar.view as Snackbar.SnackbarLayout
                    val parentParams = layout.layoutParams as FrameLayout.LayoutParams
                    parentParams.gravity = Gravity.CENTER

                    val inflater: LayoutInflater = LayoutInflater.from(snackbar.view.context)
                    val snackView: View = inflater.inflate(Layout2.cv_snackbar_image_text, null)
                    val img = snackView.findViewById<ImageView>(IdResources.iv_snack_icon)
                    val tv = snackView.findViewById<TextView>(IdResources.tv_snack_text)

                    if (!TextUtils.isEmpty(message)) {
                        tv.text = message
                    }

                    if (icoSrc != 0) {
                        img.visibility = View.VISIBLE
                        img.setImageResource(icoSrc)
                    } else if (!TextUtils.isEmpty("")) {
                        img.visibility = View.VISIBLE
                        Glide.with(snackbar.view.context).load("").into(img)
                    } else {
                        img.visibility = View.GONE
                    }
                    layout.addView(snackView)
                    snackbar.duration = 2000
                    if (!snackbar.isShown) {
                        snackbar.show()
                    }
                }
            }

        }
    }

    /**
     * The dialog is shown before its biller and items are set; it receives whatever paymentItems
     * holds at that moment, which may still be empty.
     */
    fun showPaymentItemDialog() {
        val dialog = PickPaymentItemDialog(this)
        dialog.setCallBack(this)
        // bFavorite is true only when BaseApplication.isNG() returns true and type is one of the
        // four listed category ids.
        dialog.bFavorite = (
            BaseApplication.isNG() && (
                    type == "2" ||
                            type == "13" ||
                            type == "12" ||
                            type == "14"
                    )
        )
        dialog.show()
        dialog.setBiller(biller)
        dialog.setPaymentItems(paymentItems)
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

}
