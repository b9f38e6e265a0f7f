/*
 * Checks the synonym and antonym screen: reaching it from a word on a character's page, switching
 * between the two lists, and following a listed word. It also checks the saved word records, which
 * grow after a successful search and not after a failed one.
 */
package com.example.jinyici.ui;

import static com.example.jinyici.AppStart.launch;
import static com.example.jinyici.AppStart.layOut;
import static com.example.jinyici.AppStart.offline;
import static com.example.jinyici.AppStart.step;
import static com.example.jinyici.AppStart.texts;
import static com.example.jinyici.AppStart.toastText;
import static com.example.jinyici.ui.XinHuaZiDianTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;

import com.example.jinyici.bean.CiYu;
import com.example.machen.fantizi.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.crud.DataSupport;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class JinFanYiCiActivityTest {

    @Test
    public void wordFromXinHuaZiDianShowsSynonymsAndAntonyms() throws Exception {
        Activity zi = step(step(step(launch(), "新华字典"), "text_search_input=好"), "搜索");
        // Tapping the word line and then 词语： 友好 on the character page reaches this screen for 友好.
        Activity page = step(step(zi, "好人 好事 友好 爱好 好学"), "词语： 友好");
        assertEquals(JinFanYiCiActivity.class, page.getClass());
        assertEquals("友好", text(page, R.id.ci_yu));
        assertEquals("yǒu hǎo", text(page, R.id.pin_yin));
        assertEquals("亲近和睦。", text(page, R.id.jie_shi));
        ListView list = page.findViewById(R.id.jin_yi_ci_list);
        assertTrue(list.getAdapter().getCount() > 2);
        assertTrue(texts(list).startsWith("和睦\nhé mù\n"));

        step(page, "反义词");
        // Each antonym row reads the word, its pinyin, then one line per character.
        assertEquals("敌对\ndí duì\n敌\n对\n", texts(list));
        // Visiting 友好 stored it as the first saved record.
        assertEquals("友好", DataSupport.findAll(CiYu.class).get(0).getCi_yu());

        Activity other = step(page, "敌对");
        assertEquals("敌对", text(other, R.id.ci_yu));

        // 查询做完、结果还没换上时，列表照常绘制；查询失败时提示，不存记录
        EditText input = page.findViewById(R.id.text_search_input);
        input.setText("快乐");
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The search result waits on the main looper. Laying the list out first draws it in that
        // gap, and the idle then shows 快乐.
        layOut(list);
        ShadowLooper.idleMainLooper();
        assertEquals("快乐", text(page, R.id.ci_yu));
        // The record count taken before going offline must be unchanged after the failed search,
        // and the page still shows 快乐.
        int saved = DataSupport.findAll(CiYu.class).size();
        offline();
        input.setText("幸福");
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        ShadowLooper.idleMainLooper();
        assertEquals("查询失败，请检查网络后重试", toastText());
        assertEquals("快乐", text(page, R.id.ci_yu));
        assertEquals(saved, DataSupport.findAll(CiYu.class).size());
    }
}
