/*
 * Plays a story scene as paged dialogue before or after a stage: onCreate picks a script by
 * progress, shows its first page and hands the page list to TypeWriterView. The view reveals each
 * page one character per draw tick of about 60 ms, and a tap either completes the current page or
 * moves to the next, swapping character images and the dialogue background. After the last page it
 * launches the map screen for after-stage scripts, or sets the game mode and launches the stage,
 * then finishes. Static fields carry state from onCreate to the static view class and to
 * settingDisplayImg, so onCreate must run before either uses them.
 */
package com.renviren.header.free.activity;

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

import com.renviren.header.free.R;
import com.renviren.header.free.adapter.GameModeAdapter;
import com.renviren.header.free.consts.HeaderConsts;
import com.renviren.header.free.tools.BallRobot;
import com.renviren.header.tools.ConversationUtils;
import com.renviren.header.tools.ConversationUtils.Conversation;
import com.renviren.header.tools.ConversationUtils.ConversationPage;
import com.renviren.header.free.tools.IntentTools;
import com.renviren.header.free.tools.PreferenceUtil;
import com.renviren.header.free.tools.StringUtils;

import java.util.ArrayList;
import java.util.TimerTask;

public class ScriptActivity extends Activity {	
	AnimationDrawable arrowAnim;
	TypeWriterView conversationDialog;
	static RelativeLayout typewriteLayout;
	static ImageView char1;
	static ImageView char2;
	/**
	 * Set from the "show_after_script" extra; chooses the after-stage script and, at the end, the
	 * map screen instead of a stage.
	 */
	static boolean showAfterScript;
	/**
	 * -1 when the intent has no "current_progress"; otherwise it overrides the saved progress and
	 * picks the game mode for the stage.
	 */
	static int extraProgress;
	/**
	 * Scene background of the first page, also handed to the stage as "bg".
	 */
	static int bgResource;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		this.setContentView(R.layout.script);
		
		RelativeLayout scriptLayout = (RelativeLayout)findViewById(R.id.RL_script);
		ImageView arrowView = (ImageView)findViewById(R.id.IV_arrow);
		char1 = (ImageView)findViewById(R.id.IV_char1);
		char2 = (ImageView)findViewById(R.id.IV_char2);
		conversationDialog = (TypeWriterView)findViewById(R.id.TV_typewriter);
		typewriteLayout = (RelativeLayout)findViewById(R.id.RL_typewriter);
			
		arrowView.setBackgroundResource(R.anim.arraw_button);
		arrowAnim = (AnimationDrawable) arrowView.getBackground();

		showAfterScript = getIntent().getBooleanExtra("show_after_script", false);
		extraProgress = getIntent().getIntExtra("current_progress", -1);
						
		MyAnimationRoutine arrowAnimRoutine = new MyAnimationRoutine();
		// MyAnimationRoutine is a TimerTask and so a Runnable; postDelayed runs it on the UI
		// thread 800 ms later to start the arrow animation.
		arrowView.postDelayed(arrowAnimRoutine, 800);
		
		int progress = PreferenceUtil.getAdvProgress(this);
		if(extraProgress!=-1){
			progress = extraProgress;
		}
		ArrayList<Conversation> conversations;
		// Before-stage scripts are indexed by progress and after-stage ones by progress - 1: with
		// progress 3 the after script is scriptsPassAfter[2].
		if(!showAfterScript){
			conversations = ConversationUtils.loadDialog(this, HeaderConsts.scriptsPassBefore[progress]);
		}else{
			conversations = ConversationUtils.loadDialog(this, HeaderConsts.scriptsPassAfter[progress-1]);
		}
		
		// Only the first conversation of the loaded script is used; its pages drive the whole
		// scene.
		ArrayList<ConversationPage> conversation = conversations.get(0).pages;
		
		ConversationPage firstPage = conversation.get(0);
		bgResource = firstPage.backgroundResource;
		CharSequence text = firstPage.text;
		int converBg = firstPage.converbgResource;
		
		settingDisplayImg(firstPage);
		
