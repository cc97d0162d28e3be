/*
 * Serves as one focus listener for several screens and widgets, where the construction code
 * chooses both the branch and the type the stored callback is cast to. Code 0 handles a floating
 * SMS label, 1 and 2 the contact screens, 3 a PIN entry view, 4 and 5 the amount screens, 7 a
 * mobile number input, and any other value the USSD transfer screen. A callback of the wrong type
 * for its code throws ClassCastException on the first focus change. Each branch touches only the
 * views of its own target.
 */
package app.orderresult;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import com.galviza.jalrevo.contacts.ui.activity.AddContactActivity;
import com.galviza.jalrevo.contacts.ui.activity.SetContactRemarkActivity;
import com.galviza.jalrevo.core.viewmodel.MobileNumberInputV2View;
import com.galviza.jalrevo.custom_view.PinEntryView;
import com.galviza.jalrevo.custom_view.R;
import com.galviza.jalrevo.custom_view.model.ModelSendSms;
import com.galviza.jalrevo.send_money.ui.activity.SetAmountActivity;
import com.galviza.jalrevo.send_money.ui.activity.SetAmountActivity1;
import com.galviza.jalrevo.send_money.ui.activity.transfer_via_ussd.TransferViaUssdActivity;
import com.blankj.utilcode.util.SizeUtils;

public final class FocusChangeHandler implements View.OnFocusChangeListener {

    public final int which;

    /**
     * Held as KeyEvent.Callback so that both activities and views can be stored; each branch casts
     * it back to its own type.
     */
    public final KeyEvent.Callback callback;

    public FocusChangeHandler(KeyEvent.Callback callback, int i) {
        this.which = i;
        this.callback = callback;
    }

