/*
 * Binds layout qt_activity_search_biller: a LinearLayout root holding an empty-state view, a
 * search icon, three RecyclerViews, title and cancel texts, and two included layouts. inflate
 * inflates the layout detached and calls bind. bind looks up each child by id and throws on the
 * first absent id. It turns the two included roots into QtLayoutSearchItemEmptyBinding and
 * QtLayoutSearchItemBinding objects by passing them to those classes' own bind methods. Both
 * nested binds run partway through the sequence, before cancelText is checked.
 */
package com.galviza.jalrevo.teller.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galviza.jalrevo.custom_view.model.ModelEmptyView;
import com.galviza.jalrevo.teller.R;

public final class QtActivitySearchBillerBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final ModelEmptyView emptyView;

    @NonNull
    public final ImageView searchIcon;

    /**
     * firstList, secondList and thirdList are three separate RecyclerViews of the same type; only
     * their ids tell them apart.
     */
    @NonNull
    public final RecyclerView firstList;

    @NonNull
    public final RecyclerView secondList;

    @NonNull
    public final RecyclerView thirdList;

    @NonNull
    public final TextView titleText;

    /**
     * Nested binding over the view with id qt_layout_search_item_empty; callers reach that
     * included layout's children through its fields.
     */
    @NonNull
    public final QtLayoutSearchItemEmptyBinding emptyItemBinding;

    /**
     * Nested binding over the view with id qt_layout_search_item, built the same way as
     * emptyItemBinding.
     */
    @NonNull
    public final QtLayoutSearchItemBinding itemBinding;

    @NonNull
    public final TextView cancelText;

    public QtActivitySearchBillerBinding(@NonNull LinearLayout rootView, @NonNull ModelEmptyView emptyView,
                                         @NonNull ImageView searchIcon, @NonNull RecyclerView firstList,
                                         @NonNull RecyclerView secondList, @NonNull RecyclerView thirdList,
                                         @NonNull TextView titleText,
                                         @NonNull QtLayoutSearchItemEmptyBinding emptyItemBinding,
                                         @NonNull QtLayoutSearchItemBinding itemBinding,
                                         @NonNull TextView cancelText) {
        this.rootLayout = rootView;
        this.emptyView = emptyView;
        this.searchIcon = searchIcon;
        this.firstList = firstList;
        this.secondList = secondList;
        this.thirdList = thirdList;
        this.titleText = titleText;
        this.emptyItemBinding = emptyItemBinding;
        this.itemBinding = itemBinding;
        this.cancelText = cancelText;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static QtActivitySearchBillerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static QtActivitySearchBillerBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false keeps the returned view the layout root for bind.
        // parent, if given, only supplies layout parameters until addView attaches the root, which
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.qt_activity_search_biller, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static QtActivitySearchBillerBinding bind(@NonNull View rootView) {
        int id;
        // On a break, id holds the id that failed, whether it belongs to a direct view or to an
        // included layout's root.
        missingId:
        {
            id = R.id.emptyView;
            ModelEmptyView emptyView = ViewBindings.findChildViewById(rootView, id);
            if (emptyView == null) {
                break missingId;
            }

            id = R.id.searchIcon;
            ImageView searchIcon = ViewBindings.findChildViewById(rootView, id);
            if (searchIcon == null) {
                break missingId;
            }

            id = R.id.firstList;
            RecyclerView firstList = ViewBindings.findChildViewById(rootView, id);
            if (firstList == null) {
                break missingId;
            }

            id = R.id.secondList;
            RecyclerView secondList = ViewBindings.findChildViewById(rootView, id);
            if (secondList == null) {
                break missingId;
            }

            id = R.id.thirdList;
            RecyclerView thirdList = ViewBindings.findChildViewById(rootView, id);
            if (thirdList == null) {
                break missingId;
            }

            id = R.id.titleText;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.qt_layout_search_item_empty;
            View emptyItemView = ViewBindings.findChildViewById(rootView, id);
            if (emptyItemView == null) {
                break missingId;
            }
            // The included root found above is handed to the nested class's bind, which builds the
            // inner binding from that view; this method checks only that the root itself exists.
            QtLayoutSearchItemEmptyBinding emptyItemBinding = QtLayoutSearchItemEmptyBinding.bind(emptyItemView);

            id = R.id.qt_layout_search_item;
            View itemView = ViewBindings.findChildViewById(rootView, id);
            if (itemView == null) {
                break missingId;
            }
            // Same pattern for the second included layout, looked up under qt_layout_search_item.
            QtLayoutSearchItemBinding itemBinding = QtLayoutSearchItemBinding.bind(itemView);

            id = R.id.cancelText;
            TextView cancelText = ViewBindings.findChildViewById(rootView, id);
            if (cancelText == null) {
                break missingId;
            }

            // Casting to LinearLayout throws ClassCastException if the layout root is another
            // type.
            return new QtActivitySearchBillerBinding((LinearLayout) rootView, emptyView, searchIcon,
                    firstList, secondList, thirdList, titleText, emptyItemBinding, itemBinding, cancelText);
        }
        String missingIdName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
    }

}
