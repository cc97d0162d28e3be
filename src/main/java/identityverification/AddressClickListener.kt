/*
 * One listener class serves several buttons of the address step, and the integer caseIndex picks
 * what a click does. Cases 0 and 4 submit: 0 saves the typed inputs first, while 4 first clears
 * the address fields in the activity's request objects. Cases 1 to 3 open the state, city and LGA
 * pickers; each builds a list of names from the fragment's stateList or lgaList, preselects the
 * entry that matches the current input, and passes the choice to AddressOptionClickListener. The
 * city and LGA pickers are blocked until a state is filled and stateList is loaded, and the LGA
 * picker also needs a city. The submit cases disable the confirm button, and ResponseHandler turns
 * it back on when the call fails.
 */
package identityverification

import app.account.res.StringIds
import android.text.TextUtils
import android.view.View
import com.galviza.jalrevo.account.ui.fragment.identify.IdentityVerificationAddressFragment
import com.galviza.jalrevo.custom_view.dialog.PayListDialog
import com.blankj.utilcode.util.KeyboardUtils
import app.resources9.ResourceIds
import app.theme.ColorRes2 as ColorRes
import app.view.styledText
import app.util.CommonUtils

/**
 * caseIndex is fixed when the listener is built, so each view needs its own instance. Any value
 * outside 0 to 4 goes to the exit branch.
 */
