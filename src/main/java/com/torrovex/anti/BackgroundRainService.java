/*
 * Loops one of three raw audio tracks in a background service, picked by the static soundChoice.
 * onCreate resolves and saves that choice and builds the player, onStartCommand starts it if it is
 * idle, and onDestroy stops and releases it.
 */
package com.torrovex.anti;

import android.app.Service;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.IBinder;

public class BackgroundRainService extends Service implements MediaPlayer.OnCompletionListener{
	
	// 0 until a button sets it; a restarted process takes the last choice from the preferences.
	public static int soundChoice = 0;
	
	public MediaPlayer player;
	
	@Override
	public IBinder onBind(Intent intent)
	{
		return null;
	}
	@Override
	public void onCompletion(MediaPlayer mp) {
	}
	@Override
	public void onCreate()
	{
		SharedPreferences prefs = getSharedPreferences("anti", MODE_PRIVATE);
		if(soundChoice==0){
			soundChoice = prefs.getInt("soundChoice", 1);}
		prefs.edit().putInt("soundChoice", soundChoice).apply();
		if(soundChoice==1){
			player= MediaPlayer.create(this, R.raw.anti);}
			if(soundChoice==2){
				player = MediaPlayer.create(this, R.raw.anti2);}
				if(soundChoice==3){
					player = MediaPlayer.create(this, R.raw.anti3);}
		player.setLooping(true);
	}
	@Override
	public void onDestroy()
	{
		if(player.isPlaying())
		{
			player.stop();
		}
		player.release();
	}
	@Override
	public int onStartCommand(Intent intent, int flags, int startId)
	{
		// A second startService reaches here again, so an already playing track is not restarted;
		// START_STICKY asks the system to recreate the service if it is killed.
		if(!player.isPlaying())
		{
			player.start();
		}
		return START_STICKY;
	}
	
}
