/*
 * Handles the clicks on the add-fave screen, with the constructor's mode choosing the action. Mode
 * 0 changes the selected relationship, mode 1 submits the fave and mode 2 validates the form
 * before asking the view model whether the number belongs to a member. Any other mode opens the
 * local contacts picker. Mode 0 depends on the activity's placeholder, which
 * AddFaveResponseHandler's mode 3 fills with the number's last relationship. The member check's
 * answer is handled by that handler's default branch.
 */
package app.contacts

import android.text.TextUtils
import android.view.View
import app.contacts2.CheckUserByNumberSuspendLambda
import app.resources.ids.IdResources
import app.resources.ids.StringResIds
import app.util.CommonUtils
import com.alibaba.android.arouter.launcher.ARouter
import com.facebook.imagepipeline.nativecode.runRequest
import com.galviza.jalrevo.contacts.ui.activity.AddNewFaveActivity
import com.galviza.jalrevo.contacts.ui.viewmodel.JalreVoFriendsViewModel
import com.galviza.jalrevo.util.ToastUtils

class AddFaveClickListener(
    private val activity: AddNewFaveActivity,
    private val mode: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (mode) {
            0 -> {
                // The clicked view's tag holds the relationship it stands for. A tag of "3"
                // converts to 3 and is compared against the placeholder value.
                val view = v!!
                // When the placeholder is "0" or "3", only the option with the same number is
                // accepted. An empty placeholder lets any option through.
                if (activity.placeholder == "0" && CommonUtils.roundToInt(view.tag.toString()) != 0) {
                    ToastUtils.showLong(activity.getString(StringResIds.ct_must_choose_lover))
                    return
                }

                if (activity.placeholder == "3" && CommonUtils.roundToInt(view.tag.toString()) != 3) {
                    ToastUtils.showLong(activity.getString(StringResIds.ct_must_choose_parent))
                    return
                }

                val relation = CommonUtils.roundToInt(view.tag.toString())
                if (activity.relationshipType != relation) {
                    // The old option is cleared before the type changes and the new one is set
                    // after, so exactly one option stays marked. Clicking the option that is
                    // already selected does nothing.
                    activity.setRelationshipSelected(false)
                    activity.relationshipType = relation
                    activity.setRelationshipSelected(true)
                }
            }
            1 -> activity.submitFave()
            // Only the submit button reacts in this mode.
            2 -> if (v!!.id == IdResources.tvSubmit) {
                val nickName = activity.binding?.editName?.text?.toString()
                if (TextUtils.isEmpty(nickName)) {
                    ToastUtils.showLong(activity.getString(StringResIds.ct_please_input_nick_name))
                    return
                }
                // The raw number must be exactly 11 characters. The prefix is added only for the
                // member check below.
                if (activity.getPhoneNumber().length != 11) {
                    ToastUtils.showLong(activity.getString(StringResIds.ct_please_enter_11_digits))
                    return
                }
                // -1 means no relationship option has been picked yet.
                if (activity.relationshipType == -1) {
                    ToastUtils.showLong(activity.getString(StringResIds.ct_please_select_link_faves))
                    return
                }

                val viewModel = activity.viewModel as JalreVoFriendsViewModel?
                if (viewModel != null) {
                    val phone = CommonUtils.getUserPhonePrefix() + activity.getPhoneNumber()
                    // The check's result is posted to refreshData. If the view model is null,
                    // nothing is sent and no message is shown.
                    viewModel.runRequest(CheckUserByNumberSuspendLambda(phone, null), viewModel.refreshData)
                }
            }
            else -> {
                // Pick a number from the local contacts
                ARouter.getInstance()
                    .build("/contact/local")
                    .navigation(
                        activity,
                        activity.phoneRequestCode,
                    )
            }
        }
    }
}
