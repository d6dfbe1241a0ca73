/*
 * Plays quick game modes on a Phone that is quit after each test. start opens quick game and a
 * mode, headBalls steers by tilting toward the ball's path until the game-over dialog shows, and
 * the checks read the Marker for score, balls left and timer. Other tests cover volume keys saved
 * in preferences, the player's view removed and re-added, and the countdown's media player after
 * leaving.
 */
package com.renviren.header.free;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.renviren.header.free.activity.QuickGameActivity;
import com.renviren.header.free.actor.HeaderMan;
import com.renviren.header.free.actor.Marker;
import com.renviren.header.free.actor.ball.Soccer;
import com.renviren.header.free.tools.PreferenceUtil;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.util.ReflectionHelpers;

import stubs.Phone;

@RunWith(RobolectricTestRunner.class)
public class QuickGameTest {
	private final Phone phone = new Phone();

	@After
	public void quit() {
		phone.quit();
	}

	@Test
	public void kidRoundCountsDownTurnsWithTheTiltScoresHeadedBallsAndMainReturnsToQuickGame() {
		start("IV_mode_kid");
		Marker marker = Marker.getInstance(phone.top());
		// View 103 is the countdown, shown as a kid round starts with 30 balls.
		View countdown = phone.top().findViewById(103);
		assertEquals(View.VISIBLE, countdown.getVisibility());
		assertEquals(30, marker.getRemainBall());
		HeaderMan player = null;
		ViewGroup stage = (ViewGroup) phone.view("main_view");
		// Keeps the last HeaderMan among the stage's children as the player.
		for (int i = 0; i < stage.getChildCount(); i++) {
			player = stage.getChildAt(i) instanceof HeaderMan ? (HeaderMan) stage.getChildAt(i) : player;
		}
		// A tilt of -1.5 must bring the player left of center within 200 ms, and +1.5 right of it.
		phone.tilt(-1.5f);
		phone.tick(200);
		assertTrue(player.getHeaderManRectF().centerX() < stage.getWidth() / 2);
		phone.tilt(1.5f);
		phone.tick(200);
		assertTrue(player.getHeaderManRectF().centerX() > stage.getWidth() / 2);

		// Two simulated minutes is the most the round may take to reach game over.
		assertTrue(headBalls(120000));
		assertEquals(View.GONE, countdown.getVisibility());
		assertEquals(0, marker.getRemainBall());
		int score = marker.getScore();
		assertTrue(score > 0);
		// The message holds the score with a space on each side, such as " 45 ".
		assertTrue(message().contains(" " + score + " "));
		((AlertDialog) phone.dialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		phone.tick(300);
		assertEquals(QuickGameActivity.class, phone.top().getClass());
	}

	@Test
	public void timeRoundEndsWhenTheTimerRunsOutAndReplayPlaysTheModeAgain() {
		start("IV_mode_time");
		Marker marker = Marker.getInstance(phone.top());
		assertEquals(60, marker.getCountDown(), 0);
		assertTrue(headBalls(120000));
		assertEquals(0, marker.getCountDown(), 0);
		int score = marker.getScore();
		assertTrue(score > 0);
		assertTrue(message().contains(" " + score + " "));

		((AlertDialog) phone.dialog()).getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
		phone.tick(300);
		assertNull(phone.dialog());
		assertEquals(0, marker.getScore());
		assertEquals(60, marker.getCountDown(), 0);
		assertEquals(View.VISIBLE, phone.top().findViewById(103).getVisibility());
		// Six seconds cannot end a 60 s round, but must take the timer below 59.
		assertFalse(headBalls(6000));
		assertTrue(marker.getCountDown() < 59);
	}

	@Test
	public void volumeKeysDuringPlayStoreTheVolumeAndSoundOnOff() {
		start("IV_mode_kid");
		// At volume 0, volume down must store sound off and a music volume of 0.
		audio().setStreamVolume(AudioManager.STREAM_MUSIC, 0, 0);
		phone.key(KeyEvent.KEYCODE_VOLUME_DOWN);
		assertFalse(PreferenceUtil.isSound(phone.top()));
		assertEquals(0, PreferenceUtil.getMusicVolume(phone.top()));

		// At volume 9, volume up turns sound on; the next normal round must then set the music
		// volume to 10.
		audio().setStreamVolume(AudioManager.STREAM_MUSIC, 9, 0);
		phone.key(KeyEvent.KEYCODE_VOLUME_UP);
		assertTrue(PreferenceUtil.isSound(phone.top()));
		phone.key(KeyEvent.KEYCODE_BACK);
		phone.tick(300);
		phone.view("IV_mode_normal").performClick();
		phone.tick(300);
		assertEquals(10, audio().getStreamVolume(AudioManager.STREAM_MUSIC));
	}

	@Test
	public void theGameGoesOnWhenThePlayersSurfaceIsMadeAgain() {
		start("IV_mode_kid");
		ViewGroup stage = (ViewGroup) phone.view("main_view");
		HeaderMan player = null;
		for (int i = 0; i < stage.getChildCount(); i++) {
			player = stage.getChildAt(i) instanceof HeaderMan ? (HeaderMan) stage.getChildAt(i) : player;
		}
		// Removing and re-adding the player at index 0 must not stop it following the tilt.
		stage.removeView(player);
		stage.addView(player, 0);
		phone.tilt(-1.5f);
		phone.tick(200);
		assertTrue(player.getHeaderManRectF().centerX() < stage.getWidth() / 2);
	}

	@Test
	public void leavingARoundReleasesTheCountdownsSoundPlayer() {
		start("IV_mode_kid");
		View countdown = phone.top().findViewById(103);
		phone.key(KeyEvent.KEYCODE_BACK);
		phone.tick(300);
		// Reads the countdown's private mp field; after back its player must be in the END state,
		// that of a released player.
		MediaPlayer player = ReflectionHelpers.getField(countdown, "mp");
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());
	}

	/** Opens Quick game from the main menu and taps the mode's button. */
	private void start(String mode) {
		phone.launch();
		phone.view("IV_mode_quick_game").performClick();
		phone.tick(1000);
		phone.view(mode).performClick();
		phone.tick(300);
	}

	/** Plays as a player would, tilting towards the side the ball flies to; true once the game-over dialog shows. */
	private boolean headBalls(long maxMs) {
		// Each tick, if view 100 is a visible Soccer, tilts -1.5 on path 2, +1.5 on path 3 and 0
		// otherwise; true once any dialog shows, false after maxMs.
		return phone.tickUntil(() -> {
			View ball = phone.top().findViewById(100);
			if (ball instanceof Soccer && ball.getVisibility() == View.VISIBLE) {
				int path = ((Soccer) ball).getSoccerPath();
				phone.tilt(path == 2 ? -1.5f : path == 3 ? 1.5f : 0);
			}
			return phone.dialog() != null;
		}, maxMs);
	}

	private String message() {
		return ((TextView) phone.dialog().findViewById(android.R.id.message)).getText().toString();
	}

	private AudioManager audio() {
		return (AudioManager) phone.top().getSystemService(Context.AUDIO_SERVICE);
	}
}
