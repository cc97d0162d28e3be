// Stand-in for the register center of Alibaba's GaiaX template engine, which no registry serves. It keeps
// the template sources the app registers, ordered by priority (highest first).
package com.alibaba.gaiax;

import java.util.ArrayList;
import java.util.List;

public final class GXRegisterCenter {

    private static final GXRegisterCenter INSTANCE = new GXRegisterCenter();

    private final List<Object> sources = new ArrayList<>();
    private final List<Integer> priorities = new ArrayList<>();

    private GXRegisterCenter() {
    }

    /** The single register center. */
    public static GXRegisterCenter a() {
        return INSTANCE;
    }

    /** Registers a template source with its priority; a source registered again only takes the new priority. */
    public synchronized GXRegisterCenter b(Object source, int priority) {
        int old = sources.indexOf(source);
        if (old >= 0) {
            sources.remove(old);
            priorities.remove(old);
        }
        int at = 0;
        while (at < priorities.size() && priorities.get(at) >= priority) {
            at++;
        }
        sources.add(at, source);
        priorities.add(at, priority);
        return this;
    }
}
