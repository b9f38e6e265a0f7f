/*
 * Grid of 50 stage labels, unlocked up to the highest stage stored in the "data" preferences.
 * Picking an unlocked stage stores it as the current stage with question 0 and opens
 * FanTiZiTiaoZhan. Picking a locked stage shows a hint view instead.
 */
package com.example.mali.baidu.fantizi;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;

import com.example.mali.more.function.fantizichange.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 繁体字挑战的选关：打到过的关卡可以进入，之后的关卡锁住
 */
public class StageSelect extends Activity {
    static final int STAGE_COUNT = 50;
    GridView gview;
    /**
     * Zero-based index of the highest unlocked stage, loaded in onResume; the default 0 leaves
     * only the first stage open.
     */
    int max_stage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.start00);
        gview = (GridView) findViewById(R.id.gview);
        gview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Grid positions are zero-based like max_stage. With max_stage 2, positions 0 to 2
                // (第 1 to 第 3 关) open, and position 3 onward shows the hint.
                if (position > max_stage) {
                    findViewById(R.id.bt_can_not_go).setVisibility(View.VISIBLE);
                    return;
                }
                findViewById(R.id.bt_can_not_go).setVisibility(View.GONE);
                SharedPreferences.Editor editor = getSharedPreferences("data", MODE_PRIVATE).edit();
                editor.putInt(FanTiZiTiaoZhan.CURRENT_STAGE, position);
                editor.putInt(FanTiZiTiaoZhan.CURRENT_NUMBER, 0);
                // commit writes synchronously, so the stage and question number are stored before
                // the next activity starts.
                editor.commit();
                startActivity(new Intent(StageSelect.this, FanTiZiTiaoZhan.class));
                overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 每次回到选关界面都按已打到的关卡刷新
        max_stage = getSharedPreferences("data", MODE_PRIVATE).getInt(FanTiZiTiaoZhan.MAX_STAGE_NUMBER, 0);
        List<String> stages = new ArrayList<String>();
        for (int i = 0; i < STAGE_COUNT; i++) {
            stages.add("第 " + (i + 1) + " 关" + (i <= max_stage ? "" : "（未解锁）"));
        }
        gview.setAdapter(new ArrayAdapter<String>(this, R.layout.item, stages));
    }
}
