/*
 * List adapter for a flat photo grid whose selection lives in each MediaInfoModel. Select all and
 * clear rewrite every model and then redraw. A tap on a cell's tick toggles one model, and a tap
 * on the cell reports that photo, both through the PhotoSelectionListener given at construction.
 */
package com.vellaria.speed.booster.ui.cleanphoto.grid;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.Glide;

import com.vellaria.anticleaner.R;
import com.vellaria.speed.booster.databinding.GridPhotoBinding;
import com.vellaria.speed.booster.model.map.MediaInfoModel;
import com.vellaria.speed.booster.ui.common.BaseListAdapter;

import java.util.ArrayList;
import java.util.List;

public class PhotoGridAdapter extends BaseListAdapter<MediaInfoModel, GridPhotoBinding> {

    private final PhotoSelectionListener selectionListener;

    public PhotoGridAdapter(PhotoSelectionListener selectionListener) {

        this.selectionListener = selectionListener;
    }

    /**
     * Bulk changes mutate the models in place and then redraw the whole list, because no single
     * position is known.
     */
    public void clearSelection() {
        if (getItemCount() == 0) {
            return;
        }
        for (MediaInfoModel model : items) {
            model.setSelected(false);
        }
        notifyDataSetChanged();
    }

    public List<MediaInfoModel> getSelectedItems() {
        List<MediaInfoModel> selectedItems = new ArrayList<>();
        if (getItemCount() == 0) {
            return selectedItems;
        }
        for (MediaInfoModel model : items) {
            if (model.isSelected()) {
                selectedItems.add(model);
            }
        }

        return selectedItems;
    }

    /**
     * An empty list counts as not all selected but as none selected, so with no items
     * isAllSelected is false while isNoneSelected is true; with one selected and one unselected
     * item both are false.
     */
    public boolean isAllSelected() {
        if (getItemCount() == 0) {
            return false;
        }
        for (MediaInfoModel model : items) {
            if (!model.isSelected()) {
                return false;
            }
        }

        return true;
    }

    public boolean isNoneSelected() {
        if (getItemCount() == 0) {
            return true;
        }
        for (MediaInfoModel model : items) {
            if (model.isSelected()) {
                return false;
            }
        }

        return true;
    }

    /**
     * Reports every pair of items as different, whatever the models hold.
     */
    @Override
    protected boolean areItemsTheSame(MediaInfoModel oldItem, MediaInfoModel newItem) {
        return false;
    }

    @Override
    protected boolean areContentsTheSame(MediaInfoModel oldItem, MediaInfoModel newItem) {
        return false;
    }

    @NonNull
    @Override
    protected GridPhotoBinding createViewHolder(ViewGroup parent){
        GridPhotoBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_grid_photo, parent, false);
        // The tick toggles the bound model, rebinds it so the cell redraws, then lets the listener
        // recount; with no listener or no bound model the tap does nothing.
        binding.checkView.setOnClickListener(v -> {
            MediaInfoModel mediaInfoModel = binding.getModel();
            if (selectionListener != null && mediaInfoModel != null) {
                mediaInfoModel.switchSelect();
                binding.setModel(mediaInfoModel);
                selectionListener.onSelectionChanged();
            }
        });
        binding.getRoot().setOnClickListener(v -> {
            MediaInfoModel mediaInfoModel = binding.getModel();
            if (selectionListener != null && mediaInfoModel != null) {
                // The thumbnail view, not the whole cell, is passed along as the clicked view.
                selectionListener.onPhotoClick(mediaInfoModel, binding.imageView);
            }
        });

        return binding;
    }

    public void selectAll() {
        if (getItemCount() == 0) {
            return;
        }
        for (MediaInfoModel model : items) {
            model.setSelected(true);
        }
        notifyDataSetChanged();
    }


    @Override
    protected void bindItem(GridPhotoBinding binding, MediaInfoModel item) {
        binding.setModel(item);
        // Glide loads the thumbnail from the model's path into this cell's image view.
        Glide.with(binding.getRoot()).load(item.path).into(binding.imageView);
    }

    @Override
    public List<MediaInfoModel> getItems() {
        // Returns the adapter's own list, so changes made through it alter the adapter's data
        // directly.
        return items;
    }
}
