/*
 * Tests online scores against a ScoreServer stub that is started as a proxy before each test and
 * stopped after it. Uploads are made from challenge and World Cup game-overs and read back on the
 * challenge screen, the billboard and the World Cup ranking. A last case checks the failure
 * message when the server is down. A network screen counts as loaded once its dialog is gone,
 * waited for with tickUntil for up to 5 seconds.
 */
package com.renviren.header;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.app.TabActivity;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.renviren.header.activity.WorldCupTab;
import com.renviren.header.consts.HeaderConsts;
import com.renviren.header.tools.NetManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.Phone;
import stubs.ScoreServer;

@RunWith(RobolectricTestRunner.class)
public class OnlineTest {
	private final Phone phone = new Phone();
	private ScoreServer scores;

	@Before
	public void startScoreServer() throws Exception {
		scores = ScoreServer.startAsProxy();
	}

	@After
	public void stopScoreServer() {
		scores.stop();
	}

	@Test
	public void challengeScoreUploadedUnderANameIsTheChallengeTopAndOnItsBillboard() {
		phone.launch();
		open("IV_mode_main_game");
		open("IV_mode_challenge");
		assertTrue(phone.tickUntil(() -> phone.dialog() == null, 5000));
		item("G_challenge_gallery", 0);
		// No tilting is done, so the round simply runs until the game-over dialog shows.
		String score = playAndUpload("Ann", R.string.alert_dialog_upload_success);
		// Leaving and reopening the challenge screen makes it load the top score again.
		back();
		open("IV_mode_challenge");
		assertTrue(phone.tickUntil(() -> phone.dialog() == null, 5000));
		assertEquals("Ann", text(phone.view("TV_challenge_top1_desc")));
		assertEquals(score, text(phone.view("TV_challenge_score_desc")));
		back();
		// Two backs return from the main game screen to the main menu, where the billboard button
		// is.
		back();
		open("IV_billboard");
		assertTrue(phone.tickUntil(() -> phone.dialog() == null, 5000));
		View row = ((ListView) phone.view("LV_BillboardList")).getChildAt(0);
		// The first row shows rank "1.", the name and the score, joined here with spaces.
		assertEquals("1. Ann " + score, text(row.findViewById(R.id.TV_billboard_rank)) + " "
				+ text(row.findViewById(R.id.TV_billboard_user)) + " " + text(row.findViewById(R.id.TV_billboard_score)));
	}

	@Test
	public void worldCupScoreOfANationIsInTheRankingWithItsFlag() {
		phone.launch();
		open("IV_mode_main_game");
		open("IV_mode_worldcup");
		// Position 3 picks the fourth nation; the ranking row must show that nation's short name
		// and flag from the same index in HeaderConsts.
		item("GV_countrygrid", 3);
		phone.view("IB_play").performClick();
		String score = playAndUpload(null, R.string.alert_dialog_upload_success);
		assertEquals(WorldCupTab.class, phone.top().getClass());
		((TabActivity) phone.top()).getTabHost().getTabWidget().getChildTabViewAt(1).performClick();
		assertTrue(phone.tickUntil(() -> phone.dialog() == null, 5000));
		TableRow row = (TableRow) ((TableLayout) phone.view("TL_worldcup_scoreboard")).getChildAt(1);
		String nation = phone.top().getString(HeaderConsts.nationShort[3]);
		// Table child 1 is the first score row; its cells are rank, flag image, nation and score.
		assertEquals("1. " + nation + " " + score, text(row.getChildAt(0)) + " " + text(row.getChildAt(2)) + " " + text(row.getChildAt(3)));
		BitmapDrawable flag = (BitmapDrawable) ((ImageView) row.getChildAt(1)).getDrawable();
		// sameAs compares pixels, so the shown flag must match the decoded resource bitmap.
		assertTrue(flag.getBitmap().sameAs(BitmapFactory.decodeResource(phone.top().getResources(), HeaderConsts.nationFlagImg[3])));
	}

	@Test
	public void withTheScoreServerDownLoadingEndsAndAnUploadSaysItFailed() {
		// The server is stopped before launch, so every loading screen must still close its dialog
		// within 5 s.
		scores.stop();
		phone.launch();
		open("IV_billboard");
		assertTrue(phone.tickUntil(() -> phone.dialog() == null, 5000));
		back();
		open("IV_mode_main_game");
		open("IV_mode_challenge");
		assertTrue(phone.tickUntil(() -> phone.dialog() == null, 5000));
		back();
		open("IV_mode_worldcup");
		TabActivity tabs = (TabActivity) phone.top();
		tabs.getTabHost().getTabWidget().getChildTabViewAt(1).performClick();
		assertTrue(phone.tickUntil(() -> phone.dialog() == null, 5000));
		tabs.getTabHost().getTabWidget().getChildTabViewAt(0).performClick();
		item("GV_countrygrid", 0);
		phone.view("IB_play").performClick();
		playAndUpload(null, R.string.alert_dialog_upload_fail);
	}

	@Test
	public void aScoreUploadedWithNoHandlerIsOnTheBillboard() {
		// Uploads with a null handler before launch; nothing receives the answer, yet the score
		// must reach the server and show on the billboard.
		NetManager.getInstance().uploadScore(null, "Ann", "12", "sn", "US", 50, "uploadchallenge");
		phone.launch();
		open("IV_billboard");
		assertTrue(phone.tickUntil(() -> phone.dialog() == null, 5000));
		View row = ((ListView) phone.view("LV_BillboardList")).getChildAt(0);
		assertEquals("Ann 12", text(row.findViewById(R.id.TV_billboard_user)) + " " + text(row.findViewById(R.id.TV_billboard_score)));
	}

	/** Plays the round to the game-over dialog, uploads (under name, if given), awaits the answer and closes it; the score. */
	private String playAndUpload(String name, int answer) {
		assertTrue(phone.tickUntil(() -> phone.dialog() != null, 40000));
		AlertDialog gameOver = (AlertDialog) phone.dialog();
		// The score is every digit in the game-over message joined together, e.g. a message whose
		// only number is 120 gives "120".
		String score = text(gameOver.findViewById(android.R.id.message)).replaceAll("\\D", "");
		if (name != null) {
			((EditText) gameOver.findViewById(R.id.ET_username_edit)).setText(name);
		}
		// The negative button is the upload action on this dialog.
		gameOver.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		String expected = phone.top().getString(answer);
		// Waits for a dialog showing the expected success or fail text, not just any dialog.
		assertTrue(phone.tickUntil(() -> phone.dialog() != null && expected.equals(text(phone.dialog().findViewById(android.R.id.message))), 5000));
		((AlertDialog) phone.dialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		phone.tick(1000);
		return score;
	}

	private void open(String button) {
		phone.view(button).performClick();
		phone.tick(1000);
	}

	private void item(String list, int position) {
		AdapterView<?> items = (AdapterView<?>) phone.view(list);
		// The child index is relative to the first visible item, so position 5 with first visible
		// 2 clicks child 3.
		items.performItemClick(items.getChildAt(position - items.getFirstVisiblePosition()), position, position);
		phone.tick(300);
	}

	private void back() {
		phone.key(KeyEvent.KEYCODE_BACK);
		phone.tick(1000);
	}

	private static String text(View view) {
		return ((TextView) view).getText().toString();
	}
}
