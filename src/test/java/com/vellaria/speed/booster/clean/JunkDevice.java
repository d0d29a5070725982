/*
 * Test helper that sets up the junk scenario. granted() grants access, clears the shared app-cache
 * stats and installs a fresh TestScheduler. The instance methods then write files under external
 * storage or install apps whose cache size AppCacheStats reports. step and run move the main
 * looper and that scheduler together, and the view helpers walk the decor view to find, read and
 * tap texts. Media stands in for the MediaStore Files provider.
 */
package com.vellaria.speed.booster.clean;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.usage.StorageStats;
import android.app.usage.StorageStatsManager;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.vellaria.anticleaner.R;
import com.vellaria.speed.booster.AppLaunch;
import com.vellaria.speed.booster.ui.clean.CleanActivity;
import com.vellaria.speed.booster.ui.clean.header.CleanAdapter;
import com.vellaria.speed.booster.ui.clean.header.CleanHeaderItem;

import eu.davidea.flexibleadapter.items.IFlexible;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowStorageStatsManager;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.RandomAccessFile;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

/** Made input for the junk tests: granted access, files on external storage, apps with a cache. */
final class JunkDevice {

    /**
     * Each appWithCache takes the next uid, so apps keep distinct keys in AppCacheStats.CACHE.
     */
    private static int nextUid = 10100;
    /**
     * Replaced by every granted() call; step advances whichever scheduler is current.
     */
    private static TestScheduler clock = new TestScheduler();

    private JunkDevice() {
    }

