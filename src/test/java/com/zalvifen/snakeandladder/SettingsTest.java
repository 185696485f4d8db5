/*
 * Checks the settings screen reached from the menu. Each player's pair of human and computer
 * images swaps its selection when tapped. Done passes the choices and the sound setting to the
 * board as string and boolean extras, but shows a toast and starts nothing when both players are
 * computers.
 */
package com.zalvifen.snakeandladder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class SettingsTest extends AppTest {

	@Test
	public void eachPlayerSwitchesBetweenHumanAndComputer() throws Exception {
		Settingactivity settings = settings(false);
		// Each pair is the human image and then the computer image, first for player 1 and then
		// for player 2.
		int[][] players = {{R.id.imageView7, R.id.imageView8}, {R.id.imageView3, R.id.imageView6}};
		for (int[] player : players) {
			tap(settings, player[1]);
			assertEquals(R.drawable.humanun, shown(settings, player[0]));
			assertEquals(R.drawable.humans, shown(settings, player[1]));
			tap(settings, player[0]);
			assertEquals(R.drawable.ikhuman, shown(settings, player[0]));
			assertEquals(R.drawable.compun, shown(settings, player[1]));
		}
	}

	@Test
	public void doneHandsTheChoiceToTheBoardAndRefusesTwoComputers() throws Exception {
		Settingactivity settings = settings(false);
		tap(settings, R.id.imageView8);
		Intent board = tap(settings, R.id.imageView1, MainSnakeLadder.class);
		assertEquals("comp", board.getStringExtra("IkVal"));
		assertEquals("human", board.getStringExtra("NsVal"));
		assertTrue(board.getBooleanExtra("SoundOn", false));
		// Now both players are computers. The earlier start was already taken off the queue at the
		// tap on done, so null means this tap started nothing.
		tap(settings, R.id.imageView6);
		tap(settings, R.id.imageView1);
		assertEquals("Both Players Cannot Be Computer At The Same Time", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(settings).getNextStartedActivity());
	}
}
