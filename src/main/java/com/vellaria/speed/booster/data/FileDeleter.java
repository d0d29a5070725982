/*
 * Queries MediaStore's Files table for rows over 10 MiB, largest first, and emits the on-disk,
 * readable ones as one list of LargeFileModel items. It can also delete files by path along with
 * their rows. The scan ties loader id 0 to an Observable emitter. The loader callback makes the
 * single emission, then closes the cursor and destroys the loader so a later scan can register
 * again. The static scanStage string collects outcome tags for analytics events. It is shared by
 * every scan and reset only when a loader is created.
 */
package com.vellaria.speed.booster.data;

import androidx.loader.app.LoaderManager;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;

import com.vellaria.ad.util.DebugLog;
import com.vellaria.speed.booster.App;
import com.vellaria.speed.booster.model.LargeFileModel;
import com.vellaria.speed.booster.model.item.CacheItem;
import com.vellaria.speed.booster.util.AnalyticsLogger;

import io.reactivex.Observable;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * DataManager to provide phone file(include images ,video ,audio , etc) info
 * Use {@link #scanLargeFiles(LoaderManager)} to scan files
 *
 */
public class FileDeleter {


    /**
     * Raw SQL over the _size column, evaluated by the database: 10*1024*1024 = 10485760 bytes. It
     * has no placeholder, so the loader query passes null selection arguments.
     */
    private static final String SIZE_SELECTION = "_size>10*1024*1024";

    /**
     * The "?" here is filled by the single-element array from mediaTypeArgs.
     */
    private static final String SELECTION_MEDIA_TYPE =  MediaStore.Files.FileColumns.MEDIA_TYPE + "=?" + " AND " + SIZE_SELECTION;


    private static final String[] PROJECTION = new String[] {
            MediaStore.Files.FileColumns._ID,
            MediaStore.Files.FileColumns.DATA,
            MediaStore.Files.FileColumns.DISPLAY_NAME,
            MediaStore.Files.FileColumns.TITLE,
            MediaStore.Files.FileColumns.MIME_TYPE,
            MediaStore.Files.FileColumns.DATE_ADDED,
            MediaStore.Files.FileColumns.DATE_MODIFIED,
            MediaStore.Files.FileColumns.SIZE,
    };

    /**
     * The loop below reads DATA, _ID, DATE_ADDED, DATE_MODIFIED, MIME_TYPE and SIZE by name.
     * Dropping one of them makes getColumnIndex return -1, the getter throws, and the scan ends in
     * the catch block with onError.
     */
    private static final String[] PROJECTION_COPY = new String[] {
            MediaStore.Files.FileColumns._ID,
            MediaStore.Files.FileColumns.DATA,
            MediaStore.Files.FileColumns.DISPLAY_NAME,
            MediaStore.Files.FileColumns.TITLE,
            MediaStore.Files.FileColumns.MIME_TYPE,
            MediaStore.Files.FileColumns.DATE_ADDED,
            MediaStore.Files.FileColumns.DATE_MODIFIED,
            MediaStore.Files.FileColumns.SIZE,
    };

    /**
     * Content URI of the "external" volume's Files table. The scan queries it, and deleteFiles
     * removes rows from it.
     */
    private static final Uri FILES_URI = MediaStore.Files.getContentUri("external");


    /**
     * Wraps a media type number as the only selection argument; for example, 3 becomes {"3"}.
     */
    private static String[] mediaTypeArgs(int type) {
        return new String[]{String.valueOf(type)};
    }

    /**
     * Trail of stage tags sent with each analytics event. Because the field is static, overlapping
     * scans write to the same string. A successful run ends as "start_scanSuc_finally".
     */
    private static String scanStage = "";

    /**
     * Loads media files over 10 MiB, largest first, and emits them as LargeFileModel items. When
     * loaderManager.a() is true, it returns Observable.O() and registers no loader.
     */
    public static Observable<List<CacheItem>> scanLargeFiles(final LoaderManager loaderManager) {
        // A loader already in progress gives an Observable that completes with no item. The
        // subscriber receives neither a list nor an error.
        if (loaderManager.hasRunningLoaders()) {
            return Observable.empty();
        }
        // Logged when scanLargeFiles is called, not when the Observable is subscribed. A caller
        // that never subscribes still logs a start.
        AnalyticsLogger.logEventWithParam("LargeFileScan", "details", "start");
        // Nothing is registered until subscription. Each subscriber calls initLoader with id 0,
        // and onLoadFinished then feeds that subscriber's emitter.
        return Observable.create(emitter -> {
            loaderManager.initLoader(0, null, new LoaderManager.LoaderCallbacks<Cursor>() {
                @NonNull
                @Override
                public Loader<Cursor> onCreateLoader(int id, @Nullable Bundle args) {
                    // Resets the trail so tags from an earlier scan are not carried into this one.
                    scanStage = "start";
                    // The CursorLoader runs the query off the main thread. SIZE DESC puts the
                    // largest files first, and the list keeps that order.
                    return new CursorLoader(App.getInstance(),
                            FILES_URI,
                            PROJECTION_COPY,
                            SIZE_SELECTION,
                            null,
                            MediaStore.Files.FileColumns.SIZE + " DESC");
                }

                @Override
                public void onLoadFinished(@NonNull Loader<Cursor> loader, Cursor data) {
                    DebugLog.logD("zzz LargeFileScanner.startScan:-->>> onLoadFinished");
                    try {

                        // Returning here still runs the finally block, so the cursor is closed and
                        // the loader destroyed even with no subscriber left.
                        if (emitter.isDisposed()) {
                            DebugLog.logD("onLoadFinished emitter.isDisposed");
                            return;
                        }

                        // A null cursor counts as an empty result: an empty list followed by
                        // completion, not an error.
                        if (data == null) {
                            DebugLog.logD("onLoadFinished data = null");
                            scanStage += "_dataNull";
                            AnalyticsLogger.logEventWithParam("LargeFileScan", "details", scanStage);
                            emitter.onNext(new ArrayList<>());
                            emitter.onComplete();
                            return;
                        }

                        // A cursor that is already closed cannot be read, so this case ends in
                        // onError.
                        if (data.isClosed()) {
                            DebugLog.logD("onLoadFinished data isClosed");
                            scanStage += "_dataClosed";
                            AnalyticsLogger.logEventWithParam("LargeFileScan", "details", scanStage);
                            emitter.onError(new Error("data is closed"));
                            return;
                        }

                        List<CacheItem> files = new ArrayList<>();

                        // moveToFirst is false when the cursor has zero rows. So a device with no
                        // file over 10 MiB ends in onError, not in an empty list.
                        if (!data.moveToFirst()) {
                            scanStage += "_noFirst";
                            AnalyticsLogger.logEventWithParam("LargeFileScan", "details", scanStage);
                            emitter.onError(new Error("data is cannot move to first"));
                            return;
                        }

                        // A do-while is used because moveToFirst has already placed the cursor on
                        // the first row.
                        do {
                            // DATA holds the file's filesystem path.
                            final String path = data.getString(data.getColumnIndex(MediaStore.Files.FileColumns.DATA));

                            // Inside a do-while, continue jumps to the moveToNext condition, so
                            // skipped rows still advance the cursor.
                            if (TextUtils.isEmpty(path)) continue;

                            final File file = new File(path);
                            // Rows whose file no longer exists, or cannot be read, are left out,
                            // even though MediaStore still lists them.
                            if (!file.exists() || !file.canRead()) continue;

                            // The Video.Media constants are the same column names as the Files
                            // columns in the projection, so they read from this cursor.
                            long idColumn = data.getLong(data.getColumnIndex(MediaStore.Video.Media._ID));
                            // DATE_ADDED is stored in seconds; times 1000 gives milliseconds. For
                            // example, 1000 s becomes 1000000 ms.
                            long dateAdd = data.getLong(data.getColumnIndex(MediaStore.Video.Media.DATE_ADDED)) * 1000L;
                            long dateModified = data.getLong(data.getColumnIndex(MediaStore.Video.Media.DATE_MODIFIED)) * 1000L;
                            String mime = data.getString(data.getColumnIndex(MediaStore.Video.Media.MIME_TYPE));
                            long fileSize = data.getLong(data.getColumnIndex(MediaStore.Video.Media.SIZE));

                            // Rows with a size of zero or less are skipped.
                            if (fileSize > 0L) {
                                // The second argument turns dateAdd back into seconds by dividing
                                // by 1000.
                                files.add(new LargeFileModel(
                                        1,
                                        dateAdd / 1000L,
                                        path,
                                        fileSize,
                                        dateAdd,
                                        dateModified,
                                        mime
                                ));
                            }

                        } while (data.moveToNext());

                        // This is reached only after every row has been visited without an
                        // exception.
                        scanStage += "_scanSuc";
                        AnalyticsLogger.logEventWithParam("LargeFileScan", "details", scanStage);
                        emitter.onNext(files);
                        emitter.onComplete();


                    } catch (Exception e) {
                        // Any exception from reading the cursor or building a model goes to the
                        // subscriber as onError. No list is emitted.
                        e.printStackTrace();
                        scanStage += "_trycatch";
                        AnalyticsLogger.logEventWithParam("LargeFileScan", "details", scanStage);
                        emitter.onError(e);
                    } finally {
                        // This runs after every return above. Except in the disposed case, each
                        // outcome is therefore logged twice: once with its own tag, then again
                        // with "_finally" added.
                        scanStage += "_finally";
                        if (data != null) {
                            data.close();
                        }
                        // Destroying id 0 clears the check at the top of scanLargeFiles. The next
                        // initLoader then calls onCreateLoader for a new query instead of reusing
                        // this loader.
                        loaderManager.destroyLoader(0);
                        AnalyticsLogger.logEventWithParam("LargeFileScan", "details", scanStage);
                    }

                }

                @Override
                public void onLoaderReset(@NonNull Loader<Cursor> loader) {
                    // Nothing to release here: onLoadFinished has already closed the cursor.
                    DebugLog.logD("onLoaderReset");

                }
            });
        });

    }

    /**
     * Removes each path from disk and its row from the Files table, and sends a scan broadcast for it.
     * A null or empty list does nothing. An exception ends the loop, leaves the remaining paths
     * alone and is only printed.
     */
    public static void deleteFiles(Context context, List<String> paths) {
        if (paths == null || paths.isEmpty()) return;
        try {
            for(String path : paths) {
                File fdelete = new File(path);
                // The result of delete is ignored. The row removal and the broadcast below happen
                // whether or not a file was removed.
                fdelete.delete();

                // Removes only the MediaStore row whose DATA exactly equals this path, so the next
                // scan does not list it.
                context.getContentResolver().delete(FILES_URI, MediaStore.Files.FileColumns.DATA + " = ?", new String[] {path});
                // Broadcasts a scan request for the deleted path's file URI.
                context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(fdelete)));
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
