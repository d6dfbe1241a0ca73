/*
 * Shows the preference screen from XML and lets this activity handle the erase-progress dialog,
 * erasing saved progress only on a positive answer. A click on the sound setting resets the music
 * volume when sound is on.
 */
package com.renviren.header.free.activity;

import android.content.Context;
import android.media.AudioManager;
import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.widget.Toast;

import com.renviren.header.free.R;
import com.renviren.header.actor.EarseDialogPreference;
import com.renviren.header.free.tools.PreferenceUtil;

public class SettingActivity extends PreferenceActivity implements EarseDialogPreference.YesNoDialogListener{
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		addPreferencesFromResource(R.xml.preferences);

		Preference eraseGameButton = getPreferenceManager().findPreference("setting_erasegame");      
        // The erase entry may be absent, in which case no listener is set.
        if (eraseGameButton != null) {
        	EarseDialogPreference yesNo = (EarseDialogPreference)eraseGameButton;
        	yesNo.setListener(this);
        }
        Preference soundButton = getPreferenceManager().findPreference("setting_sound");
        // If the saved sound flag is on, the music volume becomes 80% of the stream maximum,
        // truncated: a maximum of 15 gives 12. Returning false leaves the click to the default
        // handling.
        soundButton.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener(){
			public boolean onPreferenceClick(Preference preference) {
				Context context = SettingActivity.this;
				boolean isSound = PreferenceUtil.isSound(SettingActivity.this);
				if(isSound){
					AudioManager audio = (AudioManager)context.getSystemService(Context.AUDIO_SERVICE);
			        PreferenceUtil.setMusicVolume(SettingActivity.this, (int)(audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC)*0.8));
				}
				return false;
			}
		});
	}

	/**
	 * Only a positive answer erases progress, and the toast reports whether earseProgress
	 * succeeded.
	 */
	public void onDialogClosed(boolean positiveResult) {
		if(positiveResult){
			String message;
			if(PreferenceUtil.earseProgress(SettingActivity.this)){
				message = getString(R.string.preference_earse_progress_success);
			}else{
				message = getString(R.string.preference_earse_progress_fail);
			}
			Toast.makeText(SettingActivity.this, message, Toast.LENGTH_SHORT).show();
		}
	}
}
