// Stand-in for the cocos2d-x engine's activity: the engine, its renderer and the game's
// native library are not part of this project and are not rebuilt; this is a plain Activity.
package org.cocos2dx.lib;

import android.app.Activity;

public class Cocos2dxActivity extends Activity {
}
