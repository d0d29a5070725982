/*
 * Passes each LiveData value to CleanScanningFragment.setTotalSize; the cast to long requires the
 * value to be a non-null Long.
 */
package com.vellaria.speed.booster.ui.clean;

import androidx.lifecycle.Observer;

public final class TotalSizeObserver implements Observer {
  private final CleanScanningFragment viewModel;

  public TotalSizeObserver(CleanScanningFragment viewModel) {
    this.viewModel = viewModel;
  }

  @Override
  public final void onChanged(Object p1) {
    CleanScanningFragment.setTotalSize(viewModel, (long) p1);
  }
}
