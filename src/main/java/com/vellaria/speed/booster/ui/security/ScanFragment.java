package com.vellaria.speed.booster.ui.security;

/**
 * The scan page under the name ScanFragmentMembersInjector injects; it is SecurityFragment.
 */
public class ScanFragment extends SecurityFragment {
}
