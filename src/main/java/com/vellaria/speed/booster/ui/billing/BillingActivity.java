/*
 * Hosts the purchase screen. It inflates the billing layout and closes itself once the app
 * settings report a nonzero VIP type. It then initialises BillingManager with this activity and
 * places a BillingFragment in the container under a toolbar with an up arrow.
 */
package com.vellaria.speed.booster.ui.billing;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.vellaria.anticleaner.R;
import com.vellaria.speed.booster.billing.BillingManager;
import com.vellaria.speed.booster.databinding.BillingActivityBinding;
import com.vellaria.speed.booster.settings.AppSettings;
import com.vellaria.speed.booster.ui.common.BaseActivity;

public class BillingActivity extends BaseActivity {

	private BillingActivityBinding binding;

	public static void start(Context ctx) {
		Intent intent = new Intent(ctx, BillingActivity.class);
		ctx.startActivity(intent);
	}

	private void initViews() {
		binding.toolbar.setTitle("");
		setSupportActionBar(binding.toolbar);
		if (getSupportActionBar() != null) {
			getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		}
		getSupportFragmentManager().beginTransaction()
				.replace(R.id.container, BillingFragment.newInstance())
				.commit();
	}

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		binding = (BillingActivityBinding) DataBindingUtil.setContentView(this, R.layout.activity_billing);

		AppSettings.getInstance().liveData.getVipTypeLiveData().observe(this, integer -> {
			int state = integer;
			// Any nonzero type counts as purchased. The isFinishing check keeps repeated emissions
			// from calling finish again.
			if (state != 0 && !isFinishing()) {
				finish();
			}
		});

		// Runs after layout, so the padding from fitting system windows is already applied. It
		// keeps that top inset as fixed padding, then turns fitting off and zeroes the other
		// sides.
		binding.contentContainer.post(() -> {
			int top = binding.contentContainer.getPaddingTop();
			binding.contentContainer.setFitsSystemWindows(false);
			binding.contentContainer.setPadding(0, top, 0, 0);
		});
		// Initialised before the fragment transaction, so BillingManager is ready when the
		// fragment reads prices and starts purchases.
		BillingManager.getInstance().init(this);
		initViews();
	}
}
