package com.vellaria.speed.booster.ui.appmanager;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.vellaria.anticleaner.R;
import com.vellaria.speed.booster.databinding.BackupProgressBindingImpl;
import com.vellaria.speed.booster.databinding.DialogAppInfoBinding;
import com.vellaria.speed.booster.databinding.ItemBackUpApkBindingImpl;
import com.vellaria.speed.booster.model.ScanItem;
import com.vellaria.speed.booster.model.InstalledAppModel;
import com.vellaria.speed.booster.ui.appmanager.dialog.AppItemHandler;
import com.vellaria.speed.booster.ui.appmanager.model.AppItem;
import com.vellaria.speed.booster.ui.common.NeedBackHomeActivity;

import java.util.List;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.HasSupportFragmentInjector;

import javax.inject.Inject;

/**
 * App manager: installed apps with size, version and update date; per app: info (with
 * uninstall), system page, open, force stop (the system page, where stopping is offered) and APK
 * backup. The list can be sorted by name, size or date; the menu also lists the recorded backups.
 */
public class AppManagerActivity extends NeedBackHomeActivity implements HasSupportFragmentInjector, AppItemAdapter.Listener {

    private static final int REQUEST_UNINSTALL = 41;

    private static final int MENU_BACKUPS = 3;

    @Inject
    DispatchingAndroidInjector<Fragment> fragmentInjector;

    @Inject
    ViewModelProvider.Factory viewModelFactory;

    private AppManagerViewModel viewModel;

    private AppItemAdapter adapter;

    private View loadingView;

    public static void start(Context context) {
        Intent intent = new Intent(context, AppManagerActivity.class);
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_app_manager);
        Toolbar toolbar = findViewById(R.id.tool_bar);
        toolbar.setTitle(R.string.app_manager);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        toolbar.setNavigationOnClickListener(v -> onBackPressed());
        loadingView = findViewById(R.id.loading_view);

        RecyclerView list = findViewById(R.id.recycler_view);
        list.setLayoutManager(new LinearLayoutManager(this));
        adapter = new AppItemAdapter(this);
        list.setAdapter(adapter);

        viewModel = ViewModelProviders.of(this, viewModelFactory).get(AppManagerViewModel.class);
        viewModel.getApps().observe(this, adapter::setApps);
        viewModel.getLoading().observe(this, loading -> loadingView.setVisibility(loading != null && loading ? View.VISIBLE : View.GONE));
        viewModel.loadApps();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        menu.add(Menu.NONE, AppManagerViewModel.SORT_BY_NAME, 0, R.string.app_sort_by_name);
        menu.add(Menu.NONE, AppManagerViewModel.SORT_BY_SIZE, 1, R.string.app_sort_by_size);
        menu.add(Menu.NONE, AppManagerViewModel.SORT_BY_DATE, 2, R.string.app_sort_by_date);
        menu.setGroupCheckable(Menu.NONE, true, true);
        MenuItem checked = menu.findItem(viewModel.getSortType());
        if (checked != null) {
            checked.setChecked(true);
        }
        menu.add(1, MENU_BACKUPS, 3, R.string.app_backups);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        int id = item.getItemId();
        if (id == AppManagerViewModel.SORT_BY_NAME || id == AppManagerViewModel.SORT_BY_SIZE || id == AppManagerViewModel.SORT_BY_DATE) {
            item.setChecked(true);
            viewModel.setSortType(id);
            return true;
        }
        if (id == MENU_BACKUPS) {
            showBackups();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onInfo(InstalledAppModel app) {
        DialogAppInfoBinding binding = DialogAppInfoBinding.inflate(LayoutInflater.from(this));
        AppItemHandler handler = new AppItemHandler(this, app);
        binding.setViewModel(handler);
        binding.appIcon.setImageDrawable(handler.getIcon());
        binding.appName.setText(handler.getName());
        binding.appVersion.setText(handler.getVersion());
        binding.appSize.setText(handler.getSize());
        binding.appPath.setText(handler.getPath());
        binding.appPermission.setText(handler.getPermission());
        new AlertDialog.Builder(this)
                .setView(binding.getRoot())
                .setPositiveButton(android.R.string.ok, null)
                .setNegativeButton(R.string.app_action_uninstall, (dialog, which) -> uninstall(app))
                .show();
    }

    @Override
    public void onDetail(InstalledAppModel app) {
        try {
            startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + app.getPackageName())));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onOpen(InstalledAppModel app) {
        Intent launch = getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        if (launch == null) {
            Toast.makeText(this, R.string.app_cannot_open, Toast.LENGTH_SHORT).show();
            return;
        }
        startActivity(launch);
    }

