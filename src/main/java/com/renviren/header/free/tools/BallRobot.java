/*
 * Chooses and shows the obstacle sprites for each wave. settingPlayMode must run first: it stores
 * the mode, remaining-ball count and countdown in Marker, the interval in MyCountBean, and
 * barrierCount here. Each addBall rebuilds ballList, a pool of integer sprite ids in which id 0 is
 * repeated to weight it. It draws one or two ids without replacement, and for each one builds the
 * sprite (adding it to the stage) or reuses BallBean's copy, then resets and shows it. Collision
 * checks are switched on after every wave, and addBalls does nothing while paused.
 */
package com.renviren.header.free.tools;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.RelativeLayout;

import com.renviren.header.free.actor.BallPath;
import com.renviren.header.free.actor.HeaderMan;
import com.renviren.header.free.actor.Marker;
import com.renviren.header.free.actor.ball.Alpaca;
import com.renviren.header.free.actor.ball.BAndroid;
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
import com.renviren.header.free.bean.BallBean;
import com.renviren.header.free.bean.MyCountBean;
import com.renviren.header.free.consts.HeaderConsts;
import com.renviren.header.free.intf.BallIntf;

import java.util.ArrayList;
import java.util.List;

/**
 * 建立、選擇、添加 sprite 物件
 * 
 * 
 */
public class BallRobot {

	/**
	 * Single shared instance, built on the first getInstance call; the Context passed then is the
	 * one kept.
	 */
	private static BallRobot instance;
	/**
	 * Pool of sprite ids for the current wave; settingBarrierCount clears and refills it on every
	 * addBall, and each draw removes an entry.
	 */
	private final List<Integer> ballList;
	private final Marker marker;
	private final Context context;
	private final BallBean ballBean;
	private final MyCountBean countBean;
	/**
	 * Set by pauseAddBall and cleared by startAddBall; only addBalls checks it.
	 */
	private boolean gamePause;
	/**
	 * Set per mode by settingPlayMode. In modes up to 3 it is how many distinct ids
	 * 0..barrierCount-1 go into the pool, and in every mode a value of 1 limits a wave to one
	 * sprite. ADV_2 to ADV_8 do not assign it, so they keep the value left by the mode set before.
	 */
	private int barrierCount;
	/**
	 * ballCount is how many ids the last addBall drew (1 or 2), later read and lowered through
	 * getRemainBallSize and decRemainBall. extraProbability is how many extra 0 entries went into
	 * the pool, and the soccer branch reuses it to clear them.
	 */
	int ballCount, extraProbability;

	private BallRobot(Context context) {
		this.marker = Marker.getInstance(context);
		this.countBean = MyCountBean.getInstance();
		this.context = context;
		this.ballBean = BallBean.getInstance();
		this.ballList = new ArrayList<Integer>();
	}

	/**
	 * Synchronized so that concurrent first calls cannot create two instances; after the first
	 * call the context argument is ignored.
	 */
	public synchronized static BallRobot getInstance(Context context) {
		if (instance == null) {
			instance = new BallRobot(context);
		}
		return instance;
	}

	/** 動態添加障礙物及相關設定 */
	public void addBalls(Handler handler, RelativeLayout stage, HeaderMan you) {
		// While paused no wave is added; startAddBall clears the flag and resumes.
		if (!gamePause) {
			addBall(handler, stage, you);
		}
	}

