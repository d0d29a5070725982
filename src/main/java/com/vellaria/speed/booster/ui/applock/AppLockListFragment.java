/*
 * Shows the app-lock page: four switches bound to AppPrefs and a list of launcher apps, each with
 * a lock icon. It uses the AppLockViewModel owned by AppLockMainActivity, so it must be hosted
 * there. Tapping an app flips its lock through the view model. Locking is first gated by
 * checkGrants, which shows a dialog leading to the first missing settings page. After each tap the
 * app-lock switch is re-synced, because locking the first app or unlocking the last one changes
 * that setting.
 */
package com.vellaria.speed.booster.ui.applock;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.vellaria.anticleaner.R;
import com.vellaria.speed.booster.AppPrefs;
import com.vellaria.speed.booster.model.LauncherAppInfo;
import com.vellaria.speed.booster.ui.common.BaseLifecycleFragment;
import com.vellaria.speed.booster.util.PermissionUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * The app-lock switches (on/off, vibrate, hide path, 3 minutes) and the launcher apps with a lock
 * switch each. Locking needs usage access (to see which app is in
 * front) and, on M and above, drawing over other apps (for the lock screen); both are asked for
 * before the first lock.
 */
public class AppLockListFragment extends BaseLifecycleFragment {

    private AppLockViewModel viewModel;

    /**
     * Created with the fragment; the list is filled later by the apps LiveData observer.
     */
    private final AppAdapter adapter = new AppAdapter();

    public static AppLockListFragment newInstance() {
        return new AppLockListFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_app_lock_list, container, false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Shares the activity's view model, so the lock state and password live in one place for
        // all app-lock pages.
        viewModel = ((AppLockMainActivity) getLifecycleActivity()).getViewModel();
        RecyclerView list = getView().findViewById(R.id.recycler_view);
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        list.setAdapter(adapter);
        // The observer is registered before loadApps so that the result posted when loading ends
        // is delivered to the adapter.
        viewModel.getApps().observe(getViewLifecycleOwner(), adapter::setApps);
        viewModel.loadApps();
        // Each switch gets its stored state before its listener is set, so showing the page does
        // not fire a change.
        bindSwitch(R.id.switch_app_lock, AppPrefs.isAppLockEnabled(), (button, on) -> viewModel.setAppLockEnabled(on));
        bindSwitch(R.id.switch_vibrate, AppPrefs.isVibrateEnabled(), (button, on) -> AppPrefs.setVibrateEnabled(on));
        bindSwitch(R.id.switch_hide_path, AppPrefs.isHidePathEnabled(), (button, on) -> AppPrefs.setHidePathEnabled(on));
        bindSwitch(R.id.switch_three_minutes, AppPrefs.isThreeMinutesLockEnabled(), (button, on) -> AppPrefs.setThreeMinutesLockEnabled(on));
    }

    private void bindSwitch(int id, boolean checked, CompoundButton.OnCheckedChangeListener onChange) {
        // setChecked runs while no listener is attached; swapping these two calls would write the
        // stored value back and, for the app-lock switch, start or stop the service.
        CompoundButton button = getView().findViewById(id);
        button.setChecked(checked);
        button.setOnCheckedChangeListener(onChange);
    }

    /**
     * Returns false and opens the settings page of the first missing grant.
     */
    private boolean checkGrants() {
        // Usage access is checked first; the overlay grant is asked for only on a later tap, once
        // usage access is present.
        if (!PermissionUtil.hasUsageAccess(getContext())) {
            askFor(R.string.applock_need_usage_access, new Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS));
            return false;
        }
        // canDrawOverlays exists only from API 23, and below M no overlay check is made.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.canDrawOverlays(getContext())) {
            askFor(R.string.applock_need_overlay, new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                    Uri.parse("package:" + getContext().getPackageName())));
            return false;
        }
        return true;
    }

    private void askFor(int message, Intent settings) {
        new AlertDialog.Builder(getLifecycleActivity())
                .setMessage(message)
                .setNegativeButton(android.R.string.cancel, null)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    // Any exception from starting the settings page, such as no activity handling
                    // the intent, is printed so the tap does not crash the screen.
                    try {
                        startActivity(settings);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                })
                .show();
    }

    /**
     * Renders LauncherAppInfo rows. Each bind reads the lock state from the view model, so the
     * icon always matches AppPrefs.
     */
    private class AppAdapter extends RecyclerView.Adapter<AppAdapter.Holder> {

        private List<LauncherAppInfo> apps = new ArrayList<>();

        void setApps(List<LauncherAppInfo> apps) {
            // A null list is shown as empty rather than failing in getItemCount.
            this.apps = apps == null ? new ArrayList<>() : apps;
            notifyDataSetChanged();
        }

        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_app_lock, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull Holder holder, int position) {
            LauncherAppInfo app = apps.get(position);
            holder.name.setText(app.label);
            PackageManager pm = holder.itemView.getContext().getPackageManager();
            try {
                // If the package cannot be found, for example because it was uninstalled after the
                // list loaded, the default app icon is used instead.
                holder.icon.setImageDrawable(pm.getApplicationIcon(app.packageName));
            } catch (PackageManager.NameNotFoundException e) {
                holder.icon.setImageResource(android.R.drawable.sym_def_app_icon);
            }
            boolean locked = viewModel.isLocked(app.packageName);
            holder.lock.setImageResource(locked ? R.drawable.ic_app_locked : R.drawable.ic_app_unlocked);
            holder.itemView.setOnClickListener(v -> {
                // The state is re-read on each tap instead of using the value captured at bind
                // time, so repeated taps keep toggling correctly.
                boolean lock = !viewModel.isLocked(app.packageName);
                // Only locking needs the grants; unlocking is always allowed.
                if (lock && !checkGrants()) {
                    return;
                }
                viewModel.setLocked(app.packageName, lock);
                // getAdapterPosition gives the row's current position, which may differ from the
                // position it was bound at.
                notifyItemChanged(holder.getAdapterPosition());
                // Locking the first app or unlocking the last one turns app lock on or off.
                ((CompoundButton) getView().findViewById(R.id.switch_app_lock)).setChecked(AppPrefs.isAppLockEnabled());
            });
        }

        @Override
        public int getItemCount() {
            return apps.size();
        }

        class Holder extends RecyclerView.ViewHolder {
            final ImageView icon;
            final TextView name;
            final ImageView lock;

            Holder(View view) {
                super(view);
                icon = view.findViewById(R.id.img_icon);
                name = view.findViewById(R.id.tv_app_name);
                lock = view.findViewById(R.id.img_lock);
            }
        }
    }
}
