/*
 * Lists four home-screen widget previews and, when the user taps one, asks the launcher to pin
 * that widget provider. A tap goes from the adapter callback built in onViewCreated to
 * requestPinWidget, but only on Android O and later where the launcher reports pinning support. In
 * every other case the tap is only logged with the item's id. A successful pin makes the system
 * send a broadcast with ACTION_ADD_WIDGET, and addWidgetReceiver turns it into a toast and an
 * analytics event. The receiver is registered on the host activity in onCreate and unregistered in
 * onDestroy, so it spans the fragment's whole lifetime, not just its view's.
 */
package com.vellaria.speed.booster.ui.appwidget;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.databinding.DataBindingUtil;

import com.vellaria.anticleaner.R;
import com.vellaria.speed.booster.appwidget.OptimizeAllWidget22;
import com.vellaria.speed.booster.appwidget.OptimizeAllWidget42;
import com.vellaria.speed.booster.appwidget.OptimizeSingleWidget22;
import com.vellaria.speed.booster.appwidget.OptimizeSingleWidget41;
import com.vellaria.speed.booster.databinding.WidgetPreviewFragmentBinding;
import com.vellaria.speed.booster.ui.common.BaseLifecycleFragment;
import com.vellaria.speed.booster.util.AnalyticsLogger;

import java.util.ArrayList;
import java.util.List;

public class WidgetPreviewFragment extends BaseLifecycleFragment {

    /**
     * Action of the success broadcast. requestPinWidget puts it in the callback intent and
     * registerAddWidgetReceiver filters on it, so both rely on this one value.
     */
    private static final String ACTION_ADD_WIDGET = "ACTION_APP_ADD_WIDGET";
    /**
     * Extra key holding the simple class name of the widget that was pinned.
     */
    private static final String EXTRA_WIDGET_CLAZZ = "KEY_WIDGET_CLAZZ";


    private WidgetPreviewFragmentBinding binding;

    private WidgetPreviewAdapter adapter;

    /**
     * Pins item.clazz as a widget provider. Support is checked again here, so a call on a launcher
     * without pinning does nothing. The callback PendingIntent always uses request code 0, so with
     * FLAG_UPDATE_CURRENT each request reuses one PendingIntent and overwrites its extra with the
     * latest widget's class name. The null argument passes no extras bundle to the new widget.
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    private void requestPinWidget(WidgetPreviewAdapter.WidgetItem item) {
        AppWidgetManager manager = getContext().getSystemService(AppWidgetManager.class);

        ComponentName myProvider = new ComponentName(getContext(), item.clazz);

        if (isPinWidgetSupported()) {

            Intent pinnedWidgetCallbackIntent = new Intent(ACTION_ADD_WIDGET);
            pinnedWidgetCallbackIntent.putExtra(EXTRA_WIDGET_CLAZZ, item.clazz.getSimpleName());
            PendingIntent successCallback = PendingIntent.getBroadcast(getContext(), 0, pinnedWidgetCallbackIntent, PendingIntent.FLAG_UPDATE_CURRENT);
            manager.requestPinAppWidget(
                    myProvider,
                    null,
                    successCallback
            );
        }
    }


    /**
     * Ids 1 to 4 are the values sent to analytics when pinning is unavailable. Each class is what
     * requestPinWidget turns into the provider ComponentName.
     */
    private List<WidgetPreviewAdapter.WidgetItem> buildWidgetItems() {
        List<WidgetPreviewAdapter.WidgetItem> list = new ArrayList<>();
        list.add(new WidgetPreviewAdapter.WidgetItem(1, "OptimizeAllWidget42", R.drawable.widget_preview_all_4x2_transparent, OptimizeAllWidget42.class));
        list.add(new WidgetPreviewAdapter.WidgetItem(2,"OptimizeAllWidget22",R.drawable.widget_preview_all_2x2_transparent, OptimizeAllWidget22.class));
        list.add(new WidgetPreviewAdapter.WidgetItem(3,"OptimizeSingleWidget41",R.drawable.widget_preview_single_4x1_transparent, OptimizeSingleWidget41.class));
        list.add(new WidgetPreviewAdapter.WidgetItem(4,"OptimizeSingleWidget22",R.drawable.widget_preview_single_2x2_transparent, OptimizeSingleWidget22.class));
        return list;
    }

    /**
     * Returns false below Android O or if the lookup throws, so callers can treat any failure as
     * no pinning support.
     */
    private boolean isPinWidgetSupported() {
        boolean result = false;
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                AppWidgetManager appWidgetManager = getContext().getSystemService(AppWidgetManager.class);
                result = appWidgetManager.isRequestPinAppWidgetSupported();
            }

        } catch (Exception e) {
            // treated as unsupported
        }

        return result;
    }

    public static WidgetPreviewFragment newInstance() {
        final Bundle args = new Bundle();
        final WidgetPreviewFragment fragment = new WidgetPreviewFragment();
        fragment.setArguments(args);
        return fragment;
    }


    /**
     * Runs only after the launcher has actually added a widget, since the system sends the
     * callback PendingIntent on success.
     */
    private BroadcastReceiver addWidgetReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent == null || intent.getAction() == null) {
                return;
            }
            String action = intent.getAction();
            switch (action) {
                case ACTION_ADD_WIDGET:
                    intent.getStringExtra(EXTRA_WIDGET_CLAZZ);
                    Toast.makeText(getContext(), "Successfully!", Toast.LENGTH_SHORT).show();
                    AnalyticsLogger.logEvent("应用内添加widget");
                    break;
            }
        }
    };

    /**
     * The receiver is registered on the activity, not the fragment. A failure here is only
     * printed, and the later unregister in onDestroy then throws and is caught as well.
     */
    private void registerAddWidgetReceiver() {
        try {
            IntentFilter filter = new IntentFilter(ACTION_ADD_WIDGET);
            getLifecycleActivity().registerReceiver(addWidgetReceiver, filter);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        registerAddWidgetReceiver();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_widget_preview, container, false);
        return binding.getRoot();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            getLifecycleActivity().unregisterReceiver(addWidgetReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);


        // Guards against a tap arriving after the fragment is detached, when getContext() returns
        // null and the pin calls would fail.
        adapter = new WidgetPreviewAdapter(item -> {
            if (getContext() == null) {
                return;
            }
            // The old-SDK branch and the unsupported-launcher branch log the same event with the
            // item id, so analytics sees the tap either way.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                if (isPinWidgetSupported()) {
                    requestPinWidget(item);
                } else {
                    AnalyticsLogger.logEventWithParam("添加Widget", "点击widget预览", item.id);
                }
            } else {
                AnalyticsLogger.logEventWithParam("添加Widget", "点击widget预览", item.id);
            }
        }, buildWidgetItems());
        binding.widgetList.setAdapter(adapter);

    }


}