	/** 動態添加障礙物及相關設定 */
	public void addBall(Handler handler, RelativeLayout stage, HeaderMan headerMan) {
		// Rebuilding the pool first restores the ids drawn in the previous wave, so each wave
		// draws from the mode's full list.
		settingBarrierCount(handler);// regulate BarrierCount
		BallPath.getInstance().pathReset();
		// Hands BallBean the stage before addBallInstance reads its cached sprites.
		BallBean.getInstance().findBall(stage);
		// A barrierCount of 1 fixes the wave at one sprite. Otherwise Math.random() * 2 lies in
		// [0, 2), truncates to 0 or 1, and adding 1 gives 1 or 2 with equal odds.
		if (barrierCount == 1) {
			ballCount = 1;
		} else {
			ballCount = (int) (Math.random() * 2) + 1; // 1 或 2
		}
		for (int i = 0; i < ballCount; i++) {
			// Draws by index and removes the entry, so an entry is used at most once per wave;
			// removals inside addBallInstance also shape the second draw. Example, mode up to 3
			// with barrierCount 3 and two extra zeros: pool [0, 1, 2, 0, 0] gives id 0 a 3 in 5
			// chance on the first draw.
			int randomIndex = (int) (Math.random() * ballList.size());
			int num = ballList.remove(randomIndex);
			addBallInstance(num, handler, stage);
		}
		// collide
		CollisionDetectionSprite.enable();
	}

	/** sprite 選擇 */
	public void addBallInstance(int ballCase, Handler handler,
			RelativeLayout stage) {
		// ballCase must match one of the BALLROBOT constants; for any other value ball stays null
		// and ball.reset at the end throws NullPointerException.
		BallIntf ball = null;

		// Each getter yields BallBean's cached sprite or null. A null one is created in its branch
		// and added to the stage, and a non-null one is reused as is.
		Soccer soccer = ballBean.getSoccer();
		Hammer hammer = ballBean.getHammer();
		Alpaca alpaca = ballBean.getAlpaca();
		CorpseWater wet = ballBean.getCorpseWater();
		Urchin urchin = ballBean.getUrchin();
		Crab crab = ballBean.getCrab();
		Shoes shoes = ballBean.getShoes();
		Knife knife = ballBean.getKnife();
		Sand sand = ballBean.getSand();
		Bullet bullet = ballBean.getBullet();
		Shit shit = ballBean.getShit();
		Ghost ghost = ballBean.getGhost();
		Gold gold = ballBean.getGold();
		Sun sun = ballBean.getSun();
		Fire fire = ballBean.getFire();
		RAndroid angel = ballBean.getGandroid();
		BAndroid devil = ballBean.getBandroid();

		switch (ballCase) {
		case HeaderConsts.BALLROBOT_SOCCER:
			// Clears the remaining 0 entries so the second draw of this wave cannot pick 0 again.
			// Every pool built by settingBarrierCount leaves at most extraProbability + 1 zeros
			// after one is drawn, and these extraProbability + 2 removals cover them; removing an
			// absent value just returns false. Example ADV_2: [0,0,0,0,4,5] with one 0 drawn and
			// extraProbability 3 becomes [4,5].
			if (extraProbability > 0) {
				for (int i = 0; i < extraProbability; i++) {
					ballList.remove(Integer.valueOf(0));
				}
			}
			ballList.remove(Integer.valueOf(0));
			ballList.remove(Integer.valueOf(0));
			if (soccer == null) {
				soccer = new Soccer(context, handler);
				stage.addView(soccer);
			}
			ball = soccer;
			// Only soccer draws call marker.decBall.
			marker.decBall();
			break;
		case HeaderConsts.BALLROBOT_HAMMER:
			if (hammer == null) {
				hammer = new Hammer(context, handler);
				stage.addView(hammer);
			}
			ball = hammer;
			break;
		case HeaderConsts.BALLROBOT_ALPACA:
			if (alpaca == null) {
				alpaca = new Alpaca(context, handler);
				stage.addView(alpaca);
			}
			ball = alpaca;
			break;
		case HeaderConsts.BALLROBOT_CORPSEWATER:
			if (wet == null) {
				wet = new CorpseWater(context, handler);
				stage.addView(wet);
			}
			ball = wet;
			break;
		case HeaderConsts.BALLROBOT_URCHIN:
			if (urchin == null) {
				urchin = new Urchin(context, handler);
				stage.addView(urchin);
			}
			ball = urchin;
			break;
		case HeaderConsts.BALLROBOT_CRAB:
			if (crab == null) {
				crab = new Crab(context, handler);
				stage.addView(crab);
			}
			ball = crab;
			break;
		case HeaderConsts.BALLROBOT_SHOES:
			if (shoes == null) {
				shoes = new Shoes(context, handler);
				stage.addView(shoes);
			}
			ball = shoes;
			break;
		case HeaderConsts.BALLROBOT_KNIFE:
			if (knife == null) {
				knife = new Knife(context, handler);
				stage.addView(knife);
			}
			ball = knife;
			break;
		case HeaderConsts.BALLROBOT_SAND:
			if (sand == null) {
				sand = new Sand(context, handler);
				stage.addView(sand);
			}
			ball = sand;
			break;
		case HeaderConsts.BALLROBOT_BULLET:
			if (bullet == null) {
				bullet = new Bullet(context, handler);
				stage.addView(bullet);
			}
			ball = bullet;
			break;
		case HeaderConsts.BALLROBOT_SHIT:
			if (shit == null) {
				shit = new Shit(context, handler);
				stage.addView(shit);
			}
			ball = shit;
			break;
		case HeaderConsts.BALLROBOT_GHOST:
			// The ADV_6 and CHALLENGE_4 pools hold 11 twice; if one of those was just drawn, this
			// removes the other so the wave's second draw cannot repeat it.
			ballList.remove(Integer.valueOf(11));
			if (ghost == null) {
				ghost = new Ghost(context, handler);
				stage.addView(ghost);
			}
			ball = ghost;
			break;
		case HeaderConsts.BALLROBOT_GOLD:
			if (gold == null) {
				gold = new Gold(context, handler);
				stage.addView(gold);
			}
			ball = gold;
			break;
		case HeaderConsts.BALLROBOT_SUN:
			if (sun == null) {
				sun = new Sun(context, handler);
				stage.addView(sun);
			}
			ball = sun;
			break;
		case HeaderConsts.BALLROBOT_FIRE:
			if (fire == null) {
				fire = new Fire(context, handler);
				stage.addView(fire);
			}
			ball = fire;
			break;
		case HeaderConsts.BALLROBOT_GANDROID:
			if (angel == null) {
				angel = new RAndroid(context, handler);
				stage.addView(angel);
			}
			ball = angel;
			break;
		case HeaderConsts.BALLROBOT_BANDROID:
			if (devil == null) {
				devil = new BAndroid(context, handler);
				stage.addView(devil);
			}
			ball = devil;
			break;
		}
		// Every branch, whether it made a new sprite or reused one, ends here: reset with the
		// handler first, then made visible.
		ball.reset(handler);
		ball.setVisibility(View.VISIBLE);
	}

