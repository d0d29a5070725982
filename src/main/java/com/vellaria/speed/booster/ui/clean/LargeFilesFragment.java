/*
 * Shows a selectable list of large files, lets the user narrow it by file type and deletes the
 * chosen ones. newInstance keeps the files that still exist in largeFiles. onCreateView inflates
 * the binding, and initViews copies largeFiles into displayedFiles, which the inner adapter
 * renders. Both lists hold the same model objects, so a selection flag set through one is seen
 * through the other. Row taps and the select-all toggle change those flags and updateSelectedSize
 * rewrites the clean button; the type dialog rebuilds displayedFiles through applyFileTypeFilter,
 * and deletion removes confirmed files from disk and from both lists.
 */
package com.vellaria.speed.booster.ui.clean;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import app.sdk.MediaFileType;

import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.FileUtils;
import com.vellaria.ad.util.DebugLog;
import com.vellaria.anticleaner.R;
import com.vellaria.speed.booster.callback.ClickCallback;
import com.vellaria.speed.booster.data.FileDeleter;
import com.vellaria.speed.booster.databinding.FragmentLargeFilesBinding;
import com.vellaria.speed.booster.model.LargeFileModel;
import com.vellaria.speed.booster.model.map.MediaInfoModel;
import com.vellaria.speed.booster.ui.common.BackPressHandler;
import com.vellaria.speed.booster.ui.common.BaseLifecycleFragment;
import com.vellaria.speed.booster.util.SizeFormatter;
import com.vellaria.speed.booster.widget.dialog.FileDeleteDialog;
import com.vellaria.speed.booster.widget.dialog.FileTypeDialog;


