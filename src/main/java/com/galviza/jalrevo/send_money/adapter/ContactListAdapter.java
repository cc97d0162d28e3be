/*
 * Renders recipient beans as swipeable rows, picking the layout and fields from the isLinked flag
 * and, in the unlinked layout, from the recipient type. The view holder caches views by id, so
 * rebinding a recycled row does not search the view tree again. Taps on content, delete and edit
 * go to the public itemClickListener. Content and delete look up the bean again by adapter
 * position when tapped, while edit uses the bean captured at bind time. Each bind ends by handing
 * the row and its position to the swipe library's inherited item manager.
 */
package com.galviza.jalrevo.send_money.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.daimajia.swipe.adapters.RecyclerSwipeAdapter;
import com.galviza.jalrevo.core.util.ImageLoader;
import com.galviza.jalrevo.core.util.PayStringUtils;
import com.galviza.jalrevo.send_money.R;
import com.galviza.jalrevo.send_money.bean.RecipientListResp;
import com.galviza.jalrevo.send_money.utils.SendMoneyUtils;

import app.util.CommonUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * description  联系人列表adapter
 */
public class ContactListAdapter extends RecyclerSwipeAdapter {
    /**
     * Backing list, never null after either constructor. Callers fill or change it directly and
     * must then notify the adapter, since getItemCount and every bind read it live.
     */
    public List<RecipientListResp.RecipientBean> recipients;
    public Context context;
    public ItemViewOnClickListener itemClickListener;
    /**
     * Read both when inflating and when binding. Holders that already exist keep the layout chosen
     * when they were inflated, so the flag should match the layout of every holder being bound.
     */
    public boolean isLinked;

    public ContactListAdapter(Context context) {
        this.isLinked = false;
        this.context = context;
        recipients = new ArrayList<RecipientListResp.RecipientBean>();
    }

    public ContactListAdapter(Context context, boolean isLinked) {
        this.context = context;
        this.isLinked = isLinked;
        recipients = new ArrayList<RecipientListResp.RecipientBean>();
    }

    public interface ItemViewOnClickListener{
        // type: 0 for a content click, 7 for an edit click
        void OnItemViewOnClick(int type, RecipientListResp.RecipientBean bean, RecyclerView.ViewHolder holder);

        /**
         * pos is the row's adapter position when delete is tapped.
         */
        void onDelete(int pos, RecipientListResp.RecipientBean bean);
    }

    @Override
    public int getItemCount() {
        return recipients.size();
    }

    @Override
    public int getSwipeLayoutResourceId(int i) {
        // Every position uses the same swipe layout id, so each row layout is expected to contain
        // a contact_swipe view.
        return R.id.contact_swipe;
    }

    public class ContactListViewHolder extends RecyclerView.ViewHolder {

        public SparseArray<View> views = new SparseArray<>();

        public ContactListViewHolder(View itemView) {
            super(itemView);
        }

        public void setText2(int id, String text) {
            ((TextView) getView(id)).setText(text);
        }

        public void setVisible(int id, boolean visible) {
            getView(id).setVisibility(visible ? View.VISIBLE : View.GONE);

        }

