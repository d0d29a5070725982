/*
 * Runs the virus scan page: it binds the layout, shares a VirusScanViewModel scoped to the host
 * activity, and turns that model's LiveData into on-screen state. Progress and scanned-package
 * updates drive the bars and counters. The infected-apps map fills the adapter. The done flag ends
 * a scan only while the scanning flag is set. A finished scan with no risks asks an
 * OptimizeActivity host to exit; otherwise the list stays and rows start uninstalls. On return
 * from an uninstall, the list is rebuilt from the apps still installed.
 */
package com.vellaria.speed.booster.ui.security;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.vellaria.anticleaner.R;
import com.vellaria.speed.booster.callback.ClickCallback;
import com.vellaria.speed.booster.databinding.AppVirusInfoBinding;
import com.vellaria.speed.booster.databinding.FragmentScanSecurityBinding;
import com.vellaria.speed.booster.model.AppItem;
import com.vellaria.speed.booster.ui.common.BaseLifecycleFragment;
import com.vellaria.speed.booster.ui.common.OptimizeActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

/**
 * The scan page: the scanning animation with progress and the package being scanned, then the
 * list of risky apps once found, and a button to scan again. Tapping a risky app asks to
 * uninstall it.
 */
public class SecurityFragment extends BaseLifecycleFragment implements ClickCallback {

    /**
     * Asks for the uninstall of a risky app; on return the list drops apps that are gone.
     */
    private static final int REQUEST_UNINSTALL = 21;

    /**
     * Must be injected before onActivityCreated runs, since the view model is built from it there.
     */
    @Inject
    ViewModelProvider.Factory viewModelFactory;

    private VirusScanViewModel viewModel;

    private FragmentScanSecurityBinding binding;

    /**
     * Holds both the risky-app rows and the running count of scanned packages; both are reset by
     * startScan.
     */
    private final VirusAppAdapter adapter = new VirusAppAdapter();

    /**
     * Set by startScan and cleared by onScanFinished. It blocks a second scan and makes done
     * signals outside a scan do nothing.
     */
    private boolean scanning = false;

    public static SecurityFragment newInstance() {
        return new SecurityFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentScanSecurityBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        getHostActivity().setSupportActionBar(binding.toolbar);
        if (getHostActivity().getSupportActionBar() != null) {
            getHostActivity().getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getHostActivity().getSupportActionBar().setTitle("");
        }
        binding.toolbar.setNavigationOnClickListener(v -> getLifecycleActivity().onBackPressed());

        binding.securityList.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.securityList.setAdapter(adapter);
        binding.seekbar.setMax(100);
        binding.seekbar.setEnabled(false);
        binding.seekbarSecond.setMax(100);
        binding.seekbarSecond.setEnabled(false);

        // Scoped to the activity, so the host gets this same instance and later reads the result
        // title and description set in onScanFinished.
        viewModel = ViewModelProviders.of(getLifecycleActivity(), viewModelFactory).get(VirusScanViewModel.class);
        // Null values are skipped. A value of 42 sets both bars to 42 of their max 100 and formats
        // 42 into the percent text.
        viewModel.getProgress().observe(getViewLifecycleOwner(), progress -> {
            if (progress != null) {
                binding.seekbar.setProgress(progress);
                binding.seekbarSecond.setProgress(progress);
                binding.counterText.setText(getString(R.string.percent_format, progress));
            }
        });
        // Each non-null package name counts as one more scanned app; three emissions during a scan
        // show "3" in both counters.
        viewModel.getScanningPackage().observe(getViewLifecycleOwner(), pkg -> {
            if (pkg != null) {
                binding.tvSubtitle.setText(pkg);
                adapter.scannedCount++;
                // Every app scanned is one APK file checked.
                binding.tvNumberOne.setText(String.valueOf(adapter.scannedCount));
                binding.tvNumberTwo.setText(String.valueOf(adapter.scannedCount));
            }
        });
        viewModel.getInfectedApps().observe(getViewLifecycleOwner(), this::showInfectedApps);
        // The scanning check ignores a done value that was already true when the observer
        // attached, for example after the page is recreated.
        viewModel.getScanDone().observe(getViewLifecycleOwner(), done -> {
            if (done != null && done && scanning) {
                onScanFinished();
            }
        });

        binding.btnScan.setOnClickListener(v -> startScan());
        // Resets the labels before any scan. When the page is restored from saved state, no scan
        // is started and this idle view stays.
        showIdle();
        // The screen is opened to scan, so the first scan starts at once; the button scans again.
        if (savedInstanceState == null) {
            startScan();
        }
    }

    /**
     * Read by the host's back handling to decide whether leaving needs confirmation.
     */
    boolean isScanning() {
        return scanning;
    }

    private void showIdle() {
        binding.tvTitle.setText(R.string.icon_virus);
        binding.tvSubtitle.setText(R.string.scan_virus_desc);
        binding.counterText.setText(getString(R.string.percent_format, 0));
        binding.btnScan.setVisibility(View.VISIBLE);
        binding.securtyDangerTipsLayout.setVisibility(View.GONE);
        binding.listContainer.setVisibility(View.GONE);
    }

