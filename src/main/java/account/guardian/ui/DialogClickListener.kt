/*
 * Handles a dialog item click for one of four screens, chosen by the type code given at
 * construction: a relationship picker, a state picker for the address step, an environment switch
 * in the test activity, and, for any other code, a threshold choice in payment settings. The
 * target is cast to the screen that the type implies, so a mismatched pair throws
 * ClassCastException. In each branch the clicked index which picks the value, either written back
 * into the screen's fields or handed on to a further confirm dialog.
 */
package account.guardian.ui

import android.content.DialogInterface
import app.dialog3.Builder
import app.dialog3.trimText
import app.resources9.ResourceIds
import app.text.ClickDispatcher2
import com.galviza.jalrevo.account.databinding.AcFragmentIdentityVerificationStepAddressBinding
import com.galviza.jalrevo.account.ui.fragment.guardian.AddGuardianRelationShipFragment
import com.galviza.jalrevo.account.ui.fragment.identify.IdentityVerificationAddressFragment
import com.galviza.jalrevo.ui.activity.test.InternalTestActivity
import com.galviza.jalrevo.ui.fragment.settings.PaymentSettingsFragment

internal class DialogClickListener(
    private val target: Any,
    private val type: Int,  // 0=RELATION_SHIP，1=ADDRESS
) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface?, which: Int) {
        // The relationship, address and threshold branches dismiss the dialog, but the ENV branch
        // leaves it open.
        when (type) {
            RELATION_SHIP -> {
                dialog?.dismiss()
                (target as AddGuardianRelationShipFragment)
                    .selectedPosition = which
                // Reads relationName at selectedPosition, which was just set from which, so a
                // which past the end of relationList throws.
                target.binding
                    ?.inputRelationship
                    ?.setEditContent(target.relationList[target.selectedPosition].relationName)
            }

            ADDRESS -> {
                dialog?.dismiss()
                (target as IdentityVerificationAddressFragment).run {
                    // A different state clears lastIndex and the city and LGA fields. Picking the same
                    // state again keeps them.
                    if (selectedIndex != which) {
                        lastIndex = 0
                        (binding as AcFragmentIdentityVerificationStepAddressBinding?)?.inputCity?.setEditContent("")
                        (binding as AcFragmentIdentityVerificationStepAddressBinding?)?.inputLgaArea?.setEditContent("")
                    }
                    // Every pick, same state or not, clears the three initial codes; lgaList
                    // becomes the chosen state's children, or null when stateList is null.
                    selectedIndex = which
                    initialLgaCode = null
                    initialAreaCode = null
                    initialStateCode = null
                    lgaList = stateList?.get(which)?.children
                    (binding as AcFragmentIdentityVerificationStepAddressBinding?)
                        ?.inputState
                        ?.setEditContent(getStateNames()[selectedIndex])
                }
            }

            ENV -> {
                (target as InternalTestActivity)
                    .apply {
                        // Opens a second confirm dialog whose positive button gets a
                        // ClickDispatcher2 built from which, the activity and 5; cancel has no
                        // listener.
                        Builder(this).run {
                            title = "Switch env".trimText()
                            message = "Are you sure to switch env?"
                            setPositiveButton(ResourceIds.core_confirm,
                                ClickDispatcher2(which, this@apply, 5)
                            )
                            setNegativeButton(ResourceIds.core_cancel, null)
                            show()
                        }
                    }
            }

            else -> {
                (target as PaymentSettingsFragment)
                    .apply {
                        // A null dialog throws here; an exception from indexing thresholdValues or
                        // from onThresholdChange is caught and dropped.
                        dialog!!.dismiss()
                        try {
                            onThresholdChange(thresholdValues!![which])
                        } catch (e: Exception) {
                        }
                    }
            }
        }
    }

    internal companion object {

        private const val RELATION_SHIP = 0
        private const val ADDRESS = 1
        /**
         * ENV is the only non-private code, so outside callers can build the environment variant.
         */
        const val ENV = 2

    }

}
