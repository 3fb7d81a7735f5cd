/*
 * Singleton that runs item purchases through one of three billing SDKs, picked by
 * JGApplication.SIM_INFO (1 = GameInterface, 2 = Utils, 3 = EgamePay), and reports results to
 * native code through JavaHelper.backAction. init must run before buy, because it stores the
 * activity that every SDK call and Toast uses, and it starts the SDK for the current value. buy
 * turns an item number from 1 to 9 into that SDK's billing code and posts the payment call to the
 * UI thread. The SDK then calls one of the listener methods here, and each of them turns the
 * billing code back into the same item number.
 */
package com.obbetor.pay;

import android.app.Activity;
import android.util.Log;
import android.widget.Toast;

import cn.cmgame.billing.api.GameInterface;
import cn.egame.terminal.paysdk.EgamePay;
import cn.egame.terminal.paysdk.EgamePayListener;

import com.obbetor.jni.JavaHelper;
import com.unicom.dcLoader.Utils;

import java.util.HashMap;
import java.util.Map;

public class PayHelper implements EgamePayListener, GameInterface.IPayCallback,
		Utils.UnipayPayResultListener {

	/**
	 * Static and null until init runs; every SDK call and Toast in this class uses it.
	 */
	private static Activity mContext;
	private static PayHelper m_Instance = null;
	/**
	 * NAME and NUM hold the item most recently chosen by buy. The posted Runnable reads them when
	 * it runs, not when it is posted, so a later buy made before it runs changes what it bills.
	 */
	private String NAME;
	private String NUM;
	private static final String CUCC_TITLE = "YOUR_CUCC_APP_ID";

	private static final int CMCC = 1;
	private static final int CUCC = 2;
	private static final int CTCC = 3;

	/**
	 * Created on first use. The same instance is passed to every SDK as its listener, so all
	 * callbacks arrive here.
	 */
	public static PayHelper getInstance() {
		if (m_Instance == null) {
			m_Instance = new PayHelper();
		}
		return m_Instance;
	}

	/**
	 * Sets the context before SDKInit so the SDK init calls receive it.
	 */
	public static void init(Activity context) {
		mContext = context;
		getInstance().SDKInit();
	}

	private void SDKInit() {
		Log.e("PayDebug", "SIM = " + JGApplication.SIM_INFO);
		// SIM_INFO 2 (CUCC) has no init step in this switch.
		switch (JGApplication.SIM_INFO) {
		case CMCC:
			GameInterface.initializeApp(mContext, "钢铁防线", "示例工作室",
					"", null, null);
			break;

		case CTCC:
			EgamePay.init(mContext);
			break;
		}

	}

	/**
	 * 
	 * @param type
	 *            购买的道具编号
	 */
	public void buy(int type) {
		Log.e("PayDebug", "购买了" + type);
		// A type outside 1 to 9 matches no inner case, so NAME and NUM keep their values from the
		// previous call.
		switch (JGApplication.SIM_INFO) {
		case CMCC:
			// Codes for CMCC and CUCC are three digits and not in type order. For example, type 1
			// gives "006" and type 9 gives "001". The success callbacks reverse this same table.
			switch (type) {
			case 1:
				NAME = "10元2升级石";
				NUM = "006";
				break;
			case 2:
				NAME = "30元5升级石";
				NUM = "007";
				break;
			case 3:
				NAME = "80元20升级石";
				NUM = "008";
				break;
			case 4:
				NAME = "100元50升级石";
				NUM = "009";
				break;
			case 5:
				NAME = "超值标配弹药箱";
				NUM = "002";
				break;
			case 6:
				NAME = "超值高配弹药箱";
				NUM = "003";
				break;
			case 7:
				NAME = "整箱炮弹";
				NUM = "004";
				break;
			case 8:
				NAME = "空军中队";
				NUM = "005";
				break;
			case 9:
				NAME = "超值礼包";
				NUM = "001";
				break;
			}
			Log.i("CMCC", "执行了购买" + NAME);
			// The SDK call is posted to the UI thread because buy is reached from native code
			// through JavaHelper.doAction.
			mContext.runOnUiThread(new Runnable() {

				@Override
				public void run() {
					GameInterface.doBilling(mContext, true, true, NUM, null,
							PayHelper.getInstance());
				}
			});
			break;
		case CUCC:
			switch (type) {
			case 1:
				NAME = "10元2升级石";
				NUM = "006";
				break;
			case 2:
				NAME = "30元5升级石";
				NUM = "007";
				break;
			case 3:
				NAME = "80元20升级石";
				NUM = "008";
				break;
			case 4:
				NAME = "100元50升级石";
				NUM = "009";
				break;
			case 5:
				NAME = "超值标配弹药箱";
				NUM = "002";
				break;
			case 6:
				NAME = "超值高配弹药箱";
				NUM = "003";
				break;
			case 7:
				NAME = "整箱炮弹";
				NUM = "004";
				break;
			case 8:
				NAME = "空军中队";
				NUM = "005";
				break;
			case 9:
				NAME = "超值礼包";
				NUM = "001";
				break;
			}
			Log.i("CUCC", "执行了购买" + NAME);
			mContext.runOnUiThread(new Runnable() {

				@Override
				public void run() {
					Utils.getInstances().pay(mContext, NUM,
							PayHelper.getInstance());
				}
			});
			break;

		case CTCC:
			// Codes here are "TOOL" followed by the same digit as the three-digit codes. For
			// example, type 1 gives "TOOL6".
			switch (type) {
			case 1:
				NAME = "10元2升级石";
				NUM = "TOOL6";
				break;
			case 2:
				NAME = "30元5升级石";
				NUM = "TOOL7";
				break;
			case 3:
				NAME = "80元20升级石";
				NUM = "TOOL8";
				break;
			case 4:
				NAME = "100元50升级石";
				NUM = "TOOL9";
				break;
			case 5:
				NAME = "超值标配弹药箱";
				NUM = "TOOL2";
				break;
			case 6:
				NAME = "超值高配弹药箱";
				NUM = "TOOL3";
				break;
			case 7:
				NAME = "整箱炮弹";
				NUM = "TOOL4";
				break;
			case 8:
				NAME = "空军中队";
				NUM = "TOOL5";
				break;
			case 9:
				NAME = "超值礼包";
				NUM = "TOOL1";
				break;
			}
			Log.i("CTCC", "执行了购买" + NAME);
			mContext.runOnUiThread(new Runnable() {

				@Override
				public void run() {
					// paySuccess, payFailed and payCancel read the keys toolsAlias and toolsDesc
					// back from their params.
					HashMap<String, String> payParams = new HashMap<String, String>();
					payParams.put("toolsAlias", NUM);
					payParams.put("toolsDesc", NAME);
					EgamePay.pay(mContext, payParams, PayHelper.getInstance());
				}
			});

			break;

		}
	}

	@Override
	public void payCancel(Map<String, String> params) {
		// Sends "10" and shows the item's toolsDesc; no item number is sent.
		JavaHelper.backAction("10");
		Toast.makeText(mContext,
				"道具" + params.get("toolsDesc") + "支付已取消", Toast.LENGTH_SHORT)
				.show();
	}

	@Override
	public void payFailed(Map<String, String> params, int errorCode) {
		// Same as cancel, but the Toast also shows errorCode.
		JavaHelper.backAction("10");
		Toast.makeText(mContext,
				"道具" + params.get("toolsDesc") + "支付失败：错误代码：" + errorCode,
				Toast.LENGTH_SHORT).show();
	}

	@Override
	public void paySuccess(Map<String, String> params) {
		// Sends "10" first on every result, then the item number for the alias. For example,
		// "TOOL6" sends "1", the type that buy mapped to it. An alias that matches none sends only
		// "10".
		JavaHelper.backAction("10");
		Toast.makeText(mContext, "道具" + params.get("toolsDesc") + "支付成功",
				Toast.LENGTH_SHORT).show();
		String toolsAlias = params.get("toolsAlias");
		if (toolsAlias.equals("TOOL1")) {
			JavaHelper.backAction("9");
		} else if (toolsAlias.equals("TOOL2")) {
			JavaHelper.backAction("5");
		} else if (toolsAlias.equals("TOOL3")) {
			JavaHelper.backAction("6");
		} else if (toolsAlias.equals("TOOL4")) {
			JavaHelper.backAction("7");
		} else if (toolsAlias.equals("TOOL5")) {
			JavaHelper.backAction("8");
		} else if (toolsAlias.equals("TOOL6")) {
			JavaHelper.backAction("1");
		} else if (toolsAlias.equals("TOOL7")) {
			JavaHelper.backAction("2");
		} else if (toolsAlias.equals("TOOL8")) {
			JavaHelper.backAction("3");
		} else if (toolsAlias.equals("TOOL9")) {
			JavaHelper.backAction("4");
		}
	}

	@Override
	public void onResult(int paycode, String payNum, Object obj) {
		// Sends "10" for every paycode. Only paycode 1 with obj not equal to "10" reports an item,
		// and it maps payNum the same way as paySuccess: "006" sends "1". Paycodes other than 1
		// and 2 show nothing.
		JavaHelper.backAction("10");
		switch (paycode) {
		case 2:
			Toast.makeText(mContext, "支付失败", Toast.LENGTH_SHORT).show();
			break;
		case 1:
			// obj 为 "10" 时表示短信发送超时
			if ("10".equals(obj.toString())) {
				Toast.makeText(mContext, "短信发送超时", Toast.LENGTH_SHORT).show();
			} else {
				Toast.makeText(mContext, "支付成功", Toast.LENGTH_SHORT).show();
				if (payNum.equals("001")) {
					JavaHelper.backAction("9");
				} else if (payNum.equals("002")) {
					JavaHelper.backAction("5");
				} else if (payNum.equals("003")) {
					JavaHelper.backAction("6");
				} else if (payNum.equals("004")) {
					JavaHelper.backAction("7");
				} else if (payNum.equals("005")) {
					JavaHelper.backAction("8");
				} else if (payNum.equals("006")) {
					JavaHelper.backAction("1");
				} else if (payNum.equals("007")) {
					JavaHelper.backAction("2");
				} else if (payNum.equals("008")) {
					JavaHelper.backAction("3");
				} else if (payNum.equals("009")) {
					JavaHelper.backAction("4");
				}

			}
			break;
		}
	}

	@Override
	public void PayResult(String ordernumber, int code, int payway,
			String message) {
		// code 1 means success, 2 failure and 3 cancel. Other codes only send "10".
		JavaHelper.backAction("10");
		switch (code) {
		case 2:
			Toast.makeText(mContext, "支付失败", Toast.LENGTH_SHORT).show();
			break;
		case 3:
			Toast.makeText(mContext, "支付取消", Toast.LENGTH_SHORT).show();
			break;
		case 1:
			Toast.makeText(mContext, "支付成功", Toast.LENGTH_SHORT).show();
			// 订单号末三位即计费点编号
			String num = ordernumber.substring(ordernumber.length() - 3,
					ordernumber.length());
			if (num.equals("001")) {
				JavaHelper.backAction("9");
			} else if (num.equals("002")) {
				JavaHelper.backAction("5");
			} else if (num.equals("003")) {
				JavaHelper.backAction("6");
			} else if (num.equals("004")) {
				JavaHelper.backAction("7");
			} else if (num.equals("005")) {
				JavaHelper.backAction("8");
			} else if (num.equals("006")) {
				JavaHelper.backAction("1");
			} else if (num.equals("007")) {
				JavaHelper.backAction("2");
			} else if (num.equals("008")) {
				JavaHelper.backAction("3");
			} else if (num.equals("009")) {
				JavaHelper.backAction("4");
			}
			break;

		default:
			break;
		}

	}

}
