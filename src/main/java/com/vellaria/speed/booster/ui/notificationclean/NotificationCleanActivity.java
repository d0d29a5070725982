package com.vellaria.speed.booster.ui.notificationclean;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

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
import com.vellaria.speed.booster.databinding.DialogNotificationCleanConfirmBinding;
import com.vellaria.speed.booster.model.NotificationModel;
import com.vellaria.speed.booster.model.ScanType;
import com.vellaria.speed.booster.ui.common.NeedBackHomeActivity;
import com.vellaria.speed.booster.ui.common.OptimzeResultActivity;

import java.util.ArrayList;
import java.util.List;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.HasSupportFragmentInjector;

import javax.inject.Inject;

/**
 * Notification cleaner: the notifications taken off the status bar, each opening what it
 * belonged to; "clean" clears them all and shows the result. Without the switch or notification
 * access a prompt turns cleaning on. The menu opens the choice of watched apps.
 */
public class NotificationCleanActivity extends NeedBackHomeActivity implements HasSupportFragmentInjector {

    static final String KEY_INTENT_CLEAR_IMMEDIATELY = "KEY_INTENT_CLEAR_IMMEDIATELY";

    private static final int MENU_APPS = 1;

    @Inject
    DispatchingAndroidInjector<Fragment> fragmentInjector;

    @Inject
    ViewModelProvider.Factory viewModelFactory;

    private NotificationCleanViewModel viewModel;

    private final NotificationAdapter adapter = new NotificationAdapter();

    private View enableLayout;
    private View contentLayout;
    private TextView summaryText;

    public static void start(Context context) {
        Intent intent = new Intent(context, NotificationCleanActivity.class);
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification_clean);
        Toolbar toolbar = findViewById(R.id.tool_bar);
        toolbar.setTitle(R.string.notification_cleaner);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        toolbar.setNavigationOnClickListener(v -> onBackPressed());
        enableLayout = findViewById(R.id.ly_enable);
        contentLayout = findViewById(R.id.ly_content);
        summaryText = findViewById(R.id.tv_summary);

        RecyclerView list = findViewById(R.id.recycler_view);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);

        viewModel = ViewModelProviders.of(this, viewModelFactory).get(NotificationCleanViewModel.class);
        viewModel.getNotifications().observe(this, notifications -> {
            adapter.setNotifications(notifications);
            int count = notifications == null ? 0 : notifications.size();
            summaryText.setText(getResources().getQuantityString(R.plurals.notification_count, count, count));
        });
        findViewById(R.id.btn_enable).setOnClickListener(v -> enable());
        findViewById(R.id.btn_clean).setOnClickListener(v -> askAndClean());
        handleIntent(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        handleIntent(intent);
    }

    private void handleIntent(Intent intent) {
        if (intent != null && intent.getBooleanExtra(KEY_INTENT_CLEAR_IMMEDIATELY, false)) {
            intent.removeExtra(KEY_INTENT_CLEAR_IMMEDIATELY);
            clean();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        boolean on = viewModel.isCleaningOn();
        enableLayout.setVisibility(on ? View.GONE : View.VISIBLE);
        contentLayout.setVisibility(on ? View.VISIBLE : View.GONE);
    }

    private void enable() {
        viewModel.enableCleaning();
        if (!viewModel.hasListenerAccess()) {
            try {
                startActivity(new Intent(Build.VERSION.SDK_INT >= 22
                        ? Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS
                        : "android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS"));
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            onResume();
        }
    }

    private void askAndClean() {
        if (!viewModel.shouldAskBeforeClean()) {
            clean();
            return;
        }
        DialogNotificationCleanConfirmBinding binding = DialogNotificationCleanConfirmBinding.inflate(LayoutInflater.from(this));
        binding.headerText.setText(R.string.notification_clean_confirm);
        AlertDialog dialog = new AlertDialog.Builder(this).setView(binding.getRoot()).create();
        binding.btnCancle.setOnClickListener(v -> dialog.dismiss());
        binding.btnConfirm.setOnClickListener(v -> {
            if (binding.checkBox.isChecked()) {
                viewModel.setDontAskBeforeClean();
            }
            dialog.dismiss();
            clean();
        });
        dialog.show();
    }

    private void clean() {
        int count = viewModel.clearAll();
        OptimzeResultActivity.start(this, getString(R.string.notification_cleaner),
                getString(R.string.clean_notification_title),
                getResources().getQuantityString(R.plurals.notification_cleaned, count, count), ScanType.TYPE_10);
        finish();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        menu.add(Menu.NONE, MENU_APPS, 0, R.string.notification_apps);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        if (item.getItemId() == MENU_APPS) {
            NotificationAppsActivity.start(this);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public AndroidInjector<Fragment> supportFragmentInjector() {
        return fragmentInjector;
    }

    private class NotificationAdapter extends RecyclerView.Adapter<NotificationAdapter.Holder> {

        private List<NotificationModel> notifications = new ArrayList<>();

        void setNotifications(List<NotificationModel> notifications) {
            this.notifications = notifications == null ? new ArrayList<>() : new ArrayList<>(notifications);
            notifyDataSetChanged();
        }

        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_notification, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull Holder holder, int position) {
            NotificationModel model = notifications.get(position);
            holder.title.setText(model.getTitle());
            holder.content.setText(model.getContent());
            holder.time.setText(DateUtils.getRelativeTimeSpanString(model.getTime()));
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && model.getIcon() != null) {
                holder.icon.setImageDrawable(model.getIcon().loadDrawable(holder.itemView.getContext()));
            } else {
                holder.icon.setImageResource(android.R.drawable.sym_def_app_icon);
            }
            holder.itemView.setOnClickListener(v -> {
                PendingIntent intent = model.getPendingIntent();
                if (intent != null) {
                    try {
                        intent.send();
                    } catch (PendingIntent.CanceledException e) {
                        e.printStackTrace();
                    }
                }
                viewModel.remove(model);
            });
        }

        @Override
        public int getItemCount() {
            return notifications.size();
        }

        class Holder extends RecyclerView.ViewHolder {
            final ImageView icon;
            final TextView title;
            final TextView content;
            final TextView time;

            Holder(View view) {
                super(view);
                icon = view.findViewById(R.id.img_icon);
                title = view.findViewById(R.id.tv_title);
                content = view.findViewById(R.id.tv_content);
                time = view.findViewById(R.id.tv_time);
            }
        }
    }
}
