/*
 * Lists followed traditional characters next to their simplified forms. Both come from the "data"
 * preferences under the keys named in RenShiFanTiZi. The back button closes the page with the
 * push-left transition.
 */
package com.example.mali.baidu.fantizi;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.ListView;

import com.example.mali.more.function.fantizichange.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的关注：认识繁体字和多繁一简里关注的繁体字
 */
public class GuanZhuFanTiZi extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.guan_zhu_fan_ti_zi);
        ImageButton return_calculator = (ImageButton) findViewById(R.id.return_calculator);
        return_calculator.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
            }
        });

        // 第 i 个关注的繁体字和第 i 个简体字是一对
        SharedPreferences sharedPreferences = getSharedPreferences("data", MODE_PRIVATE);
        // Missing keys default to empty strings, which yield an empty list.
        String fan_ti_zi = sharedPreferences.getString(RenShiFanTiZi.SAVE_FAN_TI_ZI, "");
        String jian_ti_zi = sharedPreferences.getString(RenShiFanTiZi.SAVE_JIAN_TI_ZI, "");
        List<String> guan_zhu_list = new ArrayList<String>();
        // Pairs characters by position and stops at the shorter string, so an unpaired trailing
        // character is not shown. For example, "愛車" with "爱车" gives "愛    简体：爱" and "車    简体：车".
        for (int i = 0; i < fan_ti_zi.length() && i < jian_ti_zi.length(); i++) {
            guan_zhu_list.add(fan_ti_zi.charAt(i) + "    简体：" + jian_ti_zi.charAt(i));
        }
        ListView guan_zhu_fan_ti_zi = (ListView) findViewById(R.id.guan_zhu_fan_ti_zi);
        // The list is built only in onCreate, so entries saved later appear only once the page is
        // created again.
        guan_zhu_fan_ti_zi.setAdapter(new ArrayAdapter<String>(this, R.layout.item, guan_zhu_list));
    }
}
