package com.galviza.mtn.sdk.ui.bank._common;

import app.res.LayoutResources;
import app.res.ResourceIds;

import app.teller.ClickDispatcher;

import config.BankType;
import config.SupportedOperators;

import base.BaseActivity2;

import app.resources12.ViewIds;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Lists every entry of SupportedOperators.operators and opens the chosen bank through the
 * ClickDispatcher's case 9.
 */
public class SelectBankActivity extends BaseActivity2 {

    @Override
    public final int getLayoutId() {
        return LayoutResources.mtn_select_bank_activity_layout;
    }

    @Override
    public final void onContentAttached() {

    }

    @Override
    public final void applyStyle() {
        final int statusColor = Color.parseColor("#F6F6FA");
        Window window = getWindow();
        // setStatusBarColor only takes effect when the window draws system bar backgrounds and
        // translucent status is cleared.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.setStatusBarColor(statusColor);

        // The adapter attaches itself in its constructor, so bankList must already be bound by
        // bindViews before this runs.
        new BankAdapter();
    }

    public RecyclerView bankList;

    @Override
    public final void bindViews() {
        bankList = findViewById(ResourceIds.mtn_recycler_view);
    }

    /**
     * Adapter over the shared SupportedOperators.operators list. Item count and binding both read
     * that list, so it must not change without the adapter being notified.
     */
    public final class BankAdapter
            extends RecyclerView.Adapter<BankAdapter.BankViewHolder> {

        /** The picker this adapter lists the banks of. */
        public final SelectBankActivity activity = SelectBankActivity.this;

        public BankAdapter() {
            bankList.setAdapter(this);
            bankList.setLayoutManager(new LinearLayoutManager(SelectBankActivity.this,
                    RecyclerView.VERTICAL,
                    false));
            bankList.addItemDecoration(new DividerItemDecoration(SelectBankActivity.this,
                    RecyclerView.VERTICAL));
        }

        @Override
        public final void onBindViewHolder(@NonNull BankViewHolder holder, int position) {
            // Every entry must be a BankType, or this cast throws ClassCastException.
            final BankType operators1 = (BankType) SupportedOperators.operators.get(position);

            holder.bind(operators1);
        }

        @NonNull
        @Override
        public final BankViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            LayoutInflater layoutInflater = LayoutInflater.from(SelectBankActivity.this);
            View itemView = layoutInflater.inflate(LayoutResources.mtn_bank_list_item_layout,
                    parent,
                    false);

            return new BankViewHolder(itemView);
        }

        @Override
        public final int getItemCount() {
            return SupportedOperators.operators.size();
        }

        public final class BankViewHolder extends RecyclerView.ViewHolder {
            public final ImageView logo;

            public final TextView name;

            /** The adapter of this row. */
            public final BankAdapter adapter = BankAdapter.this;

            public BankViewHolder(@NonNull View itemView) {
                super(itemView);
                logo = itemView.findViewById(ResourceIds.mtn_logo);
                name = itemView.findViewById(ResourceIds.mtn_name);
            }

            void bind(BankType bankType) {
                logo.setImageResource(bankType.iconRes);
                name.setText(bankType.displayName);

                // The listener is replaced on each bind, so a recycled row always opens the bank
                // it currently shows.
                itemView.setOnClickListener(new ClickDispatcher(9, this, bankType));
            }
        }
    }

}
