/*
 * Shows one tab of the photo-clean screen as a four-column grid and turns the user's selection
 * into a delete request. The tab type comes from the fragment arguments into
 * CleanPhotoGridViewModel. The photo lists, the loading state and the deletion live in the
 * activity-scoped PhotoCleanViewModel, which this fragment observes. Only one of the two adapters
 * is created, and whichever is non-null decides the branch taken by selectedMedia and
 * onPhotoClick. Each data update and each selection change ends in onSelectionChanged, which
 * pushes the current selection into the grid view model; its selection LiveData then rewrites the
 * delete label.
 */
package com.vellaria.speed.booster.ui.cleanphoto.grid;

import android.os.Bundle;
import android.text.format.DateFormat;
import android.text.format.Formatter;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.vellaria.anticleaner.R;
import com.vellaria.speed.booster.databinding.GridPhotoFragmentBinding;
import com.vellaria.speed.booster.model.map.MediaInfoModel;
import com.vellaria.speed.booster.ui.cleanphoto.CleanPhotoActivity;
import com.vellaria.speed.booster.ui.cleanphoto.PhotoBrowerActivity;
import com.vellaria.speed.booster.ui.cleanphoto.PhotoCleanViewModel;
import com.vellaria.speed.booster.ui.common.BaseLifecycleFragment;

import java.util.ArrayList;
import java.util.List;

import eu.davidea.flexibleadapter.items.AbstractFlexibleItem;

/**
 * One tab of the photo screen. The similar tab shows groups under headers (PhotoFlexibleAdapter),
 * every photo but the first of a group preselected; the screenshot tab shows a flat grid
 * (PhotoGridAdapter). The bottom button deletes what is selected, after a confirmation.
 */
public class PhotoGridFragment extends BaseLifecycleFragment implements PhotoSelectionListener {

    private static final String ARG_TYPE = "type";
    private static final int SPAN_COUNT = 4;
    /**
     * Maximum number of photos handed to the browser at once; in a long list the tapped photo sits
     * near the middle of this window.
     */
    private static final int BROWSE_WINDOW = 200;

    private GridPhotoFragmentBinding binding;
    private CleanPhotoGridViewModel gridViewModel;
    private PhotoCleanViewModel viewModel;

    /**
     * Only one of groupAdapter and gridAdapter is set, depending on the tab type, so the non-null
     * one tells which tab this is.
     */
    private PhotoFlexibleAdapter groupAdapter;
    private PhotoGridAdapter gridAdapter;

    private TextView deleteText;

