/*
 * Hosts a banner ad and four buttons that start and stop the looping rain service. Each of the
 * three start buttons gets a listener holding all three buttons, and the stop button gets one
 * holding the three start buttons; these listeners share serviceIntent and call isServiceRunning
 * to decide whether to act. The ad request builder is made once in onCreate, and a fresh request
 * is loaded on every resume. A back press asks for confirmation before finishing.
 */
package com.torrovex.anti;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.ActivityManager.RunningServiceInfo;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.media.SoundPool;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.LinearLayout;

import java.util.Iterator;
import java.util.List;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

public class MainActivity extends Activity {
  AdView adView;
  AdRequest.Builder adRequest;

  /**
   * checking if service is running in background(specifically music player)
   * @param myService
   * @return true service is running/false otherwise
   */
  final boolean isServiceRunning(Class<?> myService)
  {
      boolean running = false;
      ActivityManager manager = (ActivityManager)
              getSystemService(Context.ACTIVITY_SERVICE);
      List<RunningServiceInfo> services = manager.
              getRunningServices(Integer.MAX_VALUE);

      Iterator<RunningServiceInfo> serviceIterator = services.iterator();
      while (serviceIterator.hasNext())
      {
          RunningServiceInfo serviceInfo = serviceIterator.next();
          // Compares fully qualified class names, so only BackgroundRainService in this package
          // matches; the first match ends the scan, and an empty list returns false.
          if ( myService.getName().equals((serviceInfo.service.getClassName())) )
          {
              running = true;
              break;
          }
      }
      return running;
  }
  
  @Override
  public void onBackPressed(){
      new AlertDialog.Builder(this).setTitle("Confirm").setMessage("Exit App?").setIcon(android.R.drawable.ic_dialog_alert)
      .setPositiveButton("YES", new ExitDialogListener(this)).setNegativeButton("NO",null).show();
  }

  private SoundPool soundPool = null;

  boolean exiting = false;
  int selectedSound = 0;
  int mode = 0;
  /*Intent for service*/
  Intent serviceIntent;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_main);
    LinearLayout linearLayout = findViewById(R.id.adMob);
    adView = new AdView(this);
    adView.setAdSize(AdSize.BANNER); 
    adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
    adRequest = new AdRequest.Builder();
    linearLayout.addView(adView);
    Button ourButton = findViewById(R.id.bt);
    Button ourButton2 = findViewById(R.id.bt2);
    Button ourButton3 = findViewById(R.id.bt3);
    // Each listener receives its own button first and the other two after, so it can colour itself
    // and disable all three together.
    ourButton.setOnClickListener(new SoundOneStartListener(this, ourButton, ourButton2, ourButton3));
    ourButton2.setOnClickListener(new SoundTwoStartListener(this, ourButton2, ourButton, ourButton3));
    ourButton3.setOnClickListener(new SoundThreeStartListener(this,ourButton3,ourButton,ourButton2));
    Button ourButton4 = findViewById(R.id.btStop);
    // The stop listener gets all three start buttons, not its own, so it can re-enable them and
    // reset their colour.
    ourButton4.setOnClickListener(new StopRainListener(this,ourButton,ourButton2,ourButton3));
    serviceIntent = new Intent(MainActivity.this, BackgroundRainService.class);
  }
 
  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    // Inflate the menu; this adds items to the action bar if it is present.
    getMenuInflater().inflate(R.menu.main, menu);
    return true;
  }
  
  @Override
  protected void onDestroy() {
          exiting = true;
          System.gc();
          super.onDestroy();
          super.finish();
  }
  
  @Override
  public boolean onOptionsItemSelected(MenuItem item) {     
              // Any menu item closes the activity; the service keeps playing because nothing here
              // stops it.
              finish();
          return true;   
  }
  
  @Override
  public void onResume() {
     super.onResume();
     
     // Loading on each resume, not once in onCreate, requests a new ad whenever the activity
     // returns to the foreground.
     adView.loadAd(adRequest.build());
  }
  

  @Override
  protected void onStop(){
     super.onStop();
  }

}
