package app.playservice;

import android.app.Dialog;
import android.content.Context;

/**
 * Supplies the dialog that asks the user to turn location on, shown when a location is asked for
 * while every location provider is off.
 */
public abstract class LocationProvider {
    public abstract Dialog getDialog(Context context);
}
