/*
 * Looks up one view of the face-guide screen per invoke, chosen by the index given at
 * construction. The targets are the title, the close and back images, the photo button, two texts
 * and the progress view. Each call searches the activity's layout again and returns null if the id
 * is absent.
 */
package app.credit.callback2;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.resources7.ViewIds;

import com.galviza.jalrevo.credit.ui.activity.okcard.OcALiFaceGuideActivity;
import com.galviza.jalrevo.credit.view.OpenAccountRouterProgressViewV2;

import kotlin.jvm.functions.Function0;

public final class FaceGuideViewFinder implements Function0 {
    public final int index;
    public final OcALiFaceGuideActivity activity;

    public FaceGuideViewFinder(OcALiFaceGuideActivity ocALiFaceGuideActivity, int index) {
        this.index = index;
        this.activity = ocALiFaceGuideActivity;
    }

    @Override
    public final Object invoke() {
        AppCompatActivity appCompatActivity = this.activity;
        switch (this.index) {
            default: {
                return (OpenAccountRouterProgressViewV2)appCompatActivity.findViewById(ViewIds.router_progress_view);
            }
            case 5: {
                return (TextView)appCompatActivity.findViewById(ViewIds.tvDeclinedMsg);
            }
            case 4: {
                return (TextView)appCompatActivity.findViewById(ViewIds.take_photo_proto_tv);
            }
            case 3: {
                // The take_photo_guide_img id is cast to Button, so the layout must hold a Button
                // there or invoke throws ClassCastException.
                return (Button)appCompatActivity.findViewById(ViewIds.take_photo_guide_img);
            }
            case 2: {
                return (ImageView)appCompatActivity.findViewById(ViewIds.router_back_img);
            }
            case 1: {
                return (ImageView)appCompatActivity.findViewById(ViewIds.router_close_img);
            }
            // Index 0 leaves the switch and returns the title text, while indexes above 5 or below
            // 0 return the progress view.
            case 0: 
        }
        return (TextView)appCompatActivity.findViewById(ViewIds.router_title_tv);
    }
}
