/*
 * Checks the phone number region screen. A full number fills province, city, carrier, area code
 * and number prefix. Offline, a toast appears and the previous result stays. A short number is
 * refused, and a number the filter rejects never enters the box.
 */
package com.example.jinyici.ui;

import static com.example.jinyici.AppStart.launch;
import static com.example.jinyici.AppStart.offline;
import static com.example.jinyici.AppStart.step;
import static com.example.jinyici.AppStart.toastText;
import static com.example.jinyici.ui.XinHuaZiDianTest.text;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.example.machen.fantizi.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class ShouJiGuiShuDiTest {

    @Test
    public void numberGivesItsRegionAndCarrierAndBadInputItsToast() throws Exception {
        Activity page = step(launch(), "归属地");
        // Before any search, the province field already shows 江苏.
        assertEquals("江苏", text(page, R.id.sheng_fen));

        EditText input = page.findViewById(R.id.number_search_input);
        input.setText("13800138000");
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The result arrives through the main looper, so the looper is idled before the fields are
        // read.
        ShadowLooper.idleMainLooper();
        assertEquals("13800138000", text(page, R.id.shou_ji_hao));
        assertEquals("北京", text(page, R.id.sheng_fen));
        assertEquals("北京", text(page, R.id.cheng_shi));
        assertEquals("中国移动", text(page, R.id.yun_ying_shang));
        assertEquals("010", text(page, R.id.qu_hao));
        // The prefix field holds the first seven digits, 1380013 from 13800138000.
        assertEquals("1380013", text(page, R.id.han_duan));

        offline();
        input.setText("13912345678");
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        ShadowLooper.idleMainLooper();
        assertEquals("查询失败，请检查网络后重试", toastText());
        assertEquals("13800138000", text(page, R.id.shou_ji_hao));
        assertEquals("北京", text(page, R.id.sheng_fen));

        input.setText("123");
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The length check toasts at once, without any idling.
        assertEquals("手机号请输入完整", toastText());
        input.setText("12345678901");
        // The input filter refuses 12345678901, so the box keeps 123.
        assertEquals("123", input.getText().toString());
    }
}
