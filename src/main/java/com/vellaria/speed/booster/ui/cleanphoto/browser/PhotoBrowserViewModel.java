package com.vellaria.speed.booster.ui.cleanphoto.browser;

import android.app.Application;
import android.provider.MediaStore;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The photos shown full screen, the one on screen, and deleting it.
 */
public class PhotoBrowserViewModel extends AndroidViewModel {

    private final List<String> paths = new ArrayList<>();
    private final List<Integer> ids = new ArrayList<>();

    private final MutableLiveData<List<String>> photos = new MutableLiveData<>();
    private final MutableLiveData<Integer> position = new MutableLiveData<>();

    /**
     * True once a photo was deleted here, so the photo list behind must reload.
     */
    private boolean changed = false;

    public PhotoBrowserViewModel(@NonNull Application application) {
        super(application);
    }

    public void setPhotos(List<String> paths, List<Integer> ids, int start) {
        this.paths.clear();
        this.paths.addAll(paths);
        this.ids.clear();
        this.ids.addAll(ids);
        photos.setValue(new ArrayList<>(this.paths));
        position.setValue(Math.min(start, Math.max(0, this.paths.size() - 1)));
    }

    public LiveData<List<String>> getPhotos() {
        return photos;
    }

    public LiveData<Integer> getPosition() {
        return position;
    }

    public void setPosition(int index) {
        position.setValue(index);
    }

    public int getCount() {
        return paths.size();
    }

    public String getPath(int index) {
        return paths.get(index);
    }

    public boolean isChanged() {
        return changed;
    }

    /**
     * Deletes the photo on screen (file and media row) and drops it from the list.
     */
    public boolean deleteCurrent() {
        Integer index = position.getValue();
        if (index == null || index < 0 || index >= paths.size()) {
            return false;
        }
        File file = new File(paths.get(index));
        if (file.exists() && !file.delete()) {
            return false;
        }
        try {
            getApplication().getContentResolver().delete(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    MediaStore.Images.Media._ID + " = ?", new String[]{String.valueOf(ids.get(index))});
        } catch (Exception e) {
            e.printStackTrace();
        }
        changed = true;
        paths.remove((int) index);
        ids.remove((int) index);
        photos.setValue(new ArrayList<>(paths));
        position.setValue(Math.min(index, paths.size() - 1));
        return true;
    }
}
