/*
 * Each instance is a Function0 bound to the state selection activity and a fixed index. Index 0
 * finds the confirm RoundedTextView, 1 the state IconicsTextView, and any other value the tax
 * information TextView. The lookup reruns on every invoke and gives null if the id is absent from
 * the current layout.
 */
package com.galviza.jalrevo.valrebex.ui.activity;

import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.resources.ViewIds;

import com.mikepenz.iconics.view.IconicsTextView;
import com.galviza.jalrevo.custom_view.RoundedTextView;

import kotlin.jvm.functions.Function0;

// Lazily looks up one view of the state selection screen, chosen by index.
public final class SelectStateViewProvider implements Function0 {
    public final int index;
    public final SelectStateActivity activity;

    public SelectStateViewProvider(SelectStateActivity selectStateActivity, int i10) {
        this.index = i10;
        this.activity = selectStateActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Only findViewById is needed, so the activity is held as an AppCompatActivity.
        AppCompatActivity appCompatActivity = this.activity;
        switch (this.index) {
            case 0:
                return (RoundedTextView) appCompatActivity.findViewById(ViewIds.rtvConfirm);
            case 1:
                return (IconicsTextView) appCompatActivity.findViewById(ViewIds.tvState);
            default:
                return (TextView) appCompatActivity.findViewById(ViewIds.tvTaxInformationContent);
        }
    }
}
