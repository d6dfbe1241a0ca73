/*
 * Chooses which ball actors appear each round and puts them on the stage. settingPlayMode
 * configures the marker, the countdown interval and barrierCount for a mode. Each addBall then
 * calls settingBarrierCount to refill ballList, a weighted pool of ball type numbers in which
 * repeated entries raise the odds. It draws one or two numbers from that pool without replacement,
 * and addBallInstance turns each into a visible view, creating it on first use. barrierCount,
 * extraProbability and ballList are shared between these calls, so settingPlayMode must run before
 * the first addBall of a mode; gamePause only gates addBalls, and startAddBall clears it.
 */
package com.renviren.header.tools;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.RelativeLayout;

import com.renviren.header.actor.BallPath;
import com.renviren.header.actor.HeaderMan;
import com.renviren.header.actor.Marker;
import com.renviren.header.actor.ball.Alpaca;
import com.renviren.header.actor.ball.BAndroid;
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
import com.renviren.header.bean.BallBean;
import com.renviren.header.bean.MyCountBean;
import com.renviren.header.consts.HeaderConsts;
import com.renviren.header.intf.BallIntf;

import java.util.ArrayList;
import java.util.List;

public class BallRobot {
	/**
	 * Number of balls drawn in the latest addBall (1 or 2); getRemainBallSize reports it and
	 * decRemainBall counts it down, and the next addBall overwrites it.
	 */
	int ballCount;
	/**
	 * Set by pauseAddBall and cleared by startAddBall; only addBalls reads it, addBall itself
	 * ignores it.
	 */
	private boolean gamePause;
	private final Marker marker;
	private final MyCountBean countBean;
	private final Context context;
	private final BallBean ballBean;
	/**
	 * Weighted pool of ball type numbers, rebuilt on every addBall; a number listed several times
	 * is proportionally more likely to be drawn.
	 */
	private final List<Integer> ballList;
	/**
	 * Set by settingPlayMode; normalBarrierCount uses it as the count of distinct numbers
	 * 0..barrierCount-1, and addBall draws only one ball when it is 1.
	 */
	private int barrierCount;
	/**
	 * How many extra 0 entries the pool builder added; the soccer case of addBallInstance removes
	 * this many plus two 0 entries. Modes that do not assign it keep the previous value.
	 */
	int extraProbability;
	/**
	 * Lazily created in getInstance; the Context passed on that first call is the one every later
	 * caller gets.
	 */
	private static BallRobot instance;

	/**
	 * Fetches the Marker, MyCountBean and BallBean singletons once; ballList starts empty until
	 * settingBarrierCount fills it.
	 */
	private BallRobot(Context context) {
		marker = Marker.getInstance(context);
		countBean = MyCountBean.getInstance();
		this.context = context;
		ballBean = BallBean.getInstance();
		ballList = new ArrayList<Integer>();
	}

	/**
	 * Synchronized so two threads cannot create two instances; the context argument is ignored
	 * once the instance exists.
	 */
	public synchronized static BallRobot getInstance(Context context) {
		if(null == instance)
			instance = new BallRobot(context);
		return instance;
	}
	
	/**
	 * Adds a round only while not paused, so calls after pauseAddBall do nothing until
	 * startAddBall runs.
	 */
	public void addBalls(Handler handler, RelativeLayout stage, HeaderMan man) {
		if (!gamePause) {
			addBall(handler, stage, man);
		}
	}

	/**
	 * One round: rebuild the pool for the current mode, reset the path, let BallBean look up views
	 * on the stage, draw ballCount numbers and show the matching actors, then switch hit tests on.
	 */
	public void addBall(Handler handler, RelativeLayout stage, HeaderMan man) {
		// Clears and refills ballList, so leftovers from the previous round never carry over.
		settingBarrierCount(handler);
		BallPath.getInstance().pathReset();
		BallBean.getInstance().findBall(stage);
		//如果barrierCount只有1，必然为1，否则为1~2的均匀概率
		ballCount = barrierCount == 1 ? 1 : ((int) (Math.random() * 2) + 1);
		
		for (int i = 0; i < ballCount; i++) {
			// Uniform index over the current list; because duplicates occupy several slots, a
			// number's chance equals its share of entries. Example: pool [0,1,2,0,0] gives 0 a 3/5
			// chance and 1 or 2 each 1/5.
			int randomIndex = (int) (Math.random() * ballList.size());
			// remove(int) takes the entry out by position and returns its value, so the same slot
			// cannot be drawn twice in one round; the list needs at least one entry per draw.
			int ball = ballList.remove(randomIndex);
			addBallInstance(ball, handler, stage);
		}
		// Turns hit tests back on once this round's balls are reset and visible; until enable
		// runs, CollisionDetectionSprite.intersects returns false.
		CollisionDetectionSprite.enable();
	}

