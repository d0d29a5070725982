/*
 * Hosts the photo cleaner. It gets PhotoCleanViewModel from the injected factory, starts the first
 * load, and pages between two PhotoGridFragment tabs, the first for similar photos and the second
 * for screenshots. Fragments are injected through the DispatchingAndroidInjector this activity
 * returns. A finished delete stores the freed bytes in the view model's deletedSize, and this
 * screen turns that value into a toast. Selection changed in PhotoBrowerActivity comes back
 * through onActivityResult under REQUEST_BROWSE and is copied onto the loaded photo models.
 */
package com.vellaria.speed.booster.ui.cleanphoto;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.format.Formatter;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;

import com.vellaria.anticleaner.R;
import com.vellaria.speed.booster.databinding.ActivityCleanPhotoBinding;
import com.vellaria.speed.booster.ui.cleanphoto.grid.CleanPhotoGridViewModel;
import com.vellaria.speed.booster.ui.cleanphoto.grid.PhotoGridFragment;
import com.vellaria.speed.booster.ui.common.NeedBackHomeActivity;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.HasSupportFragmentInjector;

import javax.inject.Inject;

/**
 * Photo cleaner: two tabs, similar photos and screenshots, over one PhotoCleanViewModel that
 * loads the device's photos and deletes the chosen ones.
 */
public class CleanPhotoActivity extends NeedBackHomeActivity implements HasSupportFragmentInjector {

    /**
     * The browser returns the selection made there.
     */
    static final int REQUEST_BROWSE = 31;

    @Inject
    public ViewModelProvider.Factory viewModelFactory;

    @Inject
    DispatchingAndroidInjector<Fragment> fragmentInjector;

    private PhotoCleanViewModel viewModel;

    public static void start(Context context) {
        context.startActivity(new Intent(context, CleanPhotoActivity.class));
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityCleanPhotoBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_clean_photo);
        // The toolbar's own title is blanked so that only titleText shows the screen name.
        binding.toolbar.setTitle("");
        setSupportActionBar(binding.toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        binding.toolbar.setNavigationOnClickListener(v -> onBackPressed());
        binding.titleText.setText(R.string.photo_cleaner);

        // Scoped to this activity, so the model and the lists it has loaded survive a
        // configuration change.
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(PhotoCleanViewModel.class);
        // A value already held when this screen is created was shown before recreation.
        final Object retainedSize = viewModel.getDeletedSize().getValue();
        // LiveData hands its current value to a new observer at once, so without this check a
        // toast from before recreation would show again. The test compares object identity with
        // the value captured above.
        viewModel.getDeletedSize().observe(this, size -> {
            if (size != null && size != retainedSize) {
                Toast.makeText(this, getString(R.string.photo_deleted_format, Formatter.formatFileSize(this, size)),
                        Toast.LENGTH_SHORT).show();
            }
        });

        // BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT moves only the visible tab to RESUMED. The pager
        // calls getItem only when it holds no fragment for a position, so each tab's type is fixed
        // when that tab is first created.
        binding.viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                // Position 0 maps to TYPE_SIMILAR and every other position to TYPE_SCREENSHOT;
                // with getCount at 2, that other position is 1.
                return PhotoGridFragment.newInstance(position == 0
                        ? CleanPhotoGridViewModel.TYPE_SIMILAR : CleanPhotoGridViewModel.TYPE_SCREENSHOT);
            }

            @Override
            public int getCount() {
                return 2;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return getString(position == 0 ? R.string.photo_tab_similar : R.string.photo_tab_screenshot);
            }
        });
        binding.tabLayout.setupWithViewPager(binding.viewPager);
        // Runs on every onCreate, so a recreated activity loads the photos again even though the
        // view model kept its lists.
        viewModel.loadPhotos();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The browser sets a result only when the selection is tapped, so leaving it without a tap
        // gives RESULT_CANCELED with no data, and nothing is applied.
        if (requestCode == REQUEST_BROWSE && resultCode == RESULT_OK && data != null) {
            viewModel.applySelection(data.getIntegerArrayListExtra(PhotoBrowerActivity.EXTRA_IDS),
                    data.getBooleanArrayExtra(PhotoBrowerActivity.EXTRA_SELECTED));
        }
    }

    @Override
    public AndroidInjector<Fragment> supportFragmentInjector() {
        return fragmentInjector;
    }
}