import javax.inject.Inject;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class LargeFilesFragment extends BaseLifecycleFragment implements ClickCallback, BackPressHandler {


    /**
     * Filter codes passed to and received from FileTypeDialog and switched on in
     * applyFileTypeFilter; TYPE_DOCUMENT and TYPE_OTHER select the same files and differ only in
     * the label shown.
     */
    public static final int TYPE_ALL = 0;
    public static final int TYPE_IMAGE = 1;
    public static final int TYPE_VIDEO = 2;
    public static final int TYPE_AUDIO = 3;
    public static final int TYPE_DOCUMENT = 4;
    public static final int TYPE_OTHER = 5;

    /**
     * Filled in by LargeFilesFragmentMembersInjector when the fragment is injected.
     */
    @Inject
    ViewModelProvider.Factory viewModelFactory;

    private FragmentLargeFilesBinding binding;
    private LargeFileAdapter adapter;
    /**
     * Every file known to the screen; assigned by newInstance and afterwards changed only by
     * deletions.
     */
    private List<LargeFileModel> largeFiles = new ArrayList<>();
    /**
     * The subset the adapter shows for the current fileType; applyFileTypeFilter clears it and
     * refills it with objects taken from largeFiles.
     */
    private List<LargeFileModel> displayedFiles = new ArrayList<>();

    /**
     * Last state of the select-all toggle; flipped on each tap and reset to false only when the
     * filter goes back to TYPE_ALL.
     */
    private boolean allSelected = false;

    /**
     * Current filter code, passed to the type dialog as the current choice each time it opens.
     */
    private int fileType = TYPE_ALL;


    public static LargeFilesFragment newInstance(List<LargeFileModel> largeFiles) {
        final LargeFilesFragment fragment = new LargeFilesFragment();

        // Keeps only the files that still exist on disk
        io.reactivex.Observable.fromIterable(largeFiles).filter(largeFileModel ->
                new File(largeFileModel.getPath()).exists())
                .toList().subscribe(list -> fragment.largeFiles = list);
        // The Rx chain above runs without a scheduler, so it has finished on this thread and
        // largeFiles is already assigned when the fragment is returned.
        return fragment;
    }


    /**
     * Must run after binding is inflated, because it reads the toolbar, list and button views from
     * it. A failure while setting up the toolbar is only printed, so the list and click handlers
     * still get set up.
     */
    private void initViews() {

        try {
            Toolbar toolbar = binding.toolbar;
            toolbar.setTitle("");
            getHostActivity().setSupportActionBar(toolbar);
            getHostActivity().getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A separate list object from largeFiles, so clearing or trimming it for a filter leaves
        // largeFiles intact.
        displayedFiles = new ArrayList<>();
        displayedFiles.addAll(largeFiles);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new LargeFileAdapter();
        binding.recyclerView.setAdapter(adapter);

        binding.layoutSelectAll.setOnClickListener(v -> {
            if (displayedFiles == null || adapter == null) {

                return;
            }
            // The new toggle state is applied only to the files now shown; files hidden by the
            // type filter keep their own flags.
            allSelected = !allSelected;
            for (int i = 0; i < displayedFiles.size(); i++) {
                displayedFiles.get(i).setSelected(allSelected);
            }
            binding.imgSelectAll.setImageResource(allSelected ? R.drawable.checked : R.drawable.check);
            updateSelectedSize();
            adapter.notifyDataSetChanged();
        });
        binding.btnClean.setOnClickListener(v -> {
            deleteSelectedFiles();

        });

        binding.layoutFileType.setOnClickListener(v -> {
            showFileTypeDialog();
        });
    }

    private void showFileTypeDialog() {
        FileTypeDialog.show(getParentFragmentManager(), fileType, new FileTypeDialog.OnTypeSelectedListener() {
            @Override
            public void onTypeSelected(int type) {
                // Stored before filtering because applyFileTypeFilter reads the field to pick its
                // branch.
                fileType = type;
                applyFileTypeFilter();
            }
        });
    }

    /**
     * Sums the sizes of the selected files that are shown and puts the total in the clean button
     * label; for example, two selected files of 300 and 700 bytes give 1000 bytes before
     * formatting. Selected files hidden by the filter are not counted.
     */
    private void updateSelectedSize() {
        if (displayedFiles == null) {
            return;
        }
        long selectedSize = 0;
        for (int i = 0; i < displayedFiles.size(); i++) {
            final LargeFileModel file = displayedFiles.get(i);
            if (file.isSelected()) {
                selectedSize += file.size();
            }
        }
        SizeFormatter.FormattedSize sizeResult = SizeFormatter.formatSize(selectedSize);
        binding.btnClean.setText(getString(R.string.clean_junk_format, sizeResult.value + sizeResult.unit));
    }

    private void applyFileTypeFilter() {
        // Emptied first because setDisplayedFiles appends rather than replaces.
        displayedFiles.clear();
        switch (fileType) {
            // Only this branch resets the select-all toggle and its icon, and it clears the flag
            // on every file, not just the shown ones.
            case TYPE_ALL:
                allSelected = false;
                binding.imgSelectAll.setImageResource(R.drawable.check);
                for (int i = 0; i < largeFiles.size(); i++) {
                    largeFiles.get(i).setSelected(false);
                }
                setDisplayedFiles(largeFiles);
                binding.tvFileType.setText(R.string.big_file_type_all);
                break;
            case TYPE_IMAGE: {
                // Keeps files whose extension is an image type and clears their selection. The
                // list is delivered on the main thread through the scheduler's queue, so
                // setDisplayedFiles runs after the label below has been set.
                io.reactivex.Observable.fromIterable(largeFiles)
                        .filter(largeFile -> {
                            final String ext = FileUtils.getFileExtension(largeFile.path);
                            return MediaFileType.isImage(ext);
                        }).doOnNext(largeFileModel -> {
                            largeFileModel.setSelected(false);
                        }).toList()
                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(list -> {
                            setDisplayedFiles(list);
                        });
                binding.tvFileType.setText(R.string.big_file_type_image);
                break;
            }
            case TYPE_VIDEO: {
                // Same pattern as the image branch, with the video extension test.
                io.reactivex.Observable.fromIterable(largeFiles)
                        .filter(largeFile -> {
                            final String ext = FileUtils.getFileExtension(largeFile.path);
                            return MediaFileType.isVideo(ext);
                        }).doOnNext(largeFileModel -> {
                            largeFileModel.setSelected(false);
                        }).toList()
                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(list -> {
                            setDisplayedFiles(list);
                        });

                binding.tvFileType.setText(R.string.big_file_type_video);
                break;
            }
            case TYPE_AUDIO: {
                // Same pattern as the image branch, with the audio extension test.
                io.reactivex.Observable.fromIterable(largeFiles)
                        .filter(largeFile -> {
                            final String ext = FileUtils.getFileExtension(largeFile.path);
                            return MediaFileType.isAudio(ext);
                        }).doOnNext(largeFileModel -> {
                            largeFileModel.setSelected(false);
                        }).toList()
                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(list -> {
                            setDisplayedFiles(list);
                        });
                binding.tvFileType.setText(R.string.big_file_type_audio);
                break;
            }
            // Documents and other files are everything that is neither audio, image nor video
            case TYPE_DOCUMENT:
            case TYPE_OTHER: {
                // The two codes share one filter; only the label text depends on which one was
                // chosen.
                if (fileType == TYPE_DOCUMENT) {
                    binding.tvFileType.setText(R.string.big_file_type_document);
                } else {
                    binding.tvFileType.setText(R.string.big_file_type_other);
                }

                io.reactivex.Observable.fromIterable(largeFiles)
                        .filter(largeFile -> {
                            final String ext = FileUtils.getFileExtension(largeFile.path);
                            return !MediaFileType.isAudio(ext) &&
                                    !MediaFileType.isImage(ext) &&
                                    !MediaFileType.isVideo(ext);
                        }).doOnNext(largeFileModel -> {
                            largeFileModel.setSelected(false);
                        }).toList()
                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(list -> {
                            setDisplayedFiles(list);
                        });
                break;
            }
        }

    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // The binding must exist before initViews reads its views; the view is not attached to
        // container here, which is left to the fragment manager.
        binding = DataBindingUtil.inflate(inflater,
                R.layout.fragment_large_files, container, false);
        initViews();
        return binding.getRoot();
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    /**
     * The Disposable returned by each subscribe is discarded, which is what the lint suppression
     * covers.
     */
    @SuppressLint("CheckResult")
    private void deleteSelectedFiles() {
        // Collects the selected files from the shown list only and hands them to the confirm
        // dialog, whose callback receives the models to delete.
        io.reactivex.Observable.fromIterable(displayedFiles).filter(MediaInfoModel::isSelected)
                .toList()
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(largeFileModels -> {
            FileDeleteDialog.show(getChildFragmentManager(), largeFileModels, models -> {

                // The paths are gathered into one list so that FileDeleter is called once for the
                // whole batch.
                io.reactivex.Observable.fromIterable(models)
                        .map(LargeFileModel::getPath)
                        .toList()
                        .toObservable()
                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(paths -> {
                            try {
                                FileDeleter.deleteFiles(getContext(), paths);
                                Toast.makeText(getContext(), "Delete finished.", Toast.LENGTH_SHORT).show();
                                // The deleted models are taken out of both lists; removeAll
                                // matches them with equals.
                                if (displayedFiles != null) {
                                    displayedFiles.removeAll(models);
                                }
                                if (largeFiles != null) {
                                    // or they come back with the next type filter
                                    largeFiles.removeAll(models);
                                }
                                // With the deleted files gone, the label shows the size of
                                // whatever is still selected.
                                updateSelectedSize();
                                if (adapter != null) {
                                    adapter.notifyDataSetChanged();
                                }

                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        });
            });

        });

    }


    /**
     * Appends to displayedFiles, which callers clear first. It then shows the empty layout when
     * nothing is listed and sets the clean button to its plain label, because the filter has just
     * cleared the selection on the shown files.
     */
    private void setDisplayedFiles(List<LargeFileModel> files) {
        try {
            if (files != null) {
                displayedFiles.addAll(files);
            }
            binding.layoutEmpty.setVisibility(displayedFiles == null || displayedFiles.size() == 0 ? View.VISIBLE : View.INVISIBLE);
            binding.btnClean.setText(R.string.clean);
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * Holds a row's views, looked up once when the row is inflated.
     */
    private static class LargeFileViewHolder extends RecyclerView.ViewHolder {


        ImageView iconView;
        TextView titleView;
        TextView dateView;
        TextView sizeView;
        ImageView tagView;


        LargeFileViewHolder(@NonNull View itemView) {
            super(itemView);
            iconView = itemView.findViewById(R.id.icon_image);
            titleView = itemView.findViewById(R.id.tv_title);
            dateView = itemView.findViewById(R.id.tv_date);
            sizeView = itemView.findViewById(R.id.tv_size);
            tagView = itemView.findViewById(R.id.img_tag);

        }
    }


    /**
     * Renders displayedFiles directly, so callers change that list and then call
     * notifyDataSetChanged.
     */
    private class LargeFileAdapter extends RecyclerView.Adapter<LargeFileViewHolder> {


        @Override
        public int getItemCount() {
            return displayedFiles == null ? 0 : displayedFiles.size();
        }

        @NonNull
        @Override
        public LargeFileViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new LargeFileViewHolder(View.inflate(parent.getContext(), R.layout.item_large_file_holder, null));
        }

        @Override
        public void onBindViewHolder(@NonNull LargeFileViewHolder holder, int position) {
            final LargeFileModel model = displayedFiles.get(position);
            // Update display info
            if (MediaFileType.isVideo(FileUtils.getFileExtension(model.path)) || MediaFileType.isImage(FileUtils.getFileExtension(model.path))) {
                Glide.with(holder.itemView)
                        .load(model.path)
                        .apply(new com.bumptech.glide.request.RequestOptions().centerCrop().placeholder(R.drawable.ic_file_photo))
                        .into(holder.iconView);
            } else if (MediaFileType.isAudio(FileUtils.getFileExtension(model.path))) {
                holder.iconView.setImageResource(R.drawable.ic_file_audio);
            } else {
                holder.iconView.setImageResource(R.drawable.ic_file_other);
            }

            holder.titleView.setText(model.getName());
            // createData is passed to TimeUtils.millis2String as epoch milliseconds.
            holder.dateView.setText(TimeUtils.millis2String(model.createData));

            final SizeFormatter.FormattedSize sizeResult = SizeFormatter.formatSize(model.size);
            holder.sizeView.setText(String.format("%s%s", sizeResult.value, sizeResult.unit));
            holder.tagView.setImageResource(model.isSelected() ? R.drawable.checked : R.drawable.check);
            // A tap flips only this file's flag and then refreshes the size label and every row;
            // the select-all toggle and its icon are not touched.
            holder.itemView.setOnClickListener(v -> {
                DebugLog.logD("zzz largeFile item clicked = " + position);
                model.setSelected(!model.isSelected());
                updateSelectedSize();
                notifyDataSetChanged();
            });
        }
    }


}
