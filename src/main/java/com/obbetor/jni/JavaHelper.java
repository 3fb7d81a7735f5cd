/*
 * Keeps the activity passed to init, and passes purchase requests from native code to
 * PayHelper.buy after parsing the text as an int; backAction is implemented natively.
 */
package com.obbetor.jni;

import com.obbetor.pay.PayHelper;

import org.cocos2dx.cpp.AppActivity;

public class JavaHelper {

    private static AppActivity mContext;

    public static void init(AppActivity context) {
        mContext = context;
    }

    public static void doAction(String type) {

        PayHelper.getInstance().buy(Integer.parseInt(type));
    }

    public static native void backAction(String result);
}
