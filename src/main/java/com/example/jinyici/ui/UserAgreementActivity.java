/*
 * Shows a single text page. The toolbar title is the activity's label and the body text is the
 * string resource returned by pageText. Subclasses change only pageText to show another text. The
 * back button finishes with the push-right transition.
 */
package com.example.jinyici.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.example.machen.fantizi.R;

/**
 * 用户协议
 */
public class UserAgreementActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.text_page);
        // INVISIBLE hides the shared layout's about button but, unlike GONE, keeps its space in
        // the layout.
        findViewById(R.id.about_us).setVisibility(View.INVISIBLE);
        ((TextView) findViewById(R.id.toolbar_head_title)).setText(getTitle());
        ((TextView) findViewById(R.id.text_page_content)).setText(pageText());
        findViewById(R.id.exit_app).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
                overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
            }
        });
    }

    /**
     * onCreate reads the text through this method, so an override such as PrivacyActivity's takes
     * effect without touching onCreate.
     */
    protected int pageText() {
        return R.string.user_agreement;
    }
}
