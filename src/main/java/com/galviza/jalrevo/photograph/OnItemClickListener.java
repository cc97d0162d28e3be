/*
 * Declares a single-method callback that passes a clicked item of type T to its listener.
 */
package com.galviza.jalrevo.photograph;

public interface OnItemClickListener<T> {
    void onItemClick(T item);
}
