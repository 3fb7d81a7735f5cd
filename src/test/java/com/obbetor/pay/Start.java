/*
 * Runs the app from the command line under Robolectric instead of asserting anything. It sets the
 * SIM from the sim property, then follows the chain of started activities from JGAvtivity,
 * printing each one. If the chain ends in AppActivity, it buys each item of the comma-separated
 * items property and prints the toast and the backAction calls for each.
 */
package com.obbetor.pay;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.obbetor.jni.JavaHelper;
import com.obbetor.jni.ShadowJavaHelper;

import java.time.Duration;

import org.cocos2dx.cpp.AppActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * The start example, not a test: mvn -q test -Dtest=Start -Dsim=46003 -Ditems=9,3
 * Android's part (the SIM, the launch, each activity started), then the native game's (the buys).
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowJavaHelper.class)
public class Start {

	/**
	 * The cast below is unchecked because the class comes from the intent's component name.
	 */
	@SuppressWarnings("unchecked")
	@Test
	public void start() throws Exception {
		// Without -Dsim no operator is set, so SIM_INFO becomes 0 and the chain stops at
		// JGAvtivity.
		String sim = System.getProperty("sim", "");
		JGAvtivityTest.insertSim(sim);
		System.out.println("SIM operator '" + sim + "': SIM_INFO = " + JGApplication.SIM_INFO);
		Activity activity = null;
		Intent next = new Intent(RuntimeEnvironment.getApplication(), JGAvtivity.class);
		while (next != null) {
			Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
			activity = Robolectric.buildActivity(type, next).setup().get();
			System.out.println("reached " + type.getName()
					+ (shadowOf(activity).getContentView() != null ? ", showing its layout" : ""));
			// One second of looper time lets Telecom's delayed start fire before the next intent
			// is read.
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
			// null ends the loop, leaving activity as the last one reached.
			next = shadowOf(activity).getNextStartedActivity();
		}
		if (!(activity instanceof AppActivity)) {
			System.out.println("the game did not start");
			return;
		}
		// An absent property splits into one empty item, and so does a gap such as 9,,3; those are
		// skipped, so -Ditems=9,3 buys 9 and then 3.
		for (String item : System.getProperty("items", "").split(",")) {
			if (item.isEmpty()) {
				continue;
			}
			ShadowJavaHelper.backActions.clear();
			JavaHelper.doAction(item);
			System.out.println("buy " + item + ": toast '" + ShadowToast.getTextOfLatestToast()
					+ "', backAction " + ShadowJavaHelper.backActions);
		}
	}
}
