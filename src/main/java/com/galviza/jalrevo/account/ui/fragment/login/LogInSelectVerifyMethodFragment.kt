/*
 * Shows the login verification methods from the pre-check response held by LogInActivity as
 * tappable rows. createViewBinding stores the binding that every later step reaches through
 * null-safe calls. initView wires the header and the row animations, and setupView walks the
 * method list and adds one row per method through addMethodItem. A type-2 method flagged hideItem
 * gets no row and shows the separate other-method link instead. Each row's icon, label and
 * analytics tag come from its type and its extendInfo JSON.
 */
package com.galviza.jalrevo.account.ui.fragment.login

import android.animation.LayoutTransition
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.viewbinding.ViewBinding
import app.account.res.LayoutIds
import app.account.res.ResourceIds
import app.click.ClickHandler
import app.account.presenter.LoginPresenter
import app.theme.ColorRes2
import app.util.StatisticsUtil
import app.util.formatMaskedPhone
import app.util.getJsonBoolean
import app.util.getJsonString
import app.util.maskEmail
import app.view.visible
import com.mikepenz.iconics.IconicsDrawable
import com.galviza.jalrevo.account.bean.rsp.SecurityVerifyMethod
import com.galviza.jalrevo.account.databinding.AcFragmentLoginSelectVerifyMethodBinding
import com.galviza.jalrevo.account.ui.activity.LogInActivity
import com.galviza.jalrevo.account.ui.mvp.contract.LoginContract
import com.galviza.jalrevo.core.base.BaseMVPFragment
import com.galviza.jalrevo.core.util.statistic.ViewEvent
import com.galviza.jalrevo.custom_view.utils.colorInt
import com.galviza.jalrevo.custom_view.utils.getDp
import com.galviza.jalrevo.valrebex.ui.activity.DispatchClickListener
import com.galviza.jalrevo.valrebex.ui.fragment.CashBoxClickListener
import com.galviza.jalrevo.util.RegexUtils
import com.blankj.utilcode.util.SpanUtils
import app.util4.AppUtils2 as IconDrawableFactory
import icons.jalrevo.IconResources

/**
 * 验证方式选择页面，展示所有支持的方式
 */
class LogInSelectVerifyMethodFragment : BaseMVPFragment<LoginPresenter>(), LoginContract.View{
    /**
     * Assigned only in createViewBinding; before that, every ?. chain on it does nothing.
     */
    var verifyBinding: AcFragmentLoginSelectVerifyMethodBinding? = null
    var navController: NavController? = null

    /**
     * Set to the type-2 method whether or not its row is shown; with several type-2 entries, the
     * last one wins.
     */
    var selectedMethod: SecurityVerifyMethod? = null

    override fun getLayoutId(): Int {
        return 0
    }