    /**
     * Apps can be force-stopped only by the system, on the app's details page.
     */
    @Override
    public void onStopApp(InstalledAppModel app) {
        onDetail(app);
    }

    /**
     * The recorded backups: name, size and date of each APK copy.
     */
    private void showBackups() {
        List<ScanItem> backups = viewModel.getBackups();
        if (backups.isEmpty()) {
            Toast.makeText(this, R.string.app_no_backups, Toast.LENGTH_SHORT).show();
            return;
        }
        RecyclerView list = new RecyclerView(this);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(new RecyclerView.Adapter<BackupHolder>() {
            @NonNull
            @Override
            public BackupHolder onCreateViewHolder(@NonNull android.view.ViewGroup parent, int viewType) {
                View row = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_back_up_apk, parent, false);
                return new BackupHolder(new ItemBackUpApkBindingImpl(null, row));
            }

            @Override
            public void onBindViewHolder(@NonNull BackupHolder holder, int position) {
                ScanItem backup = backups.get(position);
                ItemBackUpApkBindingImpl binding = holder.binding;
                binding.setData(backup);
                binding.tvName.setText(backup.title);
                binding.tvSize.setText(android.text.format.Formatter.formatFileSize(AppManagerActivity.this, backup.size));
                binding.tvDate.setText(android.text.format.DateFormat.getMediumDateFormat(AppManagerActivity.this).format(backup.lastModified));
                try {
                    binding.ivIcon.setImageDrawable(getPackageManager().getApplicationIcon(backup.category));
                } catch (Exception e) {
                    binding.ivIcon.setImageResource(android.R.drawable.sym_def_app_icon);
                }
                binding.ivAction.setVisibility(View.GONE);
                binding.executePendingBindings();
            }

            @Override
            public int getItemCount() {
                return backups.size();
            }
        });
        new AlertDialog.Builder(this)
                .setTitle(R.string.app_backups)
                .setView(list)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }

    private void uninstall(InstalledAppModel app) {
        try {
            startActivityForResult(new Intent(Intent.ACTION_DELETE, Uri.parse("package:" + app.getPackageName())), REQUEST_UNINSTALL);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBackup(InstalledAppModel app) {
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_backup_progress, null, false);
        BackupProgressBindingImpl binding = new BackupProgressBindingImpl(null, view);
        AlertDialog dialog = new AlertDialog.Builder(this).setView(view).setCancelable(false).create();
        AppItem item = new AppItem(app, new AppItem.Listener() {
            @Override
            public void onChanged(AppItem item) {
                binding.tvTitle.setText(app.getName());
                binding.tvPkg.setText(app.getPackageName());
                binding.progressBar.setProgress(item.getProgress());
                binding.tvProgress.setText(getString(R.string.percent_format, item.getProgress()));
                binding.lyBackUpProgress.setVisibility(item.isDone() ? View.GONE : View.VISIBLE);
                binding.lyCompleted.setVisibility(item.isDone() ? View.VISIBLE : View.GONE);
                binding.btnAction.setText(item.isDone() ? android.R.string.ok : android.R.string.cancel);
                if (item.isDone()) {
                    binding.tvResult.setText(item.isFailed() ? getString(R.string.app_backup_failed)
                            : getString(R.string.app_backup_done, item.getBackupPath()));
                }
            }

            @Override
            public void onAction(AppItem item) {
                dialog.dismiss();
            }
        });
        binding.setItem(item);
        dialog.show();
        viewModel.backup(item);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_UNINSTALL) {
            viewModel.loadApps();
        }
    }

    @Override
    public AndroidInjector<Fragment> supportFragmentInjector() {
        return fragmentInjector;
    }

    static class BackupHolder extends RecyclerView.ViewHolder {
        final ItemBackUpApkBindingImpl binding;

        BackupHolder(ItemBackUpApkBindingImpl binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
