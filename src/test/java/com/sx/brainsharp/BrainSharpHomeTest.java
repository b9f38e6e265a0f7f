/*
 * Covers the riddle section reached from the launcher. Its home lists the brain-teaser, riddle,
 * couplet, acrostic-poem, chart and more entries. Kind lists open item lists, and tapping an item
 * shows a dialog with the answer. A kind chosen once is remembered, so later openings of the
 * section forward to BrainSharpKindSelectActivity. The random page and the charts are checked
 * through the views and toasts they produce.
 */
package com.sx.brainsharp;

import static com.example.jinyici.AppStart.launch;
import static com.example.jinyici.AppStart.step;
import static com.example.jinyici.AppStart.texts;
import static com.example.jinyici.AppStart.top;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import lecho.lib.hellocharts.model.PointValue;
import lecho.lib.hellocharts.model.SelectedValue;
import lecho.lib.hellocharts.view.LineChartView;
import lecho.lib.hellocharts.view.PieChartView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class BrainSharpHomeTest {

    @Test
    public void jiZhuanWanKindShowsQuestionsAndAnswerAndHomeJumpsBackThere() throws Exception {
        Activity start = launch();
        Activity home = step(start, "谜语大全");
        // The decor view's text starts with the title 谜语大全, followed by the six entries.
        assertEquals("谜语大全\n脑筋急转弯\n谜语大全\n笠翁对韵\n藏头诗\n图表\n更多\n", texts(home.getWindow().getDecorView()));
        Activity kinds = step(home, "脑筋急转弯");
        assertTrue(texts(kinds.findViewById(R.id.kind_listview)).startsWith("搞笑脑筋急转弯\n幽默脑筋急转弯\n"));
        step(kinds, "动物脑筋急转弯");
        // Choosing the animal kind replaces the list contents with that kind's two questions.
        assertEquals("什么动物天天熬夜？\n什么鸡没有翅膀？\n", texts(kinds.findViewById(R.id.kind_listview)));
        step(kinds, "什么鸡没有翅膀？");
        assertTrue(texts(top(kinds)).contains("答案：田鸡"));

        // 再次打开首页时跳到上次选择的部分
        ShadowDialog.getLatestDialog().dismiss();
        Activity again = step(start, "谜语大全");
        // The forward is seen as the next activity the reopened home starts, not as the returned
        // activity.
        assertEquals(BrainSharpKindSelectActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void randomQuestionFromTheServiceAndAnotherOne() throws Exception {
        Activity random = step(step(step(launch(), "谜语大全"), "脑筋急转弯"), "随机");
        // The random page starts in the 搞笑 kind, and its question comes from the service ending
        // with a full-width question mark.
        assertEquals("搞笑脑筋急转弯", text(random, R.id.content_title));
        String first = text(random, R.id.btn_content);
        assertTrue(first.endsWith("？"));
        step(random, "看答案");
        assertEquals(View.VISIBLE, random.findViewById(R.id.btn_answer).getVisibility());
        assertTrue(text(random, R.id.btn_answer).length() > 0);
        step(random, "再来一题");
        assertNotEquals(first, text(random, R.id.btn_content));
        // 再来一题 loads a different question and sets the answer back to INVISIBLE, which keeps its
        // space in the layout.
        assertEquals(View.INVISIBLE, random.findViewById(R.id.btn_answer).getVisibility());
    }

    @Test
    public void miYuKindShowsRiddlesAndAnswer() throws Exception {
        Activity kinds = step(step(launch(), "谜语大全"), "谜语大全");
        // The riddle kind list has 22 entries.
        assertEquals(22, ((android.widget.ListView) kinds.findViewById(R.id.kind_listview)).getAdapter().getCount());
        step(kinds, "字谜");
        step(kinds, "一加一不是二。（打一字）");
        assertTrue(texts(top(kinds)).contains("答案：王"));
    }

    @Test
    public void chartsDrawAndAPointToastsItsValue() throws Exception {
        Activity charts = step(step(launch(), "谜语大全"), "图表");
        LineChartView line = charts.findViewById(R.id.line_chart);
        // The first line has 10 points, and the pie has 6 slices.
        assertEquals(10, line.getLineChartData().getLines().get(0).getValues().size());
        assertEquals(6, ((PieChartView) charts.findViewById(R.id.pie_chart)).getPieChartData().getValues().size());
        PointValue point = line.getLineChartData().getLines().get(0).getValues().get(8);
        line.selectValue(new SelectedValue(0, 8, SelectedValue.SelectedValueType.NONE));
        line.callTouchListener();
        assertEquals("" + point.getY(), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void moreOpensTheOtherPage() throws Exception {
        assertEquals(OtherActivity.class, step(step(launch(), "谜语大全"), "更多").getClass());
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
