/*
 * Stand-in for the phone around the apps, which Robolectric leaves out: the activity manager that
 * starts, finishes and brings back the apps' activities; the display that draws the top window,
 * its dialogs and its game surfaces (GameSurface) every frame, as Robolectric draws nothing by
 * itself, and saves what it shows as a PNG; an accelerometer that reports how far the phone is
 * tilted; and the media info that lets MediaPlayer play the apps' sounds. Used by the start and
 * the tests alike.
 */
package stubs;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityGroup;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.View;

import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;
import org.robolectric.util.ReflectionHelpers;

public class Phone {
	/** Simulated milliseconds between two drawn frames. */
	public static final int FRAME_MS = 10;

	private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
	/** The activity that Home is sending away: already paused and stopped, so not again. */
	private ActivityController<? extends Activity> away;
	/** Intents that no activity of the app answers, such as the store page. */
	public final List<Intent> outside = new ArrayList<>();
	private Bitmap frame;
	private float tilt;
	/** How long each of the apps' short sounds plays. */
	static final int SOUND_MS = 150;

	public Phone() {
		// A display shows a frame every 16 ms as the clock goes; Robolectric's default would run
		// frames at once and push the clock ahead for each.
		ShadowChoreographer.setPaused(true);
		ShadowChoreographer.setFrameDelay(Duration.ofMillis(16));
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(SOUND_MS, 0));
	}

	/** Tilts the phone: y is the acceleration along its Y axis in m/s², as its accelerometer reports it. */
	public void tilt(float y) {
		tilt = y;
	}

	/** Starts the activity that the app's manifest marks MAIN/LAUNCHER. */
	public Activity launch() {
		Context app = RuntimeEnvironment.getApplication();
		start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
		tick(500);
		return top();
	}

	/** Presses and releases one of the phone's keys (back, volume, ...) on the top activity. */
	public void key(int code) {
		top().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, code));
		top().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, code));
	}

	/**
	 * Presses Home, then comes back to the app: the top activity pauses and stops, what it starts
	 * on leaving is started, and the app's top activity shows again.
	 */
	public void home() {
		away = stack.get(stack.size() - 1);
		away.pause().stop();
		follow();
		if (top() == away.get()) {
			away.restart().resume();
		}
		away = null;
	}

	/**
	 * Ends the app as the system ends its process: its activities close, top first. Tests call it
	 * when done, as the apps' singletons (the game's Marker view) outlive a test otherwise.
	 */
	public void quit() {
		while (!stack.isEmpty()) {
			close(stack.remove(stack.size() - 1));
		}
	}

	public Activity top() {
		return stack.isEmpty() ? null : stack.get(stack.size() - 1).get();
	}

	/** Runs the main thread for ms simulated milliseconds, drawing a frame every FRAME_MS. */
	public void tick(long ms) {
		for (long t = 0; t < ms; t += FRAME_MS) {
			ShadowLooper.idleMainLooper(FRAME_MS, TimeUnit.MILLISECONDS);
			follow();
			if (top() != null) {
				accelerometer(top()).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
						.setSensor(accelerometer(top()).getSensorList(Sensor.TYPE_ACCELEROMETER).get(0))
						.setValues(new float[] {0, tilt, SensorManager.GRAVITY_EARTH})
						.setTimestamp(SystemClock.elapsedRealtimeNanos()).build());
			}
			draw();
			GameSurface.frame(SystemClock.uptimeMillis());
		}
	}

	/** Ticks until the condition holds; false if it still fails after maxMs. */
	public boolean tickUntil(BooleanSupplier condition, long maxMs) {
		for (long t = 0; t < maxMs; t += FRAME_MS) {
			if (condition.getAsBoolean()) {
				return true;
			}
			tick(FRAME_MS);
		}
		return condition.getAsBoolean();
	}

	/**
	 * The view of the top activity (or of the activity its current tab shows) whose id has this
	 * resource name, the app's or else Android's (as tabhost), or null.
	 */
	public View view(String idName) {
		Activity activity = top();
		int id = activity.getResources().getIdentifier(idName, "id", activity.getPackageName());
		id = id != 0 ? id : activity.getResources().getIdentifier(idName, "id", "android");
		View view = id == 0 ? null : activity.findViewById(id);
		if (view == null && id != 0 && activity instanceof ActivityGroup) {
			Activity tab = ((ActivityGroup) activity).getCurrentActivity();
			view = tab == null ? null : tab.findViewById(id);
		}
		return view;
	}

	/** The dialog in front, or null when none is showing. */
	public Dialog dialog() {
		List<Dialog> shown = ShadowDialog.getShownDialogs();
		for (int i = shown.size() - 1; i >= 0; i--) {
			if (shown.get(i).isShowing()) {
				return shown.get(i);
			}
		}
		return null;
	}

	/** Draws what the screen shows now and writes it to a PNG file. */
	public void savePng(String path) throws IOException {
		draw();
		try (FileOutputStream out = new FileOutputStream(path)) {
			frame.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
	}

	private void start(Intent intent) {
		if (intent.getComponent() == null) {
			outside.add(intent);
			return;
		}
		Class<? extends Activity> type;
		try {
			type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
		} catch (ClassNotFoundException e) {
			throw new IllegalStateException(e);
		}
		ActivityController<? extends Activity> previous = stack.isEmpty() ? null : stack.get(stack.size() - 1);
		if ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0) {
			for (int i = 0; i < stack.size(); i++) {
				if (stack.get(i).get().getClass() == type) {
					while (stack.size() > i) {
						close(stack.remove(stack.size() - 1));
					}
					previous = null;
					break;
				}
			}
		}
		if (previous != null && previous != away) {
			previous.pause();
		}
		ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).create();
		accelerometer(controller.get()).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
		stack.add(controller.start().postCreate(null).resume().visible());
		if (previous != null && previous != away) {
			previous.stop();
		}
	}

	/** Starts what the activities asked for and drops the ones that finished, under the top at once. */
	private void follow() {
		for (boolean changed = true; changed;) {
			changed = false;
			for (int i = stack.size() - 2; i >= 0; i--) {
				if (stack.get(i).get().isFinishing()) {
					close(stack.remove(i));
				}
			}
			for (int i = stack.size() - 1; i >= 0 && !changed; i--) {
				Intent next = shadowOf(stack.get(i).get()).getNextStartedActivity();
				if (next != null) {
					start(next);
					changed = true;
				}
			}
			if (!changed && !stack.isEmpty() && top().isFinishing()) {
				ActivityController<? extends Activity> finished = stack.remove(stack.size() - 1);
				close(finished);
				Intent next = shadowOf(finished.get()).getNextStartedActivity();
				if (next != null) {
					start(next);
				} else if (!stack.isEmpty()) {
					stack.get(stack.size() - 1).restart().resume();
				}
				changed = true;
			}
		}
	}

	/** Each activity's sensor manager, which answers its getSystemService, holds the accelerometer. */
	private static ShadowSensorManager accelerometer(Activity activity) {
		return shadowOf((SensorManager) activity.getSystemService(Context.SENSOR_SERVICE));
	}

	private void close(ActivityController<? extends Activity> controller) {
		Activity activity = controller.get();
		if (controller == away) {
			controller.destroy();
		} else if (!activity.isDestroyed()) {
			controller.pause().stop().destroy();
		}
	}

	private void draw() {
		Activity activity = top();
		if (activity == null) {
			return;
		}
		View decor = activity.getWindow().getDecorView();
		if (frame == null || frame.getWidth() != decor.getWidth() || frame.getHeight() != decor.getHeight()) {
			frame = Bitmap.createBitmap(Math.max(1, decor.getWidth()), Math.max(1, decor.getHeight()), Bitmap.Config.ARGB_8888);
		}
		Canvas canvas = new Canvas(frame);
		canvas.drawColor(Color.BLACK);
		draw(decor, canvas);
		Dialog dialog = dialog();
		if (dialog != null) {
			canvas.drawColor(0x99000000);
			View window = dialog.getWindow().getDecorView();
			canvas.save();
			canvas.translate((frame.getWidth() - window.getWidth()) / 2f, (frame.getHeight() - window.getHeight()) / 2f);
			draw(window, canvas);
			canvas.restore();
		}
	}

	/** Draws a window as its ViewRootImpl would, at the frame's time, so animations advance with the clock. */
	private static void draw(View window, Canvas canvas) {
		Object attachInfo = ReflectionHelpers.getField(window, "mAttachInfo");
		if (attachInfo != null) {
			ReflectionHelpers.setField(attachInfo, "mDrawingTime", SystemClock.uptimeMillis());
		}
		window.draw(canvas);
	}
}
