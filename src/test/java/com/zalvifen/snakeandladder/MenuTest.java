/*
 * Launches the menu and walks to the other screens by tapping their buttons, checking each started
 * intent and opening it. Sound checks read the MediaPlayer each screen keeps in its sound field,
 * together with the shadow's volume and state. Lifecycle tests hold ActivityControllers so they
 * can pause, stop, restart and resume a screen or close it.
 */
package com.zalvifen.snakeandladder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.media.MediaPlayer;
import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

/** The menu and instructions screens, and the sound, exit and back buttons that screens share. */
public class MenuTest extends AppTest {

	@Test
	public void mutedMenuHandsSoundOffToSettings() throws Exception {
		Mainmenu menu = launch();
		tap(menu, R.id.imageView4);
		// The default of true means the extra must be present and false for the check to pass.
		assertFalse(tap(menu, R.id.imageView1, Settingactivity.class).getBooleanExtra("SoundOn", true));
	}

	@Test
	public void instructionsPlayTheirOwnMusic() throws Exception {
		howplay how = open(tap(launch(), R.id.imageView3, howplay.class));
		assertTrue(how.sound.isPlaying() && how.sound.isLooping());
	}

	@Test
	public void soundButtonsMuteAndRestartTheMusic() throws Exception {
		Mainmenu menu = launch();
		Settingactivity settings = open(tap(menu, R.id.imageView2, Settingactivity.class));
		howplay how = open(tap(menu, R.id.imageView3, howplay.class));
		MainSnakeLadder board = open(tap(settings, R.id.imageView1, MainSnakeLadder.class));
		Activity[] screens = {menu, settings, how, board};
		MediaPlayer[] sounds = {menu.sound, settings.sound, how.sound, board.sound};
		// Each row holds the sound button, its drawable with music on, then its drawable with
		// music off. The board has its own button and drawables.
		int[][] buttons = {{R.id.imageView4, R.drawable.soundon, R.drawable.soundoff},
				{R.id.imageView4, R.drawable.soundon, R.drawable.soundoff},
				{R.id.imageView4, R.drawable.soundon, R.drawable.soundoff},
				{R.id.imageViewmusic, R.drawable.music, R.drawable.soundoffnew}};
		for (int i = 0; i < screens.length; i++) {
			// The first tap mutes and the second plays again at full volume.
			tap(screens[i], buttons[i][0]);
			assertMuted(sounds[i]);
			assertEquals(buttons[i][2], shown(screens[i], buttons[i][0]));
			tap(screens[i], buttons[i][0]);
			assertTrue(sounds[i].isPlaying());
			assertEquals(1f, shadowOf(sounds[i]).getLeftVolume(), 0f);
			assertEquals(buttons[i][1], shown(screens[i], buttons[i][0]));
		}
	}

	@Test
	public void exitFinishesAndBackOnTheMenuSaysClosed() throws Exception {
		Mainmenu menu = launch();
		// imageView5 is the exit button on the menu, settings and instructions screens.
		Activity[] screens = {menu, open(tap(menu, R.id.imageView2, Settingactivity.class)),
				open(tap(menu, R.id.imageView3, howplay.class))};
		for (Activity screen : screens) {
			tap(screen, R.id.imageView5);
			assertTrue(screen.isFinishing());
		}
		// A fresh menu is launched because the first one is already finishing.
		Mainmenu again = launch();
		back(again);
		assertEquals("Closed", ShadowToast.getTextOfLatestToast());
		assertTrue(again.isFinishing());
		assertFalse(again.sound.isPlaying());
	}

	@Test
	public void backAndHomeButtonsOpenTheMenuWithTheMusicMuted() throws Exception {
		MainSnakeLadder board = board(false);
		// The board's imageViewplay and the instructions' imageView1 each start the menu before
		// back is tried on every screen.
		tap(board, R.id.imageViewplay, Mainmenu.class);
		Settingactivity settings = settings(false);
		howplay how = open(tap(launch(), R.id.imageView3, howplay.class));
		tap(how, R.id.imageView1, Mainmenu.class);
		Activity[] screens = {board, settings, how};
		MediaPlayer[] sounds = {board.sound, settings.sound, how.sound};
		for (int i = 0; i < screens.length; i++) {
			back(screens[i]);
			started(screens[i], Mainmenu.class);
			assertMuted(sounds[i]);
		}
	}

	@Test
	public void menuAndBoardPlayAgainWhenShownAgainUnlessMuted() throws Exception {
		ActivityController<Mainmenu> menu = launcher();
		ActivityController<MainSnakeLadder> board = host(tap(settings(false), R.id.imageView1, MainSnakeLadder.class));
		ActivityController<?>[] screens = {menu, board};
		MediaPlayer[] sounds = {menu.get().sound, board.get().sound};
		int[] buttons = {R.id.imageView4, R.id.imageViewmusic};
		for (int i = 0; i < screens.length; i++) {
			// A full trip to the background and back restarts the music, but only while the sound
			// is not muted.
			screens[i].pause().stop().restart().resume();
			assertTrue(sounds[i].isPlaying());
			tap(screens[i].get(), buttons[i]);
			screens[i].pause().stop().restart().resume();
			assertMuted(sounds[i]);
		}
	}

	@Test
	public void screensReleaseTheirMusicWhenClosed() throws Exception {
		ActivityController<Mainmenu> menu = launcher();
		ActivityController<Settingactivity> settings = host(tap(menu.get(), R.id.imageView2, Settingactivity.class));
		ActivityController<howplay> how = host(tap(menu.get(), R.id.imageView3, howplay.class));
		ActivityController<MainSnakeLadder> board = host(tap(settings.get(), R.id.imageView1, MainSnakeLadder.class));
		MediaPlayer[] sounds = {menu.get().sound, settings.get().sound, how.get().sound, board.get().sound};
		for (ActivityController<?> screen : new ActivityController<?>[] {menu, settings, how, board}) {
			screen.close();
		}
		for (MediaPlayer sound : sounds) {
			// END is the shadow player's state after release.
			assertEquals(ShadowMediaPlayer.State.END, shadowOf(sound).getState());
		}
	}
}
