/*
 * Shows a list of large files handed over by the caller. start puts the list into an intent extra,
 * and onCreate reads it back and gives it to a LargeFilesFragment in R.id.container. Without the
 * extra, the fragment gets an empty list. Fragments reach the injected DispatchingAndroidInjector
 * through supportFragmentInjector.
 */
package com.vellaria.speed.booster.ui.clean;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.vellaria.anticleaner.R;
import com.vellaria.speed.booster.model.LargeFileModel;
import com.vellaria.speed.booster.ui.common.OptimizeActivity;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.HasSupportFragmentInjector;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class LargeFileActivity extends OptimizeActivity implements HasSupportFragmentInjector {

    private static final String KEY_PHOTO_LIST = "Key_PhotoList";

    @Inject
    ViewModelProvider.Factory viewModelFactory;

    @Inject
    DispatchingAndroidInjector<Fragment> fragmentInjector;

    /**
     * Starts empty and is replaced by the intent's list when the extra is present.
     */
    List<LargeFileModel> largeFiles = new ArrayList<>();


    private void prepareViews() {

    }

    /**
     * Runs on every onCreate, including after recreation, so any restored fragment is replaced by
     * a new one built from the current list.
     */
    private void showFileList() {
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.container, LargeFilesFragment.newInstance(largeFiles))
                .commit();
    }

    /**
     * A null list sets no extra, so the screen opens with an empty list.
     */
    public static void start(Context context, ArrayList<LargeFileModel> files) {
        Intent intent = new Intent(context, LargeFileActivity.class);
        if (files != null) {
            intent.putParcelableArrayListExtra(KEY_PHOTO_LIST, files);
        }
        context.startActivity(intent);
    }

    @Override
    public AndroidInjector<Fragment> supportFragmentInjector() {
        return fragmentInjector;
    }

    @Override
    protected void onCreate(@NonNull Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_largefile);
        Intent intent = getIntent();
        if (intent != null && intent.hasExtra(KEY_PHOTO_LIST)) {
            largeFiles = intent.getParcelableArrayListExtra(KEY_PHOTO_LIST);
        }
        prepareViews();
        showFileList();
    }

}
