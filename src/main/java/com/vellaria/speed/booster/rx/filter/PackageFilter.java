/*
 * RxJava predicate that keeps only AppInfo entries whose package is not in a fixed exclusion list
 * and does not start with com.vellaria or com.litegames. test delegates to the static
 * isAllowedPackage, which other code can also call directly.
 */
package com.vellaria.speed.booster.rx.filter;

import com.vellaria.speed.booster.model.AppInfo;

import io.reactivex.functions.Predicate;

import java.util.ArrayList;
import java.util.List;

public class PackageFilter implements Predicate<AppInfo> {

    private static final PackageFilter INSTANCE = new PackageFilter();

    private static List<String> excludedPackages = new ArrayList<>();

    public static PackageFilter getInstance() {
        return INSTANCE;
    }

    static {
        // The static initializer replaces the list created at the declaration and fills it. It
        // runs once, when the class is loaded.
        excludedPackages = new ArrayList<>();
        excludedPackages.add("com.vellaria.anticleaner");
        excludedPackages.add("com.nice.weather");
        excludedPackages.add("com.nice.accurate.weather");
        excludedPackages.add("cm.clean.master.cleaner.booster.cpu.cooler");
        excludedPackages.add("com.photopro.photocollage");
    }

    @Override
    public boolean test(AppInfo appInfo) throws Exception {
        return isAllowedPackage(appInfo.getPackageName());
    }

    /**
     * For example, com.vellaria.tools fails on the prefix check even though it is not listed,
     * while com.example.app passes all three checks. A null name passes contains and then throws a
     * NullPointerException at startsWith.
     */
    public static boolean isAllowedPackage(String packageName) {
        return !excludedPackages.contains(packageName)
                && !packageName.startsWith("com.vellaria")
                && !packageName.startsWith("com.litegames");
    }
}
