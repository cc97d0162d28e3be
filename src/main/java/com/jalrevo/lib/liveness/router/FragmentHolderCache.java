/*
 * Pairs one HolderFragmentV4 with a mutable index field, and creates at class load a single
 * SparseArray that every instance shares through a static field.
 */
package com.jalrevo.lib.liveness.router;

import android.util.SparseArray;

import java.util.concurrent.atomic.AtomicInteger;

public final class FragmentHolderCache {
    public static final SparseArray holders;
    public final RouterCompat.HolderFragmentV4 holder;
    public int index;

    static {
        new AtomicInteger(0);
        holders = new SparseArray<>();
    }

    public FragmentHolderCache(RouterCompat.HolderFragmentV4 holderFragment) {
        holder = holderFragment;
    }
}
