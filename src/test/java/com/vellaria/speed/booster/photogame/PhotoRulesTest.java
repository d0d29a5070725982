/*
 * Pins the photo clean screen's rules against a seeded PhotoStore. These rules are how photos are
 * grouped into bursts by album and time gap, which photos start selected, and what the delete bar
 * and per-group button remove. They also cover how the full-screen browser hands selection changes
 * back. Each test starts from the device and store prepared in setUp and adds photos timed as
 * offsets from T. It then opens the screen and checks files and store rows after deleting.
 */
package com.vellaria.speed.booster.photogame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.vellaria.anticleaner.R;
import com.vellaria.speed.booster.AppLaunch;
import com.vellaria.speed.booster.model.map.MediaInfoModel;
import com.vellaria.speed.booster.ui.cleanphoto.CleanPhotoActivity;
import com.vellaria.speed.booster.ui.cleanphoto.PhotoBrowerActivity;
import com.vellaria.speed.booster.ui.cleanphoto.PhotoCleanViewModel;

import io.reactivex.plugins.RxJavaPlugins;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** The photo screen's grouping, selection, delete and browser rules. */
@RunWith(RobolectricTestRunner.class)
public class PhotoRulesTest {

    /**
     * Base timestamp for seeded photos; offsets added to it are seconds, as the burst gaps in the
     * grouping test show.
     */
    private static final long T = 1_700_000_000L;
    private PhotoStore store;

    @Before
    public void setUp() {
        AppLaunch.prepareDevice();
        store = PhotoStore.install(true);
    }

    @After
    public void resetRx() {
        RxJavaPlugins.reset();
    }

    @Test
    public void groupsBurstsPerAlbumAndKeepsScreenshotsApart() throws Exception {
        // Traced burst rule: camera photos at +0, +60 and +100 chain because no gap exceeds 60 s.
        // 6.jpg at +161 is 61 s after 4.jpg, so it would be a group of one and is left out. Chat
        // photos at +61 and +90 form their own group although their times fall between camera
        // ones, so grouping is per album.
        store.add("DCIM/Camera/1.jpg", T, 1, "Camera", 10);
        store.add("DCIM/Camera/2.jpg", T + 60, 1, "Camera", 10);       // 60 s later: same burst
        store.add("Pictures/Chat/3.jpg", T + 61, 2, "Chat", 10);       // other album in between
        store.add("DCIM/Camera/4.jpg", T + 100, 1, "Camera", 10);      // 40 s after 2.jpg
        store.add("Pictures/Chat/5.jpg", T + 90, 2, "Chat", 10);
        store.add("DCIM/Camera/6.jpg", T + 161, 1, "Camera", 10);      // 61 s: alone, dropped
        // Screenshots go to their own list rather than into the groups, even though these two are
        // one second apart.
        store.add("Pictures/Screenshots/7.png", T + 1, 3, "Screenshots", 10);
        store.add("Pictures/Screenshots/8.png", T + 2, 3, "Screenshots", 10);
        // 9.jpg at +101 would join the camera burst, so its absence from the result shows that
        // rows whose file is gone are skipped.
        store.add("DCIM/Camera/9.jpg", T + 101, 1, "Camera", 10).delete(); // row without file

        Activity activity = PhotoStore.open();
        // Uses the activity's own factory so the same view model instance the screen uses is
        // returned.
        PhotoCleanViewModel model = ViewModelProviders.of((CleanPhotoActivity) activity,
                ((CleanPhotoActivity) activity).viewModelFactory).get(PhotoCleanViewModel.class);

        List<List<String>> groups = new ArrayList<>();
        for (List<MediaInfoModel> group : model.getSimilarGroups().getValue()) {
            groups.add(names(group));
        }
        assertEquals("[[1.jpg, 2.jpg, 4.jpg], [3.jpg, 5.jpg]]", groups.toString());
        assertEquals("[7.png, 8.png]", names(model.getScreenshots().getValue()).toString());
        // Two group headers plus five photos make seven items; the second page holds just the two
        // screenshots.
        assertEquals(2 + 5, PhotoStore.list(activity, 0).getAdapter().getItemCount());
        assertEquals(2, PhotoStore.list(activity, 1).getAdapter().getItemCount());
    }

