/*
 * Drives the character-dictionary screen from the launcher. A lookup fills the character, reading,
 * radical, stroke-count and explanation views and an idiom tag list, and stores the character as a
 * HanZi row. Those stored rows feed the history tags shown once the input is cleared. Each history
 * check needs a search first, and deleting through the confirmation dialog removes both the tag
 * and the row. The last test removes the active network to reach the branch that offers Wi-Fi
 * settings.
 */
package com.example.jinyici.ui;

import static com.example.jinyici.AppStart.launch;
import static com.example.jinyici.AppStart.step;
import static com.example.jinyici.AppStart.texts;
import static com.example.jinyici.AppStart.toastText;
import static com.example.jinyici.AppStart.top;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.TextView;

import co.lujun.androidtagview.TagContainerLayout;

import com.example.jinyici.bean.HanZi;
import com.example.machen.fantizi.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.crud.DataSupport;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class XinHuaZiDianTest {

    @Test
    public void lookupShowsFieldsAndIdiomsAndKeepsHistory() throws Exception {
        // step returns the activity it ends on, so the calls nest: open the dictionary, fill
        // text_search_input, then press search.
        Activity page = step(step(step(launch(), "新华字典"), "text_search_input=好"), "搜索");
        assertEquals("好", text(page, R.id.han_zi));
        assertEquals("hǎo,hào", text(page, R.id.pin_yin));
        assertEquals("女", text(page, R.id.bu_shou));
        assertEquals("6", text(page, R.id.bi_hua));
        assertTrue(text(page, R.id.basic_jie_shi).contains("优点多的"));
        TagContainerLayout idioms = page.findViewById(R.id.cheng_yu_search_list);
        // 好 brings three idiom tags. After 后面 the same tag view is empty and the no-idiom hint is
        // visible.
        assertEquals(3, idioms.getChildCount());
        assertTrue(texts(idioms).contains("好学不倦"));
        step(page, "后面");
        assertEquals(0, idioms.getChildCount());
        assertEquals(View.VISIBLE, page.findViewById(R.id.text_ti_shi_mei_you_cheng_yu).getVisibility());
        // The lookup alone was enough to store a row for 好.
        assertEquals("好", DataSupport.findAll(HanZi.class).get(0).getHan_zi());

        // 清空输入框后显示搜索记录，点击记录再次查询（从数据库读取）
        step(page, "✕");
        TagContainerLayout history = page.findViewById(R.id.ci_yu_search_history);
        assertEquals("好\n", texts(history));
        // The radical becomes 数据库 here instead of 女, which proves the repeated lookup reads this
        // changed row.
        HanZi saved = new HanZi();
        saved.setBu_shou("数据库");
        saved.updateAll("han_zi = ?", "好");
        step(page, "好");
        assertEquals("数据库", text(page, R.id.bu_shou));

        // 长按删除一条记录
        step(page, "✕");
        // The positive button of the dialog opened by the long press performs the delete.
        history.getChildAt(0).performLongClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Idling the main looper runs any work the click posted before the tag count and the table
        // are checked.
        ShadowLooper.idleMainLooper();
        assertEquals(0, history.getChildCount());
        assertEquals(0, DataSupport.findAll(HanZi.class).size());
    }

    @Test
    public void emptyBoxSeveralCharactersAndUnknownCharacter() throws Exception {
        Activity page = step(step(launch(), "新华字典"), "搜索");
        // With an empty box, search only toasts, and the page stays on the input.
        assertEquals("请输入要查询的内容", toastText());

        step(step(page, "text_search_input=好学好"), "搜索");
        // A multi-character input opens a chooser with one entry per distinct character, so 好学好
        // lists only 好 and 学.
        assertEquals("请选择汉字查询\n汉字： 好\n汉字： 学\n", texts(top(page)));
        step(page, "汉字： 学");
        assertEquals("学", text(page, R.id.han_zi));
        assertEquals("子", text(page, R.id.bu_shou));

        // A character the lookup does not accept gives a dialog instead of filling the fields.
        step(step(page, "text_search_input=乄"), "搜索");
        assertTrue(texts(top(page)).contains("您输入的不是汉字，请重新输入"));
    }

    @Test
    public void clearAllHistory() throws Exception {
        Activity page = step(step(step(launch(), "新华字典"), "text_search_input=好"), "搜索");
        step(step(step(page, "text_search_input=学"), "搜索"), "✕");
        // The history lists the newest search first, so after 好 then 学 it reads 学, 好.
        assertEquals("学\n好\n", texts(page.findViewById(R.id.ci_yu_search_history)));
        step(page, "清空");
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("", texts(page.findViewById(R.id.ci_yu_search_history)));
    }

    @Test
    public void noNetworkOffersTheWifiSettings() throws Exception {
        Activity page = step(launch(), "新华字典");
        ConnectivityManager connectivity = (ConnectivityManager) page.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Without active network info, search shows the no-network dialog, and its 连接网络 button
        // starts the Wi-Fi settings action.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        step(step(page, "text_search_input=好"), "搜索");
        assertEquals("手机没有网络，请先连接网络!\n关闭\n连接网络\n", texts(top(page)));
        step(page, "连接网络");
        assertEquals("android.settings.WIFI_SETTINGS", shadowOf(page).getNextStartedActivity().getAction());
    }

    /**
     * Reads a TextView's current text by id; it fails with a cast error if the view is not a
     * TextView.
     */
    static String text(Activity page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }
}
