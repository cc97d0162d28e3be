package com.galviza.jalrevo.credit.util;

import java.util.HashMap;
import java.util.Map;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

/**
 * LiveData channels for the credit event bus.
 */
public final class OKLiveDataBusJava {

    private OKLiveDataBusJava() {
    }

    /**
     * A channel. A sticky channel hands its last value to every new observer, as LiveData does; a
     * channel that is not sticky hands a new observer only the values set after it subscribed.
     */
    public static class BusMutableLiveData<T> extends MutableLiveData<T> {

        public boolean sticky = true;

        /** Maps each observer given to observeForever to the wrapper that was registered for it. */
        private final Map<Observer<? super T>, Observer<? super T>> wrappers = new HashMap<>();

        /** Counts the values set so far, starting from the given count. */
        private int version;

        public BusMutableLiveData(int startVersion) {
            this.version = startVersion;
        }

        @Override
        public void setValue(T value) {
            version++;
            super.setValue(value);
        }

        @Override
        public void observe(@NonNull LifecycleOwner owner, @NonNull Observer<? super T> observer) {
            super.observe(owner, sticky ? observer : new FreshValueObserver<>(this, observer));
        }

        @Override
        public void observeForever(@NonNull Observer<? super T> observer) {
            Observer<? super T> wrapper = sticky ? observer : new FreshValueObserver<>(this, observer);
            if (wrapper != observer) {
                wrappers.put(observer, wrapper);
            }
            super.observeForever(wrapper);
        }

        @Override
        public void removeObserver(@NonNull Observer<? super T> observer) {
            Observer<? super T> wrapper = wrappers.remove(observer);
            super.removeObserver(wrapper != null ? wrapper : observer);
        }
    }

    private static final class FreshValueObserver<T> implements Observer<T> {
        private final BusMutableLiveData<T> channel;
        private final Observer<? super T> observer;
        private final int versionAtSubscribe;

        FreshValueObserver(BusMutableLiveData<T> channel, Observer<? super T> observer) {
            this.channel = channel;
            this.observer = observer;
            this.versionAtSubscribe = channel.version;
        }

        @Override
        public void onChanged(T value) {
            if (channel.version > versionAtSubscribe) {
                observer.onChanged(value);
            }
        }
    }
}
