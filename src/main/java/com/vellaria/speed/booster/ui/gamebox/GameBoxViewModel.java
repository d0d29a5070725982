/*
 * Holds the game box list and the list of apps that could be added, both as LiveData filled by two
 * injected loaders. loadGames pushes the loader's result into games, or an empty list on error.
 * loadCandidates takes the loaded apps and drops those whose package is already among the current
 * games. addGame and removeGame change the stored game preferences and then reload the games. Both
 * loaders are disposed when the view model is cleared.
 */
package com.vellaria.speed.booster.ui.gamebox;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.vellaria.speed.booster.App;
import com.vellaria.speed.booster.data.AppCacheLoader;
import com.vellaria.speed.booster.data.InstalledAppsLoader;
import com.vellaria.speed.booster.model.InstalledAppModel;
import com.vellaria.speed.booster.settings.AppSettings;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import io.reactivex.observers.DisposableObserver;

/**
 * Game box: the games found on the device (InstalledAppsLoader: flagged games, Play Games apps
 * and apps the user added), adding other apps to the box and taking games out of it.
 */
public class GameBoxViewModel extends AndroidViewModel {

    private final InstalledAppsLoader gamesLoader;

    private final AppCacheLoader appsLoader;

    private final MutableLiveData<List<InstalledAppModel>> games = new MutableLiveData<>();

    private final MutableLiveData<List<InstalledAppModel>> candidates = new MutableLiveData<>();

    @Inject
    public GameBoxViewModel(@NonNull App application, InstalledAppsLoader gamesLoader, AppCacheLoader appsLoader) {
        super(application);
        this.gamesLoader = gamesLoader;
        this.appsLoader = appsLoader;
    }

    public LiveData<List<InstalledAppModel>> getGames() {
        return games;
    }

    /**
     * Installed apps not in the box yet, for the add dialog.
     */
    public LiveData<List<InstalledAppModel>> getCandidates() {
        return candidates;
    }

    public void loadGames() {
        // setValue works only on the main thread, so the loader must deliver onNext there.
        gamesLoader.execute(new DisposableObserver<List<InstalledAppModel>>() {
            @Override
            public void onNext(List<InstalledAppModel> list) {
                games.setValue(list);
            }

            @Override
            public void onError(Throwable e) {
                // An error still posts a list, so the screen leaves its previous state and shows
                // the empty text.
                games.setValue(new ArrayList<>());
            }

            @Override
            public void onComplete() {
            }
        }, null);
    }

    public void loadCandidates() {
        appsLoader.execute(new DisposableObserver<List<InstalledAppModel>>() {
            @Override
            public void onNext(List<InstalledAppModel> list) {
                List<String> inBox = new ArrayList<>();
                // Filtering uses the games last loaded; before the first loadGames result arrives,
                // no app is excluded.
                List<InstalledAppModel> current = games.getValue();
                if (current != null) {
                    for (InstalledAppModel game : current) {
                        inBox.add(game.getPackageName());
                    }
                }
                List<InstalledAppModel> result = new ArrayList<>();
                for (InstalledAppModel app : list) {
                    // Matching is by package name, so an app already in the box is left out even
                    // when its model object is a different instance.
                    if (!inBox.contains(app.getPackageName())) {
                        result.add(app);
                    }
                }
                candidates.setValue(result);
            }

            @Override
            public void onError(Throwable e) {
                // An error yields an empty list, which the activity treats as nothing to add.
                candidates.setValue(new ArrayList<>());
            }

            @Override
            public void onComplete() {
            }
        }, null);
    }

    public void addGame(String packageName) {
        AppSettings.GameBoostPrefs.addGameBoostApp(getApplication(), packageName);
        // The package is also stored as the last added game before the list is reloaded.
        AppSettings.GameBoostPrefs.setLastAddedGame(getApplication(), packageName);
        loadGames();
    }

    public void removeGame(String packageName) {
        AppSettings.GameBoostPrefs.removeGameBoostApp(getApplication(), packageName);
        loadGames();
    }

    @Override
    protected void onCleared() {
        // Disposing both loaders stops their pending work, so no result arrives after the view
        // model is cleared.
        gamesLoader.dispose();
        appsLoader.dispose();
        super.onCleared();
    }
}
