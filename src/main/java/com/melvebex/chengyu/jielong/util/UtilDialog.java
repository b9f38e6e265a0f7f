/*
 * Builds and shows modal pop-ups for a set of idiom game screens, each from a static method that
 * takes the host Activity. Every method follows one sequence: inflate a layout with no parent,
 * wrap it in a MyDialog with a style, widen the dialog window to a fraction of the display width,
 * wire the layout's buttons, pass the layout's container view to a UtilAd call, turn cancelable
 * off and show. Buttons dismiss, finish the host, start another activity, or call back into the
 * host by testing its concrete class and invoking that screen's play, playNext, restartGame or
 * showLongTouInputDialog. Three next-question dialogs and the explanation dialog fill the same
 * TextViews from a Map keyed by title, spell, content, samples and derivation, and the
 * next-question dialogs can open the explanation dialog over themselves. No state is kept between
 * calls; the only shared object is an optional Chronometer that two methods pause while their
 * dialog is up.
 */
package com.melvebex.chengyu.jielong.util;

import android.app.Activity;
import android.content.Intent;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.Chronometer;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melvebex.chengyu.jielong.single.R;
import com.sx.util.UtilAd;
import com.melvebex.chengyu.jielong.ui.CaiChengYu;
import com.melvebex.chengyu.jielong.ui.CaiChengYuWenZi;
import com.melvebex.chengyu.jielong.ui.ChengYuCuoZiQiangDa;
import com.melvebex.chengyu.jielong.ui.ChengYuJieLong;
import com.melvebex.chengyu.jielong.ui.ChengYuJieLong00;
import com.melvebex.chengyu.jielong.ui.ChengYuPinYinQiangDa;
import com.melvebex.chengyu.jielong.ui.XiaoChengYu;
import com.example.jinyici.view.MyDialog;

import java.util.Map;

/**
 * Holds only static methods. Each call inflates a fresh layout and a new MyDialog, so two calls
 * give two independent dialogs with their own listeners.
 */
