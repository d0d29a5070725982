/*
 * Fills the result screen's RecyclerView with suggestion cards. The constructor stores the source
 * and listener, then buildItems fills the list. For non-VIP users who lack a specific app package,
 * an ad entry comes first. Virus, junk, CPU, booster and battery cards follow, each left out when
 * it matches the source or was done recently. Type-8 entries become ad holders linking to the
 * store and the purchase flow; every other entry binds through CardViewHolder, whose button passes
 * the item to the listener.
 */
package com.vellaria.speed.booster.ui.common;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.vellaria.anticleaner.R;
import com.vellaria.speed.booster.App;
import com.vellaria.speed.booster.AppPrefs;
import com.vellaria.speed.booster.billing.BillingManager;
import com.vellaria.speed.booster.model.ScanType;
import com.vellaria.speed.booster.settings.AppSettings;
import com.vellaria.speed.booster.util.DisplayUtils;
import com.vellaria.speed.booster.util.MemoryUtil;

import java.util.ArrayList;

public class ResultCardAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_CARD = 0;
    private static final int TYPE_AD = 1;

    private ArrayList<ResultItem> items;
    @ScanType
    private int source = 13;
    private final ResultCallback<ResultItem> listener;

    /**
     * Keeps the caller's list itself, so later changes to that list show up without a rebuild.
     */
    public void setItems(ArrayList<ResultItem> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    /**
     * Only stores the value; the list changes only when buildItems runs again.
     */
    public void setSource(int source) {
        this.source = source;
    }

    public ResultCardAdapter(@ScanType int source, ResultCallback<ResultItem> listener) {
        this.source = source;
        this.listener = listener;
        buildItems();
    }

    @Override
    public int getItemCount() {
        if (items != null) {
            return items.size();
        }
        return 0;
    }

    @Override
    public int getItemViewType(int position) {
        // Type 8 is the ad entry from buildItems; every other type is a card.
        if (items.get(position).type == 8) {
            return TYPE_AD;
        }
        return TYPE_CARD;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Ad holders need no per-position binding because their click handlers are set in the
        // constructor.
        if (getItemViewType(position) == TYPE_CARD) {
            ((CardViewHolder) holder).bind(items.get(position), listener);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_CARD) {
            View normalView = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_result_item, parent, false);
            return new CardViewHolder(normalView);
        } else {
            View normalView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_ad, parent, false);
            return new AdViewHolder(normalView);
        }

    }

    public void buildItems() {
        // A negative source leaves the list untouched; when called from the constructor it stays
        // null and the count is 0.
        if (source < 0) return;
        items = new ArrayList<>();
        // The ad entry is added first, and only for non-VIP users who do not have the promoted
        // package installed.
        if (!AppSettings.isVip(App.getInstance())
                && !MemoryUtil.isAppInstalled(App.getInstance(), "com.weather.ZWeather")) {
            items.add(new ResultItem(8));
        }
        // Each feature card is left out when its type equals source; for example, source 2 yields
        // the optional ad, then 13, 0, 1 and 3, each still subject to its own check.
        if (source != 13) {
            // The virus card appears only when more than one day has passed since the last scan,
            // so a value of exactly 1 keeps it out.
            if (AppPrefs.getDaysSinceVirusScan() > 1) {
                items.add(new ResultItem(13));
            }
        }
        if (source != 0) {
            if (!AppPrefs.isItemOptimizedRecently("junk_files")) {
                items.add(new ResultItem(0));
            }
        }
        if (source != 2) {
            if (!AppPrefs.isItemOptimizedRecently("cpu_cooler")) {
                items.add(new ResultItem(2));
            }
        }
        if (source != 1) {
            if (!AppPrefs.isItemOptimizedRecently("phone_booster")) {
                items.add(new ResultItem(1));
            }
        }
        if (source != 3) {
            if (!AppPrefs.isItemOptimizedRecently("battery_saver")) {
                items.add(new ResultItem(3));
            }
        }
    }

    /**
     * Every part of the ad layout opens the same store page, while the remove-ad button starts a
     * purchase tagged "suc_result".
     */
    public static class AdViewHolder extends RecyclerView.ViewHolder {

        AdViewHolder(View itemView) {
            super(itemView);
            View.OnClickListener clickListener = (v) -> DisplayUtils.openLink(
                    itemView.getContext(),
                    "market://details?id=com.weather.ZWeather&referrer=utm_source%3Dsecurity_suc_result"
            );

            itemView.findViewById(R.id.ad_media).setOnClickListener(clickListener);
            itemView.findViewById(R.id.ad_app_icon).setOnClickListener(clickListener);
            itemView.findViewById(R.id.ad_headline).setOnClickListener(clickListener);
            itemView.findViewById(R.id.ad_body).setOnClickListener(clickListener);
            itemView.findViewById(R.id.ad_call_to_action).setOnClickListener(clickListener);

            itemView.findViewById(R.id.btn_remove_ad).setOnClickListener(view -> BillingManager.getInstance().startPurchase(view.getContext(), "suc_result"));
        }
    }

    public static class CardViewHolder extends RecyclerView.ViewHolder {

        TextView titleView;
        TextView descView;
        ImageView iconView;
        TextView actionView;

        public CardViewHolder(@NonNull View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.tv_item_title);
            descView = itemView.findViewById(R.id.tv_desc);
            actionView = itemView.findViewById(R.id.btn_action);
            iconView = itemView.findViewById(R.id.iv_icon);
        }

        /**
         * The defaults are the junk-file values, so any type without a case renders as the junk
         * card. Types 10 and 12 keep the default action text.
         */
        public void bind(ResultItem item, ResultCallback<ResultItem> listener) {
            int iconResId = R.drawable.icon_clean;
            int titleResId = R.string.icon_junk_files;
            int descResId = R.string.phone_clean_desc;
            int btnActionResId = R.string.clean_now;
            switch (item.getType()) {
                case 0:
                    iconResId = R.drawable.icon_clean;
                    titleResId = R.string.icon_junk_files;
                    descResId = R.string.phone_clean_desc;
                    btnActionResId = R.string.clean_now;
                    break;
                case 1:
                    iconResId = R.drawable.icon_boost;
                    titleResId = R.string.icon_phone_booster;
                    descResId = R.string.card_fun_tip_memory;
                    btnActionResId = R.string.boost;
                    break;
                case 3:
                    iconResId = R.drawable.icon_battery;
                    titleResId = R.string.icon_battery_saver;
                    descResId = R.string.hibernating_apps_to_save_power;
                    btnActionResId = R.string.one_tap_to_save;
                    break;
                case 2:
                    iconResId = R.drawable.icon_cpu;
                    titleResId = R.string.icon_cpu_cooler;
                    descResId = R.string.card_fun_tip_cpu;
                    btnActionResId = R.string.cool_down_text;
                    break;
                case 10:
                    iconResId = R.drawable.icon_notification;
                    titleResId = R.string.string_notification;
                    descResId = R.string.notifybox_clean_notify_prove;
                    break;
                case 12:
                    iconResId = R.drawable.icon_clean;
                    titleResId = R.string.ad;
                    descResId = R.string.ad;
                    break;
                case 13:
                    iconResId = R.drawable.icon_virus;
                    titleResId = R.string.icon_virus;
                    descResId = R.string.scan_virus_desc;
                    btnActionResId = R.string.scan_now;
                    break;
            }
            iconView.setImageResource(iconResId);
            titleView.setText(titleResId);
            descView.setText(descResId);
            actionView.setText(btnActionResId);
            // The listener gets the item itself and can branch on getType.
            actionView.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onResult(item);
                }
            });
        }
    }

    /**
     * Carries the ScanType value that picks both the view type and the card content.
     */
    public static class ResultItem {
        @ScanType
        private int type;
        private String label;
        private String description;
        private String extra;

        public ResultItem(@ScanType int type) {
            this.type = type;
        }

        public int getType() {
            return type;
        }
    }
}
