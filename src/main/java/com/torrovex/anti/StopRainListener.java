/*
 * Stops the rain service and returns the three start buttons to their enabled, black-text state.
 */
package com.torrovex.anti;

import android.graphics.Color;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;

//anything listening for click, runs this!
class StopRainListener implements OnClickListener{

    final MainActivity activity;
	private final Button ownButton;
	private final Button secondButton;
	private final Button thirdButton;

	StopRainListener(MainActivity activity, Button ownButton, Button secondButton, Button thirdButton){
		this.activity = activity;
		this.ownButton = ownButton;
		this.secondButton = secondButton;
		this.thirdButton = thirdButton;
	}
	@Override
	public void onClick(View args) {
		// Nothing happens if the service is not running. The buttons are reset before stopService
		// so they can pick a track again; stopping runs the service's onDestroy, which stops and
		// releases the player.
		if (activity.isServiceRunning(BackgroundRainService.class)){  
			ownButton.setEnabled(true);
			secondButton.setEnabled(true);
			thirdButton.setEnabled(true);
			ownButton.setTextColor(Color.BLACK);
			secondButton.setTextColor(Color.BLACK);
			thirdButton.setTextColor(Color.BLACK);
	  activity.stopService(activity.serviceIntent);
	  }
	}
}
