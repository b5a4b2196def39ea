/*
 * Drives the duel life-counter activity through Robolectric as a user would: launch past a timed
 * logo, type an amount on the keypad, apply it to either side's total, roll the dice, reset, press
 * Back and recreate. Helpers read the activity's static sound fields by reflection to find the one
 * sound playing. They also read and write the "MyPref" preferences that totals and names load
 * from, and advance the main looper's clock so timed steps run. setUp clears static state before
 * each test, because it survives between tests in one JVM.
 */
package Duel.Deck;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.ads.AdView;

import java.lang.reflect.Field;
import java.security.Permission;
import java.time.Duration;
import java.util.HashSet;
import java.util.Set;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class DuelDeckActivityTest
{
	/**
	 * Names of the activity's static MediaPlayer fields, one per raw sound registered in setUp.
	 */
	private static final String[] SOUNDS = { "click", "impact", "blast", "place" };

	/**
	 * Set by home or by a test directly; every view helper reads it.
	 */
	private ActivityController<DuelDeckActivity> controller;

	@Before
	public void setUp() throws Exception
	{
		// The host's part: Robolectric plays only sounds it has been told about.
		for (int id : new int[] { R.raw.blast, R.raw.click, R.raw.impact, R.raw.place })
			ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://Duel.Deck/" + id), new ShadowMediaPlayer.MediaInfo());

		// The activity keeps its state in static fields, which outlive one test.
		for (String name : SOUNDS)
			soundField(name).set(null, null);
		// Starting on the logo with an amount of "0" gives each test a fresh launch.
		DuelDeckActivity.Status = DuelDeckActivity.ID_LOGO;
		DuelDeckActivity.Score = "0";
	}

	private static Field soundField(String name) throws Exception
	{
		Field f = DuelDeckActivity.class.getDeclaredField(name);
		// getDeclaredField ignores access, but get and set need setAccessible first.
		f.setAccessible(true);
		return f;
	}

	/** The one sound that is playing, or null. */
	private static String playing() throws Exception
	{
		String found = null;
		for (String name : SOUNDS)
		{
			// STARTED means start was called and the sound has neither stopped nor completed.
			MediaPlayer mp = (MediaPlayer)soundField(name).get(null);
			if (shadowOf(mp).getState() == ShadowMediaPlayer.State.STARTED)
			{
				// A second started player fails the test, so a non-null result means exactly one
				// sound plays.
				assertNull("two sounds", found);
				found = name;
			}
		}
		return found;
	}

	private static void store(String key, String value)
	{
		// commit writes synchronously, so a launch that follows reads the value.
		RuntimeEnvironment.getApplication().getSharedPreferences("MyPref", Context.MODE_PRIVATE).edit().putString(key, value).commit();
	}

	private static String stored(String key)
	{
		return RuntimeEnvironment.getApplication().getSharedPreferences("MyPref", Context.MODE_PRIVATE).getString(key, null);
	}

	private void idle(int seconds)
	{
		// Moves the paused main looper's clock forward, running each delayed task that falls due
		// in that span.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
	}

	/** Launches the app as Android would, past the logo. */
	private void home()
	{
		controller = Robolectric.buildActivity(DuelDeckActivity.class).setup();
		// Three seconds covers the logo, which is still up at two and gone at three.
		idle(3);
	}

	private View view(int id)
	{
		return controller.get().findViewById(id);
	}

	private String text(int id)
	{
		return ((TextView)view(id)).getText().toString();
	}

	private int colour(int id)
	{
		return ((TextView)view(id)).getCurrentTextColor();
	}

	/** Lets earlier sounds finish, then clicks the views. */
	private void press(int... ids)
	{
		// Lets a sound from an earlier press end, so playing reports only what these clicks start.
		idle(1);
		for (int id : ids)
			assertTrue(view(id).performClick());
		// Runs tasks the clicks posted before the test reads the views.
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** The width of the bar's opaque part, or 0 when the bar is hidden. */
	private int bar(int id)
	{
		View v = view(id);
		if (v.getVisibility() != View.VISIBLE)
			return 0;
		// Counting stops at the first pixel of row 0 whose ARGB value is 0. In these tests 8000
		// gives 160, 4000 gives 80 and 1000 gives 20, which is 50 per pixel, and totals above 8000
		// still give 160.
		Bitmap b = ((BitmapDrawable)v.getBackground()).getBitmap();
		int w = 0;
		while (w < b.getWidth() && b.getPixel(w, 0) != 0)
			w++;
		return w;
	}

	/** The ad timers' threads started since before that still run. */
	private static int timersSince(Set<Thread> before) throws InterruptedException
	{
		int n = 0;
		// java.util.Timer names its threads "Timer-" plus a number; threads in the before set are
		// skipped.
		for (Thread t : Thread.getAllStackTraces().keySet())
			if (t.getName().startsWith("Timer-") && !before.contains(t))
			{
				// Half a second lets a timer that was just cancelled end before it is counted.
				t.join(500);
				if (t.isAlive())
					n++;
			}
		return n;
	}

	@Test
	public void startsOnLogoThenShowsHome()
	{
		controller = Robolectric.buildActivity(DuelDeckActivity.class).setup();
		assertNotNull(view(R.id.imageView1));
		// At two seconds the logo is still up and the home views are not inflated.
		idle(2);
		assertNull(view(R.id.CurrentScore));
		idle(1);
		assertNull(view(R.id.imageView1));
		assertEquals("8000", text(R.id.LeftLife));
		assertEquals("8000", text(R.id.RightLife));
		assertEquals("", text(R.id.NameLeft));
		assertEquals("", text(R.id.NameRight));
		assertEquals("0", text(R.id.CurrentScore));
		assertTrue(view(R.id.adView) instanceof AdView);
	}

	@Test
	public void keypadBuildsAmountUpTo99999() throws Exception
	{
		home();
		press(R.id.Calc1, R.id.Calc2, R.id.Calc3, R.id.Calc4, R.id.Calc5);
		assertEquals("12345", text(R.id.CurrentScore));
		assertEquals("click", playing());
		// A sixth digit would exceed five, so the amount becomes 99999.
		press(R.id.Calc6);
		assertEquals("99999", text(R.id.CurrentScore));
		// Writing the static amount clears it; the leading "0" is replaced, so 6, 7, 00, 8 gives
		// 67008.
		DuelDeckActivity.Score = "0";
		press(R.id.Calc6, R.id.Calc7, R.id.Calc00, R.id.Calc8);
		assertEquals("67008", text(R.id.CurrentScore));
		DuelDeckActivity.Score = "0";
		press(R.id.Calc9, R.id.Calc0, R.id.Calc000);
		assertEquals("90000", text(R.id.CurrentScore));
	}

	@Test
	public void cancelDropsLastDigit()
	{
		home();
		press(R.id.Calc1, R.id.Calc2, R.id.Calc3, R.id.Cancel);
		assertEquals("12", text(R.id.CurrentScore));
		// Removing the last digit of "1" leaves "0", not an empty amount.
		press(R.id.Cancel, R.id.Cancel);
		assertEquals("0", text(R.id.CurrentScore));
	}

	/** Each side's [+] or [-] button, total and bar. */
	private static final int[][] SIDES = {
		{ R.id.LeftPlus, R.id.LeftMinus, R.id.LeftLife, R.id.LeftLifeIm },
		{ R.id.RightPlus, R.id.RightMinus, R.id.RightLife, R.id.RightLifeIm } };

	@Test
	public void plusAddsAmountWithoutLimit() throws Exception
	{
		// Stored totals replace the 8000 default at launch.
		store("Life1", "2000");
		store("Life2", "2000");
		home();
		for (int[] side : SIDES)
		{
			press(R.id.Calc2, R.id.Calc000);
			press(side[0]);
			assertEquals("4000", text(side[2]));
			assertEquals("0", text(R.id.CurrentScore));
			assertEquals("place", playing());
			assertEquals(80, bar(side[3]));
			// The amount is 0 after the previous add, so this press leaves the total unchanged.
			press(side[0]);
			assertEquals("4000", text(side[2]));
			// 4000 plus 99999 gives 103999: totals have no upper bound, though the bar stays at
			// 160.
			press(R.id.Calc9, R.id.Calc9, R.id.Calc9, R.id.Calc9, R.id.Calc9, side[0]);
			assertEquals("103999", text(side[2]));
			assertEquals(160, bar(side[3]));
		}
	}

	@Test
	public void totalsTurnRedBelow1000()
	{
		store("Life1", "100");
		store("Life2", "100");
		home();
		for (int[] side : SIDES)
		{
			// Red is 0xFFFF0000 and white 0xFFFFFFFF; 100 is below 1000, so the total starts red.
			assertEquals(0xFFFF0000, colour(side[2]));
			press(R.id.Calc8, R.id.Calc9, R.id.Calc9, side[0]);
			assertEquals("999", text(side[2]));
			assertEquals(0xFFFF0000, colour(side[2]));
			// 999 plus 1 reaches 1000, the lowest total shown white.
			press(R.id.Calc1, side[0]);
			assertEquals(0xFFFFFFFF, colour(side[2]));
		}
	}

	@Test
	public void minusStopsAtZeroAndCutsBar() throws Exception
	{
		home();
		for (int[] side : SIDES)
		{
			// 8000 minus 7000 leaves 1000, plays the blast sound, stays white and fills 20 pixels.
			press(R.id.Calc7, R.id.Calc000);
			press(side[1]);
			assertEquals("1000", text(side[2]));
			assertEquals(0xFFFFFFFF, colour(side[2]));
			assertEquals("0", text(R.id.CurrentScore));
			assertEquals("blast", playing());
			assertEquals(20, bar(side[3]));
			press(R.id.Calc1, side[1]);
			assertEquals("999", text(side[2]));
			assertEquals(0xFFFF0000, colour(side[2]));
			press(R.id.Calc1, R.id.Calc000);
			// 999 minus 1000 stops at 0, plays impact instead of blast, and leaves the bar empty.
			press(side[1]);
			assertEquals("0", text(side[2]));
			assertEquals("impact", playing());
			assertEquals(0, bar(side[3]));
		}
	}

	@Test
	public void diceShowsOneToSix()
	{
		home();
		Set<String> faces = new HashSet<>();
		// A hundred rolls miss some face with odds near 6 × (5/6)^100, under one in ten million.
		for (int i = 0; i < 100; i++)
		{
			press(R.id.Dice);
			faces.add(text(R.id.Dice));
		}
		assertEquals(Set.of("Dice: 1", "Dice: 2", "Dice: 3", "Dice: 4", "Dice: 5", "Dice: 6"), faces);
	}

	@Test
	public void resetAsksThenRestoresTotals()
	{
		home();
		// Left becomes 0, since 8000 minus 9000 stops there; right becomes 500. The 7 typed before
		// Reset shows whether cancelling keeps the amount.
		press(R.id.Calc9, R.id.Calc000, R.id.LeftMinus, R.id.Calc7, R.id.Calc5, R.id.Calc00, R.id.RightMinus, R.id.Calc7, R.id.Reset);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Reset?", shadowOf(dialog).getMessage().toString());
		// The negative button leaves the totals and the typed amount as they were.
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("0", text(R.id.LeftLife));
		assertEquals("7", text(R.id.CurrentScore));
		press(R.id.Reset);
		// The positive button restores and stores both totals, whitens them, fills both bars and
		// clears the amount.
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("8000", text(R.id.LeftLife));
		assertEquals("8000", text(R.id.RightLife));
		assertEquals(0xFFFFFFFF, colour(R.id.LeftLife));
		assertEquals(0xFFFFFFFF, colour(R.id.RightLife));
		assertEquals("0", text(R.id.CurrentScore));
		assertEquals(160, bar(R.id.LeftLifeIm));
		assertEquals(160, bar(R.id.RightLifeIm));
		assertEquals("8000", stored("Life1"));
		assertEquals("8000", stored("Life2"));
	}

	@Test
	public void backOnHomeStoresAndNextLaunchShowsThem()
	{
		home();
		((EditText)view(R.id.NameLeft)).setText("Ann");
		((EditText)view(R.id.NameRight)).setText("Bob");
		press(R.id.Calc5, R.id.Calc00, R.id.RightMinus);
		// System.exit calls checkExit, so this manager turns the activity's exit into an exception
		// carrying the status. checkPermission is empty so that no other check refuses an action
		// while the manager is installed.
		SecurityManager trap = new SecurityManager()
		{
			@Override
			public void checkPermission(Permission perm)
			{
			}

			@Override
			public void checkExit(int status)
			{
				throw new SecurityException("exit " + status);
			}
		};
		System.setSecurityManager(trap);
		try
		{
			controller.get().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
			// Reached only if the Back key returned without calling System.exit.
			throw new AssertionError("Back did not exit");
		}
		catch (SecurityException e)
		{
			assertEquals("exit 0", e.getMessage());
		}
		finally
		{
			// Removed in every case so that the manager does not stay installed for later tests.
			System.setSecurityManager(null);
		}
		// Before exiting, the activity finished and stored the names and totals; Life2 is 8000
		// minus 500.
		assertTrue(controller.get().isFinishing());
		assertEquals("Ann", stored("Name1"));
		assertEquals("7500", stored("Life2"));

		home();
		assertEquals("Ann", text(R.id.NameLeft));
		assertEquals("Bob", text(R.id.NameRight));
		assertEquals("8000", text(R.id.LeftLife));
		assertEquals("7500", text(R.id.RightLife));
	}

	@Test
	public void backOnLogoDoesNothing()
	{
		controller = Robolectric.buildActivity(DuelDeckActivity.class).setup();
		// On the logo, Back is consumed without finishing, and the logo still gives way to home.
		assertTrue(controller.get().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
		assertFalse(controller.get().isFinishing());
		idle(3);
		assertNotNull(view(R.id.CurrentScore));
	}

	@Test
	public void recreateOnHomeKeepsScreenNamesAndTotals() throws Exception
	{
		Set<Thread> before = Thread.getAllStackTraces().keySet();
		home();
		((EditText)view(R.id.NameLeft)).setText("Ann");
		press(R.id.Calc7, R.id.Calc5, R.id.Calc00, R.id.LeftMinus, R.id.Calc4);
		// Recreated on home, so the logo does not return; the name, total, red colour and typed
		// amount all survive.
		controller.recreate();
		assertNull(view(R.id.imageView1));
		assertEquals("Ann", text(R.id.NameLeft));
		assertEquals("500", text(R.id.LeftLife));
		assertEquals(0xFFFF0000, colour(R.id.LeftLife));
		assertEquals("4", text(R.id.CurrentScore));
		// Exactly one timer started since the snapshot is still alive, so the first instance's
		// timer is not running beside the new one.
		assertEquals(1, timersSince(before));
	}

	@Test
	public void recreateDuringLogoShowsLogoThenStoredValues()
	{
		store("Name2", "Bob");
		store("Life1", "700");
		controller = Robolectric.buildActivity(DuelDeckActivity.class).setup();
		idle(1);
		// Recreating one second into the logo starts the logo again; home then loads the stored
		// values, and Name2 stays stored.
		controller.recreate();
		assertNotNull(view(R.id.imageView1));
		idle(3);
		assertEquals("Bob", text(R.id.NameRight));
		assertEquals("700", text(R.id.LeftLife));
		assertEquals("Bob", stored("Name2"));
	}
}
