// Stand-in for China Telecom's billing SDK (billing is not rebuilt here): only what PayHelper
// calls, and every purchase answers unpaid.
package cn.egame.terminal.paysdk;

import android.app.Activity;

import java.util.Map;

public class EgamePay {
	public static void init(Activity activity) {
	}

	/** Answers unpaid: payFailed with the params it was given and error code -1. */
	public static void pay(Activity activity, Map<String, String> params,
			EgamePayListener listener) {
		listener.payFailed(params, -1);
	}
}
