/*
 * Shows the browser's photos in a ViewPager and keeps the toolbar texts in step with the page on
 * screen. Swiping writes the new position into the activity-scoped PhotoBrowserViewModel, and the
 * position observer rewrites the title, the file size on the left and the select label on the
 * right. A tap on the right text flips the current photo and sets the activity result to the full
 * id list and a copy of all flags, so the state at the last tap is what returns when the activity
 * finishes.
 */
package com.vellaria.speed.booster.ui.cleanphoto.browser;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProviders;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.vellaria.anticleaner.R;
import com.vellaria.speed.booster.databinding.ItemPhotoImageBinding;
import com.vellaria.speed.booster.databinding.PhotoBrowserFragmentBinding;
import com.vellaria.speed.booster.ui.cleanphoto.PhotoBrowerActivity;
import com.vellaria.speed.booster.ui.common.BaseLifecycleFragment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Full-screen pager over the photos; the title shows the position, the left text the size of
 * the photo on screen, and the right text selects or unselects it. The selection goes back to the
 * photo screen as the result.
 */
public class PhotoBrowserFragment extends BaseLifecycleFragment {

    private PhotoBrowserFragmentBinding binding;
    private PhotoBrowserViewModel viewModel;
    private final PhotoPagerAdapter adapter = new PhotoPagerAdapter();

    public static PhotoBrowserFragment newInstance() {
        return new PhotoBrowserFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = PhotoBrowserFragmentBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Taken from the activity so that it is the same instance PhotoBrowerActivity filled
        // before adding this fragment.
        viewModel = ViewModelProviders.of(getLifecycleActivity()).get(PhotoBrowserViewModel.class);
        binding.setViewModel(viewModel);
        binding.toolbar.setNavigationIcon(R.drawable.abc_ic_ab_back_material);
        binding.toolbar.setNavigationOnClickListener(v -> getLifecycleActivity().onBackPressed());
        binding.pager.setAdapter(adapter);
        binding.pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                viewModel.setPosition(position);
            }
        });
        // The result is set on every tap and holds the whole selection, not only the change, so
        // leaving at any time returns the current state.
        binding.rightText.setOnClickListener(v -> {
            viewModel.switchCurrent();
            getLifecycleActivity().setResult(Activity.RESULT_OK, new Intent()
                    .putIntegerArrayListExtra(PhotoBrowerActivity.EXTRA_IDS, viewModel.getIds())
                    .putExtra(PhotoBrowerActivity.EXTRA_SELECTED, viewModel.getSelected()));
        });
        // Once the paths reach the adapter, the pager jumps to the stored position so that it
        // opens on the chosen photo instead of the first; false skips the scroll animation through
        // the pages in between.
        viewModel.getPhotos().observe(getViewLifecycleOwner(), paths -> {
            adapter.setPaths(paths);
            Integer position = viewModel.getPosition().getValue();
            if (position != null && position >= 0) {
                binding.pager.setCurrentItem(position, false);
            }
        });
        viewModel.getPosition().observe(getViewLifecycleOwner(), position -> {
            // Skips positions outside the list; for example, with an empty list setPhotos stores 0
            // while there is no photo 0.
            if (position == null || position < 0 || position >= viewModel.getCount()) {
                return;
            }
            // Shown one-based, so position 0 of 8 photos reads "1/8".
            binding.titleText.setText((position + 1) + "/" + viewModel.getCount());
            // The size is read from the file on disk each time the page changes, and a missing
            // file shows 0 bytes.
            binding.leftText.setText(Formatter.formatFileSize(getContext(), new File(viewModel.getPath(position)).length()));
            // switchCurrent stores the same position again, so this observer reruns and the label
            // follows the flip.
            binding.rightText.setText(viewModel.isSelected(position) ? R.string.photo_selected : R.string.photo_select);
        });
    }

    private static class PhotoPagerAdapter extends PagerAdapter {

        private List<String> paths = new ArrayList<>();

        void setPaths(List<String> paths) {
            this.paths = paths == null ? new ArrayList<>() : paths;
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return paths.size();
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            // POSITION_NONE makes the pager destroy and rebuild every page on
            // notifyDataSetChanged, so a new path list never shows under old images.
            return POSITION_NONE;
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // The page object is the inflated root view that instantiateItem returns.
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            ItemPhotoImageBinding item = ItemPhotoImageBinding.inflate(LayoutInflater.from(container.getContext()), container, false);
            Glide.with(container).load(paths.get(position)).into(item.ivPhotoImage);
            container.addView(item.getRoot());
            return item.getRoot();
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    }
}
