/*
 * Checks the idiom dictionary screen: the live list as characters are typed, the filter that
 * narrows it, the idiom detail page with one tile per character, the search history, and how the
 * search key handles an empty box, a word that is not an idiom, and letters.
 */
package com.example.jinyici.ui;

import static com.example.jinyici.AppStart.launch;
import static com.example.jinyici.AppStart.step;
import static com.example.jinyici.AppStart.texts;
import static com.example.jinyici.AppStart.toastText;
import static com.example.jinyici.AppStart.top;
import static com.example.jinyici.ui.XinHuaZiDianTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.example.machen.fantizi.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class ChengYuCiDianTest {

    @Test
    public void liveSearchThenIdiomThenCharacterTile() throws Exception {
        Activity page = step(step(launch(), "成语词典"), "text_search_input=心");
        assertEquals("心想事成\n一心一意\n私心杂念\n", texts(page.findViewById(R.id.cheng_yu_search_list)));
        // 前面 narrows the three matches to the idioms beginning with 心.
        step(page, "前面");
        assertEquals("心想事成\n", texts(page.findViewById(R.id.cheng_yu_search_list)));

        step(page, "心想事成");
        assertEquals("心想事成", text(page, R.id.cheng_yu));
        assertEquals("xīn xiǎng shì chéng", text(page, R.id.pin_yin));
        assertEquals("心里想的事情都能成功。", text(page, R.id.jie_shi));
        assertEquals("现代常用祝福语。", text(page, R.id.dian_gu));
        assertEquals("祝你新年快乐，心想事成。", text(page, R.id.li_zi));
        assertEquals("心\n想\n事\n成\n", texts(page.findViewById(R.id.big_cheng_yu_text_layout)));

        // Tapping a character tile opens the character dictionary on that character, while the
        // idiom page stays alive for the steps below.
        Activity zi = step(page, "想");
        assertEquals(XinHuaZiDian.class, zi.getClass());
        assertEquals("想", text(zi, R.id.han_zi));

        // 搜索记录
        step(page, "✕");
        // Clearing the box with ✕ shows the history, which holds the idiom opened above.
        assertEquals("心想事成\n", texts(page.findViewById(R.id.ci_yu_search_history)));
    }

    @Test
    public void searchKeyRefusesWordThatIsNotAnIdiomAndEmptyBox() throws Exception {
        Activity page = step(launch(), "成语词典");
        EditText input = page.findViewById(R.id.text_search_input);
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // No looper idle is needed here, because the empty-box check toasts at once.
        assertEquals("请输入要查询的内容", toastText());

        step(page, "text_search_input=好人");
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        ShadowLooper.idleMainLooper();
        // A word that is not an idiom is answered by a dialog, so the text is read from the front
        // window.
        assertTrue(texts(top(page)).contains("您输入的不是成语，请重新输入"));

        // The box's filter refuses letters: the previous text stays, and a toast explains why.
        input.setText("abc");
        assertEquals("好人", input.getText().toString());
        assertEquals("输入框只能输入汉字和逗号！", toastText());
    }
}
