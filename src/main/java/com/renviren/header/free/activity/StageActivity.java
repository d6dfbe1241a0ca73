/*
 * Runs one round of a ball game on the stage layout, where a HeaderMan view, a Marker view and the
 * ball views are drawn, and accelerometer tilt steers the HeaderMan. Control runs through one
 * Handler: each message refreshes the ball fields from the shared BallBean, then either hides a
 * removed ball or handles game start and upload results, and afterwards checks whether the round
 * has ended. onResume starts the countdown bar, at once or after a rule dialog, and a game-start
 * message later starts the timer and the ball feeding. onPause tears the views down and always
 * routes to the next screen, saving mission or adventure progress on the way.
 */
package com.renviren.header.free.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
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

import com.renviren.header.free.R;
import com.renviren.header.free.actor.CountDownProgressBar;
import com.renviren.header.free.actor.HeaderMan;
import com.renviren.header.free.actor.Marker;
import com.renviren.header.free.actor.ball.Alpaca;
import com.renviren.header.free.actor.ball.BAndroid;
import com.renviren.header.free.actor.ball.Ball;
import com.renviren.header.free.actor.ball.Bullet;
import com.renviren.header.free.actor.ball.CorpseWater;
import com.renviren.header.free.actor.ball.Crab;
import com.renviren.header.free.actor.ball.Fire;
import com.renviren.header.free.actor.ball.Ghost;
import com.renviren.header.free.actor.ball.Gold;
import com.renviren.header.free.actor.ball.Hammer;
import com.renviren.header.free.actor.ball.Knife;
import com.renviren.header.free.actor.ball.RAndroid;
import com.renviren.header.free.actor.ball.Sand;
import com.renviren.header.free.actor.ball.Shit;
import com.renviren.header.free.actor.ball.Shoes;
import com.renviren.header.free.actor.ball.Soccer;
import com.renviren.header.free.actor.ball.Sun;
import com.renviren.header.free.actor.ball.Urchin;
import com.renviren.header.free.adapter.GameModeAdapter;
import com.renviren.header.free.bean.BallBean;
import com.renviren.header.free.consts.HeaderConsts;
import com.renviren.header.free.tools.BallRobot;
import com.renviren.header.free.tools.IntentTools;
import com.renviren.header.free.tools.Judgment;
import com.renviren.header.free.tools.NetManager;
import com.renviren.header.free.tools.PreferenceUtil;
import com.renviren.header.free.tools.StringUtils;

import java.util.Locale;

