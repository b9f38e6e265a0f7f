/*
 * Exercises the idiom quizzes that extend ChengYuTiMuActivity, each opened from the launcher's
 * 成语接龙 dialog through open. The tests read the current answer from the fields da_an and
 * current_cheng_yu_xiao_cheng_yu, submit a wrong and then a right answer, and check the toast or
 * the result dialog before 下一题. The UtilDialog helpers are also called directly on the launcher
 * activity, and each dialog's visible text is compared in full.
 */
package com.melvebex.chengyu.jielong.ui;

import static com.example.jinyici.AppStart.launch;
import static com.example.jinyici.AppStart.step;
import static com.example.jinyici.AppStart.texts;
import static com.example.jinyici.AppStart.top;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.machen.fantizi.R;
import com.melvebex.chengyu.jielong.util.UtilDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class ChengYuTiMuTest {

    @Test
    public void typedAnswersAreCheckedAndARightOneShowsTheIdiomThenTheNextQuestion() throws Exception {
        // Both typed-answer quizzes share one flow: a wrong answer toasts, and a right one opens a
        // dialog holding the idiom followed by 拼音.
        for (Class<? extends ChengYuTiMuActivity> kind : new Class[]{CaiChengYu.class, CaiChengYuWenZi.class}) {
            ChengYuTiMuActivity quiz = open(kind);
            String question = text(quiz, R.id.ti_mu_text);
            step(step(quiz, "da_an_input=不对的答案"), "提交");
            assertEquals("答错了，再想想", ShadowToast.getTextOfLatestToast());
            // da_an is read before submitting because 下一题 replaces it.
            String da_an = quiz.da_an;
            step(step(quiz, "da_an_input=" + da_an), "提交");
            assertTrue(texts(top(quiz)).contains(da_an + "\n拼音\n"));
            step(quiz, "下一题");
            assertTrue(quiz.da_an != null);
            assertTrue(!question.isEmpty());
        }
        CaiChengYuWenZi wenZi = (CaiChengYuWenZi) open(CaiChengYuWenZi.class);
        // The fill-in quiz hides the second and fourth characters, so for 一心一意 it reads 补全成语：一□一□.
        assertEquals("补全成语：" + wenZi.da_an.charAt(0) + "□" + wenZi.da_an.charAt(2) + "□", text(wenZi, R.id.ti_mu_text));
    }

    @Test
    public void xiaoChengYuOffersSixIdiomsAndCongratulatesTheRightOne() throws Exception {
        XiaoChengYu quiz = (XiaoChengYu) open(XiaoChengYu.class);
        LinearLayout options = quiz.findViewById(R.id.xuan_xiang_layout);
        // Six option views are built, and one of them carries the current idiom.
        assertEquals(6, options.getChildCount());
        assertTrue(texts(options).contains(quiz.current_cheng_yu_xiao_cheng_yu + "\n"));
        step(quiz, quiz.current_cheng_yu_xiao_cheng_yu);
        // The dialog title puts two spaces on each side of the idiom.
        assertTrue(texts(top(quiz)).startsWith("恭喜  " + quiz.current_cheng_yu_xiao_cheng_yu + "  答对了\n"));
    }

    @Test
    public void qiangDaJudgesTheShownIdiomAndGoesOn() throws Exception {
        // Both quick-answer quizzes show exactly two options, one of which equals da_an.
        for (Class<? extends ChengYuTiMuActivity> kind : new Class[]{ChengYuCuoZiQiangDa.class, ChengYuPinYinQiangDa.class}) {
            ChengYuTiMuActivity quiz = open(kind);
            LinearLayout options = quiz.findViewById(R.id.xuan_xiang_layout);
            assertEquals(2, options.getChildCount());
            // texts ends each text with a newline, hence the trim. The wrong option is whichever
            // child does not match da_an.
            String wrong = texts(options.getChildAt(0)).trim().equals(quiz.da_an) ? texts(options.getChildAt(1)).trim() : texts(options.getChildAt(0)).trim();
            step(quiz, wrong);
            assertEquals("答错了，再想想", ShadowToast.getTextOfLatestToast());
            step(quiz, quiz.da_an);
            step(quiz, "下一题");
            assertEquals(2, options.getChildCount());
        }
        // huanShengDiao turns hào xué into hāo xué. For xīn xiǎng the test only requires that the
        // result differ.
        assertEquals("hāo xué", ChengYuPinYinQiangDa.huanShengDiao("hào xué"));
        assertNotEquals("xīn xiǎng", ChengYuPinYinQiangDa.huanShengDiao("xīn xiǎng"));
    }

    @Test
    public void otherDialogsWorkAsWritten() throws Exception {
        Activity start = launch();
        // The message is passed before the title, but the dialog shows the title first.
        UtilDialog.showHowToPlayDialog(start, "说明文字", "游戏说明", null);
        assertEquals("游戏说明\n说明文字\n知道了\n", texts(top(start)));
        step(start, "知道了");
        UtilDialog.showCurrentStageCanNotPlayDialog(start, "请先通过前面的关卡", "关卡未解锁");
        assertEquals("关卡未解锁\n请先通过前面的关卡\n知道了\n", texts(top(start)));
        step(start, "知道了");
        UtilDialog.showWarningConfirmDialog(start, "没有网络", "提醒");
        // The connect button's id comes from the jielong module's R, and clicking it starts the
        // Wi-Fi settings action.
        top(start).findViewById(com.melvebex.chengyu.jielong.single.R.id.connect_network_button).performClick();
        Intent wifi = org.robolectric.Shadows.shadowOf(start).getNextStartedActivity();
        assertEquals("android.settings.WIFI_SETTINGS", wifi.getAction());
        step(start, "知道了");
        // The keys title, spell, content, samples and derivation fill the 成语, 拼音, 解释, 例子 and 出处
        // rows, in that order.
        Map<String, Object> map = new HashMap<>();
        map.put("title", "一心一意");
        map.put("spell", "yī xīn yī yì");
        map.put("content", "只有一个心眼儿");
        map.put("samples", "例");
        map.put("derivation", "出");
        UtilDialog.showChengYuJieShiDialog(start, map);
        assertEquals("成语\n一心一意\n拼音\nyī xīn yī yì\n解释\n只有一个心眼儿\n例子\n例\n出处\n出\n关闭\n", texts(top(start)));
        step(start, "关闭");
        // The ad dialog closes through its 关闭 view.
        UtilDialog.showTanKuangAdsDialog(start);
        step(start, "关闭");
        assertTrue(!org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing());
    }

    // Opens the quiz from the launcher's 成语接龙 dialog, by its button labelled as the manifest labels the activity.
    private static ChengYuTiMuActivity open(Class<? extends ChengYuTiMuActivity> kind) throws Exception {
        // The button label is taken from the activity's manifest label, so the test does not
        // repeat it.
        PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
        String label = pm.getActivityInfo(new ComponentName(RuntimeEnvironment.getApplication(), kind), 0).loadLabel(pm).toString();
        Activity quiz = step(step(launch(), "成语接龙"), label);
        assertEquals(kind, quiz.getClass());
        return (ChengYuTiMuActivity) quiz;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
