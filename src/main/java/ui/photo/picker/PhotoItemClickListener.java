/*
 * Click listener bound to one row of either the folder list or the photo grid, keeping the adapter
 * and the row position it was built with. In mode 0 it moves the folder adapter's selection to
 * that row and reports the folder to the folder controller. Otherwise it reports the photo's Uri
 * to the picker adapter's callback activity.
 */
package ui.photo.picker;

import android.net.Uri;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.galviza.jalrevo.photograph.OnItemClickListener;
import com.galviza.jalrevo.photograph.PhotoFolderAdapter;
import com.galviza.jalrevo.photograph.PhotoPickerAdapter;

/** Click on a folder item (mode 0) or a photo item (any other mode). */
public final class PhotoItemClickListener implements View.OnClickListener {

    public final int mode;
    public final RecyclerView.Adapter adapter;
    /**
     * Fixed at construction, so it refers to the row as it was when the listener was made.
     */
    public final int position;

    public PhotoItemClickListener(RecyclerView.Adapter adapter, int position, int mode) {
        this.mode = mode;
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0:

                PhotoFolderAdapter folderAdapter = (PhotoFolderAdapter) adapter;
                // Without a folder controller the click changes nothing, not even the selection.
                if (folderAdapter.folderController != null) {
                    // Both the old and the new row are notified so each rebinds: with 2 selected
                    // and row 5 clicked, rows 2 and 5 redraw. Clicking the selected row notifies
                    // it twice.
                    int previousIndex = folderAdapter.selectedIndex;
                    folderAdapter.selectedIndex = position;
                    folderAdapter.notifyItemChanged(previousIndex);
                    folderAdapter.notifyItemChanged(folderAdapter.selectedIndex);
                    folderAdapter.folderController.onItemClick((PhotoFolder) folderAdapter.folders.get(position));
                }

                break;
            default:
                // Any mode but 0 casts to PhotoPickerAdapter, so pairing a folder adapter with
                // such a mode throws ClassCastException.
                PhotoPickerAdapter pickerAdapter = (PhotoPickerAdapter) adapter;
                OnItemClickListener listener = pickerAdapter.callbackActivity;
                if (listener != null) {
                    listener.onItemClick((Uri) pickerAdapter.photos.get(position));
                }
                break;

        }

    }
}