    /** Usage access and all-files access granted, as the home screen's junk item needs from O on. */
    static JunkDevice granted() {
        AppLaunch.grant(true, true);
        // CACHE is static, so sizes from an earlier test would otherwise still be reported.
        AppCacheStats.CACHE.clear();
        // timed streams (progress bars, the optimize name ticker) move with the looper clock
        clock = new TestScheduler();
        // Every request for the computation scheduler gets the TestScheduler, so timed operators
        // fire only when step advances it.
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> clock);
        return new JunkDevice();
    }

    /**
     * Writes size zero bytes, overwriting any existing file. Size 0 gives an empty file that still
     * exists.
     */
    File file(String relPath, int size) throws Exception {
        File file = new File(Environment.getExternalStorageDirectory(), relPath);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[size]);
        }
        return file;
    }

    /** Installs a user app whose cache (as the storage stats report it) is its external cache folder. */
    File appWithCache(String packageName, int size) throws Exception {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        // The uid is the key under which AppCacheStats reports this app's cache bytes.
        info.applicationInfo.uid = nextUid++;
        // The label is the package name itself, so screens that show the app's label display the
        // package name.
        info.applicationInfo.nonLocalizedLabel = packageName;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
        AppCacheStats.CACHE.put(info.applicationInfo.uid, (long) size);
        File cache = file("Android/data/" + packageName + "/cache/c.bin", size);
        // Returns the cache folder rather than the file, so callers can check that the whole
        // folder was removed.
        return cache.getParentFile();
    }

    /** A file of the given length without writing its bytes. */
    File bigFile(String relPath, long size) throws Exception {
        File file = new File(Environment.getExternalStorageDirectory(), relPath);
        file.getParentFile().mkdirs();
        try (RandomAccessFile out = new RandomAccessFile(file, "rw")) {
            // setLength sets the file's length directly, so a 20 MB test file costs no 20 MB of
            // writes.
            out.setLength(size);
        }
        return file;
    }

    /** Starts the junk clean screen with the scan done and its result list shown. */
    static Activity startClean() throws Exception {
        Activity clean = Robolectric.buildActivity(CleanActivity.class).setup().get();
        // Three seconds of steps, enough for the scan to finish before the list is read.
        run(3);
        return clean;
    }

    /** The scan result list's sections, in the list's order. */
    static List<CleanHeaderItem> sections(Activity clean) {
        RecyclerView list = clean.findViewById(R.id.recycler_view);
        List<CleanHeaderItem> sections = new ArrayList<>();
        // The adapter's current items mix headers with their children; only the headers are kept.
        for (IFlexible item : ((CleanAdapter) list.getAdapter()).getCurrentItems()) {
            if (item instanceof CleanHeaderItem) {
                sections.add((CleanHeaderItem) item);
            }
        }
        return sections;
    }

    /** Runs the main looper and lets the loaders' background threads work, for about the given seconds. */
    static void run(int seconds) throws InterruptedException {
        // seconds * 10 steps of 100 ms. For example, run(3) is 30 steps: 3 s of looper and
        // scheduler time plus about 150 ms of real sleep.
        for (int i = 0; i < seconds * 10; i++) {
            step();
        }
    }

    /** 100 ms of the looper and the timed streams. */
    static void step() throws InterruptedException {
        // The looper and the TestScheduler advance by the same amount so posted messages and timed
        // streams stay in step.
        AppLaunch.idle(Duration.ofMillis(100));
        clock.advanceTimeBy(100, TimeUnit.MILLISECONDS);
        // A short real sleep lets background threads, such as the loaders', post their results
        // before the next step.
        Thread.sleep(5);
    }

    /** Taps the clickable view that holds the given text. */
    static void tapText(Activity activity, int textRes) {
        tapText(activity, activity.getString(textRes));
    }

    static void tapText(Activity activity, String text) {
        // The text must be on screen inside a clickable ancestor; a null match or a walk past the
        // root ends in an exception.
        View view = find(activity.getWindow().getDecorView(), text);
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
        // Half a second of looper time lets the click's posted work, such as starting an activity,
        // run.
        AppLaunch.idle(Duration.ofMillis(500));
    }

    /**
     * Reads every TextView in tree order, hidden ones included.
     */
    static List<String> texts(Activity activity) {
        List<String> texts = new ArrayList<>();
        for (View view : views(activity)) {
            if (view instanceof TextView) {
                texts.add(((TextView) view).getText().toString());
            }
        }
        return texts;
    }

    static List<View> views(Activity activity) {
        List<View> views = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), views);
        return views;
    }

    /**
     * Pre-order, depth-first: a parent comes before its children.
     */
    private static void collect(View view, List<View> views) {
        views.add(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), views);
            }
        }
    }

    private static View find(View view, String text) {
        // contentEquals compares by characters, so styled or spanned text still matches the plain
        // string. The first match in depth-first order wins.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The MediaStore Files table: rows of made files; it honours the size filter and the size order. */
    public static class Media extends ContentProvider {
        /**
         * Each row holds id, path, size in bytes, date added, date modified and mime type, in the
         * cursor's column order.
         */
        final List<Object[]> rows = new ArrayList<>();

        static Media install() {
            return Robolectric.setupContentProvider(Media.class, MediaStore.AUTHORITY);
        }

        void add(File file) {
            // lastModified is in milliseconds, while MediaStore dates are in seconds, hence the
            // division by 1000.
            add(file.getPath(), file.length(), file.lastModified() / 1000);
        }

        void add(String path, long size, long dateAddedSeconds) {
            // Ids start at 1 and follow insertion order. The same seconds value fills both date
            // columns.
            rows.add(new Object[]{rows.size() + 1, path, size, dateAddedSeconds, dateAddedSeconds, "application/octet-stream"});
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            List<Object[]> result = new ArrayList<>();
            for (Object[] row : rows) {
                // Only this exact selection string filters. Any other returns every row. The limit
                // is strictly above 10485760 bytes, so an 11 MB row stays and an exactly 10 MB row
                // is dropped.
                if (!"_size>10*1024*1024".equals(selection) || (long) row[2] > 10 * 1024 * 1024) {
                    result.add(row);
                }
            }
            if ("_size DESC".equals(sortOrder)) {
                // Largest first for this exact order string. Otherwise rows keep their insertion
                // order, and the projection is ignored.
                result.sort((a, b) -> Long.compare((long) b[2], (long) a[2]));
            }
            MatrixCursor cursor = new MatrixCursor(new String[]{"_id", "_data", "_size", "date_added", "date_modified", "mime_type"});
            for (Object[] row : result) {
                cursor.addRow(row);
            }
            return cursor;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            int before = rows.size();
            // Only the "_data = ?" form deletes, matching the path in args[0]. The return value is
            // the count removed, 0 when nothing matched.
            rows.removeIf(row -> "_data = ?".equals(selection) && row[1].equals(args[0]));
            return before - rows.size();
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /** The storage stats per uid that Robolectric's StorageStatsManager lacks. */
    @Implements(StorageStatsManager.class)
    public static class AppCacheStats extends ShadowStorageStatsManager {
        static final Map<Integer, Long> CACHE = new HashMap<>();

        @Implementation
        protected StorageStats queryStatsForUid(UUID storageUuid, int uid) {
            // StorageStats is built by reflection and its cacheBytes field is set directly, so an
            // unknown uid reports 0. The storage volume argument is ignored.
            StorageStats stats = ReflectionHelpers.callConstructor(StorageStats.class);
            Long cache = CACHE.get(uid);
            ReflectionHelpers.setField(stats, "cacheBytes", cache == null ? 0L : cache);
            return stats;
        }
    }
}
