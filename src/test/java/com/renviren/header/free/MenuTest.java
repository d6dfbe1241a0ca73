/*
 * Checks each of four main-menu buttons, pairing buttons[i] with screens[i]: 50 ms after the click
 * the menu is still in front, and a second later the button's screen is.
 */
package com.renviren.header.free;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Activity;

import com.renviren.header.free.activity.MainGameActivity;
import com.renviren.header.free.activity.QuickGameActivity;
import com.renviren.header.free.activity.ScoreBoardActivity;
import com.renviren.header.free.activity.SettingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.Phone;

@RunWith(RobolectricTestRunner.class)
public class MenuTest {

	@Test
	public void eachMenuButtonOpensItsScreenOnceItsFlickerEnds() {
		String[] buttons = {"IV_mode_main_game", "IV_mode_quick_game", "IV_billboard", "IV_setting"};
		Class<?>[] screens = {MainGameActivity.class, QuickGameActivity.class, ScoreBoardActivity.class, SettingActivity.class};
		for (int i = 0; i < buttons.length; i++) {
			// A new Phone for each button, so each click starts from a freshly launched menu.
			Phone phone = new Phone();
			Activity menu = phone.launch();
			phone.view(buttons[i]).performClick();
			phone.tick(50);
			assertSame(menu, phone.top());
			phone.tick(1000);
			assertEquals(screens[i], phone.top().getClass());
		}
	}
}
