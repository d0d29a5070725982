package com.vellaria.speed.booster.ui.cleanphoto.grid;

import android.view.View;
import android.widget.ImageView;

import b.c.a.f_2;

import com.vellaria.anticleaner.R;
import com.vellaria.speed.booster.model.map.MediaInfoModel;

import d.a.a.c_2;
import d.a.a.h.h_2;
import d.a.b.d_2;

import java.io.Serializable;
import java.util.List;

/**
 * A photo cell under a SectionHeaderItem. The selected flag lives on the shared MediaInfoModel, so
 * anything else holding the same model sees the change.
 */
public class PhotoItem extends BaseFlexibleItem<PhotoItem.PhotoItemViewHolder>
        implements d.a.a.h.k<PhotoItem.PhotoItemViewHolder, SectionHeaderItem>, Serializable {

    private MediaInfoModel media;


    private SectionHeaderItem header;

    private PhotoItemClickListener clickListener;


    public PhotoItem(MediaInfoModel media, SectionHeaderItem header, boolean selected) {
        // The item id is the media id as text, so media must not be null.
        super(String.valueOf(media.id));
        this.header = header;
        this.media = media;
        // This overwrites whatever selection the model already carried.
        this.media.setSelected(selected);
        b(false);
    }

    public void setSelected(boolean selected){
        media.setSelected(selected);
    }

    public MediaInfoModel getMedia() {
        return media;
    }

    public String getSectionId() {
        // header must be set, or this throws.
        return header.getHeaderId();
    }

    public boolean isSelected() {
        return media.isSelected();
    }

    @Override
    public SectionHeaderItem i() {
        return header;
    }

    @Override
    public int c() {
        return R.layout.item_photo;
    }

    @Override
    public PhotoItemViewHolder a(View view, c_2<h_2> adapter) {
        return new PhotoItemViewHolder(view, adapter);
    }

    public void setClickListener(PhotoItemClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void a(c_2<h_2> adapter, PhotoItemViewHolder holder, int position, List<Object> payloads) {
        // The icon is set from the model on every bind, so a recycled holder shows the right
        // state.
        holder.checkView.setImageResource(media.isSelected() ? R.drawable.checked : R.drawable.check);
        f_2.a(holder.itemView).a(media.path).a(holder.imageView);

        // The toggle updates only this icon. It notifies neither the adapter nor any listener, so
        // counters elsewhere stay stale until they next read the models.
        holder.checkView.setOnClickListener(v -> {
            media.switchSelect();
            holder.checkView.setImageResource(media.isSelected() ? R.drawable.checked : R.drawable.check);
        });

        holder.itemView.setOnClickListener(v -> {
            if (clickListener != null) {
                clickListener.onItemClick(PhotoItem.this, holder.imageView);
            }
        });
    }

    @Override
    public void a(SectionHeaderItem header) {
        this.header = header;
    }

    static final class PhotoItemViewHolder extends d_2 {

        private ImageView imageView;

        private ImageView checkView;

        public PhotoItemViewHolder(View view, c_2 adapter) {
            super(view, adapter);
            imageView = view.findViewById(R.id.img_photo);
            checkView = view.findViewById(R.id.btn_selected);
        }
    }

    public interface PhotoItemClickListener {
        void onItemClick(PhotoItem photoItem, View clickView);
    }

}
