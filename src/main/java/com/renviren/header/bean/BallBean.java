/*
 * Keeps one shared set of references to the ball views and the countdown progress bar inside a
 * game layout, so other code can reach them through getters. findBall must be called with the
 * layout that holds these views before the getters return anything but null. Each later call
 * replaces every reference with what that layout contains. Each ball is found by the id constant
 * it gives itself, as Sun and Urchin do with setId in their constructors.
 */
package com.renviren.header.bean;

import android.widget.RelativeLayout;

import com.renviren.header.actor.CountDownProgressBar;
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
import com.renviren.header.consts.HeaderConsts;

public class BallBean {
	/**
	 * These fields are public, so other code can read or replace them directly as well as through
	 * the accessors.
	 */
	public CountDownProgressBar progress;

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
	 * gandroid holds the RAndroid view, which is looked up by BALL_ID_RANDROID.
	 */
	public RAndroid gandroid;
	public BAndroid bandroid;
	
	/**
	 * Created on the first getInstance call and kept in this static field afterwards.
	 */
	private static BallBean instance;
	public static BallBean getInstance(){

		if( instance == null ) {
			instance = new BallBean();
		}
		return instance;
	}

	/**
	 * Looks up each view by id and casts it to its ball class. A missing id yields null, and a
	 * view of another class under that id throws ClassCastException.
	 */
	public void findBall(RelativeLayout view){
		soccer = (Soccer)view.findViewById(HeaderConsts.BALL_ID_SOCCER);
		hammer = (Hammer)view.findViewById(HeaderConsts.BALL_ID_HAMMER);
		alpaca = (Alpaca)view.findViewById(HeaderConsts.BALL_ID_ALPACA);
		progress = (CountDownProgressBar)view.findViewById(HeaderConsts.GAME_ID_PROGRESSBAR);
		corpseWater = (CorpseWater)view.findViewById(HeaderConsts.BALL_ID_CORPSEWATER);
		urchin = (Urchin)view.findViewById(HeaderConsts.BALL_ID_SEAURCHIN);
		crab = (Crab)view.findViewById(HeaderConsts.BALL_ID_CRAB);
		shoes = (Shoes)view.findViewById(HeaderConsts.BALL_ID_SHOES);
		knife = (Knife)view.findViewById(HeaderConsts.BALL_ID_KNIFE);
		sand = (Sand)view.findViewById(HeaderConsts.BALL_ID_SAND);
		bullet = (Bullet)view.findViewById(HeaderConsts.BALL_ID_BULLET);
		shit = (Shit)view.findViewById(HeaderConsts.BALL_ID_SHIT);
		ghost = (Ghost)view.findViewById(HeaderConsts.BALL_ID_GHOST);
		gold = (Gold)view.findViewById(HeaderConsts.BALL_ID_GOLD);
		sun = (Sun)view.findViewById(HeaderConsts.BALL_ID_SUN);
		fire = (Fire)view.findViewById(HeaderConsts.BALL_ID_FIRE);
		gandroid = (RAndroid)view.findViewById(HeaderConsts.BALL_ID_RANDROID);
		bandroid = (BAndroid)view.findViewById(HeaderConsts.BALL_ID_BANDROID);
		
		// These setters assign the same references that the lookups above just stored.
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
	 * Returns the bar last found by findBall, or a value that was set directly.
	 */
	public CountDownProgressBar getProgress(){
		return progress;
	}
	/**
	 * Replaces the progress bar reference; findBall calls it after its lookup.
	 */
	public void setProgress(CountDownProgressBar pr){
		progress = pr;
	}
	
	public Soccer getSoccer(){
		return soccer;
	}
	public void setSoccer(Soccer ball){
		soccer = ball;
	}
	
	public Hammer getHammer(){
		return hammer;
	}
	public void setHammer(Hammer ball){
		hammer = ball;
	}
	
	public Alpaca getAlpaca(){
		return alpaca;
	}
	public void setAlpaca(Alpaca ball){
		alpaca = ball;
	}
	
	public CorpseWater getCorpseWater(){
		return corpseWater;
	}
	public void setCorpseWater(CorpseWater ball){
		corpseWater = ball;
	}
	
	/**
	 * Returns the Urchin found under BALL_ID_SEAURCHIN, the id Urchin assigns itself in its
	 * constructor.
	 */
	public Urchin getUrchin(){
		return urchin;
	}
	public void setUrchin(Urchin ball){
		urchin = ball;
	}

	public Crab getCrab(){
		return crab;
	}
	public void setCrab(Crab ball){
		crab = ball;
	}

	public Shoes getShoes(){
		return shoes;
	}
	public void setShoes(Shoes ball){
		shoes = ball;
	}
	
	public Knife getKnife(){
		return knife;
	}
	public void setKnife(Knife ball){
		knife = ball;
	}
	
	public Sand getSand(){
		return sand;
	}
	public void setSand(Sand ball){
		sand = ball;
	}
	
	public Bullet getBullet(){
		return bullet;
	}
	public void setBullet(Bullet ball){
		bullet = ball;
	}
	
	public Shit getShit(){
		return shit;
	}
	public void setShit(Shit ball){
		shit = ball;
	}
	
	public Ghost getGhost(){
		return ghost;
	}
	public void setGhost(Ghost ball){
		ghost = ball;
	}
	
	public Gold getGold(){
		return gold;
	}
	public void setGold(Gold ball){
		gold = ball;
	}
	
	/**
	 * Returns the Sun found under BALL_ID_SUN, the id Sun sets on itself.
	 */
	public Sun getSun(){
		return sun;
	}
	public void setSun(Sun ball){
		sun = ball;
	}
	
	public Fire getFire(){
		return fire;
	}
	public void setFire(Fire ball){
		fire = ball;
	}
	
	/**
	 * Returns the RAndroid stored in gandroid.
	 */
	public RAndroid getGandroid(){
		return gandroid;
	}
	public void setGandroid(RAndroid ball){
		gandroid = ball;
	}
	public BAndroid getBandroid(){
		return bandroid;
	}
	/**
	 * This is the last setter in findBall's sequence, and like the others it accepts null.
	 */
	public void setBandroid(BAndroid ball){
		bandroid = ball;
	}
}
