/*
 * Base for dialog fragments built on AppCompatDialogFragment; onViewCreated only calls the parent,
 * so subclasses get the stock behavior.
 */
package com.vellaria.speed.booster.ui.common;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDialogFragment;

public abstract class BaseViewFragment extends AppCompatDialogFragment {

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }
}
