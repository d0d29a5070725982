/*
 * Robolectric tests of the large files screen. The main test fills the Media provider and sparse
 * files, then runs FileDeleter.scanLargeFiles through a host activity's LoaderManager. It opens
 * the screen with the scanned models through LargeFileActivity.start and checks sorting, the six
 * type filters, select-all totals and a confirmed delete. The other tests open the screen from two
 * hand-made models and check rotation and the select-all mark. rows lays the RecyclerView out by
 * hand so its bound rows can be read.
 */
package com.vellaria.speed.booster.clean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;
import androidx.loader.app.LoaderManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.TimeUtils;
import com.vellaria.anticleaner.R;
import com.vellaria.speed.booster.AppLaunch;
import com.vellaria.speed.booster.data.FileDeleter;
import com.vellaria.speed.booster.model.LargeFileModel;
import com.vellaria.speed.booster.model.item.CacheItem;
import com.vellaria.speed.booster.ui.clean.LargeFileActivity;
import com.vellaria.speed.booster.util.SizeFormatter;

import io.reactivex.plugins.RxJavaPlugins;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/** Large files: the MediaStore scan, the list, the type filter, select-all and delete with confirmation. */
@RunWith(RobolectricTestRunner.class)
public class JunkLargeFilesTest {

    /**
     * 1048576 bytes.
     */
    private static final long MB = 1024 * 1024;
    /**
     * Seconds since the epoch, the unit MediaStore rows use.
     */
    private static final long DATE = 1_600_000_000L;

    @After
    public void resetRx() {
        RxJavaPlugins.reset();
    }

