/*
 * Reads the rationale dialog's settings from a Bundle once, into final fields that the click
 * listener uses.
 */
package permission.dialog;

import android.os.Bundle;

public final class RationaleDialogArgs {
    
    public final String positiveButton;
    
    public final String negativeButton;
    
    public final String rationaleMessage;
    
    public final int theme;
    
    public final int requestCode;
    
    public final String[] permissions;

    public RationaleDialogArgs(Bundle bundle) {
        this.positiveButton =  bundle.getString("positiveButton");
        this.negativeButton =  bundle.getString("negativeButton");
        // The key is "rationaleMsg", which differs from the field name.
        this.rationaleMessage =  bundle.getString("rationaleMsg");
        this.theme =  bundle.getInt("theme");
        this.requestCode =  bundle.getInt("requestCode");
        // Under standard Bundle behaviour, missing keys give null for the strings and the array
        // and 0 for theme and requestCode.
        this.permissions =  bundle.getStringArray("permissions");
    }
}
