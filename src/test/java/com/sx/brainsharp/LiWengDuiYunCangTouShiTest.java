/*
 * Covers the couplet reader and the acrostic-poem flow of the riddle section. The chapter list
 * holds 30 chapters over two volumes. A chapter lays out its text as cells of pinyin over
 * character, with a play/pause toggle. An acrostic request turns the typed heads into poems whose
 * lines each start with the next head. A poem opens in a pager with next, previous and share
 * buttons. Offline, the same request stays on the input page and toasts.
 */
package com.sx.brainsharp;

import static com.example.jinyici.AppStart.launch;
import static com.example.jinyici.AppStart.offline;
import static com.example.jinyici.AppStart.step;
import static com.example.jinyici.AppStart.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Environment;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.ListView;
import android.widget.TextView;

import com.jfeinstein.jazzyviewpager.JazzyViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class LiWengDuiYunCangTouShiTest {

    @Test
    public void chapterShowsHanZiOverPinYinCellsAndPlayToggles() throws Exception {
        Activity chapters = step(step(launch(), "谜语大全"), "笠翁对韵");
        ListView list = chapters.findViewById(R.id.kind_listview);
        assertEquals(30, list.getAdapter().getCount());
        // Index 15 holds the first chapter of the lower volume, so the upper volume fills indexes
        // 0 to 14.
        assertEquals("下卷  一先", list.getAdapter().getItem(15));
        assertEquals("上卷  五微", list.getAdapter().getItem(4));
        Activity chapter = step(chapters, "上卷  一东");
        // Each cell gives its pinyin and then its character, while a punctuation cell gives only
        // the mark.
        assertTrue(texts(chapter.findViewById(R.id.yuan_wen_listview)).startsWith("tiān\n天\nduì\n对\ndì\n地\n，\nyǔ\n雨\n"));

        TextView play = chapter.findViewById(R.id.button_play);
        play.performClick();
        // Each click swaps the background between the pause and play drawables.
        assertEquals(R.drawable.button_pause01, shadowOf(play.getBackground()).getCreatedFromResId());
        play.performClick();
        assertEquals(R.drawable.button_play01, shadowOf(play.getBackground()).getCreatedFromResId());
    }

    @Test
    public void cangTouShiListsMarkedPoemsAndPagesAndSharesAPicture() throws Exception {
        Activity create = step(step(launch(), "谜语大全"), "藏头诗");
        step(create, "生成藏头诗");
        // Empty heads only toast, and the input page stays.
        assertEquals("请输入藏头内容", ShadowToast.getTextOfLatestToast());

        Activity poems = step(step(create, "cang_tou_shi_input=春夏秋冬"), "生成藏头诗");
        ListView list = poems.findViewById(R.id.cang_tou_shi_listview);
        // Three poems come back, each a Spanned.
        assertEquals(3, list.getAdapter().getCount());
        Spanned first = (Spanned) list.getAdapter().getItem(0);
        String[] lines = first.toString().split("\n");
        assertEquals(4, lines.length);
        for (int i = 0; i < 4; i++) {
            assertEquals("春夏秋冬".charAt(i), lines[i].charAt(0));
            // A seven-character line plus its trailing mark is 8 characters long, and the heads
            // 春夏秋冬 start the lines in order.
            assertEquals(8, lines[i].length());
        }
        // There is one ForegroundColorSpan per line, marking its head.
        assertEquals(4, first.getSpans(0, first.length(), ForegroundColorSpan.class).length);

        // Clicking the second poem starts the pager at index 1, and AppStart.open builds that
        // activity from the started intent.
        list.performItemClick(list.getChildAt(1), 1, 1);
        Activity pager = com.example.jinyici.AppStart.open(shadowOf(poems).getNextStartedActivity());
        JazzyViewPager viewPager = pager.findViewById(R.id.jazzyViewPager);
        assertEquals(1, viewPager.getCurrentItem());
        viewPager.findViewFromObject(1).findViewById(R.id.btn_next).performClick();
        assertEquals(2, viewPager.getCurrentItem());
        viewPager.findViewFromObject(2).findViewById(R.id.btn_next).performClick();
        // On the last page, next only toasts and does not move.
        assertEquals("您好，已经是最后一首诗", ShadowToast.getTextOfLatestToast());
        viewPager.findViewFromObject(2).findViewById(R.id.btn_previous).performClick();
        assertEquals(1, viewPager.getCurrentItem());

        // Installing a package with the share target's name lets the first share button start a
        // send intent to that package's image screen. The second target is not installed, so its
        // button toasts.
        PackageInfo weixin = new PackageInfo();
        weixin.packageName = "com.tencent.mm";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(weixin);
        viewPager.findViewFromObject(1).findViewById(R.id.bt_weixin_frieng_share).performClick();
        // Idling runs the share work the click posted before the intent is read.
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        Intent share = shadowOf(pager).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("com.tencent.mm.ui.tools.ShareImgUI", share.getComponent().getClassName());
        // A non-empty picture at this path shows the share saved the page image to external
        // storage before sending.
        File picture = new File(Environment.getExternalStorageDirectory(), "马里/screenshot/scroll01.jpg");
        assertTrue(picture.length() > 0);
        viewPager.findViewFromObject(1).findViewById(R.id.bt_qq_frieng_share).performClick();
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        assertEquals("您还没有安装QQ", ShadowToast.getTextOfLatestToast());

        offline();
        // Offline, the request returns the same input activity.
        assertEquals(create, step(create, "生成藏头诗"));
        assertEquals("生成藏头诗失败，请检查网络后重试", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void zaiXieYiShouOpensWithWuYanMarkedAndWritesWuYan() throws Exception {
        Activity poems = step(step(step(launch(), "谜语大全"), "藏头诗"), "cang_tou_shi_input=春夏秋冬");
        // 再写一首 opens the input with the five-character option red and the seven-character option
        // not.
        Activity again = step(step(poems, "生成藏头诗"), "再写一首");
        int red = again.getColor(R.color.red);
        assertEquals(red, ((TextView) again.findViewById(R.id.btn_wu_yan)).getCurrentTextColor());
        assertTrue(red != ((TextView) again.findViewById(R.id.btn_qi_yan)).getCurrentTextColor());
        Activity wuYan = step(step(again, "cang_tou_shi_input=天地"), "生成藏头诗");
        String first = ((ListView) wuYan.findViewById(R.id.cang_tou_shi_listview)).getAdapter().getItem(0).toString();
        // With the five-character option, a line plus its mark is 6 characters long.
        assertTrue(first.startsWith("天") && first.split("\n")[0].length() == 6);

        offline();
        assertEquals(again, step(again, "生成藏头诗"));
        assertEquals("生成藏头诗失败，请检查网络后重试", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void keywordIsMarkedAtTheAskedPlaceOnly() {
        // keywordIndex takes a position code. Code 1 matches only at index 0, and code 2 only at
        // the last character before the mark (岸 at 6). Code 3 gives 2 in a five-character line and
        // 3 in a seven-character one, and code 4 gives 4. A head elsewhere gives -1.
        assertEquals(0, CangTouShiActivity.keywordIndex("春风又绿江南岸，", "春", 1));
        assertEquals(-1, CangTouShiActivity.keywordIndex("又是春风绿南岸，", "春", 1));
        assertEquals(6, CangTouShiActivity.keywordIndex("春风又绿江南岸，", "岸", 2));
        assertEquals(-1, CangTouShiActivity.keywordIndex("春风又绿江南岸，", "春", 2));
        assertEquals(2, CangTouShiActivity.keywordIndex("花落知多少，", "知", 3));
        assertEquals(3, CangTouShiActivity.keywordIndex("春风又绿江南岸，", "绿", 3));
        assertEquals(4, CangTouShiActivity.keywordIndex("春风又绿江南岸，", "江", 4));
    }
}
