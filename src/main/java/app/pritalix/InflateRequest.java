/*
 * One pooled inflate job: the resource id, the resulting view, its listener and its owning holder.
 */
package app.pritalix;

import android.view.View;

import androidx.asynclayoutinflater.view.AsyncLayoutInflater;

public final class InflateRequest {
    public InflateHolder owner;
    public View view;
    public int resId;
    public AsyncLayoutInflater.OnInflateFinishedListener callback;
}
