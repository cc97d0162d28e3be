/*
 * Presentation on a given display whose window, once created, gets type 2030, a background of
 * color 0 and no dimming. show() logs any exception and returns instead of throwing it.
 */
package app.remote;

import android.app.Presentation;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.Display;

public final class RemotePresentation extends Presentation {

    public RemotePresentation(Context context, Display display) {
        super(context, display);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        getWindow().setType(2030);
        getWindow().setBackgroundDrawable(new ColorDrawable(0));
        getWindow().setDimAmount(0.0f);
    }

    @Override
    public final void show() {
        try {
            // A failure to show is logged under tag RemotePresent and does not reach the caller.
            super.show();
        } catch (Exception e) {
            Log.e("RemotePresent", "show: ", e);
        }
    }
}
