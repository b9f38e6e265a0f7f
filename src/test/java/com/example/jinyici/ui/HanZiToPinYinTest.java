/*
 * Checks the text-to-pinyin screen: converting a phrase, copying the pinyin, changing a polyphonic
 * character's reading through two dialogs, and the input filter's rules.
 */
package com.example.jinyici.ui;

import static com.example.jinyici.AppStart.launch;
import static com.example.jinyici.AppStart.step;
import static com.example.jinyici.AppStart.texts;
import static com.example.jinyici.AppStart.toastText;
import static com.example.jinyici.AppStart.top;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.widget.EditText;
import android.widget.TextView;

import com.example.machen.fantizi.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class HanZiToPinYinTest {

    @Test
    public void convertsAndChangesThePolyphonicReading() throws Exception {
        Activity page = step(step(step(launch(), "转拼音"), "input=银行行长"), "转换");
        TextView summary = top(page).findViewById(R.id.textview_str_hanzi_and_pinyin);
        // Both 行 start with the reading xíng.
        assertEquals("拼音: yín xíng xíng zhǎng\n短句: 银 行 行 长", summary.getText().toString());

        step(page, "复制拼音");
        ClipboardManager clipboard = (ClipboardManager) page.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copied pinyin is the summary's syllables with a leading space.
        assertEquals(" yín xíng xíng zhǎng", clipboard.getText().toString());

        // step taps the first 行 in tree order, which is the phrase's second character. Confirming
        // the dialog then opens the reading chooser.
        step(page, "行");
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(texts(top(page)).startsWith("行\n请选择读音\nxíng\n|\nháng\n"));
        step(page, "háng");
        // Choosing háng changes only the tapped character; the second 行 keeps xíng.
        assertEquals("拼音: yín háng xíng zhǎng\n短句: 银 行 行 长", summary.getText().toString());
    }

    @Test
    public void inputRules() throws Exception {
        Activity page = step(launch(), "转拼音");
        EditText input = page.findViewById(R.id.input);
        step(page, "转换");
        assertEquals("请输入要转换的汉字", toastText());
        // A full-width comma after Chinese characters is accepted. A letter typed afterwards is
        // refused, and the previous text stays.
        input.setText("你好，");
        assertEquals("你好，", input.getText().toString());
        input.setText("你好a");
        assertEquals("你好，", input.getText().toString());
        assertEquals("输入框只能输入汉字和标点符号！", toastText());
        // Text that starts with punctuation is refused, even though punctuation is allowed after a
        // character.
        input.setText("，");
        assertEquals("你好，", input.getText().toString());
        assertEquals("输入框必须汉字开头！", toastText());
    }
}
