/*
 * Acts as a no-argument supplier for CheckUssdAirtimeSharePinFragment, with one instance per
 * index, so each view or dialog lookup can be passed around as a plain function.
 */
package app.ui.verify

import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import app.resources9.CoreResourceRefs
import com.jalrevo.lib.ui.button.PpButton
import com.galviza.jalrevo.core.ui.dialog.UssdDialingDialog
import com.galviza.jalrevo.core.ui.fragment.verify.CheckUssdAirtimeSharePinFragment

// Looks up one of the fragment's views by index; any other index builds the USSD dialing dialog.
class FragmentViewProvider(
    private val fragment: CheckUssdAirtimeSharePinFragment,
    private val index: Int
) : () -> Any? {
    override fun invoke(): Any? = when (index) {
        // Each call runs a fresh findViewById on rootView; the result is null before rootView is
        // set or when the id is absent from the layout.
        0 -> fragment.rootView?.findViewById<PpButton>(CoreResourceRefs.ViewIds.buttonNext)
        1 -> fragment.rootView?.findViewById<TextView>(CoreResourceRefs.ViewIds.tvSetPin)
        2 -> fragment.rootView?.findViewById<ImageView>(CoreResourceRefs.ViewIds.ivHide)
        3 -> fragment.rootView?.findViewById<AppCompatEditText>(CoreResourceRefs.ViewIds.editSharePin)
        4 -> fragment.rootView?.findViewById<TextView>(CoreResourceRefs.ViewIds.tvMsg)
        5 -> fragment.rootView?.findViewById<ImageView>(CoreResourceRefs.ViewIds.ivClose)
        else -> {
            // Builds a new dialog on every call, with its dialing listener bound to this fragment;
            // requireContext throws if the fragment is not attached.
            UssdDialingDialog(fragment.requireContext()).apply {
                setOnUssdDialingListener(AirtimePinUssdListener(fragment))
            }
        }
    }
}
