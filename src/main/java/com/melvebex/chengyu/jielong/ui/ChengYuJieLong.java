/*
 * Runs a chain-idiom game against the system: the player enters a starting idiom in a
 * non-cancelable dialog, it is checked online, and then player and system take turns, each idiom
 * starting with the last character of the one before. The history is kept in cheng_yu_list, which
 * backs the on-screen list through cheng_yu_adapter. The same list gives the required first
 * character (weiZi), and its toString text serves as the set of used idioms. Network lookups run
 * in AsyncTask subclasses that signal failure with null or a flag, and the static helpers at the
 * end are shared with ChengYuJieLong00 and ChengYuTiMuActivity.
 */
package com.melvebex.chengyu.jielong.ui;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.example.jinyici.view.MyDialog;
import com.melvebex.chengyu.jielong.single.R;
import com.melvebex.chengyu.jielong.util.UtilDialog;
import com.sx.util.GetJson;
import com.sx.util.HandleJson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

/**
 * 成语接龙（系统随机）：玩家输入龙头，系统接一个成语，玩家再接系统的成语，如此往复
 */
public class ChengYuJieLong extends Activity {
    /**
     * Shared by the system's random reply here and by question selection in ChengYuTiMuActivity.
     */
    static final Random random = new Random();
    static final String CHA_XUN_SHI_BAI = "查询失败，请检查网络后重试";
    List<String> cheng_yu_list = new ArrayList<String>();
    ArrayAdapter<String> cheng_yu_adapter;
    EditText cheng_yu_input;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cheng_yu_jie_long_jie_long);
        // The adapter wraps cheng_yu_list itself, so every add or clear needs notifyDataSetChanged
        // before it shows on screen.
        cheng_yu_adapter = new ArrayAdapter<String>(this, R.layout.cheng_yu_jie_long_history_item_jie_long, R.id.cheng_yu_history_text, cheng_yu_list);
        ((ListView) findViewById(R.id.cheng_yu_history_list)).setAdapter(cheng_yu_adapter);
        cheng_yu_input = (EditText) findViewById(R.id.cheng_yu_input);
        findViewById(R.id.ti_jiao).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String cheng_yu = cheng_yu_input.getText().toString().trim();
                // refuse returns a message to show, or null when the entry may be looked up.
                String refuse = refuse(cheng_yu, cheng_yu_list);
                if (refuse != null) {
                    Toast.makeText(ChengYuJieLong.this, refuse, Toast.LENGTH_SHORT).show();
                } else {
                    // false marks a normal turn: a valid idiom is added and its details dialog
                    // shown, instead of starting the system's turn.
                    new ChaChengYu(false).execute(cheng_yu);
                }
            }
        });
        findViewById(R.id.ti_shi).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The used list is passed as its toString text, e.g. "[一心一意, 意气风发]", which
                // jieXiaYiGe checks by substring search.
                new TiShi(ChengYuJieLong.this).execute(weiZi(cheng_yu_list), "" + cheng_yu_list);
            }
        });
        findViewById(R.id.show_jie_long_help_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UtilDialog.showHowToPlayDialog(ChengYuJieLong.this,
                        "先输入一个成语作龙头，系统接一个成语，你再用它的最后一个字开头接一个成语，接不上时可以点“提示”。", "游戏说明", null);
            }
        });
        // Play cannot start until a head idiom is accepted, since the dialog is not cancelable and
        // is reopened after a failed lookup.
        showLongTouInputDialog(this, "请输入龙头");
    }

    // 输入龙头的对话框
    public MyDialog showLongTouInputDialog(Activity activity, String str_head) {
        View dialog_layout = LayoutInflater.from(activity).inflate(R.layout.cheng_yu_long_tou_input_dialog, null);
        final MyDialog dialog = new MyDialog(activity, dialog_layout, R.style.dialog);
        final EditText long_tou_input = (EditText) dialog_layout.findViewById(R.id.long_tou_input);
        long_tou_input.setHint(str_head);
        dialog_layout.findViewById(R.id.start_cheng_yu_jie_long).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String long_tou = long_tou_input.getText().toString().trim();
                // Only emptiness is checked here; whether the text is an idiom is decided by
                // ChaChengYu.
                if (long_tou.length() == 0) {
                    Toast.makeText(ChengYuJieLong.this, "请输入成语", Toast.LENGTH_SHORT).show();
                    return;
                }
                dialog.dismiss();
                // Clearing before the lookup starts a fresh chain; the new head is added only once
                // the lookup confirms it.
                cheng_yu_list.clear();
                new ChaChengYu(true).execute(long_tou);
            }
        });
        dialog.setCancelable(false);
        dialog.show();
        return dialog;
    }

    // 系统接玩家的最后一个成语
    public void playNext() {
        cheng_yu_input.setText("");
        // The system must start with the last character of the newest idiom and must avoid every
        // idiom already in the list.
        new XiTongJie().execute(weiZi(cheng_yu_list), "" + cheng_yu_list);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the back key, so the activity stays open and the exit dialog
        // decides.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            UtilDialog.showExitAppDialog(this, null);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    // 查玩家的成语：龙头是成语就开始接龙，答案是成语就显示它的解释
    class ChaChengYu extends AsyncTask<String, Void, Map<String, Object>> {
        /**
         * true when checking the head idiom, which changes both the failure path and what follows
         * success.
         */
        private final boolean is_long_tou;
        private String cheng_yu;

        ChaChengYu(boolean is_long_tou) {
            this.is_long_tou = is_long_tou;
        }

        @Override
        protected Map<String, Object> doInBackground(String... params) {
            // Kept for the not-an-idiom message; AsyncTask runs onPostExecute after
            // doInBackground, so the value is visible there.
            cheng_yu = params[0];
            try {
                return chaChengYu(cheng_yu);
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }

        @Override
        protected void onPostExecute(Map<String, Object> cheng_yu_xin_xi_map) {
            // null means the lookup threw and an empty map means the text is not an idiom; in both
            // cases the list is left unchanged.
            if (cheng_yu_xin_xi_map == null) {
                Toast.makeText(ChengYuJieLong.this, CHA_XUN_SHI_BAI, Toast.LENGTH_SHORT).show();
                if (is_long_tou) {
                    showLongTouInputDialog(ChengYuJieLong.this, "请输入龙头");
                }
                return;
            }
            if (cheng_yu_xin_xi_map.isEmpty()) {
                Toast.makeText(ChengYuJieLong.this, "“" + cheng_yu + "”不是成语", Toast.LENGTH_SHORT).show();
                if (is_long_tou) {
                    showLongTouInputDialog(ChengYuJieLong.this, "请输入龙头");
                }
                return;
            }
            cheng_yu_list.add(cheng_yu);
            cheng_yu_adapter.notifyDataSetChanged();
            // Accepted head: the system answers at once. Otherwise the player's answer is added
            // and its details are shown.
            if (is_long_tou) {
                playNext();
            } else {
                UtilDialog.showJieLongGoToNextQuestionDialog(ChengYuJieLong.this, cheng_yu_xin_xi_map);
            }
        }
    }

    class XiTongJie extends AsyncTask<String, Void, String> {
        private String wei_zi;
        /**
         * Set on exception, so that a null result can still mean "no idiom left" rather than a
         * failed query.
         */
        private boolean shi_bai;

        @Override
        protected String doInBackground(String... params) {
            wei_zi = params[0];
            try {
                return jieXiaYiGe(wei_zi, params[1]);
            } catch (Exception e) {
                e.printStackTrace();
                shi_bai = true;
                return null;
            }
        }

        @Override
        protected void onPostExecute(String next) {
            if (shi_bai) {
                Toast.makeText(ChengYuJieLong.this, CHA_XUN_SHI_BAI, Toast.LENGTH_SHORT).show();
            } else if (next == null) {
                // No unused idiom starts with this character, so the system gives up and the
                // player wins.
                UtilDialog.showGameFinished(ChengYuJieLong.this, "没有成语能接“" + wei_zi + "”了，你赢了！", "接龙结束");
            } else {
                cheng_yu_list.add(next);
                cheng_yu_adapter.notifyDataSetChanged();
            }
        }
    }

    // 提示一个能接上的成语
    static class TiShi extends AsyncTask<String, Void, String> {
        private final Activity activity;
        private boolean shi_bai;

        TiShi(Activity activity) {
            this.activity = activity;
        }

        @Override
        protected String doInBackground(String... params) {
            try {
                return jieXiaYiGe(params[0], params[1]);
            } catch (Exception e) {
                e.printStackTrace();
                shi_bai = true;
                return null;
            }
        }

        @Override
        protected void onPostExecute(String next) {
            if (shi_bai) {
                Toast.makeText(activity, CHA_XUN_SHI_BAI, Toast.LENGTH_SHORT).show();
            } else if (next == null) {
                Toast.makeText(activity, "没有能接上的成语了", Toast.LENGTH_SHORT).show();
            } else {
                UtilDialog.showAttentionDialog(activity, next);
            }
        }
    }

    // 最后一个成语的最后一个字
    static String weiZi(List<String> cheng_yu_list) {
        // With an empty list the required character is "", which every string starts with, so any
        // valid idiom passes as the first move.
        if (cheng_yu_list.isEmpty()) {
            return "";
        }
        String last = cheng_yu_list.get(cheng_yu_list.size() - 1);
        // Takes the final char, e.g. "一心一意" gives "意".
        return last.substring(last.length() - 1);
    }

    /**
     * 接龙的规则，不符合时返回原因
     */
    static String refuse(String cheng_yu, List<String> cheng_yu_list) {
        if (!cheng_yu.matches("^[\u4e00-\u9fa5]{4,}$")) {
            return "请输入四个字以上的成语";
        }
        String wei_zi = weiZi(cheng_yu_list);
        if (!cheng_yu.startsWith(wei_zi)) {
            return "要用“" + wei_zi + "”字开头";
        }
        // Exact-match repeat check against the entries of the list.
        if (cheng_yu_list.contains(cheng_yu)) {
            return "“" + cheng_yu + "”已经接过了";
        }
        return null;
    }

    // 查成语：是成语时返回它的拼音、解释、出处、例子，否则返回空 map；查询失败时抛出异常
    static Map<String, Object> chaChengYu(String cheng_yu) throws Exception {
        Map<String, Object> cheng_yu_xin_xi_map = new HashMap<String, Object>();
        HandleJson.handleChengYuJieShiJson(GetJson.getChengYuJson(cheng_yu), cheng_yu_xin_xi_map);
        // A lookup counts only when the "title" entry equals the query exactly; a different or
        // missing title clears the map, which callers read as "not an idiom".
        if (!cheng_yu.equals(cheng_yu_xin_xi_map.get("title"))) {
            cheng_yu_xin_xi_map.clear();
        }
        return cheng_yu_xin_xi_map;
    }

    // 含有这个字的成语，以它开头的放进 front；查询失败时抛出异常
    static List<String> souChengYu(String zi, List<String> front) throws Exception {
        List<String> all = new ArrayList<String>();
        // The two fresh lists receive outputs that this code never reads.
        HandleJson.handleChengSearchJson(GetJson.getSearchChengYuJson(zi), zi, all, front, new ArrayList<String>(), new ArrayList<String>());
        return all;
    }

    /**
     * 随机一个以 wei_zi 开头、不在 used 里的成语，没有时返回 null，查询失败时抛出异常
     */
    static String jieXiaYiGe(String wei_zi, String used) throws Exception {
        List<String> front = new ArrayList<String>();
        souChengYu(wei_zi, front);
        List<String> ke_yi = new ArrayList<String>();
        for (String cheng_yu : front) {
            // used is the list's text form, so an idiom is skipped if it appears anywhere in it,
            // including inside a longer entry.
            if (!used.contains(cheng_yu)) {
                ke_yi.add(cheng_yu);
            }
        }
        // Uniform pick among the remaining candidates, e.g. three left gives nextInt(3).
        return ke_yi.isEmpty() ? null : ke_yi.get(random.nextInt(ke_yi.size()));
    }
}
