/*
 * Keeps a single shared registry of the game's ball views and the countdown progress bar. findBall
 * looks each one up by its HeaderConsts id inside a given stage layout and stores it in a public
 * field. Other code then reaches the views through these fields or the getters, so findBall has to
 * run against the current stage before they are used. Each field keeps the view from the last
 * findBall call until it is run again.
 */
package com.renviren.header.free.bean;

import android.widget.RelativeLayout;

import com.renviren.header.free.actor.CountDownProgressBar;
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
import com.renviren.header.free.consts.HeaderConsts;

/**
 * Fields are public, so they can be read or replaced directly as well as through the accessors.
 */
public class BallBean {
	/**
	 * Created on the first getInstance call and reused by every later caller.
	 */
	private static BallBean instance;
	public Soccer soccer;
	public Hammer hammer;
	public Alpaca alpaca;
	public CorpseWater corpseWater;
	public Urchin urchin;
	public Crab crab;
	public Shoes shoes;
	public Knife knife;
	public Sand sand;
	public Bullet bullet;
	public Shit shit;
	public Ghost ghost;
	public Gold gold;
	public Sun sun;
	public Fire fire;
	/**
	 * The field name gandroid is kept here even though it holds the RAndroid view, and the
	 * accessor names follow it.
	 */
	public RAndroid gandroid;
	public BAndroid bandroid;
	/**
	 * The countdown bar is found on the same stage as the balls.
	 */
	public CountDownProgressBar progress;

	/**
	 * Creation here is not guarded by a lock, unlike GameParameterBean and MyCountBean.
	 */
	public static BallBean getInstance() {
		if (instance == null) {
			instance = new BallBean();
		}
		return instance;
	}

	/**
	 * Any id missing from the stage leaves its field null, because findViewById returns null and
	 * the cast passes null through.
	 */
	public void findBall(RelativeLayout stage) {
		// Each cast throws ClassCastException if the view with that id is of a different class.
		soccer = (Soccer) stage.findViewById(HeaderConsts.BALL_ID_SOCCER);
		hammer = (Hammer) stage.findViewById(HeaderConsts.BALL_ID_HAMMER);
		alpaca = (Alpaca) stage.findViewById(HeaderConsts.BALL_ID_ALPACA);
		progress = (CountDownProgressBar) stage.findViewById(HeaderConsts.GAME_ID_PROGRESSBAR);
		corpseWater = (CorpseWater) stage.findViewById(HeaderConsts.BALL_ID_CORPSEWATER);
		urchin = (Urchin) stage.findViewById(HeaderConsts.BALL_ID_SEAURCHIN);
		crab = (Crab) stage.findViewById(HeaderConsts.BALL_ID_CRAB);
		shoes = (Shoes) stage.findViewById(HeaderConsts.BALL_ID_SHOES);
		knife = (Knife) stage.findViewById(HeaderConsts.BALL_ID_KNIFE);
		sand = (Sand) stage.findViewById(HeaderConsts.BALL_ID_SAND);
		bullet = (Bullet) stage.findViewById(HeaderConsts.BALL_ID_BULLET);
		shit = (Shit) stage.findViewById(HeaderConsts.BALL_ID_SHIT);
		ghost = (Ghost) stage.findViewById(HeaderConsts.BALL_ID_GHOST);
		gold = (Gold) stage.findViewById(HeaderConsts.BALL_ID_GOLD);
		sun = (Sun) stage.findViewById(HeaderConsts.BALL_ID_SUN);
		fire = (Fire) stage.findViewById(HeaderConsts.BALL_ID_FIRE);
		gandroid = (RAndroid) stage.findViewById(HeaderConsts.BALL_ID_RANDROID);
		bandroid = (BAndroid) stage.findViewById(HeaderConsts.BALL_ID_BANDROID);
		// These setter calls store the same references the lookups above already assigned, so the
		// fields end up unchanged.
		setProgress(progress);
		setSoccer(soccer);
		setHammer(hammer);
		setAlpaca(alpaca);
		setCorpseWater(corpseWater);
		setUrchin(urchin);
		setCrab(crab);
		setShoes(shoes);
		setKnife(knife);
		setSand(sand);
		setBullet(bullet);
		setShit(shit);
		setGhost(ghost);
		setGold(gold);
		setSun(sun);
		setFire(fire);
		setGandroid(gandroid);
		setBandroid(bandroid);
	}

	/**
	 * Each getter returns whatever the last findBall or setter stored, with no lookup of its own.
	 */
	public CountDownProgressBar getProgress() {
		return progress;
	}

	public void setProgress(CountDownProgressBar progress) {
		this.progress = progress;
	}

	public Soccer getSoccer() {
		return soccer;
	}

	public void setSoccer(Soccer soccer) {
		this.soccer = soccer;
	}

	public Hammer getHammer() {
		return hammer;
	}

	public void setHammer(Hammer hammer) {
		this.hammer = hammer;
	}

	public Alpaca getAlpaca() {
		return alpaca;
	}

	public void setAlpaca(Alpaca alpaca) {
		this.alpaca = alpaca;
	}

	public CorpseWater getCorpseWater() {
		return corpseWater;
	}

	public void setCorpseWater(CorpseWater corpseWater) {
		this.corpseWater = corpseWater;
	}

	public Urchin getUrchin() {
		return urchin;
	}

	public void setUrchin(Urchin urchin) {
		this.urchin = urchin;
	}

	public Crab getCrab() {
		return crab;
	}

	public void setCrab(Crab crab) {
		this.crab = crab;
	}

	public Shoes getShoes() {
		return shoes;
	}

	public void setShoes(Shoes shoes) {
		this.shoes = shoes;
	}

	public Knife getKnife() {
		return knife;
	}

	public void setKnife(Knife knife) {
		this.knife = knife;
	}

	public Sand getSand() {
		return sand;
	}

	public void setSand(Sand sand) {
		this.sand = sand;
	}

	public Bullet getBullet() {
		return bullet;
	}

	public void setBullet(Bullet bullet) {
		this.bullet = bullet;
	}

	public Shit getShit() {
		return shit;
	}

	public void setShit(Shit shit) {
		this.shit = shit;
	}

	public Ghost getGhost() {
		return ghost;
	}

	public void setGhost(Ghost ghost) {
		this.ghost = ghost;
	}

	public Gold getGold() {
		return gold;
	}

	public void setGold(Gold gold) {
		this.gold = gold;
	}

	public Sun getSun() {
		return sun;
	}

	public void setSun(Sun sun) {
		this.sun = sun;
	}

	public Fire getFire() {
		return fire;
	}

	public void setFire(Fire fire) {
		this.fire = fire;
	}

	/**
	 * The getter returns the RAndroid view that findBall found under BALL_ID_RANDROID.
	 */
	public RAndroid getGandroid() {
		return gandroid;
	}

	public void setGandroid(RAndroid gandroid) {
		this.gandroid = gandroid;
	}

	public BAndroid getBandroid() {
		return bandroid;
	}

	public void setBandroid(BAndroid bandroid) {
		this.bandroid = bandroid;
	}

}
