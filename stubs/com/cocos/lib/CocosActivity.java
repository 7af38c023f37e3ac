// Stand-in for the Cocos engine's CocosActivity: the engine is not here, so this is a plain Activity.
package com.cocos.lib;

import android.app.Activity;

public class CocosActivity extends Activity {
}