    @Test
    public void largeFilesFilterSelectAllAndDelete() throws Exception {
        AppLaunch.prepareDevice();
        JunkDevice device = JunkDevice.granted();
        JunkDevice.Media media = JunkDevice.Media.install();
        File a = device.bigFile("Movies/a.mp4", 12 * MB);
        File b = device.bigFile("DCIM/b.jpg", 15 * MB);
        File c = device.bigFile("Music/c.mp3", 20 * MB);
        File d = device.bigFile("Documents/d.pdf", 11 * MB);
        for (File file : new File[]{a, b, c, d}) {
            media.add(file.getPath(), file.length(), DATE);
        }
        // A 30 MB media row whose file was never made, so it must not appear in the list.
        media.add(new File(a.getParentFile(), "gone.mp4").getPath(), 30 * MB, DATE);

        Activity host = Robolectric.buildActivity(LargeFileActivity.class).setup().get();
        List<CacheItem> scanned = new ArrayList<>();
        // Items arrive on the subscriber once the loader finishes, which happens during the run
        // that follows.
        FileDeleter.scanLargeFiles(LoaderManager.getInstance((FragmentActivity) host)).subscribe(scanned::addAll);
        JunkDevice.run(1);
        ArrayList<LargeFileModel> files = new ArrayList<>();
        for (CacheItem item : scanned) {
            files.add((LargeFileModel) item);
        }
        LargeFileActivity.start(host, files);
        Activity screen = Robolectric.buildActivity(LargeFileActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        JunkDevice.run(1);

        // largest first, the missing file left out, each dated from the media row
        assertEquals("[c.mp3, b.jpg, a.mp4, d.pdf]", rows(screen, R.id.tv_title).toString());
        // The row stores seconds, and the screen formats milliseconds, hence DATE * 1000.
        assertEquals(TimeUtils.millis2String(DATE * 1000), rows(screen, R.id.tv_date).get(0));

        // Indexed by the filter's position in the type dialog. Index 0 is the unfiltered list, and
        // each other position matches one file.
        String[] expected = {"[c.mp3, b.jpg, a.mp4, d.pdf]", "[b.jpg]", "[a.mp4]", "[c.mp3]", "[d.pdf]", "[d.pdf]"};
        // Goes from the last position down so the screen ends on position 0, the unfiltered list,
        // before select-all.
        for (int type = 5; type >= 0; type--) {
            chooseType(screen, type);
            assertEquals(expected[type], rows(screen, R.id.tv_title).toString());
        }

        screen.findViewById(R.id.layout_select_all).performClick();
        // Select-all on the full list sums 20 + 15 + 12 + 11 = 58 MB.
        SizeFormatter.FormattedSize all = SizeFormatter.formatSize(58 * MB);
        assertEquals(screen.getString(R.string.clean_junk_format, all.value + all.unit),
                ((TextView) screen.findViewById(R.id.btn_clean)).getText().toString());

        // The second click clears the selection. Under filter 1 only b.jpg is shown, so select-all
        // picks just that file.
        screen.findViewById(R.id.layout_select_all).performClick();
        chooseType(screen, 1);
        screen.findViewById(R.id.layout_select_all).performClick();
        screen.findViewById(R.id.btn_clean).performClick();
        JunkDevice.run(1);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        JunkDevice.run(1);
        assertFalse(b.exists());
        assertEquals("Delete finished.", ShadowToast.getTextOfLatestToast());
        assertEquals("[]", rows(screen, R.id.tv_title).toString());
        // Five media rows less b.jpg's leave 4; the gone.mp4 row is still there.
        assertEquals(4, media.rows.size());

        // the deleted file does not come back with another filter; the others are kept
        chooseType(screen, 0);
        // Back on the unfiltered list: the deleted file stays out, and the remaining three keep
        // their size order.
        assertEquals("[c.mp3, a.mp4, d.pdf]", rows(screen, R.id.tv_title).toString());
        assertTrue(a.exists() && c.exists() && d.exists());
    }

    @Test
    public void largeFilesListSurvivesRotation() throws Exception {
        ActivityController<LargeFileActivity> screen = openList();
        rotate(screen);
        JunkDevice.run(1);
        assertEquals("[c.mp3, b.jpg]", rows(screen.get(), R.id.tv_title).toString());
        // The recreated activity must hold a single view in its container, not a second copy of
        // the list.
        assertEquals(1, ((ViewGroup) screen.get().findViewById(R.id.container)).getChildCount());
    }

    @Test
    public void allTypeFilterClearsTheSelectAllMark() throws Exception {
        Activity screen = openList().get();
        screen.findViewById(R.id.layout_select_all).performClick();
        chooseType(screen, 0);
        // Checks the select-all image's resource entry name: after the switch to filter 0 the mark
        // is "check" again.
        assertEquals("check", drawableName(screen.findViewById(R.id.img_select_all)));
        // The button shows the plain clean text, with no size, once nothing is selected.
        assertEquals(screen.getString(R.string.clean), ((TextView) screen.findViewById(R.id.btn_clean)).getText().toString());
    }

    /** The large files screen started with two made files, its list shown. */
    private static ActivityController<LargeFileActivity> openList() throws Exception {
        AppLaunch.prepareDevice();
        JunkDevice device = JunkDevice.granted();
        ArrayList<LargeFileModel> files = new ArrayList<>();
        int id = 1;
        for (File file : new File[]{device.bigFile("Music/c.mp3", 20 * MB), device.bigFile("DCIM/b.jpg", 15 * MB)}) {
            // Ids start at 1; the date is already in milliseconds, matching what the scan yields.
            files.add(new LargeFileModel(id++, DATE * 1000, file.getPath(), file.length(), 0, 0, null));
        }
        Activity host = Robolectric.buildActivity(LargeFileActivity.class).setup().get();
        LargeFileActivity.start(host, files);
        ActivityController<LargeFileActivity> screen =
                Robolectric.buildActivity(LargeFileActivity.class, shadowOf(host).getNextStartedActivity()).setup();
        JunkDevice.run(1);
        return screen;
    }

    private static String drawableName(ImageView view) {
        // Maps the drawable back to the resource it was inflated from and returns that resource's
        // entry name.
        return view.getResources().getResourceEntryName(shadowOf(view.getDrawable()).getCreatedFromResId());
    }

    private static void chooseType(Activity screen, int type) throws Exception {
        screen.findViewById(R.id.layout_file_type).performClick();
        JunkDevice.run(1);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Clicks the dialog's list item at that position, then gives the list a second to refresh.
        shadowOf(dialog.getListView()).performItemClick(type);
        JunkDevice.run(1);
    }

    private static List<String> rows(Activity screen, int textId) {
        RecyclerView list = screen.findViewById(R.id.recycler_view);
        list.measure(0, 0);
        // With no window, the list is measured and laid out by hand at 480 by 4000 pixels so it
        // binds its rows. Rows beyond that height would not be counted.
        list.layout(0, 0, 480, 4000);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            texts.add(((TextView) list.getChildAt(i).findViewById(textId)).getText().toString());
        }
        return texts;
    }

    /** Turns the device to landscape: the screen's activity is destroyed and created again. */
    private static void rotate(ActivityController<?> screen) {
        RuntimeEnvironment.setQualifiers("+land");
        screen.configurationChange().visible();
    }
}
