/*
 * Forwards adapter item clicks from the lists of a ShareDialog to the dialog. Type 0 sends the
 * item as a JalreVoContact to the contact handler, and any other type sends it as a ShareAppInfo
 * to the share-app handler.
 */
package share;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.galviza.jalrevo.core.bean.JalreVoContact;
import com.galviza.jalrevo.core.bean.ShareAppInfo;
import com.galviza.jalrevo.core.dialog.ShareDialog;
import com.galviza.jalrevo.custom_view.adapter.BaseRecyclerViewAdapter;

public final class ShareDialogClickListener implements BaseRecyclerViewAdapter.ItemViewOnClickListener {
    public final int type;
    public final ShareDialog dialog;

    public ShareDialogClickListener(ShareDialog dialog, int type) {
        this.type = type;
        this.dialog = dialog;
    }

    @Override // com.galviza.jalrevo.custom_view.adapter.BaseRecyclerViewAdapter.ItemViewOnClickListener
    public final void OnItemViewOnClick(View view, Object obj, RecyclerView.ViewHolder viewHolder) {
        // A type paired with the wrong list fails the cast with ClassCastException.
        if (type != 0) {
            dialog.onShareAppClick(view, (ShareAppInfo) obj, viewHolder);
        } else {
            dialog.onContactClick(view, (JalreVoContact) obj, viewHolder);
        }
    }
}
