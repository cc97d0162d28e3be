// Stand-in for AndroidSwipeLayout (com.daimajia.swipe): keeps which rows of a swipe adapter are open
// across view recycling.
package com.daimajia.swipe.adapters;

import android.view.View;

import com.daimajia.swipe.SwipeLayout;
import com.daimajia.swipe.util.Attributes;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.WeakHashMap;

public final class SwipeItemManager {

    private final RecyclerSwipeAdapter<?> adapter;
    private final Set<Integer> openPositions = new HashSet<>();
    private final Set<SwipeLayout> layouts = Collections.newSetFromMap(new WeakHashMap<>());
    private Attributes.Mode mode = Attributes.Mode.Multiple;

    SwipeItemManager(RecyclerSwipeAdapter<?> adapter) {
        this.adapter = adapter;
    }

    public void setMode(Attributes.Mode mode) {
        this.mode = mode;
        openPositions.clear();
        for (SwipeLayout layout : layouts) {
            layout.close(false);
        }
    }

    /** Ties the row's swipe layout to position and restores that position's open state. */
    public void bind(View view, int position) {
        View found = view.findViewById(adapter.getSwipeLayoutResourceId(position));
        if (!(found instanceof SwipeLayout)) {
            return;
        }
        SwipeLayout swipeLayout = (SwipeLayout) found;
        Object tag = swipeLayout.getTag(adapter.getSwipeLayoutResourceId(position));
        PositionListener listener;
        if (tag instanceof PositionListener) {
            listener = (PositionListener) tag;
        } else {
            listener = new PositionListener();
            swipeLayout.addSwipeListener(listener);
            swipeLayout.setTag(adapter.getSwipeLayoutResourceId(position), listener);
            layouts.add(swipeLayout);
        }
        listener.position = position;
        if (openPositions.contains(position)) {
            swipeLayout.open(false);
        } else {
            swipeLayout.close(false);
        }
    }

    /** The same as bind(view, position), in the argument order some callers use. */
    public void a(int position, View view) {
        bind(view, position);
    }

    public void closeAllItems() {
        openPositions.clear();
        for (SwipeLayout layout : layouts) {
            layout.close(true);
        }
    }

    private void closeAllExcept(SwipeLayout keep) {
        for (SwipeLayout layout : layouts) {
            if (layout != keep) {
                layout.close(true);
            }
        }
    }

    private final class PositionListener implements SwipeLayout.SwipeListener {
        int position = -1;

        @Override
        public void onOpen(SwipeLayout layout) {
            if (mode == Attributes.Mode.Single) {
                openPositions.clear();
                closeAllExcept(layout);
            }
            openPositions.add(position);
        }

        @Override
        public void onClose(SwipeLayout layout) {
            openPositions.remove(position);
        }
    }
}
