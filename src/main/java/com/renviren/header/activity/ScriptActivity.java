/*
 * Plays a story dialogue page by page and then moves on to the map or to a stage. onCreate picks a
 * script from the "show_after_script" and "current_progress" extras and the saved progress, shows
 * the first page's characters and backgrounds, and hands the page list to TypeWriterView. That
 * view reveals text one character per step of about 60 ms by redrawing itself; a tap completes the
 * text or advances a page, and past the last page it launches BigMapActivity or StageActivity and
 * finishes the activity. Static fields carry views and state from the latest activity to the
 * static view class and settingDisplayImg.
 */
package com.renviren.header.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.LightingColorFilter;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renviren.header.R;
import com.renviren.header.adapter.GameModeAdapter;
import com.renviren.header.consts.HeaderConsts;
import com.renviren.header.tools.BallRobot;
import com.renviren.header.tools.ConversationUtils;
import com.renviren.header.tools.IntentTools;
import com.renviren.header.tools.PreferenceUtil;
import com.renviren.header.tools.StringUtils;

import java.util.ArrayList;
import java.util.TimerTask;

public class ScriptActivity extends Activity {

	/**
	 * Static so the static settingDisplayImg and TypeWriterView can reach them; each onCreate
	 * points them at its own views.
	 */
	static ImageView char1;
	static ImageView char2;
	static RelativeLayout typewriteLayout;
	AnimationDrawable arrowAnim;
	TypeWriterView conversationDialog;
	static boolean showAfterScript = false;
	static int bgResource;
	/**
	 * -1 means no override, so the saved progress is used.
	 */
	static int extraProgress;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.script);

		RelativeLayout scriptLayout = (RelativeLayout) findViewById(R.id.RL_script);
		ImageView arrowView = (ImageView) findViewById(R.id.IV_arrow);
		char1 = (ImageView) findViewById(R.id.IV_char1);
		char2 = (ImageView) findViewById(R.id.IV_char2);
		conversationDialog = (TypeWriterView) findViewById(R.id.TV_typewriter);
		typewriteLayout = (RelativeLayout) findViewById(R.id.RL_typewriter);

		arrowView.setBackgroundResource(R.anim.arraw_button);
		arrowAnim = (AnimationDrawable) arrowView.getBackground();

		ArrayList<ConversationUtils.Conversation> conversations;
		showAfterScript = getIntent().getBooleanExtra("show_after_script",
				false);
		extraProgress = getIntent().getIntExtra("current_progress", -1);

		// start the arrow animation after 800ms
		MyAnimationRoutine arrowAnimRoutine = new MyAnimationRoutine();
		// TimerTask is a Runnable, so the view's handler calls run on the main thread; no Timer is
		// involved.
		arrowView.postDelayed(arrowAnimRoutine, 800);
		
		int progress = PreferenceUtil.getAdvProgress(this);
		// An extra of 1 overrides a saved progress of 3; without the extra the saved value is
		// used.
		if (extraProgress != -1) {
			progress = extraProgress;
		} 

		// set script->conversations
		if (!showAfterScript) {
			conversations = ConversationUtils.loadDialog(
					this,
					HeaderConsts.scriptsPassBefore[progress]);

		} else {
			// The after-script array is read one index below progress: progress 3 reads
			// scriptsPassAfter[2], while the before-script would read scriptsPassBefore[3].
			conversations = ConversationUtils.loadDialog(
					this,
					HeaderConsts.scriptsPassAfter[progress-1]);
		}

		// Only the first conversation of the loaded script is played.
		ArrayList<ConversationUtils.ConversationPage> conversation = conversations.get(0).pages;
		ConversationUtils.ConversationPage firstPage = conversation.get(0);

		// setting background img
		bgResource = firstPage.backgroundResource;
		CharSequence text = firstPage.text;
		int converBg = firstPage.converbgResource;

		settingDisplayImg(firstPage);
		typewriteLayout.setBackgroundResource(converBg);

		// A zero resource id leaves the layout's own background; otherwise the scene is dimmed to
		// about 44 percent brightness.
		if (bgResource != 0) {
			Drawable bg = getResources().getDrawable(bgResource);
			bg.setColorFilter(new LightingColorFilter(0xFF707070, 0x00000000));
			scriptLayout.setBackgroundDrawable(bg);
		} 

		// Setting the text starts typing; the page list, arrow and activity are needed only once
		// the user taps.
		conversationDialog.setTypewriterText(text);
		conversationDialog.setConversation(conversation);
		conversationDialog.setArrowView(arrowView);
		conversationDialog.setActivity(this);

	}

	/**
	 * A blank charBehalf leaves both portraits as they are; "protagonist" fills char1 and any
	 * other name fills char2. Portraits are only shown here, never hidden, so one stays until
	 * replaced.
	 */
	public static void settingDisplayImg(ConversationUtils.ConversationPage page) {
		if (!StringUtils.isBlankorNull(page.charBehalf)) {
			ImageView charImg;

			if (page.charBehalf.equals("protagonist")) {
				charImg = char1;
			} else {
				charImg = char2;
			}

			charImg.setBackgroundResource(page.charImg);
			charImg.setVisibility(View.VISIBLE);
		}
	}

	// timerTask's animation routine
	class MyAnimationRoutine extends TimerTask {
		public void run() {
			arrowAnim.start();
		}
	};

	public static class TypeWriterView extends TextView {

		private int mCurrentCharacter;
		private CharSequence mText;
		ImageView arrowView;
		ArrayList<ConversationUtils.ConversationPage> conversation;
		/**
		 * Starts at 0, the page shown by onCreate; each tap after a page is fully shown increments
		 * it.
		 */
		int currentIndex;
		long beforeTime;
		Activity activity;

		public TypeWriterView(Context context) {
			super(context);
		}

		public TypeWriterView(Context context, AttributeSet attrs) {
			super(context, attrs);
		}

		/**
		 * Restarts the reveal from zero and resets the step clock; postInvalidate starts the
		 * onDraw loop.
		 */
		public void setTypewriterText(CharSequence mText) {
			this.mText = mText;
			mCurrentCharacter = 0;
			beforeTime = SystemClock.uptimeMillis();

			postInvalidate();
		}

		/**
		 * 60 ms per unrevealed character: 20 characters with 5 shown gives 900. Zero only once all
		 * text is shown.
		 */
		public long getRemainingTime() {
			return (mText.length() - mCurrentCharacter) * 60;
		}

		public void snapToEnd() {
			// Sets the count one short of the end, so the next step reveals the whole text and a
			// later draw shows the arrow; until then getRemainingTime reports 60.
			mCurrentCharacter = mText.length() - 1;
		}

		public void setArrowView(ImageView arrowView) {
			this.arrowView = arrowView;
		}

		public void setConversation(ArrayList<ConversationUtils.ConversationPage> conversation) {
			this.conversation = conversation;
		}

		public void setActivity(Activity activity) {
			this.activity = activity;
		}

		public ArrayList<ConversationUtils.ConversationPage> getConversation() {
			return conversation;
		}

		public boolean onTouchEvent(MotionEvent event) {

			// 按下主要字串
			if (event.getAction() == MotionEvent.ACTION_DOWN) {
				// A view's findViewById matches its own id first, so tv is this view.
				TypeWriterView tv = (TypeWriterView) findViewById(R.id.TV_typewriter);

				// While typing, a tap completes the text; once all of it is shown, a tap moves to
				// the next page.
				if (tv.getRemainingTime() > 0) {
					tv.snapToEnd();
				} else {
					currentIndex++;

					if (conversation != null) {
						// next conversationPage
						if (currentIndex < conversation.size()) {
							settingDisplayImg(conversation.get(currentIndex));
							showPage(conversation.get(currentIndex));

						} else {
							// show bigMapActivity;
							if (showAfterScript) {
								// After a post-stage script the map is relaunched with "create"
								// set to true.
								Intent intent = new Intent();
								intent.putExtra("create", true);
								IntentTools.launchActivity(activity,
										Intent.FLAG_ACTIVITY_CLEAR_TOP,
										BigMapActivity.class, 0, 0, intent);
							} else { // show stageActivity;
								int gameMode;
								// The play mode comes from the overriding progress when one was
								// given, otherwise from the current saved mode.
								if (extraProgress != -1) {
									gameMode = GameModeAdapter.getAssignGameMode(activity, extraProgress);
								} else {
									gameMode = GameModeAdapter.getNowGameMode(activity);
								}
								(BallRobot.getInstance(activity))
										.settingPlayMode(gameMode);

								// currentIndex now equals the page count, so currentIndex - 1 is
								// the final page; its rule and the first page's scene background
								// go to the stage.
								ConversationUtils.ConversationPage lastPage = conversation
										.get(currentIndex - 1);

								Intent intent = new Intent();
								intent.putExtra("rule", lastPage.rule);
								intent.putExtra("bg", bgResource);
								IntentTools.launchActivity(activity,
										Intent.FLAG_ACTIVITY_CLEAR_TOP,
										StageActivity.class,
										(currentIndex - 1),
										(currentIndex - 1), intent);
							}
							// Runs for both targets, so the script activity closes once the next
							// one is launched.
							activity.finish();
						}
					}
				}
			}

			return super.onTouchEvent(event);
		}

		/**
		 * Restarts typing with the page text, swaps the dialog background and hides the arrow
		 * until onDraw finishes the reveal.
		 */
		public void showPage(ConversationUtils.ConversationPage page) {

			TypeWriterView tv = (TypeWriterView) findViewById(R.id.TV_typewriter);
			tv.setTypewriterText(page.text);

			if (typewriteLayout != null) {
				typewriteLayout.setBackgroundResource(page.converbgResource);
			}

			if (arrowView != null) {
				arrowView.setVisibility(View.GONE);
			}
		}

		/**
		 * Each draw reveals one more character only when over 60 ms have passed since the last
		 * step, then schedules another draw in 60 ms; earlier draws just reschedule. Once the text
		 * is complete the arrow is shown and nothing is scheduled, so the loop rests until
		 * setTypewriterText posts again.
		 */
		@Override
		public void onDraw(Canvas canvas) {
			super.onDraw(canvas);

			long inter = SystemClock.uptimeMillis() - beforeTime;

			if (inter > 60) {
				if (mText != null) {

					if (mCurrentCharacter < mText.length()) {
						beforeTime = SystemClock.uptimeMillis();

						mCurrentCharacter++;
						CharSequence text = mText.subSequence(0,
								mCurrentCharacter);
						setText(text, BufferType.SPANNABLE);
						postInvalidateDelayed(60);
					} else {
						// show arrow
						if (arrowView != null) {
							arrowView.setVisibility(View.VISIBLE);
						}
					}
				}
			} else {
				postInvalidateDelayed(60);
			}
		}
	}
}
