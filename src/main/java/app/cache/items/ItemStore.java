/*
 * Holds three raw-typed collections, two linked lists and a map, with no code keeping them
 * consistent.
 */
package app.cache.items;

import java.util.HashMap;
import java.util.LinkedList;

public final class ItemStore {

    public final LinkedList items = new LinkedList();

    public final HashMap index = new HashMap();

    public final LinkedList history = new LinkedList();
}
