/*
 * Looks up one view of TestUploadS3V2Activity per invoke, chosen by the type set at construction:
 * type 0 gives the image view and every other value the action text, found afresh with
 * findViewById on each call.
 */
package com.galviza.jalrevo.core.ui.activity;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.resourceids.ViewIds;

import kotlin.jvm.functions.Function0;

public final class TestUploadS3ViewProvider implements Function0 {
    // Selects which view is looked up
    public final int type;
    public final TestUploadS3V2Activity activity;

    public TestUploadS3ViewProvider(TestUploadS3V2Activity testUploadS3V2Activity, int i) {
        this.type = i;
        this.activity = testUploadS3V2Activity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        AppCompatActivity activity = this.activity;
        switch (this.type) {
            case 0:
                return (ImageView) activity.findViewById(ViewIds.oatu_image);
            default:
                // Any type besides 0 lands here.
                return (TextView) activity.findViewById(ViewIds.oatu_action);
        }
    }
}
