/*
 * Static holder for a shared instance, a cachedPopup slot that starts null and can be reassigned,
 * and a fixed defaultPopup built from three null arguments.
 */
package coroutines;

import androidx.appcompat.widget.M0_2;

import org.jetbrains.annotations.NotNull;

public final class PopupHolder {

    @NotNull
    public static final PopupHolder instance = new PopupHolder();
    public static M0_2 cachedPopup;
    public static final M0_2 defaultPopup = new M0_2(null, null, null);
}
