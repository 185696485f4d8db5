package com.zalvifen.snakeandladder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.ImageView;
import java.time.Duration;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/**
 * Opens screens as the host does, from the intents the app itself builds. Robolectric's media
 * player stand-in is given media info for every sound, as a device has it from the file: an hour
 * long, as the stand-in can loop a short sound without end when the clock jumps.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

	@Before
	public void giveSoundsMediaInfo() {
		ShadowMediaPlayer.setMediaInfoProvider((DataSource source) -> new ShadowMediaPlayer.MediaInfo(3_600_000, 0));
	}

	/** Creates, starts and resumes the activity that the intent names; its options menu inflates. */
	@SuppressWarnings("unchecked")
	static <T extends Activity> ActivityController<T> host(Intent intent) throws ClassNotFoundException {
		Class<T> screen = (Class<T>) Class.forName(intent.getComponent().getClassName());
		ActivityController<T> host = Robolectric.buildActivity(screen, intent).setup();
		assertTrue(host.get().onCreateOptionsMenu(new RoboMenu(host.get())));
		return host;
	}

	static <T extends Activity> T open(Intent intent) throws ClassNotFoundException {
		return AppTest.<T>host(intent).get();
	}

	/** Starts the app from its launcher intent. */
	static ActivityController<Mainmenu> launcher() throws ClassNotFoundException {
		Context app = RuntimeEnvironment.getApplication();
		return host(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
	}

	static Mainmenu launch() throws ClassNotFoundException {
		return launcher().get();
	}

	/** Launches the app, mutes the menu if asked, then opens settings with imageView2. */
	static Settingactivity settings(boolean mute) throws ClassNotFoundException {
		Mainmenu menu = launch();
		if (mute) {
			tap(menu, R.id.imageView4);
		}
		return open(tap(menu, R.id.imageView2, Settingactivity.class));
	}

	/** Opens settings from the menu, taps the given choices, then done. */
	static MainSnakeLadder board(boolean mute, int... choices) throws ClassNotFoundException {
		Settingactivity settings = settings(mute);
		for (int choice : choices) {
			tap(settings, choice);
		}
		return open(tap(settings, R.id.imageView1, MainSnakeLadder.class));
	}

	static void tap(Activity screen, int id) {
		screen.findViewById(id).performClick();
	}

	/** Taps the view and returns the intent of the screen it started, which must be the given one. */
	static Intent tap(Activity screen, int id, Class<?> next) {
		tap(screen, id);
		return started(screen, next);
	}

	static Intent started(Activity screen, Class<?> next) {
		Intent intent = shadowOf(screen).getNextStartedActivity();
		assertEquals(next.getName(), intent.getComponent().getClassName());
		return intent;
	}

	/** Presses and releases the back key. */
	static void back(Activity screen) {
		screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
	}

	static void idle(long millis) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	/** The music is paused and muted. */
	static void assertMuted(MediaPlayer sound) {
		assertFalse(sound.isPlaying());
		assertEquals(0f, shadowOf(sound).getRightVolume(), 0f);
	}

	/** The drawable resource that the image view shows. */
	static int shown(Activity screen, int id) {
		return shadowOf(((ImageView) screen.findViewById(id)).getDrawable()).getCreatedFromResId();
	}
}