    @Test
    public void selectionCountsAndDeletesOnlyWhatIsSelected() throws Exception {
        // Three camera photos within 9 s form one group; the two screenshots come 300 s later and
        // stay apart.
        File a = store.add("DCIM/Camera/a.jpg", T, 1, "Camera", 1000);
        File b = store.add("DCIM/Camera/b.jpg", T + 5, 1, "Camera", 1000);
        File c = store.add("DCIM/Camera/c.jpg", T + 9, 1, "Camera", 1000);
        File s1 = store.add("Pictures/Screenshots/s1.png", T + 300, 3, "Screenshots", 500);
        store.add("Pictures/Screenshots/s2.png", T + 301, 3, "Screenshots", 500);
        Activity activity = PhotoStore.open();

        // screenshots start unselected: the bar offers nothing and opens no dialog
        assertTrue(PhotoStore.text(PhotoStore.bottomBar(activity, 1)).startsWith("Delete 0 photos"));
        PhotoStore.bottomBar(activity, 1).performClick();
        assertNull(ShadowDialog.getLatestDialog());
        PhotoStore.list(activity, 1).getChildAt(0).findViewById(R.id.img_check).performClick();
        assertTrue(PhotoStore.text(PhotoStore.bottomBar(activity, 1)).startsWith("Delete 1 photos"));
        // cancel keeps the file
        PhotoStore.bottomBar(activity, 1).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        // The negative button must leave the checked screenshot on disk.
        assertTrue(s1.exists());

        // in a group every photo but the first is preselected; the group's clean button deletes those
        assertTrue(PhotoStore.text(PhotoStore.bottomBar(activity, 0)).startsWith("Delete 2 photos"));
        // Child 0 of the group list is the group header, which holds the group's clean button.
        PhotoStore.list(activity, 0).getChildAt(0).findViewById(R.id.btn_clean_group).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        AppLaunch.idle(Duration.ofSeconds(1));
        // a.jpg, the unselected first photo, survives while b and c go; the screenshot page is
        // untouched, leaving three of five rows.
        assertTrue(a.exists());
        assertFalse(b.exists());
        assertFalse(c.exists());
        assertTrue(s1.exists());
        assertEquals(3, store.rows());
    }

    @Test
    public void browserOpensOnTheTappedPhotoAndItsSelectionIsKept() throws Exception {
        store.add("DCIM/Camera/a.jpg", T, 1, "Camera", 1000);
        store.add("DCIM/Camera/b.jpg", T + 5, 1, "Camera", 1000);
        store.add("DCIM/Camera/c.jpg", T + 9, 1, "Camera", 1000);
        // The controller is kept so the screen can later be paused and resumed after the browser
        // returns.
        ActivityController<CleanPhotoActivity> controller = Robolectric.buildActivity(CleanPhotoActivity.class).setup();
        PhotoStore.settle();
        Activity activity = controller.get();

        // Child 0 is the header, so child 2 is the second photo.
        PhotoStore.list(activity, 0).getChildAt(2).performClick();   // b.jpg
        Intent open = shadowOf(activity).getNextStartedActivity();
        Activity browser = Robolectric.buildActivity(PhotoBrowerActivity.class, open).setup().get();
        AppLaunch.idle(Duration.ofSeconds(1));
        // The title shows position over count, so opening on b reads 2/3.
        assertEquals("2/3", PhotoStore.text(browser.findViewById(R.id.tv_title)));
        View select = browser.findViewById(R.id.tv_right);
        // b starts as Selected because every photo but the first in a group is preselected.
        assertEquals("Selected", PhotoStore.text(select));
        select.performClick();                                         // b unselected
        assertEquals("Select", PhotoStore.text(select));
        ((ViewPager) browser.findViewById(R.id.view_pager)).setCurrentItem(0);
        AppLaunch.idle(Duration.ofSeconds(1));
        assertEquals("1/3", PhotoStore.text(browser.findViewById(R.id.tv_title)));
        select.performClick();                                         // a selected

        // Robolectric does not pass results between separately built activities, so the browser's
        // result code and intent are delivered by hand. The pause and resume that follow mimic the
        // screen returning to the front.
        shadowOf(activity).receiveResult(open, shadowOf(browser).getResultCode(), shadowOf(browser).getResultIntent());
        controller.pause().resume();
        AppLaunch.idle(Duration.ofSeconds(1));
        RecyclerView grid = PhotoStore.list(activity, 0);
        // After the browser, a and c are selected and b is not, so two photos are counted.
        assertTrue(PhotoStore.text(PhotoStore.bottomBar(activity, 0)).startsWith("Delete 2 photos"));
        PhotoStore.bottomBar(activity, 0).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        AppLaunch.idle(Duration.ofSeconds(1));
        assertEquals(1, store.rows());
        // Only b.jpg, unselected in the browser, is left in the store.
        assertTrue(new File(store.path(0)).getName().equals("b.jpg"));
    }

    /**
     * Reduces each model to its file name, in list order, so assertions compare short readable
     * lists.
     */
    private static List<String> names(List<MediaInfoModel> photos) {
        List<String> names = new ArrayList<>();
        for (MediaInfoModel photo : photos) {
            names.add(new File(photo.path).getName());
        }
        return names;
    }
}
