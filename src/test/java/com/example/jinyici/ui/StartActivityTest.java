/*
 * Checks the launcher screen: that the manifest names it as the launcher, its grid of nine
 * functions, the usage and about dialogs, and that the privacy entry starts the privacy page and
 * closes the menu dialog.
 */
package com.example.jinyici.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.widget.GridView;
import android.widget.TextView;


import com.example.jinyici.data.Data;
import com.example.machen.fantizi.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class StartActivityTest {

    @Test
    public void launcherListsFunctionsAndOpensDialogsAndPages() {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        ResolveInfo launcher = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(main, 0);
        assertEquals(StartActivity.class.getName(), launcher.activityInfo.name);

        StartActivity activity = Robolectric.buildActivity(StartActivity.class, main).setup().get();
        // setup must leave the static field tf set.
        assertTrue(StartActivity.tf != null);
        GridView grid = activity.findViewById(R.id.more_function_grid);
        assertEquals(9, grid.getAdapter().getCount());
        assertEquals("成语接龙", grid.getAdapter().getItem(0));
        assertEquals("使用说明", grid.getAdapter().getItem(8));

        // A null view is enough for performItemClick; position 8, 使用说明, opens the usage dialog.
        grid.performItemClick(null, 8, 8);
        assertEquals(Data.str_shi_zyong_shuo_ming, dialogText(R.id.text_about_zhou_gong_jie_meng));

        activity.findViewById(R.id.about_us).performClick();
        // about_us opens a menu dialog, and its tv_item_2 entry leads to a dialog that shows the
        // about text in the same text view id as the usage dialog.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_item_2).performClick();
        assertEquals(Data.str_about_zhou_gong_jie_meng, dialogText(R.id.text_about_zhou_gong_jie_meng));

        activity.findViewById(R.id.about_us).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_item_4).performClick();
        // tv_item_4 starts PrivacyActivity. After the looper runs, the menu dialog is no longer
        // showing.
        assertEquals(PrivacyActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        ShadowLooper.idleMainLooper();
        assertTrue(!ShadowDialog.getLatestDialog().isShowing());
    }

    /**
     * The latest dialog must be showing and must hold a TextView with this id.
     */
    private static String dialogText(int id) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }
}
