/*
 * Drives the app the way a user would inside Robolectric. launch opens the first screen. step taps
 * or types, runs the main looper, and follows any newly started activity through open. top, texts
 * and toastText read back what is showing. launch must come first in every test, because it also
 * makes background tasks run inline and gives media players a duration.
 */
package com.example.jinyici;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.showapi.ShowApiServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/**
 * 在 Robolectric 中启动应用（README 的启动命令）：打开清单中的启动页，依次执行 -Dclicks 中的操作
 * （“文字”点击显示该文字的控件，“id=文字”向该 id 的输入框输入），打印屏幕上的文字并把截图写到 target/screen*.png。
 * 测试也用这里的方法像用户一样操作界面。
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        // The run begins with launch, so the request server and the task executor are set up
        // before the first screen is created.
        Activity activity = launch();
        // With no clicks property the split yields one empty string, which the isEmpty check
        // skips. Each step returns the screen now in front, so the next step acts on that screen.
        for (String step : System.getProperty("clicks", "").split(",")) {
            if (!step.isEmpty()) {
                activity = step(activity, step);
            }
        }
        System.out.println("== " + activity.getClass().getName());
        System.out.print(texts(activity.getWindow().getDecorView()));
        // Only the most recent dialog is reported, and only while it is still showing, so a
        // dismissed dialog leaves no output and no screenshot.
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("== dialog");
            System.out.print(texts(dialog.getWindow().getDecorView()));
            png(dialog.getWindow().getDecorView(), "target/screen-dialog.png");
        }
        if (ShadowToast.getLatestToast() != null) {
            System.out.println("== toast: " + toastText());
        }
        png(activity.getWindow().getDecorView(), "target/screen.png");
    }

    /** Starts the ShowAPI stand-in and opens the launcher activity that the manifest names. */
    public static Activity launch() throws Exception {
        ShowApiServer.start();
        // AsyncTask background work runs at once on the calling thread, so a query is already done
        // when a tap returns; only delivery of its result still waits on the main looper.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // 笠翁对韵的朗读音频：在 Robolectric 的媒体播放器中登记为一分钟的音频
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // The manifest must declare a launcher activity; otherwise resolveActivity gives null and
        // reading activityInfo on the next line throws.
        ResolveInfo launcher = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(main, 0);
        return open(main.setClassName(main.getPackage(), launcher.activityInfo.name));
    }

    /** Taps the view showing this text ("id=text" types into that input box), lets the app run, returns the screen then in front. */
    public static Activity step(Activity activity, String step) throws Exception {
        View root = top(activity);
        if (step.contains("=")) {
            // Only the first equals sign splits the step, so for "input=a=b" the id is input and
            // the typed text is a=b. The id must exist in the front window: an unknown name
            // resolves to 0, findViewById then yields null, and the cast call throws.
            String[] pair = step.split("=", 2);
            ((TextView) root.findViewById(root.getResources().getIdentifier(pair[0], "id", activity.getPackageName()))).setText(pair[1]);
        } else if (!click(root, step)) {
            throw new AssertionError("屏幕上没有：" + step);
        }
        // Posted work is drained first. Then the clock moves one second, so delayed messages due
        // within that second also run before the check for a new screen.
        ShadowLooper.idleMainLooper();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Peeking leaves the intent queued. An intent without a component keeps the current
        // screen; otherwise the intent is taken off the queue and opened.
        Intent next = shadowOf(activity).peekNextStartedActivity();
        return next == null || next.getComponent() == null ? activity : open(shadowOf(activity).getNextStartedActivity());
    }

    public static Activity open(Intent intent) throws ClassNotFoundException {
        // The component class must extend Activity, or asSubclass throws ClassCastException. setup
        // drives the new activity through create and resume until it is visible.
        Class<? extends Activity> page = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(page, intent).setup().get();
        // The extra second lets delayed work posted during startup run before the caller inspects
        // the screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return activity;
    }

    /** The window in front: the showing dialog, else the activity. */
    public static View top(Activity activity) {
        // The latest dialog counts even when another activity opened it, as long as it is still
        // showing.
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? dialog.getWindow().getDecorView() : activity.getWindow().getDecorView();
    }

    public static String toastText() {
        // A toast must already have been shown. A toast with a custom view is read from that
        // view's texts, with the trailing newline trimmed; a plain toast is read from its message.
        View view = ShadowToast.getLatestToast().getView();
        return view == null ? ShadowToast.getTextOfLatestToast() : texts(view).trim();
    }

    // Taps the first shown view with this text that can be tapped (itself, a clickable parent or a list row).
    private static boolean click(View root, String text) {
        // Matches are collected in tree order, each view before its children. The first match that
        // leads to a list row or a clickable view gets the tap, and later matches are ignored.
        java.util.List<View> found = new java.util.ArrayList<>();
        find(root, text, found);
        for (View view : found) {
            View target = view;
            // Climbing stops at a clickable view, at the window root, or just below an
            // AdapterView. For example, a non-clickable label 女 inside a ListView row climbs to
            // the row, whose parent is the list, so the tap becomes performItemClick at that row's
            // position.
            while (!target.isClickable() && target.getParent() instanceof View && !(target.getParent() instanceof AdapterView)) {
                target = (View) target.getParent();
            }
            if (target.getParent() instanceof AdapterView) {
                AdapterView<?> list = (AdapterView<?>) target.getParent();
                int position = list.getPositionForView(target);
                // The "|| true" makes any performed tap count as found, even when no listener
                // handled it.
                return list.performItemClick(target, position, list.getItemIdAtPosition(position)) || true;
            } else if (target.isClickable()) {
                return target.performClick() || true;
            }
        }
        // False means no view showing exactly this text could be tapped; step turns that into an
        // AssertionError.
        return false;
    }

    private static void find(View view, String text, java.util.List<View> found) {
        // isShown requires the view and every ancestor to be visible. The label must equal the
        // whole text, so 好 does not match 好人.
        if (view.isShown() && view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            found.add(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                find(((ViewGroup) view).getChildAt(i), text, found);
            }
        }
    }

    /** A layout pass of this list now, as in a frame drawn while a task's work is done but its result not yet shown. */
    public static void layOut(android.widget.AbsListView list) {
        // layoutChildren is protected, so it is called by reflection. It rebuilds the list's rows
        // from the current adapter at once, without waiting for a frame.
        org.robolectric.util.ReflectionHelpers.callInstanceMethod(list, "layoutChildren");
    }

    /** Points the app's services at an address where nothing answers, as with no network. */
    public static void offline() {
        // Both service addresses change together, so a screen that uses either service sees its
        // lookups fail.
        System.setProperty("showapi.url", "http://127.0.0.1:9");
        System.setProperty("juhe.url", "http://127.0.0.1:9");
    }

    /** The texts shown in this view, a line each. */
    public static String texts(View view) {
        StringBuilder texts = new StringBuilder();
        // Unlike find, this checks only each view's own visibility, so INVISIBLE and GONE subtrees
        // are skipped and a TextView with empty text adds no line. Buttons are TextViews, so their
        // labels are listed too.
        if (view.getVisibility() == View.VISIBLE) {
            if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
                texts.append(((TextView) view).getText()).append('\n');
            }
            if (view instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                    texts.append(texts(((ViewGroup) view).getChildAt(i)));
                }
            }
        }
        return texts.toString();
    }

    // 直接绘制时动画的时间不会前进，列表的出场动画会停在第一帧：截图前去掉它
    private static void noLayoutAnimation(View view) {
        if (view instanceof ViewGroup) {
            ((ViewGroup) view).setLayoutAnimation(null);
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                noLayoutAnimation(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    private static void png(View view, String path) throws Exception {
        // A view that has not been laid out has zero size, which createBitmap rejects, so each
        // side is at least one pixel.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()), Bitmap.Config.ARGB_8888);
        noLayoutAnimation(view);
        // The view tree is drawn straight into the bitmap. PNG is lossless, so the quality value
        // of 100 has no effect.
        view.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(new File(path))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("== png: " + path);
    }
}
