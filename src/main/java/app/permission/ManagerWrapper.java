package app.permission;

import android.app.Dialog;
import android.content.Context;

import java.util.Map;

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

    /** The answer to the last request for the permissions; null until one has come back. */
    public volatile Boolean granted;

    /**
     * Takes the result of asking for the permissions: a map of permission to grant when several were
     * asked at once (all of {@link #permissions} must be granted), a Boolean for one permission, and
     * for any other result (back from a settings screen) whatever {@link #isEnabled()} now says.
     */
    public void onResult(Object result) {
        if (result instanceof Map) {
            Map<?, ?> grants = (Map<?, ?>) result;
            boolean all = true;
            for (String permission : permissions) {
                if (!Boolean.TRUE.equals(grants.get(permission))) {
                    all = false;
                    break;
                }
            }
            granted = all;
        } else if (result instanceof Boolean) {
            granted = (Boolean) result;
        } else {
            granted = isEnabled();
        }
    }

    /** Supplies the dialog that explains the permissions before they are asked for. */
    public interface CancelListener {
        Dialog getDialog(Context context);
    }
}
