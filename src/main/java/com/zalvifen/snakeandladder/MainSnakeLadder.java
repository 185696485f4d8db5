package com.zalvifen.snakeandladder;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import java.util.Random;

/**
 * Board screen for two players, each human or computer. Cells are ImageViews in a TableLayout.
 * Player 1 sits at (row, col) and player 2 at (row1, col1); both start at row 8, column 0. Rows 2
 * to 8, seven columns each, are played, and row 2 is the last.
 */
public class MainSnakeLadder extends Activity {
	TableLayout tablelayout;
	TableRow trow;
	ImageView dicebtn,homebtn,pausebtn,musicbtn;
	/**
	 * True while it is player 1's turn. Move flips it after every turn taken.
	 */
	boolean turn=true;
	int row=8,col=0;
	int row1=8,col1=0;
	int prow=8,pcol=0;
	int prow1=0,pcol1=0;
	boolean soundOn=true;
	Button b1;
	String IkVal="human",NsVal="human";
	/**
	 * nscomp is true when player 2 is the computer, which then rolls by itself. ikcomp does the
	 * same for player 1. firstturncmp gives player 1 one automatic roll at start.
	 */
	boolean nscomp=false,ikcomp=false,firstturncmp=false;
	boolean ik[][]=new boolean[8][7];
	boolean nz[][]=new boolean[8][7];
	MediaPlayer sound;
	Animation fadeIn;
	boolean pause=false;
	TextView txtviewik,txtviewns;
	public MainSnakeLadder() {
		for (int i = 0; i < 8; i++)
		{

			for (int j = 0; j < 7; j++)
			{
				ik[i][j] = false;
				nz[i][j] = false;
			}
		}
	}
	/**
	 * Returns 1 to 6, each with equal chance. nextInt(6) yields 0 to 5, and 1 is added.
	 */
	protected int rolldice(){
		return new Random().nextInt(6)+1;
	}
	/**
	 * Rolls the dice and moves whoever's turn it is. While paused, the roll is dropped and the
	 * turn does not pass.
	 */
	protected void Move(){
		int val=rolldice();
		if(pause==false){
			if(val==1){
				dicebtn.setImageResource(R.drawable.bdice1);
			}
			else if(val==2){
				dicebtn.setImageResource(R.drawable.bdice2);
			}
			else if(val==3){
				dicebtn.setImageResource(R.drawable.bdice3);
			}
			else if(val==4){
				dicebtn.setImageResource(R.drawable.bdice4);
			}
			else if(val==5){
				dicebtn.setImageResource(R.drawable.bdice5);
			}
			else if(val==6){
				dicebtn.setImageResource(R.drawable.bdice6);
			}
			// Clear the old cell. If player 2 shares it, player 2's token is drawn back.
			if(turn==true){
				TableRow trt=(TableRow) tablelayout.getChildAt(row);
				ImageView img2=(ImageView) trt.getChildAt(col);
				img2.setImageResource(R.drawable.contentholder);
				if(col==col1 && row==row1){
					ImageView img3=(ImageView) trt.getChildAt(col1);
					img3.setImageResource(R.drawable.nsm);
				}
				// On row 2, a roll that would pass column 6 is not taken. Landing exactly on 6
				// wins and closes the board.
				if(row==2){
					col=col+val;//moving right
					if(col>6){
						col=col-val;
					}
					if(col==6){
						Toast.makeText(getApplicationContext(), "Player1 Wins", Toast.LENGTH_LONG).show();
						Intent intent=new Intent(getApplicationContext(),Ikwin.class);
						startActivity(intent);
						finish();
					}
				}
				else if(row%2==0){
					col=col+val;//rows 8, 6 and 4, moving right
					if(col>6 && col<12){
						int temp=col%6;
						row=row-1;//moving right to left
						col=6-temp+1;
					}
					else if(col==12){
						row=row-1;//moving right to left
						col=1;
					}
				}
				else if(row%2!=0){
					col=col-val;//rows 7, 5 and 3, moving left
					if(col<0){
						int temp=-(col)-1;
						row=row-1;//moving left to right
						col=temp;
					}
				}
				// The token is drawn where the roll landed before snakes and ladders move it.
				trow=(TableRow) tablelayout.getChildAt(row);
				final ImageView img1=(ImageView) trow.getChildAt(col);
				img1.setImageResource(R.drawable.ikmm2);
				// Snakes are checked before ladders. No ladder end is a snake head and no snake
				// tail is a ladder foot, so one pass of each is enough.
				SnakeCheckforPlayer1();
				LadderCheckforPlayer1();
				txtviewik.setTextColor(Color.BLACK);
				txtviewns.setTextColor(Color.rgb(0,51,0));
				// After 500 ms, the landing cell is cleared and the token is drawn at the current
				// row and col. These differ from the landing cell after a snake or ladder.
				final Handler handler1 = new Handler();
				handler1.postDelayed(new Runnable() {       
					@Override
					public void run() {
						trow=(TableRow) tablelayout.getChildAt(row);
						ImageView img=(ImageView) trow.getChildAt(col);
						img1.setImageResource(R.drawable.contentholder);
						img.setImageResource(R.drawable.ikmm2);
					}
				}, 500);
				turn=false;
				dicebtn.setEnabled(nscomp==false);
				// If player 2 is the computer, its roll follows one second later with the same
				// spin as a tap, and the dice stays disabled until then. None follows a win.
				if(nscomp==true && isFinishing()==false){
					final Handler handler = new Handler();
		        	 handler.postDelayed(new Runnable() {       
		                 @Override
		                 public void run() {
		                	 	dicebtn.clearAnimation();
						        RotateAnimation anim = new RotateAnimation(30f, 360f,dicebtn.getWidth()/2,dicebtn.getHeight()/2);
						        anim.setFillAfter(true);
						        anim.setRepeatCount(2);
						        anim.setDuration(100);
						        dicebtn.startAnimation(anim);
		                	 Move();
		                 }
		             }, 1000);
				}
			}
			else if(turn==false){
				TableRow trt=(TableRow) tablelayout.getChildAt(row1);
				ImageView img2=(ImageView) trt.getChildAt(col1);
				img2.setImageResource(R.drawable.contentholder);
				if(col==col1 && row==row1){
					ImageView img3=(ImageView) trt.getChildAt(col);
					img3.setImageResource(R.drawable.ikmm2);
				}
				if(row1==2){
					col1=col1+val;//moving right
					if(col1>6){
						col1=col1-val;
					}
					if(col1==6){
						Toast.makeText(getApplicationContext(), "Player2 Wins", Toast.LENGTH_LONG).show();
						Intent intent=new Intent(getApplicationContext(),Nswin.class);
						startActivity(intent);
						finish();
					}
				}
				else if(row1%2==0){
					col1=col1+val;//rows 8, 6 and 4, moving right
					if(col1>6 && col1<12){
						int temp=col1%6;
						row1=row1-1;//moving right to left
						col1=6-temp+1;
					}
					else if(col1==12){
						row1=row1-1;//moving right to left
						col1=1;
					}
				}
				else if(row1%2!=0){
					col1=col1-val;//rows 7, 5 and 3, moving left
					if(col1<0){
						int temp=-(col1)-1;
						row1=row1-1;//moving left to right
						col1=temp;
					}
				}
				trow=(TableRow) tablelayout.getChildAt(row1);
				final ImageView img=(ImageView) trow.getChildAt(col1);
				img.setImageResource(R.drawable.nsm);
				SnakeCheckforPlayer2();
				LadderCheckforPlayer2();
				final Handler handler1 = new Handler();
				handler1.postDelayed(new Runnable() {       
					@Override
					public void run() {
						trow=(TableRow) tablelayout.getChildAt(row1);
						ImageView img1=(ImageView) trow.getChildAt(col1);
						img.setImageResource(R.drawable.contentholder);
						img1.setImageResource(R.drawable.nsm);
					}
				}, 500);
				turn=true;
				dicebtn.setEnabled(ikcomp==false);
				// If player 1 is the computer, its next roll follows one second later, and the
				// dice stays disabled until then. None follows a win.
				if(ikcomp==true && isFinishing()==false){
					final Handler handler = new Handler();
		        	 handler.postDelayed(new Runnable() {       
		                 @Override
		                 public void run() {
		                	 	dicebtn.clearAnimation();
						        RotateAnimation anim = new RotateAnimation(30f, 360f,dicebtn.getWidth()/2,dicebtn.getHeight()/2);
						        anim.setFillAfter(true);
						        anim.setRepeatCount(2);
						        anim.setDuration(100);
						        dicebtn.startAnimation(anim);
		                	 Move();
		                 }
		             }, 1000);
				}
				txtviewns.setTextColor(Color.BLACK);
		        txtviewik.setTextColor(Color.rgb(0,51,0));
			}
		}
	}
	/**
	 * Snakes send player 1 to a higher row index, back toward the start.
	 */
	public void SnakeCheckforPlayer1(){
		if(row==6 && col==1){
			row=8;col=1;
		}
		if(row==5 && col==5){
			row=8;col=6;
		}
		if(row==3 && col==1){
			row=5;col=2;
		}
		if(row==2 && col==4){
			row=5;col=3;
		}
	}
	/**
	 * Ladders send player 1 to a lower row index, toward row 2.
	 */
	public void LadderCheckforPlayer1(){
		if(row==8 && col==4){
			row=6;col=5;
		}
		if(row==6 && col==0){
			row=4;col=1;
		}
		if(row==4 && col==0){
			row=2;col=0;
		}
		if(row==4 && col==5){
			row=2;col=5;
		}
	}
	/**
	 * Same snake cells as for player 1. Both tables must be kept in step.
	 */
	public void SnakeCheckforPlayer2(){
		if(row1==6 && col1==1){
			row1=8;col1=1;
		}
		if(row1==5 && col1==5){
			row1=8;col1=6;
		}
		if(row1==3 && col1==1){
			row1=5;col1=2;
		}
		if(row1==2 && col1==4){
			row1=5;col1=3;
		}
	}
	/**
	 * Same ladder cells as for player 1. Both tables must be kept in step.
	 */
	public void LadderCheckforPlayer2(){
		if(row1==8 && col1==4){
			row1=6;col1=5;
		}
		if(row1==6 && col1==0){
			row1=4;col1=1;
		}
		if(row1==4 && col1==0){
			row1=2;col1=0;
		}
		if(row1==4 && col1==5){
			row1=2;col1=5;
		}
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main_snake_ladder);
		homebtn=(ImageView) findViewById(R.id.imageViewplay);
		pausebtn=(ImageView) findViewById(R.id.imageViewpause);
		Bundle b1=getIntent().getExtras();
		if(b1!=null){
			if(b1.containsKey("SoundOn")){
				soundOn=b1.getBoolean("SoundOn");
			}
		}
		musicbtn=(ImageView) findViewById(R.id.imageViewmusic);
		sound = MediaPlayer.create(MainSnakeLadder.this,R.raw.playsound);
		sound.setLooping(true);
		if(soundOn==true){
			 musicbtn.setImageResource(R.drawable.music);
			sound.start();
		}
		else{
			musicbtn.setImageResource(R.drawable.soundoffnew);
			sound.pause();
			sound.setVolume(0, 0);
		}
		homebtn.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				Intent intent=new Intent(getApplicationContext(),Mainmenu.class);
				startActivity(intent);
				
			}
		});
		// A pause is taken only while the dice is enabled, when no roll is due, so a due roll is
		// never dropped.
		pausebtn.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if(pause==false && dicebtn.isEnabled()==true){
					pause=true;
					pausebtn.setImageResource(R.drawable.play1);
				}
				else{
					pause=false;
					pausebtn.setImageResource(R.drawable.pausebtn);
				}
				
			}
		});
		// Music turns off only if it is playing, looping and soundOn. It turns on only if stopped
		// and soundOn is false. Any other state ignores the tap.
		musicbtn.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if(sound.isPlaying()==true && sound.isLooping()==true && soundOn==true){
					musicbtn.setImageResource(R.drawable.soundoffnew);
					sound.pause();
					sound.setVolume(0, 0);
					soundOn=false;
				}
				else if(sound.isPlaying()==false && soundOn==false){
					musicbtn.setImageResource(R.drawable.music);
					sound.start();
					sound.setVolume(1,1);
					soundOn=true;
				}
			}
		});
		tablelayout=(TableLayout) findViewById(R.id.tlc);
		txtviewik=(TextView) findViewById(R.id.textViewnew2);
		txtviewns=(TextView) findViewById(R.id.textViewnew4);
		dicebtn=(ImageView) findViewById(R.id.diceimg);
		
		// IkVal and NsVal are "human" or "comp". Without these extras, both players are human.
		Bundle b=getIntent().getExtras();
		if(b!=null){
			if(b.containsKey("IkVal")){
				
				IkVal=b.getString("IkVal");
				NsVal=b.getString("NsVal");
				if(IkVal.equals("human")){
					ikcomp=false;
					firstturncmp=false;
				}
				if(IkVal.equals("comp")){
					ikcomp=true;
					firstturncmp=true;
				}
				if(NsVal.equals("human")){
					nscomp=false;
				}
				if(NsVal.equals("comp")){
					nscomp=true;
				}
			}
		}
		// A computer player 1 rolls once, a second after start, with the dice disabled until then.
		// Its later rolls are chained from Move.
		if(pause==false){
			if(firstturncmp==true){
				dicebtn.setEnabled(false);
				final Handler handler = new Handler();
	        	 handler.postDelayed(new Runnable() {       
	                 @Override
	                 public void run() {
	                	 	dicebtn.clearAnimation();
					        RotateAnimation anim = new RotateAnimation(30f, 360f,dicebtn.getWidth()/2,dicebtn.getHeight()/2);
					        anim.setFillAfter(true);
					        anim.setRepeatCount(2);
					        anim.setDuration(100);
					        dicebtn.startAnimation(anim);
	                	 Move();
	                 }
	             }, 1000);
	        	 firstturncmp = false;
			}
			// A tap spins the dice and disables it until Move re-enables it 500 ms later, or after
			// a computer's roll, so a quick second tap cannot roll again.
			dicebtn.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					if(pause==false){
						dicebtn.clearAnimation();
						RotateAnimation anim = new RotateAnimation(30f, 360f,dicebtn.getWidth()/2,dicebtn.getHeight()/2);
						anim.setFillAfter(true);
						anim.setRepeatCount(2);
						anim.setDuration(100);
						dicebtn.startAnimation(anim);
						dicebtn.setEnabled(false);
					}
					final Handler handler = new Handler();
		        	 handler.postDelayed(new Runnable() {       
		                 @Override
		                 public void run() {
		                	 Move();
		                 }
		             }, 500);
					
				}
			});
		}
	}

	/**
	 * Returns to the menu with the music paused and muted.
	 */
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		Intent intent = new Intent(getApplicationContext(), Mainmenu.class);
		sound.pause();
		sound.setVolume(0, 0);
		startActivity(intent);
	}
	/**
	 * The music is paused whenever the board is hidden.
	 */
	@Override
	protected void onStop() {
		super.onStop();
		sound.pause();
	}
	/**
	 * The music plays again when the board is shown again, unless the sound is off.
	 */
	@Override
	protected void onRestart() {
		super.onRestart();
		if(soundOn==true){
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
		getMenuInflater().inflate(R.menu.main_snake_ladder, menu);
		return true;
	}
}