	/** 開始添加障礙物 */
	public void startAddBall(Handler handler, RelativeLayout stage, HeaderMan you) {
		// Clears the pause flag and adds a wave at once, without waiting for the next addBalls
		// call.
		gamePause = false;
		addBall(handler, stage, you);
	}

	/** 暫停添加障礙物 */
	public void pauseAddBall() {
		// Stops only addBalls; direct calls to addBall or startAddBall still add waves.
		gamePause = true;
	}

	/** 設定障礙物數量，及每個模式當中所對應到的sprite */
	public void settingBarrierCount(Handler handler) {
		ballList.clear();
		int mode = marker.getGameMode();
		// Modes up to 3 build the pool from barrierCount. Higher values use the fixed per-mode
		// lists in advBarrierCount, and a value with no case there leaves the pool empty.
		if (mode <= 3) {
			normalBarrierCount();
		} else {
			advBarrierCount(mode);
		}
	}

	/** 一般模式障礙物數量及設定 */
	public void normalBarrierCount() {
		// Adds ids 0 to barrierCount - 1, then extra zeros: 2, or 4 in MODE_TIME. Example,
		// barrierCount 3 in MODE_TIME: [0, 1, 2, 0, 0, 0, 0], so id 0 fills 5 of 7 entries.
		int i;
		for (i = 0; i < barrierCount; i++) {
			ballList.add(Integer.valueOf(i));
		}
		// extra entries raise the chance of ball 0
		extraProbability = 2;// 初始數字
		if (marker.getGameMode() == HeaderConsts.MODE_TIME) {
			extraProbability = 4;// 極限模式
		}
		for (i = 0; i < extraProbability; i++) {
			ballList.add(Integer.valueOf(0));
		}
	}

