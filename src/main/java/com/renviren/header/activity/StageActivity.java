/*
 * Runs one play of the heading game on Android. It builds the stage with a HeaderMan view and the
 * score Marker, and tilts HeaderMan from the accelerometer. Play is driven by one Handler that is
 * passed to HeaderMan, CountDownProgressBar, BallRobot and NetManager. Each message refreshes the
 * ball fields from the shared BallBean, dispatches on the message code, then either ends the game
 * once or schedules the next wave of balls. onResume starts the countdown bar, after a rule dialog
 * on adventure stages, and onPause tears the stage down and routes to the next screen, recording
 * mission or adventure progress.
 */
package com.renviren.header.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.telephony.TelephonyManager;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.renviren.header.R;
import com.renviren.header.actor.CountDownProgressBar;
import com.renviren.header.actor.HeaderMan;
import com.renviren.header.actor.Marker;
import com.renviren.header.actor.ball.Alpaca;
import com.renviren.header.actor.ball.BAndroid;
import com.renviren.header.actor.ball.Ball;
import com.renviren.header.actor.ball.Bullet;
import com.renviren.header.actor.ball.CorpseWater;
import com.renviren.header.actor.ball.Crab;
import com.renviren.header.actor.ball.Fire;
import com.renviren.header.actor.ball.Ghost;
import com.renviren.header.actor.ball.Gold;
import com.renviren.header.actor.ball.Hammer;
import com.renviren.header.actor.ball.Knife;
import com.renviren.header.actor.ball.RAndroid;
import com.renviren.header.actor.ball.Sand;
import com.renviren.header.actor.ball.Shit;
import com.renviren.header.actor.ball.Shoes;
import com.renviren.header.actor.ball.Soccer;
import com.renviren.header.actor.ball.Sun;
import com.renviren.header.actor.ball.Urchin;
import com.renviren.header.adapter.GameModeAdapter;
import com.renviren.header.bean.BallBean;
import com.renviren.header.consts.HeaderConsts;
import com.renviren.header.tools.BallRobot;
import com.renviren.header.tools.IntentTools;
import com.renviren.header.tools.Judgment;
import com.renviren.header.tools.NetManager;
import com.renviren.header.tools.PreferenceUtil;
import com.renviren.header.tools.StringUtils;

import java.util.Locale;

public class StageActivity extends Activity {
   private HeaderMan headerMan;
   private RelativeLayout stage;
   private AudioManager audioManager;
   /**
    * Read from the marker in onCreate; it selects the end rules in isGameEnd, whether a countdown
    * timer runs, and whether the game-over dialog offers an upload.
    */
   private int gameMode;
   /**
    * Created only in gameStartFlow and only for time or challenge-and-above modes, so it stays
    * null in other modes; hence the null checks in onPause and onStop.
    */
   private MyCount counter;
   /**
    * Comes from the "rule" intent extra; blank or null marks a normal stage, otherwise an
    * adventure stage whose rule text is shown before play.
    */
   private String ruleText;
   private BallBean ballBean;
   private BallRobot ballRobot;
   private AddBallDelayCount delayCount;
   private SensorManager sensorMgr;
   private SensorEventListener sListener;
   /**
    * Set by the back key or by the main button of an adventure game-over dialog, and read by
    * returnAdvFlow to pick the menu or the big map.
    */
   private boolean returnBigMap;
   /**
    * isGameEnd keeps returning true for every later message, so this flag makes the end handling
    * run once per play; the replay button clears it.
    */
   private boolean haveNotifyGameOver;
   private ProgressDialog loadDialog;

   /**
    * These fields are overwritten from ballBean on every handler message, so any of them is null
    * while that actor is absent; every use checks for null.
    */
   private CountDownProgressBar progress;
   private Soccer soccer;
   private Hammer hammer;
   private Alpaca alpaca;
   private CorpseWater corpseWater;
   private Urchin urchin;
   private Crab crab;
   private Shoes shoes;
   private Knife knife;
   private Sand sand;
   private Bullet bullet;
   private Marker marker;
   private Shit shit;
   private Ghost ghost;
   private Gold gold;
   private Sun sun;
   private Fire fire;
   private BAndroid bandroid;
   private RAndroid gandroid;
   
