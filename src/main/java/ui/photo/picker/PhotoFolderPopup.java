/*
 * Holds the views and animations of the folder list popup and passes folder clicks on to a
 * callback. All fields are assigned from outside. dismissFolderView needs the anchor view, the
 * list and the out animation to be set first.
 */
package ui.photo.picker;

import android.view.View;
import android.view.animation.Animation;

import androidx.recyclerview.widget.RecyclerView;

import com.galviza.jalrevo.photograph.OnItemClickListener;
import com.galviza.jalrevo.photograph.PhotoFolderAdapter;
import com.galviza.jalrevo.photograph.PhotoFolderViewController.OnClickFolderCallback;

public final class PhotoFolderPopup implements OnItemClickListener {

    public View anchorView;
    public RecyclerView recyclerView;
    public Animation inAnimation;
    public Animation outAnimation;
    public OnClickFolderCallback folderCallback;
    public PhotoFolderAdapter folderAdapter;

    public final void dismissFolderView() {
        // The list is hidden right after its out animation starts, while the anchor view is hidden
        // at once.
        anchorView.setVisibility(View.GONE);
        recyclerView.startAnimation(outAnimation);
        recyclerView.setVisibility(View.GONE);
    }

    @Override
    public final void onItemClick(Object item) {
        PhotoFolder folder = (PhotoFolder) item;
        // The item must be a PhotoFolder; with no callback set, the click is dropped.
        if (folderCallback != null) {
            folderCallback.onClick(folder);
        }

    }
}
