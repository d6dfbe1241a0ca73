/*
 * Tests the mission list reached from main game: of six missions only the first can start at
 * first, passing it records its best score and unlocks the second, and rows reused by scrolling
 * show their own mission's description.
 */
package com.renviren.header.free;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.ListView;
import android.widget.TextView;

import com.renviren.header.free.activity.MissionActivity;
import com.renviren.header.free.activity.StageActivity;
import com.renviren.header.free.actor.Marker;
import com.renviren.header.free.actor.ball.Soccer;
import com.renviren.header.free.bean.BallBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import stubs.Phone;

@RunWith(RobolectricTestRunner.class)
public class MissionTest {

	@Test
	public void passingTheFirstMissionRecordsItsScoreAndUnlocksTheSecond() {
		Phone phone = openMissions();
		ListView missions = (ListView) phone.view("LV_challenge_mode");
		assertEquals(6, missions.getCount());
		// The second mission is still locked, so clicking it starts no activity.
		missions.getChildAt(1).performClick();
		assertNull(shadowOf(phone.top()).peekNextStartedActivity());

		((ListView) phone.view("LV_challenge_mode")).getChildAt(0).performClick();
		phone.tick(500);
		Activity stage = phone.top();
		assertEquals(StageActivity.class, stage.getClass());
		// A one-element array lets the lambda keep the highest score read on any tick while the
		// stage is on top.
		int[] score = new int[1];
		phone.tickUntil(() -> {
			Soccer soccer = BallBean.getInstance().getSoccer();
			// Path 2 tilts -1.5, path 3 tilts +1.5, any other path or no ball leaves the phone
			// upright.
			int side = soccer == null ? 0 : soccer.getSoccerPath() == 2 ? -1 : soccer.getSoccerPath() == 3 ? 1 : 0;
			phone.tilt(1.5f * side);
			score[0] = Math.max(score[0], Marker.getInstance(stage).getScore());
			return phone.top() != stage;
		}, 60000);
		phone.tick(500);
		assertEquals(MissionActivity.class, phone.top().getClass());
		// 120 is the least score the test accepts as passing the first mission.
		assertTrue("score " + score[0], score[0] >= 120);
		missions = (ListView) phone.view("LV_challenge_mode");
		TextView record = (TextView) missions.getChildAt(0).findViewById(R.id.TV_challenge_progress);
		// The record reads the record label, a space and the best score seen, such as label plus "
		// 130".
		assertEquals(phone.top().getString(R.string.chall_time_record) + " " + score[0], record.getText().toString());
		missions.getChildAt(1).performClick();
		assertEquals(StageActivity.class.getName(), shadowOf(phone.top()).peekNextStartedActivity().getComponent().getClassName());
	}

	@Test
	@Config(qualifiers = "w320dp-h320dp")
	public void aRowScrolledOutAndReusedShowsItsNewMissionsDescription() {
		Phone phone = openMissions();
		ListView missions = (ListView) phone.view("LV_challenge_mode");
		missions.scrollListBy(300);
		phone.tick(500);
		int[] descriptions = {R.string.chall_time_level0, R.string.chall_time_level1, R.string.chall_time_level2,
				R.string.chall_time_level3, R.string.chall_time_level4, R.string.chall_time_level5};
		for (int i = 0; i < missions.getChildCount(); i++) {
			TextView description = (TextView) missions.getChildAt(i).findViewById(R.id.TV_challenge_desc);
			// Child i shows mission firstVisiblePosition + i; with first visible 2, child 0 must
			// show level2's text.
			assertEquals(phone.top().getString(descriptions[missions.getFirstVisiblePosition() + i]), description.getText().toString());
		}
	}

	/** Starts the app and opens the missions from the main game menu. */
	private static Phone openMissions() {
		Phone phone = new Phone();
		phone.launch();
		phone.view("IV_mode_main_game").performClick();
		phone.tick(1000);
		phone.view("IV_mode_mission").performClick();
		phone.tick(500);
		return phone;
	}
}
