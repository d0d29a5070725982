/*
 * Shows the scan results for the memory boost screen and lets the user pick apps before cleaning.
 * onViewCreated builds the adapter, the select-all toggle and the clean action. onActivityCreated
 * then fetches MemoryViewModel through getLifecycleActivity() and observes it, so viewModel stays
 * null until then and the click lambdas rely on running later. The app-list observer feeds the
 * adapter, and the scan-finished observer enables the list and fills the size headline and the app
 * count.
 */
package com.vellaria.speed.booster.ui.memory;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;
import androidx.lifecycle.ViewModelProvider;

import com.vellaria.anticleaner.R;
import com.vellaria.speed.booster.databinding.RunningAppsBinding;
import com.vellaria.speed.booster.callback.ClickCallback;
import com.vellaria.speed.booster.model.RunningAppInfo;
import com.vellaria.speed.booster.ui.common.BaseLifecycleFragment;
import com.vellaria.speed.booster.ui.common.BackPressHandler;
import com.vellaria.speed.booster.util.AppConstants;
import com.vellaria.speed.booster.util.FragmentScopedHolder;

import java.util.List;

import javax.inject.Inject;

/**
 * show APP Memory information
 */
public class MemoryScanFragment extends BaseLifecycleFragment implements ClickCallback, BackPressHandler {

    private static final String TAG = "MemoryScanFragment--->call:  %s";

    @Inject
    ViewModelProvider.Factory viewModelFactory;

    private MemoryViewModel viewModel;
    private RunningAppsBinding binding;
    /**
     * Wraps the adapter in a FragmentScopedHolder tied to this fragment; a new adapter is created
     * on each onViewCreated.
     */
    private FragmentScopedHolder<AppMemoryAdapter> appAdapter;

    private boolean autoCleanEnabled = true;
    private boolean backPressed = false;

    private void observeViewModel(){

        viewModel = ViewModelProviders.of(getLifecycleActivity(), viewModelFactory).get(MemoryViewModel.class);
        // Each emission replaces the adapter contents, then the header icon is redrawn to match
        // the new selection.
        viewModel.getAppListLiveData().observe(this, appInfo2s -> {
            appAdapter.getValue().setItems(appInfo2s);
            updateSelectionIcon();
        });

        viewModel.getScanFinishedLiveData().observe(this, aVoid -> {

            // The list is enabled only once scanning has finished.
            binding.recyclerView.setEnabled(true);
            updateCountText();


            // The count is read from the adapter, so it reflects the items set by the last
            // app-list emission.
            binding.runningAppsText.setText(getString(R.string.running_apps_num_format, appAdapter.getValue().getItemCount()));
            binding.bottomLayout.setVisibility(View.VISIBLE);

        });
    }

    public static MemoryScanFragment newInstance() {
        Bundle args = new Bundle();
        MemoryScanFragment fragment = new MemoryScanFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void setupToolbar(){

        try {
            binding.toolbar.setTitle("");

            getHostActivity().setSupportActionBar(binding.toolbar);
            getHostActivity().getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // selection state 0: all selected, 1: some selected, 2: none selected
    private void updateSelectionIcon(){

        if(appAdapter == null || appAdapter.getValue() == null){
            return;
        }

        int selectionState = appAdapter.getValue().getSelectionState();

        // Any value other than 0, 1 or 2 leaves the icon unchanged.
        switch (selectionState) {
            case 0: {
                binding.selectIcon.setImageResource(R.drawable.checked);
                break;
            }
            case 1: {
                binding.selectIcon.setImageResource(R.drawable.check_other);

                break;
            }
            case 2: {
                binding.selectIcon.setImageResource(R.drawable.check);

                break;
            }


        }
    }

    private void updateCountText(){
        // The total is divided as a float and then rounded; e.g. 1.6 times AppConstants.MB shows
        // 2, and anything under half of it rounds to 0.
        int value = Math.round((float) appAdapter.getValue().getTotalSize() / AppConstants.MB);

        binding.sizeText.setText(String.valueOf(value));

        // A rounded size of 0 switches the headline to the app count, with "APP" for one and
        // "APPs" otherwise; e.g. two apps show "2" and "APPs", and with no items it stays "0".
        if(value == 0){
            try {
                if(appAdapter.getValue().getItemCount() > 0){
                    binding.sizeText.setText(""+ appAdapter.getValue().getItemCount());
                    binding.unitText.setText(appAdapter.getValue().getItemCount() == 1 ? "APP" : "APPs");
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Registered here, after onViewCreated, so observers that fire at once already have the
        // adapter and binding.
        observeViewModel();

    }


    @Override
    public boolean onBackPressed() {

        return backPressed;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_scan_memory, container, false);

        return binding.getRoot();
    }


    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        setupToolbar();

        // Each tap first redraws the header icon from the new selection, then tells the view model
        // which app changed.
        appAdapter = new FragmentScopedHolder<>(this, new AppMemoryAdapter(appInfo -> {

            updateSelectionIcon();

            viewModel.onAppClicked(appInfo);
        }));

        binding.selectIcon.setOnClickListener(v -> {
            // A partial selection counts as not all selected, so tapping it selects everything;
            // only a full selection is cleared.
            if(appAdapter.getValue().isAllSelected()){
                appAdapter.getValue().deselectAll();
            }else{
                appAdapter.getValue().selectAll();
            }

            updateSelectionIcon();
        });


        binding.recyclerView.setAdapter(appAdapter.getValue());

        binding.setOnScanActionListener(()->{
            // prepareCleaning and the notification step run even when nothing is selected; only
            // the cleaning itself is skipped then.
            viewModel.prepareCleaning();
            if (autoCleanEnabled) {
                viewModel.controlNotification();
            }
            List<RunningAppInfo> clearApps = appAdapter.getValue().getSelectedApps();
            if(clearApps == null || clearApps.isEmpty()){
                return;
            }

            viewModel.setResultDesc(getString(R.string.boosted));
            // Uses the selected count, e.g. three apps give "3 Apps"; CleanMemoryActivity reads it
            // back in onPendingExit.
            viewModel.setResultTitle(clearApps.size() + " Apps");
            viewModel.startCleanOptimize();
        });
    }

    public interface OnScanActionListener {
        void onScanAction();
    }
}
