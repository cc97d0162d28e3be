/*
 * Looks up one view of the feedback detail screen on each invoke and returns it as Object to a
 * Function0 caller. The view is chosen by the id fixed at construction. Nothing is stored, so
 * every call runs findViewById again.
 */
package app.credit.callback2;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.resources7.ViewIds;

import com.galviza.jalrevo.credit.ui.activity.okcard.OcFeedbackDetailActivity;

import kotlin.jvm.functions.Function0;

public final class FeedbackDetailViewLookup implements Function0 {
    public final int id;
    public final OcFeedbackDetailActivity activity;

    public FeedbackDetailViewLookup(OcFeedbackDetailActivity ocFeedbackDetailActivity, int id) {
        this.id = id;
        this.activity = ocFeedbackDetailActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Ids 0 to 10 map to fixed views, and every other id, negative ones included, returns the
        // feedback number text. A cast throws ClassCastException if the view under that id has
        // another type. A null from findViewById passes through the cast without error.
        switch (this.id) {
            case 0:
                return (RecyclerView) this.activity.findViewById(ViewIds.feedback_img_rv);
            case 1:
                return (TextView) this.activity.findViewById(ViewIds.feedback_content_tv);
            case 2:
                return (TextView) this.activity.findViewById(ViewIds.submit_time_tv);
            case 3:
                return (ImageView) this.activity.findViewById(ViewIds.user_avatar_img);
            case 4:
                return (TextView) this.activity.findViewById(ViewIds.phone_tv);
            case 5:
                return (TextView) this.activity.findViewById(ViewIds.feedback_status_tv);
            case 6:
                return (TextView) this.activity.findViewById(ViewIds.feedback_title_tv);
            case 7:
                return (ImageView) this.activity.findViewById(ViewIds.reply_img);
            case 8:
                return (TextView) this.activity.findViewById(ViewIds.reply_content_tv);
            case 9:
                return (TextView) this.activity.findViewById(ViewIds.reply_time_tv);
            case 10:
                return (LinearLayout) this.activity.findViewById(ViewIds.complete_fl);
            default:
                return (TextView) this.activity.findViewById(ViewIds.feedback_no_tv);
        }
    }
}