	/**
	 * Maps a drawn number to its actor. Every cached actor is read from BallBean first; the chosen
	 * one is built with this robot's context and the caller's handler and added to the stage only
	 * when BallBean has none. ball must match one of the case constants, because ballIntf is
	 * dereferenced after the switch.
	 */
	public void addBallInstance(int ball, Handler handler, RelativeLayout stage) {
		BallIntf ballIntf = null;
		Soccer soccer = ballBean.getSoccer();
		Hammer hammer = ballBean.getHammer();
		Alpaca alpaca = ballBean.getAlpaca();
		CorpseWater cw = ballBean.getCorpseWater();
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
		RAndroid rAndroid = ballBean.getGandroid();
		BAndroid bAndroid = ballBean.getBandroid();
		
		switch(ball) {
			case HeaderConsts.BALLROBOT_SOCCER:
				// a soccer ball drops the extra soccer entries from the pool
				for (int i = 0; i < extraProbability; i++) {
					// Integer.valueOf selects remove(Object), which deletes the first entry equal
					// to 0 and just returns false when none is left, unlike remove(int) by
					// position. Example: from a remaining pool [1,2,0,0] with extraProbability 2,
					// the four removals delete both 0s and the last two return false, leaving
					// [1,2].
					ballList.remove(Integer.valueOf(0));
				}				
				ballList.remove(Integer.valueOf(0));
				ballList.remove(Integer.valueOf(0));
				if (soccer == null) {
					soccer = new Soccer(context, handler);
					stage.addView(soccer);
				}
				ballIntf = soccer;
				// Only this case decrements the marker's ball counter.
				marker.decBall();
				break;
			case HeaderConsts.BALLROBOT_HAMMER:
				if (hammer == null) {
					hammer = new Hammer(context, handler);
					stage.addView(hammer);
				}
				ballIntf = hammer;
				break;
			case HeaderConsts.BALLROBOT_ALPACA:
				if (alpaca == null) {
					alpaca = new Alpaca(context, handler);
					stage.addView(alpaca);
				}
				ballIntf = alpaca;
				break;
			case HeaderConsts.BALLROBOT_CORPSEWATER:
				if (cw == null) {
					cw = new CorpseWater(context,handler);
					stage.addView(cw);
				}
				ballIntf = cw;
				break;
			case HeaderConsts.BALLROBOT_URCHIN:
				if(urchin == null){
					urchin = new Urchin(context, handler);
					stage.addView(urchin);
				}
				ballIntf = urchin;
				break;
			case HeaderConsts.BALLROBOT_CRAB:
				if(crab == null){
					crab = new Crab(context, handler);
					stage.addView(crab);
				}
				ballIntf = crab;
				break;
			case HeaderConsts.BALLROBOT_SHOES:
				if (shoes == null) {
					shoes = new Shoes(context, handler);
					stage.addView(shoes);
				}
				ballIntf = shoes;
				break;
			case HeaderConsts.BALLROBOT_KNIFE:
				if(knife == null){
					knife = new Knife(context, handler);
					stage.addView(knife);
				}
				ballIntf = knife;
				break;
			case HeaderConsts.BALLROBOT_SAND:
				if (sand == null) {
					sand = new Sand(context, handler);
					stage.addView(sand);
				}
				ballIntf = sand;
				break;
			case HeaderConsts.BALLROBOT_BULLET:
				if(bullet == null){
					bullet = new Bullet(context, handler);
					stage.addView(bullet);
				}
				ballIntf = bullet;
				break;
			case HeaderConsts.BALLROBOT_SHIT:
				if(shit == null){
					shit = new Shit(context, handler);
					stage.addView(shit);
				}
				ballIntf = shit;
				break;
			case HeaderConsts.BALLROBOT_GHOST:
				// Removes one entry equal to 11 from the pool, lowering that number's chance for
				// the rest of this round; in pools holding 11 twice, one copy remains.
				ballList.remove(Integer.valueOf(11));
				if (ghost == null) {
					ghost = new Ghost(context, handler);
					stage.addView(ghost);
				}
				ballIntf = ghost;
				break;
			case HeaderConsts.BALLROBOT_GOLD:
				if(gold == null){
					gold = new Gold(context, handler);
					stage.addView(gold);
				}
				ballIntf = gold;
				break;
			case HeaderConsts.BALLROBOT_SUN:
				if (sun == null) {
					sun = new Sun(context, handler);
					stage.addView(sun);
				}
				ballIntf = sun;
				break;
			case HeaderConsts.BALLROBOT_FIRE:
				if (fire == null) {
					fire = new Fire(context, handler);
					stage.addView(fire);
				}
				ballIntf = fire;
				break;
			case HeaderConsts.BALLROBOT_GANDROID:
				if (rAndroid == null) {
					rAndroid = new RAndroid(context, handler);
					stage.addView(rAndroid);
				}
				ballIntf = rAndroid;
				break;
			case HeaderConsts.BALLROBOT_BANDROID:
				if (bAndroid == null) {
					bAndroid = new BAndroid(context, handler);
					stage.addView(bAndroid);
				}
				ballIntf = bAndroid;
				break;
		}
		// Runs for both new and reused actors, so a reused actor gets the same reset as a newly
		// built one before it is shown.
		ballIntf.reset(handler);
		ballIntf.setVisibility(View.VISIBLE);
	}
	
