/*
 * Covers the traditional-character course opened from the launcher: the home chapter list and its
 * disclaimer, following characters and listing them under 我的关注, the
 * many-traditional-to-one-simplified table, and the stage challenge. The challenge keeps its
 * progress in the "data" shared preferences under FanTiZiTiaoZhan's CURRENT_NUMBER, CURRENT_STAGE
 * and MAX_STAGE_NUMBER keys, which the tests read and write directly. Steps within each test
 * depend on earlier ones, such as follows made on one screen appearing on another, so they must
 * run in the order written.
 */
package com.example.mali.baidu.fantizi;

import static com.example.jinyici.AppStart.launch;
import static com.example.jinyici.AppStart.step;
import static com.example.jinyici.AppStart.texts;
import static com.example.jinyici.AppStart.top;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.widget.Button;
import android.widget.TextView;

import com.example.jinyici.ui.FanTiZiJianTiZi;
import com.example.mali.more.function.fantizichange.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class FanTiZiCourseTest {

    @Test
    public void homeListsChaptersAndShowsTheDisclaimerUntilNotWanted() throws Exception {
        Activity start = launch();
        Activity home = step(start, "繁体字");
        assertEquals(StartActivity.class, home.getClass());
        assertEquals("认识繁体字\n繁体字转换\n多繁一简\n我的关注\n繁体字挑战\n", texts(home.findViewById(R.id.zhang_jie)));
        assertTrue(texts(top(home)).startsWith("声明\n"));
        step(home, "不再显示");
        // 不再显示 closes the disclaimer and records the choice, which is why reopening the course
        // below adds no shown dialog.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        // The dialog count is taken before reopening so any new disclaimer would show up as a
        // difference.
        int dialogs = ShadowDialog.getShownDialogs().size();
        Activity again = step(start, "繁体字");
        assertEquals(dialogs, ShadowDialog.getShownDialogs().size());
        assertEquals(AboutUs.class, step(again, "关于").getClass());
        assertEquals(FanTiZiJianTiZi.class, step(again, "繁体字转换").getClass());
    }

    @Test
    public void renShiFanTiZiFollowsACharacterThatGuanZhuThenLists() throws Exception {
        // The other tests dismiss the disclaimer with 知道了 before using the chapters.
        Activity home = step(step(launch(), "繁体字"), "知道了");
        Activity renShi = step(home, "认识繁体字");
        step(renShi, "愛");
        // Tapping a character opens a dialog with its reading; 复制 in that dialog puts the
        // character on the clipboard.
        assertEquals("ài", ((Button) top(renShi).findViewById(R.id.single_pin_yin)).getText().toString());
        step(renShi, "复制");
        ClipboardManager clipboard = (ClipboardManager) renShi.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("愛", clipboard.getText().toString());
        // Each follow goes through the character's dialog. 我的关注 lists them in follow order, each
        // with its simplified form.
        step(step(renShi, "愛"), "关注");
        step(step(renShi, "礙"), "关注");

        Activity guanZhu = step(home, "我的关注");
        assertEquals("愛    简体：爱\n礙    简体：碍\n", texts(guanZhu.findViewById(R.id.guan_zhu_fan_ti_zi)));
    }

    @Test
    public void duoFanYiJianListsTheFormsWithTheirWords() throws Exception {
        Activity duoFan = step(step(step(launch(), "繁体字"), "知道了"), "多繁一简");
        // Each group is a simplified form followed by its traditional forms, separated by |. 干
        // groups 干, 乾 and 幹.
        assertTrue(texts(duoFan.findViewById(R.id.duo_fan_yi_jian)).startsWith("发\n發\n|\n髮\n干\n干\n|\n乾\n|\n幹\n"));
        step(duoFan, "乾");
        // Tapping a traditional form shows a dialog with its words and its simplified form.
        assertEquals("乾淨 乾燥", ((TextView) top(duoFan).findViewById(R.id.fan_ti_zu_ci)).getText().toString());
        assertEquals("干", ((TextView) top(duoFan).findViewById(R.id.single_jian_ti_zi)).getText().toString());
    }

    @Test
    public void challengeAcceptsTheRightFormAndAdvancesAStageAtTheTenthCharacter() throws Exception {
        Activity select = step(step(step(launch(), "繁体字"), "知道了"), "繁体字挑战");
        Activity game = step(select, "第 1 关");
        assertEquals(FanTiZiTiaoZhan.class, game.getClass());
        assertEquals("皑", text(game, R.id.jiantizi01));
        assertEquals("字数  1/10", text(game, R.id.zishu_top));

        // The wrong pick is fanti01 unless that button shows 皚, in which case it is fanti02, so
        // the count stays 0.
        click(game, "皚".equals(text(game, R.id.fanti01)) ? R.id.fanti02 : R.id.fanti01);
        assertEquals(0, prefs().getInt(FanTiZiTiaoZhan.CURRENT_NUMBER, -1));
        click(game, answerButton(game, "皚"));
        // A right answer raises CURRENT_NUMBER to 1 and shows the next simplified character, 蔼, in
        // the second slot.
        assertEquals(1, prefs().getInt(FanTiZiTiaoZhan.CURRENT_NUMBER, -1));
        assertEquals("蔼", text(game, R.id.jiantizi02));

        // The count is written again after reopening stage 1, so it is 9 when answering whatever
        // the new screen stored on start, and the next right answer is the tenth.
        prefs().edit().putInt(FanTiZiTiaoZhan.CURRENT_NUMBER, 9).commit();
        Activity tenth = step(select, "第 1 关");
        prefs().edit().putInt(FanTiZiTiaoZhan.CURRENT_NUMBER, 9).commit();
        String jianti = text(tenth, R.id.jiantizi01);
        // The right button is found by converting the shown simplified character with toFanTi.
        click(tenth, answerButton(tenth, GetFanOrJianHanZiString.toFanTi(jianti)));
        // The tenth right answer rolls over to stage 1, count 0 and max 1. Stage index 1 is shown
        // as 第 2 关 in both the welcome text and the heading.
        assertEquals(1, prefs().getInt(FanTiZiTiaoZhan.CURRENT_STAGE, -1));
        assertEquals(0, prefs().getInt(FanTiZiTiaoZhan.CURRENT_NUMBER, -1));
        assertEquals(1, prefs().getInt(FanTiZiTiaoZhan.MAX_STAGE_NUMBER, -1));
        assertEquals("欢迎进入第 2 关", text(tenth, R.id.welcome_guoguan));
        assertEquals("第 2 关", text(tenth, R.id.game_head));
    }

    /**
     * Opens the same private "data" preferences file the challenge uses.
     */
    private static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("data", Context.MODE_PRIVATE);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
    }

    // 六个候选按钮中显示 answer 的那个
    private static int answerButton(Activity activity, String answer) {
        // A missing answer throws instead of returning a default id, so a bad screen fails with
        // the answer named.
        int[] ids = {R.id.fanti01, R.id.fanti02, R.id.fanti03, R.id.fanti04, R.id.fanti05, R.id.fanti06};
        for (int id : ids) {
            if (answer.equals(text(activity, id))) {
                return id;
            }
        }
        throw new AssertionError("没有候选：" + answer);
    }
}
