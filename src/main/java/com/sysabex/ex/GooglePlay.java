/*
 * Connects the game to Google Play Games sign-in, achievements and leaderboards, and shares a
 * screenshot of the current frame. getGameHelper creates a single GameHelper lazily and stores it
 * in mHelper; most public methods check mHelper or sign-in state first and then post their API
 * calls to the UI thread. After sign-in succeeds and after each submitted score, getUserRank finds
 * the player's place on the hard-coded leaderboard and passes it to native code through setRank.
 */
package com.sysabex.ex;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v4.content.FileProvider;
import android.util.DisplayMetrics;
import android.util.Log;

import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.games.Games;
import com.google.android.gms.games.leaderboard.LeaderboardVariant;
import com.google.android.gms.games.leaderboard.Leaderboards;
import com.google.example.games.basegameutils.BaseGameUtils;
import com.google.example.games.basegameutils.GameHelper;
import com.sysabex.falldown.GameActivity;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.ShortBuffer;

import javax.microedition.khronos.opengles.GL10;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxHelper;
import org.cocos2dx.lib.Cocos2dxRenderer;

public class GooglePlay {
	
	static GameHelper mHelper = null;
	private static final String TAG = "GameCenter";
	private final static int REQUEST_ACHIEVEMENTS = 9003;
	private final static int REQUEST_LEADERBOARD = 9004;
	
	private static final Activity activity = (Activity) Cocos2dxActivity.getContext();
	
	public static native void setRank(long score);
	
	public static void login() {
		signIn();
	}
	
