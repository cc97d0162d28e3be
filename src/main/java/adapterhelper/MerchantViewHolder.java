package adapterhelper;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.daimajia.swipe.SwipeLayout;
import com.galviza.jalrevo.ui.adapter.MerchantDeleteClickListener;
import com.galviza.jalrevo.ui.adapter.MerchantItemClickListener;
import com.galviza.jalrevo.ui.adapter.MerchantPaymentListAdapter;

import app.resources12.ViewIds;

/**
 * Row of the swipe-to-delete merchant list: the swipe layout, the tappable content with logo and
 * name, and the delete action revealed by the swipe. The adapter writes the bound merchant and
 * position into the content and delete views' tags; the two listeners read them on tap.
 */
public final class MerchantViewHolder extends RecyclerView.ViewHolder {
    public final MerchantPaymentListAdapter adapter;
    public final SwipeLayout swipeLayout;
    public final View contentView;
    public final ImageView logo;
    public final TextView name;
    public final View deleteView;

    public MerchantViewHolder(MerchantPaymentListAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        this.swipeLayout = itemView.findViewById(ViewIds.swipe);
        this.contentView = itemView.findViewById(ViewIds.content_root);
        this.logo = itemView.findViewById(ViewIds.ivLogo);
        this.name = itemView.findViewById(ViewIds.tvName);
        this.deleteView = itemView.findViewById(ViewIds.itv_delete);
        this.contentView.setOnClickListener(new MerchantItemClickListener(this));
        this.deleteView.setOnClickListener(new MerchantDeleteClickListener(this));
    }
}
