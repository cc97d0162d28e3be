package com.galviza.jalrevo.credit.ui.dialog;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.resources7.LayoutIds;
import app.resources7.ViewIds;

import com.galviza.jalrevo.core.bean.CouponItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Coupon rows of SelectTicketsDialog: name, condition and the selected tag. A tap on a usable
 * coupon selects it; unusable coupons cannot be selected.
 */
public class CouponAdapter extends RecyclerView.Adapter<CouponAdapter.TicketViewHolder> {

    private final SelectTicketsDialog dialog;
    public final List<CouponItem> coupons = new ArrayList<>();
    /** Index into coupons of the selected coupon, or -1. */
    public int selectedPosition = -1;

    public CouponAdapter(SelectTicketsDialog dialog) {
        this.dialog = dialog;
        RecyclerView list = dialog.mTicketsList;
        if (list != null) {
            if (list.getLayoutManager() == null) {
                list.setLayoutManager(new LinearLayoutManager(dialog.getContext(), RecyclerView.VERTICAL, false));
            }
            list.setAdapter(this);
        }
    }

    /** Selects the usable coupon whose couponId is tag; no match (e.g. -1) clears the selection. */
    public static void selectCoupon(CouponAdapter adapter, long tag) {
        adapter.selectedPosition = -1;
        for (int i = 0; i < adapter.coupons.size(); i++) {
            CouponItem item = adapter.coupons.get(i);
            if (item.couponId == tag && item.isUsable) {
                adapter.selectedPosition = i;
                break;
            }
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return coupons.size();
    }

    @NonNull
    @Override
    public TicketViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(LayoutIds.cs_ticket_layout, parent, false);
        return new TicketViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull TicketViewHolder holder, int position) {
        CouponItem item = coupons.get(position);
        holder.nameTv.setText(item.couponName);
        holder.conditionTv.setText(item.couponDesc);
        boolean selected = !dialog.isHideSelect && position == selectedPosition;
        holder.tagView.setVisibility(selected ? View.VISIBLE : View.GONE);
        holder.itemView.setEnabled(item.isUsable);
        holder.itemView.setAlpha(item.isUsable ? 1f : 0.5f);
        holder.itemView.setOnClickListener(v -> {
            int adapterPosition = holder.getAdapterPosition();
            if (dialog.isHideSelect || adapterPosition == RecyclerView.NO_POSITION
                    || !coupons.get(adapterPosition).isUsable) {
                return;
            }
            selectedPosition = adapterPosition;
            notifyDataSetChanged();
        });
    }

    public static class TicketViewHolder extends RecyclerView.ViewHolder {
        final TextView nameTv;
        final TextView conditionTv;
        final View tagView;

        TicketViewHolder(View itemView) {
            super(itemView);
            nameTv = itemView.findViewById(ViewIds.cs_ticket_name);
            conditionTv = itemView.findViewById(ViewIds.cs_ticket_condition);
            tagView = itemView.findViewById(ViewIds.cs_ticket_tag);
        }
    }
}
