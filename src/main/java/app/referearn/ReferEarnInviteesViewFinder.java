/*
 * Looks up one child of a given root view, picked by an integer code, behind Kotlin's no-argument
 * Function0 interface so the lookup can wait until invoke is called. The constructor stores the
 * root and the code, and invoke switches on the code and calls findViewById on that root, casting
 * most results to ImageView, TextView or Guideline. Codes 0 to 11 each map to one id, and every
 * other value, negative ones included, falls to the sign-up image.
 */
package app.referearn;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;

import com.galviza.jalrevo.jara_packet.ui.adapter.ReferEarnInviteesRVAdapter;

import app.resources11.IdRes;

import kotlin.jvm.functions.Function0;

/**
 * Nothing is cached: each invoke repeats the search, so a caller that wants one lookup per
 * instance has to keep the result itself.
 */
public final class ReferEarnInviteesViewFinder implements Function0 {
    // Selects which view this instance looks up.
    public final int classId;
    /**
     * Root whose subtree is searched; findViewById also matches the root itself when its own id is
     * the one asked for.
     */
    public final View view;

    public ReferEarnInviteesViewFinder(View view, int classId) {
        this.classId = classId;
        this.view = view;
    }

    /**
     * Returns null when no view under the root carries the id; a ClassCastException arises only
     * when a view with that id exists but is not of the cast type.
     */
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        View view = this.view;
        switch (this.classId) {
            case 0: {
                int defaultType = ReferEarnInviteesRVAdapter.ReferEarnInviteesViewHolder.defaultType;
                // Code 0 returns a plain View with no cast, as do codes 2 and 3 for the two row
                // layouts, so those ids may belong to any view type.
                return view.findViewById(IdRes.jp_invitees_status);
            }
            case 1: {
                int defaultType = ReferEarnInviteesRVAdapter.ReferEarnInviteesViewHolder.defaultType;
                return (ImageView) view.findViewById(IdRes.ivInviteTopUp);
            }
            case 2: {
                int defaultType = ReferEarnInviteesRVAdapter.ReferEarnInviteesViewHolder.defaultType;
                return view.findViewById(IdRes.llInviteSignUp);
            }
            case 3: {
                int defaultType = ReferEarnInviteesRVAdapter.ReferEarnInviteesViewHolder.defaultType;
                return view.findViewById(IdRes.llInviteTopUp);
            }
            case 4: {
                int defaultType = ReferEarnInviteesRVAdapter.ReferEarnInviteesViewHolder.defaultType;
                return (TextView) view.findViewById(IdRes.tvInviteTaskName);
            }
            case 5: {
                int defaultType = ReferEarnInviteesRVAdapter.ReferEarnInviteesViewHolder.defaultType;
                return (TextView) view.findViewById(IdRes.tvInviteTopUpTaskName);
            }
            case 6: {
                int defaultType = ReferEarnInviteesRVAdapter.ReferEarnInviteesViewHolder.defaultType;
                return (Guideline) view.findViewById(IdRes.centerGuideline);
            }
            case 7: {
                int defaultType = ReferEarnInviteesRVAdapter.ReferEarnInviteesViewHolder.defaultType;
                return (TextView) view.findViewById(IdRes.jp_invitees_phone);
            }
            case 8: {
                int defaultType = ReferEarnInviteesRVAdapter.ReferEarnInviteesViewHolder.defaultType;
                return (TextView) view.findViewById(IdRes.tvInviteSignUpAmt);
            }
            case 9: {
                int defaultType = ReferEarnInviteesRVAdapter.ReferEarnInviteesViewHolder.defaultType;
                return (TextView) view.findViewById(IdRes.tvInviteTopUpAmt);
            }
            case 10: {
                int defaultType = ReferEarnInviteesRVAdapter.ReferEarnInviteesViewHolder.defaultType;
                return (TextView) view.findViewById(IdRes.jpInviteMoney);
            }
            case 11: {
                int defaultType = ReferEarnInviteesRVAdapter.ReferEarnInviteesViewHolder.defaultType;
                return (TextView) view.findViewById(IdRes.tvInviteRemark);
            }
            // Reached for any code outside 0 to 11, for example 12 or -1, both of which give
            // ivInviteSignUp.
            default: {
                int defaultType = ReferEarnInviteesRVAdapter.ReferEarnInviteesViewHolder.defaultType;
                return (ImageView) view.findViewById(IdRes.ivInviteSignUp);
            }
        }
    }
}
