/*
 * Turns a stream of result states into UI updates on the personal-info screen, with the
 * constructor's label choosing one of three handlers: relationship details for 0, a deletion
 * result for 1, and a contact-request result for any other value. Each handler shows the loading
 * dialog on LoadingState and hides it first on SuccessResult or ErrorResult. It then either
 * applies the payload or toasts the server message or error. The label-0 handler fills avatar,
 * name, relationship icon, duration, remark, source line and the friend-dependent title and name
 * visibility, all through the activity's nullable binding.
 */
package app.contacts

import android.text.TextUtils
import android.view.View
import account.callbacks.DialogDismissListener
import com.horcrux.svg.ScreenHelpers
import com.galviza.jalrevo.contacts.bean.resp.QueryRelationShipResp
import com.galviza.jalrevo.contacts.ui.activity.LinkFavePersonalInfoActivity
import com.galviza.jalrevo.core.base.ErrorResult
import com.galviza.jalrevo.core.base.LoadingState
import com.galviza.jalrevo.core.base.ResultState
import com.galviza.jalrevo.core.base.SuccessResult
import com.galviza.jalrevo.core.bean.CommonBeanResult
import com.galviza.jalrevo.core.bean.CommonResult
import com.galviza.jalrevo.core.bean.rsp.JalreVoContactQueryResp
import com.galviza.jalrevo.custom_view.DrawableIds
import com.galviza.jalrevo.custom_view.Layout2 as StyleIds
import com.galviza.jalrevo.custom_view.dialog.ToastDialog
import com.galviza.jalrevo.custom_view.utils.colorInt
import com.galviza.jalrevo.util.ToastUtils
import app.resources.ids.StringResIds
import app.resources9.ResourceIds
import app.util.CommonUtils as ImageUtils
import com.mikepenz.iconics.IconicsDrawable
import app.theme.ColorRes2
import app.view.setVisibleOrGone
import app.view.showContextToast

/**
 * 按 label 处理请求结果：0 关系详情，1 删除关系，其余为发送联系人请求
 */
