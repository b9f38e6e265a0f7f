/*
 * Runs a character quiz: each question shows one simplified character and six candidate
 * characters, and the player taps the candidate equal to GetFanOrJianHanZiString.toFanTi of the
 * simplified one. Progress lives in the "data" SharedPreferences as a 0-based stage and a 0-based
 * question number, and every handler reads and writes it there rather than in fields. Two question
 * screens take turns: the next question is loaded into the hidden one by setCurrentGame, then
 * slide animations swap the screens and refresh the counter. A correct answer on stage 49,
 * question 9 shows the all-clear overlay instead, and its restart button resets all progress to
 * the first question.
 */
package com.example.mali.baidu.fantizi;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.BounceInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.mali.more.function.fantizichange.R;
import com.example.mali.util.fantizi.Util;
import com.sx.util.UtilAd;

public class FanTiZiTiaoZhan extends Activity {
    //全部通关界面上的两个按钮
    Button restart, return_home;

    /**
     * Shows "第 N 关", where N is the stored CURRENT_STAGE plus one; setCurrentGame rewrites it from
     * preferences on every question.
     */
    TextView game_head;

    ImageButton game_close;

    //两个答题界面用到的按钮
    Button jiantizi01, fanti01, fanti02, fanti03, fanti04, fanti05, fanti06;
    Button jiantizi02, fanti07, fanti08, fanti09, fanti10, fanti11, fanti12;


    /**
     * Overlay shown after the last question; its slide-out callback hides it again.
     */
    RelativeLayout have_played_all_gamee_layout;

    LinearLayout game_screen01, game_screen02;
    /**
     * zishu_top shows the question position as "字数  k/10", with k being the stored number plus
     * one; welcome_guoguan is a banner shown when a new stage begins.
     */
    Button welcome_guoguan, zishu_top;

    /**
     * Counts wrong taps for this activity instance only; it is not written to preferences.
     */
    int wrongClick;

