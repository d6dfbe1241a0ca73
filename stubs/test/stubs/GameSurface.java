/*
 * Stand-in for the phone's display surface behind a SurfaceView, which Robolectric leaves empty:
 * its holder gives no Canvas and never reports the surface. Here the surface is a bitmap the size
 * of the screen: it is created when the view is attached to a window and destroyed when it is
 * detached; lockCanvas waits for the display's next frame (as a real surface waits for a free
 * buffer), but not once the surface is destroyed, as a real one needs no main thread for it (a
 * game thread may be waited for in surfaceDestroyed); what is posted shows where the view stands.
 * Registered in robolectric.properties.
 */
package stubs;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeUnit;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowSurfaceView;

@Implements(SurfaceView.class)
public class GameSurface extends ShadowSurfaceView {
	/** A game thread gets a frame at most this often, in simulated milliseconds. */
	static final int FRAME_MS = 50;
	static final List<Holder> live = new CopyOnWriteArrayList<>();

	@RealObject
	private SurfaceView surfaceView;
	private final Holder holder = new Holder();

	@Implementation
	protected SurfaceHolder getHolder() {
		return holder;
	}

	@Implementation
	protected void onAttachedToWindow() {
		DisplayMetrics screen = surfaceView.getResources().getDisplayMetrics();
		holder.create(screen.widthPixels, screen.heightPixels);
	}

	@Implementation
	protected void onDetachedFromWindow() {
		holder.destroy();
	}

	@Implementation
	protected void dispatchDraw(Canvas canvas) {
		holder.show(canvas);
	}

	/** Gives each waiting game thread its frame, if one is due, and waits till it is posted. */
	static void frame(long now) {
		for (Holder holder : live) {
			holder.frame(now);
		}
	}

	public static class Holder extends ShadowSurfaceView.FakeSurfaceHolder {
		private Bitmap drawing;
		private Bitmap shown;
		private volatile boolean alive;
		private long lastFrame = -FRAME_MS;
		private final Semaphore turn = new Semaphore(0);
		private final Semaphore posted = new Semaphore(0);

		void create(int width, int height) {
			drawing = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
			shown = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
			alive = true;
			live.add(this);
			for (Callback callback : getCallbacks()) {
				callback.surfaceCreated(this);
				callback.surfaceChanged(this, PixelFormat.RGBA_8888, width, height);
			}
		}

		void destroy() {
			alive = false;
			live.remove(this);
			turn.release();
			for (Callback callback : getCallbacks()) {
				callback.surfaceDestroyed(this);
			}
		}

		void frame(long now) {
			if (now - lastFrame >= FRAME_MS && turn.hasQueuedThreads()) {
				lastFrame = now;
				turn.release();
				try {
					posted.tryAcquire(1, TimeUnit.SECONDS);
				} catch (InterruptedException e) {
					Thread.currentThread().interrupt();
				}
			}
		}

		synchronized void show(Canvas canvas) {
			if (shown != null) {
				canvas.drawBitmap(shown, 0, 0, null);
			}
		}

		@Override
		public Canvas lockCanvas() {
			return lockCanvas(null);
		}

		@Override
		public Canvas lockCanvas(Rect dirty) {
			if (alive) {
				turn.acquireUninterruptibly();
			}
			return alive ? new Canvas(drawing) : null;
		}

		@Override
		public void unlockCanvasAndPost(Canvas canvas) {
			synchronized (this) {
				new Canvas(shown).drawBitmap(drawing, 0, 0, null);
			}
			posted.release();
		}

		@Override
		public Rect getSurfaceFrame() {
			return drawing == null ? new Rect() : new Rect(0, 0, drawing.getWidth(), drawing.getHeight());
		}
	}
}
