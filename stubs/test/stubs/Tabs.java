/*
 * Stand-in for the phone's tab screens (TabActivity with its TabHost and its LocalActivityManager),
 * which Robolectric replaces with fakes that show no tabs and start no tab activities. The
 * TabActivity, TabHost and TabSpec shadows are empty, so the phone's own code runs again: the tab
 * bar with its indicators and the tab content. The manager starts each tab's activity as the
 * phone would, inside the tab screen (its parent), and hands its window to the TabHost; a tab
 * activity is started anew when its intent says FLAG_ACTIVITY_CLEAR_TOP, else kept; when it
 * finishes, the tab screen finishes with it.
 * Registered in robolectric.properties.
 */
package stubs;

import android.app.Activity;
import android.app.LocalActivityManager;
import android.app.TabActivity;
import android.content.Intent;
import android.view.Window;
import android.widget.TabHost;

import java.util.HashMap;
import java.util.Map;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowActivityGroup;
import org.robolectric.shadows.ShadowViewGroup;
import org.robolectric.util.ReflectionHelpers;

public class Tabs {

	@Implements(TabActivity.class)
	public static class Screen extends ShadowActivityGroup {
		@RealObject
		private TabActivity screen;

		/** The activity of the tab shown. */
		@Implementation
		protected Activity getCurrentActivity() {
			return screen.getLocalActivityManager().getCurrentActivity();
		}

		/** A tab activity that finishes finishes its tab screen too, as on the phone. */
		@Implementation
		@Override
		protected boolean isFinishing() {
			Activity tab = getCurrentActivity();
			return super.isFinishing() || tab != null && tab.isFinishing();
		}
	}

	@Implements(TabHost.class)
	public static class Host extends ShadowViewGroup {
	}

	@Implements(TabHost.TabSpec.class)
	public static class Spec {
	}

	@Implements(LocalActivityManager.class)
	public static class Manager {
		@RealObject
		private LocalActivityManager manager;
		private final Map<String, ActivityController<? extends Activity>> started = new HashMap<>();
		private Activity current;

		@Implementation
		protected Activity getCurrentActivity() {
			return current;
		}

		@Implementation
		protected Window startActivity(String id, Intent intent) throws ClassNotFoundException {
			ActivityController<? extends Activity> controller = started.get(id);
			if (controller != null && (intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) == 0) {
				current = controller.get();
				return current.getWindow();
			}
			if (controller != null) {
				controller.pause().stop().destroy();
			}
			Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
			controller = Robolectric.buildActivity(type, intent);
			Activity parent = ReflectionHelpers.getField(manager, "mParent");
			ReflectionHelpers.setField(Activity.class, controller.get(), "mParent", parent);
			started.put(id, controller.create().start().postCreate(null).resume());
			current = controller.get();
			return current.getWindow();
		}
	}
}
