// Stand-in for the channel SDK's privacy consent screen: agree reopens the app's launcher,
// decline closes the screen.
package com.leyou.channel.sdk;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public class YhxyActivity extends Activity {
    /** 0 until the user agrees, then 1. */
    public static int agree = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setText("Privacy policy and user agreement: agree to continue.");
        Button agreeButton = new Button(this);
        agreeButton.setText("Agree");
        agreeButton.setOnClickListener(v -> {
            agree = 1;
            startActivity(getPackageManager().getLaunchIntentForPackage(getPackageName()));
            finish();
        });
        Button decline = new Button(this);
        decline.setText("Decline");
        decline.setOnClickListener(v -> finish());
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.addView(text);
        layout.addView(agreeButton);
        layout.addView(decline);
        setContentView(layout);
    }
}
