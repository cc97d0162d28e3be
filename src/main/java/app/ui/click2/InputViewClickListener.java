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
                    boolean passwordVisible = inputView.passwordVisible;
                    // The flag is flipped here, but the transformation below still uses the old
                    // value, negated. The icon is chosen afterwards from the new flag, so the icon
                    // always matches the state after the toggle.
                    inputView.passwordVisible = !passwordVisible;
                    editText.setTransformationMethod(!passwordVisible ? HideReturnsTransformationMethod.getInstance()
                            : PasswordTransformationMethod.getInstance());
                    // Changing the transformation method re-sets the text, which moves the cursor.
                    // The selection read earlier is put back here.
                    inputView.editText.setSelection(selectionStart, selectionEnd);
                    inputView.eyeIcon.setImageResource(inputView.passwordVisible ? DrawableResources.mtn_edit_eye_open
                            : DrawableResources.mtn_edit_eye_close);
                    break;
                }
            case 1:
                {
                    // The dialog and its listener are built only on the first click and then
                    // reused. Later clicks reconfigure the same instance.
                    if (inputView.datePickerDialog == null) {
                        DatePickerDialog newDialog = new DatePickerDialog(inputView.getContext(), 0);
                        newDialog.dateType = 1;
                        inputView.datePickerDialog = newDialog;
                        newDialog.listener = new ClickDispatcher(inputView, 18);
                    }
                    DatePickerDialog pickerDialog = inputView.datePickerDialog;
                    int dateType = inputView.dateType;
                    // The dateType set on creation is always overwritten with the view's current
                    // dateType before the dialog is shown.
                    pickerDialog.dateType = dateType;
                    // labels is static, so it is shared by every DatePickerDialog. It is replaced
                    // on each open.
                    DatePickerDialog.labels = (String[]) CommonUtils.getLabels(dateType).toArray(new String[0]);
                    pickerDialog.show();
                    // Show the columns that belong to the selected date type
                    if (dateType == 1) {
                        pickerDialog.firstColumn.setVisibility(View.VISIBLE);
                        pickerDialog.secondColumn.setVisibility(View.VISIBLE);
                        pickerDialog.thirdColumn.setVisibility(View.VISIBLE);
                    } else if (dateType == 2) {
                        pickerDialog.firstColumn.setVisibility(View.GONE);
                        pickerDialog.secondColumn.setVisibility(View.VISIBLE);
                        pickerDialog.thirdColumn.setVisibility(View.VISIBLE);
                    }
                    // The edit text's tag holds the last chosen Calendar. With no tag, the wheel
                    // starts at the current time.
                    Calendar calendar = (Calendar) inputView.editText.getTag();
                    if (calendar == null) {
                        calendar = Calendar.getInstance();
                    }
                    inputView.datePickerDialog.wheelView.setCalendar(calendar);
                    inputView.datePickerDialog.titleView.setText(inputView.dialogTitle);
                    inputView.datePickerDialog.confirmButton.setEnableColor(inputView.enableColor);
                    break;
                }
            // Same toggle as mode 0.
            case 2:
                {
                    // Toggle between showing and hiding the password, keeping the selection
                    int selectionStart = inputView.editText.getSelectionStart();
                    int selectionEnd = inputView.editText.getSelectionEnd();
                    TextView editText = inputView.editText;
                    boolean passwordVisible = inputView.passwordVisible;
                    inputView.passwordVisible = !passwordVisible;
                    editText.setTransformationMethod(!passwordVisible ? HideReturnsTransformationMethod.getInstance()
                            : PasswordTransformationMethod.getInstance());
                    inputView.editText.setSelection(selectionStart, selectionEnd);
                    inputView.eyeIcon.setImageResource(inputView.passwordVisible ? DrawableResources.mtn_edit_eye_open
                            : DrawableResources.mtn_edit_eye_close);
                    break;
                }
            default:
                inputView.editText.setText("");
                break;
        }
    }
}
