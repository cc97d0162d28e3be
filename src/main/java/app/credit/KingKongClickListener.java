/*
 * Click listener for a KingKong content entry that navigates through IntentFactory using the
 * entry's jump path, type and params. The 0 branch and every other action value make the same
 * call, so the action number does not change the destination. The info must not be null when the
 * click arrives.
 */
package app.credit;

import android.view.View;

import app.util.IntentFactory;
import com.galviza.jalrevo.credit.bean.KingKongContentInfo;
import com.galviza.jalrevo.credit.view.KingKongContentInfoAdapter;

public final class KingKongClickListener implements View.OnClickListener {

    public final int action;

    public final KingKongContentInfo info;

    public KingKongClickListener(KingKongContentInfo kingKongContentInfo, int action) {
        this.action = action;
        this.info = kingKongContentInfo;
    }

    @Override
    public final void onClick(View view) {

        KingKongContentInfo kingKongContentInfo = this.info;

        switch (action) {


            case 0:


                 IntentFactory.jump(kingKongContentInfo.jumpPath, kingKongContentInfo.jumpType, kingKongContentInfo.jumpParams);
                break;

            default:


                IntentFactory.jump(kingKongContentInfo.jumpPath, kingKongContentInfo.jumpType, kingKongContentInfo.jumpParams);
                break;

        }
    }
}
