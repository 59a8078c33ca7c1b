// Stand-in for the game engine's main screen: takes the ad backend as the game does at its start.
package org.cocos2dx.javascript;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.widget.TextView;

import com.sg.brironor.pay.UnityADAdapter;

public class AppActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setText("Game");
        setContentView(text);
        CrossInterfaceImpl.me = this;
        Log.i("AppActivity", "ad backend " + UnityADAdapter.getInstance().getClass().getName());
    }
}
