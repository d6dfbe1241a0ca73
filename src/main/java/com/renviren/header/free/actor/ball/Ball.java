package com.renviren.header.free.actor.ball;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.renviren.header.free.actor.BallPath;
import com.renviren.header.bean.DeviceBean;
import com.renviren.header.free.bean.MyCountBean;
import com.renviren.header.free.consts.HeaderConsts;
import com.renviren.header.free.intf.BallIntf;

import java.util.List;

public abstract class Ball extends View implements BallIntf {
    // Shared by all balls
    public static List<Integer> ballPaths;
    public static BallPath path;
    public static float LEFT_PATH_X, RIGHT_PATH_X, OPPOSITE_X;
    public int screenWidth, screenHeight; // Screen width and height
    public int scaleBallWidth, scaleBallHeight; // The ball's width and height adjusted to the screen.
    /**
     * Pixel values computed once from the usable screen size; they are not recomputed on rotation
     * unless reset is called.
     */
    public int UPWARD_Y_POINT, yPointOver, yPointLimit, ballPath;
    public float x = 0, y = 0, FAKE_X;
    float oppositeVelocityY = 0, oppositeFakeX = 0;
    public String ballType;
    // Resource of the original ball, used for scaling
    Bitmap ball, scaleBall;
    // Velocity of y points
    float VELOCITY_Y;
    Resources res;
    DeviceBean device;
    Matrix matrix;
    public MyCountBean myCountBean;

    public Ball(Context context) {
        super(context);

        res = getResources();
        device = DeviceBean.getInstance();
        screenWidth = device.getCanUseScreenWidth();
        screenHeight = device.getCanUseScreenHeight();
        myCountBean = MyCountBean.getInstance();

        // Starting position of the ball
        // Horizontal coordinates: center, vertical coordinates: screen upper part
        x = screenWidth / 2;
        // Starts a third of the way down, which is also where UPWARD_Y_POINT is measured from.
        y = screenHeight / 3;

        // The hiding point of balls
        yPointOver = screenHeight / 15;

        // Maximum limit point of balls (That is, survival point of multi-ball)
        yPointLimit = screenHeight / 2;

        // Upward point of the ball path
        UPWARD_Y_POINT = (screenHeight / 3) - yPointOver;

        // Horizontal path speed
        LEFT_PATH_X = screenWidth / 30.0f;
        RIGHT_PATH_X = screenWidth / 60.0f;
        OPPOSITE_X = screenWidth / 80.0f;

        // initialize BallPath and get all usable paths
        path = BallPath.getInstance();
        ballPaths = path.getBallPaths();
    }

    // Ball reset method
    public void reset(Context context) {
        x = screenWidth / 2;
        y = screenHeight / 3;
        // FAKE_X must go back to zero, or the next ball would start part way along the parabola.
        FAKE_X = 0;

        // The hiding point of balls
        yPointOver = screenHeight / 15;

        // Maximum limit point of balls (That is, survival point of multi-ball)
        yPointLimit = screenHeight / 2;

        // Upward point of the ball path
        UPWARD_Y_POINT = (screenHeight / 3) - yPointOver;

        // Horizontal path speed
        LEFT_PATH_X = screenWidth / 30.0f;
        RIGHT_PATH_X = screenWidth / 60.0f;
        OPPOSITE_X = screenWidth / 80.0f;

    }

    // RESET PATHS
    public static void pathReset() {
        path.pathReset();
    }

    // For the ball's next movement
    public void choosePath(int pathNumber) {
        // Any path number other than 1, 2 or 3 leaves the ball standing still.
        switch (pathNumber) {
            case 1:
                settingYPath();
                break;
            case 2:
                settingLeftXPath();
                settingYPath();
                break;
            case 3:
                settingRightXPath();
                settingYPath();
                break;
        }
    }

    /* ----- ----- -----
        Setting Y Path
    ----- ----- ----- */

    // To put the ball in the middle (This is when Normal Y is running)
    public void settingNormalXPath() {
        // scaleBall must be set before calling this.
        scaleBallWidth = scaleBall.getWidth();
        scaleBallHeight = scaleBall.getHeight();

        x = (screenWidth - scaleBallWidth) / 2;
    }

    // Left movement
    public void settingLeftXPath() {
        x -= LEFT_PATH_X;
    }

    // Right movement
    public void settingRightXPath() {
        x += RIGHT_PATH_X;
    }

    // Moves the ball along a parabolic vertical path.
    public void settingYPath() {
        // FAKE_X value increases by 0.7 every frame
        FAKE_X += 0.7f;
        // and using 'Math.pow(X, 2)' to make a inverse edge
        float VELOCITY_Y = (float) (-Math.pow((FAKE_X - HeaderConsts.REAL_NUMBER), 2) + UPWARD_Y_POINT);
        // the velocity of y-axis
        y += VELOCITY_Y;
    }

    // Reverse vertical path, accelerating upward.
    public void settingOppsiteYPath() {
        // OppositeFakeX increases at a very low rate every frame
        oppositeFakeX += 0.2;
        // The speed grows by 0.2 more each frame, so the ball moves 0.2, 0.6, 1.2 px and so on.
        oppositeVelocityY += oppositeFakeX;

        y -= oppositeVelocityY;
    }

    // X path for the reverse movement
    public void settingOppsiteXPath(int xPath) {
        switch (xPath) {
            case HeaderConsts.OPPOSITE_PATH_LEFT:
                x -= OPPOSITE_X;
                break;
            case HeaderConsts.OPPOSITE_PATH_RIGHT:
                x += OPPOSITE_X;
        }
    }

    // Sends a message of the given type to the handler.
    public static void sendMsg(int msgType, Handler handler) {
        // When Handler is not null
        if (handler != null) {
            // A new Message is built and sent right away, so each call queues exactly one message
            // with only what set.
            Message message = new Message();
            message.what = msgType;
            handler.sendMessage(message);
        }
    }

    // Whether the ball should be removed
    public abstract boolean isRemove();

    // There is a method for destruction
    public abstract void removeBall();

    // Sets the ball's scaled size according to the path.
    public abstract void settingScaleRotate();

    // Set the path in the next step. This is used as a ball movement.
    public abstract void settingNextMotion();

}
