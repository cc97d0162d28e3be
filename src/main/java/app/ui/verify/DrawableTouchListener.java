/*
 * One touch listener class serves two uses, chosen by kind. Only ACTION_UP is acted on. The hit
 * test compares the raw screen X against the right drawable's span. That span is computed from the
 * view's on-screen left edge, width, right padding and the drawable's intrinsic width, then
 * widened by touchSlop. A hit returns true to consume the event. Everything else returns false, so
 * the input keeps its normal touch handling.
 */
package app.ui.verify;

import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import com.galviza.jalrevo.core.ui.fragment.verify.CheckBankPinFragment;

/**
 * Reacts to a tap on the right compound drawable of an input, widened by
 * {@code touchSlop} on both sides: {@code kind} 0 toggles the PIN visibility of
 * a {@link CheckBankPinFragment}, any other kind clears the {@link EditText}.
 */
public final class DrawableTouchListener implements View.OnTouchListener {

    /**
     * For kind 0 this must be a CheckBankPinFragment, for any other kind an EditText; a mismatch
     * fails the cast on the first up event.
     */
    private final Object target;
    /**
     * Pixels added on both sides of the drawable's hit band.
     */
    private final int touchSlop;

    public DrawableTouchListener(Object key, int touchSlop, int kind) {
        this.kind = kind;
        this.target = key;
        this.touchSlop = touchSlop;
    }

    private final int kind;

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        Object key = this.target;
        int slop = this.touchSlop;
        switch (this.kind) {
            case 0:
                // Down and move events return false and are left to the input.
                if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    CheckBankPinFragment fragment = (CheckBankPinFragment) key;
                    TextView pinInput = fragment.pinEditText();
                    Drawable[] compoundDrawables = pinInput != null ? pinInput.getCompoundDrawables() : null;
                    // Index 2 of getCompoundDrawables is the right drawable (the order is left,
                    // top, right, bottom). Without one there is nothing to tap.
                    if ((compoundDrawables != null ? compoundDrawables[2] : null) != null) {
                        int[] iArr = new int[2];
                        View pinInput2 = fragment.pinEditText();
                        if (pinInput2 != null) {
                            pinInput2.getLocationOnScreen(iArr);
                        }
                        AppCompatEditText editText = fragment.pinEditText();
                        // Worked example: input at screen x 100, width 300, right padding 20,
                        // drawable 40 wide, slop 8. The right edge is 100+300-20 = 380, so the
                        // band runs from 380-40-8 = 332 to 388. A tap at raw x 340 toggles; one at
                        // 320 does not. A disabled input never toggles.
                        if (editText != null && motionEvent.getRawX() <= (iArr[0] + editText.getWidth()) - editText.getPaddingRight() + slop && motionEvent.getRawX() >= ((iArr[0] + editText.getWidth()) - editText.getPaddingRight()) - editText.getCompoundDrawables()[2].getIntrinsicWidth() - slop && editText.isEnabled()) {
                            // The fragment's flag is flipped before setPasswordVisible, so its
                            // stored state and the shown input agree.
                            boolean visible = !fragment.passwordVisible;
                            fragment.passwordVisible = visible;
                            fragment.setPasswordVisible(visible);
                            return true;
                        }
                    }
                }
                return false;
            default:
                if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    EditText editText2 = (EditText) key;
                    // Applies the same band test as kind 0, but on the given EditText.
                    if (editText2.getCompoundDrawables()[2] != null) {
                        int[] iArr2 = new int[2];
                        editText2.getLocationOnScreen(iArr2);
                        if (motionEvent.getRawX() <= (iArr2[0] + editText2.getWidth()) - editText2.getPaddingRight() + slop && motionEvent.getRawX() >= ((iArr2[0] + editText2.getWidth()) - editText2.getPaddingRight()) - editText2.getCompoundDrawables()[2].getIntrinsicWidth() - slop && editText2.isEnabled()) {
                            // Clears the input and returns true, so the up event is consumed.
                            editText2.setText("");
                            return true;
                        }
                    }
                }
                return false;
        }
    }
}
