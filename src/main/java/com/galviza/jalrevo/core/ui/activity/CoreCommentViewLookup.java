/*
 * Resolves one view of CoreCommentActivity per instance. The index fixed at construction picks, on
 * each invoke call, which view id is passed to the activity's findViewById, and the result comes
 * back cast to that view's type. Implementing Function0 lets an instance stand wherever Kotlin
 * code takes a no-argument function. Nothing is cached, so every invoke searches the view tree
 * again.
 */
package com.galviza.jalrevo.core.ui.activity;

import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalrevo.lib.ui.button.PpButton;

import app.resourceids.ViewIds;

import kotlin.jvm.functions.Function0;

/**
 * Looks up one of the comment screen's views, chosen by index.
 */
public final class CoreCommentViewLookup implements Function0 {
    public final int switching_field;
    public final CoreCommentActivity activity;

    public CoreCommentViewLookup(CoreCommentActivity coreCommentActivity, int n) {
        this.switching_field = n;
        this.activity = coreCommentActivity;
    }

    @Override
    public final Object invoke() {
        switch (this.switching_field) {
            case 0: {
                return (CheckBox) this.activity.findViewById(ViewIds.cbAnonymous);
            }
            case 1: {
                return (PpButton) this.activity.findViewById(ViewIds.btnPublish);
            }
            case 2: {
                return (RecyclerView) this.activity.findViewById(ViewIds.rvGrabShareImg);
            }
            case 3: {
                return (TextView) this.activity.findViewById(ViewIds.tvCount);
            }
            // Any index other than 0 to 3, negative ones included, lands here and yields the
            // comment input.
            default: {
                return (EditText) this.activity.findViewById(ViewIds.editComment);
            }
        }
    }
}
