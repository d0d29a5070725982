package com.vellaria.speed.booster.ui.common;

import androidx.annotation.StringRes;

import com.vellaria.anticleaner.R;
import com.vellaria.speed.booster.worker.WidgetWorkerHelper;

/**
 * Coordinates the exit confirmation dialog with exit requests that arrive while it is open.
 */
public abstract class OptimizeActivity extends NeedBackHomeActivity implements ExitDialog.ExitDialogListener {

    public boolean exitDialogShowing = false;
    public boolean pendingExit = false;

    private void showExitDialog(@StringRes int messageRes) {
        exitDialogShowing = true;
        // The activity is the listener, so a dialog restored after recreation finds it again.
        ExitDialog.show(getSupportFragmentManager(), this, messageRes);
    }

    @Override
    public void onConfirm() {
        // Confirming exits at once through returnToHome.
        returnToHome();
    }

    @Override
    public void onCancel() {
        exitDialogShowing = false;
        // An exit requested while the dialog was open runs only once the dialog is
        // cancelled.
        if (pendingExit) {
            pendingExit = false;
            onPendingExit();
        }
    }

    /**
     * The widget is refreshed on every exit request, even when the exit itself is deferred.
     */
    public void onExitRequested() {
        WidgetWorkerHelper.updateWidget(this);

        if (exitDialogShowing) {
            pendingExit = true;
        } else {
            onPendingExit();
        }
    }

    //override this if you want to handle a graceful exiting with dialog displaying
    public void onPendingExit() {

    }

    public void showOptimizeExitTip() {
        showExitDialog(R.string.exit_tip_optizime);
    }

    public void showScanExitTip() {
        showExitDialog(R.string.exit_tip_scan);
    }


}
