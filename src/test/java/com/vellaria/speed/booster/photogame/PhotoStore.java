/*
 * Serves made photo rows to the app as the MediaStore provider and puts matching files on external
 * storage, so the photo screens have something to list. install registers an instance under the
 * MediaStore authority and must run before the screen opens; add then writes a file and a row into
 * the rows list, which query returns and delete shrinks. The static helpers open the photo screen,
 * let its pager lay out, and dig the tab views, their lists, bottom bars and text out of the
 * fragment tree.
 */
package com.vellaria.speed.booster.photogame;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AppOpsManager;
import android.content.Context;
import android.os.Process;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.vellaria.anticleaner.R;
import com.vellaria.speed.booster.settings.VipType;
import com.vellaria.speed.booster.ui.cleanphoto.grid.PhotoGridFragment;

import com.vellaria.speed.booster.AppLaunch;
import com.vellaria.speed.booster.ui.cleanphoto.CleanPhotoActivity;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/** Made photos for the photo tests: files on external storage and their MediaStore rows. */
public class PhotoStore extends ContentProvider {

    /**
     * Rows in add order, each holding id, date added, path, size, bucket id and bucket name, in
     * the same order as the columns query declares; path(int) indexes this order, not the sorted
     * one.
     */
    private final List<Object[]> rows = new ArrayList<>();
    /**
     * Ids start at 1 and only grow, so a deleted row's id does not come back.
     */
    private int nextId = 1;

    /**
     * Registers the media provider and runs Rx io work in line; with paid set, the user is VIP and
     * has all-files access. Tests using it call RxJavaPlugins.reset() afterwards.
     */
    static PhotoStore install(boolean paid) {
        // With the io scheduler replaced by trampoline, work the app subscribes on Schedulers.io()
        // runs on the subscribing thread instead of a pool thread, so it finishes within the call
        // that starts it.
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        if (paid) {
            Context context = RuntimeEnvironment.getApplication();
            // VIP as AppSettings stores it (the billing stand-in itself always answers unpaid)
            context.getSharedPreferences("com.vellaria.anticleaner", Context.MODE_PRIVATE).edit()
                    .putInt("KEY_VIP_TYPE", VipType.LEVEL_1).commit();
            // Grants the all-files op to this app's own uid and package in the AppOps shadow, so a
            // check of OPSTR_MANAGE_EXTERNAL_STORAGE answers MODE_ALLOWED.
            shadowOf(context.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE,
                    Process.myUid(), context.getPackageName(), AppOpsManager.MODE_ALLOWED);
        }
        // Robolectric creates the provider, calls onCreate and registers it under
        // MediaStore.AUTHORITY; the returned instance is the one the test feeds with add.
        return Robolectric.setupContentProvider(PhotoStore.class, MediaStore.AUTHORITY);
    }

    /**
     * Writes size zero bytes at relPath under external storage, making missing parent folders, and
     * records a row holding the file's full path; as the first call, add("DCIM/a.jpg", 100, 7,
     * "Camera", 2048) gives a 2048-byte file and the row {1, 100, <storage>/DCIM/a.jpg, 2048L, 7,
     * "Camera"}.
     */
    File add(String relPath, long dateAdded, long bucketId, String bucket, int size) throws Exception {
        File file = new File(Environment.getExternalStorageDirectory(), relPath);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[size]);
        }
        // size is widened to long so the SIZE cell is a Long, like the date and bucket cells.
        rows.add(new Object[]{nextId++, dateAdded, file.getPath(), (long) size, bucketId, bucket});
        return file;
    }

    int rows() {
        return rows.size();
    }

    /**
     * The index counts in add order over the rows still present; cell 2 of a row is its DATA path.
     */
    String path(int row) {
        return (String) rows.get(row)[2];
    }

    /**
     * Ignores the projection, selection and sort order it is given: every row comes back under
     * these six columns, oldest date added first. List.sort is stable, so rows with equal dates
     * keep their add order; adding dates 300 then 100 returns the second row first.
     */
    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
        String[] columns = {MediaStore.Images.Media._ID, MediaStore.Images.Media.DATE_ADDED,
                MediaStore.Images.Media.DATA, MediaStore.Images.Media.SIZE,
                MediaStore.Images.Media.BUCKET_ID, MediaStore.Images.Media.BUCKET_DISPLAY_NAME};
        MatrixCursor cursor = new MatrixCursor(columns);
        // Sorting a copy leaves rows in add order, which path(int) relies on.
        List<Object[]> sorted = new ArrayList<>(rows);
        sorted.sort((x, y) -> Long.compare((Long) x[1], (Long) y[1]));
        for (Object[] row : sorted) {
            cursor.addRow(row);
        }
        return cursor;
    }

    /**
     * Removes each row whose id, turned to text, equals args[0], and returns how many went; the
     * selection is not read and args must hold at least one value. Only the row goes: the file
     * written by add stays on disk.
     */
    @Override
    public int delete(Uri uri, String selection, String[] args) {
        int count = 0;
        for (Iterator<Object[]> it = rows.iterator(); it.hasNext(); ) {
            if (String.valueOf(it.next()[0]).equals(args[0])) {
                it.remove();
                count++;
            }
        }
        return count;
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    /**
     * Inserts and updates change nothing and report no row.
     */
    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        return 0;
    }

    /** Two frames: the pager adds its tabs in the first layout pass, they lay out in the next. */
    static void settle() {
        // Each call advances the main looper clock by one second, running whatever falls due in
        // it.
        AppLaunch.idle(Duration.ofSeconds(1));
        AppLaunch.idle(Duration.ofSeconds(1));
    }

    /** Opens the photo screen directly (device prepared, made photos already in the store). */
    static Activity open() {
        // setup takes the activity through create, start and resume before the pager is settled.
        Activity activity = Robolectric.buildActivity(CleanPhotoActivity.class).setup().get();
        settle();
        return activity;
    }

    /** The photo tab at the given pager position (0 similar, 1 screenshots). */
    static View tab(Activity activity, int position) {
        // Matches on the fragment's "type" argument, so the answer does not depend on the order
        // the manager lists fragments; the first match wins and no match fails the test.
        for (Fragment fragment : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
            if (fragment instanceof PhotoGridFragment
                    && fragment.getArguments().getInt("type") == position) {
                return fragment.getView();
            }
        }
        throw new AssertionError("no photo tab " + position);
    }

    static RecyclerView list(Activity activity, int position) {
        // Only the tab's own view is searched, so the same id in the other tab is not picked up.
        return tab(activity, position).findViewById(R.id.recycler_view);
    }

    static View bottomBar(Activity activity, int position) {
        return tab(activity, position).findViewById(R.id.ly_bottom);
    }

    /** The text views of a view, in layout order. */
    static String text(View view) {
        // A TextView, buttons included, gives its own text and ends the descent; groups join their
        // children's text depth first with no separator, so "1" and "MB" read as "1MB". Hidden
        // views are not skipped.
        if (view instanceof android.widget.TextView) {
            return ((android.widget.TextView) view).getText().toString();
        }
        StringBuilder sb = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                sb.append(text(((ViewGroup) view).getChildAt(i)));
            }
        }
        return sb.toString();
    }
}
