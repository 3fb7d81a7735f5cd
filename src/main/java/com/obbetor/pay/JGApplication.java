/*
 * Sorts the device's SIM into one of four carrier numbers from the operator code TelephonyManager
 * reports, once each time the application starts, and leaves the answer in a static field for
 * later readers.
 */
package com.obbetor.pay;

import android.app.Application;
import android.telephony.TelephonyManager;

import java.util.Arrays;

public class JGApplication extends Application {
	/** 1 移动, 2 联通, 3 电信, 0 无卡或其他 */
	public static int SIM_INFO;

	@Override
	public void onCreate() {
		super.onCreate();
		String sim = ((TelephonyManager) getSystemService(TELEPHONY_SERVICE))
				.getSimOperator();
		// Any operator code outside the three lists falls through to 0; for example, 31026 gives
		// 0.
		if (Arrays.asList("46000", "46002", "46004", "46007", "46008").contains(sim)) {
			SIM_INFO = 1;
		} else if (Arrays.asList("46001", "46006", "46009").contains(sim)) {
			SIM_INFO = 2;
		} else if (Arrays.asList("46003", "46005", "46011").contains(sim)) {
			SIM_INFO = 3;
		} else {
			SIM_INFO = 0;
		}
	}
}
