package com.galviza.jalrevo.core.util

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.view.View
import androidx.appcompat.app.AlertDialog
import app.util.AppCommonUtils
import app.util.CommonUtils
import app.util.StatisticsUtil
import com.alibaba.android.arouter.core.LogisticsCenter
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.Utils
import com.galviza.jalrevo.core.config.AppConfig

/**
 * Account, card and phone numbers as the transfer screens show them, and the small page helpers
 * those screens share (H5 pages, PIN verification, login, response errors).
 */
object AccountNoFormatter {

    private const val ROUTE_AUTHENTICATION = "/account/authentication"
    private const val MODE_CONFIRM = 3

    /** Groups of four: "1234 5678 90". */
    @JvmStatic
    fun formatAccountNo(accountNo: String?): String = CommonUtils.formatAccountNumber(accountNo?.replace(" ", ""))

    /** Grouped in fours when [grouped], otherwise as given. */
    @JvmStatic
    fun formatAccountNo(accountNo: String?, grouped: Boolean): String =
        if (grouped) formatAccountNo(accountNo) else accountNo.orEmpty()

    /** Without any spaces. */
    @JvmStatic
    fun formatAccountNoCompact(accountNo: String?): String = accountNo.orEmpty().replace(" ", "")

    @JvmStatic
    fun format(accountNo: String?): String = formatAccountNo(accountNo)

    @JvmStatic
    fun formatCardNo(cardNo: String?): String = formatAccountNo(cardNo)

    @JvmStatic
    fun formatQrCardNo(cardNo: String?): String = formatAccountNo(cardNo)

    /** First three and last four kept: "080****5678". */
    @JvmStatic
    fun maskAccountNo(accountNo: String?): String = CommonUtils.maskCardNumber(accountNo)

    /** "GTBank(**** 1234)". */
    @JvmStatic
    fun formatBankAccount(bankName: String?, accountNo: String?): String =
        BankCardUtils.formatBankNameWithCard(bankName, accountNo)

    /** Local form with the trunk "0": "+2348012345678" gives "08012345678". */
    @JvmStatic
    fun normalizePhoneNumber(phone: String?): String = AppCommonUtils.normalizePhoneNumber(phone) ?: ""

    /** A local number as typed into the phone inputs: "0801 234 5678". */
    @JvmStatic
    fun formatPhoneNumber(phone: String?): String = AppCommonUtils.formatPhoneNumber(phone) ?: ""

    /** Tanzanian and Ghanaian numbers: nine digits "712 345 678", with the trunk "0" "0712 345 678". */
    @JvmStatic
    fun formatTzGhPhoneNumber(phone: String?): String {
        val digits = phone.orEmpty().filter { it.isDigit() }
        val local = if (digits.length == 10 && digits.startsWith("0")) digits.substring(1) else digits
        if (local.length != 9) return phone.orEmpty()
        val grouped = local.substring(0, 3) + " " + local.substring(3, 6) + " " + local.substring(6)
        return if (local.length == digits.length) grouped else "0$grouped"
    }

    /** A bonus in kobo: "₦12.50". */
    @JvmStatic
    fun formatBonus(bonus: Long): String = CommonUtils.formatCurrency(bonus, true)

    @JvmStatic
    fun isActivityValid(activity: Activity?): Boolean = ActivityHelper.isActivityAlive(activity)

    @JvmStatic
    fun isValidActivity(activity: Activity?): Boolean = ActivityHelper.isActivityAlive(activity)

    @JvmStatic
    fun isActivityAlive(activity: Activity?): Boolean = ActivityHelper.isActivityAlive(activity)

    @JvmStatic
    fun isAvailable(activity: Activity?): Boolean = ActivityHelper.isActivityAlive(activity)

    @JvmStatic
    fun goToLogin() {
        ActivityHelper.goToLogin()
    }

    @JvmStatic
    fun showRespError(activity: Activity?, respCode: String?, respMsg: String?) {
        RespErrorHandler.handleRespError(activity, respCode, respMsg)
    }

    /** A plain message dialog with one OK button. */
    @JvmStatic
    fun showMessageDialog(activity: Activity?, title: String?, message: String?) {
        if (activity == null || !ActivityHelper.isActivityAlive(activity)) return
        AlertDialog.Builder(activity)
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(android.R.string.ok, null)
            .show()
    }

    /** Opens an H5 page of the app by its path. */
    @JvmStatic
    fun openWebPage(path: String?) {
        AppCommonUtils.openLink(AppConfig.buildWebUrl(path))
    }

    @JvmStatic
    fun openPath(path: String?) {
        openWebPage(path)
    }

    @JvmStatic
    fun openRoute(path: String?) {
        openWebPage(path)
    }

    /** The PIN verification page; the caller adds "extra_mode". */
    @JvmStatic
    fun createVerifyIntent(context: Context?): Intent = authenticationIntent(context)

    /** The PIN verification page in confirm mode, for startActivityForResult. */
    @JvmStatic
    fun getConfirmIntent(context: Context?): Intent =
        authenticationIntent(context).putExtra("extra_mode", MODE_CONFIRM)

    /** Dark mode follows the system theme, which Android offers from 10 (API 29) on. */
    @JvmStatic
    fun isDarkModeDisabled(): Boolean = Build.VERSION.SDK_INT < Build.VERSION_CODES.Q

    /** A short vibration once money has arrived. */
    @JvmStatic
    fun onTransferSuccess() {
        CommonUtils.vibrateOnce(Utils.getApp())
    }

    /** Request-money result shown. */
    @JvmStatic
    fun trackExposure() {
        StatisticsUtil.getInstance().trackView("RequestMoney_Result_View")
    }

    /** Back pressed on the request-money result while the amount input is gone. */
    @JvmStatic
    fun trackBack() {
        StatisticsUtil.getInstance().trackClick("RequestMoney_Result_Back_Click")
    }

    /** Moves a full-screen page's content below the status bar. */
    @JvmStatic
    fun adjustLayout(root: View?) {
        root ?: return
        root.setPadding(root.paddingLeft, BarUtils.getStatusBarHeight(), root.paddingRight, root.paddingBottom)
    }

    private fun authenticationIntent(context: Context?): Intent {
        val postcard = ARouter.getInstance().build(ROUTE_AUTHENTICATION)
        LogisticsCenter.completion(postcard)
        val intent = Intent(context ?: Utils.getApp(), postcard.destination)
        intent.putExtras(postcard.extras)
        return intent
    }
}