    override fun setupView(): Int {
        val logInActivity = mActivity as? LogInActivity
        val preCheckPhoneRsp = logInActivity?.preCheckRsp
        // ifEmpty turns an empty list into null, so empty and missing lists both skip the loop and
        // add no rows.
        val otherMethodList = preCheckPhoneRsp?.verifyMethodList?.ifEmpty { null }

        if (otherMethodList != null) {
            for (verifyMethod in otherMethodList) {
                if (verifyMethod.verifyMethod == 2) {
                    val hideMethod = verifyMethod.extendInfo.getJsonBoolean("hideItem")
                    selectedMethod = verifyMethod
                    if (!hideMethod) {
                        addMethodItem(verifyMethod, false)
                    } else {
                        // For a hidden type 2, the other-method link is shown, logged as a view,
                        // and its tap is dispatched with code 13.
                        verifyBinding?.tvOtherMethod?.let { otherMethodView ->
                            otherMethodView.visible()
                            StatisticsUtil.getInstance().trackView("JalreVoLogin_OtherVerifyMethod_view")
                            otherMethodView.setOnClickListener(DispatchClickListener(13, otherMethodView, this))
                        }
                    }
                } else {
                    addMethodItem(verifyMethod, false)
                }
            }
        }

        return 0
    }

    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
        val binding = AcFragmentLoginSelectVerifyMethodBinding.inflate(
            inflater, container, false
        )
        verifyBinding = binding
        return binding
    }

    override fun initView(): Int {
        navController = NavHostFragment.findNavController(this)
        verifyBinding?.let {
            it.layoutHeader2?.contactUsIcon?.setOnClickListener(CashBoxClickListener(29))
        }
        // Back goes through the login activity's back handling, as on the other login steps.
        verifyBinding?.layoutHeader2?.backIcon?.setOnClickListener { (mActivity as? LogInActivity)?.onBackPressed() }
        verifyBinding?.run {
            layoutHeader2?.titleText?.let { txt ->
                txt.visible()
                txt.text = "Verify Your Identify"
            }

            // CHANGING is off by default in LayoutTransition; turning it on lets the container
            // animate its own size change as rows are added.
            itemContainer?.layoutTransition = LayoutTransition().apply {
                enableTransitionType(LayoutTransition.CHANGING)
            }
        }

        return 0
    }

    override fun createPresenter(): LoginPresenter {
        return LoginPresenter()
    }

    /**
     * Type 9 with a suffix gets the mail icon and a masked address, type 2 with a suffix gets the
     * phone icon and a masked number, and type 5 gets the face icon; anything else gets no icon.
     * Example: type 2 with an empty suffix fails both suffix checks and the type-5 check, so it
     * gets a plain name and the name tag.
     */
    fun addMethodItem(verifyMethod: SecurityVerifyMethod, animation: Boolean) {
        val itemView = LayoutInflater.from(context)
            .inflate(LayoutIds.ac_layout_security_verify_method_item, verifyBinding?.itemContainer, false) ?: return
        val ivIcon = itemView.findViewById<ImageView>(ResourceIds.ivIcon1)
        val tvName = itemView.findViewById<TextView>(ResourceIds.tvName1)
        val lineTv = itemView.findViewById<TextView>(ResourceIds.tvLine1)
        val name = verifyMethod.extendInfo.getJsonString("name")
        val suffixName = verifyMethod.extendInfo.getJsonString("suffix")
        if (verifyMethod.verifyMethod == 9 && !TextUtils.isEmpty(suffixName)) {
            ivIcon.setImageDrawable(getMethodIcon(IconResources.pay_EmailOutline))
            // SpanUtils colours the span appended just before setForegroundColor, so only the
            // address in brackets uses the primary colour. An address already in masked form is
            // kept as is, and any other goes through maskEmail.
            tvName.text = SpanUtils()
                .append(name)
                .append(" (")
                .append((if (RegexUtils.isEmailMasked(suffixName)) suffixName else maskEmail(suffixName)).toString())
                .setForegroundColor(colorInt(ColorRes2.ppColorPrimary, itemView.context))
                .append(")")
                .create()
            trackVerifyMethodView("email")
        } else if (verifyMethod.verifyMethod == 2 && !TextUtils.isEmpty(suffixName)) {
            ivIcon.setImageDrawable(getMethodIcon(IconResources.pay_PhoneLine))
            tvName.text = SpanUtils()
                .append(name)
                .append(" (")
                .append(formatMaskedPhone(suffixName).toString())
                .setForegroundColor(colorInt(ColorRes2.ppColorPrimary, itemView.context))
                .append(")")
                .create()
            trackVerifyMethodView("sms")
        } else if (verifyMethod.verifyMethod == 5) {
            ivIcon.setImageDrawable(getMethodIcon(IconResources.pay_FaceRecognition))
            tvName.text = if (TextUtils.isEmpty(name)) "Face Verification" else name
            trackVerifyMethodView("face")
        } else {
            tvName.text = name
            trackVerifyMethodView("name")
        }
        lineTv.text = verifyMethod.extendInfo.getJsonString("msg")

        // The handler receives the raw suffix, not the masked text shown in the row.
        itemView.setOnClickListener(ClickHandler(this, 19, verifyMethod, suffixName))
        // These params replace the item layout's own: full width, 12dp above and 16dp on each
        // side.
        val params = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        params.topMargin = getDp(12f)
        params.leftMargin = getDp(16f)
        params.rightMargin = getDp(16f)

        verifyBinding?.itemContainer?.addView(itemView, params)

        // Animated rows start transparent, 30dp above their slot, and slide in over 350 ms after a
        // 50 ms delay; setupView passes false, so its rows appear at once.
        if (animation) {
            itemView.alpha = 0f
            itemView.translationY = (-getDp(30f)).toFloat()
            itemView.animate()
                .alpha(1f)
                .translationY(0f)
                .setDuration(350)
                .setStartDelay(50)
                .start()
        }
    }

    fun getMethodIcon(iconRes: IconResources): IconicsDrawable? {
        // requireActivity throws when the fragment is detached, so this must run while the
        // fragment is attached.
        return IconDrawableFactory.createIconDrawable(requireActivity(), iconRes, null, colorInt(ColorRes2.ppColorPrimary, activity), 24f)
    }

    companion object {
        @JvmStatic
        fun trackVerifyMethodClick(method: String) {
            StatisticsUtil.getInstance().trackViewEvent(ViewEvent("JalreVoLogin_VerifyMethod_click").add("VerifyMethod", method))
        }

        @JvmStatic
        fun trackVerifyMethodView(method: String) {
            StatisticsUtil.getInstance().trackViewEvent(ViewEvent("JalreVoLogin_VerifyMethod_view").add("VerifyMethod", method))
        }
    }
}
