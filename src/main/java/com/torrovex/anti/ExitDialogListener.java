package com.torrovex.anti;

import android.content.DialogInterface;

//anything listening for click, runs this!
class ExitDialogListener implements android.content.DialogInterface.OnClickListener
{
final MainActivity activity;	
ExitDialogListener(MainActivity activity){
	this.activity=activity;
   }
	@Override
	public void onClick(DialogInterface dialog, int which)
	{
		// The YES button finishes the activity; the framework then runs onDestroy.
		activity.finish(); 
	}
}