    private void startScan() {
        // Repeated taps while a scan runs are ignored.
        if (scanning) {
            return;
        }
        scanning = true;
        // Clears the count and rows left from a previous scan, so its totals do not carry over.
        adapter.scannedCount = 0;
        adapter.setItems(new ArrayList<>());
        binding.btnScan.setVisibility(View.GONE);
        binding.securtyDangerTipsLayout.setVisibility(View.GONE);
        binding.listContainer.setVisibility(View.VISIBLE);
        binding.tvSubtitle.setText(R.string.virus_scanning);
        binding.tvNumberOne.setText("0");
        binding.tvNumberTwo.setText("0");
        binding.tvNumberThree.setText("0");
        binding.ivViews.setDanger(false);
        binding.ivViews.setStartAnimate(true);
        viewModel.startVirusScan();
    }

    /**
     * A null map shows as no risks. Rows follow the map's value order, which is not sorted.
     */
    private void showInfectedApps(HashMap<String, AppItem> apps) {
        List<AppItem> items = apps == null ? new ArrayList<>() : new ArrayList<>(apps.values());
        adapter.setItems(items);
        binding.tvNumberThree.setText(String.valueOf(items.size()));
        binding.ivViews.setDanger(!items.isEmpty());
    }

    /**
     * No risk goes straight to the result screen; risks stay on this page with the list.
     */
    private void onScanFinished() {
        // Cleared first, so any further done signals are ignored until the next scan.
        scanning = false;
        binding.ivViews.setStartAnimate(false);
        // Counts the rows already delivered through the infected-apps observer, so that list must
        // be posted before done.
        int risks = adapter.getItemCount();
        if (risks == 0) {
            viewModel.setResultTitle(getString(R.string.find_no_virus));
            viewModel.setResultDesc(getString(R.string.virus_scan_safe_desc));
            // Only an OptimizeActivity host is told to exit; any other host keeps this page.
            if (getLifecycleActivity() instanceof OptimizeActivity) {
                ((OptimizeActivity) getLifecycleActivity()).onExitRequested();
            }
            return;
        }
        // With 2 risks, the count both picks the plural form and fills it in.
        String found = getResources().getQuantityString(R.plurals.virus_risk_found, risks, risks);
        binding.tvSubtitle.setText(found);
        binding.tvLabelTwo.setText(found);
        binding.descriptionText.setText(R.string.virus_risk_desc);
        binding.securtyDangerTipsLayout.setVisibility(View.VISIBLE);
        binding.btnScan.setVisibility(View.VISIBLE);
    }

    private void uninstall(AppItem item) {
        // Asks the system to uninstall this package. The outcome is checked in onActivityResult,
        // not here.
        Intent intent = new Intent(Intent.ACTION_DELETE, Uri.parse("package:" + item.getPackageName()));
        try {
            startActivityForResult(intent, REQUEST_UNINSTALL);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result code is not used. Instead each listed package is looked up again, so any way
        // the user left the uninstall screen leads to the same check.
        if (requestCode == REQUEST_UNINSTALL) {
            PackageManager pm = getLifecycleActivity().getPackageManager();
            List<AppItem> left = new ArrayList<>();
            for (AppItem item : adapter.items) {
                try {
                    // Succeeds only while the package is still installed. With 3 rows and one
                    // removed, 2 remain and the counters and texts show 2.
                    pm.getApplicationInfo(item.getPackageName(), 0);
                    left.add(item);
                } catch (PackageManager.NameNotFoundException e) {
                    // uninstalled
                }
            }
            adapter.setItems(left);
            binding.tvNumberThree.setText(String.valueOf(left.size()));
            String found = getResources().getQuantityString(R.plurals.virus_risk_found, left.size(), left.size());
            binding.tvSubtitle.setText(found);
            binding.tvLabelTwo.setText(found);
            // With nothing left, the no-virus text replaces the found text set just above, and the
            // danger state is turned off.
            if (left.isEmpty()) {
                binding.securtyDangerTipsLayout.setVisibility(View.GONE);
                binding.ivViews.setDanger(false);
                binding.tvSubtitle.setText(R.string.find_no_virus);
            }
        }
    }

    private class VirusAppAdapter extends RecyclerView.Adapter<VirusAppAdapter.Holder> {

        private List<AppItem> items = new ArrayList<>();

        /**
         * Kept here for the fragment's counters; the adapter itself never reads it.
         */
        private int scannedCount = 0;

        void setItems(List<AppItem> items) {
            // Keeps the given list rather than a copy, then redraws every row.
            this.items = items;
            notifyDataSetChanged();
        }

        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new Holder(AppVirusInfoBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull Holder holder, int position) {
            AppItem item = items.get(position);
            holder.binding.setItem(item);
            holder.binding.executePendingBindings();
            // A package uninstalled since the last refresh has no icon, so the default app icon is
            // shown.
            PackageManager pm = holder.itemView.getContext().getPackageManager();
            try {
                holder.binding.icon.setImageDrawable(pm.getApplicationIcon(item.getPackageName()));
            } catch (PackageManager.NameNotFoundException e) {
                holder.binding.icon.setImageResource(android.R.drawable.sym_def_app_icon);
            }
            // Set again on every bind, so a recycled row always uninstalls the item it shows now.
            holder.itemView.setOnClickListener(v -> uninstall(item));
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        class Holder extends RecyclerView.ViewHolder {
            final AppVirusInfoBinding binding;

            Holder(AppVirusInfoBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
            }
        }
    }
}
