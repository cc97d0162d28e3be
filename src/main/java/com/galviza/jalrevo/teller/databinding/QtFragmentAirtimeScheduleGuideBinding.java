/*
 * Binds layout qt_fragment_airtime_schedule_guide: a LinearLayout root with two RecyclerViews and
 * two text views. inflate inflates the layout without attaching it and passes the root to bind.
 * bind looks up the four children by id in order and throws a NullPointerException naming the
 * first one absent. Otherwise it returns a binding with every field set.
 */
package com.galviza.jalrevo.teller.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.galviza.jalrevo.teller.R;

public final class QtFragmentAirtimeScheduleGuideBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView titleText;

    /**
     * recyclerView and ryFAQ are both RecyclerViews; bind tells them apart only by the ids
     * recyclerView and ryFAQ.
     */
    @NonNull
    public final RecyclerView ryFAQ;

    @NonNull
    public final TextView tvAddNumbers;

    public QtFragmentAirtimeScheduleGuideBinding(@NonNull LinearLayout rootView,
                                                 @NonNull RecyclerView recyclerView,
                                                 @NonNull TextView titleText,
        @NonNull RecyclerView ryFAQ, @NonNull TextView tvAddNumbers) {
        this.rootLayout = rootView;
        this.recyclerView = recyclerView;
        this.titleText = titleText;
        this.ryFAQ = ryFAQ;
        this.tvAddNumbers = tvAddNumbers;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static QtFragmentAirtimeScheduleGuideBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent: the root is detached and gets default layout parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static QtFragmentAirtimeScheduleGuideBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so inflate returns the layout root, not parent. Attachment,
        // when asked for, is the addView below and needs a non-null parent.
        View root = inflater.inflate(R.layout.qt_fragment_airtime_schedule_guide, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static QtFragmentAirtimeScheduleGuideBinding bind(@NonNull View rootView) {
        int id;
        // Each check breaks out with id holding the id just searched for; for example, if ryFAQ is
        // missing, id equals R.id.ryFAQ when the message is built.
        missingId: {
            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.title_text;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.ryFAQ;
            RecyclerView ryFAQ = ViewBindings.findChildViewById(rootView, id);
            if (ryFAQ == null) {
                break missingId;
            }

            id = R.id.tvAddNumbers;
            TextView tvAddNumbers = ViewBindings.findChildViewById(rootView, id);
            if (tvAddNumbers == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the layout root is not a LinearLayout.
            return new QtFragmentAirtimeScheduleGuideBinding((LinearLayout) rootView,
                    recyclerView, titleText, ryFAQ, tvAddNumbers);
        }
        // getResourceName gives the package:type/entry name of id; it throws
        // Resources.NotFoundException if id is not a resource.
        String missingIdName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
    }
}
