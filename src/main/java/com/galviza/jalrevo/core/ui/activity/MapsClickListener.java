/*
 * Handles two different clicks on MapsActivity with one listener, chosen by the $r8$classId given
 * to the constructor: 0 hides the card view, and any other value hands the picked location back to
 * the caller and closes the screen.
 */
package com.galviza.jalrevo.core.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.cardview.widget.CardView;

import app.view.ViewExtensionsKt;

import com.galviza.jalrevo.common.databinding.CmActivityMapsBinding;

public final /* synthetic */ class MapsClickListener implements View.OnClickListener {
    public final /* synthetic */ int $r8$classId;
    public final /* synthetic */ MapsActivity mapsActivity;

    public /* synthetic */ MapsClickListener(MapsActivity mapsActivity, int classId) {
        this.$r8$classId = classId;
        this.mapsActivity = mapsActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.$r8$classId) {
            case 0: {
                // Both the binding and its card are null-checked, so a click before they exist
                // does nothing.
                CmActivityMapsBinding binding = this.mapsActivity.binding;
                if (binding != null) {
                    CardView cardView = binding.cardView;
                    if (cardView != null) {
                        ViewExtensionsKt.setVisible(cardView, false);
                    }
                }
                return;
            }
            default: {
                // The location goes back under "extra_data" with RESULT_OK, and setResult comes
                // before finish so the result is set when the activity closes.
                Intent intent = new Intent();
                intent.putExtra("extra_data", this.mapsActivity.getPickedLocation());
                this.mapsActivity.setResult(Activity.RESULT_OK, intent);
                this.mapsActivity.finish();
                return;
            }
        }
    }
}
