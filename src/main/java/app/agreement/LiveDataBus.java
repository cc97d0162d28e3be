package app.agreement;

import com.galviza.jalrevo.credit.util.OKLiveDataBusJava;

import java.util.HashMap;

/**
 * Global event bus backed by named {@link OKLiveDataBusJava.BusMutableLiveData} channels.
 */
public final class LiveDataBus {

    public static final LiveDataBus INSTANCE;

    public HashMap<String, OKLiveDataBusJava.BusMutableLiveData> channels;

    static {
        LiveDataBus bus = new LiveDataBus();
        bus.channels = new HashMap<>();
        INSTANCE = bus;
    }

    /**
     * Returns the channel identified by {@code key}, creating it on first request.
     * Synchronized so that concurrent callers never register two channels under one key.
     */
    public synchronized OKLiveDataBusJava.BusMutableLiveData getOrCreateChannel(String key) {
        if (!this.channels.containsKey(key)) {
            OKLiveDataBusJava.BusMutableLiveData channel = new OKLiveDataBusJava.BusMutableLiveData<>(0);
            channel.sticky = false;
            this.channels.put(key, channel);
        }
        return this.channels.get(key);
    }
}
