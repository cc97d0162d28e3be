package com.drabelio.android.phone.zdoc.ui;

/**
 * The steps of a document capture that the message view shows.
 */
public enum UIState {
    SCANNING,
    USER_CONFIRM,
    UPLOADING,
    UPLOAD_END_SUCCESS
}
