/*
 * Holds one grid or list row together with the context it was inflated with. It returns the row's
 * child views by resource id, looking each one up once and then serving it from a SparseArray.
 */
package com.galviza.jalrevo.photograph;

import android.content.Context;
import android.util.SparseArray;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class PhotoViewHolder extends RecyclerView.ViewHolder {
    public final View rootView;
    public final SparseArray viewCache;
    public final Context context;

    public PhotoViewHolder(View rootView, Context context) {
        super(rootView);
        this.context = context;
        this.rootView = rootView;
        this.viewCache = new SparseArray();

    }

    // Looks the view up once and caches it by id
    public final View getView(int resId) {
        SparseArray cache = this.viewCache;
        Object view = cache.get(resId);
        // An id that is not in the row makes findViewById return null, which the cache cannot tell
        // apart from a view not yet looked up, so that lookup repeats on every call.
        if (view == null) {
            view = rootView.findViewById(resId);
            cache.put(resId, (View) view);
        }
        return (View) view;
    }
}
