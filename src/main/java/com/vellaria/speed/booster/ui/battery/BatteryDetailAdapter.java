/*
 * Lists battery detail rows as title/value string pairs through BaseListAdapter's diffing and
 * binding hooks. A row is identified by its title and its content is its value, so a new reading
 * for the same title marks that row as changed, not as a new item. Each bound row shows both
 * strings and an icon chosen by matching the title against localized resource strings.
 */
package com.vellaria.speed.booster.ui.battery;

import android.content.Context;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.vellaria.anticleaner.R;
import com.vellaria.speed.booster.databinding.ItemBatteryDetailBinding;
import com.vellaria.speed.booster.ui.common.BaseListAdapter;
import com.vellaria.speed.booster.util.ObjectUtils;

import java.util.List;

public class BatteryDetailAdapter extends BaseListAdapter<Pair<String,String>, ItemBatteryDetailBinding> {

    /**
     * Null when built with the list constructor; bindItem then uses the row view's context
     * instead.
     */
    private Context context;


    public BatteryDetailAdapter(Context context) {
        this.context = context;
    }

    public BatteryDetailAdapter(@Nullable List<Pair<String,String>> items) {
        super(items);
    }

    /**
     * Two pairs with the same title count as the same row.
     */
    @Override
    protected boolean areItemsTheSame(Pair<String, String> oldItem, Pair<String, String> newItem) {
        return ObjectUtils.equals(oldItem.first, newItem.first);
    }

    /**
     * Only the value is compared, so a value change is the only thing that marks a row as changed.
     */
    @Override
    protected boolean areContentsTheSame(Pair<String, String> oldItem, Pair<String, String> newItem) {
        return ObjectUtils.equals(oldItem.second, newItem.second);
    }

    @NonNull
    @Override
    protected ItemBatteryDetailBinding createBinding(ViewGroup parent) {
        final ItemBatteryDetailBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.item_battery_detail, parent, false);
        return binding;
    }

    @Override
    protected void bindItem(ItemBatteryDetailBinding binding, Pair<String, String> item) {
        binding.title.setText(item.first);
        binding.value.setText(item.second);

        final Context context = this.context != null ? this.context : binding.getRoot().getContext();
        // Uses the constructor's context, or else the row view's. Titles are compared against the current
        // locale's strings, so they must come from the same resources. A title matching none keeps
        // the view's previous icon.
        if(item.first.equalsIgnoreCase(context.getString(R.string.health_status))){
            binding.icon.setImageResource(R.drawable.ic_battery_health);
        }else if(item.first.equalsIgnoreCase(context.getString(R.string.current_capacity))){
            binding.icon.setImageResource(R.drawable.ic_battery_capacity);
        }else if(item.first.equalsIgnoreCase(context.getString(R.string.total_capacity))){
            binding.icon.setImageResource(R.drawable.ic_battery_total);
        }else if(item.first.equalsIgnoreCase(context.getString(R.string.voltage))){
            binding.icon.setImageResource(R.drawable.ic_battery_voltage);
        }else if(item.first.equalsIgnoreCase(context.getString(R.string.temperature))){
          binding.icon.setImageResource(R.drawable.ic_battery_temp);
        }else if(item.first.equalsIgnoreCase(context.getString(R.string.battery_technology))){
           binding.icon.setImageResource(R.drawable.ic_battery_type);
        }
    }
}
