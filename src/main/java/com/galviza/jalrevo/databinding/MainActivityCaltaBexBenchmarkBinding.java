/*
 * Holds typed references to the views of one inflated layout: two PpButtons, a ScrollView and four
 * TextViews under a LinearLayout root. inflate looks each child up by id in a fixed order. The
 * first lookup that finds nothing makes it throw, naming that id. Only when all seven are found
 * does it build the binding. getRoot hands back the root so a caller can install it as content.
 */
package com.galviza.jalrevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources6.LayoutIds;
import app.resources6.ViewIds;

import com.jalrevo.lib.ui.button.PpButton;

public final class MainActivityCaltaBexBenchmarkBinding implements ViewBinding {

    @NonNull
    public final PpButton btnStart;

    @NonNull
    public final PpButton btnStop;

    @NonNull
    public final ScrollView scrollLog;

    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final TextView tvLog;

    @NonNull
    public final TextView tvProgress;

    @NonNull
    public final TextView tvResultFile;

    @NonNull
    public final TextView tvStatus;

    /**
     * Only stores the references and does no lookup or null check, so a caller that builds the
     * binding directly must pass views that are really present in the layout.
     */
    public MainActivityCaltaBexBenchmarkBinding(@NonNull LinearLayout linearLayout, @NonNull PpButton ppButton, @NonNull PpButton ppButton2, @NonNull ScrollView scrollView, @NonNull TextView textView, @NonNull TextView textView2, @NonNull TextView textView3, @NonNull TextView textView4) {
        this.rootLayout = linearLayout;
        this.btnStart = ppButton;
        this.btnStop = ppButton2;
        this.scrollLog = scrollView;
        this.tvLog = textView;
        this.tvProgress = textView2;
        this.tvResultFile = textView3;
        this.tvStatus = textView4;
    }

    @NonNull
    public static MainActivityCaltaBexBenchmarkBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // The layout is inflated with no parent, so the root's layout_ attributes have no parent
        // to resolve against. The later cast to LinearLayout requires the layout's root element to
        // be a LinearLayout, or it throws ClassCastException.
        View viewInflate = layoutInflater.inflate(LayoutIds.main_activity_web_perf_benchmark, null, false);
        // id is reassigned before each lookup, so when a lookup returns null the exception names
        // that view; if tvProgress were absent, the message would carry the resource name of
        // ViewIds.tvProgress.
        int id = ViewIds.btnStart;
        PpButton ppButton = (PpButton) ViewBindings.findChildViewById(viewInflate, id);
        if (ppButton != null) {
            id = ViewIds.btnStop;
            PpButton ppButton2 = (PpButton) ViewBindings.findChildViewById(viewInflate, id);
            if (ppButton2 != null) {
                id = ViewIds.scrollLog;
                ScrollView scrollView = (ScrollView) ViewBindings.findChildViewById(viewInflate, id);
                if (scrollView != null) {
                    id = ViewIds.tvLog;
                    TextView textView = (TextView) ViewBindings.findChildViewById(viewInflate, id);
                    if (textView != null) {
                        id = ViewIds.tvProgress;
                        TextView textView2 = (TextView) ViewBindings.findChildViewById(viewInflate, id);
                        if (textView2 != null) {
                            id = ViewIds.tvResultFile;
                            TextView textView3 = (TextView) ViewBindings.findChildViewById(viewInflate, id);
                            if (textView3 != null) {
                                id = ViewIds.tvStatus;
                                TextView textView4 = (TextView) ViewBindings.findChildViewById(viewInflate, id);
                                if (textView4 != null) {
                                    return new MainActivityCaltaBexBenchmarkBinding((LinearLayout) viewInflate, ppButton, ppButton2, scrollView, textView, textView2, textView3, textView4);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached as soon as any one lookup returns null, since each nested branch returns only
        // when every view before it was found.
        throw new NullPointerException("Missing required view with ID: ".concat(viewInflate.getResources().getResourceName(id)));
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final View getRoot() {
        return this.rootLayout;
    }
}
