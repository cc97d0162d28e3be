package app.ui.click2;

import app.callbacks.ClickDispatcher;

import app.res.DrawableResources;

import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.TextView;

import com.jalrevo.lib.apm.launchcounter.util.CommonUtils;
import com.galviza.mtn.sdk.ui.view.InputView;

import dialog.DatePickerDialog;

import java.util.Calendar;

/**
 * Shared click handler for an InputView. Mode 0 and mode 2 toggle password visibility, mode 1
 * opens the date picker, and any other mode clears the text.
 */
public final class InputViewClickListener implements View.OnClickListener {
    public final int mode;
    public final InputView inputView;

    public InputViewClickListener(InputView inputView, int mode) {
        this.mode = mode;
        this.inputView = inputView;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                {
                    // Toggle between showing and hiding the password, keeping the selection
                    int selectionStart = inputView.editText.getSelectionStart();
                    int selectionEnd = inputView.editText.getSelectionEnd();
                    TextView editText = inputView.editText;
                    // The password shows while the field has no password transformation.
                    boolean passwordVisible = !(editText.getTransformationMethod() instanceof PasswordTransformationMethod);
                    // The transformation below uses the old state, negated; the icon is chosen from
                    // the new state, so it always matches the state after the toggle.
                    editText.setTransformationMethod(!passwordVisible ? HideReturnsTransformationMethod.getInstance()
                            : PasswordTransformationMethod.getInstance());
                    // Changing the transformation method re-sets the text, which moves the cursor.
                    // The selection read earlier is put back here.
                    inputView.editText.setSelection(selectionStart, selectionEnd);
                    inputView.eyeButton.setImageResource(!passwordVisible ? DrawableResources.mtn_edit_eye_open
                            : DrawableResources.mtn_edit_eye_close);
                    break;
                }
            case 1:
                {
                    // The dialog and its listener are built only on the first click and then
                    // reused. Later clicks reconfigure the same instance.
                    if (inputView.datePicker == null) {
                        DatePickerDialog newDialog = new DatePickerDialog(inputView.getContext(), 0);
                        newDialog.monthsSource = 1;
                        inputView.datePicker = newDialog;
                        newDialog.callback = new ClickDispatcher(inputView, 18);
                    }
                    DatePickerDialog pickerDialog = inputView.datePicker;
                    int dateType = inputView.datePickerMode;
                    // The date type set on creation is always overwritten with the view's current
                    // mode before the dialog is shown.
                    pickerDialog.monthsSource = dateType;
                    // monthNames is static, so it is shared by every DatePickerDialog. It is
                    // replaced on each open.
                    DatePickerDialog.monthNames = CommonUtils.getMonthNames(dateType).toArray(new String[0]);
                    pickerDialog.show();
                    // Show the columns (day, month, year) that belong to the selected date type
                    if (dateType == 1) {
                        pickerDialog.dayWheel.setVisibility(View.VISIBLE);
                        pickerDialog.monthWheel.setVisibility(View.VISIBLE);
                        pickerDialog.yearWheel.setVisibility(View.VISIBLE);
                    } else if (dateType == 2) {
                        pickerDialog.dayWheel.setVisibility(View.GONE);
                        pickerDialog.monthWheel.setVisibility(View.VISIBLE);
                        pickerDialog.yearWheel.setVisibility(View.VISIBLE);
                    }
                    // The edit text's tag holds the last chosen Calendar. With no tag, the wheels
                    // start at the current time.
                    Calendar calendar = (Calendar) inputView.editText.getTag();
                    if (calendar == null) {
                        calendar = Calendar.getInstance();
                    }
                    pickerDialog.picker.initDate(calendar);
                    pickerDialog.titleView.setText(inputView.datePickerTitle);
                    pickerDialog.confirmButton.setEnableColor(inputView.datePickerBtnColor);
                    break;
                }
            // Same toggle as mode 0.
            case 2:
                {
                    // Toggle between showing and hiding the password, keeping the selection
                    int selectionStart = inputView.editText.getSelectionStart();
                    int selectionEnd = inputView.editText.getSelectionEnd();
                    TextView editText = inputView.editText;
                    boolean passwordVisible = !(editText.getTransformationMethod() instanceof PasswordTransformationMethod);
                    editText.setTransformationMethod(!passwordVisible ? HideReturnsTransformationMethod.getInstance()
                            : PasswordTransformationMethod.getInstance());
                    inputView.editText.setSelection(selectionStart, selectionEnd);
                    inputView.eyeButton.setImageResource(!passwordVisible ? DrawableResources.mtn_edit_eye_open
                            : DrawableResources.mtn_edit_eye_close);
                    break;
                }
            default:
                inputView.editText.setText("");
                break;
        }
    }
}
