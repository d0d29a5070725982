package com.vellaria.speed.booster.ui.common;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.m0;
import androidx.annotation.o0;
import androidx.appcompat.app.e_2;

public abstract class BaseViewFragment extends e_2 {

    @Override
    public void onViewCreated(@m0 View view, @o0 Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }
}
