/*
 * Shown once player 1 lands exactly on the last square, this screen loops the menu music and runs
 * a frame animation; the one MediaPlayer made in onCreate is paused and muted on back or stop and
 * released on destroy.
 */
package com.zalvifen.snakeandladder;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.Menu;
import android.widget.ImageView;

public class Ikwin extends Activity {
	MediaPlayer sound;
	int i=0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_ikwin);
		sound = MediaPlayer.create(Ikwin.this,R.raw.menusound);
		sound.start();
		sound.setLooping(true);
		
	}
	/**
	 * Runs on both gaining and losing focus, so the background is reset and the animation
	 * restarted on every focus change.
	 */
	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		ImageView img = (ImageView) findViewById(R.id.imageViewnwz);
		img.setBackgroundResource(R.drawable.animatelist);
		AnimationDrawable frameAnimation = (AnimationDrawable) img.getBackground();
		frameAnimation.start();
		super.onWindowFocusChanged(hasFocus);
	}
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.ikwin, menu);
		return true;
	}
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		Intent intent = new Intent(getApplicationContext(), Mainmenu.class);
		// The music is silenced before the menu opens, since the menu creates and starts its own
		// player.
		sound.pause();
		sound.setVolume(0, 0);
		startActivity(intent);
	}
	
	@Override
	protected void onStop() {
		super.onStop();
		sound.pause();
		sound.setVolume(0, 0);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		sound.release();
	}
}
