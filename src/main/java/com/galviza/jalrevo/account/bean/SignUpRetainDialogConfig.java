package com.galviza.jalrevo.account.bean;

/**
 * Text and picture of a dialog that asks the user to stay when leaving a sign-up or verification
 * step; positionCode names the step it belongs to.
 */
public class SignUpRetainDialogConfig {
    public String positionCode;
    public String title;
    public String content;
    public String imageUrl;
    /** Text of the dialog's confirm button. */
    public String confirmBtn;
}