    //sharePrefences存储关卡用到的字段
    static final String MAX_STAGE_NUMBER = "maxStageNumber";
    static final String CURRENT_STAGE = "currentStage";
    static final String CURRENT_NUMBER = "currentNumber";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fantizi_tiaozhan00);
        // Must come after setContentView so findViewById can see the layout, and before the
        // listeners below, which use game_close and the jiantizi buttons it assigns.
        initButton();
        have_played_all_gamee_layout = (RelativeLayout)findViewById(R.id. have_played_all_gamee_layout);
        restart = (Button)findViewById(R.id.restart);
        return_home = (Button)findViewById(R.id.return_home);

        restart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The overlay is made visible first so it is drawn while sliding; the actual
                // progress reset waits for the animation's end callback.
                have_played_all_gamee_layout.setVisibility(View.VISIBLE);
                addPlayedAllGamesMoveOutScreenAnimation(have_played_all_gamee_layout);
            }
        });
        return_home.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FanTiZiTiaoZhan.this.finish();
                overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
            }
        });

        game_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FanTiZiTiaoZhan.this.finish();
                overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
            }
        });

        // The simplified-character buttons only play the click effect; answering is handled by
        // fanTiClick on the candidate buttons.
        jiantizi01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Util.addViewClickEffect(jiantizi01);
            }
        });

        jiantizi02.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Util.addViewClickEffect(jiantizi02);
            }
        });

        // Both screens must be looked up before setCurrentGame, which toggles their visibility.
        game_screen01 = (LinearLayout)findViewById(R.id.game_screen01);
        game_screen02 = (LinearLayout)findViewById(R.id.game_screen02);
        // 进行初始化操作
        int current_stage = getSharedPreferences("data", Activity.MODE_PRIVATE).getInt(CURRENT_STAGE, 0);
        int current_number = getSharedPreferences("data", Activity.MODE_PRIVATE).getInt(CURRENT_NUMBER, 0);
        // Page 1 always puts the restored question on screen 01, whichever screen was showing when
        // the activity was last closed.
        setCurrentGame(current_stage, current_number, 1);
        // For example, a stored number of 3 shows "字数  4/10".
        zishu_top.setText("字数  "+ (current_number + 1) + "/10");

        // MAX_STAGE_NUMBER is only ever raised here, so it acts as a high-water mark across
        // sessions.
        if(current_stage>getSharedPreferences("data", Activity.MODE_PRIVATE).getInt(MAX_STAGE_NUMBER, 0)){
            SharedPreferences.Editor e = getSharedPreferences("data", Activity.MODE_PRIVATE).edit();
            e.putInt(MAX_STAGE_NUMBER, current_stage);
            e.commit();
        }
        //显示小广告
        LinearLayout container = (LinearLayout)findViewById(R.id.rl);
        UtilAd.showSmallCustomAd(container, FanTiZiTiaoZhan.this);
    }

    /**
     * Shared by all twelve candidate buttons. It takes the tapped button's text as the answer and
     * the visible screen's simplified character as the question, then compares the answer with
     * that character's converted form.
     */
    View.OnClickListener fanTiClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Button button_middle = (Button) v;
            //当前的答案
            String fanti = button_middle.getText().toString();
            Util.addViewClickEffect(button_middle);                                 //闪屏
            //当前的简体字
            String jianti;
            if(game_screen01.getVisibility()==View.VISIBLE){
                jianti = jiantizi01.getText().toString();
            }else {
                jianti = jiantizi02.getText().toString();
            }
            //正确则进入下一题，错误则将错误次数加加
            if (fanti.equals(GetFanOrJianHanZiString.toFanTi(jianti))) {
                //在过关题前面显示如 第X关
                //将字数的图显示在最上面+1/10
                int currentPage = getSharedPreferences("data", Activity.MODE_PRIVATE).getInt(CURRENT_STAGE, 0);
                int currentNumber = getSharedPreferences("data", Activity.MODE_PRIVATE).getInt(CURRENT_NUMBER, 0);
                // 50 stages of 10 questions make 500 in all. On the final one progress is not
                // advanced, so the stored position stays on that last question until restart
                // resets it.
                if (currentPage == 49 && currentNumber == 9) {
                    //全部通关
                    have_played_all_gamee_layout.setVisibility(View.VISIBLE);
                    addjieShiMoveInScreenAnimation(have_played_all_gamee_layout);

                } else {
                    //1.将界面字数加+1
                    //2.将preferences中的当前关数加+1
                    //3.添加消失动画
                    //4.添加滑出动画，滑出一个界面，滑进另一个界面
                    if (currentNumber == 9) {
                        currentPage++;
                        currentNumber = 0;
                    } else {
                        currentNumber++;
                    }

                    // Progress is committed before setCurrentGame because setCurrentGame reads
                    // CURRENT_STAGE from preferences for the header. Committing afterwards would
                    // show the previous stage number on a stage change.
                    SharedPreferences.Editor e = getSharedPreferences("data", Activity.MODE_PRIVATE).edit();
                    e.putInt(CURRENT_STAGE, currentPage);
                    e.putInt(CURRENT_NUMBER, currentNumber);
                    e.commit();

                    // If screen 01 is showing, the next question goes to screen 02 (page 2), and
                    // the reverse in the else branch. The old screen then slides out left while
                    // the new one slides in from the right.
                    if(game_screen01.getVisibility()==View.VISIBLE){
                        setCurrentGame(currentPage, currentNumber, 2);
                        // The same editor is reused after its earlier commit; this second commit
                        // only adds the raised MAX_STAGE_NUMBER.
                        if(currentPage>getSharedPreferences("data", Activity.MODE_PRIVATE).getInt(MAX_STAGE_NUMBER, 0)){
                            e.putInt(MAX_STAGE_NUMBER, currentPage);
                            e.commit();
                        }
                        addjieShiMoveOutScreenAnimation(game_screen01);
                        addjieShiMoveInScreenAnimation(game_screen02);
                        // The counter slides up and out; its end callback writes the new count
                        // from preferences and bounces it back in.
                        addZiShuMoveOutScreenAnimation(zishu_top);
                    }else {
                        setCurrentGame(currentPage, currentNumber, 1);
                        if(currentPage>getSharedPreferences("data", Activity.MODE_PRIVATE).getInt(MAX_STAGE_NUMBER, 0)){
                            e.putInt(MAX_STAGE_NUMBER, currentPage);
                            e.commit();
                        }
                        addjieShiMoveOutScreenAnimation(game_screen02);
                        addjieShiMoveInScreenAnimation(game_screen01);
                        addZiShuMoveOutScreenAnimation(zishu_top);
                    }

                    // Reads the number just committed: a 0 means the answer opened a new stage.
                    // For example, a stored stage of 4 shows "欢迎进入第 5 关".
                    if (getSharedPreferences("data", Activity.MODE_PRIVATE).getInt(CURRENT_NUMBER, 0) == 0) {
                        welcome_guoguan.setVisibility(View.VISIBLE);
                        welcome_guoguan.setText("欢迎进入第 "
                                +(getSharedPreferences("data", Activity.MODE_PRIVATE).getInt(CURRENT_STAGE, 0)+1)
                                +" 关");
                        Util.addWelcomeGotoNextStageAnimation00(welcome_guoguan);
                    }
                }

            } else {
                wrongClick++;

            }
        }
    };


    //通过这个函数，设置简体字和候选繁体字的显示
    public void setCurrentGame(int currentPage, int currennumber, int page) {
        if(page == 1){
            game_screen01.setVisibility(View.VISIBLE);
            game_screen02.setVisibility(View.GONE);
            //显示关卡现有的简体字
            System.out.println("当前的  currentPage " + currentPage);
            System.out.println("当前的  currennumber " + currennumber);
            String jianti_current = GetFanOrJianHanZiString.toGetFeiYouXiJianTi(currentPage, currennumber);
            System.out.println("当前的  jianti_current " + jianti_current);

            jiantizi01.setText(jianti_current);
            String fanti_current = GetFanOrJianHanZiString.toGetCurrentGameFanTiZi(jianti_current);
            System.out.println("当前的  fanti_current " + fanti_current);
            fanti01.setText(fanti_current.substring(0,1));
            fanti02.setText(fanti_current.substring(1,2));
            fanti03.setText(fanti_current.substring(2,3));
            fanti04.setText(fanti_current.substring(3,4));
            fanti05.setText(fanti_current.substring(4,5));
            fanti06.setText(fanti_current.substring(5,6));
        }else {
            game_screen02.setVisibility(View.VISIBLE);
            game_screen01.setVisibility(View.GONE);
            //显示关卡现有的简体字
            System.out.println("当前的  currentPage " + currentPage);
            System.out.println("当前的  currennumber " + currennumber);
            String jianti_current = GetFanOrJianHanZiString.toGetFeiYouXiJianTi(currentPage, currennumber);
            System.out.println("当前的  jianti_current " + jianti_current);

            jiantizi02.setText(jianti_current);
            String fanti_current = GetFanOrJianHanZiString.toGetCurrentGameFanTiZi(jianti_current);
            System.out.println("当前的  fanti_current " + fanti_current);
            fanti07.setText(fanti_current.substring(0,1));
            fanti08.setText(fanti_current.substring(1,2));
            fanti09.setText(fanti_current.substring(2,3));
            fanti10.setText(fanti_current.substring(3,4));
            fanti11.setText(fanti_current.substring(4,5));
            fanti12.setText(fanti_current.substring(5,6));
        }
        // The header uses the stored stage rather than the currentPage argument, so callers must
        // commit the stage first, as both the answer path and the reset path do.
        game_head.setText("第 "+(getSharedPreferences("data", Activity.MODE_PRIVATE).getInt(CURRENT_STAGE, 0)+1)+" 关");
    }

    /**
     * The fanTiClick field initializer runs before onCreate, so the shared listener is already
     * non-null when it is attached here.
     */
    public void initButton(){
        game_close = (ImageButton)findViewById(R.id.game_close);
        zishu_top = (Button)findViewById(R.id.zishu_top);
        welcome_guoguan = (Button)findViewById(R.id.welcome_guoguan);
        game_head = (TextView)findViewById(R.id.game_head);
        jiantizi01 = (Button)findViewById(R.id.jiantizi01);
        fanti01 = (Button)findViewById(R.id.fanti01);
        fanti02 = (Button)findViewById(R.id.fanti02);
        fanti03 = (Button)findViewById(R.id.fanti03);
        fanti04 = (Button)findViewById(R.id.fanti04);
        fanti05 = (Button)findViewById(R.id.fanti05);
        fanti06 = (Button)findViewById(R.id.fanti06);
        jiantizi02 = (Button)findViewById(R.id.jiantizi02);
        fanti07 = (Button)findViewById(R.id.fanti07);
        fanti08 = (Button)findViewById(R.id.fanti08);
        fanti09 = (Button)findViewById(R.id.fanti09);
        fanti10 = (Button)findViewById(R.id.fanti10);
        fanti11 = (Button)findViewById(R.id.fanti11);
        fanti12 = (Button)findViewById(R.id.fanti12);

        fanti01.setOnClickListener(fanTiClick);
        fanti02.setOnClickListener(fanTiClick);
        fanti03.setOnClickListener(fanTiClick);
        fanti04.setOnClickListener(fanTiClick);
        fanti05.setOnClickListener(fanTiClick);
        fanti06.setOnClickListener(fanTiClick);
        fanti07.setOnClickListener(fanTiClick);
        fanti08.setOnClickListener(fanTiClick);
        fanti09.setOnClickListener(fanTiClick);
        fanti10.setOnClickListener(fanTiClick);
        fanti11.setOnClickListener(fanTiClick);
        fanti12.setOnClickListener(fanTiClick);
    }

    //全部游戏完毕时先消失
    public void addPlayedAllGamesMoveOutScreenAnimation(final View view){
        Animation translateOutAnimation = new TranslateAnimation(
                Animation.RELATIVE_TO_PARENT, 0,
                Animation.RELATIVE_TO_PARENT, -1,
                Animation.RELATIVE_TO_PARENT, 0,
                Animation.RELATIVE_TO_PARENT, 0);
        translateOutAnimation.setDuration(2000);
        translateOutAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }
            @Override
            public void onAnimationEnd(Animation animation) {
                // The counter text is reset here directly, and the counter animation started below
                // rewrites it from the now-zero stored number.
                zishu_top.setText("字数  1/10");
                SharedPreferences.Editor e = getSharedPreferences("data", Activity.MODE_PRIVATE).edit();
                e.putInt(MAX_STAGE_NUMBER, 0);
                e.putInt(CURRENT_STAGE, 0);
                e.putInt(CURRENT_NUMBER, 0);
                // Committed before setCurrentGame so the header reads stage 0, shown as "第 1 关".
                e.commit();
                view.setVisibility(View.INVISIBLE);
                //添加界面滑出动画
                if(game_screen01.getVisibility()==View.VISIBLE){
                    setCurrentGame(0, 0, 2);
                    addjieShiMoveOutScreenAnimation(game_screen01);
                    addjieShiMoveInScreenAnimation(game_screen02);
                    addZiShuMoveOutScreenAnimation(zishu_top);
                }else {
                    setCurrentGame(0, 0, 1);
                    addjieShiMoveOutScreenAnimation(game_screen02);
                    addjieShiMoveInScreenAnimation(game_screen01);
                    addZiShuMoveOutScreenAnimation(zishu_top);
                }

                // Right after the reset committed 0, this check finds 0, so the stage-1 banner
                // appears.
                if (getSharedPreferences("data", Activity.MODE_PRIVATE).getInt(CURRENT_NUMBER, 0) == 0) {
                    welcome_guoguan.setVisibility(View.VISIBLE);                                       //欢迎进入1关
                    welcome_guoguan.setText("欢迎进入第 1 关");
                    Util.addWelcomeGotoNextStageAnimation00(welcome_guoguan);
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        view.startAnimation(translateOutAnimation);
    }

    //答题界面滑出
    public void addjieShiMoveOutScreenAnimation(final View view){
        Animation translateOutAnimation = new TranslateAnimation(
                Animation.RELATIVE_TO_PARENT, 0,
                Animation.RELATIVE_TO_PARENT, -1,
                Animation.RELATIVE_TO_PARENT, 0,
                Animation.RELATIVE_TO_PARENT, 0);
        translateOutAnimation.setDuration(2000);
        translateOutAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                view.setVisibility(View.INVISIBLE);
            }
            @Override
            public void onAnimationEnd(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        view.startAnimation(translateOutAnimation);
    }

    //界面从右侧滑入
    public void addjieShiMoveInScreenAnimation(final View view){
        Animation translateOutAnimation = new TranslateAnimation(
                Animation.RELATIVE_TO_PARENT, 1,
                Animation.RELATIVE_TO_PARENT, 0,
                Animation.RELATIVE_TO_PARENT, 0,
                Animation.RELATIVE_TO_PARENT, 0);
        translateOutAnimation.setDuration(2000);
        translateOutAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }
            @Override
            public void onAnimationEnd(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        view.startAnimation(translateOutAnimation);
    }


    //顶部字数向上滑出，结束后更新字数再滑入
    public void addZiShuMoveOutScreenAnimation(final View view){
        Animation translateOutAnimation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, -1);
        translateOutAnimation.setDuration(1500);
        translateOutAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }
            @Override
            public void onAnimationEnd(Animation animation) {
                zishu_top.setText("字数  "+ (getSharedPreferences("data", Activity.MODE_PRIVATE).getInt(CURRENT_NUMBER, 0) + 1) + "/10");
                addZiShuMoveInScreenAnimation(view);
            }
            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        view.startAnimation(translateOutAnimation);
    }

    //顶部字数弹跳滑入
    public void addZiShuMoveInScreenAnimation(final View view){
        Animation translateOutAnimation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, -1,
                Animation.RELATIVE_TO_SELF, 0);
        translateOutAnimation.setDuration(1500);
        translateOutAnimation.setInterpolator(new BounceInterpolator());
        translateOutAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }
            @Override
            public void onAnimationEnd(Animation animation) {
            }
            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        view.startAnimation(translateOutAnimation);
    }

    //重写返回键
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back on ACTION_DOWN closes with the same push_left transition as the close buttons.
        // Returning true consumes the key so the default back handling does not also run, and all
        // other keys go to the superclass.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getAction() == KeyEvent.ACTION_DOWN) {
            FanTiZiTiaoZhan.this.finish();
            overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

}
