/*
 * Builds the rows of a looping pager, each showing one state's name. A row is inflated only when
 * there is no view to reuse, and its StateViewHolder is stored in the view's tag. context must be
 * set before the first row is requested, and items must hold GetBeforeOrderResp.StateInfo objects.
 */
package app.valrebex.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.resources.LayoutIds;
import app.resources.ViewIds;

import app.ui.loop.LoopPagerAdapter;

import com.scwang.smartrefresh.layout.util.DensityUtil;
import com.galviza.jalrevo.valrebex.bean.resp.GetBeforeOrderResp;

public final class StatePickAdapter extends LoopPagerAdapter {

    public Context context;

    @Override
    public final View getItemView(int position, View view, ViewGroup viewGroup) {
        StateViewHolder stateViewHolder;
        View itemView;
        if (view == null) {
            stateViewHolder = new StateViewHolder();
            View inflate = LayoutInflater.from(this.context).inflate(LayoutIds.mm_state_pick_item, null);
            TextView textView = (TextView) inflate.findViewById(ViewIds.item_name);
            stateViewHolder.textView = textView;
            inflate.setTag(stateViewHolder);
            // Inflating with a null parent drops the layout's root params, so they are set here:
            // full width (-1 is MATCH_PARENT) and 48 dp tall.
            inflate.setLayoutParams(new ViewGroup.LayoutParams(-1, DensityUtil.dp2px(48.0f)));
            itemView = inflate;
        } else {
            // A reused view must be one this method made, or the tag cast fails.
            stateViewHolder = (StateViewHolder) view.getTag();
            itemView = view;
        }
        stateViewHolder.textView.setText(((GetBeforeOrderResp.StateInfo) this.items.get(position)).getStateName());
        return itemView;
    }
}
