/*
 * Checks that the launcher opens the menu with looping music and that each menu button starts its
 * screen. The board and the two win screens are opened directly from hand-built intents and
 * checked for their layout, their music and, on the win screens, the running background animation.
 */
package com.zalvifen.snakeandladder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.widget.TableLayout;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class StartTest extends AppTest {

	@Test
	public void launcherOpensMenuWithMusicAndItsButtonsOpenTheirScreens() throws Exception {
		Mainmenu menu = launch();
		assertTrue(menu.sound.isPlaying() && menu.sound.isLooping());
		tap(menu, R.id.imageView1, Settingactivity.class);
		tap(menu, R.id.imageView2, Settingactivity.class);
		tap(menu, R.id.imageView3, howplay.class);
	}

	@Test
	public void everyOtherScreenOpensWithItsLayoutAndMusic() throws Exception {
		Context app = RuntimeEnvironment.getApplication();
		// The extras name both players human, so no computer roll is due.
		MainSnakeLadder board = open(new Intent(app, MainSnakeLadder.class).putExtra("IkVal", "human").putExtra("NsVal", "human"));
		// The board's table holds 9 rows.
		assertEquals(9, ((TableLayout) board.findViewById(R.id.tlc)).getChildCount());
		assertTrue(board.sound.isPlaying());
		Ikwin ikwin = open(new Intent(app, Ikwin.class));
		Nswin nswin = open(new Intent(app, Nswin.class));
		assertTrue(ikwin.sound.isPlaying() && ikwin.sound.isLooping() && nswin.sound.isPlaying() && nswin.sound.isLooping());
		// The test calls onWindowFocusChanged(true) before it checks that each background
		// animation is running.
		ikwin.onWindowFocusChanged(true);
		nswin.onWindowFocusChanged(true);
		assertTrue(((AnimationDrawable) ikwin.findViewById(R.id.imageViewnwz).getBackground()).isRunning());
		assertTrue(((AnimationDrawable) nswin.findViewById(R.id.imageviewik).getBackground()).isRunning());
	}
}
