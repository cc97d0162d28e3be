/*
 * Toggles the expanded state of an installment row. A click shows or hides the holder's principal
 * group and swaps the arrow drawable on its amount text to match. One listener class serves three
 * adapters: listenerType picks which holder class the stored holder is cast to, so the holder
 * passed in must be of that class.
 */
package app.installment;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.resources7.DrawableIds;

import com.galviza.jalrevo.credit.ui.adapter.vellelix.CLInstallmentAdapter;
import com.galviza.jalrevo.credit.ui.adapter.okcard.OcBillInstallmentAdapter;
import com.galviza.jalrevo.credit.ui.adapter.okcard.OcInstallmentAdapter;

public final class InstallmentExpandClickListener implements View.OnClickListener {
    /**
     * 监听器构造函数
     *
     * @param holder     列表项持有者
     * @param listenerType 监听器类型，用于区分不同场景
     */

    public final  int listenerType ;
    public final  RecyclerView.ViewHolder holder;

    public  InstallmentExpandClickListener(@NonNull RecyclerView.ViewHolder holder ,int listenerType){
        this.listenerType = listenerType;
        this.holder = holder;
    }


    @Override
    public final void onClick(View view) {
        // 0 expects a CLInstallmentAdapter holder, 1 an OcBillInstallmentAdapter holder, and any
        // other value an OcInstallmentAdapter holder; a mismatched holder makes the cast throw
        // ClassCastException.
        switch (listenerType) {
            case 0:
                int i = CLInstallmentAdapter.defaultViewType;
                CLInstallmentAdapter.OcInstallmentViewHolder occVH =
                        (CLInstallmentAdapter.OcInstallmentViewHolder) holder;
                // Only VISIBLE counts as expanded, so INVISIBLE and GONE both lead to expanding.
                // Collapsing puts the down icon at the right end of the amount text and expanding
                // puts the up icon there; the other drawable slots are cleared with 0.
                if (occVH.getPrincipalGroup().getVisibility() == View.VISIBLE) {
                    occVH.getAmount().setCompoundDrawablesWithIntrinsicBounds(0, 0,
                            DrawableIds.cs_oc_installment_down_icon, 0);
                    occVH.getPrincipalGroup().setVisibility(View.GONE);
                } else {
                    occVH.getAmount().setCompoundDrawablesWithIntrinsicBounds(0, 0,
                            DrawableIds.cs_oc_installment_up_icon, 0);
                    occVH.getPrincipalGroup().setVisibility(View.VISIBLE);
                }
                return;
            // Same toggle, reached through getAmountTv and getPrincipalGroup on the bill holder.
            case 1:
                OcBillInstallmentAdapter.OcInstallmentViewHolder viewHolder =
                        (OcBillInstallmentAdapter.OcInstallmentViewHolder) holder;
                if (viewHolder.getPrincipalGroup().getVisibility() == View.VISIBLE) {
                    viewHolder.getAmountTv().setCompoundDrawablesWithIntrinsicBounds(0, 0,
                            DrawableIds.cs_oc_installment_down_icon, 0);
                    viewHolder.getPrincipalGroup().setVisibility(View.GONE);
                } else {
                    viewHolder.getAmountTv().setCompoundDrawablesWithIntrinsicBounds(0, 0,
                            DrawableIds.cs_oc_installment_up_icon, 0);
                    viewHolder.getPrincipalGroup().setVisibility(View.VISIBLE);
                }
                return;
            default:
                int i2 = OcInstallmentAdapter.defaultIndex;
                OcInstallmentAdapter.OcInstallmentViewHolder ocVH = (OcInstallmentAdapter.OcInstallmentViewHolder) holder;
                // This holder exposes its views as fields rather than getters; the toggle logic is
                // the same.
                if (ocVH.principalGroup.getVisibility() == View.VISIBLE) {
                    ocVH.amountView.setCompoundDrawablesWithIntrinsicBounds(0, 0,
                            DrawableIds.cs_oc_installment_down_icon, 0);
                    ocVH.principalGroup.setVisibility(View.GONE);
                } else {
                    ocVH.amountView.setCompoundDrawablesWithIntrinsicBounds(0, 0,
                            DrawableIds.cs_oc_installment_up_icon, 0);
                    ocVH.principalGroup.setVisibility(View.VISIBLE);
                }
        }
    }

}
