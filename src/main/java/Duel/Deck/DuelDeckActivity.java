/*
 * Runs a two-player life-point counter: a logo layout is shown for three seconds, then the home
 * layout, where a keypad builds a pending amount that plus and minus buttons add to or subtract
 * from the left or right life total. Nearly all state lives in static fields (status, pending
 * score, names, lives, sounds), and static helpers reach the activity through main, so main must
 * be set in onCreate before any of them run. Each setContentView leads to onContentChanged, which
 * looks up the views for the current status and wires every home-screen listener. Names and lives
 * round-trip through SharedPreferences, and the banner ad is reloaded every 30 seconds.
 */
package Duel.Deck;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Bitmap.Config;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager.LayoutParams;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.ads.Ad;
import com.google.ads.AdListener;
import com.google.ads.AdRequest;
import com.google.ads.AdRequest.ErrorCode;
import com.google.ads.AdView;

import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

public class DuelDeckActivity extends Activity  implements AdListener
{

	// panel and animation vars
	static final int ID_LOGO = 0;
	/**
	 * Values of Status: ID_LOGO shows the logo layout and schedules the switch, ID_HOME shows the
	 * home layout and wires its controls.
	 */
	static final int ID_HOME = 1;


	/**
	 * Set by onContentChanged from the current layout; call_class starts a slide-off animation on
	 * it when it is not null.
	 */
	private static LinearLayout LL;

	public static float Density; // display density/pixel ratio
	public static int   Screen_width  =0; // screen width
	public static int   Screen_height = 0; // screen height
	/**
	 * Static, so it outlives a recreated activity in the same process; it is also written to the
	 * instance-state bundle.
	 */
	public static int   Status = ID_LOGO; // status 

	public static AdView adView = null; // ad
	private Timer timer = null; // ad reloads of this activity

	/**
	 * Seeded from the clock; used only by the dice button.
	 */
	static Random rand = new Random(System.currentTimeMillis());

	/**
	 * Shared by life when drawing the cropped bar bitmap.
	 */
	static Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

	// general use
	static Handler handler = null; 

	// activity
	public static DuelDeckActivity main = null;


	/**
	 * Static and null-checked in onCreate, so each sound is created once per process and reused by
	 * recreated activities.
	 */
	static private MediaPlayer click=null,impact=null,blast=null,place=null; // sounds

	/**
	 * Pending amount from the keypad, kept as decimal digits from "0" to "99999"; each plus or
	 * minus button consumes it and sets it back to "0".
	 */
	static String Score = "0";
	static String Name1 = "";
	static String Name2 = "";
	/**
	 * Life texts as stored in preferences; updatePreferencesData defaults each to "8000", and
	 * onContentChanged parses them as ints.
	 */
	static String Life1 = "";
	static String Life2 = "";

	private static final String MY_PREFERENCES = "MyPref";


	// * on create

