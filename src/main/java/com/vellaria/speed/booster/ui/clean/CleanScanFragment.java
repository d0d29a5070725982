/*
 * Shows scan results as an expandable list of five sections and starts the clean. onViewCreated
 * builds the section headers and the adapter with the list disabled. onActivityCreated then
 * observes the shared CleanViewModel, whose LiveData fill each section's children and the
 * large-file total; because the observers use this fragment as owner, they deliver only once it is
 * started, after the binding and adapter exist. When the scan-finished event arrives, the list is
 * enabled, the sizes and summary are refreshed, and the first section expands 800 ms later. The
 * clean button hands the selected size and files to the view model and starts the optimize step.
 */
package com.vellaria.speed.booster.ui.clean;

import android.os.Bundle;
import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;

import com.vellaria.anticleaner.R;
import com.vellaria.speed.booster.callback.ClickCallback;
import com.vellaria.speed.booster.databinding.FragmentScanCleanBinding;
import com.vellaria.speed.booster.model.CleanType;
import com.vellaria.speed.booster.model.LargeFileModel;
import com.vellaria.speed.booster.model.item.CacheItem;
import com.vellaria.speed.booster.ui.clean.header.CleanAdapter;
import com.vellaria.speed.booster.ui.clean.header.CleanChildItem;
import com.vellaria.speed.booster.ui.clean.header.CleanHeaderItem;
import com.vellaria.speed.booster.ui.common.BackPressHandler;
import com.vellaria.speed.booster.ui.common.BaseLifecycleFragment;
import com.vellaria.speed.booster.util.FragmentScopedHolder;
import com.vellaria.speed.booster.util.SizeFormatter;
import com.vellaria.speed.booster.util.ThreadUtil;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.common.SmoothScrollLinearLayoutManager;
import eu.davidea.flexibleadapter.items.IFlexible;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class CleanScanFragment extends BaseLifecycleFragment implements ClickCallback, FlexibleAdapter.OnItemClickListener, BackPressHandler {

    private static final String TAG = "CleanScanFragment--->call:  %s";

    @Inject
    ViewModelProvider.Factory viewModelFactory;

    private CleanViewModel viewModel;

    /**
     * Created in onViewCreated; every observer, click path and size refresh reads the adapter
     * through getValue.
     */
    private FragmentScopedHolder<CleanAdapter> adapter;

    /**
     * Filled by the large-file observer and handed to LargeFileActivity when its header is
     * clicked. It is null until a non-null list arrives.
     */
    private ArrayList<LargeFileModel> largeFiles;

    /**
     * Never changed in this class, so every clean calls controlNotification.
     */
    private boolean notifyEnabled = true;

    // section order in the list
    @CleanType
    private final int[] categoryTypes = {-1, 1, 2, 0, 10};

    /**
     * An unknown type falls back to index 0, the cache-junk section. For example, type 5 returns
     * 0.
     */
    private int indexOfSection(@CleanType int type) {
        for (int i = 0; i < categoryTypes.length; i++) {
            if (type == categoryTypes[i]) return i;
        }
        return 0;
    }

    private List<CleanHeaderItem> sections = new ArrayList<>();

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        observeViewModel();
    }

    private void observeViewModel() {
        viewModel = ViewModelProviders.of(getLifecycleActivity(), viewModelFactory).get(CleanViewModel.class);

        viewModel.getInstalledLiveData()
                .observe(this, this::populateInstalledApk);
        viewModel.getApkLiveData()
                .observe(this, this::populateApkJunk);

        viewModel.getAdCacheLiveData()
                .observe(this, this::populateAdCache);
        viewModel.getTempCacheLiveData()
                .observe(this, this::populateTempCache);

        viewModel.getLargeFileLiveData().observe(this, largeFileModels -> {
            // A null list gives a total of 0 and leaves largeFiles as it was. A non-null list
            // replaces it with a fresh copy while summing the sizes.
            long totalSize = 0;
            if (largeFileModels != null) {
                largeFiles = new ArrayList<>();
                for (int i = 0; i < largeFileModels.size(); i++) {
                    LargeFileModel e = (LargeFileModel) largeFileModels.get(i);
                    totalSize += e.size();
                    largeFiles.add(e);
                }
            }
            updateLargeFileSize(totalSize);
        });

        viewModel.getAppScanFinishLiveData().observe(this, finish -> {
            // The list stays disabled from onViewCreated until the scan reports it has finished.
            binding.recyclerList.setEnabled(true);
            // Sets every header out of icon mode before the adapter redraws.
            deselectAll();
            adapter.getValue().notifyDataSetChanged();
            refreshCleanSize();
            refreshStatusText();

            binding.titleText.setVisibility(View.VISIBLE);

            // The 800 ms delay lets the redraw settle before the first adapter position, the
            // cache-junk section, expands.
            ThreadUtil.postDelayed(() -> {
                if (binding != null) {
                    adapter.getValue().expand(0, true);
                }
            }, 800);
        });
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        binding = DataBindingUtil.inflate(inflater,
                R.layout.fragment_scan_clean, container, false);

        return binding.getRoot();
    }

    private FragmentScanCleanBinding binding;

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Sections must exist before the adapter is built, since the adapter is constructed from
        // this list.
        buildSections();

        adapter = new FragmentScopedHolder<>(this, new CleanAdapter(sections, this));

        // Every selection change in the adapter recomputes the title and the view model's optimize
        // size.
        adapter.getValue().setSizeChangeListener(this::refreshCleanSize);
        adapter.getValue().expandItemsAtStartUp().setAutoScrollOnExpand(true);

        binding.recyclerList.setLayoutManager(new SmoothScrollLinearLayoutManager(getContext()));

        RecyclerView.ItemAnimator itemAnimator = new eu.davidea.flexibleadapter.common.FlexibleItemAnimator();
        itemAnimator.setAddDuration(200L);
        // A zero change duration makes item updates redraw without animating.
        itemAnimator.setChangeDuration(0L);

        binding.recyclerList.setItemAnimator(itemAnimator);

        binding.recyclerList.setAdapter(adapter.getValue());
        binding.recyclerList.setHasFixedSize(true);
        binding.recyclerList.setEnabled(false);

        binding.setScanCleanItem(() -> {

            long cleanSize = adapter.getValue().getSelectedSize();
            // With nothing selected, the button does nothing.
            if (cleanSize == 0) return;

            if (notifyEnabled) {
                viewModel.controlNotification();
            }
            // The result title and description are stored before the clean calls run, so they are
            // already set when the optimize step starts.
            viewModel.setResultDesc(getString(R.string.clean_result_title));
            viewModel.setResultTitle(Formatter.formatFileSize(getContext(), cleanSize));
            viewModel.clearFiles(adapter.getValue().getSelectedFiles());
            viewModel.cleanAppsCacheForBelowM();
            viewModel.startCleanOptimize();
        });
    }

    private void refreshCleanSize() {
        long cleanSize = adapter.getValue().getSelectedSize();
        // Keeps the view model's optimize size in step with the current selection.
        viewModel.setCleanOptimizeSize(cleanSize);

        SizeFormatter.FormattedSize size = SizeFormatter.formatSize(cleanSize);

        // The value and unit are joined with no space before being placed in the format string.
        binding.titleText.setText(getString(R.string.clean_junk_format, size.value + size.unit));
    }

    private void refreshStatusText() {
        // Puts the recommended size's number in secondLabel and its unit in firstLabel.
        SizeFormatter.FormattedSize size = SizeFormatter.formatSize(adapter.getValue().getRecommendedSize());
        binding.secondLabel.setText(size.value);
        binding.firstLabel.setText(size.unit);
        binding.summaryText.setText(R.string.recommend_clean);
    }

    private void deselectAll() {
        if (sections != null && !sections.isEmpty()) {
            for (CleanHeaderItem section : sections) {
                section.setIconMode(false);
            }
        }
    }

    private void buildSections() {
        // Sections are appended in categoryTypes order, so a section's list index matches
        // indexOfSection for its type.
        for (int i = 0; i < categoryTypes.length; i++) {
            switch (categoryTypes[i]) {
                case -1:
                    sections.add(createSection("CACHE_JUNK", getString(R.string.cache_junk)));
                    break;
                case 2:
                    sections.add(createSection("TEMP_CACHE", getString(R.string.temporary_files)));
                    break;
                case 1:
                    sections.add(createSection("AD_CACHE", getString(R.string.ad_cache)));
                    break;
                case 0:
                    sections.add(createSection("OBSOLETE_APKS", getString(R.string.obsolete_apk)));
                    break;
                case 10:
                    // The large-file section is built differently: it uses mode 1, starts
                    // collapsed and has header icon 0. Its size comes from updateLargeFileSize
                    // rather than from children.
                    CleanHeaderItem largeFileSection = createSection("LARGE_FILE", getString(R.string.big_files));
                    largeFileSection.setMode(1);
                    largeFileSection.setExpanded(false);
                    largeFileSection.setHeaderIcon(0);
                    sections.add(largeFileSection);
                    break;
            }
        }
    }

    private <T extends CacheItem> void updateLargeFileSize(long fixedSize) {
        if (sections != null && !sections.isEmpty()) {
            int index = indexOfSection(10);
            CleanHeaderItem section = sections.get(index);
            if (section != null) {
                // Sets the section's total from the observer's sum and clears its selection.
                section.setFixedSize(fixedSize);
                section.setAllSelected(false);
            }
        }
    }

    private <T extends CacheItem> void populateSection(@CleanType int category, List<T> caches) {
        if (sections != null && !sections.isEmpty()) {
            // A null or empty list leaves the section's previous children in place. A non-empty
            // list replaces them all.
            if (caches != null && !caches.isEmpty()) {
                int index = indexOfSection(category);
                CleanHeaderItem section = sections.get(index);

                section.clearChildren();

                for (int i = 0; i < caches.size(); i++) {
                    // Each child id is built from the section id and the child's position in the
                    // list.
                    CleanChildItem item = new CleanChildItem(section.getId() + i, caches.get(i));
                    // Only the final child is flagged as last.
                    if (i == caches.size() - 1) {
                        item.setLastItem(true);
                    }
                    section.addChild(item);
                }
            }
        }
    }

    private <T extends CacheItem> void populateInstalledApk(List<T> caches) {
        // The installed-app list fills the cache-junk section (type -1).
        populateSection(-1, caches);
    }

    private <T extends CacheItem> void populateTempCache(List<T> caches) {
        populateSection(2, caches);
    }

    private <T extends CacheItem> void populateAdCache(List<T> caches) {
        populateSection(1, caches);
    }

    private <T extends CacheItem> void populateApkJunk(List<T> caches) {
        populateSection(0, caches);
    }


    public static CleanScanFragment newInstance() {
        Bundle args = new Bundle();
        CleanScanFragment fragment = new CleanScanFragment();
        fragment.setArguments(args);
        return fragment;
    }


    public static CleanHeaderItem createSection(String category, String title) {
        // Every section gets the same header drawable.
        CleanHeaderItem section = new CleanHeaderItem(category, title, R.drawable.ico_junk_finder);
        return section;
    }

    @Override
    public boolean onItemClick(View view, int position) {
        IFlexible item = adapter.getValue().getItem(position);
        if (item instanceof CleanHeaderItem) {
            // Only the large-file header opens a screen, passing largeFiles, which is null if no
            // list has arrived yet. Returning false leaves the click to the adapter's normal
            // handling.
            if ("LARGE_FILE".equals(((CleanHeaderItem) item).getId())) {
                LargeFileActivity.start(getContext(), largeFiles);
            }
        }
        return false;
    }

    @Override
    public boolean onBackPressed() {
        // Never consumes the back press.
        return false;
    }

    public interface ScanCallback {
        void onScanned();
    }
}
