/*
 * Base fragment with shortcuts to the host activity; finishing it and the AppCompatActivity cast
 * both need the fragment attached to an AppCompatActivity host.
 */
package com.vellaria.speed.booster.ui.common;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

public abstract class BaseLifecycleFragment extends Fragment {

    public final FragmentActivity getLifecycleActivity() {
        return getActivity();
    }

    protected final void finishHostActivity(){
        getLifecycleActivity().finish();
    }

    public AppCompatActivity getHostActivity(){
        return (AppCompatActivity) getLifecycleActivity();
    }
}
