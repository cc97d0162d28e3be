/*
 * Keeps a ViewStub together with slots for the views of its inflated content; only the stub is set
 * here, and the other fields start null.
 */
package app.ad;

import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

public final class ViewStubHolder {
    public final ViewStub stub;
    public View contentView;
    public TextView titleView;
    public ImageView iconView;
    public TextView valueView;
    public TextView subtitleView;
    public TextView hintView;

    public ViewStubHolder(ViewStub stub) {
        this.stub = stub;
    }
}