	/**
	 * Clears the pause flag and starts a round immediately, bypassing the check in addBalls.
	 */
	public void startAddBall(Handler handler, RelativeLayout stage, HeaderMan man) {
		gamePause = false;
		addBall(handler, stage, man);
	}

	/**
	 * Only blocks future addBalls calls; balls already on the stage are left as they are.
	 */
	public void pauseAddBall() {
		gamePause = true;
	}

	/**
	 * Picks the pool builder by the marker's current mode: numbers 3 and below use the generic
	 * range, higher ones use the per-mode table. handler is not used.
	 */
	public void settingBarrierCount(Handler handler) {
		ballList.clear();
		int gameMode = marker.getGameMode();
		if (gameMode <= 3) {	
			normalBarrierCount();
		}
		else {	
			advBarrierCount(gameMode);
		}
	}
	
	/**
	 * Pool is 0..barrierCount-1 followed by extra 0s. Example: barrierCount 3 and extraProbability
	 * 2 give [0,1,2,0,0]; in MODE_TIME four extras give [0,1,2,0,0,0,0], so 0 is drawn 5 times in
	 * 7. With barrierCount 1 the pool is [0,0,0].
	 */
	public void normalBarrierCount() {	
		for (int i = 0 ; i < barrierCount; i++) {
			ballList.add(Integer.valueOf(i));
		}
		extraProbability = 2;
		if (marker.getGameMode() == HeaderConsts.MODE_TIME) {
			extraProbability = 4;
		}
		for (int i = 0; i < extraProbability; i++) {
			ballList.add(Integer.valueOf(0));
		}
	}
	
