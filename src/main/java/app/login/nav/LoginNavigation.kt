/*
 * Login flow helpers. One picks the next navigation destination from the activity's pre-check
 * response. One shakes a view, one builds message dialogs, and one shows the sms-sent notice.
 * Destination resolution returns a fragment id, Int.MAX_VALUE as a separate marker that
 * verification info is still needed, or null when nothing more is required. Null activity,
 * controller or pre-check response always yields null.
 */
package app.login.nav

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.navigation.NavController
import app.account.res.ResourceIds
import app.account.res.StringIds
import app.common.prefs.AppUtils2
import app.dialog3.MessageDialog
import app.theme.ColorRes2
import app.util.AppCommonUtils
import com.galviza.jalrevo.account.ui.activity.LogInActivity
import com.galviza.jalrevo.core.base.BaseApplication
import com.blankj.utilcode.util.SpanUtils
import spans.EventPoster
import identityverification.IdentityVerificationStep1ClickListener

object LoginNavigation {

    /**
     * Checks run in a fixed priority order. For example, needOtp with an invalid sms token,
     * supplement false, multi-method support and no face token returns the select-verify-method
     * fragment before any face or sms check.
     */
    fun resolveLoginDestination(activity: LogInActivity?, controller: NavController?, bundle: Bundle?): Int? {
        if (controller != null && activity != null) {
            activity.preCheckRsp?.let { preCheckRsp ->
                val allComplete = if (preCheckRsp.isNeedNameVerify) false else preCheckRsp.supplement
                val needInputSmsCode = preCheckRsp.needOtp && !activity.isSmsTokenValid()
                // The == false test means a null login request does not count as needing verify
                // info.
                val needInputVerifyInfo = preCheckRsp.isNeedNameVerify && activity.logInReq?.isVerifyTokenValid(false) == false
                // 资料已完整时，只需处理短信验证或身份校验
                if (allComplete) {
                    return when {
                        // With complete data, sms input wins over verify info, and face checks are
                        // skipped entirely.
                        needInputSmsCode -> ResourceIds.fragment_login_input_sms
                        (needInputVerifyInfo || preCheckRsp.isNeedExtraInfo) && activity.logInReq?.isVerifyTokenValid(false) != true -> Int.MAX_VALUE
                        else -> null
                    }
                }
                val faceToken = activity.logInReq?.faceToken

                // 多个渠道的人脸验证以及短信验证
                if (preCheckRsp.isSupportMultiVerifyMethods && needInputSmsCode && TextUtils.isEmpty(faceToken)) {
                    return ResourceIds.fragment_login_select_verify_method
                } else if (preCheckRsp.needFaceAuthen && TextUtils.isEmpty(faceToken)) {
                    // The scene is written into the bundle only when both exist; the face fragment
                    // is returned either way.
                    preCheckRsp.faceScene?.let { scene ->
                        if (bundle != null) {
                            bundle.putInt("extra_type", scene.toInt())
                        }
                    }
                    return ResourceIds.fragment_login_with_face
                } else if (needInputSmsCode) {
                    return ResourceIds.fragment_login_input_sms
                }
                // The != true test makes a null request or an invalid token both return the
                // marker.
                if ((needInputVerifyInfo || (preCheckRsp.isNeedExtraInfo)) && activity.logInReq?.isVerifyTokenValid(false) != true) {
                    return Int.MAX_VALUE
                }
            }
        }
        return null
    }

    fun shakeView(view: View?) {
        view ?: return
        // Moves 20 px left to 20 px right for 100 ms, repeated 4 times in reverse, giving five
        // passes over about 500 ms.
        val translateAnimation: TranslateAnimation = TranslateAnimation(-20f, 20f, 0f, 0f)
        translateAnimation.duration = 100
        translateAnimation.repeatCount = 4
        translateAnimation.repeatMode = Animation.REVERSE
        view.startAnimation(translateAnimation)
    }

    fun showLoginDialog(
        context: Context?,
        message: String?,
        @StringRes titleResId: Int? = null,
        drawable: Drawable? = null,
        messageSpan: CharSequence?,
        @StringRes primaryButtonResid: Int? = null,
        primaryButtonText: String? = null,
        primaryButtonListener: View.OnClickListener? = null,
        @StringRes secondaryButtonResid: Int? = null,
        secondaryButtonListener: View.OnClickListener? = null,
        identityVerificationStep1ClickListener: IdentityVerificationStep1ClickListener? = null,
        dialogMessageType: Int = 1
    ): MessageDialog? {
        // A null context gives a null dialog. When a drawable is given, title, title resource and
        // content are all dropped, so only the icon and buttons are shown.
        return context?.let {
            common.AppUtils2.createDialog(
                context, dialogMessageType, iconDrawable = if (drawable == null) null else drawable, title = if (drawable != null) null else message,
                titleRes = if (drawable != null) null else titleResId, content = if (drawable != null) null else messageSpan,
                positiveTextRes = primaryButtonResid, positiveText = primaryButtonText, positiveListener = primaryButtonListener,
                negativeTextRes = secondaryButtonResid, negativeListener = secondaryButtonListener,
                closeListener = identityVerificationStep1ClickListener
            )
        }
    }

    /**
     * Does nothing for a null view. The message is the sent-to text, then the masked number in
     * bold followed by a period, then the wrong-number text, with colors from the application
     * context.
     */
    fun showSmsSentMessage(textView: TextView?, mobileNumber: String?) {
        val context = BaseApplication.getContext()
        textView?.let {
            val spannable = SpanUtils()
                .append(context.getString(StringIds.ac_msg_sms_sent_to))
                .setForegroundColor(ContextCompat.getColor(context, ColorRes2.ppColorTextNormal))
                .append(" " + AppCommonUtils.formatPhoneMasked(mobileNumber, false) + ".")
                .setBold()
                .setForegroundColor(ContextCompat.getColor(context, ColorRes2.ppColorTextNormal))
                .append(context.getString(StringIds.ac_wrong_number))
            EventPoster.showSpanMessage(context, ColorRes2.ppColorPrimary, spannable, textView)
        }
    }
}
