/*
 * Robolectric tests of the launch path. Each test sets a SIM operator and reruns
 * JGApplication.onCreate so SIM_INFO follows it, then starts JGAvtivity and checks which activity
 * it opens next. China Mobile goes through GameOpenActivity to AppActivity. Unicom goes straight
 * to AppActivity, Telecom goes there after one second of main-looper time, and no SIM opens
 * nothing. PayHelperTest and Start also use insertSim to pick a carrier.
 */
package com.obbetor.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.telephony.TelephonyManager;

import cn.cmgame.billing.api.GameOpenActivity;

import java.time.Duration;

import org.cocos2dx.cpp.AppActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class JGAvtivityTest {

	/** Puts a SIM of the given operator in and starts the application again, as Android would. */
	static void insertSim(String operator) {
		Application app = RuntimeEnvironment.getApplication();
		shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE))
				.setSimOperator(operator);
		// This must come after setSimOperator, because SIM_INFO is read from the operator only in
		// onCreate; without it the previous value would stay.
		app.onCreate();
	}

	static JGAvtivity launch(String operator) {
		insertSim(operator);
		// setupActivity takes the activity through create, start and resume, so anything it
		// started during those steps is already queued on its shadow.
		return Robolectric.setupActivity(JGAvtivity.class);
	}

	/** Asserts that the activity opened the given one and finished; returns what it started. */
	private static Intent assertOpens(Activity from, Class<? extends Activity> expected) {
		// getNextStartedActivity removes the intent from the shadow's queue, so a second call sees
		// the following start, or null.
		Intent next = shadowOf(from).getNextStartedActivity();
		assertEquals(expected.getName(), next.getComponent().getClassName());
		assertTrue(from.isFinishing());
		return next;
	}

	@Test
	public void simOperatorPicksTheCarrier() {
		// These are parallel arrays: one operator from each list, a foreign code and no SIM. The
		// operator is the assertion message, so a failure names it.
		String[] operators = { "46007", "46006", "46011", "31026", "" };
		int[] carriers = { 1, 2, 3, 0, 0 };
		for (int i = 0; i < operators.length; i++) {
			insertSim(operators[i]);
			assertEquals(operators[i], carriers[i], JGApplication.SIM_INFO);
		}
	}

	@Test
	public void chinaMobileOpensTheOpeningScreenWhichOpensTheGame() {
		Intent next = assertOpens(launch("46000"), GameOpenActivity.class);
		// GameOpenActivity is built with the very intent JGAvtivity sent, and it must in turn open
		// AppActivity and finish.
		assertOpens(Robolectric.buildActivity(GameOpenActivity.class, next).setup().get(),
				AppActivity.class);
	}

	@Test
	public void chinaUnicomOpensTheGameAtOnce() {
		assertOpens(launch("46001"), AppActivity.class);
	}

	@Test
	public void chinaTelecomShowsTheMainLayoutThenOpensTheGameAfterOneSecond() {
		JGAvtivity launcher = launch("46003");
		assertNotNull(shadowOf(launcher).getContentView());
		// Waiting 900 ms and then 100 ms pins the delay: nothing has started before one second,
		// and the start happens at one second.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(900));
		assertNull(shadowOf(launcher).getNextStartedActivity());
		assertFalse(launcher.isFinishing());

		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		assertOpens(launcher, AppActivity.class);
	}

	@Test
	public void noSimOpensNothing() {
		// With no SIM, SIM_INFO is 0, and even after a full second the launcher neither starts an
		// activity nor sets a layout.
		JGAvtivity launcher = launch("");
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertNull(shadowOf(launcher).getNextStartedActivity());
		assertNull(shadowOf(launcher).getContentView());
	}
}
