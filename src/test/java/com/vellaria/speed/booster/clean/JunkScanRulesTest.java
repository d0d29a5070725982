/*
 * Builds a storage tree on a fake device, starts the clean screen, and checks how its scan sorts
 * each entry into sections. The tree holds an app cache, ad and temp files, empty entries, a
 * leftover app folder, an old APK and media entries. JunkDevice supplies the files, the cache
 * stats shadow, the media store and the taps. The helpers at the end turn sections into id and
 * size lists, so a whole group compares as one string. The test then compares the adapter's totals
 * with the stored scan result, toggles one row and follows the big-files entry into the next
 * activity.
 */
package com.vellaria.speed.booster.clean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.vellaria.anticleaner.R;
import com.vellaria.speed.booster.AppLaunch;
import com.vellaria.speed.booster.AppPrefs;
import com.vellaria.speed.booster.model.LargeFileModel;
import com.vellaria.speed.booster.ui.clean.LargeFileActivity;
import com.vellaria.speed.booster.ui.clean.header.CleanAdapter;
import com.vellaria.speed.booster.ui.clean.header.CleanChildItem;
import com.vellaria.speed.booster.ui.clean.header.CleanHeaderItem;
import com.vellaria.speed.booster.util.SizeFormatter;

import io.reactivex.plugins.RxJavaPlugins;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/** The junk scan's rules, the total against what the list offers, the selection total and the big-files entry. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = JunkDevice.AppCacheStats.class)
public class JunkScanRulesTest {

    @After
    public void resetRx() {
        // RxJavaPlugins hooks are static and outlive the test instance, so they are put back to
        // their defaults after each test.
        RxJavaPlugins.reset();
    }

    /**
     * The asserted totals depend on the exact byte sizes written here, so any change to a size
     * below changes the sums checked later.
     */
    @Test
    public void scanSortsFindingsIntoSectionsAndTheTotalIsWhatTheListOffers() throws Exception {
        AppLaunch.prepareDevice();
        JunkDevice device = JunkDevice.granted();
        device.appWithCache("com.example.game", 800);
        device.file("Android/data/com.example.game/files/adcache/ad.bin", 50);
        device.file("UnityAdsCache/v.bin", 60);
        // Writes logs/a.log (10 bytes) and an empty folder beside logs at the storage root; the ad
        // section still totals 110, so that folder adds nothing there.
        new File(device.file("logs/a.log", 10).getParentFile().getParentFile(), "admob").mkdirs();
        device.file("Pictures/temp/d.log", 5);
        device.file("Pictures/temp/c.jpg", 30);
        device.file("cache/b.tmp", 20);
        device.file("Pictures/keep.jpg", 1000);
        // A zero-byte file, a zero-byte .nomedia, an empty subfolder and an empty top folder: only
        // zero.txt and sub end up in the empty group, as asserted below.
        File zero = device.file("Documents/zero.txt", 0);
        device.file("Documents/.nomedia", 0);
        File emptyDir = new File(zero.getParentFile(), "sub");
        emptyDir.mkdirs();
        new File(zero.getParentFile().getParentFile(), "EmptyTop").mkdirs();
        // 40 bytes under Android/data for a package that is never installed; the folder path is
        // kept for the residual checks.
        File residual = device.file("Android/data/gone.pkg/x.bin", 40).getParentFile();
        device.file("Download/old.apk", 70);
        JunkDevice.Media media = JunkDevice.Media.install();
        // small.mp4 is exactly 10 MiB and is not offered as a large file; big.mp4 and bigger.mkv
        // (11 and 12 MiB) are.
        media.add(device.bigFile("Movies/small.mp4", 10 * 1024 * 1024));
        media.add(device.bigFile("Movies/big.mp4", 11 * 1024 * 1024));
        media.add(device.bigFile("Movies/bigger.mkv", 12 * 1024 * 1024));
        // Registered in the media store by path only, inside the residual folder, with no file
        // written; the big-files list at the end leaves it out.
        media.add(new File(residual, "gone.mp4").getPath(), 13 * 1024 * 1024, 1);

        Activity clean = JunkDevice.startClean();
        List<CleanHeaderItem> sections = JunkDevice.sections(clean);
        assertEquals("[CACHE_JUNK, AD_CACHE, TEMP_CACHE, OBSOLETE_APKS, LARGE_FILE]", ids(sections).toString());
        assertEquals("[800]", sizes(sections.get(0)).toString());
        // AD_CACHE sums ad.bin (50) and v.bin (60) into one displayed 110.
        assertEquals(110, sections.get(1).getDisplaySize());
        // log, temporary, empty and residual groups
        assertEquals("[15, 50, 0, 40]", sizes(sections.get(2)).toString());
        // a.log 10 + d.log 5 = 15; c.jpg 30 + b.tmp 20 = 50; the empty entries weigh 0; x.bin
        // gives 40. The third group's cache item holds the empty paths.
        List<String> empties = sections.get(2).getSubItems().get(2).getCacheItem().filePaths();
        assertEquals(2, empties.size());
        assertTrue(empties.contains(zero.getPath()) && empties.contains(emptyDir.getPath()));
        assertEquals("[70]", sizes(sections.get(3)).toString());
        // Selecting the whole LARGE_FILE section gives (11 + 12) × 1048576 = 24117248 bytes; it is
        // deselected again so the adapter totals checked next are not changed by it.
        sections.get(4).setAllSelected(true);
        assertEquals((11 + 12) * 1024 * 1024, sections.get(4).getSelectedSize());
        sections.get(4).setAllSelected(false);

        // the scanning total is what the list offers; the obsolete apk starts unselected
        CleanAdapter adapter = (CleanAdapter) ((androidx.recyclerview.widget.RecyclerView) clean.findViewById(R.id.recycler_view)).getAdapter();
        // The total kept in AppPrefs under "junk_files" must equal the list's recommended size
        // exactly (delta 0).
        assertEquals(AppPrefs.getScannedResultItem("junk_files"), adapter.getRecommendedSize(), 0);
        // 1085 = 800 + 110 + 15 + 50 + 0 + 40 + 70; no large file counts. The selected 1015 is
        // that less the 70-byte APK.
        assertEquals(1085, adapter.getRecommendedSize());
        assertEquals(1015, adapter.getSelectedSize());
        // The residual group selects its folder path, not the x.bin inside it.
        assertTrue(adapter.getSelectedFiles().contains(residual.getPath()));

        // selecting and deselecting a row changes the selected size and the button text
        CleanChildItem apk = sections.get(3).getSubItems().get(0);
        // The APK section is expanded first so its row exists to be tapped; run(1) lets the list
        // settle before the tap.
        adapter.expand(adapter.getCurrentItems().indexOf(sections.get(3)), true);
        JunkDevice.run(1);
        JunkDevice.tapText(clean, "old.apk");
        assertTrue(apk.isSelected());
        assertEquals(1085, adapter.getSelectedSize());
        // The button text for 1085 bytes is built the same way as selectedText builds it, so a
        // change to the format or to SizeFormatter shows up here.
        assertEquals(selectedText(clean, 1085), ((TextView) clean.findViewById(R.id.tv_size)).getText().toString());
        JunkDevice.tapText(clean, "old.apk");
        assertFalse(apk.isSelected());
        assertEquals(1015, adapter.getSelectedSize());

        // the big-files entry opens the large files, largest first, the gone one left out
        JunkDevice.tapText(clean, R.string.big_files);
        // The big-files tap must start the next activity directly; the intent is read back from
        // the activity's shadow.
        Intent next = shadowOf(clean).getNextStartedActivity();
        assertEquals(LargeFileActivity.class.getName(), next.getComponent().getClassName());
        ArrayList<LargeFileModel> files = next.getParcelableArrayListExtra("Key_PhotoList");
        // Two entries: small.mp4 is not large enough and gone.mp4 has no file on disk. The order
        // is by size, 12 MiB before 11 MiB.
        assertEquals(2, files.size());
        assertTrue(files.get(0).getPath().endsWith("bigger.mkv"));
        assertTrue(files.get(1).getPath().endsWith("big.mp4"));
    }

    /**
     * Fills the clean_junk_format string with SizeFormatter's value and unit joined with no space,
     * matching the size label's text.
     */
    private static String selectedText(Activity activity, long size) {
        SizeFormatter.FormattedSize formatted = SizeFormatter.formatSize(size);
        return activity.getString(R.string.clean_junk_format, formatted.value + formatted.unit);
    }

    /**
     * Section ids in list order, so the whole section layout compares as one string.
     */
    private static List<String> ids(List<CleanHeaderItem> sections) {
        List<String> ids = new ArrayList<>();
        for (CleanHeaderItem section : sections) {
            ids.add(section.getId());
        }
        return ids;
    }

    /**
     * Child sizes of one section in row order; for the temp section this gives [15, 50, 0, 40].
     */
    private static List<Long> sizes(CleanHeaderItem section) {
        List<Long> sizes = new ArrayList<>();
        for (CleanChildItem child : section.getSubItems()) {
            sizes.add(child.getSize());
        }
        return sizes;
    }
}
