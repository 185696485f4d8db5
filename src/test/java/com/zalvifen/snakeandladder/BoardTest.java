package com.zalvifen.snakeandladder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.widget.ImageView;
import java.util.HashSet;
import java.util.Set;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class BoardTest extends AppTest {

	/** Launches the app, mutes the menu if asked, then opens settings and taps done. */
	static MainSnakeLadder boardFromMenu(boolean mute) throws Exception {
		Context app = RuntimeEnvironment.getApplication();
		Mainmenu menu = open(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
		if (mute) {
			menu.findViewById(R.id.imageView4).performClick();
		}
		menu.findViewById(R.id.imageView2).performClick();
		Settingactivity settings = open(started(menu));
		settings.findViewById(R.id.imageView1).performClick();
		return open(started(settings));
	}

	static int shown(ImageView view) {
		return shadowOf(view.getDrawable()).getCreatedFromResId();
	}

	@Test
	public void dieGivesEachFaceFromOneToSix() {
		MainSnakeLadder board = new MainSnakeLadder();
		Set<Integer> faces = new HashSet<>();
		for (int i = 0; i < 600; i++) {
			int value = board.rolldice();
			assertTrue(value >= 1 && value <= 6);
			faces.add(value);
		}
		assertEquals(6, faces.size());
	}

	@Test
	public void boardStartsWithTheMenusSoundSetting() throws Exception {
		assertTrue(boardFromMenu(false).sound.isPlaying());
		MainSnakeLadder board = boardFromMenu(true);
		ImageView music = board.findViewById(R.id.imageViewmusic);
		assertFalse(board.sound.isPlaying());
		assertEquals(R.drawable.soundoffnew, shown(music));
		music.performClick();
		assertTrue(board.sound.isPlaying());
		assertEquals(R.drawable.music, shown(music));
	}
}