    @Override
    public final void onFocusChange(View view, boolean z8) {
        switch (this.which) {
            case 0:
                ModelSendSms modelSendSms = (ModelSendSms) this.callback;
                // On focus the label moves up 20dp from its current position over 200ms and takes
                // the primary color. Because the move is relative, labelRaised guards it: without
                // the flag, two focus gains in a row would lift the label 40dp. If 20dp is 60px
                // and translationY is 0, the label ends at -60.
                if (z8) {
                    if (!modelSendSms.labelRaised) {
                        float translationY = modelSendSms.labelTv.getTranslationY();
                        ObjectAnimator objectAnimatorOfFloat = ObjectAnimator.ofFloat(modelSendSms.labelTv, "translationY", translationY, translationY - SizeUtils.dp2px(20.0f));
                        ObjectAnimator.ofFloat(modelSendSms.labelTv, "scaleY", 1.0f, 0.8f);
                        ObjectAnimator.ofFloat(modelSendSms.labelTv, "scaleX", 1.0f, 0.8f);
                        AnimatorSet animatorSet = new AnimatorSet();
                        animatorSet.play(objectAnimatorOfFloat);
                        animatorSet.setDuration(200L);
                        animatorSet.start();
                        modelSendSms.labelTv.setTextColor(modelSendSms.getResources().getColor(theme.R.color.ppColorPrimary));
                        modelSendSms.labelRaised = true;
                        return;
                    }
                    return;
                }
                // Losing focus always restores the text color. The label drops back 20dp and
                // clears labelRaised only when the input is empty and the label is up, so typed
                // text keeps it raised.
                modelSendSms.labelTv.setTextColor(modelSendSms.getResources().getColor(theme.R.color.ppColorTextPrimary));
                if (TextUtils.isEmpty(modelSendSms.inputEt.getText().toString()) && modelSendSms.labelRaised) {
                    float translationY2 = modelSendSms.labelTv.getTranslationY();
                    ObjectAnimator objectAnimatorOfFloat2 = ObjectAnimator.ofFloat(modelSendSms.labelTv, "translationY", translationY2, SizeUtils.dp2px(20.0f) + translationY2);
                    ObjectAnimator.ofFloat(modelSendSms.labelTv, "scaleY", 0.8f, 1.0f);
                    ObjectAnimator.ofFloat(modelSendSms.labelTv, "scaleX", 0.8f, 1.0f);
                    AnimatorSet animatorSet2 = new AnimatorSet();
                    animatorSet2.play(objectAnimatorOfFloat2);
                    animatorSet2.setDuration(200L);
                    animatorSet2.start();
                    modelSendSms.labelTv.setTextColor(modelSendSms.getResources().getColor(theme.R.color.ppColorTextPrimary));
                    modelSendSms.labelRaised = false;
                    return;
                }
                return;
            case 1:
                ((AddContactActivity) this.callback).contentView.setVisibility(!z8 ? View.VISIBLE : View.GONE);
                return;
            case 2:
                SetContactRemarkActivity setContactRemarkActivity = (SetContactRemarkActivity) this.callback;
                // The clear button is shown only while the remark field has focus.
                setContactRemarkActivity.clearButton.setVisibility(z8 ? View.VISIBLE : View.GONE);
                return;
            case 3:
                PinEntryView pinEntryView = (PinEntryView) this.callback;
                int length = pinEntryView.editText.getText().length();
                for (int i3 = 0; i3 < pinEntryView.digits; i3++) {
                    View childAt = pinEntryView.getChildAt(i3);
                    boolean selected;
                    // Without focus no box is selected. With accentType 1 every box is. With
                    // accentType 2 only the box at index length is selected: with 4 digits and 2
                    // entered, box 2 is selected, and when all 4 are entered the last box is. Any
                    // other accentType selects none.
                    if (!z8) {
                        selected = false;
                    } else {
                        int i4 = pinEntryView.accentType;
                        if (i4 == 1) {
                            selected = true;
                        } else if (i4 == 2) {
                            if (i3 != length) {
                                int i5 = pinEntryView.digits;
                                selected = i3 == i5 - 1 && length == i5;
                            } else {
                                selected = true;
                            }
                        } else {
                            selected = false;
                        }
                    }
                    childAt.setSelected(selected);
                }
                // After the boxes are updated, the caret moves to the end of the entered text, so
                // the next digit is appended.
                pinEntryView.editText.setSelection(length);
                // The event is passed on to the PIN view's own listener if one is set, with the
                // PIN view as the source rather than its inner edit text.
                View.OnFocusChangeListener onFocusChangeListener = pinEntryView.onFocusChangeListener;
                if (onFocusChangeListener != null) {
                    onFocusChangeListener.onFocusChange(pinEntryView, z8);
                    return;
                }
                return;
            case 4:
                SetAmountActivity setAmountActivity = (SetAmountActivity) this.callback;
                // While focused, the currency icon sits at the start of the amount field. On
                // losing focus it is removed only if the field is empty, so an entered amount
                // keeps its icon.
                if (z8) {
                    setAmountActivity.amountEditText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.cv_ngn_currency_black_icon, 0, 0, 0);
                    return;
                } else {
                    if (TextUtils.isEmpty(setAmountActivity.amountEditText.getString())) {
                        setAmountActivity.amountEditText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                        return;
                    }
                    return;
                }
            case 5:
                SetAmountActivity1 setAmountActivity1 = (SetAmountActivity1) this.callback;
                // Same rule as code 4, for the second amount screen.
                if (z8) {
                    setAmountActivity1.amountEditText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.cv_ngn_currency_black_icon, 0, 0, 0);
                    return;
                } else {
                    if (TextUtils.isEmpty(setAmountActivity1.amountEditText.getString())) {
                        setAmountActivity1.amountEditText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                        return;
                    }
                    return;
                }
            case 7: {
                // The mobile number input's underline shows only while its field has focus.
                View line = ((MobileNumberInputV2View) this.callback).mViewLine;
                if (line != null) {
                    line.setVisibility(z8 ? View.VISIBLE : View.INVISIBLE);
                }
                return;
            }
            default:
                // Every remaining code is treated as the USSD transfer screen: the account field's
                // divider takes the field's focus state as its selected state.
                ((TransferViaUssdActivity) this.callback).getErrorDivider().setSelected(z8);
                return;
        }
    }
}
