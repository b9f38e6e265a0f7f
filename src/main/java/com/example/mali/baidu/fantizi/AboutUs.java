/*
 * Shows the about page; its only behaviour is a back button that closes the page.
 */
package com.example.mali.baidu.fantizi;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;

import com.example.mali.more.function.fantizichange.R;

/**
 * 关于我们
 */
public class AboutUs extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.about_us);
        ImageButton return_calculator = (ImageButton) findViewById(R.id.return_calculator);
        return_calculator.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                // Called right after finish, so the closing uses these push-left animations
                // instead of the default ones.
                overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
            }
        });
    }
}
