/*
 * Runs the settings screen, where each of two player slots is set to human or computer before a
 * game starts. Paired image buttons write "human" or "comp" into Ikitm and Nsitm and swap their
 * images to show the choice. The done button rejects two computer players; otherwise it starts
 * MainSnakeLadder with both choices and the sound flag. Looping menu music starts in onCreate, can
 * be toggled by a button, is paused in onStop and is released in onDestroy.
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

public class Settingactivity extends Activity {

	/**
	 * Each slot holds "human" or "comp". The done button compares them with equals, so any other
	 * value counts as human.
	 */
	String Ikitm="human";
	String Nsitm="human";
	MediaPlayer sound;
	/**
	 * Read from the incoming intent and forwarded to the game unchanged; the sound button on this
	 * screen does not update it.
	 */
	boolean soundOn=true;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		 setContentView(R.layout.activity_settingactivity);
		 ImageView ikhuman=(ImageView)findViewById(R.id.imageView7);
		 ImageView ikcomp=(ImageView)findViewById(R.id.imageView8);
		 ImageView nshuman=(ImageView)findViewById(R.id.imageView3);
		 ImageView nscomp=(ImageView)findViewById(R.id.imageView6);
		 ImageView donebtn=(ImageView)findViewById(R.id.imageView1);
		 ImageView soundbtn=(ImageView)findViewById(R.id.imageView4);
		 ImageView exitbtn=(ImageView)findViewById(R.id.imageView5);
		 // Defaults to true when the caller supplied no "SoundOn" extra.
		 soundOn=getIntent().getBooleanExtra("SoundOn", true);
		 
		  // Looping is set here once, and the sound button's pause branch depends on isLooping
		  // being true.
		  sound=MediaPlayer.create(this, R.raw.menusound);
		 sound.start();
		 sound.setLooping(true);
		 
		 ikhuman.setOnClickListener(new View.OnClickListener(){

			@Override
			public void onClick(View v) {
				ikhuman.setImageResource(R.drawable.ikhuman);
				ikcomp.setImageResource(R.drawable.compun);
				Ikitm="human";
				
			}
			 
		 });
		 exitbtn.setOnClickListener(new View.OnClickListener(){

				@Override
				public void onClick(View v) {
					
					
					// Finishing removes this screen, and moveTaskToBack(true) then sends the whole
					// task to the background, so the app leaves the foreground.
					Settingactivity.this.finish();
					Settingactivity.this.moveTaskToBack(true);
				}
				 
			 });
		 
		 donebtn.setOnClickListener(new View.OnClickListener(){

			@Override
			public void onClick(View v) {
				
				
				// Only the comp/comp pair is refused; the other three combinations all start a
				// game.
				if(Ikitm.equals("comp") && Nsitm.equals("comp")){
					
					 Toast toast=Toast.makeText(getApplicationContext(),"Both Players Cannot Be Computer At The Same Time", Toast.LENGTH_SHORT);
					 toast.show();
					
				}
				else{
				 // The game reads the choices under the keys "IkVal", "NsVal" and "SoundOn". This
				 // screen is not finished, so it stays on the back stack, and onStop pauses its
				 // music.
				 Intent i=new Intent(getApplicationContext(),MainSnakeLadder.class);
				 
				 Bundle b=new Bundle();	
				 b.putString("IkVal", Ikitm);
				 b.putString("NsVal", Nsitm);
				 b.putBoolean("SoundOn", soundOn);
				 
				 i.putExtras(b);
				 startActivity(i);
				}
				
			}
			 
		 });
		 
		 ikcomp.setOnClickListener(new View.OnClickListener(){

				@Override
				public void onClick(View v) {
					ikhuman.setImageResource(R.drawable.humanun);
					ikcomp.setImageResource(R.drawable.humans);
					Ikitm="comp";
				}
				 
			 });
		 
		 ikhuman.setOnClickListener(new View.OnClickListener(){

				@Override
				public void onClick(View v) {
					ikhuman.setImageResource(R.drawable.ikhuman);
					ikcomp.setImageResource(R.drawable.compun);
					Ikitm="human";
					
				}
				 
			 });
		 
		 ikcomp.setOnClickListener(new View.OnClickListener(){

				@Override
				public void onClick(View v) {
					ikhuman.setImageResource(R.drawable.humanun);
					ikcomp.setImageResource(R.drawable.humans);
					Ikitm="comp";
				}
				 
			 });
		 // Mirrors the first slot's pair: tapping one image highlights it, dims the other and
		 // records the choice.
		 nshuman.setOnClickListener(new View.OnClickListener(){

				@Override
				public void onClick(View v) {
					nshuman.setImageResource(R.drawable.ikhuman);
					nscomp.setImageResource(R.drawable.compun);
					Nsitm="human";
					
				}
				 
			 });
		 
		 nscomp.setOnClickListener(new View.OnClickListener(){

				@Override
				public void onClick(View v) {
					nshuman.setImageResource(R.drawable.humanun);
					nscomp.setImageResource(R.drawable.humans);
					Nsitm="comp";
				}
				 
			 });
		 soundbtn.setOnClickListener(new View.OnClickListener(){
				public void onClick(View v) 
				{
					

					
					try{
						// The button toggles on the player state. Playing and looping means pause
						// and mute; paused means start again at full volume. A first tap pauses,
						// and the next tap sees isPlaying false and resumes.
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
						   
						
						

					}//end of try
					catch (Exception e){}
				}//end of onClick
				
			});
		
	}
	
	public void onBackPressed() {
	    super.onBackPressed();
	
	    // super.onBackPressed finishes this screen, and the main menu is then started explicitly
	    // instead of returning to the previous screen.
	    Intent intent=new Intent(getApplicationContext(),Mainmenu.class);
	    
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
		// After release the player must not be used again, which is why pausing happens earlier,
		// in onStop and in onBackPressed.
		sound.release();
	}
	 @Override
	  public boolean onCreateOptionsMenu(Menu menu) {
	    getMenuInflater().inflate(R.menu.settingactivity, menu);
	    return true;
	  }

}
