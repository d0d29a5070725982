/*
 * Queries the MediaStore for images on an IO thread, keeps those whose file exists, and splits
 * them into groups of similar photos and a list of screenshots. Both lists are published through
 * LiveData on the main thread, with loading set while the work runs. Screenshots are skipped when
 * grouping, so a photo appears in at most one list. deletePhotos removes the files and their media
 * rows in the background, stores the freed bytes, and then reloads whether the delete succeeded or
 * failed. applySelection writes the browser's choices onto the model objects the lists already
 * hold.
 */
package com.vellaria.speed.booster.ui.cleanphoto;

import android.content.ContentResolver;
import android.database.Cursor;
import android.provider.MediaStore;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.vellaria.speed.booster.App;
import com.vellaria.speed.booster.model.map.MediaInfoModel;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Locale;

import javax.inject.Inject;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Loads the photos on the device and sorts them into the two lists the photo screen offers:
 * groups of similar photos (shot one right after another in the same album) and screenshots.
 * It also deletes the photos the user chose.
 */
public class PhotoCleanViewModel extends AndroidViewModel {

    /**
     * Photos of one album added no more than this many seconds after the previous one count as
     * shots of the same scene.
     */
    static final long SIMILAR_GAP_SECONDS = 60;

    private final MutableLiveData<List<List<MediaInfoModel>>> similarGroups = new MutableLiveData<>();
    private final MutableLiveData<List<MediaInfoModel>> screenshots = new MutableLiveData<>();
    private final MutableLiveData<Boolean> loading = new MutableLiveData<>();
    /**
     * Bytes freed by the last delete.
     */
    private final MutableLiveData<Long> deletedSize = new MutableLiveData<>();

    private final CompositeDisposable disposables = new CompositeDisposable();

    @Inject
    public PhotoCleanViewModel(@NonNull App application) {
        super(application);
    }

    public LiveData<List<List<MediaInfoModel>>> getSimilarGroups() {
        return similarGroups;
    }

    public LiveData<List<MediaInfoModel>> getScreenshots() {
        return screenshots;
    }

    public LiveData<Boolean> getLoading() {
        return loading;
    }

    public LiveData<Long> getDeletedSize() {
        return deletedSize;
    }

    public void loadPhotos() {
        // Each call adds its own subscription, and both lists are built from the same query
        // result, so they always come from one snapshot.
        loading.setValue(true);
        disposables.add(Observable.fromCallable(this::queryPhotos)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(photos -> {
                    similarGroups.setValue(groupSimilar(photos));
                    screenshots.setValue(findScreenshots(photos));
                    loading.setValue(false);
                }, e -> {
                    e.printStackTrace();
                    // On failure both lists become empty rather than staying null, so observers
                    // still get a value and loading ends.
                    similarGroups.setValue(new ArrayList<>());
                    screenshots.setValue(new ArrayList<>());
                    loading.setValue(false);
                }));
    }

    /**
     * Deletes the files and their media rows, then loads the lists again.
     */
    public void deletePhotos(List<MediaInfoModel> photos) {
        if (photos == null || photos.isEmpty()) {
            return;
        }
        // Copied so that later changes to the caller's list don't alter what the background thread
        // deletes.
        final List<MediaInfoModel> toDelete = new ArrayList<>(photos);
        loading.setValue(true);
        disposables.add(Observable.fromCallable(() -> deleteFiles(toDelete))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(size -> {
                    // Stored before reloading so the activity's toast shows for this delete; the
                    // reload then replaces both lists with newly built models.
                    deletedSize.setValue(size);
                    loadPhotos();
                }, e -> {
                    e.printStackTrace();
                    loadPhotos();
                }));
    }

    /**
     * Takes over the selection the user made in the photo browser.
     */
    public void applySelection(List<Integer> ids, boolean[] selected) {
        // Matches photos to the browser result by media id, not by position, so ids and selected
        // must run in parallel. For example, ids [7, 12] with selected [true, false] select photo
        // 7 and unselect photo 12. A photo whose id is absent keeps its state. The models change
        // in place and no LiveData is set, so observers are not notified.
        List<MediaInfoModel> all = new ArrayList<>();
        if (similarGroups.getValue() != null) {
            for (List<MediaInfoModel> group : similarGroups.getValue()) {
                all.addAll(group);
            }
        }
        if (screenshots.getValue() != null) {
            all.addAll(screenshots.getValue());
        }
        for (MediaInfoModel photo : all) {
            int index = ids.indexOf(photo.id);
            if (index >= 0 && index < selected.length) {
                photo.setSelected(selected[index]);
            }
        }
    }

