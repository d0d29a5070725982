/*
 * FlexibleAdapter for a photo grid split into sections, where each photo keeps its selection in
 * its MediaInfoModel. Helpers walk the current items to attach listeners, and to collect media in
 * list order: all of it, only the selected, or only one section.
 */
package com.vellaria.speed.booster.ui.cleanphoto.grid;

import androidx.annotation.Nullable;

import com.vellaria.speed.booster.model.map.MediaInfoModel;
import com.vellaria.speed.booster.util.ObjectUtils;

import eu.davidea.flexibleadapter.items.AbstractFlexibleItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Headers and photos share one list, getCurrentItems(); each helper filters it by type.
 */
public class PhotoFlexibleAdapter extends eu.davidea.flexibleadapter.FlexibleAdapter<AbstractFlexibleItem> {


    public PhotoFlexibleAdapter(@Nullable List<AbstractFlexibleItem> items) {
        // Passes no listeners and turns on stable ids.
        super(items, null, true);
    }

    /**
     * Reaches only the items present now; items added afterwards get no listener until this is
     * called again.
     */
    public void setPhotoClickListener(PhotoItem.PhotoItemClickListener photoClickListener){
         for(AbstractFlexibleItem item:getCurrentItems()){
            if(item instanceof PhotoItem){
              ((PhotoItem) item).setClickListener(photoClickListener);
            }
         }
    }

    @Override
    public boolean isEmpty() {
        return super.isEmpty();
    }

    public List<MediaInfoModel> getAllMedia(){
        List<MediaInfoModel> medias = new ArrayList<>();
        for(AbstractFlexibleItem item:getCurrentItems()){
            if(item instanceof PhotoItem){
                medias.add(((PhotoItem) item).getMedia());
            }
        }

        return medias;
    }


    /**
     * Filters getAllMedia by each model's selected flag, so the result keeps list order; with no
     * photos it is empty.
     */
    public List<MediaInfoModel> getSelectedMedia(){
        List<MediaInfoModel> selectedMds = new ArrayList<>();
        List<MediaInfoModel> medias = getAllMedia();
        for(MediaInfoModel md:medias){
            if(md.isSelected()){
              selectedMds.add(md);
            }
        }

        return selectedMds;
    }

    public void setHeaderClickListener(SectionHeaderItem.SectionHeaderListener listener){
         for(AbstractFlexibleItem item:getCurrentItems()){
            if(item instanceof SectionHeaderItem){
               ((SectionHeaderItem)item).setClickListener(listener);
            }
         }
    }

    /**
     * Example: photos A (section s1, selected), B (s1, unselected) and C (s2, selected);
     * findMediaBySection("s1", true) gives [A], with false it gives [A, B], and a section id that
     * no photo carries gives an empty list.
     */
    public List<MediaInfoModel> findMediaBySection(String sectionId, boolean selectedOnly){
         List<MediaInfoModel> medias = new ArrayList<>();
         for(AbstractFlexibleItem item:getCurrentItems()){
            if(item instanceof PhotoItem){
                PhotoItem photoItem = (PhotoItem) item;
                if(ObjectUtils.equals(sectionId, photoItem.getSectionId())){
                   if(selectedOnly){
                       if(photoItem.isSelected()) {
                           medias.add(photoItem.getMedia());
                       }
                   }else {
                       medias.add(photoItem.getMedia());
                   }
                }
            }
         }
         return medias;
    }
}