	/** 進階模式當中的障礙物數量及設定 */
	public void advBarrierCount(int mode) {
		// Most pools are extraProbability zeros, one more 0 and the mode's own ids, so id 0 takes
		// extraProbability + 1 entries. Example ADV_6: five zeros, 11 twice and 12 make 8 entries,
		// giving 0 a 5 in 8 chance on the first draw. ADV_0, ADV_1 and MISSION_0 add their zeros
		// directly and leave extraProbability at its earlier value.
		switch (mode) {
		case HeaderConsts.MODE_ADV_0:
			ballList.add(Integer.valueOf(0));
			break;
		case HeaderConsts.MODE_ADV_1:
			ballList.add(Integer.valueOf(0));
			ballList.add(Integer.valueOf(0));
			ballList.add(Integer.valueOf(3));
			break;
		case HeaderConsts.MODE_ADV_2:
			extraProbability = 3;
			for (int i = 0; i < extraProbability; i++) {
				ballList.add(Integer.valueOf(0));
			}
			ballList.add(Integer.valueOf(0));
			ballList.add(Integer.valueOf(4));
			ballList.add(Integer.valueOf(5));
			break;
		case HeaderConsts.MODE_ADV_3:
			extraProbability = 3;
			for (int i = 0; i < extraProbability; i++) {
				ballList.add(Integer.valueOf(0));
			}
			ballList.add(Integer.valueOf(0));
			ballList.add(Integer.valueOf(6));
			ballList.add(Integer.valueOf(7));
			break;
		case HeaderConsts.MODE_ADV_4:
			extraProbability = 2;
			for (int i = 0; i < extraProbability; i++) {
				ballList.add(Integer.valueOf(0));
			}
			ballList.add(Integer.valueOf(0));
			ballList.add(Integer.valueOf(8));
			ballList.add(Integer.valueOf(9));
			break;
		case HeaderConsts.MODE_ADV_5:
			extraProbability = 2;
			for (int i = 0; i < extraProbability; i++) {
				ballList.add(Integer.valueOf(0));
			}
			ballList.add(Integer.valueOf(0));
			ballList.add(Integer.valueOf(10));
			break;
		case HeaderConsts.MODE_ADV_6:
			extraProbability = 4;
			for (int i = 0; i < extraProbability; i++) {
				ballList.add(Integer.valueOf(0));
			}
			ballList.add(Integer.valueOf(0));
			ballList.add(Integer.valueOf(11));
			ballList.add(Integer.valueOf(11));
			ballList.add(Integer.valueOf(12));
			break;
		case HeaderConsts.MODE_ADV_7:
			extraProbability = 3;
			for (int i = 0; i < extraProbability; i++) {
				ballList.add(Integer.valueOf(0));
			}
			ballList.add(Integer.valueOf(0));
			ballList.add(Integer.valueOf(13));
			ballList.add(Integer.valueOf(14));
			break;
		case HeaderConsts.MODE_ADV_8:
			extraProbability = 3;
			for (int i = 0; i < extraProbability; i++) {
				ballList.add(Integer.valueOf(0));
			}
			ballList.add(Integer.valueOf(0));
			ballList.add(Integer.valueOf(15));
			ballList.add(Integer.valueOf(16));
			break;
		case HeaderConsts.MODE_CHALLENGE_0:
			extraProbability = 3;
			for (int i = 0; i < extraProbability; i++) {
				ballList.add(Integer.valueOf(0));
			}
			ballList.add(Integer.valueOf(0));
			ballList.add(Integer.valueOf(4));
			ballList.add(Integer.valueOf(5));
			break;
		case HeaderConsts.MODE_CHALLENGE_1:
			extraProbability = 3;
			for (int i = 0; i < extraProbability; i++) {
				ballList.add(Integer.valueOf(0));
			}
			ballList.add(Integer.valueOf(0));
			ballList.add(Integer.valueOf(6));
			ballList.add(Integer.valueOf(7));
			break;
		case HeaderConsts.MODE_CHALLENGE_2:
			extraProbability = 2;
			for (int i = 0; i < extraProbability; i++) {
				ballList.add(Integer.valueOf(0));
			}
			ballList.add(Integer.valueOf(0));
			ballList.add(Integer.valueOf(8));
			ballList.add(Integer.valueOf(9));
			break;
		case HeaderConsts.MODE_CHALLENGE_3:
			extraProbability = 2;
			for (int i = 0; i < extraProbability; i++) {
				ballList.add(Integer.valueOf(0));
			}
			ballList.add(Integer.valueOf(0));
			ballList.add(Integer.valueOf(10));
			ballList.add(Integer.valueOf(2));
			break;
		case HeaderConsts.MODE_CHALLENGE_4:
			extraProbability = 4;
			for (int i = 0; i < extraProbability; i++) {
				ballList.add(Integer.valueOf(0));
			}
			ballList.add(Integer.valueOf(0));
			ballList.add(Integer.valueOf(11));
			ballList.add(Integer.valueOf(11));
			ballList.add(Integer.valueOf(15));
			break;
		case HeaderConsts.MODE_CHALLENGE_5:
			extraProbability = 3;
			for (int i = 0; i < extraProbability; i++) {
				ballList.add(Integer.valueOf(0));
			}
			ballList.add(Integer.valueOf(0));
			ballList.add(Integer.valueOf(13));
			ballList.add(Integer.valueOf(16));
			break;
		case HeaderConsts.MODE_MISSION_0:
			ballList.add(Integer.valueOf(0));
			break;
		case HeaderConsts.MODE_MISSION_1:
			extraProbability = 3;
			for (int i = 0; i < extraProbability; i++) {
				ballList.add(Integer.valueOf(0));
			}
			ballList.add(Integer.valueOf(0));
			ballList.add(Integer.valueOf(5));
			break;
		case HeaderConsts.MODE_MISSION_2:
			extraProbability = 3;
			for (int i = 0; i < extraProbability; i++) {
				ballList.add(Integer.valueOf(0));
			}
			ballList.add(Integer.valueOf(0));
			ballList.add(Integer.valueOf(10));
			ballList.add(Integer.valueOf(2));
			break;
		case HeaderConsts.MODE_MISSION_3:
			extraProbability = 3;
			for (int i = 0; i < extraProbability; i++) {
				ballList.add(Integer.valueOf(0));
			}
			ballList.add(Integer.valueOf(0));
			ballList.add(Integer.valueOf(13));
			ballList.add(Integer.valueOf(4));
			break;
		case HeaderConsts.MODE_MISSION_4:
			extraProbability = 3;
			for (int i = 0; i < extraProbability; i++) {
				ballList.add(Integer.valueOf(0));
			}
			ballList.add(Integer.valueOf(0));
			ballList.add(Integer.valueOf(11));
			ballList.add(Integer.valueOf(1));
			break;
		case HeaderConsts.MODE_MISSION_5:
			extraProbability = 3;
			for (int i = 0; i < extraProbability; i++) {
				ballList.add(Integer.valueOf(0));
			}
			ballList.add(Integer.valueOf(0));
			ballList.add(Integer.valueOf(8));
			ballList.add(Integer.valueOf(16));
			break;
		case HeaderConsts.MODE_WORLDCUP_0:
			extraProbability = 3;
			for (int i = 0; i < extraProbability; i++) {
				ballList.add(Integer.valueOf(0));
			}
			ballList.add(Integer.valueOf(0));
			ballList.add(Integer.valueOf(2));
			break;
		}
	}