	public void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);


		// A restored bundle wins over the static value, so recreation returns to the screen that
		// was showing.
		if (savedInstanceState != null) 
		{
			Status        = savedInstanceState.getInt("Status");	
		}

		// Must come before updatePreferencesData and call_class, which both read main.
		main = this;

		// Each sound is created only if a previous activity instance has not already done so.
		if (click==null) click = MediaPlayer.create(main, R.raw.click); 
		if (impact==null) impact = MediaPlayer.create(main, R.raw.impact); 
		if (blast==null) blast = MediaPlayer.create(main, R.raw.blast);
		if (place==null) place = MediaPlayer.create(main, R.raw.place); 

		// set full screen
		getWindow().addFlags(LayoutParams.FLAG_FULLSCREEN|LayoutParams.FLAG_KEEP_SCREEN_ON);

		Display display = getWindowManager().getDefaultDisplay();

		DisplayMetrics metrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);
		// Pixels per density-independent pixel for this display.
		Density = metrics.density;

		// get width and height
		Screen_width  = display.getWidth();
		Screen_height = display.getHeight();


		// Created here on the UI thread, so everything posted to it, including the ad reloads from
		// the timer thread, runs on the UI thread.
		if (handler == null) handler = new Handler(); // will run on main thread

		// Remove title bar
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		// Loads the static names and lives before any layout is set, so onContentChanged can copy
		// them into the home views.
		updatePreferencesData();

		// set the screen
		if (Status==ID_LOGO) 
		{
			setContentView(R.layout.main);

			// The pending switch to ID_HOME is removed in onDestroy, so a destroyed instance never
			// changes the layout.
			handler.postDelayed(waitForLogos, 3000); // wait 3 seconds for logos
		}
		else 
		{
			// A recreated activity already past the logo goes straight to its saved screen without
			// the three-second wait.
			call_class(Status);

		}
	}

	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);

		outState.putInt("Status", Status);

		// Only the home screen has the name and life views; during the logo the stored values stand.
		if (Status==ID_HOME) savePreferencesData();

	}

	protected void onDestroy()
	{
		super.onDestroy();

		// A recreated activity posts its own logo wait and starts its own ad timer.
		handler.removeCallbacks(waitForLogos);
		if (timer!=null) timer.cancel();
	}

	public static void savePreferencesData() 
	{
		// Precondition: the home layout must be showing, because the four views below are read
		// from it.
		SharedPreferences sharedPreferences = main.getSharedPreferences(MY_PREFERENCES, Context.MODE_PRIVATE);
		SharedPreferences.Editor spe = sharedPreferences.edit();

		Name1 = ((EditText)main.findViewById(R.id.NameLeft)).getText().toString(); 
		Name2 = ((EditText)main.findViewById(R.id.NameRight)).getText().toString(); 

		Life1 = ((TextView)main.findViewById(R.id.LeftLife)).getText().toString(); 
		Life2 = ((TextView)main.findViewById(R.id.RightLife)).getText().toString(); 

		spe.putString("Name1", Name1);
		spe.putString("Name2", Name2);
		spe.putString("Life1", Life1);				
		spe.putString("Life2", Life2);				
		// commit writes synchronously; the reload afterwards sets the static fields from the
		// values just stored.
		spe.commit();

		updatePreferencesData();
	}

	/**
	 * This method loads data to the static fields saved in the preferences.
	 */
	static void updatePreferencesData() 
	{
		SharedPreferences sharedPreferences = main.getSharedPreferences(MY_PREFERENCES, Context.MODE_PRIVATE);

		Name1 = sharedPreferences.getString("Name1", "");
		Name2 = sharedPreferences.getString("Name2", "");

		// When no life has been saved yet, both players start at 8000.
		Life1 = sharedPreferences.getString("Life1", "8000");
		Life2 = sharedPreferences.getString("Life2", "8000");

	}

	// * on key down

	public boolean onKeyDown(int keyCode, KeyEvent event) 
	{
		boolean ret= false;

		// keys
		if (keyCode==KeyEvent.KEYCODE_BACK) 
		{

			// Back on the home screen saves names and lives while the views still exist, then ends
			// the process; on the logo screen the key is consumed and ignored.
			if (Status== ID_HOME) // on the home screen, save and exit
			{
				Status=ID_LOGO;
				savePreferencesData();
				finish();
				System.exit(0);
				ret = true;	
			}		
			else 
				ret = true;
		}	
		else
			ret = super.onKeyDown(keyCode, event); // super class key down


		return ret;

	}


	//* logo thread

	private Runnable waitForLogos = new Runnable()
	{
		public void run() 
		{
			// Runs on the UI thread through handler after the three-second delay.
			call_class(ID_HOME); 
		}
	};

	// * call class

	public static void call_class(int id)
	{
		// Stored first, because onContentChanged, triggered by setContentView below, switches on
		// Status.
		Status = id; // set current status

		if (LL!=null)
		{
			// Slides the current layout from x 0 to minus one parent width with y unchanged, over
			// 1000 ms with an accelerating interpolator.
			Animation a1 = new TranslateAnimation(
					Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_PARENT, -1, 
					Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0.0f); // start to left			  
			a1.setDuration(1000); 
			a1.setInterpolator(AnimationUtils.loadInterpolator(main,android.R.anim.accelerate_interpolator));
			LL.startAnimation(a1);
		}

		switch(Status)
		{	
		case ID_HOME: 
			// setContentView triggers onContentChanged, which fills in and wires the home screen.
			main.setContentView(R.layout.home); 
			break;
		}
	}

	public static void life(int value, ImageView life)
	{
		Bitmap bitmap1 = ((BitmapDrawable)main.getResources().getDrawable(R.drawable.bar)).getBitmap();

		// Bar width scales linearly against 8000: with a 400-pixel bar, value 2000 gives 100, and
		// value 9000 gives 450, which takes the full-bar branch.
		float tw = bitmap1.getWidth()/8000.0f*value;

		// At or above the full width, the unmodified bar resource is used.
		if (tw>=bitmap1.getWidth())
		{
			life.setBackgroundResource(R.drawable.bar);	
			life.setVisibility(View.VISIBLE);
		}
		else if ((int)tw>0)
		{
			if (paint==null) paint = new Paint(Paint.ANTI_ALIAS_FLAG);

			Bitmap result = Bitmap.createBitmap(bitmap1.getWidth(), bitmap1.getHeight(), Config.ARGB_8888);
			Canvas canvas = new Canvas(result);

			// Copies only the leftmost (int)tw columns onto a transparent full-size bitmap, so the
			// view keeps its size while the bar shortens; with a 400-pixel bar, a value of 10
			// gives tw 0.5, truncates to 0, and hides the view.
			Bitmap sub1 = Bitmap.createBitmap(bitmap1, 0, 0, (int)tw, bitmap1.getHeight(), null, false);
			canvas.drawBitmap(sub1, 0, 0, paint);

			life.setBackgroundDrawable(new BitmapDrawable(result));
			life.setVisibility(View.VISIBLE);
		}
		else
			life.setVisibility(View.INVISIBLE);
		
		life.invalidate();

	}

	// * on content changed

	public void onContentChanged() 
	{
		// The framework calls this after every setContentView, so it runs for the logo layout too,
		// where only the size and layout lookup apply.
		Display display = getWindowManager().getDefaultDisplay();

		// get width and height
		Screen_width  = display.getWidth();
		Screen_height = display.getHeight();

		// Null if the current layout has no MainLayout view.
		LL = (LinearLayout)findViewById(R.id.MainLayout); // get main linear layout or panel 	

		switch(Status)
		{	
		case ID_HOME:

			// get the ad view
			adView = (AdView)this.findViewById(R.id.adView);

			// start loading the ad 
			adView.loadAd(new AdRequest());

			// First reload comes 30 seconds after the home screen appears, then every 30 seconds;
			// the timer is cancelled in onDestroy.
			timer = new Timer();

			timer.schedule(new TimerTask() // for repeat
			{
				@Override
				public void run() // rest is on the main thread
				{
					handler.post(new Runnable()
					{
						@Override
						public void run()
						{
							// AdView is a view, so its reload is posted to the UI thread rather
							// than run on the timer thread.
							adView.loadAd(new AdRequest()); // ad mob requester
						}
					});
				}

			}, 30000, 30000);	


			// set score

			TextView s = (TextView)main.findViewById(R.id.CurrentScore);

			s.setText(Score);
			
			// set names and life
			
			((EditText)main.findViewById(R.id.NameLeft)).setText(Name1);
			((EditText)main.findViewById(R.id.NameRight)).setText(Name2);
			
			((TextView)main.findViewById(R.id.LeftLife)).setText(Life1);
			((TextView)main.findViewById(R.id.RightLife)).setText(Life2);
			
			// Totals under 1000 turn red; otherwise the color from the layout stays.
			if (Integer.parseInt(Life1)<1000) ((TextView)main.findViewById(R.id.LeftLife)).setTextColor(0xFFFF0000);
			if (Integer.parseInt(Life2)<1000) ((TextView)main.findViewById(R.id.RightLife)).setTextColor(0xFFFF0000);
				
			// The bars are redrawn from the restored totals so they match the text.
			life(Integer.parseInt(Life1), (ImageView)main.findViewById(R.id.LeftLifeIm));
			life(Integer.parseInt(Life2), (ImageView)main.findViewById(R.id.RightLifeIm));
			

			// top buttons

			Button b =(Button)main.findViewById(R.id.Cancel);

			b.setOnClickListener(new View.OnClickListener()
			{
				@Override
				public void onClick(View arg0) 
				{


					// Acts as a backspace: "125" becomes "12", and a single digit such as "7"
					// becomes "0", so Score is never empty.
					if (Score.length()>1)
					{
						Score = Score.substring(0, Score.length()-1);
					}
					else
						Score = "0";

					TextView s = (TextView)main.findViewById(R.id.CurrentScore);

					s.setText(Score);
					s.invalidate();

					click.start();

				}
			}
			);

			b =(Button)main.findViewById(R.id.Dice);

			b.setOnClickListener(new View.OnClickListener()
			{
				@Override
				public void onClick(View arg0) 
				{


					Button b = (Button)main.findViewById(R.id.Dice);

					// nextInt(6) gives 0 to 5, so the shown roll is 1 to 6.
					b.setText("Dice: "+(rand.nextInt(6)+1));

					click.start();

				}
			}
			);

			b =(Button)main.findViewById(R.id.Reset);

			b.setOnClickListener(new View.OnClickListener()
			{
				@Override
				public void onClick(View arg0) 
				{

					// Asks before resetting; only the Yes button changes anything.
					AlertDialog.Builder alertbox = new AlertDialog.Builder(main);

					alertbox.setMessage("Reset?");

					alertbox.setPositiveButton("Yes", new DialogInterface.OnClickListener()
					{
						@Override
						public void onClick(DialogInterface arg0, int arg1) 
						{

							Score = "0";

							TextView s = (TextView)main.findViewById(R.id.CurrentScore);

							s.setText(Score);
							
							TextView lf = (TextView)main.findViewById(R.id.LeftLife);
							TextView rf = (TextView)main.findViewById(R.id.RightLife);
							
							lf.setText("8000");
							lf.setTextColor(0xFFFFFFFF);
							rf.setText("8000");
							rf.setTextColor(0xFFFFFFFF);
							
							life(8000, (ImageView)main.findViewById(R.id.LeftLifeIm));
							life(8000, (ImageView)main.findViewById(R.id.RightLifeIm));
							
							// Persists the reset names and 8000 lives at once, so a later restart
							// does not bring back the old totals.
							savePreferencesData();

						}
					});

					alertbox.setNegativeButton("No", new DialogInterface.OnClickListener()
					{
						@Override
						public void onClick(DialogInterface arg0, int arg1) 
						{

						}
					});

					// display box
					alertbox.show();

				}
			}
			);

			// [+] boxes

			b =(Button)main.findViewById(R.id.LeftPlus);

			b.setOnClickListener(new View.OnClickListener()
			{
				@Override
				public void onClick(View arg0) 
				{

					// Only the display is cleared here; Score still holds the amount until it is
					// read below and then reset.
					TextView t = (TextView)main.findViewById(R.id.CurrentScore);

					t.setText("0");
					t.invalidate();

					TextView lf = (TextView)main.findViewById(R.id.LeftLife);
					
					int lfi = Integer.parseInt(lf.getText().toString());
					
					// No upper clamp: 7500 plus 1000 shows 8500, and life draws the full bar for
					// anything at or above 8000.
					lfi+=Integer.parseInt(Score);
					
					lf.setText(""+lfi);
					
					if (lfi<1000)
					 lf.setTextColor(0xFFFF0000);
					else
					 lf.setTextColor(0xFFFFFFFF);
					
					lf.invalidate();

					place.start();

					Score = "0";
					
					life(lfi, (ImageView)main.findViewById(R.id.LeftLifeIm));

				}
			}
			);

			b =(Button)main.findViewById(R.id.RightPlus);

			b.setOnClickListener(new View.OnClickListener()
			{
				@Override
				public void onClick(View arg0) 
				{

					TextView t = (TextView)main.findViewById(R.id.CurrentScore);

					t.setText("0");
					t.invalidate();
					
					TextView lf = (TextView)main.findViewById(R.id.RightLife);
					
					int lfi = Integer.parseInt(lf.getText().toString());
					
					lfi+=Integer.parseInt(Score);
					
					lf.setText(""+lfi);
					
					if (lfi<1000)
					 lf.setTextColor(0xFFFF0000);
					else
					 lf.setTextColor(0xFFFFFFFF);

					place.start();
					
					lf.invalidate();


					Score = "0";
					
					life(lfi, (ImageView)main.findViewById(R.id.RightLifeIm));

				}
			}
			);

			// [-] boxes

			b =(Button)main.findViewById(R.id.LeftMinus);

			b.setOnClickListener(new View.OnClickListener()
			{
				@Override
				public void onClick(View arg0) 
				{

					TextView t = (TextView)main.findViewById(R.id.CurrentScore);

					t.setText("0");
					t.invalidate();

					TextView lf = (TextView)main.findViewById(R.id.LeftLife);
					
					int lfi = Integer.parseInt(lf.getText().toString());
					
					lfi-=Integer.parseInt(Score);
					
					// Totals stop at zero: 500 minus 800 shows 0.
					if (lfi<0) lfi = 0;

					lf.setText(""+lfi);
					
					if (lfi<1000)
					 lf.setTextColor(0xFFFF0000);
					else
					 lf.setTextColor(0xFFFFFFFF);
					
					// Reaching zero plays the impact sound; any other hit plays the blast sound.
					if (lfi==0)
						impact.start();
					else
						blast.start();
					
					lf.invalidate();

					Score = "0";
					
					life(lfi, (ImageView)main.findViewById(R.id.LeftLifeIm));

				}
			}
			);

			b =(Button)main.findViewById(R.id.RightMinus);

			b.setOnClickListener(new View.OnClickListener()
			{
				@Override
				public void onClick(View arg0) 
				{

					TextView t = (TextView)main.findViewById(R.id.CurrentScore);

					t.setText("0");
					t.invalidate();

					TextView lf = (TextView)main.findViewById(R.id.RightLife);
					
					int lfi = Integer.parseInt(lf.getText().toString());
					
					lfi-=Integer.parseInt(Score);
					
					if (lfi<0) lfi = 0;

					lf.setText(""+lfi);
					
					if (lfi<1000)
					 lf.setTextColor(0xFFFF0000);
					else
					 lf.setTextColor(0xFFFFFFFF);
					
					if (lfi==0)
						impact.start();
					else
						blast.start();
					
					lf.invalidate();

					Score = "0";
					
					life(lfi, (ImageView)main.findViewById(R.id.RightLifeIm));

				}
			}
			);

			// keypad buttons
			b =(Button)main.findViewById(R.id.Calc1);

			b.setOnClickListener(new View.OnClickListener()
			{
				@Override
				public void onClick(View arg0) 
				{

					int s = Integer.parseInt(Score);
					// Appends a digit: "12" becomes 121; "9999" becomes 99991, and pressing again
					// gives 999911, which is capped to 99999.
					s=s*10+1;

					if (s>99999) s=99999;

					Score=""+s;

					TextView t = (TextView)main.findViewById(R.id.CurrentScore);

					t.setText(Score);
					t.invalidate();

					click.start();

				}
			}
			);

			b =(Button)main.findViewById(R.id.Calc2);

			b.setOnClickListener(new View.OnClickListener()
			{
				@Override
				public void onClick(View arg0) 
				{

					int s = Integer.parseInt(Score);
					s=s*10+2;

					if (s>99999) s=99999;

					Score=""+s;

					TextView t = (TextView)main.findViewById(R.id.CurrentScore);

					t.setText(Score);
					t.invalidate();

					click.start();

				}
			}
			);

			b =(Button)main.findViewById(R.id.Calc3);

			b.setOnClickListener(new View.OnClickListener()
			{
				@Override
				public void onClick(View arg0) 
				{

					int s = Integer.parseInt(Score);
					s=s*10+3;

					if (s>99999) s=99999;

					Score=""+s;

					TextView t = (TextView)main.findViewById(R.id.CurrentScore);

					t.setText(Score);
					t.invalidate();

					click.start();

				}
			}
			);

			b =(Button)main.findViewById(R.id.Calc4);

			b.setOnClickListener(new View.OnClickListener()
			{
				@Override
				public void onClick(View arg0) 
				{

					int s = Integer.parseInt(Score);
					s=s*10+4;

					if (s>99999) s=99999;

					Score=""+s;

					TextView t = (TextView)main.findViewById(R.id.CurrentScore);

					t.setText(Score);
					t.invalidate();

					click.start();

				}
			}
			);

			b =(Button)main.findViewById(R.id.Calc5);

			b.setOnClickListener(new View.OnClickListener()
			{
				@Override
				public void onClick(View arg0) 
				{

					int s = Integer.parseInt(Score);
					s=s*10+5;

					if (s>99999) s=99999;

					Score=""+s;

					TextView t = (TextView)main.findViewById(R.id.CurrentScore);

					t.setText(Score);
					t.invalidate();

					click.start();

				}
			}
			);

			b =(Button)main.findViewById(R.id.Calc6);

			b.setOnClickListener(new View.OnClickListener()
			{
				@Override
				public void onClick(View arg0) 
				{

					int s = Integer.parseInt(Score);
					s=s*10+6;

					if (s>99999) s=99999;

					Score=""+s;

					TextView t = (TextView)main.findViewById(R.id.CurrentScore);

					t.setText(Score);
					t.invalidate();

					click.start();

				}
			}
			);

			b =(Button)main.findViewById(R.id.Calc7);

			b.setOnClickListener(new View.OnClickListener()
			{
				@Override
				public void onClick(View arg0) 
				{

					int s = Integer.parseInt(Score);
					s=s*10+7;

					if (s>99999) s=99999;

					Score=""+s;

					TextView t = (TextView)main.findViewById(R.id.CurrentScore);

					t.setText(Score);
					t.invalidate();

					click.start();

				}
			}
			);

			b =(Button)main.findViewById(R.id.Calc8);

			b.setOnClickListener(new View.OnClickListener()
			{
				@Override
				public void onClick(View arg0) 
				{

					int s = Integer.parseInt(Score);
					s=s*10+8;

					if (s>99999) s=99999;

					Score=""+s;

					TextView t = (TextView)main.findViewById(R.id.CurrentScore);

					t.setText(Score);
					t.invalidate();

					click.start();

				}
			}
			);

			b =(Button)main.findViewById(R.id.Calc9);

			b.setOnClickListener(new View.OnClickListener()
			{
				@Override
				public void onClick(View arg0) 
				{

					int s = Integer.parseInt(Score);
					s=s*10+9;

					if (s>99999) s=99999;

					Score=""+s;

					TextView t = (TextView)main.findViewById(R.id.CurrentScore);

					t.setText(Score);
					t.invalidate();

					click.start();

				}
			}
			);

			b =(Button)main.findViewById(R.id.Calc0);

			b.setOnClickListener(new View.OnClickListener()
			{
				@Override
				public void onClick(View arg0) 
				{

					int s = Integer.parseInt(Score);
					s=s*10;

					if (s>99999) s=99999;

					Score=""+s;

					TextView t = (TextView)main.findViewById(R.id.CurrentScore);

					t.setText(Score);
					t.invalidate();

					click.start();

				}
			}
			);

			b =(Button)main.findViewById(R.id.Calc00);

			b.setOnClickListener(new View.OnClickListener()
			{
				@Override
				public void onClick(View arg0) 
				{

					int s = Integer.parseInt(Score);
					// Appends two zeros: "15" becomes 1500, while "1500" would become 150000 and
					// is capped to 99999.
					s=s*100;

					if (s>99999) s=99999;

					Score=""+s;

					TextView t = (TextView)main.findViewById(R.id.CurrentScore);

					t.setText(Score);
					t.invalidate();

					click.start();

				}
			}
			);

			b =(Button)main.findViewById(R.id.Calc000);

			b.setOnClickListener(new View.OnClickListener()
			{
				@Override
				public void onClick(View arg0) 
				{

					int s = Integer.parseInt(Score);
					// Appends three zeros: "7" becomes 7000, while "150" would become 150000 and
					// is capped to 99999; "0" stays 0.
					s=s*1000;

					if (s>99999) s=99999;

					Score=""+s;

					TextView t = (TextView)main.findViewById(R.id.CurrentScore);

					t.setText(Score);
					t.invalidate();

					click.start();

				}
			}
			);

			break;

		}
	}

	/**
	 * None of the ad callbacks act; ad refresh comes from the first load and the 30-second timer
	 * in onContentChanged.
	 */
	@Override
	public void onDismissScreen(Ad arg0) {

	}

	@Override
	public void onFailedToReceiveAd(Ad arg0, ErrorCode arg1) {

	}

	@Override
	public void onLeaveApplication(Ad arg0) {

	}

	@Override
	public void onPresentScreen(Ad arg0) {

	}

	@Override
	public void onReceiveAd(Ad arg0) {

	}


}
