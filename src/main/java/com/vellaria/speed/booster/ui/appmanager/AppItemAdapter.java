package com.vellaria.speed.booster.ui.appmanager;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.format.DateFormat;
import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.vellaria.anticleaner.R;
import com.vellaria.speed.booster.databinding.ItemAppManagerBindingImpl;
import com.vellaria.speed.booster.model.InstalledAppModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of the app manager. A tap on a row opens or closes its action bar; each row gets its own
 * AppItemHandler that forwards the row's actions with its app to the Listener.
 */
public class AppItemAdapter extends RecyclerView.Adapter<AppItemAdapter.Holder> {

    public interface Listener {
        /**
         * Show the app info dialog.
         */
        void onInfo(InstalledAppModel app);

        /**
         * Open the system page of the app.
         */
        void onDetail(InstalledAppModel app);

        /**
         * Launch the app.
         */
        void onOpen(InstalledAppModel app);

        /**
         * Stop the app's background processes.
         */
        void onStopApp(InstalledAppModel app);

        /**
         * Back up the APK of the installed version.
         */
        void onBackup(InstalledAppModel app);
    }

    /**
     * Handler of one row, set as the row binding's view model.
     */
    public static class AppItemHandler {

        private final InstalledAppModel app;

        private final Listener listener;

        public AppItemHandler(InstalledAppModel app, Listener listener) {
            this.app = app;
            this.listener = listener;
        }

        public InstalledAppModel getApp() {
            return app;
        }

        public void onInfoClick() {
            listener.onInfo(app);
        }

        public void onDetailClick() {
            listener.onDetail(app);
        }

        public void onOpenClick() {
            listener.onOpen(app);
        }

        public void onStopClick() {
            listener.onStopApp(app);
        }

        public void onVersionClick() {
            listener.onBackup(app);
        }
    }

    private final Listener listener;

    private List<InstalledAppModel> apps = new ArrayList<>();

    /**
     * Package of the row whose action bar is open; one at a time.
     */
    private String expandedPackage;

    public AppItemAdapter(Listener listener) {
        this.listener = listener;
    }

    public void setApps(List<InstalledAppModel> apps) {
        this.apps = apps == null ? new ArrayList<>() : apps;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_app_manager, parent, false);
        return new Holder(new ItemAppManagerBindingImpl(null, view));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        InstalledAppModel app = apps.get(position);
        ItemAppManagerBindingImpl binding = holder.binding;
        binding.setViewModel(new AppItemHandler(app, listener));
        PackageManager pm = holder.itemView.getContext().getPackageManager();
        binding.tvTitle.setText(app.getName());
        binding.tvPackage.setText(app.getPackageName());
        binding.tvSize.setText(Formatter.formatFileSize(holder.itemView.getContext(), app.getAppSize()));
        try {
            PackageInfo info = pm.getPackageInfo(app.getPackageName(), 0);
            binding.tvVersion.setText(info.versionName);
            binding.tvDate.setText(DateFormat.getMediumDateFormat(holder.itemView.getContext()).format(info.lastUpdateTime));
            binding.imgIcon.setImageDrawable(info.applicationInfo.loadIcon(pm));
        } catch (PackageManager.NameNotFoundException e) {
            binding.tvVersion.setText("");
            binding.tvDate.setText("");
            binding.imgIcon.setImageResource(android.R.drawable.sym_def_app_icon);
        }
        boolean expanded = app.getPackageName().equals(expandedPackage);
        binding.lyBtn.setVisibility(expanded ? View.VISIBLE : View.GONE);
        binding.tvTitle.setOnClickListener(v -> toggle(app));
        binding.imgIcon.setOnClickListener(v -> toggle(app));
        binding.executePendingBindings();
    }

    private void toggle(InstalledAppModel app) {
        expandedPackage = app.getPackageName().equals(expandedPackage) ? null : app.getPackageName();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return apps.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final ItemAppManagerBindingImpl binding;

        Holder(ItemAppManagerBindingImpl binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
