package com.galviza.jalrevo.core.callback;

/**
 * A screen that shows or hides its loading dialog on request.
 */
public interface ShowDialogCallback {
    void showLoadingDialog(boolean show);
}
