/*
 * Drives the adventure mode end to end on a Phone: from the menu through main game and adventure,
 * through the script screen's typewriter lines, the stage's rule dialog and its play, and the big
 * map's stage gallery. Progress is kept in preferences through PreferenceUtil, so the tests set or
 * erase it to choose where the adventure button leads. The helpers need an order: read waits for a
 * line to finish before touch moves on, and play needs the stage's rule dialog in front.
 */
package com.renviren.header.free;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Gallery;
import android.widget.TextView;

import com.renviren.header.free.activity.BigMapActivity;
import com.renviren.header.free.activity.MenuActivity;
import com.renviren.header.free.activity.ScriptActivity;
import com.renviren.header.free.activity.StageActivity;
import com.renviren.header.free.actor.ball.Soccer;
import com.renviren.header.free.bean.BallBean;
import com.renviren.header.free.tools.PreferenceUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.Phone;

@RunWith(RobolectricTestRunner.class)
public class AdventureTest {

	@Test
	public void aNewAdventureIsToldPlayedAndClearedToTheBigMapWithStageTwoOpen() {
		Phone phone = new Phone();
		Activity menu = phone.launch();
		// With no saved progress the adventure opens on the script screen, whose first line is the
		// intro.
		openAdventure(phone);
		assertEquals(menu.getString(R.string.adv_intro), read(phone));
		touch(phone);
		assertEquals(menu.getString(R.string.protagonist_1_1), read(phone));
		assertEquals(View.VISIBLE, phone.view("IV_char1").getVisibility());
		assertEquals(View.VISIBLE, phone.view("IV_arrow").getVisibility());
		touch(phone);
		assertEquals(menu.getString(R.string.subordinate_1_1), read(phone));
		assertEquals(View.VISIBLE, phone.view("IV_char2").getVisibility());
		touch(phone);
		assertEquals(StageActivity.class, phone.top().getClass());
		// The stage takes its background from the "bg" extra; the 0 default would mean the extra
		// was missing.
		assertEquals(R.drawable.level_1, phone.top().getIntent().getIntExtra("bg", 0));
		assertEquals(menu.getString(R.string.level1_rule), play(phone, true));
		// Gives the stage's ending time to save progress before the preferences are read.
		phone.tick(500);
		// Clearing stage one sets adventure progress to 1 and marks progress state 0 as done.
		assertEquals(1, PreferenceUtil.getAdvProgress(menu));
		assertTrue(PreferenceUtil.getProgressState(menu, 0));
		assertEquals(menu.getString(R.string.subordinate_1_2), read(phone));
		touch(phone);
		assertEquals(BigMapActivity.class, phone.top().getClass());
		Gallery stages = (Gallery) phone.view("LV_Gallery");
		// Two entries after one clear: stage one and the newly opened stage two.
		assertEquals(2, stages.getCount());
		// Clicks position 1 with no child view and id 1, which opens stage two's script.
		stages.performItemClick(null, 1, 1);
		phone.tick(500);
		assertEquals(ScriptActivity.class, phone.top().getClass());
		assertEquals(menu.getString(R.string.protagonist_2_1), read(phone));
	}

