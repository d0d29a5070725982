/*
 * Shows each DeviceInfo.Item as a row bound to an ItemDeviceInfoBinding, with the item's name and
 * detail in two text views. setInfo swaps the whole list and redraws every row.
 */
package com.vellaria.speed.booster.tool.device;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.vellaria.speed.booster.databinding.ItemDeviceInfoBinding;
import com.vellaria.speed.booster.ui.main.device.DeviceInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of a device page: name and value.
 */
public class DeviceInfoAdapter extends RecyclerView.Adapter<DeviceInfoAdapter.Holder> {

    private List<DeviceInfo.Item> items = new ArrayList<>();

    public void setInfo(DeviceInfo info) {
        // A null info resets to an empty list, so getItemCount returns 0. notifyDataSetChanged
        // rebinds every row because no per-item difference is computed.
        items = info == null ? new ArrayList<>() : info.getItems();
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(ItemDeviceInfoBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        // Holders are reused, so both text views are set on every bind.
        DeviceInfo.Item item = items.get(position);
        holder.binding.nameView.setText(item.name);
        holder.binding.detailView.setText(item.detail);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final ItemDeviceInfoBinding binding;

        Holder(ItemDeviceInfoBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
