package com.vellaria.speed.booster.ui.main;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.vellaria.anticleaner.R;
import com.vellaria.speed.booster.util.PermissionUtil;

/**
 * Asks for the grants a tool needs. Type 1 lists usage access, type 2 all-files access, type 4
 * both. The callback gets 1 when the usage-access row is tapped, 2 when the all-files row is
 * tapped and 0 for the grant button, which leaves the caller to ask for whatever is still missing.
 */
public class PermissionDialog extends DialogFragment {

    private static final String TAG = "PermissionDialog";
    private static final String TYPE_EXTRA = "KEY_TYPE";

    private static final int RESULT_NEXT = 0;
    private static final int RESULT_USAGE_ACCESS = 1;
    private static final int RESULT_ALL_FILES_ACCESS = 2;

    private int type;
    private PermissionCallback callback;

    private View usageRow;
    private View storageRow;
    private TextView usageState;
    private TextView storageState;

    /**
     * The callback lives in a field, so a dialog the system recreates has none and only closes.
     */
    public static PermissionDialog show(FragmentManager fragmentManager, int type, PermissionCallback callback) {
        PermissionDialog dialog = new PermissionDialog();
        Bundle args = new Bundle();
        args.putInt(TYPE_EXTRA, type);
        dialog.setArguments(args);
        dialog.callback = callback;
        dialog.show(fragmentManager, TAG);
        return dialog;
    }

    public static PermissionDialog showDialog(FragmentManager fragmentManager, int type, PermissionCallback callback) {
        return show(fragmentManager, type, callback);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_permission, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        type = getArguments() != null ? getArguments().getInt(TYPE_EXTRA, 4) : 4;

        usageRow = view.findViewById(R.id.ly_usage_access);
        storageRow = view.findViewById(R.id.ly_all_files_access);
        usageState = view.findViewById(R.id.tv_usage_access_state);
        storageState = view.findViewById(R.id.tv_all_files_access_state);

        usageRow.setVisibility(type == 2 ? View.GONE : View.VISIBLE);
        storageRow.setVisibility(type == 1 ? View.GONE : View.VISIBLE);

        usageRow.setOnClickListener(v -> {
            if (!PermissionUtil.hasUsageAccess(getContext())) {
                deliver(RESULT_USAGE_ACCESS);
            }
        });
        storageRow.setOnClickListener(v -> {
            if (!PermissionUtil.isAllFilesAccessGranted()) {
                deliver(RESULT_ALL_FILES_ACCESS);
            }
        });
        view.findViewById(R.id.btn_grant).setOnClickListener(v -> deliver(RESULT_NEXT));
        view.findViewById(R.id.btn_close).setOnClickListener(v -> dismissAllowingStateLoss());

        updateState();
    }

    private void deliver(int result) {
        if (callback != null) {
            callback.onResult(result);
        }
    }

    /**
     * Shows each listed grant as allowed or still to allow.
     */
    public void updateState() {
        if (usageState == null || storageState == null || getContext() == null) {
            return;
        }
        showState(usageState, PermissionUtil.hasUsageAccess(getContext()));
        showState(storageState, PermissionUtil.isAllFilesAccessGranted());
    }

    public void updatePermissionState() {
        updateState();
    }

    public void refresh() {
        updateState();
    }

    public void refreshPermissionState() {
        updateState();
    }

    public void refreshState() {
        updateState();
    }

    private void showState(TextView stateView, boolean granted) {
        stateView.setText(granted ? R.string.permission_allowed : R.string.permission_allow);
        stateView.setTextColor(getResources().getColor(granted ? R.color.permissionAllowed : R.color.permissionMissing));
    }

    @Override
    public void onResume() {
        super.onResume();
        updateState();
    }

    public interface PermissionCallback {
        /**
         * result is 1 for the usage-access row, 2 for the all-files row and 0 for the grant button.
         */
        void onResult(int result);
    }
}
