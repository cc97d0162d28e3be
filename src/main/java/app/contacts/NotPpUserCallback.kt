package app.contacts

import android.text.TextUtils
import app.contacts2.AddRelationShipSuspendLambda
import com.facebook.imagepipeline.nativecode.runRequest
import com.galviza.jalrevo.contacts.bean.req.AddRelationShipReq
import com.galviza.jalrevo.contacts.ui.activity.AddNewFaveActivity
import com.galviza.jalrevo.contacts.ui.dialog.AddLinkFaveNotPPUserDialog
import com.galviza.jalrevo.contacts.ui.viewmodel.JalreVoFriendsViewModel

/**
 * OK on the dialog shown for a number that is no member: the fave is saved all the same, as for a
 * member - a new link when the page edits none, else the edited one is updated.
 */
class NotPpUserCallback(private val activity: AddNewFaveActivity) : AddLinkFaveNotPPUserDialog.ConfirmInterface {

    override fun confirm() {
        if (TextUtils.isEmpty(activity.phone)) {
            val req = AddRelationShipReq()
            req.phone = activity.getPhoneNumber()
            req.relationship = activity.relationshipType.toString()
            req.remark = activity.binding?.editRemark?.text?.toString()
            req.uniqueName = activity.binding?.editName?.text?.toString()
            req.firstSource = activity.finalSource
            (activity.viewModel as JalreVoFriendsViewModel?)?.let { vm ->
                vm.runRequest(AddRelationShipSuspendLambda(req, null), vm.friendsData)
            }
        } else {
            activity.submitFave()
        }
    }
}
