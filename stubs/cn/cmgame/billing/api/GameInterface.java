// Stand-in for China Mobile's billing SDK (billing is not rebuilt here): only what PayHelper
// calls, and every purchase answers unpaid.
package cn.cmgame.billing.api;

import android.app.Activity;

public class GameInterface {

	public interface IPayCallback {
		void onResult(int resultCode, String billingIndex, Object obj);
	}

	public static void initializeApp(Activity activity, String gameName,
			String providerName, String serviceTel, Object a, Object b) {
	}

	/** Answers unpaid: result code 2 (failed) with the pay code it was given. */
	public static void doBilling(Activity activity, boolean useSms,
			boolean repeated, String billingIndex, String cpParam,
			IPayCallback callback) {
		callback.onResult(2, billingIndex, "unpaid");
	}
}
