/*
 * Shows alternative verify methods for PinSafeWithPatternActivity as a full-width dialog anchored
 * to the bottom of the screen. onCreate styles the window, sets the layout and binds its views,
 * then routes clicks on the cancel row and three option rows to one SwitchClickListener that holds
 * this dialog.
 */
package account.bvn

import account.callbacks.SwitchClickListener
import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import app.account.res.LayoutIds
import app.account.res.ResourceIds
import app.resources9.StyleIds
import app.view.setClickListeners
import com.galviza.jalrevo.account.databinding.AcOtherVerifyMethodsDialogBinding
import com.galviza.jalrevo.account.ui.activity.PinSafeWithPatternActivity
import com.galviza.jalrevo.custom_view.Style
import com.galviza.jalrevo.util.ScreenUtils

class PinSafeOtherVerifyDialog(val activity: PinSafeWithPatternActivity) : Dialog(activity, Style.CvFullscreenDialog) {
    /**
     * Stays null until onCreate binds the layout, so later code must null-check it.
     */
    var binding: AcOtherVerifyMethodsDialogBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState);
        window?.requestFeature(1);
        window?.setBackgroundDrawableResource(android.R.color.transparent);
        setContentView(LayoutIds.ac_other_verify_methods_dialog)
        binding = AcOtherVerifyMethodsDialogBinding.bind(findViewById(ResourceIds.rootView))
        window?.setGravity(Gravity.BOTTOM);
        window?.setWindowAnimations(StyleIds.dialog_bottom_in_out);
        // The screen width makes the sheet span the bottom edge, while the height set next fits
        // its content.
        window?.attributes?.width = ScreenUtils.getScreenWidth()
        window?.attributes?.height = -2;
        // The user can close the dialog by tapping outside it or pressing back.
        setCanceledOnTouchOutside(true);
        setCancelable(true);

        binding?.run {
            // The cancel row and all three options share one listener instance.
            setClickListeners(SwitchClickListener(this@PinSafeOtherVerifyDialog, 15), tvCancel, tv1, tv2, tv3)
        }
    }
}
