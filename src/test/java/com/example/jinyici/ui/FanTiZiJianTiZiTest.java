/*
 * Checks the character conversion screen behind its privacy dialog. After agreeing, the screen
 * converts simplified to traditional, traditional back to simplified, and plain text to the
 * stylized form. Results are listed character by character, input first and then output. Refusing
 * the dialog closes the screen, and the dialog returns on the next visit.
 */
package com.example.jinyici.ui;

import static com.example.jinyici.AppStart.launch;
import static com.example.jinyici.AppStart.offline;
import static com.example.jinyici.AppStart.step;
import static com.example.jinyici.AppStart.texts;
import static com.example.jinyici.AppStart.toastText;
import static com.example.jinyici.AppStart.top;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.example.machen.fantizi.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class FanTiZiJianTiZiTest {

    @Test
    public void privacyDialogUntilAgreedThenConvertsBothWays() throws Exception {
        Activity start = step(step(launch(), "繁体字"), "知道了");
        Activity page = step(start, "繁体字转换");
        assertTrue(texts(top(page)).contains("《用户协议》和《隐私政策》"));
        step(page, "同意");
        assertTrue(!ShadowDialog.getLatestDialog().isShowing());

        step(step(page, "han_zi_input=汉字转换"), "简→繁");
        // Each input character gives two lines, itself and its conversion, so four characters give
        // eight lines.
        assertEquals("汉\n漢\n字\n字\n转\n轉\n换\n換\n", texts(page.findViewById(R.id.fan_ti_zi_change_result_listview)));
        step(step(page, "han_zi_input=漢字轉換"), "繁→简");
        assertEquals("漢\n汉\n字\n字\n轉\n转\n換\n换\n", texts(page.findViewById(R.id.fan_ti_zi_change_result_listview)));
        step(step(page, "han_zi_input=我的书"), "火星文");
        assertEquals("我\n莪\n的\nの\n书\n書\n", texts(page.findViewById(R.id.fan_ti_zi_change_result_listview)));
        // Offline, a failed conversion shows a toast and leaves the previous result list
        // untouched.
        offline();
        step(step(page, "han_zi_input=汉字转换工具"), "简→繁");
        assertEquals("查询失败，请检查网络后重试", toastText());
        assertEquals("我\n莪\n的\nの\n书\n書\n", texts(page.findViewById(R.id.fan_ti_zi_change_result_listview)));

        // Once the user has agreed, opening the screen again shows no new dialog, so the count of
        // shown dialogs does not change.
        int dialogs = ShadowDialog.getShownDialogs().size();
        step(start, "繁体字转换");
        assertEquals(dialogs, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void refusingThePrivacyDialogClosesTheScreen() throws Exception {
        Activity start = step(step(launch(), "繁体字"), "知道了");
        Activity page = step(start, "繁体字转换");
        step(page, "不同意");
        // Refusing finishes the screen. Because nothing was agreed, the privacy dialog shows again
        // on the next visit.
        assertTrue(page.isFinishing());
        assertTrue(texts(top(step(start, "繁体字转换"))).contains("《隐私政策》"));
    }
}