class LinkFaveInfoCallback(
    val view: LinkFavePersonalInfoActivity,
    val activity: LinkFavePersonalInfoActivity,
    val label: Int
) : Function1<Any, Unit> {

    /**
     * The argument is cast to ResultState unconditionally, so any other object throws
     * ClassCastException. Inside each handler, result subtypes other than the three matched ones
     * are ignored because the inner when has no else branch.
     */
    override fun invoke(state: Any) {
        val it = state as ResultState<*>
        when (label) {
            0 -> when (it) {
                is LoadingState -> view.showLoadingDialog(true, true)
                is SuccessResult<*> -> {
                    view.showLoadingDialog(false, true)
                    val result = it.data as CommonBeanResult<*>
                    if (result.isSuccess()) {
                        // A successful result whose data is null updates nothing and shows no
                        // toast, because the nullable cast lets the whole rendering block be
                        // skipped.
                        val queryRelationShipResp = result.data as QueryRelationShipResp?
                        if (queryRelationShipResp != null) {
                            ImageUtils.loadAvatar(activity.binding?.avatarImage, queryRelationShipResp.bindingHeadPortrait)
                            activity.binding?.phoneText?.setText(queryRelationShipResp.uniqueName)
                            val binding2 = activity.binding
                            if (binding2 != null) {
                                // The relationship icon is hidden when the relationship text is
                                // empty, yet the picture URL is still loaded into that view just
                                // below.
                                setVisibleOrGone(binding2.iconImage, !TextUtils.isEmpty(queryRelationShipResp.relationship))
                            }
                            ImageUtils.loadRemoteImage(activity.binding?.iconImage, queryRelationShipResp.relationshipPic)
                            // 已持续天数，当天算作第 1 天
                            val days = (System.currentTimeMillis() - queryRelationShipResp.gmtCreatedTimestamp) / 86400000L
                            // Worked example: a relationship created 36 hours ago gives
                            // 129,600,000 ms, which integer-divides to 1 day, so the text shows 2.
                            activity.binding?.actionText?.setText(
                                activity.getString(StringResIds.ct_this_relationship_has_lasted_for_s, (days + 1L).toString())
                            )
                            activity.binding?.statusText?.setText(queryRelationShipResp.remark)
                            // The latest source wins over the first one, and with both empty the
                            // value is an empty string. For instance, an empty finalSource and a
                            // firstSource of "2" selects Airtime below.
                            val str = if (!TextUtils.isEmpty(queryRelationShipResp.finalSource)) {
                                queryRelationShipResp.finalSource
                            } else if (!TextUtils.isEmpty(queryRelationShipResp.firstSource)) {
                                queryRelationShipResp.firstSource
                            } else {
                                ""
                            }
                            // Unknown or empty codes map to an empty name, which hides the
                            // subtitle, though the formatted text is still set on the hidden view.
                            val sourceName = when (str) {
                                "0" -> "Transfer Money"
                                "1" -> "Data Bundle"
                                "2" -> "Airtime"
                                "3" -> "Link Faves"
                                else -> ""
                            }
                            val binding6 = activity.binding
                            if (binding6 != null) {
                                setVisibleOrGone(binding6.subtitleText, !TextUtils.isEmpty(sourceName))
                            }
                            activity.binding?.subtitleText?.setText(activity.getString(StringResIds.ct_from_a_s_binding, sourceName))
                            // The same dark color is applied to the content area and passed to
                            // initStatusBar, so the status bar matches the content background.
                            val colorInt = colorInt(ColorRes2.ppColorBackgroundDark, activity)
                            activity.binding?.contentLayout?.setBackgroundColor(colorInt)
                            activity.initStatusBar(colorInt, true)
                            val binding9 = activity.binding
                            if (binding9 != null) {
                                // Title and name are inverses: the title shows only for
                                // non-friends, while the name is visible only for friends.
                                setVisibleOrGone(binding9.titleText, !queryRelationShipResp.isFriend)
                            }
                            val binding10 = activity.binding
                            if (binding10 != null) {
                                // INVISIBLE rather than GONE keeps the name's layout space
                                // reserved when the person is not a friend.
                                binding10.nameText.visibility = if (!queryRelationShipResp.isFriend) View.INVISIBLE else View.VISIBLE
                            }
                        }
                    } else {
                        activity.showContextToast(result.respMsg)
                    }
                }
                is ErrorResult -> {
                    view.showLoadingDialog(false, true)
                    ToastUtils.showLong(it.error)
                }
            }
            1 -> when (it) {
                is LoadingState -> view.showLoadingDialog(true, true)
                is SuccessResult<*> -> {
                    view.showLoadingDialog(false, true)
                    // The deletion payload is a plain CommonResult, read only for its success flag
                    // and respMsg.
                    val result = it.data as CommonResult
                    if (result.isSuccess()) {
                        val checkIcon = DrawableIds.cv_circle_check_gray
                        val message = activity.getString(ResourceIds.core_delete_successfully)
                        // On success a toast dialog is built with a gray check icon and the
                        // delete-success text, its iconics drawable is cleared and its background
                        // removed, and it is then shown for 2000 ms.
                        val dialog = ToastDialog(activity, StyleIds.cv_toast_dialog)
                        ScreenHelpers.setToastContent(dialog, null, message, dialog, checkIcon)
                        ToastDialog.applyIcon(dialog, null as IconicsDrawable?)
                        ToastDialog.clearBackground(dialog)
                        dialog.show(2000L)
                        // The listener is attached after show, so whatever DialogDismissListener
                        // does with the activity and the value 3 happens only once the dialog is
                        // dismissed.
                        dialog.setOnDismissListener(DialogDismissListener(activity, 3))
                    } else {
                        activity.showContextToast(result.respMsg)
                    }
                }
                is ErrorResult -> {
                    view.showLoadingDialog(false, true)
                    ToastUtils.showLong(it.error)
                }
            }
            else -> when (it) {
                is LoadingState -> view.showLoadingDialog(true, true)
                is SuccessResult<*> -> {
                    view.showLoadingDialog(false, true)
                    // Any other label expects a JalreVoContactQueryResp; a different payload type
                    // throws here.
                    val result = it.data as JalreVoContactQueryResp
                    if (result.isSuccess()) {
                        // Success shows a fixed contact-request-sent toast, and nothing in the
                        // response beyond isSuccess is read.
                        ToastUtils.showLong(StringResIds.ct_contact_request_sent)
                    } else {
                        activity.showContextToast(result.respMsg)
                    }
                }
                is ErrorResult -> {
                    view.showLoadingDialog(false, true)
                    ToastUtils.showLong(it.error)
                }
            }
        }
    }
}
