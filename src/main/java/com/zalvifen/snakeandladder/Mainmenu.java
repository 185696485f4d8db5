/*
 * Main menu: it loops menu music from creation and keeps whether sound is on in soundOn. The play
 * and settings buttons pass that flag to Settingactivity as the "SoundOn" extra. The same flag
 * decides whether onRestart resumes the music that onStop paused. Exit and back finish the screen
 * and send the task to the background, and onDestroy releases the player.
 */
package com.zalvifen.snakeandladder;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

public class Mainmenu extends Activity {
	ImageView settingbtn,playbtn,howtoplaybtn;
	MediaPlayer sound;
	boolean soundOn = true;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_mainmenu);
		settingbtn = (ImageView) findViewById(R.id.imageView2);
		howtoplaybtn = (ImageView) findViewById(R.id.imageView3);
		howtoplaybtn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				try{
				// Any exception from starting the how-to-play screen is shown as a short toast
				// rather than passed on.
				Intent inte = new Intent(getApplicationContext(), howplay.class);
				startActivity(inte);
				}
				catch(Exception ex){
					Toast.makeText(getApplicationContext(), ""+ex.getMessage()+"", Toast.LENGTH_SHORT).show();
				}
			}
		});
		settingbtn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(getApplicationContext(),
						Settingactivity.class);
				Bundle b = new Bundle();
				// soundOn is read at click time, so a toggle made on this screen is the value that
				// gets passed.
				b.putBoolean("SoundOn", soundOn);
				intent.putExtras(b);
				startActivity(intent);
			}
		});
		sound = MediaPlayer.create(Mainmenu.this, R.raw.menusound);
		sound.start();
		sound.setLooping(true);
		playbtn = (ImageView) findViewById(R.id.imageView1);
		// Play opens the same Settingactivity screen as the settings button, with the same extra.
		playbtn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(getApplicationContext(),
						Settingactivity.class);
				Bundle b = new Bundle();
				b.putBoolean("SoundOn", soundOn);
				intent.putExtras(b);
				startActivity(intent);
			}
		});
		final ImageView soundbtn = (ImageView) findViewById(R.id.imageView4);
		soundbtn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Music turns off only when it is playing, looping and marked on. It turns back on
				// only when it is stopped and marked off. Any other combination leaves it as it
				// is, and exceptions are ignored.
				try {
					if (sound.isPlaying() == true
							&& sound.isLooping() == true && soundOn == true) {
						soundbtn.setImageResource(R.drawable.soundoff);
						sound.pause();
						sound.setVolume(0, 0);
						soundOn = false;
					} else if (sound.isPlaying() == false && soundOn == false) {
						soundbtn.setImageResource(R.drawable.soundon);
						sound.start();
						sound.setVolume(1, 1);
						soundOn = true;
					}
				} catch (Exception e) {
				}
			}
		});
		ImageView exitbtn = (ImageView) findViewById(R.id.imageView5);
		exitbtn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
				moveTaskToBack(true);
			}
		});
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		Toast.makeText(getApplicationContext(), "Closed", Toast.LENGTH_LONG).show();
		sound.pause();
		sound.setVolume(0, 0);
		finish();
		moveTaskToBack(true);
	}

	@Override
	protected void onStop() {
		super.onStop();
		// soundOn is left unchanged here, which is what lets onRestart resume the music.
		sound.pause();
	}

	/**
	 * The music plays again when the menu is shown again, unless the sound is off.
	 */
	@Override
	protected void onRestart() {
		super.onRestart();
		if (soundOn == true) {
			sound.start();
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		sound.release();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.mainmenu, menu);
		return true;
	}
}
