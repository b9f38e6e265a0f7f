/*
 * Covers the idiom-chain game in its two start modes and its exit dialog. In self-input mode each
 * accepted idiom is answered by one from the game, so the chain grows by two. An entry must be a
 * known idiom starting with the chain's last character. Random mode starts from a typed first
 * idiom, and a right answer shows an explanation dialog before 下一题 appends the game's reply. chain
 * reads the history list as newline-joined text.
 */
package com.melvebex.chengyu.jielong.ui;

import static com.example.jinyici.AppStart.launch;
import static com.example.jinyici.AppStart.offline;
import static com.example.jinyici.AppStart.step;
import static com.example.jinyici.AppStart.texts;
import static com.example.jinyici.AppStart.top;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.Chronometer;
import android.widget.ListView;

import com.melvebex.chengyu.jielong.single.R;
import com.melvebex.chengyu.jielong.util.UtilDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class ChengYuJieLongTest {

    @Test
    public void selfInputChainsRefusesAndEndsWhenNothingFollows() throws Exception {
        Activity game = step(step(launch(), "成语接龙"), "自己输入");
        assertEquals(ChengYuJieLong00.class, game.getClass());
        step(step(game, "cheng_yu_input=一心一意"), "提交");
        // The game answers 意气风发, so the next entry must start with 发.
        assertEquals("一心一意\n意气风发\n", chain(game));

        step(step(game, "cheng_yu_input=好学不倦"), "提交");
        assertEquals("要用“发”字开头", ShadowToast.getTextOfLatestToast());
        step(step(game, "cheng_yu_input=发发发发"), "提交");
        assertEquals("“发发发发”不是成语", ShadowToast.getTextOfLatestToast());
        // An idiom already in the chain is still refused with the starting-character toast.
        step(step(game, "cheng_yu_input=意气风发"), "提交");
        assertEquals("要用“发”字开头", ShadowToast.getTextOfLatestToast());

        // The hint dialog's 看答案 reveals 发扬光大, and 关闭 returns to the game.
        step(step(game, "提示"), "看答案");
        assertTrue(texts(top(game)).contains("答案：发扬光大"));
        step(game, "关闭");
        step(step(game, "cheng_yu_input=发扬光大"), "提交");
        // After 发扬光大 the game adds 大公无私, so four entries now show.
        assertEquals("一心一意\n意气风发\n发扬光大\n大公无私\n", chain(game));

        step(game, "重新开始");
        assertEquals("", chain(game));
        step(step(game, "cheng_yu_input=西装革履"), "提交");
        // When no idiom can follow the last character, the player is told they won. 重新开始 empties
        // the chain either way.
        assertTrue(texts(top(game)).contains("没有成语能接“履”了，你赢了！"));
        step(game, "重新开始");
        assertEquals("", chain(game));
    }

    @Test
    public void randomModeStartsFromTheLongTouAndShowsTheAnswersExplanation() throws Exception {
        Activity game = step(step(launch(), "成语接龙"), "系统随机");
        assertEquals(ChengYuJieLong.class, game.getClass());
        step(step(game, "long_tou_input=好人好事"), "开始接龙");
        assertEquals("“好人好事”不是成语", ShadowToast.getTextOfLatestToast());
        step(step(game, "long_tou_input=一心一意"), "开始接龙");
        assertEquals("一心一意\n意气风发\n", chain(game));

        step(step(game, "cheng_yu_input=发扬光大"), "提交");
        String dialog = texts(top(game));
        assertTrue(dialog, dialog.contains("发扬光大\n拼音\nfā yáng guāng dà\n解释\n使好的作风、传统等得到发展和提高。"));
        step(game, "下一题");
        assertEquals("一心一意\n意气风发\n发扬光大\n大公无私\n", chain(game));

        // Once offline, the hint lookup fails with a toast instead of a dialog.
        offline();
        step(game, "提示");
        assertEquals("查询失败，请检查网络后重试", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void backKeyAsksBeforeLeaving() throws Exception {
        Activity game = step(step(launch(), "成语接龙"), "自己输入");
        // The back key opens an exit dialog. 继续游戏 keeps the activity running, while 退出 finishes
        // it.
        game.onKeyDown(android.view.KeyEvent.KEYCODE_BACK, null);
        step(game, "继续游戏");
        assertTrue(!game.isFinishing());
        game.onKeyDown(android.view.KeyEvent.KEYCODE_BACK, null);
        step(game, "退出");
        assertTrue(game.isFinishing());

        // 计时的游戏：关掉退出对话框后计时接着走
        Chronometer timer = new Chronometer(game);
        timer.start();
        // showExitAppDialog gets a running Chronometer. After its close image is clicked, the
        // private mStarted field, read by reflection, is still true.
        UtilDialog.showExitAppDialog(game, timer);
        top(game).findViewById(R.id.dialog_close_image).performClick();
        assertTrue(ReflectionHelpers.<Boolean>getField(timer, "mStarted"));
    }

    private static String chain(Activity game) {
        return texts((ListView) game.findViewById(R.id.cheng_yu_history_list));
    }
}