    private long deleteFiles(List<MediaInfoModel> photos) {
        ContentResolver resolver = getApplication().getContentResolver();
        long freed = 0;
        for (MediaInfoModel photo : photos) {
            File file = new File(photo.path);
            // The length is read before deleting, because a deleted or missing file reports 0
            // bytes.
            long size = file.length();
            // A file that is already gone counts as removed, so its media row is dropped as well;
            // its length read as 0, so it adds nothing to freed.
            boolean gone = !file.exists() || file.delete();
            if (gone) {
                freed += size;
                // A failure to drop the media row is only logged, and the file's bytes still count
                // as freed.
                try {
                    resolver.delete(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                            MediaStore.Images.Media._ID + " = ?", new String[]{String.valueOf(photo.id)});
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return freed;
    }

    /**
     * Photos whose file still exists, oldest first.
     */
    private List<MediaInfoModel> queryPhotos() {
        List<MediaInfoModel> photos = new ArrayList<>();
        String[] projection = {
                MediaStore.Images.Media._ID,
                MediaStore.Images.Media.DATE_ADDED,
                MediaStore.Images.Media.DATA,
                MediaStore.Images.Media.SIZE,
                MediaStore.Images.Media.BUCKET_ID,
                MediaStore.Images.Media.BUCKET_DISPLAY_NAME
        };
        // Sorted by DATE_ADDED ascending, which groupSimilar needs to compare each photo with the
        // last one in its album's group. try-with-resources closes the cursor on every path out.
        try (Cursor cursor = getApplication().getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                projection, null, null, MediaStore.Images.Media.DATE_ADDED + " ASC")) {
            if (cursor == null) {
                return photos;
            }
            while (cursor.moveToNext()) {
                // Column indexes follow the projection order: 0 id, 1 date added, 2 path, 3 size,
                // 4 bucket id, 5 bucket name.
                String path = cursor.getString(2);
                // Rows with no path or with a file no longer on disk are skipped, so the lists and
                // the deletes only see existing files.
                if (path == null || !new File(path).exists()) {
                    continue;
                }
                photos.add(new MediaInfoModel(cursor.getInt(0), cursor.getLong(1), path, cursor.getLong(3),
                        cursor.getLong(4), 0, cursor.getString(5)));
            }
        }
        return photos;
    }

    /**
     * Walks the photos in time order; a photo joins the open group of its album when it came no
     * more than SIMILAR_GAP_SECONDS after that group's last photo, else it opens a new group for
     * its album. Only groups of two or more are kept, in the order they were opened.
     */
    static List<List<MediaInfoModel>> groupSimilar(List<MediaInfoModel> photos) {
        List<List<MediaInfoModel>> opened = new ArrayList<>();
        Map<Long, List<MediaInfoModel>> openByAlbum = new HashMap<>();
        for (MediaInfoModel photo : photos) {
            if (isScreenshot(photo)) {
                continue;
            }
            List<MediaInfoModel> current = openByAlbum.get(photo.bucketId);
            // For example, photos of one album added at 100, 150 and 260: 150 − 100 = 50 stays in
            // the group, while 260 − 150 = 110 exceeds 60 and opens a new one. The gap is measured
            // from the group's last photo, so a burst can span far more than 60 seconds. Photos of
            // other albums in between don't break the group, because each album keeps its own open
            // group.
            if (current == null || photo.dateAdded - current.get(current.size() - 1).dateAdded > SIMILAR_GAP_SECONDS) {
                current = new ArrayList<>();
                opened.add(current);
                // Replacing the album's entry closes its old group, and that old list stays in
                // opened.
                openByAlbum.put(photo.bucketId, current);
            }
            current.add(photo);
        }
        List<List<MediaInfoModel>> groups = new ArrayList<>();
        for (List<MediaInfoModel> group : opened) {
            // Single photos are dropped, since a group of one has nothing similar in it.
            if (group.size() > 1) {
                groups.add(group);
            }
        }
        return groups;
    }

    static List<MediaInfoModel> findScreenshots(List<MediaInfoModel> photos) {
        List<MediaInfoModel> result = new ArrayList<>();
        for (MediaInfoModel photo : photos) {
            if (isScreenshot(photo)) {
                result.add(photo);
            }
        }
        return result;
    }

    static boolean isScreenshot(MediaInfoModel photo) {
        // Null names and paths become empty strings that never match. Lowercasing with Locale.ROOT
        // keeps the test the same in every device language, so "Screenshots" as a bucket name or a
        // path segment both match.
        String bucket = photo.bucketName == null ? "" : photo.bucketName.toLowerCase(Locale.ROOT);
        String path = photo.path == null ? "" : photo.path.toLowerCase(Locale.ROOT);
        return bucket.startsWith("screenshot") || path.contains("/screenshots/");
    }

    @Override
    protected void onCleared() {
        // Disposing stops pending loads and deletes from delivering results to LiveData after the
        // model is cleared.
        disposables.dispose();
        super.onCleared();
    }
}
