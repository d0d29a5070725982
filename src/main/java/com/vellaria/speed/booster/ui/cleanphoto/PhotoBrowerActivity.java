package com.vellaria.speed.booster.ui.cleanphoto;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;

import com.vellaria.anticleaner.R;
import com.vellaria.speed.booster.ui.cleanphoto.browser.PhotoBrowserFragment;
import com.vellaria.speed.booster.ui.cleanphoto.browser.PhotoBrowserViewModel;
import com.vellaria.speed.booster.ui.common.BaseActivity;

import java.util.ArrayList;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.HasSupportFragmentInjector;

import javax.inject.Inject;

/**
 * Shows the photos of the photo cleaner full screen, one at a time, and lets the user delete the
 * one on screen. Returns RESULT_OK when something was deleted.
 */
public class PhotoBrowerActivity extends BaseActivity implements HasSupportFragmentInjector {

    private static final String EXTRA_PATHS = "extra_paths";
    private static final String EXTRA_IDS = "extra_ids";
    private static final String EXTRA_POSITION = "extra_position";

    @Inject
    DispatchingAndroidInjector<Fragment> fragmentInjector;

    public static void start(Activity activity, ArrayList<String> paths, ArrayList<Integer> ids, int position) {
        Intent intent = new Intent(activity, PhotoBrowerActivity.class);
        intent.putStringArrayListExtra(EXTRA_PATHS, paths);
        intent.putIntegerArrayListExtra(EXTRA_IDS, ids);
        intent.putExtra(EXTRA_POSITION, position);
        activity.startActivityForResult(intent, CleanPhotoActivity.REQUEST_BROWSE);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tools_container);
        if (savedInstanceState == null) {
            Intent intent = getIntent();
            ArrayList<String> paths = intent.getStringArrayListExtra(EXTRA_PATHS);
            ArrayList<Integer> ids = intent.getIntegerArrayListExtra(EXTRA_IDS);
            ViewModelProviders.of(this).get(PhotoBrowserViewModel.class).setPhotos(
                    paths != null ? paths : new ArrayList<>(), ids != null ? ids : new ArrayList<>(),
                    intent.getIntExtra(EXTRA_POSITION, 0));
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.container, PhotoBrowserFragment.newInstance())
                    .commit();
        }
    }

    @Override
    public AndroidInjector<Fragment> supportFragmentInjector() {
        return fragmentInjector;
    }
}