		typewriteLayout.setBackgroundResource(converBg);
		// A zero resource means the first page has no scene background, so the layout keeps its
		// own.
		if(bgResource!=0){
			Drawable bg = this.getResources().getDrawable(bgResource);
			bg.setColorFilter(new LightingColorFilter(0xFF707070, 0x0));
			scriptLayout.setBackgroundDrawable(bg);
		}
		conversationDialog.setTypewriterText(text);
		conversationDialog.setConversation(conversation);
		conversationDialog.setArrowView(arrowView);
		conversationDialog.setActivity(this);
	}
	
	
	/**
	 * "protagonist" shows in char1 and any other non-blank speaker in char2; a blank speaker
	 * changes nothing, and images from earlier pages stay visible because none is hidden here.
	 */
	public static void settingDisplayImg(ConversationPage page){
		if(!StringUtils.isBlankorNull(page.charBehalf)){
			ImageView charImg;
			if(page.charBehalf.equals("protagonist")){
				charImg = char1;
			}else{
				charImg = char2;
			}
			charImg.setBackgroundResource(page.charImg);
			charImg.setVisibility(View.VISIBLE);
		}
	}
	
	class MyAnimationRoutine extends TimerTask {
	    public void run() {
	    	arrowAnim.start();
	    }
	}
	
	public static class TypeWriterView extends TextView {
		long beforeTime;
		private int mCurrentCharacter;
		ImageView arrowView;
		private CharSequence mText;
		ArrayList<ConversationUtils.ConversationPage> conversation;
		int currentIndex;
		Activity activity;
		
		public TypeWriterView(Context context) {
			super(context);
		}
		public TypeWriterView(Context context, AttributeSet attrs) {
			super(context, attrs);

		}
		/**
		 * Restarts the reveal from the first character; postInvalidate triggers onDraw, which
		 * keeps scheduling itself until the whole text is shown.
		 */
		public void setTypewriterText(CharSequence text) {
			mText = text;
			mCurrentCharacter = 0;
			beforeTime = SystemClock.uptimeMillis();
			
			postInvalidate();
		}
		public long getRemainingTime(){
			// Each hidden character counts 60 ms, matching the draw tick: 10 characters with 4
			// shown gives 360.
			return (mText.length() - mCurrentCharacter)*60;
		}
		public void snapToEnd(){
			// Leaves one character for the next onDraw tick, so getRemainingTime reads 60 until
			// that tick runs.
			mCurrentCharacter = mText.length()-1;
		}
		public void setArrowView(ImageView arrowView){
			this.arrowView = arrowView;
		}
		public void setConversation(ArrayList<ConversationUtils.ConversationPage> conversation){
			this.conversation = conversation;
		}
		public void setActivity(Activity activity){
				this.activity = activity;
		}
		
		public ArrayList<ConversationPage> getConversation() {
			return conversation;
		}
		@Override
		public boolean onTouchEvent(MotionEvent event) {
			// Only the press acts; other events go straight to TextView.
			if(event.getAction() == MotionEvent.ACTION_DOWN){
				TypeWriterView tv = (TypeWriterView)findViewById(R.id.TV_typewriter);
				
				// A tap on a page that is still typing only completes it; the following tap turns
				// the page.
				if(tv.getRemainingTime()>0){
					tv.snapToEnd();
				}else{
					currentIndex++;				
				
					// Without a page list, taps only advance the counter and nothing is shown or
					// launched.
					if(conversation != null){	
						if(currentIndex < conversation.size()){
							settingDisplayImg(conversation.get(currentIndex));
							showPage(conversation.get(currentIndex));
						}else{
							if(showAfterScript){
								Intent intent = new Intent();
								intent.putExtra("create", true);
								IntentTools.launchActivity(activity, Intent.FLAG_ACTIVITY_CLEAR_TOP, BigMapActivity.class, 0, 0, intent);
							}else{
								int gameMode;
								if(extraProgress!=-1){
									// A progress from the intent picks the mode for that stage;
									// otherwise the mode follows the saved progress.
									gameMode = GameModeAdapter.getAssignGameMode(activity, extraProgress);	
								}else{
									gameMode = GameModeAdapter.getNowGameMode(activity);
								}
								BallRobot.getInstance(activity).settingPlayMode(gameMode);
								// currentIndex equals conversation.size() here, so lastIndex is
								// the final page, whose rule goes to the stage; lastIndex also
								// fills both int arguments of launchActivity.
								int lastIndex = currentIndex-1;
								ConversationPage lastPage = conversation.get(lastIndex);						
								Intent intent = new Intent();
								intent.putExtra("rule", lastPage.rule);
								intent.putExtra("bg", bgResource);							
								IntentTools.launchActivity(activity, Intent.FLAG_ACTIVITY_CLEAR_TOP, StageActivity.class, lastIndex, lastIndex, intent);
							}
							// The scene closes after either launch.
							activity.finish();
						}
					}
				}
			}
			return super.onTouchEvent(event);
		}
		
		public void showPage(ConversationPage page){
			TypeWriterView tv = (TypeWriterView)findViewById(R.id.TV_typewriter);
			tv.setTypewriterText(page.text);
			if(typewriteLayout!=null){
				typewriteLayout.setBackgroundResource(page.converbgResource);
			}
			if(arrowView!=null){
				// The arrow stays hidden while the new page types and is shown again by onDraw
				// once the text is complete.
				arrowView.setVisibility(View.GONE);
			}
		}
		
		@Override
		public void onDraw(Canvas canvas) {
			super.onDraw(canvas);
			
			long duration = SystemClock.uptimeMillis() - beforeTime;			
			// Under 60 ms since the last step only schedules another tick, so characters appear at
			// most one per 60 ms however often the view redraws.
			if(duration > 60){
				if(mText != null) {
					if (mCurrentCharacter < mText.length()) {
						beforeTime = SystemClock.uptimeMillis();
						
						mCurrentCharacter++;
						CharSequence sequence = mText.subSequence(0, mCurrentCharacter);
						setText(sequence,BufferType.SPANNABLE);
						postInvalidateDelayed(60);
					} else {
						// Once the text is complete no more ticks are posted, and the loop stays
						// idle until setTypewriterText starts it again.
						if(arrowView!=null){
							arrowView.setVisibility(View.VISIBLE);
						}
					}
				}
			}else{
				postInvalidateDelayed(60);
			}
		}
	}
}
