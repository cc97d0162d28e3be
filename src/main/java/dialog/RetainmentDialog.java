package dialog;

import android.content.Context;
import android.widget.TextView;

import app.adsdk.CallbackHub;

import app.res.LayoutResources;
import app.res.ResourceIds;

public final class RetainmentDialog
extends BaseBindingDialog {
    public TextView yesButton;
    /**
     * Set from outside and may stay null, in which case the yes button only dismisses.
     */
    public CallbackHub resultCallback;

    public RetainmentDialog(Context context, int n10) {
        super(context, n10);
    }

    @Override
    public final void initViews() {
        this.setContentView(LayoutResources.mtn_retainment_dialog_layout);
        this.yesButton = (TextView)this.findViewById(ResourceIds.mtn_yes_exit);
        ((TextView)this.findViewById(ResourceIds.mtn_no_continue)).setOnClickListener(new DialogClickListener(this, 0));
        this.yesButton.setOnClickListener(new DialogClickListener(this, 1));
    }
}
