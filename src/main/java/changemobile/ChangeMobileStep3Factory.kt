/*
 * Creates a ChangeMobileStep3Fragment with the new phone number stored under the "mNewNumber"
 * argument key. A null number is stored as null.
 */
package changemobile

import android.os.Bundle

import com.galviza.jalrevo.account.ui.fragment.changemobile.ChangeMobileStep3Fragment

object ChangeMobileStep3Factory {

    @JvmStatic
    fun newInstance(newNumber: String?): ChangeMobileStep3Fragment {
        return ChangeMobileStep3Fragment().apply {
                arguments = Bundle().apply {
                    putString("mNewNumber", newNumber)
                }
            }
    }

}
