package com.renviren.header.free;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.media.AudioManager;
import android.preference.PreferenceActivity;
import android.preference.PreferenceManager;
import android.widget.ListView;

import com.renviren.header.free.activity.SettingActivity;
import com.renviren.header.free.tools.PreferenceUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubs.Phone;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
	private static final int SOUND = 0, VIBRATOR = 1, ERASE = 2;

	private final Phone phone = new Phone();

	private Activity openSettings() {
		phone.launch();
		phone.view("IV_setting").performClick();
		phone.tick(1000);
		assertEquals(SettingActivity.class, phone.top().getClass());
		return phone.top();
	}

	private void click(int position) {
		ListView list = ((PreferenceActivity) phone.top()).getListView();
		list.performItemClick(list.getChildAt(position), position, list.getItemIdAtPosition(position));
		phone.tick(100);
	}

	@Test
	public void theSwitchesStoreWhatTheGameReads() {
		Activity settings = openSettings();
		assertTrue(PreferenceUtil.isSound(settings));
		assertTrue(PreferenceUtil.isVibratior(settings));
		click(SOUND);
		assertFalse(PreferenceUtil.isSound(settings));
		assertEquals(0, PreferenceUtil.getMusicVolume(settings));
		click(SOUND);
		assertTrue(PreferenceUtil.isSound(settings));
		AudioManager audio = (AudioManager) settings.getSystemService(Context.AUDIO_SERVICE);
		assertEquals((int) (audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC) * 0.8), PreferenceUtil.getMusicVolume(settings));
		click(VIBRATOR);
		assertFalse(PreferenceUtil.isVibratior(settings));
	}

	@Test
	public void eraseClearsProgressOnOkOnly() {
		Activity settings = openSettings();
		PreferenceManager.getDefaultSharedPreferences(settings).edit().putInt("progress", 3)
				.putString("progress_state", "true,true,true").putString("mission_state_lock", "false,false").commit();
		click(ERASE);
		((AlertDialog) phone.dialog()).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		phone.tick(100);
		assertEquals(3, PreferenceUtil.getAdvProgress(settings));
		assertTrue(PreferenceUtil.getProgressState(settings, 2));
		assertFalse(PreferenceUtil.isMissionLocked(settings, 1));

		click(ERASE);
		((AlertDialog) phone.dialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		phone.tick(100);
		assertEquals(0, PreferenceUtil.getAdvProgress(settings));
		assertFalse(PreferenceUtil.getProgressState(settings, 2));
		assertTrue(PreferenceUtil.isMissionLocked(settings, 1));
		assertEquals(settings.getString(R.string.preference_earse_progress_success), ShadowToast.getTextOfLatestToast());
	}
}
