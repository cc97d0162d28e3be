/*
 * Fetches the invite screen's button or PIN entry field through a Kotlin no-argument function,
 * picked by the index.
 */
package app.credit.callback2;

import android.widget.Button;

import app.resources7.ViewIds;

import com.galviza.jalrevo.credit.ui.activity.okcard.OcInviteActivity;
import com.galviza.jalrevo.custom_view.PinEntryView;

import kotlin.jvm.functions.Function0;

/**
 * Looks up the view of the activity that belongs to the given index.
 */
public final class OcInviteViewFinder implements Function0 {
    public final int index;
    public final OcInviteActivity activity;

    public OcInviteViewFinder(OcInviteActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        // Only 0 returns the button. Every other index returns the PinEntryView.
        switch (this.index) {
            case 0:
                return (Button) this.activity.findViewById(ViewIds.invite_bt);
            default:
                return (PinEntryView) this.activity.findViewById(ViewIds.invite_code_pev);
        }
    }
}
