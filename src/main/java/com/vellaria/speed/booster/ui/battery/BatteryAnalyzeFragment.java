/*
 * Shows the battery analysis: a horizontal list of scanned apps with a count title, an extension
 * time, the current level as a bar and percentage, and a list of battery details. BatteryViewModel
 * is taken from the activity's scope, so it is the same instance BatteryAnalyzeActivity uses, and
 * its LiveData drive the top part. BatteryDetailViewModel is scoped to this fragment and fills the
 * bottom list. Adapters and layout managers are set in onViewCreated and observers are attached
 * later in onActivityCreated, so each callback finds its adapter ready. A level under 90 makes the
 * bottom divider blink until the fragment is destroyed.
 */
package com.vellaria.speed.booster.ui.battery;

import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.vellaria.anticleaner.R;
import com.vellaria.speed.booster.callback.ClickCallback;
import com.vellaria.speed.booster.databinding.BatteryAnalyzeBinding;
import com.vellaria.speed.booster.ui.common.BackPressHandler;
import com.vellaria.speed.booster.ui.common.BaseLifecycleFragment;
import com.vellaria.speed.booster.util.DisplayUtils;
import com.vellaria.speed.booster.util.FragmentScopedHolder;
import com.vellaria.speed.booster.viewmodel.battery.BatteryDetailViewModel;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import javax.inject.Inject;

import java.util.Locale;

public class BatteryAnalyzeFragment extends BaseLifecycleFragment implements ClickCallback, BackPressHandler {


    private static final String TAG = "BatteryAnalyzeFragment--->call:  %s" ;

    /**
     * Bound into the layout as its viewModel variable; onRefresh asks the shared view model to
     * kill the selected apps and report.
     */
    public interface OnRefreshListener {
        void onRefresh();
    }

    @Inject
    ViewModelProvider.Factory viewModelFactory;

    private BatteryViewModel viewModel;
    private BatteryDetailViewModel detailViewModel;


    private SelectableAppAdapter summaryAdapter;

    private BatteryDetailAdapter detailAdapter;

