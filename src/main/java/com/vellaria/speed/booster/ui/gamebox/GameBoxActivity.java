/*
 * Shows the games of the game box in a four-column grid and edits the box through
 * GameBoxViewModel. onResume asks for the games each time, and the games LiveData refills the
 * inner adapter and toggles the empty text. The add button sets addRequested and loads candidates;
 * the candidates LiveData then opens a pick list once, and the chosen package goes to addGame. A
 * tap on a game opens GameBoosterActivity, and a long press asks for confirmation before
 * removeGame.
 */
package com.vellaria.speed.booster.ui.gamebox;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.vellaria.anticleaner.R;
import com.vellaria.speed.booster.databinding.ItemGameAppBinding;
import com.vellaria.speed.booster.model.InstalledAppModel;
import com.vellaria.speed.booster.ui.common.NeedBackHomeActivity;

import java.util.ArrayList;
import java.util.List;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.HasSupportFragmentInjector;

import javax.inject.Inject;

/**
 * Game box: a grid of the games on the device. A tap boosts and starts the game, a long press
 * takes it out of the box, and the add button puts any other installed app in.
 */
public class GameBoxActivity extends NeedBackHomeActivity implements HasSupportFragmentInjector {

    private static final int SPAN_COUNT = 4;

    @Inject
    DispatchingAndroidInjector<Fragment> fragmentInjector;

    @Inject
    ViewModelProvider.Factory viewModelFactory;

    private GameBoxViewModel viewModel;

    private final GameAdapter adapter = new GameAdapter();

    private TextView emptyText;

    /**
     * Set while the add dialog waits for the candidate list.
     */
    private boolean addRequested = false;

    public static void start(Context context) {
        Intent intent = new Intent(context, GameBoxActivity.class);
        // Starting an activity from a context that is not an activity requires
        // FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game_box);
        Toolbar toolbar = findViewById(R.id.tool_bar);
        toolbar.setTitle(R.string.gameboost);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        toolbar.setNavigationOnClickListener(v -> onBackPressed());
        emptyText = findViewById(R.id.tv_empty);

        RecyclerView list = findViewById(R.id.recycler_view);
        list.setLayoutManager(new GridLayoutManager(this, SPAN_COUNT));
        list.setAdapter(adapter);
        // The flag marks the next candidate list as the answer to this tap; viewModel is assigned
        // below, before any click can arrive.
        findViewById(R.id.btn_add).setOnClickListener(v -> {
            addRequested = true;
            viewModel.loadCandidates();
        });

        viewModel = ViewModelProviders.of(this, viewModelFactory).get(GameBoxViewModel.class);
        viewModel.getGames().observe(this, games -> {
            adapter.setGames(games);
            emptyText.setVisibility(games == null || games.isEmpty() ? View.VISIBLE : View.GONE);
        });
        viewModel.getCandidates().observe(this, this::showAddDialog);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume refreshes the grid each time the user returns to this screen,
        // including after a launched game.
        viewModel.loadGames();
    }

    private void showAddDialog(List<InstalledAppModel> apps) {
        // LiveData hands its last value to a new observer, for example after recreation; without a
        // pending request that value is ignored instead of reopening the dialog.
        if (!addRequested || apps == null) {
            return;
        }
        // The flag is cleared before the empty check, so an empty list ends the request without a
        // dialog, and no later list is shown until the button is tapped again.
        addRequested = false;
        if (apps.isEmpty()) {
            return;
        }
        // The dialog entries are indexed like apps, so which maps straight back to the chosen
        // app's package.
        String[] names = new String[apps.size()];
        for (int i = 0; i < apps.size(); i++) {
            names[i] = apps.get(i).getName();
        }
        new AlertDialog.Builder(this)
                .setTitle(R.string.game_add_title)
                .setItems(names, (dialog, which) -> viewModel.addGame(apps.get(which).getPackageName()))
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }

    /**
     * Removal happens only from OK; cancel leaves the box unchanged.
     */
    private void confirmRemove(InstalledAppModel game) {
        new AlertDialog.Builder(this)
                .setMessage(getString(R.string.game_remove_format, game.getName()))
                .setNegativeButton(android.R.string.cancel, null)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> viewModel.removeGame(game.getPackageName()))
                .show();
    }

    @Override
    public AndroidInjector<Fragment> supportFragmentInjector() {
        return fragmentInjector;
    }

    private class GameAdapter extends RecyclerView.Adapter<GameAdapter.Holder> {

        private List<InstalledAppModel> games = new ArrayList<>();

        void setGames(List<InstalledAppModel> games) {
            // A null list shows as an empty grid.
            this.games = games == null ? new ArrayList<>() : games;
            notifyDataSetChanged();
        }

        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new Holder(ItemGameAppBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull Holder holder, int position) {
            InstalledAppModel game = games.get(position);
            holder.binding.title.setText(game.getName());
            try {
                // A game whose package is no longer installed falls back to the default app icon.
                holder.binding.icon.setImageDrawable(getPackageManager().getApplicationIcon(game.getPackageName()));
            } catch (PackageManager.NameNotFoundException e) {
                holder.binding.icon.setImageResource(android.R.drawable.sym_def_app_icon);
            }
            // The listeners are set on every bind because holders are reused for other games.
            holder.itemView.setOnClickListener(v -> GameBoosterActivity.start(GameBoxActivity.this, game.getPackageName(), game.getName()));
            holder.itemView.setOnLongClickListener(v -> {
                confirmRemove(game);
                // Returning true consumes the long press, so the tap listener does not also start
                // the game.
                return true;
            });
        }

        @Override
        public int getItemCount() {
            return games.size();
        }

        class Holder extends RecyclerView.ViewHolder {
            final ItemGameAppBinding binding;

            Holder(ItemGameAppBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
            }
        }
    }
}