class AddressClickListener(
    val fragment: IdentityVerificationAddressFragment,
    val caseIndex: Int,
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (caseIndex) {
            0 -> {

                // When CommonUtils.isRapidClick() reports a rapid click, the tap is dropped before
                // any state changes.
                if (CommonUtils.isRapidClick()) return
                // Disabling confirm here keeps a second submission from starting. ResponseHandler
                // enables it again on a failed response or an error.
                fragment.binding?.textViewConfirm?.isEnabled = false

                // This runs before submitIdentity, so whatever it records is already in place when
                // the submission starts.
                fragment.saveInputsToRequests()
                fragment.submitIdentity()
            }

            1 -> {
                KeyboardUtils.hideSoftInput(fragment.activity)
                // With a null or empty stateList there is nothing to pick yet, so the region list
                // is requested instead of opening a dialog.
                if (fragment.stateList == null || fragment.stateList!!.isEmpty()) {
                    fragment.viewModel?.queryRegionList(true)
                } else {
                    fragment.showListDialog()
                }
            }

            2 -> {
                KeyboardUtils.hideSoftInput(fragment.activity)
                // 未选择 state 或 state 列表为空时提示先选择 state
                if (TextUtils.isEmpty(IdentityVerificationAddressFragment.getContentOrEmpty(fragment.binding?.inputState)) ||
                    fragment.stateList == null || fragment.stateList!!.isEmpty()
                ) {
                    // The hint goes under the state field, in the error colour, and the click ends
                    // without a dialog.
                    fragment.binding?.inputState?.setBottomText(
                            fragment.getString(StringIds.ac_msg_set_state_first)
                                .styledText(fragment.activity, colorRes = ColorRes.ppColorError)
                        )
                    return
                }


                // The state comes from getStateNames() at selectedIndex, not from the typed text.
                // An index outside that list throws.
                val region = fragment.getStateNames()[fragment.selectedIndex]

                val names = ArrayList<String>()

                // This collects the children of the first state whose areaName equals region. If
                // no state matches, names stays empty and an empty dialog is shown.
                if (fragment.stateList != null && !TextUtils.isEmpty(region)) {
                    for (lgaRegion in fragment.stateList!!) {
                        if (region == lgaRegion.areaName) {
                            for (cityRegion in lgaRegion.children) {
                                names.add(cityRegion.areaName)
                            }
                            break
                        }
                    }
                }

                //点击 city 选项
                val currentCity = fragment.binding?.inputCity?.getEditContent()
                // The default selection is fragment.lastIndex. It is replaced when the city text
                // matches an entry: with names [A, B, C] and text "B" the index becomes 1, and
                // with text "Z" it stays lastIndex.
                var selectCityIndex = fragment.lastIndex
                if (!TextUtils.isEmpty(currentCity)) {
                    for (i in names.indices) {
                        if (names[i] == currentCity) {
                            selectCityIndex = i
                            break
                        }
                    }
                }

                val builder = PayListDialog.Builder(
                    fragment.requireContext(),
                    0
                )
                builder.setTitleRes(ResourceIds.core_select)
                // The list comes before the listener here, and the listener takes fragment first.
                // The LGA picker passes the list first, so the two calls resolve to different
                // AddressOptionClickListener constructors.
                builder.setSingleChoiceItems(
                    names.toTypedArray(),
                    selectCityIndex,
                    AddressOptionClickListener(fragment, names)
                ).show()
            }

            3 -> {
                KeyboardUtils.hideSoftInput(fragment.activity)

                //点击 LGA 选项
                if (TextUtils.isEmpty(IdentityVerificationAddressFragment.getContentOrEmpty(fragment.binding?.inputState)) ||
                    fragment.stateList == null || fragment.stateList!!.isEmpty()
                ) {
                    fragment.binding?.inputState?.setBottomText(
                            fragment.getString(StringIds.ac_msg_set_state_first)
                                .styledText(fragment.activity, colorRes = ColorRes.ppColorError)
                        )
                    return
                }

                // The city must be filled before LGA choices are built, because they are derived
                // from the city row.
                if (TextUtils.isEmpty(IdentityVerificationAddressFragment.getContentOrEmpty(fragment.binding?.inputCity))) {
                    fragment.binding?.inputCity?.setBottomText(
                            fragment.getString(StringIds.ac_msg_set_city_first)
                                .styledText(fragment.activity, colorRes = ColorRes.ppColorError)
                        )
                    return
                }

                // With no LGA data the click ends silently, with no hint shown.
                if (fragment.lgaList == null || fragment.lgaList!!.isEmpty()) return
                // lgaList is indexed with fragment.lastIndex, the same value the city picker uses
                // as its default. The areaName found there is the name whose children are listed.
                val cityRegion = fragment.lgaList!![fragment.lastIndex].areaName

                val citizenRegionNames = ArrayList<String>()

                // Only the first matching row with non-null children is used. A row with null
                // children leaves the list empty.
                if (fragment.lgaList != null && !TextUtils.isEmpty(cityRegion)) {
                    for (region in fragment.lgaList!!) {
                        if (cityRegion == region.areaName && region.children != null) {
                            for (subRegion in region.children!!) {
                                citizenRegionNames.add(subRegion.areaName)
                            }
                            break
                        }
                    }
                }

                val currentLga = fragment.binding?.inputLgaArea?.getEditContent()
                // Unlike the city picker, the default here is 0 when the current LGA text matches
                // nothing.
                var selectLGAIndex = 0
                if (!TextUtils.isEmpty(currentLga)) {
                    for (i in citizenRegionNames.indices) {
                        if (currentLga == citizenRegionNames[i]) {
                            selectLGAIndex = i
                            break
                        }
                    }
                }
                // With an empty list the test 0 >= 0 holds, and the index stays 0.
                if (selectLGAIndex >= citizenRegionNames.size) selectLGAIndex = 0

                val lgaBuilder = PayListDialog.Builder(
                    fragment.requireContext(),
                    0
                )
                lgaBuilder.setTitleRes(ResourceIds.core_select)
                lgaBuilder.setSingleChoiceItems(
                    citizenRegionNames.toTypedArray(),
                    selectLGAIndex,
                    AddressOptionClickListener(citizenRegionNames, fragment)
                ).show()
            }

            4 -> {
                //清空各请求中的地址信息后提交
                if (CommonUtils.isRapidClick()) return
                fragment.binding?.textViewConfirm?.isEnabled = false

                // Each request is cleared only if the activity and that request are non-null. A
                // missing one is skipped through ?.let.
                fragment.getIdentityActivity()?.checkIdentifyReq?.let {
                    it.areaName = null
                    it.areaCode = null
                    it.stateCode = null
                    it.stateName = null
                    it.lgaName = null
                    it.lgaCode = null
                    it.street = null
                }
                fragment.getIdentityActivity()?.applyBalanceV2Req?.let {
                    it.areaName = null
                    it.areaCode = null
                    it.stateCode = null
                    it.stateName = null
                    it.lgaName = null
                    it.lgaCode = null
                    it.street = null
                }
                fragment.getIdentityActivity()?.addUserExtraInfoReq?.let {
                    it.areaName = null
                    it.areaCode = null
                    it.stateCode = null
                    it.stateName = null
                    it.lgaName = null
                    it.lgaCode = null
                    it.street = null
                    // Only addUserExtraInfoReq also loses verifyType and verifyNum.
                    it.verifyType = null
                    it.verifyNum = null
                }
                fragment.submitIdentity()

            }

            else -> {
                // isSubmitting is set before onBackPressed, so it already holds true while the
                // back handling runs.
                fragment.isSubmitting = true
                fragment.activity?.onBackPressed()
            }
        }
    }
}
