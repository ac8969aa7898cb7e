/*
 * Shows the home screen and ties each of four buttons to starting its own activity, one click
 * listener per button. right extends this class, so it inherits the same screen and buttons.
 */
package com.SelmeDor.x_rayprank;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

public class MainActivity extends AppCompatActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		opens(R.id.lefthand, left.class);
		opens(R.id.righthand, scnerright.class);
		opens(R.id.leftfoot, leftf.class);
		opens(R.id.rightfoot, rightf.class);
	}

	/**
	 * A layout without the given id makes findViewById return null, so setting the listener throws
	 * at creation.
	 */
	private void opens(int button, final Class<?> scanner) {
		findViewById(button).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				startActivity(new Intent(MainActivity.this, scanner));
			}
		});
	}
}
