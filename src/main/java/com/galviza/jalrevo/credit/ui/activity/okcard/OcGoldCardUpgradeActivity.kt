package com.galviza.jalrevo.credit.ui.activity.okcard

import app.home.ui.ResultHandler
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.alibaba.android.arouter.facade.annotation.Route
import com.facebook.imagepipeline.nativecode.AppToolkit
import com.galviza.jalrevo.core.base.BaseMvvmActivity
import com.galviza.jalrevo.credit.R
import com.galviza.jalrevo.credit.bean.resp.OcGoldCardLevelData
import com.galviza.jalrevo.credit.bean.resp.OcRepaymentDate
import com.galviza.jalrevo.credit.ui.dialog.OcGoldCardUpgradeConfirmDialog
import com.galviza.jalrevo.credit.viewmodel.OcGoldCardUpgradeViewModel
import app.cache.CreditRepository

@Route(
    path = "/credit_score/oc_gold_card_upgarde_activity",
    name = "Credit OC金卡升级页"
)
/**
 * Gold card upgrade screen. It queries the card level when it opens, shows the upgrade container
 * on error and closes the confirm dialog once an upgrade result arrives.
 */
class OcGoldCardUpgradeActivity : BaseMvvmActivity<OcGoldCardUpgradeViewModel>() {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    /**
     * The bill-day container highlighted last (upgrade or repayment); the click listener resets it
     * before highlighting the other one. Null until the first choice.
     */
    var footerLayout: View? = null
    private val closeView: ImageView by lazy {
        findViewById(R.id.close_view)
    }
    private val headerView: ConstraintLayout by lazy {
        findViewById(R.id.header_view)
    }
    private val bannerView : ImageView by lazy {
        findViewById(R.id.banner_view)
    }
    val titleText: TextView by lazy {
        findViewById(R.id.title_text)
    }
    val confirmText : TextView by lazy {
        findViewById(R.id.confirm_text)
    }

    val repaymentContainer: LinearLayout by lazy {
        findViewById(R.id.repayment_container)
    }
    private val dateLabelView: TextView by lazy {
        findViewById(R.id.date_label_view)
    }
    val amountText: TextView by lazy {
        findViewById(R.id.amount_text)
    }
    val dateText: TextView by lazy {
        findViewById(R.id.date_text)
    }
    val upgradeContainer: LinearLayout by lazy {
        findViewById(R.id.upgrade_container)
    }
    private val upgradeStateContainer: ConstraintLayout by lazy {
        findViewById(R.id.upgrade_state_container)
    }
    private val levelView: TextView by lazy {
        findViewById(R.id.level_view)
    }
    private val benefitView: TextView by lazy {
        findViewById(R.id.benefit_view)
    }
    private val limitView: TextView by lazy {
        findViewById(R.id.limit_view)
    }
    private val noteView: TextView by lazy {
        findViewById(R.id.note_view)
    }
    private val priceView: TextView by lazy {
        findViewById(R.id.price_view)
    }
    private val iconView: ImageView by lazy {
        findViewById(R.id.icon_view)
    }
    private val buttonView: TextView by lazy {
        findViewById(R.id.button_view)
    }
    private val tipView: TextView by lazy {
        findViewById(R.id.tip_view)
    }

    var confirmDialog: OcGoldCardUpgradeConfirmDialog? = null
    var levelData: OcGoldCardLevelData? = null
    private var currentLayout: LinearLayout? = null
    var repaymentDate: OcRepaymentDate? = null

    /** The level data as the result handler (ResultHandler kind 22) names it: the same levelData. */
    var goldCardData: OcGoldCardLevelData?
        get() = levelData
        set(value) {
            levelData = value
        }

    /** The bill day chosen (ResultHandler kind 22): the same repaymentDate the click listener sets. */
    var selectedDate: OcRepaymentDate?
        get() = repaymentDate
        set(value) {
            repaymentDate = value
        }

    /** The highlighted option container: the same footerLayout the click listener resets. */
    var selectedOption: View?
        get() = footerLayout
        set(value) {
            footerLayout = value
        }

    val bannerImage: Lazy<ImageView?> = lazy { bannerView }
    val adjustedImage: Lazy<ImageView?> = lazy { findViewById<ImageView>(R.id.adjusted_image) }
    val adjustedStub: Lazy<View?> = lazy { findViewById<View>(R.id.adjusted_stub) }
    val upgradeStub: Lazy<View?> = lazy { findViewById<View>(R.id.upgrade_stub) }
    val notEligibleStub: Lazy<View?> = lazy { findViewById<View>(R.id.not_eligible_stub) }
    val billDayTv: Lazy<TextView> = lazy { findViewById<TextView>(R.id.bill_day_tv) }
    val nextAdjustDateTv: Lazy<TextView> = lazy { findViewById<TextView>(R.id.next_adjust_date_tv) }
    val billPeriodTv: Lazy<TextView> = lazy { findViewById<TextView>(R.id.bill_period_tv) }
    val modifyPromptTv: Lazy<TextView> = lazy { findViewById<TextView>(R.id.modify_prompt_tv) }
    val optionOneTagTv: Lazy<TextView> = lazy { findViewById<TextView>(R.id.option_one_tag_tv) }
    val optionTwoTagTv: Lazy<TextView> = lazy { findViewById<TextView>(R.id.option_two_tag_tv) }
    val confirmButton: Lazy<View> = lazy { buttonView }
    val notEligibleButton: Lazy<View> = lazy { findViewById<View>(R.id.not_eligible_button) }

    /** Option one is the upgrade container (click-listener mode 0), with its date and amount texts. */
    fun optionOneLayout(): View? = upgradeContainer
    fun optionOneDayTv(): TextView? = dateText
    fun optionOneDescTv(): TextView? = amountText

    /** Option two is the repayment container (click-listener mode 1), with its title and confirm texts. */
    fun optionTwoLayout(): View? = repaymentContainer
    fun optionTwoDayTv(): TextView? = titleText
    fun optionTwoDescTv(): TextView? = confirmText

    override fun getLayoutId(): Int {
        return R.layout.cs_oc_gold_card_upgarde_layout
    }

    override fun processLogic(bundle: Bundle?) {
        val model = viewModel
        // Starts the level query through the view model. Failures are posted to
        // upgradeError, which initData observes.
        AppToolkit.runRequest(
            model,
            { CreditRepository.getInstance().apiService.getGoldLevel() },
            model.upgradeError,
            0L,
            false,
            false
        )
    }

    override fun initData() {
        // The upgrade container becomes visible only after an error is posted.
        viewModel.upgradeError.observe(this) { upgradeContainer.visibility = View.VISIBLE }
        // The level answer itself (loading, success, error) goes to its result handler.
        viewModel.upgradeError.callback = ResultHandler(22, this, this)
        // The safe call does nothing when no dialog is held.
        viewModel.upgradeResult.observe(this) { confirmDialog?.dismiss() }
    }

    override fun setupView() {
        super.setupView()
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        // LAYOUT_STABLE with LAYOUT_FULLSCREEN lets content draw under the status bar, so the
        // header sits behind it.
        val option =
            (View.SYSTEM_UI_FLAG_VISIBLE or View.SYSTEM_UI_FLAG_LAYOUT_STABLE)
        window.decorView.systemUiVisibility = option or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        // The window paints the status bar background only with this flag set, which makes the
        // transparent color below take effect.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = Color.TRANSPARENT
    }
}
