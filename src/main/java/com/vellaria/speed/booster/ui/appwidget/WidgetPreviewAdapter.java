package com.vellaria.speed.booster.ui.appwidget;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.vellaria.anticleaner.R;

import java.util.List;

/**
 * One preview picture per home-screen widget; a tap reports the widget to the listener.
 */
public class WidgetPreviewAdapter extends RecyclerView.Adapter<WidgetPreviewAdapter.ViewHolder> {

    public interface OnWidgetClickListener {
        void onWidgetClick(WidgetItem item);
    }

    /**
     * A widget: its id, name, preview picture and provider class.
     */
    public static class WidgetItem {
        public final int id;
        public final String name;
        public final int previewRes;
        public final Class clazz;

        public WidgetItem(int id, String name, int previewRes, Class clazz) {
            this.id = id;
            this.name = name;
            this.previewRes = previewRes;
            this.clazz = clazz;
        }
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView preview;

        ViewHolder(View itemView) {
            super(itemView);
            preview = itemView.findViewById(R.id.img_widget_preview);
        }
    }

    private final OnWidgetClickListener listener;
    private final List<WidgetItem> items;

    public WidgetPreviewAdapter(OnWidgetClickListener listener, List<WidgetItem> items) {
        this.listener = listener;
        this.items = items;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_widget_preview, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        WidgetItem item = items.get(position);
        holder.preview.setImageResource(item.previewRes);
        holder.preview.setContentDescription(item.name);
        holder.itemView.setOnClickListener(v -> listener.onWidgetClick(item));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