	/** 設定遊戲模式 */
	public void settingPlayMode(int mode) {
		// Resets Marker's location, then per mode sets the starting ball count, game mode,
		// countdown, MyCountBean's interval and, in most cases, barrierCount. Ball-count modes set
		// the countdown to 0; timed modes set remaining balls to 0 and a countdown of 30 to 60. An
		// unmatched mode changes nothing past locationReset.
		marker.locationReset();
		switch (mode) {
		case HeaderConsts.MODE_KID:
			marker.setRemainBall(30);
			marker.setGameMode(HeaderConsts.MODE_KID);
			marker.setCountDown(0);
			countBean.setCountDownInterval(65);
			barrierCount = 1;
			break;
		case HeaderConsts.MODE_NORMAL:
			marker.setRemainBall(50);
			marker.setGameMode(HeaderConsts.MODE_NORMAL);
			marker.setCountDown(0);
			countBean.setCountDownInterval(60);
			barrierCount = 3;
			break;
		case HeaderConsts.MODE_ADV:
			marker.setRemainBall(50);
			marker.setGameMode(HeaderConsts.MODE_ADV);
			marker.setCountDown(0);
			countBean.setCountDownInterval(55);
			barrierCount = 3;
			break;
		case HeaderConsts.MODE_TIME:
			marker.setRemainBall(0);
			marker.setGameMode(HeaderConsts.MODE_TIME);
			marker.setCountDown(60);
			countBean.setCountDownInterval(50);
			barrierCount = 3;
			break;
		case HeaderConsts.MODE_ADV_0:
			marker.setRemainBall(25);
			marker.setGameMode(mode);
			marker.setCountDown(0);
			countBean.setCountDownInterval(65);
			barrierCount = 1;
			break;
		case HeaderConsts.MODE_ADV_1:
			marker.setRemainBall(25);
			marker.setGameMode(mode);
			marker.setCountDown(0);
			countBean.setCountDownInterval(60);
			// Clears the CorpseWater sprite's touch count only if that sprite already exists in
			// BallBean.
			if ((ballBean.getCorpseWater() != null)) {
				ballBean.getCorpseWater().resetCorpseWaterTouchCount();
			}
			barrierCount = 2;
			break;
		// No barrierCount here or in ADV_3 to ADV_8, so the previous mode's value decides whether
		// waves have one sprite or one to two.
		case HeaderConsts.MODE_ADV_2:
			marker.setRemainBall(30);
			marker.setGameMode(mode);
			marker.setCountDown(0);
			countBean.setCountDownInterval(60);
			break;
		case HeaderConsts.MODE_ADV_3:
			marker.setRemainBall(35);
			marker.setGameMode(mode);
			marker.setCountDown(0);
			countBean.setCountDownInterval(55);
			break;
		case HeaderConsts.MODE_ADV_4:
			marker.setRemainBall(35);
			marker.setGameMode(mode);
			marker.setCountDown(0);
			countBean.setCountDownInterval(55);
			break;
		case HeaderConsts.MODE_ADV_5:
			marker.setRemainBall(30);
			marker.setGameMode(mode);
			marker.setCountDown(0);
			countBean.setCountDownInterval(55);
			break;
		case HeaderConsts.MODE_ADV_6:
			marker.setRemainBall(30);
			marker.setGameMode(mode);
			marker.setCountDown(0);
			countBean.setCountDownInterval(55);
			// Zeroes the Gold sprite's count only when that sprite already exists.
			if ((ballBean.getGold() != null)) {
				ballBean.getGold().setGoldCount(0);
			}
			break;
		case HeaderConsts.MODE_ADV_7:
			marker.setRemainBall(40);
			marker.setGameMode(mode);
			marker.setCountDown(0);
			countBean.setCountDownInterval(55);
			break;
		case HeaderConsts.MODE_ADV_8:
			marker.setRemainBall(55);
			marker.setGameMode(mode);
			marker.setCountDown(0);
			countBean.setCountDownInterval(55);
			break;
		case HeaderConsts.MODE_CHALLENGE_0:
			marker.setRemainBall(0);
			marker.setGameMode(mode);
			marker.setCountDown(30);
			countBean.setCountDownInterval(60);
			barrierCount = 1;
			break;
		case HeaderConsts.MODE_CHALLENGE_1:
			marker.setRemainBall(0);
			marker.setGameMode(mode);
			marker.setCountDown(40);
			countBean.setCountDownInterval(60);
			barrierCount = 2;
			break;
		case HeaderConsts.MODE_CHALLENGE_2:
			marker.setRemainBall(0);
			marker.setGameMode(mode);
			marker.setCountDown(50);
			countBean.setCountDownInterval(55);
			barrierCount = 2;
			break;
		case HeaderConsts.MODE_CHALLENGE_3:
			marker.setRemainBall(0);
			marker.setGameMode(mode);
			marker.setCountDown(60);
			countBean.setCountDownInterval(55);
			barrierCount = 3;
			break;
		case HeaderConsts.MODE_CHALLENGE_4:
			marker.setRemainBall(0);
			marker.setGameMode(mode);
			marker.setCountDown(60);
			countBean.setCountDownInterval(55);
			barrierCount = 3;
			break;
		case HeaderConsts.MODE_CHALLENGE_5:
			marker.setRemainBall(0);
			marker.setGameMode(mode);
			marker.setCountDown(60);
			countBean.setCountDownInterval(50);
			barrierCount = 3;
			break;
		case HeaderConsts.MODE_MISSION_0:
			marker.setRemainBall(0);
			marker.setGameMode(mode);
			marker.setCountDown(30);
			countBean.setCountDownInterval(60);
			barrierCount = 1;
			break;
		case HeaderConsts.MODE_MISSION_1:
			marker.setRemainBall(0);
			marker.setGameMode(mode);
			marker.setCountDown(40);
			countBean.setCountDownInterval(60);
			barrierCount = 2;
			break;
		case HeaderConsts.MODE_MISSION_2:
			marker.setRemainBall(0);
			marker.setGameMode(mode);
			marker.setCountDown(50);
			countBean.setCountDownInterval(60);
			barrierCount = 2;
			break;
		case HeaderConsts.MODE_MISSION_3:
			marker.setRemainBall(0);
			marker.setGameMode(mode);
			marker.setCountDown(60);
			countBean.setCountDownInterval(60);
			barrierCount = 3;
			break;
		case HeaderConsts.MODE_MISSION_4:
			marker.setRemainBall(0);
			marker.setGameMode(mode);
			marker.setCountDown(60);
			countBean.setCountDownInterval(60);
			barrierCount = 3;
			break;
		case HeaderConsts.MODE_MISSION_5:
			marker.setRemainBall(0);
			marker.setGameMode(mode);
			marker.setCountDown(60);
			countBean.setCountDownInterval(55);
			barrierCount = 3;
			break;
		case HeaderConsts.MODE_WORLDCUP_0:
			marker.setRemainBall(0);
			marker.setGameMode(mode);
			marker.setCountDown(30);
			countBean.setCountDownInterval(60);
			barrierCount = 3;
			break;
		}
	}

	/**
	 * Returns how many sprites the last addBall drew, less any decRemainBall calls since. This is
	 * not Marker's remaining-ball count, and the next wave overwrites it.
	 */
	public int getRemainBallSize() {
		return ballCount;
	}

	public void decRemainBall() {
		ballCount--;
	}
}
