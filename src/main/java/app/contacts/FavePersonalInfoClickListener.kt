/*
 * Handles the clicks on the linked fave's personal info screen. In mode 0 the button id decides
 * the action: add the member as a contact, open the add-fave screen for editing, or ask for
 * confirmation before removal. The removal confirmation's remove button is a second instance of
 * this listener in mode 1. That mode opens the authentication screen, and its result comes back to
 * the activity under request code 101.
 */
package app.contacts

import app.dialog3.DialogBuilder
import android.view.View
import app.contacts2.AddContactSuspendLambda
import app.dialog3.MessageDialog
import app.resources9.ResourceIds
import app.resources.ids.IdResources
import app.resources.ids.StringResIds
import com.alibaba.android.arouter.launcher.ARouter
import com.facebook.imagepipeline.nativecode.runRequest
import com.galviza.jalrevo.contacts.ui.activity.LinkFavePersonalInfoActivity
import com.galviza.jalrevo.contacts.ui.viewmodel.JalreVoFriendsViewModel
import com.galviza.jalrevo.core.bean.req.AddContactReq

class FavePersonalInfoClickListener(
    private val activity: LinkFavePersonalInfoActivity,
    private val mode: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (mode) {
            0 -> {
                val id = v!!.id
                // The add result goes to the view model's cacheData. Ids other than the three
                // buttons are ignored.
                if (id == IdResources.tvAdd) {
                    val viewModel = activity.viewModel as JalreVoFriendsViewModel
                    viewModel.runRequest(
                        AddContactSuspendLambda(
                            AddContactReq().apply {
                                setContactsMemberId(activity.bindingMemberId)
                                // The request source is fixed at "4" for adds from this screen.
                                setRequestSource("4")
                            },
                            null
                        ),
                        viewModel.cacheData,
                    )
                } else if (id == IdResources.tvEdit) {
                    // The add-fave screen receives the current phone and member id, a final source
                    // of "3" and request code 10, so its result is returned to this activity.
                    ARouter.getInstance()
                        .build("/contact/add_new_fave")
                        .withString("key_phone", activity.phone)
                        .withString("key_binding_memberid", activity.bindingMemberId)
                        .withString("key_final_source", "3")
                        .navigation(activity, 10)
                } else if (id == IdResources.tvDelete) {
                    val builder = DialogBuilder(activity)
                    builder.title = MessageDialog.trimText(
                        activity.getString(StringResIds.ct_remove_fave_dialog_title)
                    )
                    builder.displayType = 2
                    builder.message = activity.getString(StringResIds.ct_remove_fave_dialog_content)
                    // The positive button is labelled cancel and has no listener. The destructive
                    // choice sits on the negative button.
                    builder.setPositiveButton(ResourceIds.core_cancel, null)
                    val removeText = activity.getString(StringResIds.ct_remove_now)
                    // Removal is not sent from here. The remove button runs this listener in mode
                    // 1, which opens the authentication screen first.
                    val removeListener = FavePersonalInfoClickListener(activity, 1)
                    builder.negativeText = removeText
                    builder.negativeListener = removeListener
                    builder.show()
                }
            }
            else -> {
                ARouter.getInstance()
                    .build("/account/authentication")
                    .withInt("extra_mode", 3)
                    .navigation(activity, 101)
            }
        }
    }
}
