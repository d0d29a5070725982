package com.vellaria.speed.booster.ui.main;

import androidx.lifecycle.ViewModel;

import javax.inject.Inject;

/**
 * The home screen's view model as the view-model graph names it (ViewModelSubcomponent.homeViewModel).
 * The home fragments of this version hold their state in HomeViewModel, so nothing is kept here.
 */
public class HomeScreenViewModel extends ViewModel {

    @Inject
    HomeScreenViewModel() {
    }
}
