/*
 * Stand-in for the app's billing client: no store is reachable here, so billing answers unpaid.
 * The upgrade entry points open the app's own BillingActivity; a purchase never completes, so the
 * VIP type is never set from here. No price or free trial is known.
 */
package com.vellaria.speed.booster.billing;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

public class BillingManager {

    private static final String TAG = "BillingManager";

    /**
     * Lives in the app module, which is built after this one, so it is named, not referenced.
     */
    private static final String BILLING_ACTIVITY = "com.vellaria.speed.booster.ui.billing.BillingActivity";

    private static BillingManager sInstance;

    private BillingManager() {
    }

    public static BillingManager getInstance() {
        if (sInstance == null) {
            synchronized (BillingManager.class) {
                if (sInstance == null) {
                    sInstance = new BillingManager();
                }
            }
        }
        return sInstance;
    }

    /**
     * Would connect to the store and restore earlier purchases; there is no store to connect to.
     */
    public void init(Activity activity) {
    }

    /**
     * Offers the upgrade: opens the billing screen. from names the place that asked.
     */
    public void showUpgradeDialog(Context context, String from) {
        startBillingActivity(context, from);
    }

    public void startPurchase(Context context, String from) {
        startBillingActivity(context, from);
    }

    public void purchaseYearly(Activity activity) {
        purchaseUnavailable(activity, "yearly");
    }

    public void purchaseForever(Activity activity) {
        purchaseUnavailable(activity, "forever");
    }

    /**
     * 0: no free trial offered.
     */
    public int getFreeTrialDays() {
        return 0;
    }

    /**
     * Empty: no price is known.
     */
    public String getYearlyPrice() {
        return "";
    }

    /**
     * Empty: no price is known.
     */
    public String getForeverPrice() {
        return "";
    }

    private void startBillingActivity(Context context, String from) {
        if (context == null) {
            return;
        }
        Log.i(TAG, "upgrade offered from " + from);
        Intent intent = new Intent();
        intent.setClassName(context, BILLING_ACTIVITY);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    private void purchaseUnavailable(Activity activity, String plan) {
        Log.i(TAG, "purchase " + plan + ": billing is not available");
        if (activity != null) {
            Toast.makeText(activity, "Purchases are not available", Toast.LENGTH_SHORT).show();
        }
    }
}
