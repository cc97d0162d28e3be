/*
 * Static holder for a shared copy-on-write listener list and one MenuCornerUtils instance.
 */
package app.home3;

import java.util.concurrent.CopyOnWriteArrayList;

public abstract class ListenerRegistry {
    public static CopyOnWriteArrayList listeners = new CopyOnWriteArrayList();
    public static final MenuCornerUtils Companion = new MenuCornerUtils();
}
