package com.renviren.header.actor.ball;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.renviren.header.actor.BallPath;
import com.renviren.header.bean.DeviceBean;
import com.renviren.header.bean.MyCountBean;
import com.renviren.header.consts.HeaderConsts;
import com.renviren.header.intf.BallIntf;

import java.util.List;

/**
 * Base for flying items; the path constants are static, so every construct or reset overwrites
 * them for all instances.
 */
public abstract class Ball extends View implements BallIntf {
	/* variables */
	// location of ball and bullet
	public float x = 0.0f;
	public float y = 0.0f;
	public float FAKE_X; // increment
	float VELOCITY_Y;
	float oppositeVelocityY = 0.0f;
	float oppositeFakeX = 0.0f;
	// ball path
	public static float LEFT_PATH_X; // left x coord
	public static float RIGHT_PATH_X; // right x coord
	public static float OPPOSITE_X;
	public static BallPath path;
	public static List<Integer> ballPaths; // ball possible paths
	public int ballPath;
	public String ballType;
	public int UPWARD_Y_POINT; // upward y coord
	public int yPointOver; // yPointOver
	public int yPointLimit; // yPointLimit

	// scale ball w, h
	public int scaleBallWidth;
	public int scaleBallHeight;
	// resources
	Resources res;
	Bitmap ball, scaleBall;
	// ball move setting
	Matrix matrix;
	// device
	DeviceBean device;
	// count
	public MyCountBean myCountBean;
	// screen width, height
	public int screenWidth;
	public int screenHeight;

	/* constructor */
	public Ball(Context context) {
		super(context);
		// initialize
		res = getResources();
		device = DeviceBean.getInstance();
		screenWidth = device.getCanUseScreenWidth();
		screenHeight = device.getCanUseScreenHeight();
		myCountBean = MyCountBean.getInstance();
		x = screenWidth / 2;
		// Every item starts centred horizontally at one third of the screen height.
		y = screenHeight / 3; // start point
		// default values
		// ball
		yPointOver = screenHeight / 15;
		yPointLimit = screenHeight / 2;
		// For a height of 1500 this gives 500 - 100 = 400; it is the peak offset of the parabola
		// in settingYPath.
		UPWARD_Y_POINT = (screenHeight / 3) - yPointOver;
		// Leftward steps are twice the size of rightward steps, 1/30 versus 1/60 of the width.
		LEFT_PATH_X = screenWidth / 30.0f;
		RIGHT_PATH_X = screenWidth / 60.0f;
		OPPOSITE_X = screenWidth / 80.0f;
		// path
		path = BallPath.getInstance();
		ballPaths = path.getBallPaths();
	}
	
	// call activity existing, reset references
	public void reset(Context context) {
		// default values
		// ball
		x = screenWidth / 2;
		y = screenHeight / 3; // start point
		FAKE_X = 0.0f;
		yPointOver = screenHeight / 15;
		yPointLimit = screenHeight / 2;
		UPWARD_Y_POINT = (screenHeight / 3) - yPointOver;
		LEFT_PATH_X = screenWidth / 30.0f;
		RIGHT_PATH_X = screenWidth / 60.0f;
		OPPOSITE_X = screenWidth / 80.0f;
	}
	
	// path configurable
	public static void pathReset() {
		// Static and reaches through the shared path, so it must run after some Ball has been
		// constructed.
		path.pathReset();
	}
	
	// choose paths
	public void choosePath(int ballPath) {
		// Paths 2 and 3 shift x before advancing y; any other value leaves the item in place.
		switch (ballPath) {
			case 1 : // upward
				settingYPath();
				break;
			case 2 : // leftward
				settingLeftXPath();
				settingYPath();
				break;
			case 3 : // rightward
				settingRightXPath();
				settingYPath();
				break;
			default :
				break;
		}
	}
	
	// setting ball x at original path
	public void settingNormalXPath() {
		scaleBallWidth = scaleBall.getWidth();
		scaleBallHeight = scaleBall.getHeight();
		x = (screenWidth - scaleBallWidth) / 2;
	}
	
	// setting ball x at left path
	public void settingLeftXPath() {
		x -= LEFT_PATH_X;
	}
	
	// setting ball x at right path
	public void settingRightXPath() {
		x += RIGHT_PATH_X;
	}
	
	// setting ball y at y path
	public void settingYPath() {
		FAKE_X += 0.7f;
		// Each call advances FAKE_X by 0.7 and moves y by UPWARD_Y_POINT - (FAKE_X -
		// REAL_NUMBER)^2, so the item rises first and falls once FAKE_X is far enough from
		// REAL_NUMBER.
		float VELOCITY_Y = (float) (- Math.pow(FAKE_X - HeaderConsts.REAL_NUMBER, 2) + UPWARD_Y_POINT);
		y += VELOCITY_Y;
	}
	
	// setting ball y at opposite y path (if shoot ball after destroy, take effect)
	public void settingOppsiteYPath() {
		// Acceleration grows by 0.2 each call, so the upward speed builds quadratically.
		oppositeFakeX = (float) (oppositeFakeX + 0.2);
		oppositeVelocityY += oppositeFakeX;
		y -= oppositeVelocityY;
	}

	// setting hitting point left, right (oppsite, x path)
	public void settingOppsiteXPath(int xPath) {
		switch (xPath) {
		case HeaderConsts.OPPOSITE_PATH_LEFT : // left
			x -= OPPOSITE_X;
			break;
		case HeaderConsts.OPPOSITE_PATH_RIGHT : // right
			x += OPPOSITE_X;
			break;
		default :
			break;
		}
	}
	
	// send message
	public static void sendMsg(int what, Handler notifyHandler) {
		// A null handler silently drops the message.
		if (notifyHandler != null) {
			Message m = new Message();
			m.what = what;
			notifyHandler.sendMessage(m);
		}
	}
	
	/* interface implement */
	// setting next ball location abstract function
	public abstract void settingNextMotion();

	// ball remove abstract function
	public abstract void removeBall();
	
	// ball remove condition abstract function
	public abstract boolean isRemove();
	
	// system setting (scale, rotate, path) abstract function
	public abstract void settingScaleRotate();

}