	public static void signIn() {
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				getGameHelper().beginUserInitiatedSignIn();
			}
		});
	}
	
	public static void signOut() {
		if(mHelper != null){
			activity.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					getGameHelper().signOut();
				}
			});
		}
	}
	
	/**
	 * Returns false without creating the helper when none exists yet, so a status query never
	 * triggers GameHelper setup.
	 */
	public static boolean isSignedIn() {
		if(mHelper == null)
			return false;
		return getGameHelper().isSignedIn();
	}
	
	public static boolean showAchievements() {
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if (isSignedIn()) {
					activity.startActivityForResult(Games.Achievements.getAchievementsIntent(getGameHelper().getApiClient()), REQUEST_ACHIEVEMENTS);
		        }
		        else {
		            BaseGameUtils.makeSimpleDialog(activity, activity.getString(getResourceId("achievements_not_available"))).show();
		        }
			}
		});
    	// Always true: the sign-in check and the dialog happen later on the UI thread, so the
    	// result cannot reflect them.
    	return true;
	}
	
	public static void postAchievement(final String idName, final int percentComplete) {
		// Only full unlocks are sent: with percentComplete 99 nothing happens, and with 100 the
		// achievement is unlocked if its string resource exists.
		if (!isSignedIn() || percentComplete < 100) {
            return;
        }
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				int rId = getResourceId(idName);
	    		// getResourceId returns 0 for a missing name, so unknown IDs are skipped instead
	    		// of being passed to the API.
	    		if (rId > 0) {
	    			Games.Achievements.unlock(getGameHelper().getApiClient(), activity.getResources().getString(rId));
	    		}
			}
		});
	}
	
	public static void clearAllAchievements() {
		Log.v(TAG, "clearAllAchievements is not available on this platform");
	}
	
	public static boolean showScores() {
		// Returns false only when not signed in at call time; once the runnable is posted the
		// result is true, even if sign-in is lost before it runs.
		if (!isSignedIn()) {
            return false;
        }
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if (isSignedIn()) {
					activity.startActivityForResult(Games.Leaderboards.getLeaderboardIntent(getGameHelper().getApiClient(), "CgkI4cqbh4gPEAIQBg"), REQUEST_LEADERBOARD);
		        }
		        else {
		            BaseGameUtils.makeSimpleDialog(activity, activity.getString(getResourceId("leaderboards_not_available"))).show();
		        }
			}
		});
    	return true;
	}
	public static void postScore(final String idName, final int score) {
		if (!isSignedIn()) {
            return;
        }
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				int rId = getResourceId(idName);
	    		if (rId > 0) {
	    			String googleId = activity.getResources().getString(rId);
	    			Games.Leaderboards.submitScore(getGameHelper().getApiClient(), googleId, score);
	    			// Refreshes the rank right after submitting, so native code receives the
	    			// player's place from the hard-coded leaderboard.
	    			getUserRank();
	    		}
			}
		});
	}
	public static void clearAllScores() {
		Log.v(TAG, "clearAllScores is not available on this platform");
	}
	
	/**
	 * The only lifecycle hook that creates the helper; onStop and onActivityResult do nothing
	 * until it exists.
	 */
	public static void onStart() {
		getGameHelper().onStart(activity);
	}
	public static void onStop() {
		if(mHelper != null)
			getGameHelper().onStop();
	}
	public static void onActivityResult(int request, int response, Intent data) {
		if(mHelper != null)
			getGameHelper().onActivityResult(request, response, data);
	}
	
	/**
	 * Runs entirely on the calling thread and reads pixels through Cocos2dxRenderer.gl, so a GL
	 * context must be current on that thread.
	 */
	public static void share() {
		DisplayMetrics dm = new DisplayMetrics();
    	GameActivity.activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
    	int width = dm.widthPixels;
    	int height = dm.heightPixels;
        // whole screen size
        int[]mViewArrayWhole = new int[width * (height )];
         
        ByteBuffer buf = ByteBuffer.allocateDirect(mViewArrayWhole.length * 4);
        buf.order(ByteOrder.nativeOrder());
        // Reads the full display-sized framebuffer as RGBA bytes into a direct buffer at 4 bytes
        // per pixel; for example, a 1080x1920 screen needs 8,294,400 bytes.
        Cocos2dxRenderer.gl.glReadPixels(0, 0, width, height, GL10.GL_RGBA, GL10.GL_UNSIGNED_BYTE, buf);
        buf.asIntBuffer().get(mViewArrayWhole);
    	
    	Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
    	// Offset length-width with stride -width starts at the last row and walks upward, flipping
    	// the image vertically because GL returns rows bottom to top.
    	bitmap.setPixels(mViewArrayWhole, mViewArrayWhole.length - width, -width,0,0,width, height);
    	
    	short sBuffer[] = new short[width * height];
    	ShortBuffer sb = ShortBuffer.wrap(sBuffer);
    	bitmap.copyPixelsToBuffer(sb);
    	//Making created bitmap (from OpenGL points) compatible with Android bitmap
    	for (int i = 0; i < width * height; i++) {
            short v = sBuffer[i];
            // Swaps the low and high five-bit fields of each RGB_565 pixel and keeps the middle
            // six bits: for example, 0x001F becomes 0xF800.
            sBuffer[i] = (short) (((v&0x1f) << 11) | (v&0x7e0) | ((v&0xf800) >> 11));
          }
    	// Rewinds to position 0 because copyPixelsToBuffer advanced it; otherwise
    	// copyPixelsFromBuffer would find no pixels left to read.
    	sb.rewind();
    	bitmap.copyPixelsFromBuffer(sb);
    	
    	String path = Cocos2dxHelper.getCocos2dxWritablePath();
        OutputStream fOut = null;      
        File file = new File(path, "share.jpg");
        try {
           fOut = GameActivity.activity.openFileOutput("share.jpg", Context.MODE_PRIVATE); 
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        bitmap.compress(Bitmap.CompressFormat.JPEG, 85, fOut); // saving the Bitmap to a file as a JPEG with quality 85
        try {
            fOut.flush();
            fOut.close(); // do not forget to close the stream
        } catch (IOException e) {
            e.printStackTrace();
        }

        Intent shareIntent = new Intent(Intent.ACTION_SEND);

        // Whether share.jpg exists under the Cocos2dx writable path decides between an image share
        // granted through the app's FileProvider and a text-only share.
        if (file.exists()) {
            shareIntent.setType("image/*");
            String packageName = GameActivity.activity.getApplicationInfo().packageName;
            Uri img = FileProvider.getUriForFile(GameActivity.activity, packageName + ".fileprovider", file);
            shareIntent.putExtra(Intent.EXTRA_STREAM, img);
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            // no image available, share text only
            shareIntent.setType("text/plain");
        }

        String subject = "Can you beat my high score?";
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
        GameActivity.activity.startActivity(Intent.createChooser(shareIntent, "Share via"));

    }
	
	//////////////////Private Methods////////////////////////////////
	private static int getResourceId(final String idName) {
		// Looks the name up as a string resource in the app's own package; 0 means not found.
		int rId = activity.getResources().getIdentifier(idName, "string", activity.getPackageName());
    	
    	if (rId == 0) Log.v(TAG, "Unable to find resource ID for string " + idName);
    	return rId;
	}
	

	/**
	 * Creates mHelper on first call and returns it at once while setup is posted to the UI thread,
	 * so a caller on another thread can get the helper before setup has run.
	 */
	private static GameHelper getGameHelper() {
	      if (mHelper == null) {
	          mHelper = new GameHelper(activity, GameHelper.CLIENT_GAMES);
	          activity.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						mHelper.setup(new GameHelper.GameHelperListener() {
							@Override
							public void onSignInSucceeded() {
								getUserRank();
							}

							@Override
							public void onSignInFailed() {
								Log.v(TAG, "onSignInFailed");
							}
						});
					}
	          });
	      }

	      return mHelper;
	 }
	
	
	static void getUserRank() {
		Log.i("Start Get Rank!", "@@@@@");
	    // search the leaderboard for the current user
	    final PendingResult<Leaderboards.LoadScoresResult> result = 
	    		Games.Leaderboards.loadPlayerCenteredScores(getGameHelper().getApiClient(), "CgkI4cqbh4gPEAIQBg", LeaderboardVariant.TIME_SPAN_ALL_TIME, LeaderboardVariant.COLLECTION_PUBLIC, 5);
	    // Asks for up to 5 all-time public scores centred on the player, then on the result scans
	    // them for the current player's ID and passes that entry's rank to setRank.
	    result.setResultCallback(new ResultCallback<Leaderboards.LoadScoresResult>() {
			@Override
			public void onResult(Leaderboards.LoadScoresResult result) {
		
				String userID =  Games.Players.getCurrentPlayerId(getGameHelper().getApiClient());
				Log.i("Got:", userID);
				for(int j = 0; j < result.getScores().getCount(); j++){
					Log.i("score on create", result.getScores().get(j).getScoreHolderDisplayName());
					if(result.getScores().get(j).getScoreHolder().getPlayerId().equals(userID)){
						setRank(result.getScores().get(j).getRank());
					}
					
				}
		
				result.getScores().close();
			}
	    });
	}
	
}