   /**
    * Replaces the typed name as the upload name in world cup mode.
    */
   private String worldcupCountryCode;

   protected Handler handler = new Handler() {
       public void handleMessage(Message msg) {
          super.handleMessage(msg);

          // findBall must run before getAllBall so the fields copy the actors now on the stage,
          // and both must run before the dispatch and end check that read them.
          ballBean.findBall(stage);
          getAllBall();
          handleMessageFlow(msg.what);
                    
          // A pass finishes in both the adventure and normal case, which leads through onPause to
          // returnPageFlow; only a fail shows the game-over dialog.
          if(isGameEnd()) {
             if(!haveNotifyGameOver) {
                haveNotifyGameOver = true;
                boolean isGamePass = Judgment.isGamePass(gameMode, marker.getScore(), corpseWater, gold);
                if(!StringUtils.isBlankorNull(ruleText) && isGamePass) {
                   finish();
                } else if(!isGamePass){
                   gameOverFlow();
                } else {
                   finish();
                }
             }
          } else {
             // The game is still on but the current wave is used up, so paths are reset and the
             // next wave is added when the 400 ms delay timer finishes.
             if(ballRobot.getRemainBallSize() == 0) {
                Ball.pathReset();
                delayCount.start();
             }
          }
       }
   };

   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      setContentView(R.layout.stage);
      
      // add ball delay time
      delayCount = new AddBallDelayCount(400, 200);
      
      // count this play
      PreferenceUtil.addPlayTime(this);
      
      // init sound
      audioManager = (AudioManager)getSystemService(Context.AUDIO_SERVICE);
      // Restores the saved music volume; volume keys then act on the music stream instead of the
      // ringer.
      int streamVolume = PreferenceUtil.getMusicVolume(this);
      audioManager.setStreamVolume(AudioManager.STREAM_MUSIC , streamVolume, 0);
      setVolumeControlStream(AudioManager.STREAM_MUSIC);
      
      // init background idx
      int mapIdx = getIntent().getIntExtra("bg", 0);

      // init stage
      stage = (RelativeLayout)findViewById(R.id.main_view);
      worldcupCountryCode = getIntent().getStringExtra("worldcup_country");
      ruleText = getIntent().getStringExtra("rule");
      // HeaderMan gets the handler, so its state messages arrive in handleMessage like the others.
      headerMan = new HeaderMan(this, handler, stage, mapIdx, ruleText);
      stage.addView(headerMan);
      
      // init marker
      marker = Marker.getInstance(this);
      stage.addView(marker);
      // Read only after the marker exists; everything else that depends on gameMode runs later.
      gameMode = marker.getGameMode();
      
      // init ballRobot
      ballRobot = BallRobot.getInstance(this);

      // get ball bean instance
      ballBean = BallBean.getInstance();
      
      // load share score dialog
      loadDialog = new ProgressDialog(this);
      // Shown while a score upload runs and dismissed by showUploadMessage when the result comes
      // back.
      loadDialog.setMessage(getString(R.string.alert_dialog_uploading));
      loadDialog.setIndeterminate(true);
      loadDialog.setCancelable(true);
      
