/*
 * Tests the rating prompt on the main menu. After the sixth quick game round it asks; yes sends
 * the store page out as an outside intent, and no stops the prompt from coming back. play counts
 * rounds by opening and leaving kid rounds.
 */
package com.renviren.header;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.AlertDialog;
import android.view.KeyEvent;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.Phone;

@RunWith(RobolectricTestRunner.class)
public class RatingTest {
	private final Phone phone = new Phone();

	@After
	public void quit() {
		phone.quit();
	}

	@Test
	public void menuAsksForARatingAfterTheSixthPlayAndYesOpensTheStorePage() {
		phone.launch();
		play(5);
		assertNull(phone.dialog());
		play(1);
		AlertDialog prompt = (AlertDialog) phone.dialog();
		assertEquals(phone.top().getString(R.string.rating_msg), ((TextView) prompt.findViewById(android.R.id.message)).getText().toString());
		prompt.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		phone.tick(300);
		// phone.outside holds intents sent outside the app; the first must be the market link for
		// this package.
		assertEquals("market://details?id=com.renviren.header", phone.outside.get(0).getDataString());
	}

	@Test
	public void noStopsTheRatingPrompt() {
		phone.launch();
		play(6);
		((AlertDialog) phone.dialog()).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		phone.tick(300);
		// After no, a seventh round shows no prompt and nothing is sent outside.
		play(1);
		assertNull(phone.dialog());
		assertEquals(0, phone.outside.size());
	}

	/** From the main menu: Quick game, a kid round left at once with back (times times), then back to the menu. */
	private void play(int times) {
		phone.view("IV_mode_quick_game").performClick();
		phone.tick(1000);
		for (int i = 0; i < times; i++) {
			phone.view("IV_mode_kid").performClick();
			phone.tick(300);
			// Each back from a round returns to quick game; the final back returns to the main
			// menu.
			back();
		}
		back();
	}

	private void back() {
		phone.key(KeyEvent.KEYCODE_BACK);
		phone.tick(300);
	}
}
