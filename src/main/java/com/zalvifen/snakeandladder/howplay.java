/*
 * Shows the how-to-play screen with its own looping music and three buttons. The sound button
 * pauses or resumes the music, exit finishes the screen and backgrounds the task, and back opens
 * the main menu. The player is paused in onStop and released in onDestroy, the same lifecycle as
 * the settings screen.
 */
package com.zalvifen.snakeandladder;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.widget.ImageView;

public class howplay extends Activity {

	MediaPlayer sound;
	ImageView soundbtn,exitbtn,backbtn;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_how_to_play);

		
		
		sound=MediaPlayer.create(this, R.raw.playsound);
		 sound.start();
		 sound.setLooping(true);
		 
		 soundbtn=(ImageView)findViewById(R.id.imageView4);
		 
		 soundbtn.setOnClickListener(new View.OnClickListener(){
				public void onClick(View arg0) 
				{
					
						// Looping is always on after onCreate, so this works as a toggle: a tap
						// while playing pauses and mutes, and the next tap restarts at full
						// volume. Unlike the settings screen, nothing catches exceptions here.
						if(sound.isPlaying()&&sound.isLooping())    
				   	 	{
							soundbtn.setImageResource(R.drawable.soundoff);
							sound.pause();
						  
						 sound.setVolume(0, 0);
						  
						  }
						
						else if(!sound.isPlaying())  
						{
							
							soundbtn.setImageResource(R.drawable.soundon);
							sound.start();
							 sound.setVolume(1, 1);}
						   
						
						

					
				}//end of onClick
				
			});
		 
		 
		 exitbtn=(ImageView)findViewById(R.id.imageView5);
		 
		 exitbtn.setOnClickListener(new View.OnClickListener(){

				@Override
				public void onClick(View v) {
					
					// Music is muted before finishing, because moveTaskToBack leaves the task
					// alive in the background.
					sound.pause();
					 sound.setVolume(0, 0);
					howplay.this.finish();
					howplay.this.moveTaskToBack(true);
				}
				 
			 });
		 
		 backbtn=(ImageView)findViewById(R.id.imageView1);
		 backbtn.setOnClickListener(new View.OnClickListener(){

				@Override
				public void onClick(View v) {
					// This screen is not finished here, so it stays on the back stack, and its
					// music is paused by onStop when the menu covers it.
					Intent intent=new Intent(getApplicationContext(),Mainmenu.class);
		    		startActivity(intent);
				}
				 
			 });
		 
	}
	 
	 public void onBackPressed() {
		    super.onBackPressed();
		
		    Intent intent=new Intent(getApplicationContext(),Mainmenu.class);
		    // The pause and mute come after super.onBackPressed, and they take effect before the
		    // main menu starts.
		    sound.pause();
	   	 	sound.setVolume(0, 0);
		    startActivity(intent);
		    
		}
	 @Override
		protected void onStop(){
			super.onStop();
			  sound.pause();
		}
	 @Override
		protected void onDestroy(){
			super.onDestroy();
			// Releasing frees the player's native resources. Any later call on sound would fail.
			sound.release();
		}
	 
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.how_to_play, menu);
		return true;
	}

}
