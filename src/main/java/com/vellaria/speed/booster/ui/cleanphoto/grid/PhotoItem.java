/*
 * One photo cell of the sectioned grid. It wraps a MediaInfoModel, which holds the selection flag,
 * and belongs to a SectionHeaderItem whose id is its section id. Binding draws the tick from the
 * model, toggles the model on tap and asks the adapter to rebind that position. Taps on the cell
 * itself go to an optional PhotoItemClickListener.
 */
package com.vellaria.speed.booster.ui.cleanphoto.grid;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import com.vellaria.anticleaner.R;
import com.vellaria.speed.booster.model.map.MediaInfoModel;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.IFlexible;
import eu.davidea.viewholders.FlexibleViewHolder;

import java.io.Serializable;
import java.util.List;

public class PhotoItem extends BaseFlexibleItem<PhotoItem.PhotoItemViewHolder>
        implements eu.davidea.flexibleadapter.items.ISectionable<PhotoItem.PhotoItemViewHolder, SectionHeaderItem>, Serializable {

    private MediaInfoModel media;


    private SectionHeaderItem header;

    private PhotoItemClickListener clickListener;


    public PhotoItem(MediaInfoModel media, SectionHeaderItem header, boolean selected) {
        // The item id is the media id as text, and the given flag overwrites any selection the
        // model already had. The adapter's own selection is switched off because selection lives
        // in the model.
        super(String.valueOf(media.id));
        this.header = header;
        this.media = media;
        this.media.setSelected(selected);
        setSelectable(false);
    }

    public void setSelected(boolean selected){
        media.setSelected(selected);
    }

    public MediaInfoModel getMedia() {
        return media;
    }

    public String getSectionId() {
        // Needs a non-null header; photos are grouped and matched by this id.
        return header.getHeaderId();
    }

    public boolean isSelected() {
        return media.isSelected();
    }

    @Override
    public SectionHeaderItem getHeader() {
        return header;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_photo;
    }

    @Override
    public PhotoItemViewHolder createViewHolder(View view, FlexibleAdapter<IFlexible> adapter) {
        return new PhotoItemViewHolder(view, adapter);
    }

    public void setClickListener(PhotoItemClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void bindViewHolder(FlexibleAdapter<IFlexible> adapter, PhotoItemViewHolder holder, int position, List<Object> payloads) {
        // The tick icon comes from the model on each bind, so a recycled view shows the right
        // state.
        holder.checkView.setImageResource(media.isSelected() ? R.drawable.checked : R.drawable.check);
        Glide.with(holder.itemView).load(media.path).into(holder.imageView);

        // The toggle updates this icon and tells the adapter, so counters elsewhere read the
        // models again.
        holder.checkView.setOnClickListener(v -> {
            media.switchSelect();
            holder.checkView.setImageResource(media.isSelected() ? R.drawable.checked : R.drawable.check);
            // Uses the holder's current position, since the position passed at bind time may have
            // shifted.
            adapter.notifyItemChanged(holder.getAdapterPosition());
        });

        holder.itemView.setOnClickListener(v -> {
            if (clickListener != null) {
                // Without a listener the tap is ignored.
                clickListener.onItemClick(PhotoItem.this, holder.imageView);
            }
        });
    }

    @Override
    public void setHeader(SectionHeaderItem header) {
        this.header = header;
    }

    static final class PhotoItemViewHolder extends FlexibleViewHolder {

        private ImageView imageView;

        private ImageView checkView;

        public PhotoItemViewHolder(View view, FlexibleAdapter adapter) {
            super(view, adapter);
            // Views are looked up once here and reused on every bind.
            imageView = view.findViewById(R.id.img_photo);
            checkView = view.findViewById(R.id.btn_selected);
        }
    }

    public interface PhotoItemClickListener {
        void onItemClick(PhotoItem photoItem, View clickView);
    }

}
