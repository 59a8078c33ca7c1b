// Stand-in for the game engine's bridge: the game's running activity.
package org.cocos2dx.javascript;

import android.app.Activity;

public class CrossInterfaceImpl {
    public static Activity me;
}
