/*
 * Base for the transfer screens that share one layout: an amount field typed through an in-app
 * digital keyboard, a narration field, a confirm button, and hint, fee and header views. Each view
 * is found lazily by id and exposed through a getter. setupView wires these views to shared
 * listener classes, passing each one this activity and a mode number. It also registers the
 * activity on EventBus, and onDestroy unregisters it. onCreateOrder turns an order-creation result
 * into either a risk-control step or the result page. Subclasses supply the view model and
 * onTransferReady.
 */
package com.galviza.jalrevo.send_money.ui.activity

import app.valrebex.dialog.ImeDoneActionListener
import withdraw.KeyboardLayoutListener
import app.util.applyFontByName
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import app.theme.ColorRes2
import app.account.login.ClickDispatcher
import app.send.listeners.DigitalKeyboardInputHandler
import app.send.listeners.TransferActivityTouchListener
import app.send.listeners.TransferAmountTextWatcher
import com.alibaba.android.arouter.launcher.ARouter
import com.jalrevo.lib.ui.titlebar.PpTitleBar
import com.galviza.jalrevo.core.base.BaseApplication
import com.galviza.jalrevo.core.base.BaseMvvmActivity
import com.galviza.jalrevo.core.base.BaseViewModel
import com.galviza.jalrevo.core.base.SuccessResult
import com.galviza.jalrevo.core.bean.RiskControlResult
import com.galviza.jalrevo.send_money.bean.resp.TransferOrderCreateResp
import com.galviza.jalrevo.send_money.ui.activity.topp.RequestMoneyResultActivity
import com.galviza.jalrevo.util.ToastUtils
import com.galviza.jalrevo.core.ui.widget.DigitalKeyboardView
import com.galviza.jalrevo.custom_view.StateAmountEditText
import com.galviza.jalrevo.send_money.R
import org.greenrobot.eventbus.EventBus

/**
 * 转账公用样式
 */
abstract class TransferToBaseActivity<VM : BaseViewModel> : BaseMvvmActivity<VM>() {

    @JvmField
    var pendingCount: Int = 0

    @JvmField
    var flagReady = true

    /**
     * Looked up on first access, so it must not be read before the layout that holds
     * R.id.tv_amount is inflated. The same holds for every lazy view below.
     */
    private val mAmountEditText: StateAmountEditText by lazy {
        findViewById(R.id.tv_amount)
    }
    private val mAmountSubTitle: TextView by lazy {
        findViewById(R.id.tv_name)
    }
    protected val mActionButton: TextView by lazy {
        findViewById(R.id.btn_confirm)
    }
    private val mPpTitleBar: PpTitleBar by lazy {
        findViewById(R.id.title_bar)
    }
    private val mKeyboard:DigitalKeyboardView by lazy {
        findViewById(R.id.keyboard_view)
    }
    private val mTvCurrencySymbol:TextView by lazy {
        findViewById(R.id.tv_currency_symbol)
    }
    private val mEtEtNarration:EditText by lazy {
        findViewById(R.id.et_narration)
    }
    /**
     * JvmName renames the private getter so it does not clash on the JVM with the public
     * getTvCheckBox(). tvHintCheckbox, tvFeeTip and vGroup need the same renaming for their
     * getters.
     */
    @get:JvmName("getTvCheckBoxProperty") private val tvCheckBox:AppCompatCheckBox by lazy {
        findViewById(R.id.checkBox)
    }
    @get:JvmName("getTvHintCheckboxProperty") private val tvHintCheckbox:TextView by lazy {
        findViewById(R.id.tv_checkbox_hint)
    }
    @get:JvmName("getTvFeeTipProperty") private val tvFeeTip:TextView by lazy {
        findViewById(R.id.tv_fee_tip)
    }
    private val cGroupHint:Group by lazy {
        findViewById(R.id.cGroup_hint)
    }
    private val vContainer:View by lazy {
        findViewById(R.id.viewContainer)
    }
    private val vChooseMode:View by lazy {
        findViewById(R.id.vChooseMode)
    }
    private val vSwitchGroup:View by lazy {
        findViewById(R.id.vSwitchGroup)
    }
    private val tvAppTitle:TextView by lazy {
        findViewById(R.id.tv_app_title)
    }
    private val tvAppSubTitle:TextView by lazy {
        findViewById(R.id.tv_app_subTitle)
    }
    @get:JvmName("getVGroupProperty") private val vGroup:Group by lazy {
        findViewById(R.id.v_group)
    }
    /** Recipient header images the transfer screens fill (avatar, relationship badge, verified mark). */
    val avatarView: Lazy<View> = lazy { findViewById<View>(R.id.iv_avatar) }
    /**
     * Like its neighbours, held as a Lazy object rather than a delegated property, so callers read
     * .value and can check isInitialized().
     */
    val confirmButton: Lazy<View> = lazy { findViewById<View>(R.id.iv_relationship) }
    val verifiedView: Lazy<View> = lazy { findViewById<View>(R.id.iv_verified) }