        // caches the views looked up by id
        public <T extends View> T getView(int resId) {
            View v = views.get(resId);
            if (v == null) {
                // Whatever findViewById returns is cached, including null. A null entry reads back
                // as null, so an id absent from the row is searched again on each call.
                v = itemView.findViewById(resId);
                views.put(resId, v);
            }
            // The cast is unchecked. Asking for the wrong view type fails with ClassCastException
            // where the caller uses the result, not here.
            return (T) v;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ContactListViewHolder viewHolder = (ContactListViewHolder) holder;
        RecipientListResp.RecipientBean bean = recipients.get(position);
        if(isLinked){
            ImageView linkedTag = (ImageView) viewHolder.getView(R.id.viewLinkTag);
            ImageLoader.loadImage(linkedTag,bean.relationshipPic);
            // The image is always requested, but the tag is hidden when relationshipPic is empty.
            // Setting visibility both ways keeps a recycled row from showing a previous tag.
            linkedTag.setVisibility(TextUtils.isEmpty(bean.relationshipPic)?View.GONE:View.VISIBLE);
            // The default avatar stands in until the head image loads, or when it is missing.
            CommonUtils.loadAvatar((ImageView) viewHolder.getView(R.id.contact_photo), bean.getRecipientHeadImage());
            if (TextUtils.isEmpty(bean.getRecipientNickname())) {
                // The name view is shown or hidden on every bind, so a recycled row never keeps an
                // earlier recipient's name.
                viewHolder.setVisible(R.id.contact_name, false);
            } else {
                viewHolder.setVisible(R.id.contact_name, true);
                viewHolder.setText2(R.id.contact_name, bean.getRecipientNickname());
            }

            viewHolder.setText2(R.id.tvPhoneNumber, PayStringUtils.formatPhoneNumber(bean.getRecipientPhone()));
        }else{
            // Type 4 shows the phone formatted together with the recipient channel.
            if (bean.getRecipientType() == 4) {
                ImageView iv = (ImageView) viewHolder.getView(R.id.contact_photo);
                CommonUtils.loadAvatar(iv, bean.getRecipientHeadImage());
                if (TextUtils.isEmpty(bean.getRecipientNickname())) {
                    viewHolder.setVisible(R.id.contact_name, false);
                } else {
                    viewHolder.setVisible(R.id.contact_name, true);
                    viewHolder.setText2(R.id.contact_name, bean.getRecipientNickname());
                }
                viewHolder.setText2(R.id.contact_number, SendMoneyUtils.formatChannelPhone(bean.getRecipientChannel(),bean.getRecipientPhone()));
            } else if (bean.getRecipientType() == 2
                    || bean.getRecipientType() == 7
            ) {
                // Types 2 and 7 are bank recipients: a bank logo instead of an avatar, and bank
                // name plus account number in place of a phone.
                ImageView iv = (ImageView) viewHolder.getView(R.id.contact_photo);
                CommonUtils.loadBankLogo(iv, bean.getRecipientHeadImage());
                if (TextUtils.isEmpty(bean.getRecipientNickname())) {
                    viewHolder.setVisible(R.id.contact_name, false);
                } else {
                    viewHolder.setVisible(R.id.contact_name, true);
                    viewHolder.setText2(R.id.contact_name, bean.getRecipientNickname());
                }
                viewHolder.setText2(R.id.contact_number, PayStringUtils.formatBankAccount(bean.getRecipientBankName(),bean.getRecipientAccountNumber()));
            } else {
                // Any other type shows the phone, first normalized and then formatted for display.
                ImageView iv = (ImageView) viewHolder.getView(R.id.contact_photo);
                CommonUtils.loadAvatar(iv, bean.getRecipientHeadImage());
                if (TextUtils.isEmpty(bean.getRecipientNickname())) {
                    viewHolder.setVisible(R.id.contact_name, false);
                } else {
                    viewHolder.setVisible(R.id.contact_name, true);
                    viewHolder.setText2(R.id.contact_name, bean.getRecipientNickname());
                }
                viewHolder.setText2(R.id.contact_number, PayStringUtils.formatDisplayPhone(PayStringUtils.normalizePhoneNumber(bean.getRecipientPhone())));
            }
        }

        // Listeners are replaced on every bind. The bean is looked up again by the holder's
        // adapter position at click time.
        viewHolder.getView(R.id.content).setOnClickListener(v -> {
            // NO_POSITION means the row was removed or is pending a layout pass, so the tap is
            // dropped rather than indexing the list with -1.
            int pos = viewHolder.getAdapterPosition();
            if (itemClickListener != null && pos != RecyclerView.NO_POSITION) {
                itemClickListener.OnItemViewOnClick(0, recipients.get(pos), viewHolder);
            }
        });

        viewHolder.getView(R.id.delete_tv).setOnClickListener(v -> {
            int pos = viewHolder.getAdapterPosition();
            if (itemClickListener != null && pos != RecyclerView.NO_POSITION) {
                // pos comes from the holder at tap time, so it stays correct after earlier rows
                // are inserted or removed without this row being rebound.
                itemClickListener.onDelete(pos, recipients.get(pos));
            }
        });

        // Edit appears only for types 1, 2 and 7. It is set both ways because holders are recycled
        // across types.
        if ((bean.getRecipientType() == 2 || bean.getRecipientType() == 7 || bean.getRecipientType() == 1)) {
            viewHolder.setVisible(R.id.edit_tv, true);
        } else {
            viewHolder.setVisible(R.id.edit_tv, false);
        }
        viewHolder.getView(R.id.edit_tv).setOnClickListener(v -> {
            if (itemClickListener != null) {
                // Unlike the content tap, this passes the bean from bind time and a null holder.
                // The 7 is the listener's edit code, not recipient type 7.
                itemClickListener.OnItemViewOnClick(7, bean, null);
            }
        });

        // Runs after all views are set, so the swipe library records this row under its current
        // position.
        mItemManger.bind(viewHolder.itemView, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // Linked rows use a separate layout with a link tag and tvPhoneNumber. Unlinked rows write
        // their number into contact_number.
        View view = inflater.inflate(isLinked?R.layout.sm_linked_contact_list_item_layout:R.layout.sm_contact_list_item_layout, viewGroup, false);
        ContactListViewHolder viewHolderHCL = new ContactListViewHolder(view);
        return viewHolderHCL;

    }

}
