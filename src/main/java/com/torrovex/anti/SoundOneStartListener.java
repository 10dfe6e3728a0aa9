/*
 * Starts the rain service with track 1 when the first button is clicked and nothing is already
 * running.
 */
package com.torrovex.anti;

import android.graphics.Color;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;

//anything listening for click, runs this!
class SoundOneStartListener implements OnClickListener{

private final Button ownButton;
private final Button secondButton;
private final Button thirdButton;
final MainActivity activity;

SoundOneStartListener(MainActivity activity, Button ownButton, Button secondButton, Button thirdButton){
    this.activity = activity;
    this.ownButton= ownButton;
    this.secondButton= secondButton;
    this.thirdButton = thirdButton;
}
@Override
public void onClick(View args) {
  // Setting soundChoice before startService matters because the service reads it in onCreate;
  // while the service runs, the click is ignored, and the buttons stay disabled until
  // StopRainListener re-enables them.
  if (!activity.isServiceRunning(BackgroundRainService.class)){
  ownButton.setTextColor(Color.RED);
  BackgroundRainService.soundChoice=1;
  activity.startService(activity.serviceIntent);
  ownButton.setEnabled(false);
  secondButton.setEnabled(false);
  thirdButton.setEnabled(false);
  }
}
}
