/*
 * A switch that mirrors a VPN state. setState maps each state to checked and enabled flags. The
 * setOnCheckedChangeListener override keeps its own copy of the listener, so setState can restore
 * it after muting it.
 */
package com.melsalia.gooseandroid.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CompoundButton;
import android.widget.Switch;

import org.strongswan.android.logic.VpnStateService;

public class StateSwitch extends Switch {
	private CompoundButton.OnCheckedChangeListener listener;

	public StateSwitch(Context context) {
		super(context);
	}

	public StateSwitch(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public StateSwitch(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	// updates the switch to reflect the VPN state without notifying the listener
	public void setState(VpnStateService.State state) {
		super.setOnCheckedChangeListener(null);
		// Transitional states disable the switch. For example, CONNECTING is checked but disabled,
		// and DISCONNECTING is unchecked and disabled. A state not listed here leaves both flags
		// unchanged.
		switch (state) {
			case DISABLED:
				setChecked(false);
				setEnabled(true);
				break;
			case CONNECTING:
				setChecked(true);
				setEnabled(false);
				break;
			case CONNECTED:
				setChecked(true);
				setEnabled(true);
				break;
			case DISCONNECTING:
				setChecked(false);
				setEnabled(false);
				break;
		}
		super.setOnCheckedChangeListener(listener);
	}

	@Override
	public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
		this.listener = listener;
		super.setOnCheckedChangeListener(listener);
	}
}
