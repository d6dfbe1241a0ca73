/*
 * Tells settings code whether the user confirmed a yes/no dialog. The closing result goes first to
 * DialogPreference's own handling, then to the listener given through setListener; if none was
 * set, the answer is simply dropped.
 */
package com.renviren.header.actor;

import android.content.Context;
import android.preference.DialogPreference;
import android.util.AttributeSet;

/**
 * Yes/no dialog preference that hands the answer to its listener when the dialog closes.
 */
public class EarseDialogPreference extends DialogPreference {

	public interface YesNoDialogListener {
		void onDialogClosed(boolean positiveResult);
	}

	private YesNoDialogListener listener;

	public EarseDialogPreference(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setListener(YesNoDialogListener listener) {
		this.listener = listener;
	}

	@Override
	protected void onDialogClosed(boolean positiveResult) {
		super.onDialogClosed(positiveResult);
		if (listener != null) {
			listener.onDialogClosed(positiveResult);
		}
	}
}
