// Stand-in for AndroidTagView (not on Maven Central): one tag, tapped and long-pressed.
package co.lujun.androidtagview;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

import com.flyco.dialog.utils.CornerUtils;

public class TagView extends TextView {

    public interface OnTagClickListener {
        void onTagClick(int position, String text);

        void onTagLongClick(int position, String text);

        void onTagCrossClick(int position);
    }

    public TagView(Context context, String text) {
        super(context);
        setText(text);
        setGravity(Gravity.CENTER);
        // Padding and color are fixed here; the library styles tags from its container settings.
        setPadding(24, 10, 24, 10);
        setBackground(CornerUtils.cornerDrawable(Color.parseColor("#E8EAF6"), 30));
    }
}
