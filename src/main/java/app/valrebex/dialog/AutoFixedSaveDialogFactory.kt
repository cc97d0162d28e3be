/*
 * Wraps the given bean as a Parcelable under the "source" argument key of a new
 * AutoFixedSaveDialogFragment, so the fragment can read it back after being recreated.
 */
package app.valrebex.dialog

import android.os.Bundle
import com.galviza.jalrevo.valrebex.bean.WelvaRoPlanRenewPopBean
import com.galviza.jalrevo.valrebex.ui.dialog.AutoFixedSaveDialogFragment

object AutoFixedSaveDialogFactory {

    fun newInstance(data: WelvaRoPlanRenewPopBean): AutoFixedSaveDialogFragment {
        val dialog = AutoFixedSaveDialogFragment()
        val args = Bundle()
        args.putParcelable("source", data)
        dialog.arguments = args
        return dialog
    }

}
