/*
 * Lazily finds views of the photo-taking activity as a Kotlin Function0, chosen by kind. It covers
 * the tip, title and done texts, the back, close and focus views, the camera preview frame, the
 * retry text, the review layout, and the take-photo and photo images. Any value outside 0 to 10
 * gets the second tip text.
 */
package app.vellelix;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.resources7.ViewIds;

import com.galviza.jalrevo.credit.ui.activity.vellelix.CLTakePhotoActivity;

import kotlin.jvm.functions.Function0;

public final class TakePhotoViewLookup implements Function0 {
    public final int kind;
    public final CLTakePhotoActivity activity;

    public TakePhotoViewLookup(CLTakePhotoActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Kinds 2, 3 and 5 return the view uncast, so any view type passes. The other branches
        // cast and throw ClassCastException if the id resolves to another type, and a missing id
        // yields null.
        switch (this.kind) {
            case 0:
                return (TextView) this.activity.findViewById(ViewIds.first_tips_tv);
            case 1:
                return (TextView) this.activity.findViewById(ViewIds.router_title_tv);
            case 2:
                return this.activity.findViewById(ViewIds.router_back_img);
            case 3:
                return this.activity.findViewById(ViewIds.router_close_img);
            case 4:
                return (TextView) this.activity.findViewById(ViewIds.done_tv);
            case 5:
                return this.activity.findViewById(ViewIds.focus_img);
            case 6:
                return (FrameLayout) this.activity.findViewById(ViewIds.camera_preview_fl);
            case 7:
                return (TextView) this.activity.findViewById(ViewIds.try_again_tv);
            case 8:
                return (ConstraintLayout) this.activity.findViewById(ViewIds.review_photo_cl);
            case 9:
                return (ImageView) this.activity.findViewById(ViewIds.take_photo_img);
            case 10:
                return (ImageView) this.activity.findViewById(ViewIds.photo_img);
            // Negative kinds and any kind above 10 also land here, so an out-of-range kind returns
            // the second tip text instead of failing.
            default:
                return (TextView) this.activity.findViewById(ViewIds.second_tips_tv);
        }
    }
}
