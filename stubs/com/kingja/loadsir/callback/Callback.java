// Stands in for LoadSir's Callback (com.kingja.loadsir): one state page (e.g. "no data") that a
// LoadService shows in place of its target view; a subclass names the page's layout.
package com.kingja.loadsir.callback;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

public abstract class Callback {

    protected abstract int onCreateView();

    /** Inflates the page; a tap on it asks the target's owner to load again. */
    public View createView(Context context, final OnReloadListener onReloadListener) {
        final View view = LayoutInflater.from(context).inflate(onCreateView(), null);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onReloadListener != null) {
                    onReloadListener.onReload(v);
                }
            }
        });
        return view;
    }

    public interface OnReloadListener {
        void onReload(View v);
    }
}
