package com.obbetor.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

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
		app.onCreate();
	}

	static JGAvtivity launch(String operator) {
		insertSim(operator);
		return Robolectric.setupActivity(JGAvtivity.class);
	}

	@Test
	public void simOperatorPicksTheCarrier() {
		String[] operators = { "46007", "46006", "46011", "31026", "" };
		int[] carriers = { 1, 2, 3, 0, 0 };
		for (int i = 0; i < operators.length; i++) {
			insertSim(operators[i]);
			assertEquals(operators[i], carriers[i], JGApplication.SIM_INFO);
		}
	}

	@Test
	public void chinaMobileOpensTheOpeningScreenWhichOpensTheGame() {
		JGAvtivity launcher = launch("46000");
		Intent next = shadowOf(launcher).getNextStartedActivity();
		assertEquals(GameOpenActivity.class.getName(), next.getComponent().getClassName());
		assertTrue(launcher.isFinishing());

		GameOpenActivity opening = Robolectric.buildActivity(GameOpenActivity.class, next)
				.setup().get();
		assertEquals(AppActivity.class.getName(),
				shadowOf(opening).getNextStartedActivity().getComponent().getClassName());
		assertTrue(opening.isFinishing());
	}

	@Test
	public void chinaUnicomOpensTheGameAtOnce() {
		JGAvtivity launcher = launch("46001");
		assertEquals(AppActivity.class.getName(),
				shadowOf(launcher).getNextStartedActivity().getComponent().getClassName());
		assertTrue(launcher.isFinishing());
	}

	@Test
	public void chinaTelecomShowsTheMainLayoutThenOpensTheGameAfterOneSecond() {
		JGAvtivity launcher = launch("46003");
		assertNotNull(shadowOf(launcher).getContentView());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(900));
		assertNull(shadowOf(launcher).getNextStartedActivity());
		assertFalse(launcher.isFinishing());

		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		assertEquals(AppActivity.class.getName(),
				shadowOf(launcher).getNextStartedActivity().getComponent().getClassName());
		assertTrue(launcher.isFinishing());
	}

	@Test
	public void noSimOpensNothing() {
		JGAvtivity launcher = launch("");
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertNull(shadowOf(launcher).getNextStartedActivity());
		assertNull(shadowOf(launcher).getContentView());
	}
}
