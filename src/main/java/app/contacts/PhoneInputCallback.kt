/*
 * When phone entry finishes on the add-fave screen, asks the view model for that number's last
 * relationship, including history. The answer is posted to the view model's errorData. Editing
 * events do nothing.
 */
package app.contacts

import app.contacts2.QueryLastRelationShipSuspendLambda
import com.facebook.imagepipeline.nativecode.runRequest
import com.galviza.jalrevo.contacts.bean.req.QueryLastRelationShipReq
import com.galviza.jalrevo.contacts.ui.activity.AddNewFaveActivity
import com.galviza.jalrevo.contacts.ui.viewmodel.JalreVoFriendsViewModel
import com.galviza.jalrevo.core.viewmodel.ModelEnterPhoneNumber1

class PhoneInputCallback(
    private val activity: AddNewFaveActivity
) : ModelEnterPhoneNumber1.CallBack {

    override fun onNumberInputComplete(num: String) {
        val contactsViewModel =
            activity.viewModel as JalreVoFriendsViewModel

        val requestReq = QueryLastRelationShipReq().apply {
            // The number is read from the activity, not from the num argument.
            phone = activity.getPhoneNumber()
            needHistoryRelationship = 1
        }

        contactsViewModel.runRequest(
            QueryLastRelationShipSuspendLambda(requestReq, null),
            contactsViewModel.errorData,
        )
    }

    override fun onNumberEditing(num: String) {
        // No-op
    }
}
