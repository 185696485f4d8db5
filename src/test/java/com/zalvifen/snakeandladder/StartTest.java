package com.zalvifen.snakeandladder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.widget.TableLayout;
import org.robolectric.RuntimeEnvironment;
import org.junit.Test;

public class StartTest extends AppTest {

	@Test
	public void launcherOpensMenuWithMusicAndItsButtonsOpenTheirScreens() throws Exception {
		android.content.Context app = RuntimeEnvironment.getApplication();
		Mainmenu menu = open(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
		assertTrue(menu.sound.isPlaying() && menu.sound.isLooping());
		int[] buttons = {R.id.imageView1, R.id.imageView2, R.id.imageView3};
		Class<?>[] screens = {Settingactivity.class, Settingactivity.class, howplay.class};
		for (int i = 0; i < buttons.length; i++) {
			menu.findViewById(buttons[i]).performClick();
			assertEquals(screens[i].getName(), started(menu).getComponent().getClassName());
		}
	}

	@Test
	public void everyOtherScreenOpensWithItsLayoutAndMusic() throws Exception {
		android.content.Context app = RuntimeEnvironment.getApplication();
		MainSnakeLadder board = open(new Intent(app, MainSnakeLadder.class).putExtra("IkVal", "human").putExtra("NsVal", "human"));
		assertEquals(9, ((TableLayout) board.findViewById(R.id.tlc)).getChildCount());
		assertTrue(board.sound.isPlaying());
		Ikwin ikwin = open(new Intent(app, Ikwin.class));
		Nswin nswin = open(new Intent(app, Nswin.class));
		assertTrue(ikwin.sound.isPlaying() && nswin.sound.isPlaying());
		ikwin.onWindowFocusChanged(true);
		nswin.onWindowFocusChanged(true);
		assertTrue(((AnimationDrawable) ikwin.findViewById(R.id.imageViewnwz).getBackground()).isRunning());
		assertTrue(((AnimationDrawable) nswin.findViewById(R.id.imageviewik).getBackground()).isRunning());
	}
}
