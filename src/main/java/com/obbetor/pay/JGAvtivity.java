/*
 * Launch activity that picks the next screen from JGApplication.SIM_INFO. Value 1 opens
 * GameOpenActivity, value 2 opens AppActivity at once, and value 3 shows the main layout for one
 * second before opening AppActivity; any other value leaves this activity open.
 */
package com.obbetor.pay;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import cn.cmgame.billing.api.GameOpenActivity;

import com.obbetor.gtfx.wdj.R;

import org.cocos2dx.cpp.AppActivity;

public class JGAvtivity extends Activity {
	Intent intent = new Intent();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		switch (JGApplication.SIM_INFO) {
		case 1:// 移动版本启动
			intent.setClass(this, GameOpenActivity.class);
			startActivity(intent);
			finish();
			break;
		case 2:// 联通版本启动
			intent.setClass(this, AppActivity.class);
			startActivity(intent);
			finish();
			break;
		case 3:// 电信版本启动
			setContentView(R.layout.main);
			intent.setClass(this, AppActivity.class);
			handler.postDelayed(new Runnable() {

				@Override
				public void run() {
					startActivity(intent);
					finish();
				}
			}, 1000);
			break;

		default:
			break;
		}

	}

	/**
	 * Built with the instance, so it already exists when onCreate posts the delayed start.
	 */
	private Handler handler = new Handler();
}
