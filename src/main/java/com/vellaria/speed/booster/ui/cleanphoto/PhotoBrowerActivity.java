/*
 * Starts and hosts the full-screen photo browser. start packs the paths, media ids, selection
 * flags and start position into the intent and launches the browser for a result under
 * CleanPhotoActivity.REQUEST_BROWSE. On first creation, onCreate moves those extras into the
 * activity-scoped PhotoBrowserViewModel and then adds PhotoBrowserFragment, which sets the result.
 * Paths, ids and selected run in parallel: index i of each describes the same photo.
 */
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
 * Shows the photos of the photo cleaner full screen, one at a time, and lets the user select or
 * unselect the one on screen. Returns RESULT_OK with the ids and their selection once changed.
 */
public class PhotoBrowerActivity extends BaseActivity implements HasSupportFragmentInjector {

    private static final String EXTRA_PATHS = "extra_paths";
    public static final String EXTRA_IDS = "extra_ids";
    public static final String EXTRA_SELECTED = "extra_selected";
    private static final String EXTRA_POSITION = "extra_position";

    @Inject
    DispatchingAndroidInjector<Fragment> fragmentInjector;

    public static void start(Activity activity, ArrayList<String> paths, ArrayList<Integer> ids, boolean[] selected, int position) {
        Intent intent = new Intent(activity, PhotoBrowerActivity.class);
        intent.putStringArrayListExtra(EXTRA_PATHS, paths);
        intent.putIntegerArrayListExtra(EXTRA_IDS, ids);
        intent.putExtra(EXTRA_SELECTED, selected);
        intent.putExtra(EXTRA_POSITION, position);
        activity.startActivityForResult(intent, CleanPhotoActivity.REQUEST_BROWSE);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tools_container);
        // On recreation the view model still holds the photos and the fragment manager restores
        // the fragment, so both steps are skipped; running them again would undo the toggles made
        // so far.
        if (savedInstanceState == null) {
            Intent intent = getIntent();
            ArrayList<String> paths = intent.getStringArrayListExtra(EXTRA_PATHS);
            ArrayList<Integer> ids = intent.getIntegerArrayListExtra(EXTRA_IDS);
            boolean[] selected = intent.getBooleanArrayExtra(EXTRA_SELECTED);
            // Missing extras become empty lists, and a missing selection array becomes one false
            // per path, for example new boolean[5] for 5 paths; with no paths the array is empty.
            ViewModelProviders.of(this).get(PhotoBrowserViewModel.class).setPhotos(
                    paths != null ? paths : new ArrayList<>(), ids != null ? ids : new ArrayList<>(),
                    selected != null ? selected : new boolean[paths != null ? paths.size() : 0],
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
