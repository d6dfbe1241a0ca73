package com.renviren.header;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.TabHost;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubs.Phone;
import stubs.ScoreServer;

/**
 * The start: starts the score-server stand-in on a free port as the JVM's HTTP proxy (so the
 * apps' score server is the stand-in), runs the app whose manifest and resources are on the
 * classpath under Robolectric, opens the activity its manifest marks MAIN/LAUNCHER and saves
 * what the screen shows as target/PACKAGE.png. The commands in the system property "play", split
 * by ";", then play the app (an ID is a view id's name in the app, else in android, such as
 * "list"): tap ID, touch ID, type ID TEXT, select ID POSITION (select tabhost N picks tab N),
 * item ID POSITION, button TEXT, key NAME, home (Home, then back to the app), tilt Y (the accelerometer's Y in m/s²: below 0 to one
 * side, above 0 to the other, 0 upright), wait SECONDS; after each the screen is saved again.
 */
public class Start {

	public static void main(String[] args) throws Exception {
		// The score server becomes the proxy before any test runs, so even requests the app makes
		// while launching go to it.
		ScoreServer.startAsProxy();
		Result result = JUnitCore.runClasses(App.class);
		result.getFailures().forEach(failure -> System.err.println(failure.getTrace()));
		// Exit status 1 on any failure lets a calling script tell a failed run from a good one.
		System.exit(result.wasSuccessful() ? 0 : 1);
	}

	@RunWith(RobolectricTestRunner.class)
	public static class App {
		@Test
		public void run() throws Exception {
			Phone phone = new Phone();
			phone.launch();
			// The same file is written after every command, so it always holds the latest screen.
			String png = "target/" + phone.top().getPackageName() + ".png";
			show(phone, png);
			for (String line : System.getProperty("play", "").split(";")) {
				// A limit of 3 keeps the rest of the line as one word, spaces and all: "type name
				// Ann Lee" gives the TEXT "Ann Lee".
				String[] word = line.trim().split("\\s+", 3);
				// An empty "play" property, or a trailing ";", gives an empty first word; it is
				// skipped so it neither fails as unknown nor saves a screen.
				if (word[0].isEmpty()) {
					continue;
				}
				// A failing command is printed and play goes on, with the screen still saved after
				// it. This covers a missing view, a missing word, a bad number and a wrong cast.
				try {
					command(phone, word);
				} catch (RuntimeException e) {
					System.out.println("cannot " + line + ": " + e);
				}
				phone.tick(300);
				show(phone, png);
			}
		}
	}

	static void command(Phone phone, String[] word) {
		switch (word[0]) {
			case "tap":
				find(phone, word[1]).performClick();
				break;
			case "touch":
				View view = find(phone, word[1]);
				// A down then an up at (1,1) goes through the touch path, unlike "tap", which
				// calls performClick.
				view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
				view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 1, 1, 0));
				break;
			case "type":
				((TextView) find(phone, word[1])).setText(word.length > 2 ? word[2] : "");
				break;
			case "select":
				View chosen = find(phone, word[1]);
				if (chosen instanceof TabHost) {
					((TabHost) chosen).getTabWidget().getChildTabViewAt(Integer.parseInt(word[2])).performClick();
				} else {
					((AdapterView<?>) chosen).setSelection(Integer.parseInt(word[2]));
				}
				break;
			case "item":
				AdapterView<?> list = (AdapterView<?>) find(phone, word[1]);
				int position = Integer.parseInt(word[2]);
				// getChildAt counts only the rows on screen, so the position is shifted by the
				// first visible one: position 7 with 5 first visible is child 2.
				View child = list.getChildAt(position - list.getFirstVisiblePosition());
				list.performItemClick(child, position, list.getItemIdAtPosition(position));
				break;
			case "button":
				// The button text may be two words; a third and later words stay joined in
				// word[2].
				String text = word.length > 2 ? word[1] + " " + word[2] : word[1];
				Dialog dialog = phone.dialog();
				for (int which : new int[] {AlertDialog.BUTTON_POSITIVE, AlertDialog.BUTTON_NEUTRAL, AlertDialog.BUTTON_NEGATIVE}) {
					// With no dialog, or one that isn't an AlertDialog, no button matches and the
					// command fails with "no button".
					Button button = dialog instanceof AlertDialog ? ((AlertDialog) dialog).getButton(which) : null;
					// Case is ignored, so "button ok" matches "OK".
					if (button != null && text.equalsIgnoreCase(button.getText().toString())) {
						button.performClick();
						// return rather than break skips the throw below.
						return;
					}
				}
				throw new IllegalArgumentException("no button " + text);
			case "key":
				// NAME is the KEYCODE_ constant without its prefix, in any case: "back" gives
				// KEYCODE_BACK.
				int code = KeyEvent.keyCodeFromString("KEYCODE_" + word[1].toUpperCase());
				phone.key(code);
				break;
			case "home":
				phone.home();
				break;
			case "tilt":
				phone.tilt(Float.parseFloat(word[1]));
				break;
			case "wait":
				// SECONDS may be fractional: "wait 1.5" ticks 1500 ms.
				phone.tick((long) (Double.parseDouble(word[1]) * 1000));
				break;
			default:
				throw new IllegalArgumentException("unknown command");
		}
	}

	/** The view with this id name in the dialog in front, else in the top activity. */
	static View find(Phone phone, String idName) {
		Activity activity = phone.top();
		int id = activity.getResources().getIdentifier(idName, "id", activity.getPackageName());
		// An id the app doesn't have is looked up among android's; 0 means neither has it.
		id = id != 0 ? id : activity.getResources().getIdentifier(idName, "id", "android");
		Dialog dialog = phone.dialog();
		// The dialog is searched first because it is in front; with id 0 the name is left to
		// phone.view.
		View view = dialog == null || id == 0 ? null : dialog.findViewById(id);
		view = view != null ? view : phone.view(idName);
		if (view == null) {
			throw new IllegalArgumentException("no view " + idName);
		}
		return view;
	}

	/** Toasts already printed. */
	private static int toasts;

	static void show(Phone phone, String png) throws Exception {
		// Once the app has closed there is no activity to save.
		if (phone.top() == null) {
			System.out.println("screen: none, the app has closed");
			return;
		}
		phone.savePng(png);
		Dialog dialog = phone.dialog();
		String shown = phone.top().getClass().getSimpleName();
		if (dialog != null) {
			TextView message = dialog.findViewById(android.R.id.message);
			// A dialog without a message view is named by its class.
			shown += ", dialog: " + (message == null ? dialog.getClass().getSimpleName() : message.getText());
		}
		// Only toasts shown since the last call are printed, so each appears once.
		if (ShadowToast.shownToastCount() > toasts) {
			toasts = ShadowToast.shownToastCount();
			shown += ", toast: " + ShadowToast.getTextOfLatestToast();
		}
		System.out.println("screen: " + shown + " (" + png + ")");
	}
}
