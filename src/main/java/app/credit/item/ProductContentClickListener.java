package app.credit.item;

import android.view.View;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galviza.jalrevo.credit.bean.ProductContentInfo;

/**
 * Toggles an installment loan item between expanded and collapsed when its content is tapped. It
 * reads the owner's current collapsed flag, negates it, and hands the new value to
 * updateExpandedState together with the holder and info. Every kind follows this same path.
 */
public final class ProductContentClickListener implements View.OnClickListener
{
    public final int kind;
    public final InstallmentLoanItemProvider owner;
    public final BaseViewHolder holder;
    public final ProductContentInfo info;

    public ProductContentClickListener(InstallmentLoanItemProvider owner, BaseViewHolder holder, ProductContentInfo info, int kind)
    {
        this.kind = kind;
        this.owner = owner;
        this.holder = holder;
        this.info = info;
    }

    @Override
    public final void onClick(View v)
    {
        switch (kind)
        {
            case 0:
                // Example: if getCollapsed returns false, true is passed on. The flag is read from
                // the owner at click time, so repeated taps alternate.
                boolean collapsed = !owner.getCollapsed();
                owner.updateExpandedState(holder, info, collapsed);
                break;
            default:
                boolean collapsed2 = !owner.getCollapsed();
                owner.updateExpandedState(holder, info, collapsed2);
                break;
        }
    }
}
