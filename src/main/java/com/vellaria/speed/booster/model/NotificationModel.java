package com.vellaria.speed.booster.model;

import android.app.PendingIntent;
import android.graphics.drawable.Icon;

import androidx.annotation.NonNull;

import java.util.Objects;

/**
 * Snapshot of a posted notification: its text, tag, id, post time, icon and tap action, all set
 * only in the constructor. Equality identifies one posting by id, time and tag, and sorting puts
 * the newest first. isSameAs is a looser check on the displayed content.
 */
public class NotificationModel implements Comparable<NotificationModel> {


    private String content;
    private String subText;
    private String title;
    private PendingIntent pendingIntent;
    private String tag;
    private int notifyId;
    private long time;
    private Icon icon;

    public NotificationModel(int id, String content, String subText, String title, PendingIntent pendingIntent, String tag, long time, Icon icon) {
        this.content = content;
        this.subText = subText;
        this.title = title;
        this.pendingIntent = pendingIntent;
        this.tag = tag;
        this.notifyId = id;
        this.time = time;
        this.icon = icon;
    }

    public String getSubText() {
        return subText;
    }

    public int getNotifyId() {
        return notifyId;
    }

    public String getTag() {
        return tag;
    }

    public PendingIntent getPendingIntent() {
        return pendingIntent;
    }

    public long getTime() {
        return time;
    }

    public Icon getIcon() {
        return icon;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    @Override
    public int hashCode() {
        // Hashes a subset of the fields equals compares, so equal models always hash alike.
        return Objects.hash( notifyId, time);
    }

    /**
     * The same posted notification: same id and post time (as hashCode), from the same app.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof NotificationModel)) {
            return false;
        }
        NotificationModel other = (NotificationModel) o;
        return notifyId == other.notifyId && time == other.time && Objects.equals(tag, other.tag);
    }

    @Override
    public int compareTo(@NonNull NotificationModel o) {
        // Sorts by descending time: a model posted at 2000 gets -1 against one posted at 1000 and
        // sorts before it.
        long delta = time - o.time;
        if (delta > 0) {
            return -1;
        }
        if (time == o.time) {
            return 0;
        }
        return 1;
    }

    /**
     * Ignores time, tag, icon and intent, so a re-post of the same id with unchanged text counts
     * as the same even though equals would not. A null model throws.
     */
    public boolean isSameAs(NotificationModel model) {
        if (this.notifyId != model.notifyId) {
            return false;
        }
        if (!Objects.equals(this.content, model.content)) {
            return false;
        }
        if (!Objects.equals(this.subText, model.subText)) {
            return false;
        }
        if (!Objects.equals(this.title, model.title)) {
            return false;
        }
        return true;
    }
}