	@Test
	public void withProgressTheBigMapReplaysAClearedStageAndAFailReturnsToTheMapOrAtFirstToTheMenu() {
		Phone phone = new Phone();
		Activity menu = phone.launch();
		// Saved progress of 1 makes the adventure button open the big map instead of the intro
		// script.
		PreferenceUtil.settingProgress(menu, 1, 0, "");
		PreferenceUtil.saveCurrentProgressState(menu);
		openAdventure(phone);
		assertEquals(BigMapActivity.class, phone.top().getClass());
		((Gallery) phone.view("LV_Gallery")).performItemClick(null, 0, 0);
		phone.tick(500);
		assertEquals(StageActivity.class, phone.top().getClass());
		// Playing badly ends in a dialog whose positive button leaves the stage for the big map.
		assertEquals(menu.getString(R.string.level1_rule), play(phone, false));
		((AlertDialog) phone.dialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		phone.tick(500);
		assertEquals(BigMapActivity.class, phone.top().getClass());
		// Failing a replayed stage leaves the earlier progress as it was.
		assertEquals(1, PreferenceUtil.getAdvProgress(menu));

		// With progress erased, the same fail after the two script lines returns to the menu
		// instead of the map.
		PreferenceUtil.earseProgress(menu);
		((Gallery) phone.view("LV_Gallery")).performItemClick(null, 0, 0);
		phone.tick(500);
		read(phone);
		touch(phone);
		read(phone);
		touch(phone);
		play(phone, false);
		((AlertDialog) phone.dialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		phone.tick(500);
		assertEquals(MenuActivity.class, phone.top().getClass());
	}

	@Test
	public void homeMidStageClosesItForTheBigMapAndStageTwoEndsWithoutCorpseWater() {
		Phone phone = new Phone();
		Activity menu = phone.launch();
		openAdventure(phone);
		// Reads and touches through every script line until the stage opens, however many there
		// are.
		while (!(phone.top() instanceof StageActivity)) {
			read(phone);
			touch(phone);
		}
		((AlertDialog) phone.dialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		phone.tick(1000);
		// After Home and the return the big map is in front, and back from it must not bring the
		// stage back.
		phone.home();
		phone.tick(500);
		assertEquals(BigMapActivity.class, phone.top().getClass());
		phone.key(KeyEvent.KEYCODE_BACK);
		phone.tick(500);
		assertFalse(phone.top() instanceof StageActivity);

		PreferenceUtil.settingProgress(menu, 1, 0, "");
		PreferenceUtil.saveCurrentProgressState(menu);
		phone.view("IV_mode_adventure").performClick();
		phone.tick(500);
		((Gallery) phone.view("LV_Gallery")).performItemClick(null, 1, 1);
		phone.tick(500);
		while (phone.top() instanceof ScriptActivity) {
			read(phone);
			touch(phone);
		}
		StageActivity stage = (StageActivity) phone.top();
		((AlertDialog) phone.dialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		phone.tick(100);
		// Calls the game-over flow directly instead of playing to it, then checks stage two's
		// game-over message.
		stage.gameOverFlow();
		TextView message = (TextView) phone.dialog().findViewById(android.R.id.message);
		assertEquals(menu.getString(R.string.GAME_OVER_ADV_3_CONTENT), message.getText().toString());
		phone.quit();
	}

	private static void openAdventure(Phone phone) {
		phone.view("IV_mode_main_game").performClick();
		phone.tick(1000);
		phone.view("IV_mode_adventure").performClick();
		phone.tick(500);
	}

	/** Waits till the typewriter has shown its whole text, and gives that text. */
	private static String read(Phone phone) {
		ScriptActivity.TypeWriterView text = (ScriptActivity.TypeWriterView) phone.view("TV_typewriter");
		// Waits up to ten simulated seconds for the remaining time to reach 0, then ticks 200 ms
		// more before taking the text.
		phone.tickUntil(() -> text.getRemainingTime() == 0, 10000);
		phone.tick(200);
		return text.getText().toString();
	}

	private static void touch(Phone phone) {
		View text = phone.view("TV_typewriter");
		// A down then an up at (1, 1) make a tap on the typewriter; the 500 ms tick lets the next
		// line or screen come up.
		text.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
		text.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 1, 1, 0));
		phone.tick(500);
	}

	/**
	 * Starts the stage from its rule dialog, giving the rule, and heads each ball by tilting the
	 * phone toward the side it flies to (or away from it) till the stage ends or shows a dialog.
	 */
	private static String play(Phone phone, boolean well) {
		AlertDialog rule = (AlertDialog) phone.dialog();
		String text = ((TextView) rule.findViewById(android.R.id.message)).getText().toString();
		rule.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		phone.tick(100);
		// Each tick maps path 2 to side -1 and path 3 to +1, else 0; well tilts 1.5 times side,
		// badly tilts the other way, or 1.5 when side is 0. Stops when the stage is off top or a
		// dialog shows, within 60 s.
		phone.tickUntil(() -> {
			Soccer soccer = BallBean.getInstance().getSoccer();
			int side = soccer == null ? 0 : soccer.getSoccerPath() == 2 ? -1 : soccer.getSoccerPath() == 3 ? 1 : 0;
			phone.tilt(well ? 1.5f * side : side == 0 ? 1.5f : -1.5f * side);
			return !(phone.top() instanceof StageActivity) || phone.dialog() != null;
		}, 60000);
		return text;
	}
}
