/*
 * Settings drawer built on data binding, with each row flipping a value in AppSettings and
 * updateViews then rewriting all four labels. onCreateView inflates the binding and hands the one
 * shared listener to the layout. onViewCreated sends each row's click to the same listener, and
 * each listener method writes its setting before it refreshes. The labels are also refreshed in
 * onResume. Between onDestroyView and the next onCreateView, binding is null and updateViews does
 * nothing.
 */
package com.vellaria.speed.booster.ui.setting;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vellaria.anticleaner.R;
import com.vellaria.speed.booster.databinding.FragmentSettingBinding;
import com.vellaria.speed.booster.service.NotificationService;
import com.vellaria.speed.booster.settings.AppSettings;
import com.vellaria.speed.booster.settings.TempType;
import com.vellaria.speed.booster.ui.common.BaseLifecycleFragment;

/**
 * The drawer of the home screen. Each row flips one stored setting and shows its state.
 */
public class SettingFragment extends BaseLifecycleFragment {

    /**
     * Set in onCreateView and cleared in onDestroyView, so it is non-null only while the view
     * exists.
     */
    private FragmentSettingBinding binding;

    /**
     * One instance serves both the layout (through setItem) and the row click listeners, so either
     * path runs the same code.
     */
    private final SettingItemListener listener = new SettingItemListener() {
        @Override
        public void onNotificationToggleClick() {
            // The notification bar and the app lock service are kept exclusive, as at launch.
            if (AppSettings.toggleNotificationEnabled(getContext())) {
                // The service is started or stopped to match the boolean the toggle returns, so
                // the service follows the new setting.
                NotificationService.start(getContext());
            } else {
                NotificationService.stop(getContext());
            }
            updateViews();
        }

        @Override
        public void onUninstallTipsClick() {
            AppSettings.toggleUninstallToggle(getContext());
            updateViews();
        }

        @Override
        public void onTempUnitClick() {
            // A two-state flip: MODE_ZERO becomes MODE_ONE, and any other stored value, unknown
            // ones included, becomes MODE_ZERO.
            if (AppSettings.getTempType(getContext()) == TempType.MODE_ZERO) {
                AppSettings.setTempType(getContext(), TempType.MODE_ONE);
            } else {
                AppSettings.setTempType(getContext(), TempType.MODE_ZERO);
            }
            updateViews();
        }

        @Override
        public void onNotificationCleanClick() {
            // This setting is read and written through the AppSettings instance, not the static
            // context-taking calls used by the other rows.
            AppSettings.getInstance().toggleNotificationCleanSwitch();
            updateViews();
        }
    };

    /**
     * The arguments bundle is empty and nothing here reads it.
     */
    public static SettingFragment newInstance() {
        Bundle args = new Bundle();
        SettingFragment fragment = new SettingFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void updateViews() {
        // Click and lifecycle calls can arrive after the view is gone or the fragment is detached,
        // when getString would fail; those calls are skipped.
        if (binding == null || getContext() == null) {
            return;
        }
        // Each state is read fresh from AppSettings on every call, so the labels never depend on a
        // cached value.
        binding.statusView.setText(AppSettings.isNotificationToggleOn(getContext()) ? R.string.setting_on : R.string.setting_off);
        binding.valueView.setText(AppSettings.isUninstallToggleOn(getContext()) ? R.string.setting_on : R.string.setting_off);
        // Temperature type 0 is Celsius and any other value Fahrenheit, as the CPU screen shows it.
        binding.actionView.setText(getString(R.string.setting_temperature_format,
                getString(AppSettings.getTempType(getContext()) == TempType.MODE_ZERO ? R.string.setting_celsius : R.string.setting_fahrenheit)));
        // The format string is filled with the on or off text for the notification cleaner switch.
        binding.footerView.setText(getString(R.string.setting_notification_clean_format,
                getString(AppSettings.getInstance().isNotificationCleanSwitchOn() ? R.string.setting_on : R.string.setting_off)));
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToParent is false because the fragment manager adds the returned root view to the
        // container.
        binding = FragmentSettingBinding.inflate(inflater, container, false);
        // Gives the layout's data-binding variable the listener, so the layout can call it.
        binding.setItem(listener);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Each row is mapped to one listener method; the order matches the interface's row
        // description.
        binding.firstRow.setOnClickListener(v -> listener.onNotificationToggleClick());
        binding.secondRow.setOnClickListener(v -> listener.onUninstallTipsClick());
        binding.thirdRow.setOnClickListener(v -> listener.onTempUnitClick());
        binding.fourthRow.setOnClickListener(v -> listener.onNotificationCleanClick());
        // First fill of the labels once the binding and context are both available.
        updateViews();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Picks up settings changed elsewhere while this fragment was paused.
        updateViews();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the view tree; from here on updateViews returns early.
        binding = null;
    }

    /**
     * One method per row: firstRow the notification bar (state in statusView), secondRow the
     * install and uninstall tips (valueView), thirdRow the temperature unit (actionView) and
     * fourthRow the notification cleaner (footerView).
     */
    public interface SettingItemListener {
        void onNotificationToggleClick();

        void onUninstallTipsClick();

        void onTempUnitClick();

        void onNotificationCleanClick();
    }
}
