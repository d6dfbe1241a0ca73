/*
 * Builds the settings screen from XML, lets the erase-game preference report its dialog result to
 * this activity, and saves a new music volume when the sound preference is clicked with sound on.
 * Confirming the erase dialog clears the saved progress and toasts whether that worked.
 */
package com.renviren.header.activity;

import android.content.Context;
import android.media.AudioManager;
import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.widget.Toast;

import com.renviren.header.R;
import com.renviren.header.actor.EarseDialogPreference;
import com.renviren.header.tools.PreferenceUtil;

public class SettingActivity extends PreferenceActivity implements EarseDialogPreference.YesNoDialogListener {
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		addPreferencesFromResource(R.xml.preferences);
		
		Preference eraseGameButton = getPreferenceManager().findPreference("setting_erasegame");
		// Cast and listener are applied only when the XML defines this key.
		if (eraseGameButton != null) {
			EarseDialogPreference yesNo = (EarseDialogPreference) eraseGameButton;
			yesNo.setListener(this);
        }
		
		Preference soundButton = getPreferenceManager().findPreference("setting_sound");
		soundButton.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
			public boolean onPreferenceClick(Preference preference) {

				boolean sound = PreferenceUtil.isSound(SettingActivity.this);

				// reset the music volume to 80% of the maximum
				if (sound) {
					AudioManager audio = (AudioManager) SettingActivity.this.getSystemService(Context.AUDIO_SERVICE);
					// Truncates toward zero: a maximum of 15 gives 12, a maximum of 7 gives 5; the
					// value is only saved as a preference, not applied to the stream here.
					int volume = (int) (audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC) * 0.8);
					PreferenceUtil.setMusicVolume(SettingActivity.this, volume);
				}
				
                // false lets the preference's default click handling run as well.
                return false;
            }
        });
	}
	
	@Override
	public void onDialogClosed(boolean positiveResult) {
		// A cancelled or declined dialog does nothing.
		if (positiveResult) {
			String msg;
			
	 	 	// Its boolean result picks the success or failure message.
	 	 	if (PreferenceUtil.earseProgress(this)) {
	 	 		msg = getString(R.string.preference_earse_progress_success);
	 	 	} else {
	 	 		msg = getString(R.string.preference_earse_progress_fail);
	 	 	}
	 	 	
	 	 	Toast.makeText(SettingActivity.this, msg, Toast.LENGTH_SHORT).show();
		}
	}
}
