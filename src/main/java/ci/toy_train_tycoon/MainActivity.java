/*
 * Runs the game's single activity: it goes full screen and keeps the display on, restores the
 * highest reached level from private preferences, and builds an ad service over the main layout.
 * Static fields expose the activity, context, ad service and current level to the rest of the
 * game. onPause stops ads, pauses an active game and saves progress, while onResume restarts ads
 * and reloads it. The back key walks game screen, level page and menu using GameCanvas flags,
 * switching the ad layout at each step, and ends in an exit dialog.
 */
package ci.toy_train_tycoon;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import com.google.android.gms.common.GooglePlayServicesUtil;

import screen.Game_Screen;

import utility.AdService;
import utility.Defaultdata;

public class MainActivity extends Activity {
	
	AudioManager audio;
	
	public static Activity activity;
	public static int currentLevel = 1;
	static RelativeLayout mainLayout;
	public static AdService adService;
	/**
	 * Highest level read from preferences; saveState compares against it so stored progress never
	 * drops.
	 */
	int MainLevel = 0;
	public static Context ctx;
	private String UserAgent;
	public static boolean googleAd = true;
	WebView mwebView;

	public static boolean topAdd = false;
	public static boolean bottamAdd = false;
	static float widthPixels ;
	static float heightpixels;
	static boolean startupAdd = false;
	private static Bundle savedInstanceState = null;
	
	/**
	 * The bundle is held in a static field, so every instance reads the value from the latest
	 * onCreate.
	 */
	public Bundle getSavedInstanceState() {
		return savedInstanceState;
	}

	public void setSavedInstanceState(Bundle savedInstanceState) {
		MainActivity.savedInstanceState = savedInstanceState;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		// Window features must be requested before setContentView, so this line stays above it.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
				WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		// Loads the saved level before the layout or ads are built, so currentLevel is already
		// correct when screens are created.
		getState();
		setContentView(R.layout.activity_main);
		ctx = this;
		activity = this;
		setSavedInstanceState(savedInstanceState);
		
		mwebView = findViewById(R.id.webView1);
		UserAgent = mwebView.getSettings().getUserAgentString();
		audio = (AudioManager)getSystemService(Context.AUDIO_SERVICE);
		
		final TelephonyManager tm = (TelephonyManager)getSystemService(Context.TELEPHONY_SERVICE);

		mainLayout = findViewById(R.id.rl);
		// Defaultdata is filled first because addView reads Defaultdata.cid and
		// Defaultdata.pid_game.
		Defaultdata.store(getApplicationContext());
		adService = new AdService();
		adService.addView(MainActivity.this, mainLayout, true, true,true, Defaultdata.cid, Defaultdata.pid_game, true);
		
		GooglePlayServicesUtil.isGooglePlayServicesAvailable(getBaseContext());
		
		refreshAdLayout(3);
	}
	
	/**
	 * Valid only after onCreate has assigned activity; before that it returns null.
	 */
	public static MainActivity getObject() {
        return (MainActivity) activity;
    }
	
