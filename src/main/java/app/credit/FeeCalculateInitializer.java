/*
 * Passes the fee calculate view to the PermissionRequest2 constructor and adds nothing else.
 */
package app.credit;

import com.galviza.jalrevo.credit.view.FeeCalculateView;

import app.base.PermissionRequest2;

public final class FeeCalculateInitializer extends PermissionRequest2 {
    public FeeCalculateInitializer(FeeCalculateView view) {
        super(view);
    }
}
