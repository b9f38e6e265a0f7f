/*
 * Checks the polyphonic character list: the full list, a search that keeps only the polyphonic
 * characters of the typed text, and a reading that opens the pinyin result screen.
 */
package com.example.jinyici.ui;

import static com.example.jinyici.AppStart.launch;
import static com.example.jinyici.AppStart.step;
import static com.example.jinyici.AppStart.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;

import com.example.machen.fantizi.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class DuoYinZiTest {

    @Test
    public void listsPolyphonicCharactersAndFindsTheTypedOnes() throws Exception {
        Activity page = step(launch(), "多音字");
        ListView list = page.findViewById(R.id.duo_yin_zi_listview);
        assertTrue(list.getAdapter().getCount() > 600);
        assertTrue(texts(list).startsWith("啊\n"));

        step(page, "查找");
        EditText input = page.findViewById(R.id.duo_yin_zi_input);
        input.setText("银行长");
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        ShadowLooper.idleMainLooper();
        // Of 银行长, two characters are listed, 行 first, with its readings separated by a bar line.
        assertEquals(2, list.getAdapter().getCount());
        assertTrue(texts(list).startsWith("行\nxíng\n|\nháng\n"));

        // Tapping háng opens the pinyin results for that reading, and 行 appears among them.
        Activity pinyin = step(page, "háng");
        assertEquals(PinYinSearchResult.class, pinyin.getClass());
        assertTrue(texts(pinyin.findViewById(R.id.pin_yin_search_result_listview)).contains("行\nhang\n"));
    }
}
