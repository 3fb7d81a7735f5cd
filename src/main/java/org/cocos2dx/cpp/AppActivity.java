/*
 * Game activity that, after its parent's setup, hands itself first to JavaHelper and then to
 * PayHelper.
 */
package org.cocos2dx.cpp;

import android.os.Bundle;

import com.obbetor.jni.JavaHelper;
import com.obbetor.pay.PayHelper;

import org.cocos2dx.lib.Cocos2dxActivity;

public class AppActivity extends Cocos2dxActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		JavaHelper.init(this);
		PayHelper.init(this);
	}
}
