/*
 * Robolectric tests of purchases for each carrier. buy starts AppActivity on a chosen SIM, which
 * initialises PayHelper for it, then asks JavaHelper.doAction for an item. The carrier SDK stubs
 * answer unpaid unless a test swaps in the Paid shadows below. Results come back as toasts and as
 * backAction calls recorded by ShadowJavaHelper. Every answer is expected to send 10 first, and
 * only a paid one sends the item number after it.
 */
package com.obbetor.pay;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Context;

import cn.cmgame.billing.api.GameInterface;
import cn.egame.terminal.paysdk.EgamePay;
import cn.egame.terminal.paysdk.EgamePayListener;

import com.obbetor.jni.JavaHelper;
import com.obbetor.jni.ShadowJavaHelper;
import com.unicom.dcLoader.Utils;

import java.util.HashMap;
import java.util.Map;

import org.cocos2dx.cpp.AppActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowJavaHelper.class)
public class PayHelperTest {

	/** The game's part: it starts on the SIM, then buys the item (backAction's record cleared first). */
	private static void buy(String operator, String item) {
		JGAvtivityTest.insertSim(operator);
		// Starting AppActivity runs JavaHelper.init and PayHelper.init on it, so insertSim has to
		// set SIM_INFO before this.
		Robolectric.setupActivity(AppActivity.class);
		// The record is cleared after setup, so only the purchase's own calls are checked.
		ShadowJavaHelper.backActions.clear();
		JavaHelper.doAction(item);
	}

	@Test
	public void unpaidPurchaseGivesTheFailureToastAndNoItem() {
		buy("46000", "3");
		// A failed purchase gives 10 alone, with no item number.
		assertEquals(asList("10"), ShadowJavaHelper.backActions);
		assertEquals("支付失败", ShadowToast.getTextOfLatestToast());

		buy("46001", "5");
		assertEquals(asList("10"), ShadowJavaHelper.backActions);
		assertEquals("支付失败", ShadowToast.getTextOfLatestToast());

		buy("46003", "7");
		assertEquals(asList("10"), ShadowJavaHelper.backActions);
		// Telecom's toast names the item (item 7 here) and ends with the stub's error code -1.
		assertEquals("道具整箱炮弹支付失败：错误代码：-1", ShadowToast.getTextOfLatestToast());
	}

	@Test
	@Config(shadows = { PaidGameInterface.class, PaidUtils.class, PaidEgamePay.class })
	public void paidPurchaseGivesTheSuccessToastAndTheItem() {
		// Index 0 is blank so that names[item] lines up with items 1 to 9; only Telecom's expected
		// toasts use the names.
		String[] names = { "", "10元2升级石", "30元5升级石", "80元20升级石", "100元50升级石",
				"超值标配弹药箱", "超值高配弹药箱", "整箱炮弹", "空军中队", "超值礼包" };
		for (String operator : new String[] { "46000", "46001", "46003" }) {
			for (int item = 1; item <= 9; item++) {
				buy(operator, String.valueOf(item));
				// Each paid purchase expects exactly 10 and then the item number; item 4, for
				// example, gives [10, 4].
				assertEquals(operator, asList("10", String.valueOf(item)),
						ShadowJavaHelper.backActions);
				assertEquals(operator.equals("46003") ? "道具" + names[item] + "支付成功" : "支付成功",
						ShadowToast.getTextOfLatestToast());
			}
		}
	}

	@Test
	public void otherAnswersGiveTheirToastAndNoItem() {
		buy("46000", "1");
		ShadowJavaHelper.backActions.clear();
		// buy leaves PayHelper set up on China Mobile. The callbacks are then called directly:
		// result code 1 with obj 10, rather than the paid shadow's 0, must toast a timeout.
		PayHelper.getInstance().onResult(1, "001", "10");
		assertEquals("短信发送超时", ShadowToast.getTextOfLatestToast());

		// Unicom's code 3 must toast a cancel; the paid shadow sends 1 and the stub sends 2.
		PayHelper.getInstance().PayResult("2026001", 3, 0, "cancelled");
		assertEquals("支付取消", ShadowToast.getTextOfLatestToast());

		Map<String, String> params = new HashMap<String, String>();
		params.put("toolsAlias", "TOOL1");
		// The cancel toast names the item from toolsDesc, giving the expected text with 超值礼包.
		params.put("toolsDesc", "超值礼包");
		PayHelper.getInstance().payCancel(params);
		assertEquals("道具超值礼包支付已取消", ShadowToast.getTextOfLatestToast());
		// Each of the three answers sent 10 and no item number.
		assertEquals(asList("10", "10", "10"), ShadowJavaHelper.backActions);
	}

	/** China Mobile's SDK, answering paid. */
	@Implements(GameInterface.class)
	public static class PaidGameInterface {
		@Implementation
		protected static void doBilling(Activity activity, boolean useSms, boolean repeated,
				String billingIndex, String cpParam, GameInterface.IPayCallback callback) {
			// Result code 1 with obj 0 is the combination the test treats as paid; the pay code is
			// echoed back unchanged.
			callback.onResult(1, billingIndex, "0");
		}
	}

	/** China Unicom's SDK, answering paid. */
	@Implements(Utils.class)
	public static class PaidUtils {
		/**
		 * This is an instance method, like Utils.pay, and code 1 is the paid answer.
		 */
		@Implementation
		protected void pay(Context context, String payCode, Utils.UnipayPayResultListener listener) {
			listener.PayResult("2026" + payCode, 1, 0, "paid");
		}
	}

	/** China Telecom's SDK, answering paid. */
	@Implements(EgamePay.class)
	public static class PaidEgamePay {
		@Implementation
		protected static void pay(Activity activity, Map<String, String> params,
				EgamePayListener listener) {
			// It passes back the same params it was given, so paySuccess sees the item fields that
			// were sent.
			listener.paySuccess(params);
		}
	}
}