public class UtilDialog {
    /**
     * Shows the game-mode chooser. Seven buttons start an activity and one only closes it; every
     * button dismisses the dialog first, so the chooser is gone when the host becomes visible
     * again.
     */
    public static void showJIeLongModeSelectedDialog(final Activity activity) {
        // Inflating with a null root ignores the layout root's own layout_ size attributes, which
        // is why the width is set on the window further down.
        View dialog_layout = LayoutInflater.from(activity).inflate(R.layout.jie_long_mode_selected_dialog, null);
        final MyDialog dialog = new MyDialog(activity, dialog_layout, R.style.dialog);
        Window dialogWindow = dialog.getWindow();
        WindowManager manager = activity.getWindowManager();
        Display display = manager.getDefaultDisplay();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // Display width in pixels times 0.96, truncated by the int cast: a 1080 px wide display
        // gives 1036.8, so 1036 px.
        lp.width = (int) (display.getWidth() * 0.96);
        // The LayoutParams object is edited as a copy and only takes effect on the window once it
        // is written back here.
        dialogWindow.setAttributes(lp);
        dialog_layout.findViewById(R.id.zi_ji_input_mode).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dialog.dismiss();
                Intent jie_long_intent = new Intent(activity, ChengYuJieLong00.class);
                activity.startActivity(jie_long_intent);
                // overridePendingTransition applies to the transition just requested, so it must
                // follow startActivity directly to animate this launch.
                activity.overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
            }
        });
        dialog_layout.findViewById(R.id.xi_tong_random_mode).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dialog.dismiss();
                Intent jie_long_intent = new Intent(activity, ChengYuJieLong.class);
                activity.startActivity(jie_long_intent);
                activity.overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
            }
        });
        // start_ids and start_classes are parallel: entry i of one pairs with entry i of the
        // other. The loop runs to start_ids.length, so both arrays must keep the same length and
        // order, or a button launches the wrong screen or indexing past the end of start_classes
        // throws.
        int[] start_ids = {R.id.start_cai_cheng_yu, R.id.start_wen_zi_cai_cheng_yu, R.id.start_xiao_cheng_yu, R.id.start_cheng_yu_cuo_zi_qiang_da, R.id.start_cheng_yu_pin_yin_qiang_da};
        Class[] start_classes = {CaiChengYu.class, CaiChengYuWenZi.class, XiaoChengYu.class, ChengYuCuoZiQiangDa.class, ChengYuPinYinQiangDa.class};
        for (int i = 0; i < start_ids.length; i++) {
            // The anonymous listener cannot capture the changing loop index, so each iteration
            // copies its class into a final local that the listener keeps.
            final Class start_class = start_classes[i];
            dialog_layout.findViewById(start_ids[i]).setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    dialog.dismiss();
                    activity.startActivity(new Intent(activity, start_class));
                    activity.overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
                }
            });
        }
        // Closing starts nothing and finishes nothing; the transition call that follows has no
        // startActivity or finish before it in this handler.
        dialog_layout.findViewById(R.id.dialog_close_button).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dialog.dismiss();
                activity.overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
            }
        });
        ViewGroup container = (ViewGroup) dialog_layout.findViewById(R.id.container);
        // This chooser and the stage and warning dialogs use the small ad call; the rest use
        // showCustomAd.
        UtilAd.showSmallCustomAd(container, activity);
        // Cancelable is turned off before show(), leaving the buttons wired above as the ones that
        // dismiss this dialog.
        dialog.setCancelable(false);
        dialog.show();
    }


    /**
     * Asks to leave the current screen. A non-null chronometer is stopped while the dialog is up
     * and started again on either close control; confirming finishes the host instead.
     */
    public static void showExitAppDialog(final Activity activity, final Chronometer chronometer) {
        // chronometer may be null for screens with no timer; every use below repeats this null
        // check.
        if (null != chronometer) {
            chronometer.stop();
        }
        View dialog_layout = LayoutInflater.from(activity).inflate(R.layout.exit_app_layout_jie_long, null);
        final MyDialog dialog = new MyDialog(activity, dialog_layout, R.style.dialog);
        Window dialogWindow = dialog.getWindow();
        WindowManager manager = activity.getWindowManager();
        Display display = manager.getDefaultDisplay();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = (int) (display.getWidth() * 0.99);
        dialogWindow.setAttributes(lp);
        // The close image and the close button behave the same: resume the timer, then dismiss.
        dialog_layout.findViewById(R.id.dialog_close_image).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (null != chronometer) {
                    chronometer.start();
                }
                dialog.dismiss();
            }
        });
        dialog_layout.findViewById(R.id.dialog_close_button).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (null != chronometer) {
                    chronometer.start();
                }
                dialog.dismiss();
            }
        });
        // Confirm does not restart the chronometer because the host is finished right after.
        dialog_layout.findViewById(R.id.dialog_confirm_button).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dialog.dismiss();
                // finish() is followed directly by the transition call so that the closing
                // animation applies to it.
                activity.finish();
                activity.overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
            }
        });
        ViewGroup container = (ViewGroup) dialog_layout.findViewById(R.id.container);
        UtilAd.showCustomAd(container, activity);
        dialog.setCancelable(false);
        dialog.show();
    }


    /**
     * Shows a prompt whose confirm button reveals str_cheng_yu in the answer TextView instead of
     * closing; only the close image and close button dismiss it.
     */
    public static void showAttentionDialog(final Activity activity, final String str_cheng_yu) {
        View dialog_layout = LayoutInflater.from(activity).inflate(R.layout.attention_answer_layout_jie_long, null);
        final MyDialog dialog = new MyDialog(activity, dialog_layout, R.style.dialog);
        Window dialogWindow = dialog.getWindow();
        WindowManager manager = activity.getWindowManager();
        Display display = manager.getDefaultDisplay();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = (int) (display.getWidth() * 0.96);
        dialogWindow.setAttributes(lp);
        dialog_layout.findViewById(R.id.dialog_close_image).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog_layout.findViewById(R.id.dialog_close_button).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // The dialog stays open after confirm, and further taps set the same text again.
        dialog_layout.findViewById(R.id.dialog_confirm_button).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // dialog_layout is read inside the listener, so it must stay effectively final;
                // reassigning it would stop this from compiling.
                TextView answer_cheng_yu = (TextView) dialog_layout.findViewById(R.id.answer_cheng_yu);
                answer_cheng_yu.setText("答案：" + str_cheng_yu);
            }
        });
        ViewGroup container = (ViewGroup) dialog_layout.findViewById(R.id.container);
        UtilAd.showCustomAd(container, activity);
        dialog.setCancelable(false);
        dialog.show();
    }


    /**
     * Shows rules text with one confirm button. A non-null chronometer is stopped on open and
     * started again after the dialog is dismissed.
     */
    public static void showHowToPlayDialog(final Activity activity, String str_warning, String str_top_head, final Chronometer chronometer) {
        if (null != chronometer) {
            chronometer.stop();
        }
        View dialog_layout = LayoutInflater.from(activity).inflate(R.layout.how_to_play_this_game_layout, null);
        final MyDialog dialog = new MyDialog(activity, dialog_layout, R.style.dialog);
        Window dialogWindow = dialog.getWindow();
        WindowManager manager = activity.getWindowManager();
        Display display = manager.getDefaultDisplay();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = (int) (display.getWidth() * 0.96);
        dialogWindow.setAttributes(lp);
        // Confirm is the only wired control, so it is also the only place the timer resumes.
        dialog_layout.findViewById(R.id.dialog_confirm_button).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dialog.dismiss();
                if (null != chronometer) {
                    chronometer.start();
                }
            }
        });
        TextView text_warning = (TextView) dialog_layout.findViewById(R.id.text_warning);
        // A null str_warning or str_top_head leaves the text the layout already holds; only
        // non-null values replace it.
        if (null != str_warning) {
            text_warning.setText(str_warning);
        }
        Button top_head_text = (Button) dialog_layout.findViewById(R.id.top_head_text);
        if (null != str_top_head) {
            top_head_text.setText(str_top_head);
        }
        ViewGroup container = (ViewGroup) dialog_layout.findViewById(R.id.container);
        UtilAd.showCustomAd(container, activity);
        dialog.setCancelable(false);
        dialog.show();
    }


    /**
     * Same shape as the rules dialog, without a timer: one confirm button that dismisses, optional
     * warning and header text, and the small ad call.
     */
    public static void showCurrentStageCanNotPlayDialog(final Activity activity, String str_warning, String str_top_head) {
        View dialog_layout = LayoutInflater.from(activity).inflate(R.layout.current_stage_can_not_play_layout, null);
        final MyDialog dialog = new MyDialog(activity, dialog_layout, R.style.dialog);
        Window dialogWindow = dialog.getWindow();
        WindowManager manager = activity.getWindowManager();
        Display display = manager.getDefaultDisplay();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = (int) (display.getWidth() * 0.96);
        dialogWindow.setAttributes(lp);
        dialog_layout.findViewById(R.id.dialog_confirm_button).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        TextView text_warning = (TextView) dialog_layout.findViewById(R.id.text_warning);
        if (null != str_warning) {
            text_warning.setText(str_warning);
        }
        Button top_head_text = (Button) dialog_layout.findViewById(R.id.top_head_text);
        if (null != str_top_head) {
            top_head_text.setText(str_top_head);
        }
        ViewGroup container = (ViewGroup) dialog_layout.findViewById(R.id.container);
        UtilAd.showSmallCustomAd(container, activity);
        dialog.setCancelable(false);
        dialog.show();
    }


    /**
     * Shows a warning with a confirm button that dismisses and a second button that opens the
     * system Wi-Fi settings.
     */
    public static void showWarningConfirmDialog(final Activity activity, String str_warning, String str_top_head) {
        View dialog_layout = LayoutInflater.from(activity).inflate(R.layout.ti_shi_answer_layout, null);
        final MyDialog dialog = new MyDialog(activity, dialog_layout, R.style.dialog);
        Window dialogWindow = dialog.getWindow();
        WindowManager manager = activity.getWindowManager();
        Display display = manager.getDefaultDisplay();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = (int) (display.getWidth() * 0.96);
        dialogWindow.setAttributes(lp);
        dialog_layout.findViewById(R.id.dialog_confirm_button).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // Opening settings does not dismiss, so the warning is still showing when the user comes
        // back.
        dialog_layout.findViewById(R.id.connect_network_button).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The action string is the value of Settings.ACTION_WIFI_SETTINGS; unlike the
                // other launches here, this one animates with the push_left pair.
                Intent intent = new Intent("android.settings.WIFI_SETTINGS");
                activity.startActivity(intent);
                activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
            }
        });
        TextView text_warning = (TextView) dialog_layout.findViewById(R.id.text_warning);
        if (null != str_warning) {
            text_warning.setText(str_warning);
        }
        Button top_head_text = (Button) dialog_layout.findViewById(R.id.top_head_text);
        if (null != str_top_head) {
            top_head_text.setText(str_top_head);
        }
        ViewGroup container = (ViewGroup) dialog_layout.findViewById(R.id.container);
        UtilAd.showSmallCustomAd(container, activity);
        dialog.setCancelable(false);
        dialog.show();
    }


    /**
     * Shows the end-of-game dialog. Exit dismisses and finishes the host; restart is handled only
     * by the two chaining screens, each in its own way.
     */
    public static void showGameFinished(final Activity activity, String str_warning, String str_top_head) {
        View dialog_layout = LayoutInflater.from(activity).inflate(R.layout.warning_confirm_layout, null);
        final MyDialog dialog = new MyDialog(activity, dialog_layout, R.style.dialog);
        Window dialogWindow = dialog.getWindow();
        WindowManager manager = activity.getWindowManager();
        Display display = manager.getDefaultDisplay();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = (int) (display.getWidth() * 0.96);
        dialogWindow.setAttributes(lp);
        // Finishing here has no overridePendingTransition after it, so the default closing
        // animation is used.
        dialog_layout.findViewById(R.id.exit_game_button).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dialog.dismiss();
                activity.finish();
            }
        });
        dialog_layout.findViewById(R.id.restart_game_button).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The ChengYuJieLong00 test comes first, so an activity matching both types takes
                // that branch. For a host of any other class, restart does nothing and the dialog
                // stays open.
                if (activity instanceof ChengYuJieLong00) {
                    ChengYuJieLong00 chengYuJieLong00 = (ChengYuJieLong00) activity;
                    chengYuJieLong00.restartGame();
                    dialog.dismiss();
                } else if (activity instanceof ChengYuJieLong) {
                    ChengYuJieLong chengYuJieLong = (ChengYuJieLong) activity;
                    chengYuJieLong.showLongTouInputDialog(activity, "请输入龙头");
                    dialog.dismiss();
                }
            }
        });
        TextView text_warning = (TextView) dialog_layout.findViewById(R.id.text_warning);
        if (null != str_warning) {
            text_warning.setText(str_warning);
        }
        Button top_head_text = (Button) dialog_layout.findViewById(R.id.top_head_text);
        if (null != str_top_head) {
            top_head_text.setText(str_top_head);
        }
        ViewGroup container = (ViewGroup) dialog_layout.findViewById(R.id.container);
        UtilAd.showCustomAd(container, activity);
        dialog.setCancelable(false);
        dialog.show();
    }


    /**
     * Shows the solved idiom's details from cheng_yu_xin_xi_map and moves the host to its next
     * question on confirm. The map must be non-null, since it is read before any check.
     */
    public static void showCaiChengYuGoToNextQuestionDialog(final Activity activity, Map cheng_yu_xin_xi_map) {
        View dialog_layout = LayoutInflater.from(activity).inflate(R.layout.warning_go_to_next_question_layout, null);
        final MyDialog dialog = new MyDialog(activity, dialog_layout, R.style.dialog);
        Window dialogWindow = dialog.getWindow();
        WindowManager manager = activity.getWindowManager();
        Display display = manager.getDefaultDisplay();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = (int) (display.getWidth() * 0.99);
        dialogWindow.setAttributes(lp);
        dialog_layout.findViewById(R.id.dialog_confirm_button).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // These are separate ifs, not else-ifs: every type the host is an instance of gets
                // its method called, one after another, before the dismiss.
                if (activity instanceof ChengYuJieLong) {
                    ChengYuJieLong chengYuJieLong = (ChengYuJieLong) activity;
                    chengYuJieLong.playNext();
                }
                if (activity instanceof CaiChengYu) {
                    CaiChengYu caiChengYu = (CaiChengYu) activity;
                    caiChengYu.play();
                }
                if (activity instanceof XiaoChengYu) {
                    XiaoChengYu xiaoChengYu = (XiaoChengYu) activity;
                    xiaoChengYu.play();
                }
                if (activity instanceof CaiChengYuWenZi) {
                    CaiChengYuWenZi caiChengYuWenZi = (CaiChengYuWenZi) activity;
                    caiChengYuWenZi.play();
                }
                if (activity instanceof ChengYuCuoZiQiangDa) {
                    ChengYuCuoZiQiangDa chengYuCuoZiQiangDa = (ChengYuCuoZiQiangDa) activity;
                    chengYuCuoZiQiangDa.playNext();
                }
                if (activity instanceof ChengYuPinYinQiangDa) {
                    ChengYuPinYinQiangDa chengYuPinYinQiangDa = (ChengYuPinYinQiangDa) activity;
                    chengYuPinYinQiangDa.playNext();
                }


                // Dismissing after the host callback means the next question is already set up
                // under the dialog when it closes.
                dialog.dismiss();
            }
        });

        // Concatenating with "" turns a missing key or a null value into the text "null", so for a
        // map without content the string is "null", not null.
        String str_cheng_yu_jie_shi = ("" + cheng_yu_xin_xi_map.get("content"));
        // With content absent the explanation button is hidden; any other value, an empty one
        // included, shows it.
        if (null == str_cheng_yu_jie_shi || str_cheng_yu_jie_shi.equals("null")) {
            dialog_layout.findViewById(R.id.cheng_yu_jie_shi_button).setVisibility(View.GONE);
        } else {
            dialog_layout.findViewById(R.id.cheng_yu_jie_shi_button).setVisibility(View.VISIBLE);
        }
        (dialog_layout.findViewById(R.id.cheng_yu_jie_shi_button)).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Opens the explanation dialog over this one; this dialog stays open underneath.
                showChengYuJieShiDialog(activity, cheng_yu_xin_xi_map);
            }
        });


        // For an empty map the five TextViews keep their layout text. A non-empty map missing any
        // of the five keys shows the literal text "null" in that field.
        if (0 != cheng_yu_xin_xi_map.size()) {
            TextView cheng_yu_text = (TextView) dialog_layout.findViewById(R.id.cheng_yu_text);
            cheng_yu_text.setText("" + cheng_yu_xin_xi_map.get("title"));

            TextView pin_yin_text = (TextView) dialog_layout.findViewById(R.id.pin_yin_text);
            pin_yin_text.setText("" + cheng_yu_xin_xi_map.get("spell"));

            TextView cheng_yu_jie_shi = (TextView) dialog_layout.findViewById(R.id.cheng_yu_jie_shi);
            cheng_yu_jie_shi.setText("" + cheng_yu_xin_xi_map.get("content"));

            TextView cheng_yu_li_zi = (TextView) dialog_layout.findViewById(R.id.cheng_yu_li_zi);
            cheng_yu_li_zi.setText("" + cheng_yu_xin_xi_map.get("samples"));

            TextView cheng_yu_chu_chu = (TextView) dialog_layout.findViewById(R.id.cheng_yu_chu_chu);
            cheng_yu_chu_chu.setText("" + cheng_yu_xin_xi_map.get("derivation"));
        }

        // This block runs after the visibility choice above, so for this host the explanation
        // button is always hidden, whatever the content key holds.
        if (activity instanceof XiaoChengYu) {
            dialog_layout.findViewById(R.id.cheng_yu_jie_shi_button).setVisibility(View.GONE);

            Button dialog_confirm_button = (Button) dialog_layout.findViewById(R.id.dialog_confirm_button);
            dialog_confirm_button.setText("下一关卡");

            Button top_head_text = (Button) dialog_layout.findViewById(R.id.top_head_text);
            // The header is built from the host's public current_cheng_yu_xiao_cheng_yu field
            // between two fixed strings, not from the map.
            top_head_text.setText("恭喜  " + ((XiaoChengYu) activity).current_cheng_yu_xiao_cheng_yu + "  答对了");
        }

        ViewGroup container = (ViewGroup) dialog_layout.findViewById(R.id.container);
        UtilAd.showCustomAd(container, activity);
        dialog.setCancelable(false);
        dialog.show();
    }


    /**
     * Shows the five idiom fields from cheng_yu_xin_xi_map with one dismiss button. It is opened
     * from the next-question dialogs, and its visibility is not adjusted for missing keys.
     */
    public static void showChengYuJieShiDialog(final Activity activity, Map cheng_yu_xin_xi_map) {
        View dialog_layout = LayoutInflater.from(activity).inflate(R.layout.cheng_yu_jie_shi_dialog_layout, null);
        final MyDialog dialog = new MyDialog(activity, dialog_layout, R.style.dialog);
        Window dialogWindow = dialog.getWindow();
        WindowManager manager = activity.getWindowManager();
        Display display = manager.getDefaultDisplay();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = (int) (display.getWidth() * 0.99);
        dialogWindow.setAttributes(lp);
        dialog_layout.findViewById(R.id.dialog_confirm_button).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        // As in the next-question dialog, an empty map leaves the layout text, and a missing key
        // shows "null".
        if (0 != cheng_yu_xin_xi_map.size()) {
            TextView cheng_yu_text = (TextView) dialog_layout.findViewById(R.id.cheng_yu_text);
            cheng_yu_text.setText("" + cheng_yu_xin_xi_map.get("title"));

            TextView pin_yin_text = (TextView) dialog_layout.findViewById(R.id.pin_yin_text);
            pin_yin_text.setText("" + cheng_yu_xin_xi_map.get("spell"));

            TextView cheng_yu_jie_shi = (TextView) dialog_layout.findViewById(R.id.cheng_yu_jie_shi);
            cheng_yu_jie_shi.setText("" + cheng_yu_xin_xi_map.get("content"));

            TextView cheng_yu_li_zi = (TextView) dialog_layout.findViewById(R.id.cheng_yu_li_zi);
            cheng_yu_li_zi.setText("" + cheng_yu_xin_xi_map.get("samples"));

            TextView cheng_yu_chu_chu = (TextView) dialog_layout.findViewById(R.id.cheng_yu_chu_chu);
            cheng_yu_chu_chu.setText("" + cheng_yu_xin_xi_map.get("derivation"));
        }

        ViewGroup container = (ViewGroup) dialog_layout.findViewById(R.id.container);
        UtilAd.showCustomAd(container, activity);
        dialog.setCancelable(false);
        dialog.show();
    }


    /**
     * Uses the next-question layout with a caller-supplied header and the 0.99 width. Its confirm
     * callback covers four host types; for any other host it only dismisses.
     */
    public static void showTiaoZhanChengYuGoToNextQuestionDialog(final Activity activity, Map cheng_yu_xin_xi_map, String str_top_head_text) {
        View dialog_layout = LayoutInflater.from(activity).inflate(R.layout.warning_go_to_next_question_layout, null);
        final MyDialog dialog = new MyDialog(activity, dialog_layout, R.style.dialog);
        Window dialogWindow = dialog.getWindow();
        WindowManager manager = activity.getWindowManager();
        Display display = manager.getDefaultDisplay();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = (int) (display.getWidth() * 0.99);
        dialogWindow.setAttributes(lp);

        // The header is set unconditionally, unlike the dialogs above that check for null first.
        Button top_head_text = (Button) dialog_layout.findViewById(R.id.top_head_text);
        top_head_text.setText(str_top_head_text);

        dialog_layout.findViewById(R.id.dialog_confirm_button).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Separate ifs again, so the calls are tried independently before the dismiss;
                // XiaoChengYu and CaiChengYuWenZi hosts are not in this list.
                if (activity instanceof ChengYuJieLong) {
                    ChengYuJieLong chengYuJieLong = (ChengYuJieLong) activity;
                    chengYuJieLong.playNext();
                }
                if (activity instanceof CaiChengYu) {
                    CaiChengYu caiChengYu = (CaiChengYu) activity;
                    caiChengYu.play();
                }

                if (activity instanceof ChengYuCuoZiQiangDa) {
                    ChengYuCuoZiQiangDa chengYuCuoZiQiangDa = (ChengYuCuoZiQiangDa) activity;
                    chengYuCuoZiQiangDa.playNext();
                }
                if (activity instanceof ChengYuPinYinQiangDa) {
                    ChengYuPinYinQiangDa chengYuPinYinQiangDa = (ChengYuPinYinQiangDa) activity;
                    chengYuPinYinQiangDa.playNext();
                }
                dialog.dismiss();
            }
        });

        String str_cheng_yu_jie_shi = ("" + cheng_yu_xin_xi_map.get("content"));
        if (null == str_cheng_yu_jie_shi || str_cheng_yu_jie_shi.equals("null")) {
            dialog_layout.findViewById(R.id.cheng_yu_jie_shi_button).setVisibility(View.GONE);
        } else {
            dialog_layout.findViewById(R.id.cheng_yu_jie_shi_button).setVisibility(View.VISIBLE);
        }
        (dialog_layout.findViewById(R.id.cheng_yu_jie_shi_button)).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                showChengYuJieShiDialog(activity, cheng_yu_xin_xi_map);
            }
        });

        if (0 != cheng_yu_xin_xi_map.size()) {
            TextView cheng_yu_text = (TextView) dialog_layout.findViewById(R.id.cheng_yu_text);
            cheng_yu_text.setText("" + cheng_yu_xin_xi_map.get("title"));

            TextView pin_yin_text = (TextView) dialog_layout.findViewById(R.id.pin_yin_text);
            pin_yin_text.setText("" + cheng_yu_xin_xi_map.get("spell"));

            TextView cheng_yu_jie_shi = (TextView) dialog_layout.findViewById(R.id.cheng_yu_jie_shi);
            cheng_yu_jie_shi.setText("" + cheng_yu_xin_xi_map.get("content"));

            TextView cheng_yu_li_zi = (TextView) dialog_layout.findViewById(R.id.cheng_yu_li_zi);
            cheng_yu_li_zi.setText("" + cheng_yu_xin_xi_map.get("samples"));

            TextView cheng_yu_chu_chu = (TextView) dialog_layout.findViewById(R.id.cheng_yu_chu_chu);
            cheng_yu_chu_chu.setText("" + cheng_yu_xin_xi_map.get("derivation"));
        }

        ViewGroup container = (ViewGroup) dialog_layout.findViewById(R.id.container);
        UtilAd.showCustomAd(container, activity);
        dialog.setCancelable(false);
        dialog.show();
    }


    /**
     * Next-question dialog at the narrower 0.96 width. Its confirm tries to cast the host to each
     * of two screens instead of testing types first.
     */
    public static void showJieLongGoToNextQuestionDialog(final Activity activity, Map cheng_yu_xin_xi_map) {
        View dialog_layout = LayoutInflater.from(activity).inflate(R.layout.warning_go_to_next_question_layout, null);
        final MyDialog dialog = new MyDialog(activity, dialog_layout, R.style.dialog);
        Window dialogWindow = dialog.getWindow();
        WindowManager manager = activity.getWindowManager();
        Display display = manager.getDefaultDisplay();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = (int) (display.getWidth() * 0.96);
        dialogWindow.setAttributes(lp);
        dialog_layout.findViewById(R.id.dialog_confirm_button).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // For a host that is not ChengYuJieLong the cast throws ClassCastException, which
                // is caught and printed, and the next attempt still runs. Any exception from
                // playNext is caught the same way.
                try {
                    ChengYuJieLong chengYuJieLong = (ChengYuJieLong) activity;
                    chengYuJieLong.playNext();
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Same pattern for CaiChengYu. A host of neither class gets two printed exceptions
                // and then just the dismiss.
                try {
                    CaiChengYu caiChengYu = (CaiChengYu) activity;
                    caiChengYu.play();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The dismiss sits outside both try blocks, so the dialog closes even if both
                // attempts fail.
                dialog.dismiss();
            }
        });

        String str_cheng_yu_jie_shi = ("" + cheng_yu_xin_xi_map.get("content"));
        if (null == str_cheng_yu_jie_shi || str_cheng_yu_jie_shi.equals("null")) {
            dialog_layout.findViewById(R.id.cheng_yu_jie_shi_button).setVisibility(View.GONE);
        } else {
            dialog_layout.findViewById(R.id.cheng_yu_jie_shi_button).setVisibility(View.VISIBLE);
        }
        (dialog_layout.findViewById(R.id.cheng_yu_jie_shi_button)).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                showChengYuJieShiDialog(activity, cheng_yu_xin_xi_map);
            }
        });

        if (0 != cheng_yu_xin_xi_map.size()) {
            TextView cheng_yu_text = (TextView) dialog_layout.findViewById(R.id.cheng_yu_text);
            cheng_yu_text.setText("" + cheng_yu_xin_xi_map.get("title"));

            TextView pin_yin_text = (TextView) dialog_layout.findViewById(R.id.pin_yin_text);
            pin_yin_text.setText("" + cheng_yu_xin_xi_map.get("spell"));

            TextView cheng_yu_jie_shi = (TextView) dialog_layout.findViewById(R.id.cheng_yu_jie_shi);
            cheng_yu_jie_shi.setText("" + cheng_yu_xin_xi_map.get("content"));

            TextView cheng_yu_li_zi = (TextView) dialog_layout.findViewById(R.id.cheng_yu_li_zi);
            cheng_yu_li_zi.setText("" + cheng_yu_xin_xi_map.get("samples"));

            TextView cheng_yu_chu_chu = (TextView) dialog_layout.findViewById(R.id.cheng_yu_chu_chu);
            cheng_yu_chu_chu.setText("" + cheng_yu_xin_xi_map.get("derivation"));
        }

        ViewGroup container = (ViewGroup) dialog_layout.findViewById(R.id.container);
        UtilAd.showCustomAd(container, activity);
        dialog.setCancelable(false);
        dialog.show();
    }


    /**
     * Shows a dialog whose content is the ad container, closable from either an image button or a
     * text button.
     */
    public static void showTanKuangAdsDialog(final Activity context) {
        View dialog_layout = LayoutInflater.from(context).inflate(R.layout.tan_kuang_ads_layout, null);
        // This dialog alone uses the PrivacyThemeDialog style; every other method uses
        // R.style.dialog.
        final MyDialog dialog = new MyDialog(context, dialog_layout, R.style.PrivacyThemeDialog);
        Window dialogWindow = dialog.getWindow();
        WindowManager manager = context.getWindowManager();
        Display display = manager.getDefaultDisplay();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = (int) (display.getWidth() * 0.96);
        dialogWindow.setAttributes(lp);

        ImageButton close_image = (ImageButton) dialog_layout.findViewById(R.id.close_image);
        close_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });


        Button close_button = (Button) dialog_layout.findViewById(R.id.close_button);
        close_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        // The container is cast to LinearLayout here rather than ViewGroup, so the layout must
        // declare it as a LinearLayout or this line throws ClassCastException.
        LinearLayout container = (LinearLayout) dialog_layout.findViewById(R.id.container);
        UtilAd.showCustomAd(container, context);
        dialog.setCancelable(false);
        dialog.show();
    }
}
