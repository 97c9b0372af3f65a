/*
 * A process-wide set of channels, each one created on first use for its key. BusLiveData counts
 * every value it is given. It also wraps each observer so the wrapper remembers the count at the
 * moment of subscription. A wrapper forwards only values counted after that moment, so a channel's
 * stored value is never replayed to a new observer.
 */
package com.quaratra.dahongsign.utils;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import java.util.HashMap;
import java.util.Map;

/**
 * Named channels between screens. Each key has one channel; the type only casts it. An observer
 * gets only the values posted after it subscribed: screens close or refresh on any post, so an old
 * value must not reach a screen opened later.
 */
public final class LiveDataBus {

    private static final LiveDataBus INSTANCE = new LiveDataBus();
    /**
     * All access to the map goes through the synchronized with. Entries are never removed, so a
     * channel lives as long as the process.
     */
    private final Map<String, BusLiveData<Object>> bus = new HashMap<>();

    public static LiveDataBus get() {
        return INSTANCE;
    }

    @SuppressWarnings("unchecked")
    public synchronized <T> MutableLiveData<T> with(String key, Class<T> type) {
        BusLiveData<Object> channel = bus.get(key);
        if (channel == null) {
            channel = new BusLiveData<>();
            bus.put(key, channel);
        }
        // The cast is unchecked: a key yields the same channel whatever type is asked for, so a
        // mismatch only shows up as a ClassCastException in an observer.
        return (MutableLiveData<T>) channel;
    }

    public MutableLiveData<Object> with(String key) {
        return with(key, Object.class);
    }

    private static class BusLiveData<T> extends MutableLiveData<T> {
        /**
         * setValue increments this count. postValue also ends in setValue on the main thread, so
         * posted values are counted as well.
         */
        private int version;
        /**
         * Maps each caller's observer to its wrapper, so removeObserver can find the wrapper and a
         * repeated observe reuses it.
         */
        private final Map<Observer<? super T>, Observer<T>> wrappers = new HashMap<>();

        @Override
        public void setValue(T value) {
            version++;
            super.setValue(value);
        }

        @Override
        public void observe(@NonNull LifecycleOwner owner, @NonNull Observer<? super T> observer) {
            super.observe(owner, wrap(observer));
        }

        @Override
        public void observeForever(@NonNull Observer<? super T> observer) {
            super.observeForever(wrap(observer));
        }

        @Override
        public void removeObserver(@NonNull Observer<? super T> observer) {
            // LiveData itself calls removeObserver with the registered wrapper when a lifecycle
            // owner is destroyed. In that case the wrapper is not a key, so it is looked up among
            // the values instead and its entry dropped.
            Observer<T> wrapper = wrappers.remove(observer);
            if (wrapper == null) {
                wrappers.values().remove(observer);
            }
            super.removeObserver(wrapper != null ? wrapper : observer);
        }

        private Observer<T> wrap(Observer<? super T> observer) {
            Observer<T> wrapper = wrappers.get(observer);
            if (wrapper == null) {
                // A snapshot of the count at subscription. If the count is 3 when observe is
                // called, LiveData's immediate dispatch of the stored value still sees 3 and is
                // skipped; the next setValue makes it 4 and is delivered.
                final int start = version;
                wrapper = new Observer<T>() {
                    private int seen = start;

                    @Override
                    public void onChanged(T value) {
                        // Comparing against seen also stops a second dispatch of the same value,
                        // for example when the owner becomes active again.
                        if (version > seen) {
                            seen = version;
                            observer.onChanged(value);
                        }
                    }
                };
                // Without this entry, removeObserver given the caller's observer could not find
                // the wrapper that LiveData actually holds.
                wrappers.put(observer, wrapper);
            }
            return wrapper;
        }
    }
}
