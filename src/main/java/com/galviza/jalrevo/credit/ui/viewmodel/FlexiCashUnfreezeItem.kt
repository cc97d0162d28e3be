/*
 * Custom view for a frozen flexi or cash balance, with an apply-unfreeze button and a help tip.
 * The trans_type attribute picks the variant: "g7" or anything else sets the logo, the limit label
 * and the payment-date text during construction. updateBalance then fills the card number, the
 * amount and the frozen reason. The help icon shows a balloon tip, and the button is wired through
 * FlexiCashClickListener with this view.
 */
package com.galviza.jalrevo.credit.ui.viewmodel

import app.api.calls.FlexiCashClickListener
import com.skydoves.balloon.ArrowOrientation
import com.skydoves.balloon.ArrowPositionRules
import com.skydoves.balloon.BalloonAnimation
import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.popup.DrawableUtils as BalloonUtils
import app.util.CommonUtils
import app.view.setDebouncedClickListener
import app.view.setVisibleOrGone
import com.skydoves.balloon.Balloon
import com.galviza.jalrevo.credit.R
import com.galviza.jalrevo.credit.bean.FlexiCashBalance
import com.galviza.jalrevo.credit.ui.activity.HowToUnfreezeActivity
import com.galviza.jalrevo.custom_view.RoundedTextView
import com.galviza.jalrevo.custom_view.model.BaseModel

class FlexiCashUnfreezeItem @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseModel(context, attrs, defStyleAttr) {
    /**
     * lateinit and set in initAttrs. The init block reads it, so initAttrs must already have run,
     * or the read throws UninitializedPropertyAccessException.
     */
    private lateinit var transType: String
    @JvmField var cardNo: String? = null

    private val rtvApplyForUnfree: RoundedTextView by lazy {
        findViewById(R.id.rtvApplyForUnfreeze)
    }

    private val tvPaymentDate: TextView by lazy {
        findViewById(R.id.tv_payment_date)
    }

    private val tvFrozenReason: TextView by lazy {
        findViewById(R.id.tv_frozen_reason)
    }

    private val tvFlexiBalanceAmount: TextView by lazy {
        findViewById(R.id.tvFlexiBalanceAmount)
    }

    private val ivHelp: ImageView by lazy {
        findViewById(R.id.ivHelp)
    }
    private val tvCreditLimit: TextView by lazy {
        findViewById(R.id.tv_credit_limit)
    }
    private val ivFlexiLogo: ImageView by lazy {
        findViewById(R.id.ivFlexiLogo)
    }
    /**
     * Defaults to a no-op until setOnApplyUnfreezingBtnClickListener replaces it.
     */
    @JvmField var onApplyUnfreezingClick: (flexiCashType: String) -> Unit = {}

    override fun initAttrs(context: Context, attrs: AttributeSet?, defStyleAttr: Int) {
        val typedArray = context.obtainStyledAttributes(
            attrs, R.styleable.FlexiCashUnfreezeView, defStyleAttr, 0
        )
        // Comes from the trans_type attribute; a missing one is kept as "".
        this.transType = typedArray.getString(R.styleable.FlexiCashUnfreezeView_trans_type) ?: ""
        typedArray.recycle()
        setup(context)
    }

    init {
        // Any value other than "g7", including an empty one, gets the cash logo, the loan amount label and
        // the loan-period payment text.
        if (TextUtils.equals(transType, "g7")) {
            ivFlexiLogo.setImageResource(R.drawable.cs_oc_flexi_logo_with_text)
            tvCreditLimit.text = context.getString(R.string.cs_oc_str_credit_limit)
            tvPaymentDate.text = "(1st/16th each month)"
        } else {
            ivFlexiLogo.setImageResource(R.drawable.cs_cl_cash_logo_txt_img)
            tvCreditLimit.text = context.getString(R.string.cs_cl_loan_amount)
            tvPaymentDate.text = "(Based on personal loan period)"
        }

        // The tip is built anew on each tap, with this view's transType and ivHelp as the anchor.
        ivHelp.setDebouncedClickListener { showFrozenImpactTip(this@FlexiCashUnfreezeItem) }
        // Apply passes the card number of the balance to the apply-unfreezing callback.
        rtvApplyForUnfree.setDebouncedClickListener(FlexiCashClickListener(this, 1))
    }

    /**
     * 设置冻结balance
     */
    fun updateBalance(balance: FlexiCashBalance?) {
        // A null balance leaves every text and cardNo as they were.
        balance?.let {
            cardNo = balance.cardNo
            tvFlexiBalanceAmount.text =
                CommonUtils.formatCurrency(balance.availableBalance ?: 0L, true)
            // An empty frozenPrompt keeps whatever reason text the view already shows.
            if (!TextUtils.isEmpty(balance.frozenPrompt)) {
                tvFrozenReason.text = balance.frozenPrompt
            }

            // Only frozenType 2 in the "g7" variant hides the payment date, and nothing in this
            // view shows it again later.
            if (balance.frozenType == 2) {
                if (TextUtils.equals(transType, "g7")) {
                    tvPaymentDate.setVisibleOrGone(false)
                }
            }
        }

    }

    override fun inflateView(context: Context): View {
        val view = LayoutInflater.from(context).inflate(
            R.layout.cs_layout_flexi_cash_unfreeze, this, true
        )
        return view
    }

    companion object {
        const val DEFAULT_STYLE = 0

        @JvmStatic
        fun showFrozenImpactTip(item: FlexiCashUnfreezeItem) {
            with(item) {
                val view =
                    LayoutInflater.from(context).inflate(R.layout.cs_layout_frozen_impact, null)
                val tvContent = view.findViewById<TextView>(R.id.tvContent)
                tvContent.text = if (TextUtils.equals(transType, "g7")) {
                    view.context.getString(R.string.cs_flexi_frozen_impact)
                } else {
                    view.context.getString(R.string.cs_cash_frozen_impact)
                }
                val balloon = Balloon.Builder(context).run {
                    setLayout(view)
                    setArrowSize(8)
                    setArrowOrientation(ArrowOrientation.TOP)
                    setArrowPositionRules(ArrowPositionRules.ALIGN_ANCHOR)
                    setPadding(4)
                    setCornerRadius(8f)
                    setBalloonAnimation(BalloonAnimation.FADE)
                    backgroundColor = ContextCompat.getColor(
                        item.context,
                        com.galviza.jalrevo.custom_view.R.color.cv_color_b2202046
                    )
                    // The view must be hosted in HowToUnfreezeActivity, because with any other
                    // context this cast throws ClassCastException.
                    lifecycleOwner = item.context as HowToUnfreezeActivity
                    build()
                }
                BalloonUtils.attachBalloon(ivHelp, balloon)
                // Tapping the tip content dismisses the balloon.
                view.setDebouncedClickListener {
                    balloon.dismiss()
                }
            }
        }
    }

    fun setOnApplyUnfreezingBtnClickListener(listener: (flexiCashType: String)->Unit) {
        this.onApplyUnfreezingClick = listener
    }
}
