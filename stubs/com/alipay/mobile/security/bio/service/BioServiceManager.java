// Stand-in for the service manager of the vendor face-liveness / bio-security SDK (com.alipay.mobile.security.bio),
// which no registry serves. It holds one instance of each service class: one put there, or else one made with the
// class's no-argument constructor on first request (null when the class has none).
package com.alipay.mobile.security.bio.service;

import java.util.HashMap;
import java.util.Map;

public class BioServiceManager {

    private static volatile BioServiceManager currentInstance;

    private final Map<Class<?>, Object> services = new HashMap<>();

    public static BioServiceManager getCurrentInstance() {
        if (currentInstance == null) {
            synchronized (BioServiceManager.class) {
                if (currentInstance == null) {
                    currentInstance = new BioServiceManager();
                }
            }
        }
        return currentInstance;
    }

    public synchronized <T> T getBioService(Class<T> type) {
        Object service = services.get(type);
        if (service == null) {
            try {
                service = type.getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                return null;
            }
            services.put(type, service);
        }
        return type.cast(service);
    }
}
