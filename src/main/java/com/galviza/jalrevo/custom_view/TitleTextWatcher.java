package com.galviza.jalrevo.custom_view;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Follows each edit of a TitleEditView: the clear cross shows only with text, and the view's text
 * input listener gets the new content.
 */
public final class TitleTextWatcher implements TextWatcher {
    public final TitleEditView view;

    public TitleTextWatcher(TitleEditView view) {
        this.view = view;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // Only the finished edit matters here.
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Only the finished edit matters here.
    }

    @Override
    public void afterTextChanged(Editable s) {
        view.updateDrawableRight(view.editText);
        TitleEditView.OnTextInputListener listener = view.onTextInputListener;
        if (listener != null) {
            listener.OnTextInput(s == null ? "" : s.toString());
        }
    }
}
