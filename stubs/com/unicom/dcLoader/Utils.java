// Stand-in for China Unicom's billing SDK (billing is not rebuilt here): only what PayHelper
// calls, and every purchase answers unpaid.
package com.unicom.dcLoader;

import android.content.Context;

public class Utils {
	private static Utils instance;

	public interface UnipayPayResultListener {
		void PayResult(String orderNumber, int code, int payway, String message);
	}

	public static Utils getInstances() {
		if (instance == null) {
			instance = new Utils();
		}
		return instance;
	}

	/** Answers unpaid: code 2 (failed), with an order number that ends in the pay code. */
	public void pay(Context context, String payCode, UnipayPayResultListener listener) {
		listener.PayResult(System.currentTimeMillis() + payCode, 2, 0, "unpaid");
	}
}
