package com.zalvifen.snakeandladder;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/**
 * Opens screens as the host does, from the intents the app itself builds. Robolectric's media
 * player stand-in is given media info for every sound, as a device has it from the file.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

	@Before
	public void giveSoundsMediaInfo() {
		ShadowMediaPlayer.setMediaInfoProvider((DataSource source) -> new ShadowMediaPlayer.MediaInfo(500, 0));
	}

	/** Creates, starts and resumes the activity that the intent names; its options menu inflates. */
	@SuppressWarnings("unchecked")
	static <T extends Activity> T open(Intent intent) throws ClassNotFoundException {
		Class<T> screen = (Class<T>) Class.forName(intent.getComponent().getClassName());
		T activity = Robolectric.buildActivity(screen, intent).setup().get();
		assertTrue(activity.onCreateOptionsMenu(new RoboMenu(activity)));
		return activity;
	}

	/** The intent of the screen that the activity started last. */
	static Intent started(Activity activity) {
		return shadowOf(activity).getNextStartedActivity();
	}
}
