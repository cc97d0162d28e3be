package app.util;

import java.util.ArrayList;
import java.util.List;

public abstract class ListStore {

    public static final ArrayList pendingAlerts = new ArrayList();
    public static final ArrayList listCache = new ArrayList();

    /**
     * Replaces the contents with a copy of list; null or empty just clears it. There is no locking
     * here.
     */
    public static void setListCache(List list) {
        ArrayList arrayList = listCache;
        arrayList.clear();
        if (list != null && !list.isEmpty()) {
            arrayList.addAll(list);
        }
    }
}
