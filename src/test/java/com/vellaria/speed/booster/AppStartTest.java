/*
 * Robolectric tests of a first launch. One test drives AppLaunch through the privacy splash and
 * checks the fragments and views of the home screen. The other runs StartScreen's start command
 * with the accept property set and checks the picture it writes. The find helper looks up a
 * fragment by class in a given FragmentManager.
 */
package com.vellaria.speed.booster;

import static org.junit.Assert.assertEquals;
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
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.fakes.RoboMenuItem;

import java.awt.image.BufferedImage;
import java.io.File;
import java.time.Duration;

import javax.imageio.ImageIO;

/** The app starts from its launcher through the privacy splash to the home screen. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void launcherThroughPrivacySplashToHome() throws Exception {
        Activity activity = AppLaunch.launch(Duration.ofSeconds(1));
        assertNotNull(activity.findViewById(R.id.btn_start));
        // Before the tap, the agreement is not stored, so the splash must still be what is shown.
        assertFalse(AppSettings.isPrivacyPolicyAgreed(activity));

        AppLaunch.acceptPrivacy(activity);

        assertTrue(AppSettings.isPrivacyPolicyAgreed(activity));
        FragmentManager home = ((FragmentActivity) activity).getSupportFragmentManager();
        HomeFragment homeFragment = find(home, HomeFragment.class);
        assertNotNull(homeFragment);
        // The two function fragments are children of HomeFragment, so they are looked up in its
        // child manager and not in the activity's.
        FragmentManager inner = homeFragment.getChildFragmentManager();
        assertNotNull(find(inner, FunctionButtonFragment.class));
        assertNotNull(find(inner, FunctionToolsFragment.class));
        assertTrue(activity.findViewById(R.id.btn_scan).isShown());
        assertNotNull(find(home, SettingFragment.class));

        // The settings fragment's view must sit directly inside the drawer view.
        assertSame(find(home, SettingFragment.class).getView().getParent(), activity.findViewById(R.id.drawer));
        // The toolbar's home item must be handled by the activity, which it reports by returning
        // true.
        assertTrue(activity.onOptionsItemSelected(new RoboMenuItem(android.R.id.home)));
    }

    /** The start command's home.png shows the home alone: its toolbar runs across the top, no splash over it. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void startCommandWritesTheHomeWithoutTheSplashOverIt() throws Exception {
        // StartScreen reads this property through Boolean.getBoolean. Clearing it in finally keeps
        // other tests in the same JVM from tapping the splash.
        System.setProperty("start.accept", "true");
        try {
            new StartScreen().start();
        } finally {
            System.clearProperty("start.accept");
        }
        BufferedImage home = ImageIO.read(new File("target/start/home.png"));
        // Both pixels lie on row 50 of the 480x800 picture, inside the toolbar band. Leftover
        // splash over part of the top would make them differ.
        assertEquals(home.getRGB(400, 50), home.getRGB(300, 50));
    }

    /**
     * Returns the first fragment of that class held directly by this manager, or null. Nested
     * child managers are not searched.
     */
    private static <T> T find(FragmentManager manager, Class<T> type) {
        for (androidx.fragment.app.Fragment fragment : manager.getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        return null;
    }
}
