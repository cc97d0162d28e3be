/*
 * Array adapter for a single-choice list. Each row shows the item text, an optional leading
 * drawable taken from iconIds by position, and a marker icon that is visible only on the row at
 * selectedIndex.
 */
package com.galviza.jalrevo.custom_view.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.galviza.jalrevo.custom_view.IdResources;
import com.galviza.jalrevo.custom_view.Layout2;
import com.blankj.utilcode.util.SizeUtils;

public final class SingleChoiceAdapter extends ArrayAdapter<CharSequence> {
    /**
     * Set from iconContext rather than the adapter's own context, and used only to get the layout
     * inflater.
     */
    public final Context context;
    public final int[] iconIds;
    /**
     * Fixed at construction, so moving the selection means creating a new adapter; an index that
     * matches no row leaves every marker hidden.
     */
    public final int selectedIndex;

    public SingleChoiceAdapter(Context context, int resourceId, CharSequence[] items,Context iconContext,int[] iconIds,int index) {
        super(context, resourceId, items);
        this.context = iconContext;
        this.iconIds = iconIds;
        this.selectedIndex=index;
    }

    @Override
    public CharSequence getItem(int position) {
        return super.getItem(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        ItemViewHolder holder;

        // Inflates a row only when no recycled view is given; a recycled row reuses the holder
        // kept in its tag.
        if (convertView == null) {
            convertView = inflater.inflate(Layout2.cv_layout_dialog_single_choice_item, null);
            holder = new ItemViewHolder();
            holder.icon = (ImageView) convertView.findViewById(IdResources.ivIcon);
            holder.text = (TextView) convertView.findViewById(IdResources.textViewText);
            convertView.setTag(holder);
        } else {
            holder = (ItemViewHolder) convertView.getTag();
        }

        // iconIds may be null or shorter than the items; rows past its end have their drawable cleared.
        if (null != iconIds && position < iconIds.length) {
            // The padding applies only to rows that have a drawable, and a recycled row keeps the
            // 8dp padding set earlier.
            holder.text.setCompoundDrawablePadding(SizeUtils.dp2px(8));
            holder.text.setCompoundDrawablesWithIntrinsicBounds(iconIds[position], 0, 0, 0);
        } else {
            holder.text.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        }
        holder.text.setText(getItem(position));
        // Both branches set the visibility on every bind, because a recycled row may still show
        // the marker from an earlier position. INVISIBLE keeps the marker's space, so text stays
        // aligned across rows.
        if(selectedIndex==position){
            holder.icon.setVisibility(View.VISIBLE);
        }else {
            holder.icon.setVisibility(View.INVISIBLE);
        }

        return convertView;
    }
}
