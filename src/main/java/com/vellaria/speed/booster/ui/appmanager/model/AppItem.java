package com.vellaria.speed.booster.ui.appmanager.model;

import com.vellaria.speed.booster.model.InstalledAppModel;

/**
 * One APK backup as the backup dialog shows it: the app, how far the copy got, and its outcome.
 * The dialog's action button calls onActionClick.
 */
public class AppItem {

    public interface Listener {
        void onChanged(AppItem item);

        void onAction(AppItem item);
    }

    private final InstalledAppModel app;

    private final Listener listener;

    private int progress;

    private boolean done;

    private boolean failed;

    private String backupPath;

    public AppItem(InstalledAppModel app, Listener listener) {
        this.app = app;
        this.listener = listener;
    }

    public InstalledAppModel getApp() {
        return app;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
        listener.onChanged(this);
    }

    public boolean isDone() {
        return done;
    }

    public void setDone() {
        done = true;
        progress = 100;
        listener.onChanged(this);
    }

    public boolean isFailed() {
        return failed;
    }

    public void setFailed() {
        failed = true;
        done = true;
        listener.onChanged(this);
    }

    public String getBackupPath() {
        return backupPath;
    }

    public void setBackupPath(String backupPath) {
        this.backupPath = backupPath;
    }

    public void onActionClick() {
        listener.onAction(this);
    }
}