	/**
	 * Most modes add extraProbability 0s, one more 0, then their own numbers; barrierCount is not
	 * read here. Example MODE_ADV_2: three extras give [0,0,0,0,4,5], so 0 wins 4 draws in 6. A
	 * mode with no case leaves the pool empty.
	 */
	public void advBarrierCount(int gameMode) {	
		switch (gameMode) {
		// MODE_ADV_0, MODE_ADV_1 and MODE_MISSION_0 add fixed entries without assigning
		// extraProbability, so the soccer case later removes as many 0s as the last mode that set
		// it.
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
			// 11 is listed twice here, giving it twice the weight of 12.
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
	
	public void settingPlayMode(int playMode) {
		// Marker position is reset on every call, even when playMode matches no case and nothing
		// else changes.
		marker.locationReset();
		// Per mode: remaining-ball budget, game mode, countdown, countdown interval and usually
		// barrierCount. Every mode with a budget of 0 gets a nonzero countdown, and every mode
		// with a budget gets countdown 0.
		switch (playMode) {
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
				marker.setGameMode(playMode);
				marker.setCountDown(0);
				countBean.setCountDownInterval(65);
				barrierCount = 1;
				break;
			case HeaderConsts.MODE_ADV_1:
				marker.setRemainBall(25);
				marker.setGameMode(playMode);
				marker.setCountDown(0);
				countBean.setCountDownInterval(60);
				// Resets the touch count only if a CorpseWater actor already exists; one created
				// later in addBallInstance is not touched here.
				if (ballBean.getCorpseWater() != null) {
					ballBean.getCorpseWater().resetCorpseWaterTouchCount();
				}
				barrierCount = 2;
				break;
			case HeaderConsts.MODE_ADV_2:
				marker.setRemainBall(30);
				marker.setGameMode(playMode);
				marker.setCountDown(0);
				countBean.setCountDownInterval(60);
				// MODE_ADV_2 through MODE_ADV_8 leave barrierCount unchanged, so addBall's
				// one-or-two choice depends on the mode configured before.
				break;
			case HeaderConsts.MODE_ADV_3:
				marker.setRemainBall(35);
				marker.setGameMode(playMode);
				marker.setCountDown(0);
				countBean.setCountDownInterval(55);
				break;
			case HeaderConsts.MODE_ADV_4:
				marker.setRemainBall(35);
				marker.setGameMode(playMode);
				marker.setCountDown(0);
				countBean.setCountDownInterval(55);
				break;
			case HeaderConsts.MODE_ADV_5:
				marker.setRemainBall(30);
				marker.setGameMode(playMode);
				marker.setCountDown(0);
				countBean.setCountDownInterval(55);
				break;
			case HeaderConsts.MODE_ADV_6:
				marker.setRemainBall(30);
				marker.setGameMode(playMode);
				marker.setCountDown(0);
				countBean.setCountDownInterval(55);
				// Gold's counter is zeroed only when a Gold actor already exists.
				if (ballBean.getGold() != null) {
					ballBean.getGold().setGoldCount(0);
				}
				break;
			case HeaderConsts.MODE_ADV_7:
				marker.setRemainBall(40);
				marker.setGameMode(playMode);
				marker.setCountDown(0);
				countBean.setCountDownInterval(55);
				break;
			case HeaderConsts.MODE_ADV_8:
				marker.setRemainBall(55);
				marker.setGameMode(playMode);
				marker.setCountDown(0);
				countBean.setCountDownInterval(55);
				break;
			case HeaderConsts.MODE_CHALLENGE_0:
				marker.setRemainBall(0);
				marker.setGameMode(playMode);
				marker.setCountDown(30);
				countBean.setCountDownInterval(60);
				barrierCount = 1;
				break;
			case HeaderConsts.MODE_CHALLENGE_1:
				marker.setRemainBall(0);
				marker.setGameMode(playMode);
				marker.setCountDown(40);
				countBean.setCountDownInterval(60);
				barrierCount = 2;
				break;
			case HeaderConsts.MODE_CHALLENGE_2:
				marker.setRemainBall(0);
				marker.setGameMode(playMode);
				marker.setCountDown(50);
				countBean.setCountDownInterval(55);
				barrierCount = 2;
				break;
			case HeaderConsts.MODE_CHALLENGE_3:
				marker.setRemainBall(0);
				marker.setGameMode(playMode);
				marker.setCountDown(60);
				countBean.setCountDownInterval(55);
				barrierCount = 3;
				break;
			case HeaderConsts.MODE_CHALLENGE_4:
				marker.setRemainBall(0);
				marker.setGameMode(playMode);
				marker.setCountDown(60);
				countBean.setCountDownInterval(55);
				barrierCount = 3;
				break;
			case HeaderConsts.MODE_CHALLENGE_5:
				marker.setRemainBall(0);
				marker.setGameMode(playMode);
				marker.setCountDown(60);
				countBean.setCountDownInterval(50);
				barrierCount = 3;
				break;
			case HeaderConsts.MODE_MISSION_0:
				marker.setRemainBall(0);
				marker.setGameMode(playMode);
				marker.setCountDown(30);
				countBean.setCountDownInterval(60);
				barrierCount = 1;
				break;
			case HeaderConsts.MODE_MISSION_1:
				marker.setRemainBall(0);
				marker.setGameMode(playMode);
				marker.setCountDown(40);
				countBean.setCountDownInterval(60);
				barrierCount = 2;
				break;
			case HeaderConsts.MODE_MISSION_2:
				marker.setRemainBall(0);
				marker.setGameMode(playMode);
				marker.setCountDown(50);
				countBean.setCountDownInterval(60);
				barrierCount = 2;
				break;
			case HeaderConsts.MODE_MISSION_3:
				marker.setRemainBall(0);
				marker.setGameMode(playMode);
				marker.setCountDown(60);
				countBean.setCountDownInterval(60);
				barrierCount = 3;
				break;
			case HeaderConsts.MODE_MISSION_4:
				marker.setRemainBall(0);
				marker.setGameMode(playMode);
				marker.setCountDown(60);
				countBean.setCountDownInterval(60);
				barrierCount = 3;
				break;
			case HeaderConsts.MODE_MISSION_5:
				marker.setRemainBall(0);
				marker.setGameMode(playMode);
				marker.setCountDown(60);
				countBean.setCountDownInterval(55);
				barrierCount = 3;
				break;
			case HeaderConsts.MODE_WORLDCUP_0:
				marker.setRemainBall(0);
				marker.setGameMode(playMode);
				marker.setCountDown(30);
				countBean.setCountDownInterval(60);
				barrierCount = 3;
				break;
		} 
	}
	/**
	 * Returns ballCount from the latest addBall minus any decRemainBall calls since, not the size
	 * of ballList.
	 */
	public int getRemainBallSize() {
		return ballCount;
	}

	/**
	 * No lower bound: extra calls take ballCount below zero until the next addBall reassigns it.
	 */
	public void decRemainBall() {
		ballCount--;
	}
}
