/*
 * Runs the app's screens under Robolectric. Each test builds an activity through its lifecycle,
 * clicks buttons, and reads the next started intent from the shadow. Before every test, a sound is
 * registered so each scanner's MediaPlayer can prepare. The helpers open activities, resolve the
 * class an activity started, and read a scanner's mp field by reflection. Together the tests
 * follow the route from splash to main to scanner to right and back to a scanner.
 */
package com.SelmeDor.x_rayprank;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Matrix;
import android.media.MediaPlayer;
import android.view.animation.Animation;
import android.view.animation.Transformation;

import com.google.android.gms.ads.AdView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

	/**
	 * Order matters: index i pairs with the i-th button id in eachButtonOpensItsScanner.
	 */
	private static final Class<?>[] SCANNERS = { left.class, scnerright.class, leftf.class, rightf.class };

	@Before
	public void registerSound() {
		// Registers the sound with the host; a long duration keeps its looping player from spinning.
		ShadowMediaPlayer.addMediaInfo(
				DataSource.toDataSource("android.resource://com.SelmeDor.x_rayprank/" + R.raw.scanner),
				new ShadowMediaPlayer.MediaInfo(60000, 0));
	}

	/**
	 * setup() drives create, start, resume and visible. The intent lets right receive exactly what
	 * a scanner started.
	 */
	private static Activity open(Class<?> activity, Intent intent) {
		return Robolectric.buildActivity((Class<Activity>) activity, intent).setup().get();
	}

	private static Class<?> started(Activity from) throws Exception {
		// getNextStartedActivity removes the intent it returns, so repeated calls walk the started
		// intents in order. It returns null when none is left, which throws here.
		return Class.forName(shadowOf(from).getNextStartedActivity().getComponent().getClassName());
	}

	private static MediaPlayer sound(Activity scanner) throws Exception {
		// getDeclaredField sees only fields declared on the exact class. Because no setAccessible
		// call is made, a private mp would make get() throw IllegalAccessException.
		return (MediaPlayer) scanner.getClass().getDeclaredField("mp").get(scanner);
	}

	@Test
	public void splashOpensMainAndFinishes() throws Exception {
		Activity splash = open(Splash.class, null);
		// Polls at most 100 times 50 ms, about 5 s, and stops as soon as the splash finishes.
		for (int i = 0; i < 100 && !splash.isFinishing(); i++) {
			Thread.sleep(50);
		}
		assertTrue(splash.isFinishing());
		assertEquals(MainActivity.class, started(splash));
	}

	@Test
	public void eachButtonOpensItsScanner() throws Exception {
		int[] buttons = { R.id.lefthand, R.id.righthand, R.id.leftfoot, R.id.rightfoot };
		Activity main = open(MainActivity.class, null);
		for (int i = 0; i < buttons.length; i++) {
			// Since started() consumes each intent, every click is checked against its own result.
			main.findViewById(buttons[i]).performClick();
			assertEquals(SCANNERS[i], started(main));
		}
	}

	@Test
	public void scannersLoopTheSoundAndSweepTheImage() throws Exception {
		for (Class<?> c : SCANNERS) {
			// The controller is kept, unlike in open(), so the test can drive pause, restart and
			// recreate.
			ActivityController<?> screen = Robolectric.buildActivity((Class<Activity>) c).setup();
			Activity scanner = screen.get();
			assertTrue(scanner.findViewById(R.id.adView) instanceof AdView);
			MediaPlayer mp = sound(scanner);
			assertTrue(mp.isPlaying() && mp.isLooping());
			Animation sweep = scanner.findViewById(R.id.scanmer).getAnimation();
			assertEquals(10000, sweep.getDuration());
			assertEquals(Animation.INFINITE, sweep.getRepeatCount());
			assertEquals(Animation.REVERSE, sweep.getRepeatMode());
			// Runs the first pass off screen: it ends 500 px down.
			Transformation t = new Transformation();
			float[] m = new float[9];
			// With zero sizes, a 500 result shows the end offset does not scale with the view.
			sweep.initialize(0, 0, 0, 0);
			// The first call at time 0 fixes the start time, so time 10000 equals the duration,
			// the end of the first pass.
			sweep.getTransformation(0, t);
			sweep.getTransformation(10000, t);
			t.getMatrix().getValues(m);
			assertEquals(500, m[Matrix.MTRANS_Y], 0.01);
			// Leaving the screen pauses the sound, coming back plays it again, and rotating releases it.
			screen.pause().stop();
			assertFalse(mp.isPlaying());
			screen.restart().resume();
			assertTrue(mp.isPlaying());
			screen.recreate();
			// mp still points at the player from before recreate, so this checks that the old
			// instance was released.
			assertEquals(ShadowMediaPlayer.State.END, shadowOf(mp).getState());
		}
	}

	@Test
	public void backReleasesTheSoundAndOpensRight() throws Exception {
		for (Class<?> c : SCANNERS) {
			Activity scanner = open(c, null);
			scanner.onBackPressed();
			assertEquals(ShadowMediaPlayer.State.END, shadowOf(sound(scanner)).getState());
			assertEquals(right.class, started(scanner));
			assertTrue(scanner.isFinishing());
		}
	}

	@Test
	public void rightOffersTheScansAgain() throws Exception {
		Activity scanner = open(leftf.class, null);
		scanner.onBackPressed();
		// right receives the scanner's own back intent.
		Activity next = open(right.class, shadowOf(scanner).getNextStartedActivity());
		// rightfoot works here only through the wiring right inherits from MainActivity.
		next.findViewById(R.id.rightfoot).performClick();
		assertEquals(rightf.class, started(next));
	}
}
