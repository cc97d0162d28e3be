package app.permission;

import android.app.Dialog;
import android.content.Context;

/**
 * Base of the location client's permission check: the permissions it needs and the rationale shown
 * before asking (null for none). Subclasses tell whether the permissions are in place.
 */
public abstract class ManagerWrapper {
    public final String[] permissions;
    public final CancelListener rationale;

    public ManagerWrapper(String[] permissions, CancelListener rationale) {
        this.permissions = permissions;
        this.rationale = rationale;
    }

    /** Whether the needed permissions are in place. */
    public abstract boolean isEnabled();

    /** Supplies the dialog that explains the permissions before they are asked for. */
    public interface CancelListener {
        Dialog getDialog(Context context);
    }
}
