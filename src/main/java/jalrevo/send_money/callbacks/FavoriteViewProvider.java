/*
 * Lazy supplier for the favorite-contacts fragment. Variant 0 looks up the search icon, 1 builds a
 * new favorite adapter, 2 looks up the recycler view and any other value looks up the search edit
 * text. Each lookup reads the fragment's rootView when invoke runs and returns null while that
 * root is null. Case 1 creates a new adapter on every call, so whether one adapter is reused is up
 * to the caller.
 */
package jalrevo.send_money.callbacks;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.resources8.ViewIds;

import com.mikepenz.iconics.view.IconicsImageView;
import com.galviza.jalrevo.custom_view.CompatStateEditText;
import com.galviza.jalrevo.send_money.adapter.TransferToJalreVoContactFavoriteAdapter;
import com.galviza.jalrevo.send_money.ui.fragment.to_jalrevo.TransferToJalreVoContactFavoriteFragment;

import kotlin.jvm.functions.Function0;

public final class FavoriteViewProvider implements Function0 {

    public final int variant;
    public final TransferToJalreVoContactFavoriteFragment fragment;

    public FavoriteViewProvider(TransferToJalreVoContactFavoriteFragment transferToJalreVoContactFavoriteFragment, int i) {
        this.variant = i;
        this.fragment = transferToJalreVoContactFavoriteFragment;
    }

    @Override
    public final Object invoke() {
        RecyclerView recyclerView;
        CompatStateEditText compatStateEditText;
        View view;
        switch (this.variant) {
            case 0:
                View view2 = this.fragment.rootView;
                if (view2 == null) {
                    view = null;
                } else {
                    // The cast assumes the view with this id is an IconicsImageView, and any other
                    // type throws ClassCastException. A missing id gives null, which the cast lets
                    // through.
                    view = (IconicsImageView) view2.findViewById(ViewIds.search_iv);
                }
                return view;
            case 1:
                return new TransferToJalreVoContactFavoriteAdapter();
            case 2:
                View view3 = this.fragment.rootView;
                if (view3 == null) {
                    recyclerView = null;
                } else {
                    recyclerView = (RecyclerView) view3.findViewById(ViewIds.recyclerView);
                }
                return recyclerView;
            default:
                View view4 = this.fragment.rootView;
                if (view4 == null) {
                    compatStateEditText = null;
                } else {
                    compatStateEditText = (CompatStateEditText) view4.findViewById(ViewIds.search_et);
                }
                return compatStateEditText;
        }
    }
}
