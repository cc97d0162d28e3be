/*
 * Handles focus changes for input fields in one of two ways, chosen once at construction by
 * implementor. In case 0 it shows or hides the keyboard and recolors the fragment's divider. In
 * any other case it forwards the event to a wrapped listener and then shows or removes a clear
 * icon on the EditText.
 */
package app.credit.vellelix

import android.content.Context
import android.view.View
import android.widget.EditText
import androidx.core.content.ContextCompat
import app.resources7.ColorIds
import com.galviza.jalrevo.credit.ui.fragment.vellelix.CLBorrowBaseFragment
import com.galviza.jalrevo.custom_view.DrawableIds

/**
 * One focus listener handles two cases chosen by implementor. The types of arg and reciever
 * depend on the case and are cast unchecked, so a wrong pairing throws ClassCastException.
 */
class FocusChangeListener(private val implementor: Int, private val arg: Any?, private val reciever: Any) :
    View.OnFocusChangeListener {

    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        when (implementor) {
            // In case 0, arg must be the fragment and reciever the Context used to resolve the two
            // divider colors.
            0 -> {
                with((arg as CLBorrowBaseFragment)) {
                    // The keyboard call receives the raw focus flag before the divider is
                    // recolored.
                    showKeyboard(hasFocus)
                    with(reciever as Context) {
                        if (hasFocus) {
                            dividerView.setBackgroundColor(
                                ContextCompat.getColor(
                                    this,
                                    ColorIds.cs_cl_input_divider_focus_color
                                )
                            )
                        } else {
                            dividerView.setBackgroundColor(
                                ContextCompat.getColor(
                                    this,
                                    ColorIds.cs_cl_input_divider_normal_color
                                )
                            )
                        }
                    }
                }
            }
            else -> {
                (arg as View.OnFocusChangeListener?)?.onFocusChange(v, hasFocus)
                // The wrapped listener, which is skipped when arg is null, has already run, so the
                // icon update below comes last.
                with(reciever as EditText) {
                    if (hasFocus) {
                        val inputLength = (editableText@ editableText).length
                        // The end icon appears only when the field is focused and holds text. For
                        // example, focusing on "12" shows the cross and focusing on an empty field
                        // shows none. A 0 clears that slot.
                        setCompoundDrawablesWithIntrinsicBounds(
                            0,
                            0,
                            if (inputLength > 0) DrawableIds.cv_circle_gray_cross else 0,
                            0
                        )
                    } else {
                        // Losing focus clears all four compound drawable slots, not only the end
                        // icon.
                        setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                    }
                }
            }
        }
    }
}
