/*
 * Inflates the privacy splash layout through DataBindingUtil and checks three things: the
 * binding's type, that the binding is found again from its root view, and that each binding field
 * holds the view with the expected id.
 */
package com.vellaria.speed.booster.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.vellaria.anticleaner.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The privacy splash's first-commit binding, inflated through DataBindingUtil and the app's mapper. */
@RunWith(RobolectricTestRunner.class)
public class PrivacyBindingTest {

    @Test
    public void inflatesLayoutAndExposesItsViews() {
        FragmentPrivacyBinding binding = DataBindingUtil.inflate(
                LayoutInflater.from(RuntimeEnvironment.getApplication()), R.layout.fragment_privacy, null, false);

        // The object returned for fragment_privacy is a StartBinding, so the layout is served by
        // that subclass.
        assertTrue(binding instanceof StartBinding);
        View root = binding.getRoot();
        assertSame(binding, DataBindingUtil.getBinding(root));
        // Field names do not follow the ids: titleText holds btn_start, primaryText the policy
        // text, secondaryText tv_tip, iconView img_logo and container ly_action.
        assertSame(binding.titleText, root.findViewById(R.id.btn_start));
        assertSame(binding.primaryText, root.findViewById(R.id.tv_privacy_policy));
        assertSame(binding.secondaryText, root.findViewById(R.id.tv_tip));
        assertSame(binding.iconView, root.findViewById(R.id.img_logo));
        assertSame(binding.container, root.findViewById(R.id.ly_action));
        // selectCheckBox is checked only by its parent, the ly_action container.
        assertEquals(binding.container, binding.selectCheckBox.getParent());
    }
}
