/*
 * Checks the radical and pinyin lookup screens of the dictionary: reaching them from a character's
 * page or from the lookup menu, the grouped selection tables, and how a pick in a table hides it
 * and fills the result list. Expected strings are the texts helper's output, one line per shown
 * label. A result row reads character, radical or toneless pinyin, stroke count, then readings.
 */
package com.example.jinyici.ui;

import static com.example.jinyici.AppStart.launch;
import static com.example.jinyici.AppStart.layOut;
import static com.example.jinyici.AppStart.step;
import static com.example.jinyici.AppStart.texts;
import static com.example.jinyici.ui.XinHuaZiDianTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.example.machen.fantizi.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class BuShouPinYinSearchTest {

    @Test
    public void buShouOfACharacterListsItsHanZiAndOpensOne() throws Exception {
        Activity zi = step(step(step(launch(), "新华字典"), "text_search_input=好"), "搜索");
        // Tapping the radical 女 on the character page opens the radical result screen for 女.
        // Arriving with a radical already chosen keeps the selection table hidden.
        Activity page = step(zi, "女");
        assertEquals(BuShouSearchResult.class, page.getClass());
        ListView result = page.findViewById(R.id.bu_shou_search_result_listview);
        assertEquals("好\n女\n6\nhǎo,hào\n如\n女\n6\nrú\n妈\n女\n6\nmā\n姐\n女\n8\njiě\n", texts(result));
        assertEquals(View.GONE, page.findViewById(R.id.bu_shou_select_layout).getVisibility());

        Activity other = step(page, "姐");
        assertEquals("姐", text(other, R.id.han_zi));
    }

    @Test
    public void buShouTableGroupsByStrokesOpensClosesAndSearchesAgain() throws Exception {
        // Opened from the menu with no radical, the screen shows its table first, with each stroke
        // group starting with a header line.
        Activity page = step(step(step(launch(), "新华字典"), "查字 ▼"), "部首查字");
        View table = page.findViewById(R.id.bu_shou_select_layout);
        assertEquals(View.VISIBLE, table.getVisibility());
        assertEquals("笔画一\n一\n笔画：2\n人\n笔画：3\n大\n女\n子\n氵\n笔画：4\n心\n木\n",
                texts(page.findViewById(R.id.bu_shou_lie_biao_listview)));

        // Picking 子 in the table hides the table and lists characters with that radical, 学 first.
        step(page, "子");
        assertEquals(View.GONE, table.getVisibility());
        assertTrue(texts(page.findViewById(R.id.bu_shou_search_result_listview)).startsWith("学\n子\n8\nxué\n"));
        step(page, "部首表");
        assertEquals(View.VISIBLE, table.getVisibility());
        step(page, "收起 ▼");
        assertEquals(View.GONE, table.getVisibility());

        // 查询做完、结果还没换上时，结果列表照常绘制
        step(page, "部首表");
        // The table's third row is the group headed 笔画：3, and its second cell, bu_shou02, holds 女.
        TextView nv = ((ListView) page.findViewById(R.id.bu_shou_lie_biao_listview)).getChildAt(2).findViewById(R.id.bu_shou02);
        assertEquals("女", nv.getText().toString());
        nv.performClick();
        // The click runs the query inline, but its result waits on the main looper. Laying the
        // list out in that gap is the case the comment above describes, and the idle then delivers
        // the 好 results.
        layOut(page.findViewById(R.id.bu_shou_search_result_listview));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(texts(page.findViewById(R.id.bu_shou_search_result_listview)).startsWith("好\n女\n6\n"));
    }

    @Test
    public void pinYinOfACharacterListsItsHanZi() throws Exception {
        Activity zi = step(step(step(launch(), "新华字典"), "text_search_input=学"), "搜索");
        // Tapping the reading xué on the character page opens the pinyin result screen.
        Activity page = step(zi, "xué");
        assertEquals(PinYinSearchResult.class, page.getClass());
        String result = texts(page.findViewById(R.id.pin_yin_search_result_listview));
        assertTrue(result, result.contains("学\nxue\n8\nxué\n"));
        // The 雪 row shows no stroke line, so texts goes straight from xue to its readings.
        assertTrue(result.contains("雪\nxue\nxuě,xuè\n"));

        Activity other = step(page, "雪");
        assertEquals("雪", text(other, R.id.han_zi));
    }

    @Test
    public void pinYinTableGroupsByInitialAndSearchesAgain() throws Exception {
        Activity page = step(step(step(launch(), "新华字典"), "查字 ▼"), "拼音查字");
        String table = texts(page.findViewById(R.id.pin_yin_lie_biao_listview));
        // The table lists syllables under letter headers, starting with A.
        assertTrue(table, table.startsWith("字母：A\na\nai\nan\nang\nao\n字母：B\nba\nbai\n"));
        assertTrue(texts(page.findViewById(R.id.pin_yin_search_result_listview)).contains("飘\npiao\n"));

        ListView list = page.findViewById(R.id.pin_yin_lie_biao_listview);
        assertEquals("是", ((java.util.Map<?, ?>) list.getAdapter().getItem(0)).get("show"));
        // pin_yin03 in the first row is its third syllable, an, so 安 is expected once the looper
        // has run.
        list.getChildAt(0).findViewById(R.id.pin_yin03).performClick();
        layOut(page.findViewById(R.id.pin_yin_search_result_listview));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(View.GONE, page.findViewById(R.id.pin_yin_select_layout).getVisibility());
        assertTrue(texts(page.findViewById(R.id.pin_yin_search_result_listview)).contains("安\nan\n"));
    }
}
