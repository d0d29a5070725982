package com.vellaria.speed.booster.ui.notificationclean;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.vellaria.anticleaner.R;
import com.vellaria.speed.booster.databinding.NotificationAppBinding;
import com.vellaria.speed.booster.model.InstalledAppModel;
import com.vellaria.speed.booster.ui.common.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.HasSupportFragmentInjector;

import javax.inject.Inject;

/**
 * Chooses the apps whose notifications the cleaner collects; a tap switches an app on or off.
 */
public class NotificationAppsActivity extends BaseActivity implements HasSupportFragmentInjector {

    @Inject
    DispatchingAndroidInjector<Fragment> fragmentInjector;

    @Inject
    ViewModelProvider.Factory viewModelFactory;

    private NotificationAppsViewModel viewModel;

    private final AppAdapter adapter = new AppAdapter();

    public static void start(Context context) {
        context.startActivity(new Intent(context, NotificationAppsActivity.class));
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification_apps);
        Toolbar toolbar = findViewById(R.id.tool_bar);
        toolbar.setTitle(R.string.notification_apps);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        toolbar.setNavigationOnClickListener(v -> finish());
        RecyclerView list = findViewById(R.id.recycler_view);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(NotificationAppsViewModel.class);
        viewModel.getApps().observe(this, adapter::setApps);
        viewModel.loadApps();
    }

    @Override
    public AndroidInjector<Fragment> supportFragmentInjector() {
        return fragmentInjector;
    }

    private class AppAdapter extends RecyclerView.Adapter<AppAdapter.Holder> {

        private List<InstalledAppModel> apps = new ArrayList<>();

        void setApps(List<InstalledAppModel> apps) {
            this.apps = apps == null ? new ArrayList<>() : apps;
            notifyDataSetChanged();
        }

        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new Holder(NotificationAppBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull Holder holder, int position) {
            InstalledAppModel app = apps.get(position);
            NotificationAppBinding binding = holder.binding;
            binding.setItem(app);
            binding.nameView.setText(app.getName());
            try {
                binding.icon.setImageDrawable(getPackageManager().getApplicationIcon(app.getPackageName()));
            } catch (PackageManager.NameNotFoundException e) {
                binding.icon.setImageResource(android.R.drawable.sym_def_app_icon);
            }
            boolean monitored = viewModel.isMonitored(app.getPackageName());
            binding.tag.setImageResource(monitored ? R.drawable.ic_switch_on : R.drawable.ic_switch_off);
            holder.itemView.setOnClickListener(v -> {
                viewModel.setMonitored(app.getPackageName(), !viewModel.isMonitored(app.getPackageName()));
                notifyItemChanged(holder.getAdapterPosition());
            });
        }

        @Override
        public int getItemCount() {
            return apps.size();
        }

        class Holder extends RecyclerView.ViewHolder {
            final NotificationAppBinding binding;

            Holder(NotificationAppBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
            }
        }
    }
}
