package com.vellaria.speed.booster.util;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

/**
 * utility value holder that is scoped to the life cycle of the fragment
 */
public class FragmentScopedHolder<T> {
    private T value;

    public FragmentScopedHolder(final Fragment hostFragment, T value){

        // hostFragment must already have a fragment manager when the holder is created.
        FragmentManager fragmentManager = hostFragment.getFragmentManager();
        fragmentManager.registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentViewDestroyed(FragmentManager fm, Fragment f) {
                super.onFragmentViewDestroyed(fm, f);
                // Only hostFragment's event matters; the callback drops the value and removes
                // itself.
                if(hostFragment == f){
                    FragmentScopedHolder.this.value = null;
                    fragmentManager.unregisterFragmentLifecycleCallbacks(this);
                }
            }
        }, false);
        this.value = value;

    }

    /**
     * Returns null once the host fragment's lifecycle event has fired.
     */
    public T getValue(){
        return value;
    }

    /**
     * Same as {@link #getValue()} (the name OptimizeFinishFragment uses).
     */
    public T get() {
        return value;
    }
}
