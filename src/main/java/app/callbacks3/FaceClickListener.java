/*
 * Click handler for the tier-3 face verification screen. Mode 0 records the face-verify click and
 * starts a scan through the shared FaceScanManager. It passes the fragment in two argument
 * positions, its scanFaceLogic, the current event trace id and the fixed values 18 and true. Any
 * other mode goes back through the host activity.
 */
package app.callbacks3;

import android.view.View;

import app.event.EventPoster;
import app.util.FaceScanManager;
import app.util.StatisticsUtil;

import com.galviza.jalrevo.account.ui.fragment.upgrade.UpgradeTier3StepFaceFragment;
import com.galviza.jalrevo.core.base.BaseActivity;

public final class FaceClickListener
    implements View.OnClickListener {

    public final int mode;
    public final UpgradeTier3StepFaceFragment fragment;

    public FaceClickListener(
        UpgradeTier3StepFaceFragment upgradeTier3StepFaceFragment, int i) {
        this.mode = i;
        this.fragment = upgradeTier3StepFaceFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0: {
                UpgradeTier3StepFaceFragment upgradeTier3StepFaceFragment =
                    this.fragment;
                StatisticsUtil.getInstance().trackClick(
                    "KYC_FaceVerify_Click");
                FaceScanManager faceScanManager =
                    FaceScanManager.Companion.getInstance();
                // The trace id is read at click time, so the scan carries the trace that is
                // current when the tap happens.
                String traceId = EventPoster.getTraceId();
                FaceScanManager.startFaceScan(faceScanManager, upgradeTier3StepFaceFragment, 18,
                    upgradeTier3StepFaceFragment, upgradeTier3StepFaceFragment.scanFaceLogic, traceId, true);
                return;
            }
            default: {
                BaseActivity baseActivity = fragment.getPayActivity();
                // Without a host activity the back click does nothing.
                if (baseActivity != null) {
                    baseActivity.onBackPressed();
                    return;
                }
                return;
            }
        }
    }
}