    /**
     * Order-creation result of the screens that observe it through g.m (the value or its
     * SuccessResult): risk-control verification (request code 100) when the order needs an
     * action, otherwise the order result page; a failed order shows its message. As
     * TransferResultHandler's order branch reads it.
     */
    fun onCreateOrder(result: Any?) {
        // Accepts either the bare response or one wrapped in SuccessResult. Null or any other type
        // returns without doing anything.
        val response = (if (result is SuccessResult<*>) result.data else result) as? TransferOrderCreateResp ?: return
        if (!response.isSuccess) {
            ToastUtils.showShort(response.respMsg)
            return
        }
        // A successful response that carries no data does nothing.
        val order = response.data ?: return
        // When cashierExtendFiled is null, all three arguments are null, and RiskControlResult
        // alone decides whether that needs action.
        val riskControl = RiskControlResult(
            order.cashierExtendFiled?.businessRiskType,
            order.cashierExtendFiled?.disposal,
            order.cashierExtendFiled?.flowId
        )
        if (riskControl.isNeedAction) {
            ARouter.getInstance().build("/coreImpl/risk_control_verify")
                .withParcelable("extra_data", riskControl).navigation(this, 100)
        } else {
            RequestMoneyResultActivity.startActivity(this, order)
        }
    }
    /**
     * The public getters let the listener classes wired in setupView reach the views. The
     * protected ones are for subclasses only.
     */
    fun getAmountEditText(): StateAmountEditText{
        return  mAmountEditText
    }
    protected fun getSubtitleText(): TextView{
        return  mAmountSubTitle
    }
    fun getActionButton(): TextView{
        return mActionButton
    }
    fun getTitleBar(): PpTitleBar{
        return mPpTitleBar
    }
    fun getKeyboard(): DigitalKeyboardView{
        return mKeyboard
    }
    protected fun getCurrencySymbol(): TextView{
        return mTvCurrencySymbol
    }
    fun getInputEditText(): EditText{
        return mEtEtNarration
    }
    fun getTvCheckBox(): AppCompatCheckBox{
        return tvCheckBox
    }
    fun getTvHintCheckbox(): TextView{
        return tvHintCheckbox
    }
    fun getTvFeeTip(): TextView{
        return tvFeeTip
    }
    fun getCgroupHint(): Group{
        return cGroupHint
    }
    fun getAppTitle(): TextView{
        return tvAppTitle
    }
    fun getAppSubTitle(): TextView{
        return tvAppSubTitle
    }
    protected fun getVGroup(): Group{
        return vGroup
    }
    protected fun getContainer(): View{
        return vContainer
    }
    protected fun getChooseMode(): View{
        return vChooseMode
    }
    protected fun getSwitchGroup(): View{
        return vSwitchGroup
    }

    /**
     * 点击监听
     */
    protected val clickListener: ClickDispatcher = ClickDispatcher(this, 10)

    override fun getLayoutId(): Int {
        return R.layout.sm_transfer_to_base_activity
    }