      // sensor init
      sensorMgr = (SensorManager) stage.getContext().getSystemService(Context.SENSOR_SERVICE);
      sListener = new MySensorListener();
   }
   
   /**
    * Builds and shows the game-over dialog for a failed play. The message names the score, except
    * in MODE_ADV_1, where it depends on whether the corpse water was touched more than 4 times,
    * the same threshold isGameEnd uses. Main finishes the activity, replay resets the play in
    * place, and challenge or world cup modes add an upload button.
    */
   public void gameOverFlow() {
       // Captured once as text so the message and the later upload both use the score at game
       // over.
       String score = String.valueOf(marker.getScore());
       String gameOverMessage;
       gameOverMessage = getString(R.string.GAME_OVER_CONTENT) + "  " + score + "  " + getString(R.string.GAME_OVER_CONTENT1);
       if(gameMode == HeaderConsts.MODE_ADV_1) {
          if(corpseWater != null && corpseWater.getCorpseWaterTouchCount() > 4) {
              gameOverMessage = getString(R.string.GAME_OVER_ADV_2_CONTENT);
          } else {
              gameOverMessage = getString(R.string.GAME_OVER_ADV_3_CONTENT);
          }
      }
      
      // game over
      AlertDialog.Builder alert = new AlertDialog.Builder(this);  
      alert.setIcon(R.drawable.soccer_icon);
      alert.setTitle(R.string.GAME_OVER_TITLE);  
      alert.setMessage(gameOverMessage);  
      alert.setPositiveButton(R.string.GAME_OVER_MAIN, new DialogInterface.OnClickListener() {  
          public void onClick(DialogInterface dialog, int whichButton) {
              // adventure stage returns to big map
              if(!StringUtils.isBlankorNull(ruleText)) {
                  returnBigMap = true;
              } else {
                  returnBigMap = false;
              }
              finish();
          }  
      });  
      alert.setNeutralButton(R.string.GAME_OVER_REPLAY, new DialogInterface.OnClickListener() {  
          public void onClick(DialogInterface dialog, int whichButton) {
              // Replay keeps the activity: score, robot mode and ball paths are reset and the
              // once-only flag is cleared so the next end is handled again.
              marker.gameScoreReset();
              ballRobot.settingPlayMode(gameMode);
              Ball.pathReset();
              haveNotifyGameOver = false;
              
              // reset progress
              ProgressBar pBar = (ProgressBar)stage.findViewById(R.id.progress);
              pBar.setVisibility(View.VISIBLE);
              pBar.bringToFront();
              progress.reset();
          }  
      });  
      
      // Upload is offered for challenge modes 0 to 5 and world cup mode 0; other modes get only
      // main and replay.
      if((gameMode >= HeaderConsts.MODE_CHALLENGE_0 && gameMode <= HeaderConsts.MODE_CHALLENGE_5) || gameMode == HeaderConsts.MODE_WORLDCUP_0) {
          final View textEntryView = LayoutInflater.from(this).inflate(R.layout.input_name, null);
          // In world cup mode the name field is not shown, and the name read from it is replaced
          // by the country code below.
          if(gameMode != HeaderConsts.MODE_WORLDCUP_0) {
              alert.setView(textEntryView);
          }
          alert.setNegativeButton(R.string.GAME_OVER_UPDATE, new DialogInterface.OnClickListener() {  
              public void onClick(DialogInterface dialog, int whichButton) {
                 loadDialog.show(); 
                 // Every key is consumed, so the uploading dialog cannot be closed by key until
                 // showUploadMessage dismisses it.
                 loadDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                    @Override
                    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                       return true;
                    }
                });
                 
                 TelephonyManager phoneManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
                 EditText et = (EditText)textEntryView.findViewById(R.id.ET_username_edit);
                 String name = et.getText().toString();
                 String SIM_SerialNumber = phoneManager.getSimSerialNumber();
                 String areaCode = Locale.getDefault().getCountry();
                 String api = null;
                 // The server endpoint is chosen by whether the mode is MODE_TIME; every other
                 // mode uses the challenge endpoint.
                 if(gameMode == HeaderConsts.MODE_TIME) {
                     api = "upload";
                 } else {
                     api = "uploadchallenge";
                 }
                 
                 if(gameMode == HeaderConsts.MODE_WORLDCUP_0) {
                     name = worldcupCountryCode;
                 }
                 
                 // The handler's NET_UPLOAD_SUCCESS and NET_UPLOAD_FAIL cases route the outcome to
                 // showUploadMessage.
                 NetManager.getInstance().uploadScore(handler, name, score, SIM_SerialNumber,
                          areaCode, gameMode, api);
              }
          });
      }
      
      // Back is consumed so the dialog can be left only through its buttons.
      alert.setOnKeyListener(new DialogInterface.OnKeyListener() {   
          public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
              if (keyCode == KeyEvent.KEYCODE_BACK) {  
                  return true;  
              } else {  
                  return false;   
              }
          }   
      });   
      alert.show();
   }
   
   /**
    * By default a play ends when no balls remain and the countdown is exactly 0. MODE_ADV_1 also
    * ends once corpse water is touched more than 4 times, and MODE_ADV_6 once the gold count
    * passes 1. For example, in MODE_ADV_6 a gold count of 2 ends play even with balls left.
    */
   public boolean isGameEnd() {
       boolean isGameEnd = false;
       switch(gameMode) {
           case HeaderConsts.MODE_ADV_1:
              if(corpseWater != null) {
                if(corpseWater.getCorpseWaterTouchCount() > 4 || (marker.getRemainBall() == 0 && marker.getCountDown() == 0)) {
                    isGameEnd = true;
                }
              } else {
                if(marker.getRemainBall() == 0 && marker.getCountDown() == 0) {
                    isGameEnd = true;
                }
              }
              break;
           case HeaderConsts.MODE_ADV_6:
               if(gold != null) {
                   if(gold.getGoldCount() > 1 || (marker.getRemainBall() == 0 && marker.getCountDown() == 0)) {
                       isGameEnd = true;
                   }
               } else {
                   if(marker.getRemainBall() == 0 && marker.getCountDown() == 0) {
                       isGameEnd = true;
                   }
               }
               break;
           default:
               if(marker.getRemainBall() == 0 && marker.getCountDown() == 0) {
                   isGameEnd = true;
               }
               break;
       }
       
       return isGameEnd; 
   }
   
   /**
    * Runs on GAME_STATE_START. It hides both progress bars, starts the countdown timer in time or
    * challenge-and-above modes, and starts the ball robot.
    */
   public void gameStartFlow() {
       ProgressBar pBar = (ProgressBar)stage.findViewById(R.id.progress);
       if(pBar != null) {
           pBar.setVisibility(View.GONE);
       }
       if(progress != null) {
           progress.setVisibility(View.GONE);          
       }
       if(gameMode == HeaderConsts.MODE_TIME || gameMode >= HeaderConsts.MODE_CHALLENGE_0) {
           // The marker holds seconds and the timer takes milliseconds; a countdown of 60 gives a
           // 60000 ms timer.
           counter =  new MyCount((int)marker.getCountDown() * 1000, HeaderConsts.COUNT_DOWN_SINTERVAL);
           counter.start();
       }
       ballRobot.startAddBall(handler, stage, headerMan);
   }
   
   protected void onResume() {
       super.onResume();
       
       // register listener
       Sensor sensor = sensorMgr.getSensorList(Sensor.TYPE_ACCELEROMETER).get(0);
       sensorMgr.registerListener(sListener, sensor, SensorManager.SENSOR_DELAY_GAME);
       
       // Runs on every resume, so each return to the activity starts a fresh countdown bar, or
       // shows the rule first.
       if(StringUtils.isBlankorNull(ruleText)) { // normal stage
           countDownStart();
       } else {// adv stage
           //alert message
           showRuleAlert(ruleText);
       }
   }
   
   /**
    * Play starts only from the Play button, since back is consumed and the dialog has no other
    * button.
    */
   public void showRuleAlert(String ruleText) {
       AlertDialog.Builder alert = new AlertDialog.Builder(this);  
       alert.setIcon(R.drawable.soccer_icon);
       alert.setTitle(R.string.alert_gamerule_title);  
       alert.setMessage(ruleText);  
       alert.setPositiveButton(R.string.alert_dialog_btn_play, new DialogInterface.OnClickListener() {  
           public void onClick(DialogInterface dialog, int which) {
               countDownStart();
           }  
       });  
       alert.setOnKeyListener(new DialogInterface.OnKeyListener() {   
           public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
               if (keyCode == KeyEvent.KEYCODE_BACK) {  
                   return true;  
               } else {  
                   return false;   
               }
           }
       });
       alert.show();
   }
   
   /**
    * Shows the indeterminate bar on top of the stage, then adds a new CountDownProgressBar wired
    * to the handler; gameStartFlow runs when the handler gets GAME_STATE_START.
    */
   public void countDownStart() {
       ProgressBar pBar = (ProgressBar)stage.findViewById(R.id.progress);
       if(pBar != null) {
           pBar.setVisibility(View.VISIBLE);
           pBar.bringToFront();
       }
       // start
       progress = new CountDownProgressBar(this, handler);
       stage.addView(progress);
   }

   /**
    * Leaving the activity for any reason ends the play: actors are recycled, views are removed,
    * the timer is cancelled and the page routing runs.
    */
   protected void onPause() {
      super.onPause();
      headerMan.setRecycle(true);
      // recycle the header
      if(headerMan.getHeaderManRectF() != null) {
         // HeaderMan is recycled only when it reports a rect; setRecycle is set first either way.
         headerMan.recycle();
      }
      // recycle the ball
      gcAllBall();

      // Balls are recycled before the views holding them are removed from the stage.
      stage.removeAllViews();
      
      // cancel counter
      if(counter != null) {
          counter.cancel();
      }
      // The score is read before gameScoreReset so the routing below sees this play's score.
      int score = marker.getScore();
      marker.gameScoreReset();
      returnPageFlow(score);
   }
   
   public void returnPageFlow(int score) {
       // normal stage or adventure stage
       if(StringUtils.isBlankorNull(ruleText)) {
           returnNormalFlow(score);
       } else {        
           returnAdvFlow(score);
       }
   }
   
   /**
    * Records mission progress, then routes back by the first true origin extra, checked in the
    * order mission, challenge, world cup, else quick game.
    */
   public void returnNormalFlow(int score) {
       boolean isGamePass = false;
       // Mission index is the mode's offset from MODE_MISSION_0, so mode MODE_MISSION_0 + 3 maps
       // to mission 3; it is used only when the play came from a mission.
       int mission = gameMode - HeaderConsts.MODE_MISSION_0;
       isGamePass = Judgment.isGamePass(gameMode, score, corpseWater, gold);
       boolean fromMission = getIntent().getBooleanExtra("mission", false);
       boolean fromChallenge = getIntent().getBooleanExtra("challenge", false);
       boolean fromWorldcup = getIntent().getBooleanExtra("worldcup", false);
       boolean isAlreadyPass = PreferenceUtil.getMissionProgressState(this, mission);
       if(fromMission) {
           // An already-passed mission only updates its stored score, while a first pass saves
           // progress; a first failure saves nothing.
           if(isAlreadyPass) {
               PreferenceUtil.updateChallengeScore(this, score, mission);
           }
           if(!isAlreadyPass && isGamePass) {
               PreferenceUtil.saveMissionProgress(this, score, mission);
               
           }
           IntentTools.launchActivity(this, Intent.FLAG_ACTIVITY_CLEAR_TOP, MissionActivity.class);
       } else if(fromChallenge) {
           IntentTools.launchActivity(this, Intent.FLAG_ACTIVITY_CLEAR_TOP, ChallengeActivity.class);
       } else if(fromWorldcup) {
           IntentTools.launchActivity(this, Intent.FLAG_ACTIVITY_CLEAR_TOP, WorldCupTab.class);
       } else {
           IntentTools.launchActivity(this, Intent.FLAG_ACTIVITY_CLEAR_TOP, QuickGameActivity.class);
       }
   }
   
   /**
    * Reads the saved adventure index and this mode's progress slot, then either returns to the
    * menu, advances progress on a first pass, or goes to the big map.
    */
   public void returnAdvFlow(int score) {
       int progressIdx = PreferenceUtil.getAdvProgress(this);
       int gameProgress = GameModeAdapter.getGameProgress(StageActivity.this, gameMode);
       boolean isGamePass = Judgment.isGamePass(gameMode, score, corpseWater, gold);
       boolean isAlreadyPass = PreferenceUtil.getProgressState(this, gameProgress);
       // Back or main from the first adventure stage, index 0, leads to the menu instead of the
       // big map.
       if(returnBigMap && progressIdx == 0) {
           IntentTools.launchActivity(this, Intent.FLAG_ACTIVITY_CLEAR_TOP, MenuActivity.class);
       } else {   
           // Progress advances only on a pass that was not reached by back or main-menu and was
           // not already recorded; a failed first try, left without back or main-menu (such as
           // by Home), closes the torn-down stage and goes to the big map.
           if(!returnBigMap && !isAlreadyPass) {
               if(isGamePass) {
                   // save game progress
                   PreferenceUtil.saveCurrentProgressState(this);
                   
                   // update game progress
                   PreferenceUtil.settingProgress(this, progressIdx + 1, 0, "");
                   Intent intent = new Intent();
                   // Modes ADV_5, ADV_6 and ADV_7 skip the after-stage script and go straight to
                   // the big map.
                   if(gameMode != HeaderConsts.MODE_ADV_5 && gameMode != HeaderConsts.MODE_ADV_6
                           && gameMode != HeaderConsts.MODE_ADV_7) {
                       intent.putExtra("show_after_script", true);
                       IntentTools.launchActivity(this, Intent.FLAG_ACTIVITY_CLEAR_TOP, ScriptActivity.class, 0, 0, intent);
                   } else {
                       IntentTools.launchActivity(this, Intent.FLAG_ACTIVITY_CLEAR_TOP, BigMapActivity.class);
                   }
               } else {
                   IntentTools.launchActivity(this, Intent.FLAG_ACTIVITY_CLEAR_TOP, BigMapActivity.class);
                   finish();
               }
           } else {
               IntentTools.launchActivity(this, Intent.FLAG_ACTIVITY_CLEAR_TOP, BigMapActivity.class);
           }
       }
   }

   /**
    * The timer is also cancelled here, so it stops even if onPause did not reach that step.
    */
   protected void onStop() {
      super.onStop();
      // unregister listener
      sensorMgr.unregisterListener(sListener);
      
      if(counter != null) {
          counter.cancel();
      }
   }
   
   public boolean onKeyDown(int keyCode, KeyEvent event) {
       // Marks that the player left by back, so returnAdvFlow routes to the menu or big map;
       // default back handling still runs below.
       if(KeyEvent.KEYCODE_BACK == keyCode) {
           returnBigMap = true;
       }

       // Volume keys step the music volume here, and save the new volume and mute state to
       // preferences, since sound is on only while the volume is above 0; the key is consumed so
       // the window does not step it again.
       if(KeyEvent.KEYCODE_VOLUME_DOWN == keyCode || KeyEvent.KEYCODE_VOLUME_UP == keyCode) {
           audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, KeyEvent.KEYCODE_VOLUME_UP == keyCode ? AudioManager.ADJUST_RAISE : AudioManager.ADJUST_LOWER, AudioManager.FLAG_SHOW_UI);
           int curVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
           audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, curVolume, 0);
           PreferenceUtil.setMusicVolume(this, curVolume);
           if(curVolume > 0) {
               PreferenceUtil.setSound(this, true);
           } else {
               PreferenceUtil.setSound(this, false);
           }
           // Called after the preferences are written so HeaderMan uses the new sound state.
           headerMan.settingSound();
           return true;
       }
       
      return super.onKeyDown(keyCode, event);
   }
   
   /**
    * Closes the uploading dialog, which consumes keys, before showing the result.
    */
   public void showUploadMessage(String message) {
       loadDialog.dismiss();
        // show the upload result and finish on OK
       AlertDialog.Builder adbuilder = new AlertDialog.Builder(this);
       adbuilder.setMessage(message);
       adbuilder.setPositiveButton(R.string.alert_dialog_ok, new DialogInterface.OnClickListener() {
          public void onClick(DialogInterface dialog, int which) {
             finish();
          }
       }).show();
   }
   
   /**
    * The split assumes every ball-removal code is above 7 and every other code is 7 or less; for
    * example, 8 goes to removeBallFlow.
    */
   public void handleMessageFlow(int what) {
      if(what > 7) {
         removeBallFlow(what);
      } else {
         otherFlow(what);
      }
   }
   
   /**
    * Hides the actor matching the removal code. The remaining count in the robot then drops once
    * for each code routed here, matched or not. The handler checks that count for 0 right after.
    */
   public void removeBallFlow(int what) {
     switch(what) {
        case HeaderConsts.BALL_STATE_REMOVE_CORPSEWATER:
            if(corpseWater != null) {
                corpseWater.setVisibility(View.GONE);
            }
            break;
        case HeaderConsts.BALL_STATE_REMOVE_SEAURCHIN:
            if(urchin != null) {
                urchin.setVisibility(View.GONE);
            }
            break;     
        case HeaderConsts.BALL_STATE_REMOVE_CRAB:
            if(crab != null) {
                crab.setVisibility(View.GONE);
            }
            break;     
        case HeaderConsts.BALL_STATE_REMOVE_SHOES:
            if(shoes != null) {
                shoes.setVisibility(View.GONE);
            }
            break;        
        case HeaderConsts.BALL_STATE_REMOVE_KNIFE:
            if(knife != null) {
                knife.setVisibility(View.GONE);
            }
            break;
        case HeaderConsts.BALL_STATE_REMOVE_SAND:
            if(sand != null) {
                sand.setVisibility(View.GONE);
            }
            break;
        case HeaderConsts.BALL_STATE_REMOVE_ALPACA:
            if(alpaca != null) {
                alpaca.setVisibility(View.GONE);
            }
            break;
        case HeaderConsts.BALL_STATE_REMOVE_HAMMER:
            if(hammer != null) {
                hammer.setVisibility(View.GONE);
            }
            break;
        case HeaderConsts.BALL_STATE_REMOVE_SOCCER:
            if(soccer != null) {
                soccer.setVisibility(View.GONE);
                // The soccer ball also drops its scored flag when removed.
                soccer.setIsScore(false);
            }
            break;
        case HeaderConsts.BALL_STATE_REMOVE_BULLET:
            if(bullet != null) {
                bullet.setVisibility(View.GONE);
            }
            break;  
        case HeaderConsts.BALL_STATE_REMOVE_SHIT:
            if(shit != null) {
                shit.setVisibility(View.GONE);
            }
            break;  
        case HeaderConsts.BALL_STATE_REMOVE_GHOST:
            if(ghost != null) {
                ghost.setVisibility(View.GONE);
            }
            break;
        case HeaderConsts.BALL_STATE_REMOVE_GOLD:
            if(gold != null) {
                gold.setVisibility(View.GONE);
            }
            break;
        case HeaderConsts.BALL_STATE_REMOVE_SUN:
            if(sun != null) {
                sun.setVisibility(View.GONE);
            }
            break;  
        case HeaderConsts.BALL_STATE_REMOVE_FIRE:
            if(fire != null) {
                fire.setVisibility(View.GONE);
            }
            break;                    
        case HeaderConsts.BALL_STATE_REMOVE_GANDROID:
            if(gandroid != null) {
                gandroid.setVisibility(View.GONE);
            }
            break;
        case HeaderConsts.BALL_STATE_REMOVE_BANDROID:
            if(bandroid != null) {
                bandroid.setVisibility(View.GONE);
            }
            break;
     }
     
     ballRobot.decRemainBall();
   }
   
   /**
    * Only start and the two upload results are handled; any other code of 7 or less is ignored.
    */
   public void otherFlow(int what) {
      switch(what) {
         case HeaderConsts.GAME_STATE_START:
             gameStartFlow();
             break;
         case HeaderConsts.NET_UPLOAD_SUCCESS:
            showUploadMessage(getString(R.string.alert_dialog_upload_success));
            break; 
         case HeaderConsts.NET_UPLOAD_FAIL:
            showUploadMessage(getString(R.string.alert_dialog_upload_fail));
            break;
      }
   }
   
   /**
    * Recycles the progress bar and each actor present; called from onPause before the stage views
    * are removed.
    */
   public void gcAllBall() {
      if(progress != null) {
         progress.recycle();
      }
      if(soccer != null) {
          soccer.recycle();
      }
      if(hammer != null) {
          hammer.recycle();
      }
      if(alpaca != null) {
          alpaca.recycle();
      }
      if(corpseWater != null) {
         corpseWater.recycle();
      }
      if(urchin != null) {
          urchin.recycle();
      }
      if(crab != null) {
          crab.recycle();
      }
      if(shoes != null) {
          shoes.recycle();
      }
      if(knife != null) {
          knife.recycle();
      }
      if(sand != null) {
          sand.recycle();
      }
      if(bullet != null) {
          bullet.recycle();
      }
      if(shit != null) {
          shit.recycle();
      }
      if(ghost != null) {
          ghost.recycle();
      }
      if(gold != null) {
          gold.recycle();
      }
      if(sun != null) {
          sun.recycle();
      }
      if(fire != null) {
          fire.recycle();
      }
      if(gandroid != null) {
          gandroid.recycle();
      }
      if(bandroid != null) {
          bandroid.recycle();
      }
   }
   
   /**
    * Copies the bean's current actors into the fields, nulls included. progress is taken from the
    * bean too, so after the first message it holds the bean's bar, not only the one made in
    * countDownStart.
    */
   public void getAllBall() {
       soccer = ballBean.getSoccer();
       hammer = ballBean.getHammer();
       alpaca = ballBean.getAlpaca();
       progress = ballBean.getProgress();
       corpseWater = ballBean.getCorpseWater();
       urchin = ballBean.getUrchin();
       crab = ballBean.getCrab();
       shoes = ballBean.getShoes();
       knife = ballBean.getKnife();
       sand = ballBean.getSand();
       bullet  = ballBean.getBullet();
       shit = ballBean.getShit();
       ghost = ballBean.getGhost();
       gold = ballBean.getGold();
       sun = ballBean.getSun();
       fire = ballBean.getFire();
       gandroid = ballBean.getGandroid();
       bandroid = ballBean.getBandroid();
   }
   
   /**
    * Feeds the accelerometer's y-axis reading to HeaderMan as its tilt and invalidates the marker
    * on each reading, so both redraw at sensor rate.
    */
   public class MySensorListener implements SensorEventListener{
      public void onAccuracyChanged(Sensor sensor, int accuracy) {
         // nothing to do
      }
      public void onSensorChanged(SensorEvent event) {
         float moveX = event.values[SensorManager.DATA_Y];
         headerMan.setDegrees(moveX);
         marker.invalidate();
      }
   }
   
   /**
    * Mirrors the remaining time into the marker in seconds.
    */
   public class MyCount extends CountDownTimer {      
      public MyCount(long millisInFuture, long countDownInterval) {           
         super(millisInFuture, countDownInterval);      
      }          

      @Override      
      public void onFinish() {
         // Sets exactly 0, which isGameEnd compares against; tick values are only approximate.
         marker.setCountDown(0);
      }      
      
      @Override      
      public void onTick(long millisUntilFinished) {  
          // Milliseconds become fractional seconds, so 12500 ms gives 12.5.
          float countDown = millisUntilFinished / 1000f;
          marker.setCountDown(countDown);
      }    
   }
   
   /**
    * One instance is reused: each empty wave calls start again, and the finish adds the next wave
    * of balls.
    */
   public class AddBallDelayCount extends CountDownTimer {
      public AddBallDelayCount(long millisInFuture, long countDownInterval) {           
         super(millisInFuture, countDownInterval);      
      }          

      @Override      
      public void onFinish() {
          // The timer has already finished; cancelling leaves it idle before the balls are added.
          delayCount.cancel();
          ballRobot.addBalls(handler, stage, headerMan);
      }      
      
      @Override      
      public void onTick(long millisUntilFinished) {
      
      }  
   }
   long start  ;
}
