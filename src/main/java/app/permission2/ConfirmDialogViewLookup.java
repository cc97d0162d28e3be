/*
 * Lazy view getter for PrivacyPermissionDialog. Each instance is bound to one viewIndex, and
 * invoking it as a Kotlin Function0 calls findViewById on the dialog and casts the result to the
 * expected widget type. Index 0 is the yes text, 1 is the no text, 2 is the loading indicator and
 * 3 is the web row; any other index returns the close image.
 */
package app.permission2;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wang.avi.AVLoadingIndicatorView;

import kotlin.jvm.functions.Function0;

import app.resources12.ViewIds;

public final class ConfirmDialogViewLookup implements Function0 {
    public final PrivacyPermissionDialog dialog;
    public final int viewIndex;

    public ConfirmDialogViewLookup(PrivacyPermissionDialog dialog, int i) {
        this.viewIndex = i;
        this.dialog = dialog;
    }

    // looks up the dialog view selected by viewIndex
    @Override
    public final Object invoke() {
        switch (this.viewIndex) {
            case 0:
                {
                    int tvYes = ViewIds.tvYes;
                    // findViewById returns null when the id is not in the dialog's layout, and the
                    // cast passes that null through to the caller.
                    return (TextView) this.dialog.findViewById(tvYes);
                }
            case 1:
                {
                    int tvNo = ViewIds.tvNo;
                    return (TextView) this.dialog.findViewById(tvNo);
                }
            case 2:
                {
                    int loadingView = ViewIds.loadingView;
                    return (AVLoadingIndicatorView) this.dialog.findViewById(loadingView);
                }
            case 3:
                {
                    int llWeb = ViewIds.ll_web;
                    return (LinearLayout) this.dialog.findViewById(llWeb);
                }
            // The default branch catches every index above 3 and every negative index, so an
            // unexpected value yields the close image instead of an exception.
            default:
                {
                    int imageViewClose = ViewIds.imageViewClose;
                    return (ImageView) this.dialog.findViewById(imageViewClose);
                }
        }
    }
}
