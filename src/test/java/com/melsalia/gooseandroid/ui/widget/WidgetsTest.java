/*
 * Tests the app's own widgets. A StateSwitch follows VPN states without firing its change
 * listener, and Button and InputField pick up the app's colors, font and padding when inflated
 * from a layout.
 */
package com.melsalia.gooseandroid.ui.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.graphics.drawable.ColorDrawable;

import com.melsalia.gooseandroid.R;
import com.melsalia.gooseandroid.ui.ResetPasswordActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.strongswan.android.logic.VpnStateService;

import java.util.concurrent.atomic.AtomicInteger;

@RunWith(RobolectricTestRunner.class)
public class WidgetsTest {

    /**
     * Sets the state, then checks both the checked and the enabled flags it leads to.
     */
    private static void assertState(StateSwitch view, VpnStateService.State state, boolean checked, boolean enabled) {
        view.setState(state);
        assertEquals(checked, view.isChecked());
        assertEquals(enabled, view.isEnabled());
    }

    @Test
    public void stateSwitchShowsVpnStateWithoutReportingIt() {
        StateSwitch view = new StateSwitch(RuntimeEnvironment.getApplication());
        AtomicInteger toggles = new AtomicInteger();
        // Counts listener calls, so state updates can be told apart from user toggles.
        view.setOnCheckedChangeListener((button, checked) -> toggles.incrementAndGet());
        // Transitional states disable the switch; CONNECTING and CONNECTED show it on,
        // DISCONNECTING and DISABLED off.
        assertState(view, VpnStateService.State.CONNECTING, true, false);
        assertState(view, VpnStateService.State.CONNECTED, true, true);
        assertState(view, VpnStateService.State.DISCONNECTING, false, false);
        assertState(view, VpnStateService.State.DISABLED, false, true);
        // No setState call reached the listener, while a real toggle() does.
        assertEquals(0, toggles.get());
        view.toggle();
        assertEquals(1, toggles.get());
    }

    @Test
    public void buttonAndInputFieldInflateFromLayout() {
        ResetPasswordActivity activity = Robolectric.buildActivity(ResetPasswordActivity.class).setup().get();
        // Button, InputField and TextView.FontStyle are this package's widgets, not android.widget
        // ones, since they are not imported.
        Button button = activity.findViewById(R.id.request_reset_button);
        assertEquals(activity.getColor(R.color.button), ((ColorDrawable) button.getBackground()).getColor());
        assertEquals(activity.getColor(R.color.button_text), button.getCurrentTextColor());
        InputField field = activity.findViewById(R.id.reset_email);
        // assertSame requires the field's typeface to be the very instance FontStyle.REGULAR
        // returns for these assets.
        assertSame(TextView.FontStyle.REGULAR.getTypeface(activity.getAssets()), field.getTypeface());
        assertEquals(activity.getResources().getDimensionPixelOffset(R.dimen.input_field_padding), field.getPaddingLeft());
    }
}