	/**
	 * Types 0 to 2 show the top ad at positions 1, 2 and 3, and types 3 to 5 show the bottom ad at
	 * the same positions, mirroring the choice in Level_Matrix1.top and bottam. For example, type
	 * 4 calls AdPosition(2, 2) and shows only the bottom ad. Any other value changes nothing.
	 */
	public static void refreshAdLayout(int type)
	{
		switch (type) {
		case 0: 
			adService.AdPosition(1, 1);
			adService.isTopAdVisible(true);
			adService.isBottomAdVisible(false);
			Level_Matrix1.top = true;
			Level_Matrix1.bottam = false;
			
			break;
		case 1: 
			adService.AdPosition(2, 2);
			adService.isTopAdVisible(true);
			adService.isBottomAdVisible(false);
			Level_Matrix1.top = true;
			Level_Matrix1.bottam = false;
			
			break;		
		case 2: 
			adService.AdPosition(3, 3);
			adService.isTopAdVisible(true);
			adService.isBottomAdVisible(false);
			Level_Matrix1.top = true;
			Level_Matrix1.bottam = false;
			
			break;
			
		case 3:
			adService.AdPosition(1, 1);
			adService.isTopAdVisible(false);
			adService.isBottomAdVisible(true);
			Level_Matrix1.top = false;
			Level_Matrix1.bottam = true;
			
			break;
			
		case 4:
			adService.AdPosition(2, 2);
			adService.isTopAdVisible(false);
			adService.isBottomAdVisible(true);
			Level_Matrix1.top = false;
			Level_Matrix1.bottam = true;
			
			break;
			
		case 5:
			adService.AdPosition(3, 3);
			adService.isTopAdVisible(false);
			adService.isBottomAdVisible(true);
			Level_Matrix1.top = false;
			Level_Matrix1.bottam = true;
			
			break;
		}
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		adService.StopAdService();
		// Sets the game's pause flag only when the game screen is showing, so menus are not
		// affected.
		if (GameCanvas.gameScreenflag == true) {
			screen.Game_Screen.pause = true;
		}
		saveState();
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		adService.StartAdService();
		getState();
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.main, menu);
		return true;
	}
	
	/**
	 * Both fields come from the same string key. If it is absent, the defaults stay, with
	 * currentLevel 1 and MainLevel 0.
	 */
	public void getState() {
		SharedPreferences settings = getPreferences(MODE_PRIVATE);
		if (settings.contains("currentLevel")) {
			MainLevel=Integer.parseInt(settings.getString("currentLevel", null));
			currentLevel = Integer.parseInt(settings.getString("currentLevel", null));
		}
	}
	
	/**
	 * Writes the larger of currentLevel and MainLevel as a string. With MainLevel 5 and
	 * currentLevel 3 it stores "5", so replaying an early level keeps later progress.
	 */
	public void saveState() {
		SharedPreferences settings = getPreferences(MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		if (currentLevel >MainLevel) {
			editor.putString("currentLevel", String.valueOf(currentLevel));
			editor.commit();
		}else {
			editor.putString("currentLevel", String.valueOf(MainLevel));
			editor.commit();
		}
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		// Only the first back event acts; held-key repeats are ignored so one press moves back one
		// screen.
		if ((keyCode==KeyEvent.KEYCODE_BACK)&& event.getRepeatCount()==0) {
			if (GameCanvas.gameScreenflag == true) {
				if (googleAd) {
					refreshAdLayout(4);
				}
				
				GameCanvas.gameScreenflag = false;
				GameCanvas.levelPageFlag = true;
				// Clears the running game before the level page is shown again.
				GameCanvas.gameScreen.Reset();
				
			}else if (GameCanvas.levelPageFlag == true) {
				if (googleAd) {
					refreshAdLayout(3);
				}
				
				GameCanvas.levelPageFlag = false;
				GameCanvas.menuPageFlag = true;
				
			}else if (GameCanvas.menuPageFlag == true) {
				
				
				AlertDialog.Builder alertbox = new AlertDialog.Builder(this);
				// The dialog cannot be dismissed by touching outside or pressing back, so one of
				// its three buttons must be chosen.
				alertbox.setCancelable(false);
				alertbox.setIcon(R.drawable.icon);
				alertbox.setTitle(R.string.WantExit);

				alertbox.setPositiveButton(R.string.Yes,
						new DialogInterface.OnClickListener() {

							@Override
							public void onClick(DialogInterface dialog,
									int which) {
								// System.exit skips onPause, so progress is saved here first.
								saveState();
								System.exit(0);
							}
						});

				alertbox.setNeutralButton(R.string.RateIt,
						new DialogInterface.OnClickListener() {

							@Override
							public void onClick(DialogInterface dialog,
									int which) {
								Intent replyIntent1 = new Intent(
										"android.intent.action.VIEW", Uri
												.parse(Defaultdata.RateUrl));
								startActivity(replyIntent1);		
								// Exits right after handing the rating link to another app, so it
								// saves first as Yes does.
								saveState();
								System.exit(0);
							}
						});

				// No only closes the dialog and leaves the menu showing.
				alertbox.setNegativeButton(R.string.No,
						new DialogInterface.OnClickListener() {

							@Override
							public void onClick(DialogInterface dialog,
									int which) {
							}
						});

				alertbox.show();
			}

		}
		
		else if (keyCode == KeyEvent.KEYCODE_VOLUME_UP) {
	         audio.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_RAISE, AudioManager.FLAG_SHOW_UI);
	     } else if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {
	          audio.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_LOWER, AudioManager.FLAG_SHOW_UI);
	     }

		// Returns true for every key, so no key press reaches the default Activity handling,
		// including back, which would otherwise close the activity.
		return true;
	}
}
