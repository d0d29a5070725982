package com.vellaria.speed.booster;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.vellaria.anticleaner.R;
import com.vellaria.speed.booster.settings.AppSettings;
import com.vellaria.speed.booster.ui.main.FunctionButtonFragment;
import com.vellaria.speed.booster.ui.main.FunctionToolsFragment;
import com.vellaria.speed.booster.ui.main.HomeFragment;
import com.vellaria.speed.booster.ui.setting.SettingFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;

import java.time.Duration;

/** The app starts from its launcher through the privacy splash to the home screen. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void launcherThroughPrivacySplashToHome() throws Exception {
        Activity activity = AppLaunch.launch(Duration.ofSeconds(1));
        assertNotNull(activity.findViewById(R.id.btn_start));
        assertFalse(AppSettings.isPrivacyPolicyAgreed(activity));

        AppLaunch.acceptPrivacy(activity);

        assertTrue(AppSettings.isPrivacyPolicyAgreed(activity));
        FragmentManager home = ((FragmentActivity) activity).getSupportFragmentManager();
        HomeFragment homeFragment = find(home, HomeFragment.class);
        assertNotNull(homeFragment);
        FragmentManager inner = homeFragment.getChildFragmentManager();
        assertNotNull(find(inner, FunctionButtonFragment.class));
        assertNotNull(find(inner, FunctionToolsFragment.class));
        assertTrue(activity.findViewById(R.id.btn_scan).isShown());
        assertNotNull(find(home, SettingFragment.class));

        assertSame(find(home, SettingFragment.class).getView().getParent(), activity.findViewById(R.id.drawer));
        assertTrue(activity.onOptionsItemSelected(new RoboMenuItem(android.R.id.home)));
    }

    private static <T> T find(FragmentManager manager, Class<T> type) {
        for (androidx.fragment.app.Fragment fragment : manager.getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        return null;
    }
}
