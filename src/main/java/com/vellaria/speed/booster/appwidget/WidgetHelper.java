/*
 * Gathers device figures into static fields and renders circular progress bitmaps for home screen
 * widgets. updateWidgetData stamps the time, refreshes CPU temperature, CPU usage, storage, memory
 * and battery in that order, then calls redrawAllWidgets; until the first refresh the getters
 * return the initial field values. Several figures are adjusted rather than raw: temperature and
 * memory drop after recent use of the matching feature, and CPU usage is smoothed and clamped.
 */
package com.vellaria.speed.booster.appwidget;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.os.BatteryManager;

import com.vellaria.speed.booster.App;
import com.vellaria.speed.booster.FeatureFlags;
import com.vellaria.speed.booster.util.CpuUtil;
import com.vellaria.speed.booster.util.MemoryUtil;
import com.vellaria.speed.booster.util.AppConstants;

import java.util.Random;
import java.util.concurrent.TimeUnit;

public class WidgetHelper extends SynUpdateWidget{
    private static float cpuTemp = 35f;//CPU温度
    private static int cpuUsagePercent = 0;//CPU使用率
    private static int batteryUsagePercent = 100;//电池电量
    /**
     * Fraction between 0 and 0.1 taken off the battery temperature; it persists between refreshes,
     * so the drop builds up and fades gradually.
     */
    private static float tempAttenuationPercent = 0f;//降温因子
    private static int memoryUsagePercent = 0;//内存使用率
    private static long lastAllUpdateTime = 0L;
    private static float lastCpuUsage = 0f;

    private static void calculateCpuTemp(Context context){
        Intent intent = getBatteryStatusIntent(context);
        float batTemp = 35;
        if (intent != null) {
            // The battery extra is in tenths of a degree, so 350 becomes 35.0; that value is also
            // the fallback when the extra is missing.
            batTemp = intent.getIntExtra("temperature", 350) / 10f;
        }
        Random random = new Random();
        // Jitter of 0 to 0.4 degrees in 0.1 steps, added or subtracted by a coin flip.
        float randomTemp = new Random().nextInt(5) * 0.1f;
        batTemp -= randomTemp * ((random.nextInt(2)==1)?1f:-1f);
        if(FeatureFlags.isRecentlyUsed("cpu_cooler")){
            // Grows by 0.02 per refresh while cpu_cooler counts as recently used, up to 0.1, and
            // otherwise shrinks by 0.0033 down to zero; 40 degrees with the full 0.1 gives 36.
            tempAttenuationPercent = Math.min(0.1f, tempAttenuationPercent + (0.02f));
        }else{
            tempAttenuationPercent = Math.max(0, tempAttenuationPercent - (0.0033f));
        }
        cpuTemp = batTemp*(1f-tempAttenuationPercent);
    }

    private static void calculateCpuUsage(){
        float cpuUsage = CpuUtil.getCpuUsage()/100f;
        // More than five minutes since lastAllUpdateTime replaces the reading with lastCpuUsage
        // moved up or down by 0, 0.03 or 0.06, and that value is not stored.
        if(System.currentTimeMillis() - lastAllUpdateTime > TimeUnit.MINUTES.toMillis(5)){
            cpuUsage = (float) (lastCpuUsage + ((new Random().nextInt(2) % 2 == 0 ? 1 : -1) * 0.03 * new Random().nextInt(3)));
        }else{
            // A jump of more than 0.3 from a positive previous value is averaged: a previous 0.2
            // and a new 0.8 give 0.5.
            if(lastCpuUsage > 0 && Math.abs(cpuUsage - lastCpuUsage) > 0.3){
                cpuUsage = (float) ((cpuUsage+lastCpuUsage)/2.00);
            }
            lastCpuUsage = cpuUsage;
            App.getSharedPrefs().edit().putFloat("cpuUsage", lastCpuUsage).apply();
        }
        // High readings are pulled down by 0.07, so 0.95 shows as 0.88, and low ones are raised to
        // 0.2 before any cpu_cooler trim.
        if(cpuUsage > 0.93){
            cpuUsage = cpuUsage - 0.07f;
        }else if(cpuUsage < 0.2){
            cpuUsage = 0.2f;
        }

        if(FeatureFlags.isRecentlyUsed("cpu_cooler")){
            cpuUsage = cpuUsage * 0.9f;
        }
        cpuUsagePercent = (int)(cpuUsage * 100);
    }

    private static Intent getBatteryStatusIntent(Context context) {
        try {
            IntentFilter batterySatusFilter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
            // Registering a null receiver for the sticky ACTION_BATTERY_CHANGED broadcast returns
            // its last intent without subscribing; any exception yields null.
            Intent intent = context.registerReceiver(null, batterySatusFilter);
            return intent;
        } catch (Exception ignore) {

        }
        return null;
    }

