/*
 * Feedback form with a contact field and a content field, which opens the keyboard on the content
 * field at start. Submitting checks that the content is not blank and that a network is available,
 * showing a toast for each failure. On success it shows a confirmation toast and clears both
 * fields. Both ShowToast overloads post to the UI thread and reuse one Toast.
 */
package com.example.jinyici.ui;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.sx.util.JudgeNewworkCanUse;
import com.example.machen.fantizi.R;

public class FeedbackActivity extends Activity {
    /**
     * One Toast is reused by both ShowToast overloads, so a new message replaces the one on screen
     * instead of queuing behind it.
     */
    Toast mToast;
    private EditText mContactEdit = null;
    private EditText mContentEdit = null;
    private Button mSubmitBtn = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.feed_back_activity);
        initView();
        
        
        //自动弹出虚拟键盘
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // Opens the soft keyboard, which attaches to the content field because initView gave it
        // focus.
        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }

    private void initView() {
        mContactEdit = (EditText) findViewById(R.id.feedback_contact_edit);
        mContentEdit = (EditText) findViewById(R.id.feedback_content_edit);
        
        // Focus goes to the content field so the keyboard opened in onCreate types there.
        mContentEdit.requestFocus();  // 自动获取焦点
        
        findViewById(R.id.exit_app).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				FeedbackActivity.this.finish();
				FeedbackActivity.this.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
			}
		});
        
        // The toolbar's about button is hidden but still takes its space.
        findViewById(R.id.about_us).setVisibility(View.INVISIBLE);
        
        ((TextView)(findViewById(R.id.toolbar_head_title))).setText("意见建议");
        
        mSubmitBtn = (Button) findViewById(R.id.submit_button);
        mSubmitBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                String feed_back_content = mContentEdit.getText().toString().trim();
                String feed_back_contact = mContactEdit.getText().toString().trim();
                // The content is checked first, then the network; the contact field may be blank.
                if (feed_back_content.equals("")) {
                    Toast.makeText(FeedbackActivity.this, R.string.request_content, Toast.LENGTH_SHORT).show();
                } else if(!JudgeNewworkCanUse.checkNetworkAvailable(FeedbackActivity.this)){
                	Toast.makeText(FeedbackActivity.this, R.string.no_netowork, Toast.LENGTH_SHORT).show();
                	
                } else {
                	// On success the trimmed values are used only for the checks above; a
                	// confirmation toast is shown and both fields are cleared.
                	ShowToast(R.string.request_content_submit_success);
                    mContentEdit.setText("");
                    mContactEdit.setText("");
                }
            }
        });
    }
    
    /**
     * Null or empty text is ignored; the rest runs through runOnUiThread, so the method can be
     * called from any thread.
     */
    public void ShowToast(String text) {
        if (!TextUtils.isEmpty(text)) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (mToast == null) {
                        mToast = Toast.makeText(getApplicationContext(), text, Toast.LENGTH_LONG);
                    } else {
                        mToast.setText(text);
                    }
                    mToast.show();
                }
            });
        }
    }
    
    /**
     * This resource-id variant has no empty check and otherwise works like the String overload.
     */
    public void ShowToast(int resId) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mToast == null) {
                    mToast = Toast.makeText(getApplicationContext(), resId, Toast.LENGTH_LONG);
                } else {
                    mToast.setText(resId);
                }
                mToast.show();
            }
        });
    }
}
