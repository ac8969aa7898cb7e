/*
 * Shows the splash layout, then a background thread waits and opens MainActivity, finishing this
 * activity so Back does not return to it.
 */
package com.SelmeDor.x_rayprank;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class Splash extends Activity
{

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.splash);
		Thread splashThread = new Thread()
	    {
	        public void run()
	        {
	            // The thread sleeps 1500 ms; if it is interrupted, the trace is printed and
	            // MainActivity is never opened.
	            try {
	                // Splash screen pause time
	                sleep(1500);
	                Intent it = new Intent(getApplicationContext(),MainActivity.class);
					startActivity(it);
					finish();
	            } catch (InterruptedException e) {
	                e.printStackTrace();
	            } 
	        }
	    };
	    splashThread.start();
	}
}