    private FragmentScopedHolder<BatteryAnalyzeBinding> bindingHolder;
    private AlphaAnimation blinkAnimation;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        observeViewModels();
    }

    /**
     * Only assigned here, so onBackPressed always returns false.
     */
    private boolean backPressHandled = false;

    @Override
    public boolean onBackPressed() {
        return backPressHandled;
    }


    /**
     * Clears the divider's animation and cancels the previous one first, so repeated level updates
     * restart a single blink instead of stacking them. Alpha runs from 1 to 0.1 and back,
     * repeating Integer.MAX_VALUE times.
     */
    private void startBlink(){
        if (bindingHolder.getValue() != null) {
            bindingHolder.getValue().dividerBottom.clearAnimation();
        }

        if(blinkAnimation != null){
            blinkAnimation.cancel();
        }

        blinkAnimation = new AlphaAnimation(1, 0.1f);
        blinkAnimation.setRepeatCount(Integer.MAX_VALUE);
        blinkAnimation.setRepeatMode(Animation.REVERSE);
        blinkAnimation.setDuration(500); //You can manage the blinking time with this parameter
        blinkAnimation.start();
        bindingHolder.getValue().dividerBottom.setAnimation(blinkAnimation);
    }
    private void observeViewModels() {

        viewModel = ViewModelProviders.of(getLifecycleActivity(), viewModelFactory).get(BatteryViewModel.class);

        // Observers use the view lifecycle owner, so they are removed when the view is destroyed
        // and added again if the view is recreated.
        viewModel.getScannedApps().observe(getViewLifecycleOwner(), list-> {
            summaryAdapter.setItems(list);
            bindingHolder.getValue().titleText.setText(Html.fromHtml(getString(R.string.using_battery, String.valueOf(list.size()))));
        });

        viewModel.getScanFinished().observe(getViewLifecycleOwner(), done -> {
            bindingHolder.getValue().recyclerBottom.setEnabled(true);
            bindingHolder.getValue().summaryText.setVisibility(View.VISIBLE);
        });

        viewModel.getBatteryLife().observe(getViewLifecycleOwner(), seconds-> {
            // Example: 125 minutes shows as 2 h 5 min.
            int batteryLifeMin = seconds/60;
            int batteryLifeSec = seconds%60;
            bindingHolder.getValue().valueText.setText(String.format(Locale.getDefault(),getResources().getString(R.string.battery_extended_format), batteryLifeMin, batteryLifeSec));
        });

        viewModel.getProgressLive().observe(getViewLifecycleOwner(), progress-> updateBatteryLevel(progress));

        detailViewModel =  ViewModelProviders.of(this, viewModelFactory).get(BatteryDetailViewModel.class);
        detailViewModel.getBatteryDetails().observe(getViewLifecycleOwner(), list -> {
            // Drops the charging-status and battery-status rows by comparing titles with the
            // current locale's strings, then replaces the adapter's items on the main thread.
            Observable.fromIterable(list)
                    .filter(pair-> !pair.first.equalsIgnoreCase(getContext().getString(R.string.charging_status))
                    && !pair.first.equalsIgnoreCase(getContext().getString(R.string.battery_status)))
                    .toList()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(items-> {
                        detailAdapter.replace(items);
                    });
        });
        // Called after the observer is attached, so the loaded details reach it.
        detailViewModel.loadBatteryDetails();
    }

    public static BatteryAnalyzeFragment newInstance() {
        final Bundle args = new Bundle();
        final BatteryAnalyzeFragment fragment = new BatteryAnalyzeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The binding is kept in a FragmentScopedHolder tied to this fragment; onDestroy,
        // startBlink and updateBatteryLevel check getValue() for null before some uses.
        bindingHolder = new FragmentScopedHolder<>(this, DataBindingUtil.inflate(inflater, R.layout.fragment_battery_analyze, container, false));
        return bindingHolder.getValue().getRoot();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        if (bindingHolder.getValue() != null) {
            bindingHolder.getValue().dividerBottom.clearAnimation();
        }

        if(blinkAnimation != null){
            blinkAnimation.cancel();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The adapter gets this fragment's context, so its icon lookup compares titles against the
        // same resources.
        detailAdapter = new BatteryDetailAdapter(getContext());
        bindingHolder.getValue().recyclerBottom.setLayoutManager(new LinearLayoutManager(getContext()));
        bindingHolder.getValue().recyclerBottom.setAdapter(detailAdapter);

        bindingHolder.getValue().setViewModel(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                viewModel.killSelectedAndReport();
            }
        });


        // Starts with no items; the scanned-apps observer fills it later.
        summaryAdapter = new SelectableAppAdapter(null);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        bindingHolder.getValue().recyclerTop.setLayoutManager(layoutManager);
        bindingHolder.getValue().recyclerTop.setAdapter(summaryAdapter);


    }


    private void setupEmpty() {


    }

    /**
     * Draws the level: value 50 sets the top divider width to 50 * 58 / 100 = 29 dp, and 100 gives
     * the full 58 dp. At 90 or more the bottom divider is hidden; below that it is shown and the
     * blink restarts on each update.
     */
    private void updateBatteryLevel(int value) {
        if (bindingHolder.getValue() != null) {
            bindingHolder.getValue().tipText.setText(value+"%");
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) bindingHolder.getValue().dividerTop.getLayoutParams();
            layoutParams.width = DisplayUtils.dpToPx(getContext(), value*58 / 100f);
            bindingHolder.getValue().dividerTop.requestLayout();

            if(value>=90){
                bindingHolder.getValue().dividerBottom.setVisibility(View.GONE);
            }else{
                bindingHolder.getValue().dividerBottom.setVisibility(View.VISIBLE);
                startBlink();
            }
        }
    }
}