    private static void calculateBatteryUsage(Context context){

        Intent intent = getBatteryStatusIntent(context);
        if(intent == null){
            return;
        }
        int currentLevel = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
        int scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
        // Level is scaled to a percentage, e.g. level 45 of scale 50 gives 90; a null intent
        // leaves the previous value in place.
        batteryUsagePercent = Math.round((currentLevel * 100.0f) / scale);

    }

    private static void calculateMemoryUsage(Context context){
        long available = MemoryUtil.getAvailableMemory(context);
        long total = MemoryUtil.getTotalMemory(context);
        long used = (total-available);
        if(FeatureFlags.isRecentlyUsed("phone_booster")){
            // This simplifies to used*0.9, so recent phone_booster use reports 10 percent less: 3
            // GB used of 4 GB becomes 2.7 GB, which is 67 percent.
            used = total - (long) (total - used*0.9f);
        }
        memoryUsagePercent = (int)(used*100f/total);
    }

    private static int totalStorageSize = 0;
    private static float usedStorageSize = 0f;
    private static void calculateStorageUsage(){
        float G = (float) AppConstants.GB;
        float avail = StorageStats.getAvailableSize()*1f/G;
        float total = StorageStats.getTotalSize()*1f/G;

        int storageSize = 1;
        // Rounds the total in GB up to a power of two, starting at 2: 100 GB becomes 128 and 1.5
        // GB becomes 2.
        while(Math.pow(2.0, storageSize) < total){

            storageSize++;
        }
        totalStorageSize = (int) (Math.pow(2.0, storageSize));
        usedStorageSize = total - avail;
    }

    public static void updateWidgetData(Context context){
        lastAllUpdateTime = System.currentTimeMillis();
        calculateCpuTemp(context);
        calculateCpuUsage();
        calculateStorageUsage();
        calculateMemoryUsage(context);
        calculateBatteryUsage(context);
        redrawAllWidgets(context);
    }

    public static void updateWidgetDataThrottle(final Context context){
        // Calls within one second of the last full refresh do nothing.
        if(System.currentTimeMillis() - lastAllUpdateTime > TimeUnit.SECONDS.toMillis(1)){
            updateWidgetData(context);
        }
    }

    public static Bitmap createCircleProgressBitmap(Context context, int resId, int progress, boolean isIndicatorColor){
        float radius = 50f;
        // Draws a 100 by 100 pixel badge: the icon in the centred 50 by 50 square, a faint white
        // ring, and a progress arc over the ring.
        Bitmap bitmap = Bitmap.createBitmap((int)(radius*2), (int)(radius*2), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        RectF rect = new RectF(radius/2, radius/2, radius + radius/2, radius + radius/2);//这里的半径是图标的大小，缩小图标可以扩大半径
        if(isIndicatorColor){
            // A layer filled red and then drawn with the icon in DST_IN keeps red only where the
            // icon is opaque, tinting the icon red.
            int saveCount = canvas.saveLayer(rect, paint, Canvas.ALL_SAVE_FLAG);
            canvas.drawColor(Color.parseColor("#FF2424"));
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
            Bitmap bitmSrc = BitmapFactory.decodeResource(context.getResources(), resId);
            canvas.drawBitmap(bitmSrc, null, rect, paint);
            paint.setXfermode(null);
            canvas.restoreToCount(saveCount);
        }else{
            Bitmap bitmSrc = BitmapFactory.decodeResource(context.getResources(), resId);
            canvas.drawBitmap(bitmSrc, null, rect, paint);
        }

        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(radius*0.16f);
        paint.setColor(Color.parseColor("#33FFFFFF"));
        RectF rect2 = new RectF(radius*0.1f, radius*0.1f, radius + radius*0.9f, radius + radius*0.9f);
        canvas.drawOval(rect2, paint);
        if(isIndicatorColor){
            paint.setColor(Color.parseColor("#FF2424"));
        }else{
            paint.setColor(Color.parseColor("#00C0FF"));
        }

        float process  = progress*1.0f/100;


        // The arc starts at the top and the negative sweep runs counterclockwise; progress 25
        // sweeps 90 degrees.
        canvas.drawArc(rect2, -90, -360f*process, false, paint);

        return bitmap;
    }

    public static int getBatteryUsagePercent() {
        return batteryUsagePercent;
    }

    public static int getCpuUsagePercent() {
        return cpuUsagePercent;
    }

    public static int getStorageUsagePercent(){
        // Percent of the power of two capacity rather than the raw total: 64 GB used of 128 gives
        // 50.
        return Math.round(usedStorageSize/totalStorageSize*100f);
    }

    public static int getMemoryUsagePercent(){
        return memoryUsagePercent;
    }

    public static float getCpuTemp() {
        return cpuTemp;
    }

    public static int getTotalStorageSize() {
        return totalStorageSize;
    }

    public static float getUsedStorageSize() {
        return usedStorageSize;
    }
}
