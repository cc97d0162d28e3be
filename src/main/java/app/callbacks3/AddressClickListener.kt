/*
 * Handles every click on the tier-3 address step, using an action code fixed at construction to
 * pick one behaviour. Each instance handles only its one code, and onClick runs inside the
 * fragment's scope. It reads and writes the fragment's shared state directly: the three
 * proof-photo sources (homeAddressUri, billPhotoUri, homeAddressImage), the loaded region lists
 * (countryRegions, lgaRegions) and the picked positions (stateIndex, lgaIndex). The address
 * pickers form a chain: a state must be set before an LGA can be picked, and an LGA (held in
 * streetForm) before an area. When a required choice is missing, an error line is shown under the
 * form that is still empty.
 */
package app.callbacks3

import app.account.res.DrawableRes2
import app.account.res.StringIds
import android.text.TextUtils
import android.view.View
import app.callback2.TaggedCompleteCallback
import com.galviza.jalrevo.account.bean.XPickerDialogItem
import com.galviza.jalrevo.account.ui.activity.KycUploadPhotoGuideActivity
import com.galviza.jalrevo.account.ui.fragment.upgrade.UpgradeTier3StepAddressFragment
import com.blankj.utilcode.util.KeyboardUtils
import picker.PickerDialog
import app.theme.ColorRes2
import app.util.CommonUtils as ImageUtils
import app.view.gone
import app.view.logEvent
import app.view.styledText
import app.view.visible

