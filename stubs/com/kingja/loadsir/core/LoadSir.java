// Stands in for LoadSir (com.kingja.loadsir): holds the state pages (callbacks) the app registers
// at start and wraps a target view in a LoadService that switches between the target and a page.
package com.kingja.loadsir.core;

import android.view.View;

import com.kingja.loadsir.callback.Callback;

import java.util.ArrayList;
import java.util.List;

public class LoadSir {

    private static volatile LoadSir loadSir;
    private final List<Callback> callbacks = new ArrayList<>();

    public static LoadSir getDefault() {
        if (loadSir == null) {
            synchronized (LoadSir.class) {
                if (loadSir == null) {
                    loadSir = new LoadSir();
                }
            }
        }
        return loadSir;
    }

    public static Builder beginBuilder() {
        return new Builder();
    }

    public LoadService register(View target, Callback.OnReloadListener onReloadListener) {
        return new LoadService(target, new ArrayList<>(callbacks), onReloadListener);
    }

    public static class Builder {
        private final List<Callback> callbacks = new ArrayList<>();

        public Builder addCallback(Callback callback) {
            callbacks.add(callback);
            return this;
        }

        /** Makes these callbacks the default LoadSir's. */
        public void commit() {
            List<Callback> registered = getDefault().callbacks;
            registered.clear();
            registered.addAll(callbacks);
        }
    }
}