public class StageActivity extends Activity {
  private SensorManager sensorMgr;
  private SensorEventListener sListener;
  private HeaderMan headerMan;
  private Marker marker;
  private ProgressDialog loadDialog;
  /**
   * Read from the Marker in onCreate; it picks the end rule in isGameEnd, the pass rule in
   * Judgment and which return flow applies.
   */
  private int gameMode;
  // tools
  private AudioManager audioManager;
  private BallRobot ballRobot;
  /**
   * A 400 ms one-shot with 200 ms ticks; the handler restarts it whenever BallRobot has no balls
   * left, so the next batch arrives after a short pause.
   */
  private AddBallDelayCount delayCount;// AddBall with DelayTime
  private BallBean ballBean;
  private boolean haveNotifyGameOver;// game over already handled
  /**
   * The "rule" intent extra; a blank or null value means a normal round, and anything else means
   * an adventure round with a rule dialog and the returnAdvFlow path.
   */
  private String ruleText;
  /**
   * Set true by the back key, and by the game-over main button when a rule is present;
   * returnAdvFlow reads it to go back to the menu or map without saving progress.
   */
  private boolean returnBigMap;
  /**
   * Created only in gameStartFlow, and only for the time mode or modes at or above
   * MODE_CHALLENGE_0, so it stays null in other modes; that is why onPause and onStop check it for
   * null.
   */
  private MyCount counter; // Timer of stage mode
  private RelativeLayout stage;
  // worldCup country code
  private String worldcupCountryCode;
  // All balls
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
  private Shit shit;
  private Ghost ghost;
  private Gold gold;
  private Sun sun;
  private Fire fire;
  private RAndroid gandroid;
  private BAndroid bandroid;
  /**
   * First made in countDownStart, but getAllBall overwrites it with the BallBean's progress on
   * every handler message.
   */
  private CountDownProgressBar progress;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.stage);
    // Created here once and reused; CountDownTimer.start restarts it from the full 400 ms each
    // time the handler calls it.
    delayCount = new AddBallDelayCount(400, 200);
    // add play count
    PreferenceUtil.addPlayTime(this);
    // music volume
    audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
    int volume = PreferenceUtil.getMusicVolume(this);
    audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, volume, 0);
    setVolumeControlStream(AudioManager.STREAM_MUSIC);
    // The background id handed to HeaderMan; 0 when the starting intent has no "bg" extra.
    int bg = getIntent().getIntExtra("bg", 0);
    stage = (RelativeLayout) findViewById(R.id.main_view);
    worldcupCountryCode = getIntent().getStringExtra("worldcup_country");
    ruleText = getIntent().getStringExtra("rule");
    // HeaderMan gets the handler so it can post the same message codes that the handler routes
    // below.
    headerMan = new HeaderMan(this, handler, stage, bg, ruleText);
    // do not change add sequence
    stage.addView(headerMan);
    // Marker is a shared instance, so its score and countdown carry over between rounds unless
    // gameScoreReset is called.
    marker = Marker.getInstance(this);
    stage.addView(marker);
    gameMode = marker.getGameMode();
    ballRobot = BallRobot.getInstance(this);
    ballBean = BallBean.getInstance();
    loadDialog = new ProgressDialog(this);
    loadDialog.setMessage(getString(R.string.alert_dialog_uploading));
    loadDialog.setIndeterminate(true);
    // Cancelable here, but the upload button replaces its key listener with one that swallows
    // every key, so back cannot close it during an upload.
    loadDialog.setCancelable(true);
    // event
    sensorMgr = (SensorManager) stage.getContext().getSystemService(
        SENSOR_SERVICE);
    // Registered in onResume and unregistered in onStop, so tilt only drives the game while the
    // screen is visible.
    sListener = new MySensorListener();
  }
  /**
   * Handler of Messages
   */
  protected Handler handler = new Handler() {
    @Override
    public void handleMessage(Message msg) {
      super.handleMessage(msg);
      // Before each message is handled, the ball views on the stage are rescanned and copied into
      // the fields, so the removal switch and the end checks below see the current balls.
      ballBean.findBall(stage);
      getAllBall();
      handleMessageFlow(msg.what);
      // haveNotifyGameOver lets the end handling run once per round, even though later messages
      // still reach this check; the replay button clears it again.
      if (isGameEnd()) {
        if (!haveNotifyGameOver) {
          haveNotifyGameOver = true;
          boolean gamePass = Judgment.isGamePass(gameMode,
              marker.getScore(), corpseWater, gold);
          // A pass finishes the screen whether or not a rule is set, and onPause then routes
          // onward; only a failed round shows the game-over dialog.
          if ((!StringUtils.isBlankorNull(ruleText)) && gamePass)
            finish();
          else {
            if (gamePass) {
              finish();
            } else {
              gameOverFlow();
            }
          }
        }
      } else {
        // While the round is still running and every ball of the batch has been removed, the ball
        // path is reset and a new batch is queued after the delay.
        if (ballRobot.getRemainBallSize() == 0) {
          Ball.pathReset();
          delayCount.start();
        }
      }
    }
  };
  long start;

  /**
   * Builds the game-over dialog from the score and mode: the main button leaves, replay restarts
   * in place, and in upload modes a third button sends the score.
   */
  public void gameOverFlow() {
    String score = String.valueOf(marker.getScore());
    String gameOverContent = getString(R.string.GAME_OVER_CONTENT)
        + "  " + score + "  "
        + getString(R.string.GAME_OVER_CONTENT1);
    if (gameMode == HeaderConsts.MODE_ADV_1) {
      // In MODE_ADV_1 the score line is replaced by one of two messages: more than 4 corpse water
      // touches, so 5 or more, picks the first, and running out of balls and time picks the
      // second.
      if (corpseWater != null && corpseWater.getCorpseWaterTouchCount() > 4)
        gameOverContent = getString(R.string.GAME_OVER_ADV_2_CONTENT);
      else
        gameOverContent = getString(R.string.GAME_OVER_ADV_3_CONTENT);
    }
    AlertDialog.Builder alert = new AlertDialog.Builder(this);
    alert.setIcon(R.drawable.soccer_icon);
    alert.setTitle(R.string.GAME_OVER_TITLE);
    alert.setMessage(gameOverContent);
    alert.setPositiveButton(R.string.GAME_OVER_MAIN,
        new DialogInterface.OnClickListener() {

          @Override
          public void onClick(DialogInterface dialog,
              int whichButton) {
            if (!StringUtils.isBlankorNull(ruleText)) {
              returnBigMap = true;
            } else {
              returnBigMap = false;
            }
            finish();
          }
        });
    alert.setNeutralButton(R.string.GAME_OVER_REPLAY,
        new DialogInterface.OnClickListener() {

          @Override
          public void onClick(DialogInterface dialog,
              int whichButton) {
            // Replay stays on this screen: score, ball mode and path are reset, the end flag is
            // cleared, and the countdown bar is shown again and reset so a new game-start can
            // follow.
            marker.gameScoreReset();
            ballRobot.settingPlayMode(gameMode);
            Ball.pathReset();
            haveNotifyGameOver = false;
            ProgressBar bar = (ProgressBar) stage
                .findViewById(R.id.progress);
            bar.setVisibility(View.VISIBLE);
            bar.bringToFront();
            progress.reset();
          }
        });
    // score upload only for modes 50-55 and the world cup mode
    if ((gameMode >= HeaderConsts.MODE_CHALLENGE_0 && gameMode <= HeaderConsts.MODE_CHALLENGE_5) || gameMode == HeaderConsts.MODE_WORLDCUP_0) {
      LayoutInflater inflater = LayoutInflater
          .from(StageActivity.this);
      final View textEntryView = inflater.inflate(R.layout.input_name,
          null);
      // The name entry view is only shown outside world cup mode, since there the country code is
      // sent in place of the name.
      if (gameMode != HeaderConsts.MODE_WORLDCUP_0)
        alert.setView(textEntryView);
      alert.setNegativeButton(R.string.GAME_OVER_UPDATE,
          new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog,
                int whichButton) {
              // The loading dialog stays up until showUploadMessage dismisses it when the success
              // or failure message reaches the handler.
              loadDialog.show();
              loadDialog
                  .setOnKeyListener(new DialogInterface.OnKeyListener() {
                    public boolean onKey(
                        DialogInterface dialog,
                        int keyCode, KeyEvent event) {
                      return true;
                    }
                  });
              TelephonyManager tm = (TelephonyManager) StageActivity.this
                  .getSystemService(TELEPHONY_SERVICE);
              // The text field is read from the inflated view even in world cup mode, where the
              // view is not shown, but there userId is then replaced below.
              EditText edit = (EditText) textEntryView
                  .findViewById(R.id.ET_username_edit);
              String userId = edit.getText().toString();
              String serialNumber = tm.getSimSerialNumber();
              String country = Locale.getDefault()
                  .getCountry();
              String cmd;
              if (gameMode == HeaderConsts.MODE_TIME)
                cmd = "upload";
              else
                cmd = "uploadchallenge";
              if (gameMode == HeaderConsts.MODE_WORLDCUP_0)
                userId = worldcupCountryCode;
              // The handler is passed along with the score, SIM serial number and locale country.
              NetManager.getInstance().uploadScore(
                  handler, userId, score,
                  serialNumber, country, gameMode, cmd);
            }
          });
    }
    // Consuming back forces the player to choose one of the buttons; other keys still reach the
    // dialog.
    alert.setOnKeyListener(new DialogInterface.OnKeyListener() {

      @Override
      public boolean onKey(DialogInterface dialog, int keyCode,
          KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
          return true;
        }
        return false;
      }
    });
    alert.show();
  }

  /**
   * A round ends when no balls remain and the countdown is 0; MODE_ADV_1 also ends on more than 4
   * corpse water touches, and MODE_ADV_6 when the gold count is above 1, so 2 or more. With no
   * such ball present yet, the plain rule applies.
   */
  public boolean isGameEnd() {
    switch (gameMode) {
    case HeaderConsts.MODE_ADV_1:
      if (corpseWater != null) {
        if ((corpseWater.getCorpseWaterTouchCount() > 4)
            || (marker.getRemainBall() == 0 && marker
                .getCountDown() == 0))
          return true;
        else
          return false;
      } else {
        if (marker.getRemainBall() == 0
            && marker.getCountDown() == 0) {
          return true;
        } else {
          return false;
        }
      }
    case HeaderConsts.MODE_ADV_6:
      if (gold != null) {
        if ((gold.getGoldCount() > 1)
            || (marker.getRemainBall() == 0 && marker
                .getCountDown() == 0))
          return true;
        else
          return false;
      } else {
        if (marker.getRemainBall() == 0
            && marker.getCountDown() == 0) {
          return true;
        } else {
          return false;
        }
      }
    default:
      if (marker.getRemainBall() == 0
          && marker.getCountDown() == 0) {
        return true;
      } else {
        return false;
      }
    }
  }

  /**
   * Runs on the game-start message: it hides both progress views, starts the round timer in timed
   * modes and starts feeding balls.
   */
  public void gameStartFlow() {
    ProgressBar bar = (ProgressBar) stage.findViewById(R.id.progress);
    if (bar != null) {
      bar.setVisibility(View.GONE);
    }
    if (progress != null) {
      progress.setVisibility(View.GONE);
    }
    // The cast applies to the countdown before the multiply, so a countdown of 30.7 seconds
    // becomes 30, giving a 30000 ms timer.
    if (gameMode == HeaderConsts.MODE_TIME || gameMode >= HeaderConsts.MODE_CHALLENGE_0)
      counter = new MyCount((int) marker.getCountDown() * 1000,
          HeaderConsts.COUNT_DOWN_SINTERVAL);
    if (gameMode == HeaderConsts.MODE_TIME || gameMode >= HeaderConsts.MODE_CHALLENGE_0)
      counter.start();
    ballRobot.startAddBall(handler, stage, headerMan);
  }

  @Override
  protected void onResume() {
    super.onResume();
    // Takes the first accelerometer in the list; registering here pairs with unregistering in
    // onStop.
    Sensor sensor = sensorMgr.getSensorList(Sensor.TYPE_ACCELEROMETER).get(
        0);
    sensorMgr.registerListener(sListener, sensor,
        SensorManager.SENSOR_DELAY_GAME);
    // Each resume shows the countdown bar again, directly for normal rounds or after the rule
    // dialog's play button.
    if (StringUtils.isBlankorNull(ruleText))
      countDownStart();
    else
      showRuleAlert(ruleText);
  }

  public void showRuleAlert(String ruleText) {
    AlertDialog.Builder alert = new AlertDialog.Builder(this);
    alert.setIcon(R.drawable.soccer_icon);
    alert.setTitle(R.string.alert_gamerule_title);
    alert.setMessage(ruleText);
    alert.setPositiveButton(R.string.alert_dialog_btn_play,
        new DialogInterface.OnClickListener() {
          @Override
          public void onClick(DialogInterface dialog,
              int which) {
            countDownStart();
          }
        });
    alert.setOnKeyListener(new DialogInterface.OnKeyListener() {

      @Override
      public boolean onKey(DialogInterface dialog, int keyCode,
          KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
          return true;
        }
        return false;
      }
    });
    alert.show();
  }

  /**
   * The countdown bar gets the handler, and a new instance is added to the stage on every call.
   */
  public void countDownStart() {
    ProgressBar bar = (ProgressBar) stage.findViewById(R.id.progress);
    if (bar != null) {
      bar.setVisibility(View.VISIBLE);
      bar.bringToFront();
    }
    // count down progress bar
    progress = new CountDownProgressBar(this, handler);
    stage.addView(progress);
  }

  @Override
  protected void onPause() {
    super.onPause();
    // The HeaderMan is marked for recycling first, and its resources are freed only if its
    // rectangle exists.
    headerMan.setRecycle(true);
    if (headerMan.getHeaderManRectF() != null) {
      headerMan.recycle();
    }
    gcAllBall();
    // Leaving the screen ends the round: views go, the timer stops, and the return flow below
    // always launches another screen.
    stage.removeAllViews();
    if (counter != null)
      counter.cancel();
    // The score is read before the reset so the return flow still sees the round's score.
    int score = marker.getScore();
    marker.gameScoreReset();
    returnPageFlow(score);
  }

  public void returnPageFlow(int score) {
    // normal mode or advanced mode
    if (StringUtils.isBlankorNull(ruleText)) {
      returnNormalFlow(score);
    } else {
      returnAdvFlow(score);
    }
  }

  public void returnNormalFlow(int score) {
    // Mission index counted from the first mission mode, so MODE_MISSION_0 + 3 gives index 3; it
    // is only used in the mission branch.
    int mission = gameMode - HeaderConsts.MODE_MISSION_0;
    boolean gamePass = Judgment.isGamePass(gameMode, score,
        corpseWater, gold);
    boolean isMission = getIntent().getBooleanExtra("mission", false);
    boolean isChallenge = getIntent().getBooleanExtra("challenge",
        false);
    boolean isWorldcup = getIntent().getBooleanExtra("worldcup", false);
    boolean pass = PreferenceUtil.getMissionProgressState(this, mission);
    // An already passed mission only updates its stored score, while a first pass saves progress;
    // a failed first try saves nothing.
    if (isMission) {
      // set score if already pass
      if (pass)
        PreferenceUtil
            .updateChallengeScore(this, score, mission);
      // save mission progress
      if (!pass && gamePass)
        PreferenceUtil
            .saveMissionProgress(this, score, mission);
      // Every branch uses FLAG_ACTIVITY_CLEAR_TOP, so the chosen list screen is brought back to
      // the top.
      IntentTools.launchActivity(this,
          Intent.FLAG_ACTIVITY_CLEAR_TOP, MissionActivity.class);
    } else if (isChallenge) {
      IntentTools.launchActivity(this,
          Intent.FLAG_ACTIVITY_CLEAR_TOP, ChallengeActivity.class);
    } else if (isWorldcup) {
      IntentTools.launchActivity(this,
          Intent.FLAG_ACTIVITY_CLEAR_TOP, WorldCupTab.class);
    } else {
      IntentTools.launchActivity(this,
          Intent.FLAG_ACTIVITY_CLEAR_TOP,
          QuickGameActivity.class);
    }
  }

  /**
   * Chooses the next screen after an adventure round: back to the menu, on to the next story step,
   * or back to the map.
   */
  public void returnAdvFlow(int score) {
    int progress = PreferenceUtil.getAdvProgress(this);
    int gameProgress = GameModeAdapter.getGameProgress(this, gameMode);
    boolean gamePass = Judgment.isGamePass(gameMode, score,
        corpseWater, gold);
    boolean pass = PreferenceUtil.getProgressState(this, gameProgress);
    // Leaving by back or the main button when the stored progress is 0 goes to the menu instead of
    // the map.
    if (returnBigMap && progress == 0) {
      IntentTools.launchActivity(this,
          Intent.FLAG_ACTIVITY_CLEAR_TOP, MenuActivity.class);
    } else if (!returnBigMap && !pass) {
      // A first pass raises the stored progress by one, for example from 2 to 3, then goes to the
      // map for MODE_ADV_5 to MODE_ADV_7 and to the script screen otherwise.
      if (gamePass) {
        PreferenceUtil.saveCurrentProgressState(this);
        PreferenceUtil.settingProgress(this, ++progress, 0, "");
        Intent intent = new Intent();
        if (gameMode == HeaderConsts.MODE_ADV_5
            || gameMode == HeaderConsts.MODE_ADV_6
            || gameMode == HeaderConsts.MODE_ADV_7)
          IntentTools.launchActivity(this,
              Intent.FLAG_ACTIVITY_CLEAR_TOP,
              BigMapActivity.class);
        else {
          // Only this branch passes the extra, through the IntentTools overload that takes an
          // Intent.
          intent.putExtra("show_after_script", true);
          IntentTools.launchActivity(this,
              Intent.FLAG_ACTIVITY_CLEAR_TOP,
              ScriptActivity.class, 0, 0, intent);
        }
      } else {
        IntentTools.launchActivity(this,
            Intent.FLAG_ACTIVITY_CLEAR_TOP, BigMapActivity.class);
        finish();
      }
    } else {
      // Reached when the player left by back or the main button, or this stage was already passed,
      // so no progress is saved.
      IntentTools.launchActivity(this,
          Intent.FLAG_ACTIVITY_CLEAR_TOP, BigMapActivity.class);
    }
  }

  @Override
  protected void onStop() {
    super.onStop();
    // The sensor listener is only unregistered here, and the counter is cancelled again in case
    // onPause did not run first.
    sensorMgr.unregisterListener(sListener);
    if (counter != null)
      counter.cancel();
  }

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    if (KeyEvent.KEYCODE_BACK == keyCode) {
      // Back still falls through to the default handling below; this only makes the return flow
      // treat the exit as a return to the map.
      returnBigMap = true;
    }
    // The volume keys step the level here and are consumed, so the level read is the one after
    // the key press. It is saved and turns sound off at 0.
    if ((KeyEvent.KEYCODE_VOLUME_DOWN == keyCode)
        || (KeyEvent.KEYCODE_VOLUME_UP == keyCode)) {
      audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC,
          KeyEvent.KEYCODE_VOLUME_UP == keyCode ? AudioManager.ADJUST_RAISE
              : AudioManager.ADJUST_LOWER, AudioManager.FLAG_SHOW_UI);
      int volume = audioManager
          .getStreamVolume(AudioManager.STREAM_MUSIC);
      audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, volume, 0);
      PreferenceUtil.setMusicVolume(this, volume);
      if (volume > 0)
        PreferenceUtil.setSound(this, true);
      else
        PreferenceUtil.setSound(this, false);
      headerMan.settingSound();
      return true;
    }
    return super.onKeyDown(keyCode, event);
  }

  /**
   * Event of Timer
   */
  public class AddBallDelayCount extends CountDownTimer {

    /**
     * Only onFinish does work here; the ticks are ignored.
     */
    public AddBallDelayCount(long millisInFuture,
        long countDownInterval) {
      super(millisInFuture, countDownInterval);
    }

    @Override
    public void onTick(long millisUntilFinished) {
    }

    @Override
    public void onFinish() {
      // After the delay, a new ball batch is added with the same handler, stage and HeaderMan that
      // gameStartFlow used.
      delayCount.cancel();
      ballRobot.addBalls(handler, stage, headerMan);
    }
  }

  /**
   * Listener of user sensor
   */
  public class MySensorListener implements SensorEventListener {

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }

    @Override
    public void onSensorChanged(SensorEvent event) {
      float x;
      // Index 1 of an accelerometer event is the y-axis acceleration; it is passed straight to
      // HeaderMan as its tilt value.
      x = event.values[1];
      headerMan.setDegrees(x);
      // The Marker is redrawn on every sensor event so its display follows the tilt.
      marker.invalidate();
    }
  }

  /**
   * Dismisses the loading dialog and shows the upload result; OK finishes the screen, which leads
   * into onPause and the return flow.
   */
  public void showUploadMessage(String message) {
    loadDialog.dismiss();
    AlertDialog.Builder alert = new AlertDialog.Builder(this);
    alert.setMessage(message);
    alert.setPositiveButton(R.string.alert_dialog_ok,
        new DialogInterface.OnClickListener() {
          @Override
          public void onClick(DialogInterface dialog,
              int which) {
            finish();
          }
        }).show();
  }

  public void handleMessageFlow(int type) {
    // Codes above 7 are treated as ball removals and 7 or below as game or network events.
    if (type > 7) {
      removeBallFlow(type);
    } else {
      otherFlow(type);
    }
  }

  public void removeBallFlow(int type) {
    switch (type) {
    case HeaderConsts.BALL_STATE_REMOVE_CORPSEWATER:
      if (corpseWater != null)
        corpseWater.setVisibility(View.GONE);
      break;
    case HeaderConsts.BALL_STATE_REMOVE_SEAURCHIN:
      if (urchin != null)
        urchin.setVisibility(View.GONE);
      break;
    case HeaderConsts.BALL_STATE_REMOVE_CRAB:
      if (crab != null)
        crab.setVisibility(View.GONE);
      break;
    case HeaderConsts.BALL_STATE_REMOVE_SHOES:
      if (shoes != null)
        shoes.setVisibility(View.GONE);
      break;
    case HeaderConsts.BALL_STATE_REMOVE_KNIFE:
      if (knife != null)
        knife.setVisibility(View.GONE);
      break;
    case HeaderConsts.BALL_STATE_REMOVE_SAND:
      if (sand != null)
        sand.setVisibility(View.GONE);
      break;
    case HeaderConsts.BALL_STATE_REMOVE_BULLET:
      if (bullet != null)
        bullet.setVisibility(View.GONE);
      break;
    case HeaderConsts.BALL_STATE_REMOVE_SHIT:
      if (shit != null)
        shit.setVisibility(View.GONE);
      break;
    case HeaderConsts.BALL_STATE_REMOVE_GHOST:
      if (ghost != null)
        ghost.setVisibility(View.GONE);
      break;
    case HeaderConsts.BALL_STATE_REMOVE_GOLD:
      if (gold != null)
        gold.setVisibility(View.GONE);
      break;
    case HeaderConsts.BALL_STATE_REMOVE_SUN:
      if (sun != null)
        sun.setVisibility(View.GONE);
      break;
    case HeaderConsts.BALL_STATE_REMOVE_FIRE:
      if (fire != null)
        fire.setVisibility(View.GONE);
      break;
    case HeaderConsts.BALL_STATE_REMOVE_GANDROID:
      if (gandroid != null)
        gandroid.setVisibility(View.GONE);
      break;
    case HeaderConsts.BALL_STATE_REMOVE_BANDROID:
      if (bandroid != null)
        bandroid.setVisibility(View.GONE);
      break;
    case HeaderConsts.BALL_STATE_REMOVE_SOCCER:
      // The soccer ball also has its scoring state cleared along with being hidden.
      if (soccer != null) {
        soccer.setVisibility(View.GONE);
        soccer.setIsScore(false);
      }
      break;
    case HeaderConsts.BALL_STATE_REMOVE_HAMMER:
      if (hammer != null) {
        hammer.setVisibility(View.GONE);
      }
      break;
    case HeaderConsts.BALL_STATE_REMOVE_ALPACA:
      if (alpaca != null) {
        alpaca.setVisibility(View.GONE);
      }
      break;
    default:
      break;
    }
    // Runs for every code above 7, including ones with no matching case, so each removal message
    // lowers BallRobot's remaining count by one.
    ballRobot.decRemainBall();
  }

  /**
   * Codes not listed here are ignored, though the end check in the handler still runs afterward.
   */
  public void otherFlow(int type) {
    switch (type) {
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
   * Frees the progress bar and each ball view found on the last handler message; fields that were
   * never found stay null and are skipped.
   */
  public void gcAllBall() {
    if (progress != null)
      progress.recycle();
    if (soccer != null)
      soccer.recycle();
    if (hammer != null)
      hammer.recycle();
    if (alpaca != null)
      alpaca.recycle();
    if (corpseWater != null)
      corpseWater.recycle();
    if (urchin != null)
      urchin.recycle();
    if (crab != null)
      crab.recycle();
    if (shoes != null)
      shoes.recycle();
    if (knife != null)
      knife.recycle();
    if (sand != null)
      sand.recycle();
    if (bullet != null)
      bullet.recycle();
    if (shit != null)
      shit.recycle();
    if (ghost != null)
      ghost.recycle();
    if (gold != null)
      gold.recycle();
    if (sun != null)
      sun.recycle();
    if (fire != null)
      fire.recycle();
    if (gandroid != null)
      gandroid.recycle();
    if (bandroid != null)
      bandroid.recycle();
  }

  /**
   * Copies every ball view and the progress bar out of the shared BallBean; a ball absent from the
   * stage comes back as whatever BallBean holds for it, which the callers check for null.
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
    bullet = ballBean.getBullet();
    shit = ballBean.getShit();
    ghost = ballBean.getGhost();
    gold = ballBean.getGold();
    sun = ballBean.getSun();
    fire = ballBean.getFire();
    gandroid = ballBean.getGandroid();
    bandroid = ballBean.getBandroid();
  }

  /**
   * Event of Timer
   */
  public class MyCount extends CountDownTimer {
    public MyCount(long millisInFuture, long countDownInterval) {
      super(millisInFuture, countDownInterval);
    }

    @Override
    public void onTick(long millisUntilFinished) {
      // The remaining time in seconds as a float, so 12500 ms gives 12.5.
      float second = (float) millisUntilFinished / 1000;
      marker.setCountDown(second);
    }

    @Override
    public void onFinish() {
      // The final tick can come before 0, so 0 is set here; isGameEnd needs exactly 0 alongside no
      // remaining balls.
      marker.setCountDown(0);
    }
  }
}
