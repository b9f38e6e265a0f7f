/*
 * Runs the same chain game without a head dialog: each valid player entry is checked online, and
 * the system's reply is chosen in the same background task, so one submit adds up to two rows. It
 * reuses the rule, lookup, hint and reply helpers of ChengYuJieLong and keeps its history in
 * cheng_yu_list, which backs the on-screen list.
 */
package com.melvebex.chengyu.jielong.ui;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Toast;

import com.melvebex.chengyu.jielong.single.R;
import com.melvebex.chengyu.jielong.util.UtilDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 成语接龙（自己输入）：玩家和系统轮流接，每个成语用上一个成语的最后一个字开头
 */
public class ChengYuJieLong00 extends Activity {
    List<String> cheng_yu_list = new ArrayList<String>();
    ArrayAdapter<String> cheng_yu_adapter;
    EditText cheng_yu_input;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cheng_yu_jie_long00);
        cheng_yu_adapter = new ArrayAdapter<String>(this, R.layout.cheng_yu_jie_long_history_item_jie_long, R.id.cheng_yu_history_text, cheng_yu_list);
        ((ListView) findViewById(R.id.cheng_yu_history_list)).setAdapter(cheng_yu_adapter);
        cheng_yu_input = (EditText) findViewById(R.id.cheng_yu_input);
        findViewById(R.id.ti_jiao).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String cheng_yu = cheng_yu_input.getText().toString().trim();
                String refuse = ChengYuJieLong.refuse(cheng_yu, cheng_yu_list);
                if (refuse != null) {
                    Toast.makeText(ChengYuJieLong00.this, refuse, Toast.LENGTH_SHORT).show();
                } else {
                    // The used text is captured before the player's idiom is added, so JieLong
                    // appends the idiom itself when excluding repeats.
                    new JieLong().execute(cheng_yu, "" + cheng_yu_list);
                }
            }
        });
        findViewById(R.id.ti_shi).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new ChengYuJieLong.TiShi(ChengYuJieLong00.this).execute(ChengYuJieLong.weiZi(cheng_yu_list), "" + cheng_yu_list);
            }
        });
        findViewById(R.id.game_restart).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                restartGame();
            }
        });
    }

    // 重新开始
    public void restartGame() {
        // An empty list also resets the required first character to "", so the next entry may
        // start with anything.
        cheng_yu_list.clear();
        cheng_yu_adapter.notifyDataSetChanged();
        cheng_yu_input.setText("");
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            UtilDialog.showExitAppDialog(this, null);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    // 玩家的成语是成语时接上，然后系统接一个
    class JieLong extends AsyncTask<String, Void, String[]> {

        @Override
        protected String[] doInBackground(String... params) {
            try {
                if (ChengYuJieLong.chaChengYu(params[0]).isEmpty()) {
                    // A null second slot tells onPostExecute the entry is not an idiom.
                    return new String[]{params[0], null, null};
                }
                // The system must start with the player's last character; params[1] + params[0]
                // puts the player's idiom into the used text so the system cannot repeat it.
                String wei_zi = params[0].substring(params[0].length() - 1);
                return new String[]{params[0], wei_zi, ChengYuJieLong.jieXiaYiGe(wei_zi, params[1] + params[0])};
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }

        @Override
        protected void onPostExecute(String[] result) {
            // null means a lookup threw; nothing was added.
            if (result == null) {
                Toast.makeText(ChengYuJieLong00.this, ChengYuJieLong.CHA_XUN_SHI_BAI, Toast.LENGTH_SHORT).show();
                return;
            }
            if (result[1] == null) {
                Toast.makeText(ChengYuJieLong00.this, "“" + result[0] + "”不是成语", Toast.LENGTH_SHORT).show();
                return;
            }
            cheng_yu_list.add(result[0]);
            cheng_yu_input.setText("");
            // The player's idiom stays in the list even when the system has no reply and the game
            // ends.
            if (result[2] == null) {
                UtilDialog.showGameFinished(ChengYuJieLong00.this, "没有成语能接“" + result[1] + "”了，你赢了！", "接龙结束");
            } else {
                cheng_yu_list.add(result[2]);
            }
            // One notify covers both adds.
            cheng_yu_adapter.notifyDataSetChanged();
        }
    }
}
