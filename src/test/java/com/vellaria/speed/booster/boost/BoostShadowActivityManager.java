/*
 * A Robolectric shadow for ActivityManager that adds every package passed to
 * killBackgroundProcesses to the static `killed` list and still hands the call to the stock
 * shadow. It answers getProcessMemoryInfo from the static `privateDirtyKb` map, which tests fill
 * before the code under test asks. Both collections are static, so they keep their contents until
 * a test clears them.
 */
package com.vellaria.speed.booster.boost;

import android.app.ActivityManager;
import android.os.Debug;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivityManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Records every killed package and answers each pid's private dirty memory (the stock shadow keeps only the last kill). */
@Implements(ActivityManager.class)
public class BoostShadowActivityManager extends ShadowActivityManager {

    /**
     * Wrapped in a synchronized list so adding a package and reading the list can happen from
     * different threads.
     */
    static final List<String> killed = Collections.synchronizedList(new ArrayList<>());
    static final Map<Integer, Integer> privateDirtyKb = new HashMap<>();

    @Implementation
    @Override
    protected void killBackgroundProcesses(String packageName) {
        killed.add(packageName);
        // Calling the stock shadow keeps its own last-kill record working for tests that read it.
        super.killBackgroundProcesses(packageName);
    }

    @Implementation
    protected Debug.MemoryInfo[] getProcessMemoryInfo(int[] pids) {
        Debug.MemoryInfo[] infos = new Debug.MemoryInfo[pids.length];
        for (int i = 0; i < pids.length; i++) {
            infos[i] = new Debug.MemoryInfo();
            Integer kb = privateDirtyKb.get(pids[i]);
            // A pid with no entry reports 0 kB. For example, pids {5, 9} with only 5 mapped to 300
            // give 300 and 0, in the same order as the pids.
            infos[i].otherPrivateDirty = kb == null ? 0 : kb;
        }
        return infos;
    }
}