    override fun setupView() {
        // super runs first, and only then are the views touched and the listeners attached.
        super.setupView()
        initStatusBar(
            ContextCompat.getColor(
                this,
                ColorRes2.ppColorBackgroundLight
            )
        )
        // Fills the @Autowired fields from the intent extras before any listener can read them.
        ARouter.getInstance().inject(this)
        // EventBus rejects a subscriber whose class hierarchy has no @Subscribe method, so the
        // concrete screen must declare one.
        EventBus.getDefault().register(this)
        // Stops the system soft keyboard from opening for the amount field. Digits arrive through
        // DigitalKeyboardInputHandler on the in-app keyboard instead.
        getAmountEditText().setShowSoftInputOnFocus(false)
        getKeyboard().setDigitalKeyboardClickListener(DigitalKeyboardInputHandler(this))
        getAmountEditText().isKeyboardEnabled=false
        // The same watcher class is reused with a mode number per field: 1 for the amount and 0
        // for the narration.
        getAmountEditText().addTextChangedListener(TransferAmountTextWatcher(this, 1))
        // The keyboard's action button starts disabled.
        getKeyboard().setActionButtonEnable(false)
        // TransferActivityTouchListener is likewise reused with 0 for the amount field, 1 for the
        // narration field and 2 for the container.
        getAmountEditText().setOnTouchListener(
            TransferActivityTouchListener(
                this,
                0
            )
        )
        getInputEditText().setOnEditorActionListener(ImeDoneActionListener(this, 4))
        getInputEditText().setOnTouchListener(
            TransferActivityTouchListener(
                this,
                1
            )
        )
        getInputEditText().addTextChangedListener(TransferAmountTextWatcher(this, 0))
        // Runs after every layout pass of the whole window, not only of this screen's views.
        window.decorView.viewTreeObserver.addOnGlobalLayoutListener(KeyboardLayoutListener(this, 1))
        getActionButton().setOnClickListener(clickListener)
        // Looks up viewContainer directly; this is the same view that getContainer() returns.
        findViewById<View>(R.id.viewContainer).setOnTouchListener(
            TransferActivityTouchListener(
                this,
                2
            )
        )
        // The symbol is read once here, so a later change of currency does not update this label.
        mTvCurrencySymbol.text = BaseApplication.getCurrencySymbol()

        // Applies the numeric font by its asset path, only to the amount field.
        mAmountEditText.applyFontByName("fonts/JalreVoNum-Bold.ttf")
    }
    /**
     * Updates hint visibility and action button state based on input field content.
     */
    @Suppress("UNUSED")
    public fun updateHintVisibility() {
        // Trims by hand: it walks in from the start past characters at or below ' ' (space and
        // control characters), then in from the end. For "  hi \n" the result is "hi", length 2.
        // All-blank text leaves startIndex past endIndex, giving "" and length 0.
        var trimmedLength = getInputEditText().text.toString().let { text: String ->
            var startIndex = 0
            var endIndex = text.length - 1
            var startFound = false
            while (startIndex <= endIndex) {
                val index = if (!startFound) startIndex else endIndex
                val match = text[index] <= ' '
                if (!startFound) {
                    if (!match) {
                        startFound = true
                    } else {
                        startIndex++
                    }
                } else {
                    if (!match) {
                        break
                    } else {
                        endIndex--
                    }
                }
            }
            text.subSequence(startIndex, endIndex + 1).toString()
        }.length
        // Any non-blank narration hides the action button and shows the hint group; blank text
        // does the reverse.
        if (trimmedLength > 0) {
            getActionButton().visibility=View.GONE
            cGroupHint.visibility=View.VISIBLE
        } else {
            getActionButton().visibility=View.VISIBLE
            cGroupHint.visibility=View.GONE
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Matches the register call in setupView, so the destroyed activity stops receiving
        // events.
        EventBus.getDefault().unregister(this)
    }

    abstract fun onTransferReady()
}