class AddressClickListener(
    private val fragment: UpgradeTier3StepAddressFragment,
    private val action: Int,
) : View.OnClickListener {

    /**
     * Action codes 0 to 8 map to the branches of onClick, and any other value submits the address.
     */
    companion object {
        private const val ACTION_RELOAD_ID_TYPES = 0
        private const val ACTION_EDIT_ADDRESS_FIELDS = 1
        private const val ACTION_PREVIEW_PROOF = 2
        private const val ACTION_OPEN_KYC_GUIDE = 3
        private const val ACTION_CLEAR_PROOF = 4
        private const val ACTION_BACK = 5
        private const val ACTION_PICK_STATE = 6
        private const val ACTION_PICK_LGA = 7
        private const val ACTION_PICK_AREA = 8
    }

    override fun onClick(v: View) {
        with(fragment) {
            when (action) {
                ACTION_RELOAD_ID_TYPES -> {
                    presenter?.getIdIdentityList(true)
                }
                ACTION_EDIT_ADDRESS_FIELDS -> {
                    // This branch only logs the event and changes no state.
                    activity?.logEvent("AddressModifyClick")
                }
                ACTION_PREVIEW_PROOF -> {
                    // A locally picked home-address Uri wins over a bill photo Uri, and a remote
                    // homeAddressImage is used only when both are null. If all three are empty,
                    // the click does nothing.
                    when {
                        homeAddressUri != null -> openPhotoViewer(homeAddressUri!!)
                        billPhotoUri != null -> openPhotoViewer(billPhotoUri!!)
                        !TextUtils.isEmpty(homeAddressImage) -> {
                            // The remote image loads asynchronously, so a loading dialog is shown
                            // first. The result goes to a TaggedCompleteCallback bound to this
                            // fragment.
                            showLoadingDialog(true)
                            ImageUtils.loadImageWithCallback(
                                context,
                                homeAddressImage,
                                TaggedCompleteCallback(fragment, 14),
                            )
                        }
                    }
                }
                ACTION_OPEN_KYC_GUIDE -> {
                    val extras = hostActivity?.extraDataList
                    // When the host activity carries extra data, the guide screen opens instead of
                    // the photo picker. pendingPhotoPick is then set, and the early return skips
                    // the picker.
                    if (!extras.isNullOrEmpty()) {
                        KycUploadPhotoGuideActivity.start(requireContext(), hostActivity?.extraDataList)
                        pendingPhotoPick = true
                        return
                    }
                    // Without guide data, the picker opens only while there is no remote image and
                    // no bill Uri; homeAddressUri is not checked here.
                    if (TextUtils.isEmpty(homeAddressImage) && billPhotoUri == null) {
                        selectAddressPhoto()
                    }
                }
                // All three proof sources are cleared together, so a later preview click finds
                // nothing. updateSubmitButton then re-checks the form against the emptied state.
                ACTION_CLEAR_PROOF -> {
                    binding?.uploadPhotoIcon?.visible()
                    binding?.deleteIcon?.gone()
                    binding?.imageView?.setImageResource(DrawableRes2.ac_default_photo_frame_2)
                    binding?.avatarImage?.setImageDrawable(null)
                    billPhotoUri = null
                    homeAddressImage = null
                    homeAddressUri = null
                    updateSubmitButton()
                }
                ACTION_BACK -> {
                    hostActivity?.onBackPressed()
                }
                ACTION_PICK_STATE -> {
                    KeyboardUtils.hideSoftInput(activity)
                    // If regions are not loaded yet, this click only requests them and no picker
                    // opens.
                    if (!countryRegions.isNullOrEmpty()) {
                        showStatePicker()
                    } else {
                        presenter?.queryRegionList(true)
                    }
                }
                ACTION_PICK_LGA -> {
                    KeyboardUtils.hideSoftInput(activity)
                    // Both a state text and loaded regions are required; otherwise control falls
                    // through to the state error below.
                    if (!TextUtils.isEmpty(UpgradeTier3StepAddressFragment.getFormText(binding?.stateForm)) &&
                        !countryRegions.isNullOrEmpty()
                    ) {
                        // stateIndex is the position stored by AddressInvokeListener when a state
                        // was picked.
                        val stateName = stateNames[stateIndex]
                        val lgaItems = ArrayList<XPickerDialogItem>()
                        if (countryRegions != null && !TextUtils.isEmpty(stateName)) {
                            // only the first state with a matching name is used
                            val state = countryRegions!!.firstOrNull { stateName == it.areaName }
                            // Each LGA becomes an item whose id is its position as text; for
                            // example, children [A, B] give ("0", A) and ("1", B).
                            state?.children?.let { children ->
                                children.forEachIndexed { index, child ->
                                    lgaItems.add(XPickerDialogItem(index.toString(), child.areaName))
                                }
                            } ?: state?.children?.size
                        }
                        // The wheel starts on the LGA whose name matches streetForm, or on
                        // lgaIndex when nothing matches. With streetForm "B" and the items above,
                        // the selection is 1.
                        val lgaName = binding?.streetForm?.getEditContent()
                        var selected = lgaIndex
                        if (!TextUtils.isEmpty(lgaName)) {
                            val found = lgaItems.indexOfFirst { lgaName == it.itemName }
                            if (found >= 0) {
                                selected = found
                            }
                        }
                        val dialog = PickerDialog(requireContext(), RegionPickedCallback(fragment, lgaItems))
                        dialog.title = getString(StringIds.ac_lga)
                        dialog.selectedIndex = selected
                        dialog.items = lgaItems
                        dialog.show()
                        // Returning here skips the state error message.
                        return
                    }
                    binding?.stateForm?.setBottomText(
                        getString(StringIds.ac_msg_set_state_first).styledText(colorRes = ColorRes2.ppColorError)
                    )
                }
                ACTION_PICK_AREA -> {
                    KeyboardUtils.hideSoftInput(activity)
                    if (!TextUtils.isEmpty(UpgradeTier3StepAddressFragment.getFormText(binding?.stateForm)) &&
                        !countryRegions.isNullOrEmpty()
                    ) {
                        // An area needs an LGA first, so an empty streetForm gets its own error
                        // and stops here.
                        if (TextUtils.isEmpty(UpgradeTier3StepAddressFragment.getFormText(binding?.streetForm))) {
                            binding?.streetForm?.setBottomText(
                                getString(StringIds.ac_msg_set_city_first).styledText(colorRes = ColorRes2.ppColorError)
                            )
                            return
                        }
                        // With no LGA regions loaded, no dialog opens, and the return below still
                        // skips the state error.
                        if (!lgaRegions.isNullOrEmpty()) {
                            // The name at lgaIndex is matched again across lgaRegions. The first
                            // region with that name and non-null children supplies the items, and
                            // matching regions whose children are null are passed over.
                            val lgaName = lgaRegions!![lgaIndex].areaName
                            val areaItems = ArrayList<XPickerDialogItem>()
                            if (lgaRegions != null && !TextUtils.isEmpty(lgaName)) {
                                for (region in lgaRegions!!) {
                                    if (lgaName == region.areaName) {
                                        val children = region.children
                                        if (children != null) {
                                            children.forEachIndexed { index, child ->
                                                areaItems.add(XPickerDialogItem(index.toString(), child.areaName))
                                            }
                                            break
                                        }
                                    }
                                }
                            }
                            val areaName = binding?.cityForm?.getEditContent()
                            // Unlike the LGA picker, the default position is 0 rather than a
                            // stored index, unless cityForm text matches an item.
                            var selected = 0
                            if (!TextUtils.isEmpty(areaName)) {
                                val found = areaItems.indexOfFirst { areaName == it.itemName }
                                if (found >= 0) {
                                    selected = found
                                }
                            }
                            val dialog = PickerDialog(requireContext(), RegionPickedCallback(areaItems, fragment))
                            dialog.title = getString(StringIds.ac_area)
                            dialog.selectedIndex = selected
                            dialog.items = areaItems
                            dialog.show()
                        }
                        return
                    }
                    binding?.stateForm?.setBottomText(
                        getString(StringIds.ac_msg_set_state_first).styledText(colorRes = ColorRes2.ppColorError)
                    )
                }
                else -> {
                    // Runs for any code not handled above, including values outside 0 to 8.
                    activity?.logEvent("AddressConfirmClick")
                    submitAddress()
                }
            }
        }
    }
}
