package com.sx.brainsharp;

import android.app.Activity;

/**
 * 各个界面的基类
 */
public class BaseActivity extends Activity {
}
