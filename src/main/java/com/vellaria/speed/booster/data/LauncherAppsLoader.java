/*
 * Emits one LauncherAppInfo per package that has a launcher activity, moving packages on the fixed
 * preferred list toward the front and marking them preferred. createObservable collects unique
 * package names from the launcher query, falls back to the first ten launcher entries only if that
 * yields none, drops this app's own package, and passes each name to loadAppInfo. loadAppInfo
 * reads the label from the shared AppPackageStore or the package manager. Items arrive one at a
 * time instead of as a single list.
 */
package com.vellaria.speed.booster.data;

import androidx.core.util.ObjectsCompat;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.text.TextUtils;

import com.vellaria.speed.booster.executor.ObserveScheduler;
import com.vellaria.speed.booster.executor.SubscribeScheduler;
import com.vellaria.speed.booster.model.LauncherAppInfo;
import com.vellaria.speed.booster.util.AppPackageStore;

import io.reactivex.Observable;

import javax.inject.Inject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class LauncherAppsLoader extends RxLoader<LauncherAppInfo, Void> {


    private final PackageManager packageManager;
    private final AppPackageStore labelCache;

    @Inject
    public LauncherAppsLoader(Context context, SubscribeScheduler subscribeScheduler, ObserveScheduler observeScheduler, AppPackageStore labelCache) {
        super(subscribeScheduler, observeScheduler);
        packageManager = context.getPackageManager();
        this.labelCache = labelCache;
    }

    @Override
    protected Observable<LauncherAppInfo> createObservable(Void params) {
        final Intent intent = new Intent(Intent.ACTION_MAIN, null);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        // The launcher query runs when createObservable is called, on the caller's thread.
        final List<ResolveInfo> list = packageManager.queryIntentActivities(intent, 0);
        final List<String> pkgAppsList = new ArrayList<>();
        final List<String> checkPackages = Arrays.asList(preferredPackages);
        // preferred packages go to the front
        for (ResolveInfo resolveInfo : list) {
            final String packageName = resolveInfo.activityInfo.packageName;
            // Null names and repeats are skipped, since one package can own several launcher
            // activities.
            if (packageName != null && !pkgAppsList.contains(packageName)) {
                if (checkPackages.contains(resolveInfo.activityInfo.packageName)) {
                    // Inserting at index 0 reverses the preferred packages' order: for launcher
                    // order A (preferred), B, C (preferred) the list becomes C, A, B.
                    pkgAppsList.add(0, resolveInfo.activityInfo.packageName);
                } else {
                    pkgAppsList.add(resolveInfo.activityInfo.packageName);
                }
            }
        }
        // Only reached when no entry produced a name; it takes at most the first ten entries,
        // skipping com.android.vending and this app's package.
        if (pkgAppsList.isEmpty()) {
            int max = Math.min(10, list.size());
            for (int i = 0; i < max; i++) {
                final ResolveInfo resolveInfo = list.get(i);
                if (!resolveInfo.activityInfo.packageName.equals("com.android.vending")
                        && !resolveInfo.activityInfo.packageName.equals("com.vellaria.anticleaner")) {
                    pkgAppsList.add(resolveInfo.activityInfo.packageName);
                }
            }
        }

        // Each inner observable finishes within its own subscription, so flatMap emits the
        // packages in pkgAppsList order.
        return Observable.fromIterable(pkgAppsList)
                .filter(pkg -> !ObjectsCompat.equals(pkg, "com.vellaria.anticleaner"))
                .flatMap(this::loadAppInfo);
    }


    private Observable<LauncherAppInfo> loadAppInfo(String pkg) {
        // A failed lookup is logged and that package is skipped; onComplete still runs, so one bad
        // package does not end the whole stream.
        return Observable.create(emmitter -> {
            if (emmitter.isDisposed()) {
                return;
            }
            try {
                final ApplicationInfo applicationInfo = packageManager.getApplicationInfo(pkg, PackageManager.GET_META_DATA);

                String label = labelCache.getValue(pkg);
                if (TextUtils.isEmpty(label)) {
                    label = applicationInfo.loadLabel(packageManager).toString();
                    labelCache.putValue(pkg, label);
                }
                final LauncherAppInfo launcherAppInfo = new LauncherAppInfo();
                launcherAppInfo.label = label;
                // Matching is exact string equality against the preferred list, the same test used
                // for ordering.
                launcherAppInfo.preferred = Arrays.asList(preferredPackages).contains(pkg);
                launcherAppInfo.packageName = pkg;
                emmitter.onNext(launcherAppInfo);
            } catch (Exception e) {
                e.printStackTrace();
            }
            emmitter.onComplete();
        });
    }

    /**
     * Instance field initialised before the constructor body runs, so it is ready whenever
     * createObservable is called.
     */
    private String[] preferredPackages = {"cn.xender", "com.UCMobile.intl",
            "com.android.browser", "com.android.calendar", "com.android.contacts",
            "com.android.dialer", "com.android.email", "com.android.gallery3d",
            "com.android.mms", "com.android.music",
            "com.android.providers.downloads.ui", "com.android.settings",
            "com.android.stk", "com.appstar.callrecorder", "com.asus.message",
            "com.bbm", "com.bsb.hike", "com.facebook.katana", "com.facebook.lite",
            "com.facebook.orca", "com.gbwhatsapp", "com.gionee.gallery",
            "com.google.android.apps.books", "com.google.android.apps.docs",
            "com.google.android.apps.magazines", "com.google.android.apps.maps",
            "com.google.android.apps.messaging", "com.google.android.apps.photos",
            "com.google.android.apps.plus", "com.google.android.contacts",
            "com.google.android.dialer", "com.google.android.gm",
            "com.google.android.music", "com.google.android.play.games",
            "com.google.android.talk", "com.google.android.videos",
            "com.google.android.youtube", "com.hanista.mobogram",
            "com.htc.contacts", "com.imo.android.imoim",
            "com.imo.android.imoimbeta", "com.instagram.android", "com.jb.gosms",
            "com.jrdcom.android.gallery3d", "com.kakao.talk",
            "com.lenovo.anyshare.gps", "com.lenovo.ideafriend", "com.lge.email",
            "com.mediatek.filemanager", "com.mediatek.videoplayer",
            "com.miui.gallery", "com.motorola.MotGallery2",
            "com.mxtech.videoplayer.ad", "com.nemo.vidmate",
            "com.opera.mini.android", "com.opera.mini.native", "com.oppo.gallery3d",
            "com.samsung.android.app.memo", "com.samsung.android.video",
            "com.samsung.everglades.video", "com.samsung.video",
            "com.sec.android.app.camera", "com.sec.android.app.music",
            "com.sec.android.app.myfiles", "com.sec.android.app.sbrowser",
            "com.sec.android.gallery3d", "com.sec.android.widgetapp.diotek.smemo",
            "com.skype.raider", "com.snapchat.android",
            "com.sonyericsson.album", "com.sonyericsson.android.socialphonebook",
            "com.sonyericsson.conversations", "com.tencent.mm",
            "com.tencent.mobileqq", "com.truecaller", "com.twitter.android",
            "com.uc.browser.en", "com.viber.voip", "com.vkontakte.android",
            "com.whatsapp", "com.zhiliaoapp.musically", "com.zing.zalo",
            "jp.naver.line.android", "kik.android", "org.telegram.messenger",
            "org.telegram.plus", "ru.ok.android"};
}
