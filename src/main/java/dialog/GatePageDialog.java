/*
 * Small dialog that shows the gate page layout in a window with a resource background, sized by
 * dpToPx(86.0f) in width and wrap content (-2) in height.
 */
package dialog;

import android.content.Context;
import android.view.Window;
import android.view.WindowManager;

import app.res.LayoutResources;

public final class GatePageDialog
extends BaseBindingDialog {
    public GatePageDialog(Context context, int n10) {
        super(context, n10);
    }

    @Override
    public final void initViews() {
        this.setContentView(LayoutResources.mtn_gate_page_layout);
        Object object = this.getWindow();
        ((Window)object).setBackgroundDrawableResource(17170445);
        WindowManager.LayoutParams layoutParams = ((Window)object).getAttributes();
        layoutParams.width = com.facebook.imagepipeline.nativecode.AppToolkit.dpToPx(86.0f);
        layoutParams.height = -2;
        ((Window)object).setAttributes(layoutParams);
    }
}