    public static PhotoGridFragment newInstance(int type) {
        Bundle args = new Bundle();
        args.putInt(ARG_TYPE, type);
        PhotoGridFragment fragment = new PhotoGridFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = GridPhotoFragmentBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        gridViewModel = ViewModelProviders.of(this).get(CleanPhotoGridViewModel.class);
        // Without arguments the tab falls back to the similar-photo type.
        gridViewModel.setType(getArguments() != null ? getArguments().getInt(ARG_TYPE) : CleanPhotoGridViewModel.TYPE_SIMILAR);
        binding.setViewModel(gridViewModel);
        // Scoped to the host activity with its factory, so both tabs share the same photo lists
        // and deletion; the cast requires the host to be a CleanPhotoActivity.
        viewModel = ViewModelProviders.of(getLifecycleActivity(), ((CleanPhotoActivity) getLifecycleActivity()).viewModelFactory)
                .get(PhotoCleanViewModel.class);

        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), SPAN_COUNT);
        binding.photoList.setLayoutManager(layoutManager);
        if (gridViewModel.getType() == CleanPhotoGridViewModel.TYPE_SIMILAR) {
            // Headers take the whole row through SectionHeaderItem.getSpanSize.
            groupAdapter = new PhotoFlexibleAdapter(new ArrayList<>());
            binding.photoList.setAdapter(groupAdapter);
            // A check toggled in a group tells the adapter that its item changed.
            groupAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
                @Override
                public void onItemRangeChanged(int positionStart, int itemCount) {
                    onSelectionChanged();
                }
            });
            // Each new list of groups rebuilds the whole item list in showGroups.
            viewModel.getSimilarGroups().observe(getViewLifecycleOwner(), this::showGroups);
        } else {
            gridAdapter = new PhotoGridAdapter(this);
            binding.photoList.setAdapter(gridAdapter);
            viewModel.getScreenshots().observe(getViewLifecycleOwner(), this::showScreenshots);
        }
        // A null loading value counts as not loading, so the content stays visible.
        viewModel.getLoading().observe(getViewLifecycleOwner(), loading -> {
            boolean busy = loading != null && loading;
            binding.loadingIndicator.setVisibility(busy ? View.VISIBLE : View.GONE);
            binding.contentLayout.setVisibility(busy ? View.GONE : View.VISIBLE);
        });
        // LiveData delivers to this observer only once the view lifecycle is started, by which
        // time deleteText below has been created and added.
        gridViewModel.getSelection().observe(getViewLifecycleOwner(), state ->
                deleteText.setText(getString(R.string.photo_delete_format, state.getSelectedCount(),
                        Formatter.formatFileSize(getContext(), state.getSelectedSize()))));
        // The bottom bar carries the delete label: count and size of the selection.
        deleteText = new TextView(getContext());
        deleteText.setTextColor(0xFFFFFFFF);
        deleteText.setGravity(Gravity.CENTER);
        binding.bottomLayout.setGravity(Gravity.CENTER);
        binding.bottomLayout.addView(deleteText);
        // The bar deletes the whole current selection, whereas a header click deletes only its own
        // group's photos.
        binding.bottomLayout.setOnClickListener(v -> confirmDelete(selectedMedia()));
        binding.backIcon.setOnClickListener(v -> getLifecycleActivity().onBackPressed());
    }

    /**
     * Flattens the groups into one list: a header for each group, followed by that group's photos.
     * Each group must hold at least one photo, since its first photo names the header. For
     * example, a group of three yields the header, photo 0 unselected, and photos 1 and 2
     * preselected.
     */
    private void showGroups(List<List<MediaInfoModel>> groups) {
        List<AbstractFlexibleItem> items = new ArrayList<>();
        if (groups != null) {
            for (List<MediaInfoModel> group : groups) {
                MediaInfoModel first = group.get(0);
                // dateAdded is multiplied by 1000 because the formatters take milliseconds; the
                // title reads the date, the time and the group size in parentheses.
                String title = DateFormat.getMediumDateFormat(getContext()).format(first.dateAdded * 1000L)
                        + " " + DateFormat.getTimeFormat(getContext()).format(first.dateAdded * 1000L)
                        + " (" + group.size() + ")";
                // The header id is built from the first photo's id, and findMediaBySection later
                // looks a group up by this id.
                SectionHeaderItem header = new SectionHeaderItem("group_" + first.id, title);
                items.add(header);
                for (int i = 0; i < group.size(); i++) {
                    items.add(new PhotoItem(group.get(i), header, i > 0));
                }
            }
        }
        groupAdapter.updateDataSet(items);
        // Both listeners are set again on every update, replacing the earlier ones.
        groupAdapter.setPhotoClickListener((photoItem, clickView) -> onPhotoClick(photoItem.getMedia(), clickView));
        groupAdapter.setHeaderClickListener(header -> confirmDelete(groupAdapter.findMediaBySection(header.getHeaderId(), true)));
        showEmpty(items.isEmpty());
        // Recomputes the label, because the preselected photos of the new groups change the
        // selection.
        onSelectionChanged();
    }

    private void showScreenshots(List<MediaInfoModel> screenshots) {
        // A null list is shown as an empty tab instead of being passed to the adapter.
        List<MediaInfoModel> items = screenshots == null ? new ArrayList<>() : screenshots;
        gridAdapter.setItems(items);
        showEmpty(items.isEmpty());
        onSelectionChanged();
    }

    /**
     * An empty tab hides the list and the delete bar, and shows the empty text in their place.
     */
    private void showEmpty(boolean empty) {
        binding.emptyText.setVisibility(empty ? View.VISIBLE : View.GONE);
        binding.photoList.setVisibility(empty ? View.GONE : View.VISIBLE);
        binding.bottomLayout.setVisibility(empty ? View.GONE : View.VISIBLE);
    }

    private List<MediaInfoModel> selectedMedia() {
        if (groupAdapter != null) {
            return groupAdapter.getSelectedMedia();
        }
        return gridAdapter.getSelectedItems();
    }

    /**
     * A null or empty list returns before any dialog is built; the deletion itself runs only from
     * the OK button, on the list captured here.
     */
    private void confirmDelete(List<MediaInfoModel> photos) {
        if (photos == null || photos.isEmpty()) {
            return;
        }
        new AlertDialog.Builder(getLifecycleActivity())
                .setMessage(getString(R.string.photo_delete_confirm, photos.size()))
                .setNegativeButton(android.R.string.cancel, null)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> viewModel.deletePhotos(photos))
                .show();
    }

    /**
     * Called by the grid adapter, by the group adapter's change observer, after every data update
     * and on resume; each call recomputes the selection from the adapter instead of tracking
     * changes.
     */
    @Override
    public void onSelectionChanged() {
        gridViewModel.updateSelection(selectedMedia());
    }

    /**
     * Opens the browser on the tapped photo. A photo of a group is browsed within its group;
     * a screenshot within at most BROWSE_WINDOW screenshots around it, so the intent stays small.
     */
    @Override
    public void onPhotoClick(MediaInfoModel mediaInfoModel, View clickView) {
        // On the similar tab this default is replaced: first by all media, then by the media of
        // the tapped photo's own section, once that photo is found by identity among the current
        // items.
        List<MediaInfoModel> all = gridAdapter != null ? gridAdapter.getItems() : new ArrayList<>();
        if (groupAdapter != null) {
            all = groupAdapter.getAllMedia();
            for (AbstractFlexibleItem item : groupAdapter.getCurrentItems()) {
                if (item instanceof PhotoItem && ((PhotoItem) item).getMedia() == mediaInfoModel) {
                    all = groupAdapter.findMediaBySection(((PhotoItem) item).getSectionId(), false);
                    break;
                }
            }
        }
        // A photo not found in the list gives -1, which is clamped to 0, so the browser opens at
        // the start.
        int index = Math.max(0, all.indexOf(mediaInfoModel));
        // With 500 photos and a tap at 150, from is 50 and to is 250, and the browser opens at
        // position 100; a tap at 30 gives from 0 and position 30.
        int from = Math.max(0, index - BROWSE_WINDOW / 2);
        int to = Math.min(all.size(), from + BROWSE_WINDOW);
        ArrayList<String> paths = new ArrayList<>();
        ArrayList<Integer> ids = new ArrayList<>();
        // selected is filled in step with paths, using the current size of paths as the index, so
        // the three lists stay aligned.
        boolean[] selected = new boolean[to - from];
        for (MediaInfoModel model : all.subList(from, to)) {
            selected[paths.size()] = model.isSelected();
            paths.add(model.path);
            ids.add(model.id);
        }
        PhotoBrowerActivity.start(getLifecycleActivity(), paths, ids, selected, index - from);
    }

    @Override
    public void onResult(MediaInfoModel result) {
        onSelectionChanged();
    }

    @Override
    public void onResume() {
        super.onResume();
        // gridViewModel stays null until onActivityCreated has run, and until then there is no
        // adapter or selection to refresh.
        if (gridViewModel != null) {
            // The browser may have changed the selection of the models shown here.
            binding.photoList.getAdapter().notifyDataSetChanged();
            onSelectionChanged();
        }
    }
}
