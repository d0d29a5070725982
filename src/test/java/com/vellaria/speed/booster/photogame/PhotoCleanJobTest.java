/*
 * Runs the photo clean flow from the home screen. It seeds a PhotoStore with three camera photos
 * ten seconds apart and opens the clean screen from the tools grid. It then changes the
 * preselection so the first two photos are picked instead of the last two. Confirming delete must
 * remove exactly those two files and leave one store row. toolsGrid and its recursive search are
 * shared with the game-box job test, which opens its screen from the same grid.
 */
package com.vellaria.speed.booster.photogame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.vellaria.anticleaner.R;
import com.vellaria.speed.booster.AppLaunch;
import com.vellaria.speed.booster.ui.cleanphoto.CleanPhotoActivity;
import com.vellaria.speed.booster.ui.main.FunctionToolsFragment;

import io.reactivex.plugins.RxJavaPlugins;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.time.Duration;

/** Tools grid -> photo clean -> select two made photos -> delete: their files are gone. */
@RunWith(RobolectricTestRunner.class)
public class PhotoCleanJobTest {

    @After
    public void resetRx() {
        RxJavaPlugins.reset();
    }

    @Test
    public void toolsGridPhotoCleanDeletesTheSelectedPhotos() throws Exception {
        Activity home = AppLaunch.launchAndAccept();
        PhotoStore store = PhotoStore.install(true);
        // Base timestamp in seconds; the 10 s steps keep all three photos inside one burst group.
        long t = 1_700_000_000L;
        File a = store.add("DCIM/Camera/a.jpg", t, 1, "Camera", 1000);
        File b = store.add("DCIM/Camera/b.jpg", t + 10, 1, "Camera", 2000);
        File c = store.add("DCIM/Camera/c.jpg", t + 20, 1, "Camera", 4000);

        RecyclerView tools = toolsGrid(home);
        // Tile 4 is expected to open the clean photo screen.
        tools.getChildAt(4).performClick();
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(CleanPhotoActivity.class.getName(), next.getComponent().getClassName());
        Activity photos = Robolectric.buildActivity(CleanPhotoActivity.class, next).setup().get();
        PhotoStore.settle();

        // one group: header + three photos, the two later ones preselected
        RecyclerView grid = PhotoStore.list(photos, 0);
        assertEquals(4, grid.getChildCount());
        // the user keeps c and picks a instead
        grid.getChildAt(3).findViewById(R.id.btn_selected).performClick();
        // Child 3 is c.jpg; unchecking it drops the count from two preselected photos to one.
        assertTrue(PhotoStore.text(PhotoStore.bottomBar(photos, 0)).startsWith("Delete 1 photos"));
        // Child 1 is a.jpg, the first photo, which starts unselected; checking it brings the count
        // back to two.
        grid.getChildAt(1).findViewById(R.id.btn_selected).performClick();
        assertTrue(PhotoStore.text(PhotoStore.bottomBar(photos, 0)).startsWith("Delete 2 photos"));
        PhotoStore.bottomBar(photos, 0).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Idles for a second so the work started by the confirm button settles before the files
        // are checked.
        AppLaunch.idle(Duration.ofSeconds(1));

        assertFalse(a.exists());
        assertFalse(b.exists());
        assertTrue(c.exists());
        // Three rows minus the two deleted leaves one.
        assertEquals(1, store.rows());
    }

    /** The home screen's tools grid (FunctionToolsFragment). */
    static RecyclerView toolsGrid(Activity home) {
        // The tools fragment sits one level down, so it is searched among each top-level
        // fragment's child fragments, not among the top-level ones.
        for (Fragment outer : ((FragmentActivity) home).getSupportFragmentManager().getFragments()) {
            for (Fragment inner : outer.getChildFragmentManager().getFragments()) {
                if (inner instanceof FunctionToolsFragment) {
                    return firstList(inner.getView());
                }
            }
        }
        throw new AssertionError("no tools grid");
    }

    /**
     * Depth-first search in child order that returns the first RecyclerView, or null when the
     * subtree has none. The view itself is tested first, so a RecyclerView is returned without
     * looking inside it.
     */
    private static RecyclerView firstList(View view) {
        if (view instanceof RecyclerView) {
            return (RecyclerView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RecyclerView found = firstList(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
