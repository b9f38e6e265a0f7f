// Stand-in for AndroidTagView (not on Maven Central): tags laid out in wrapping rows; a tap or long press
// on one reports its position and text.
package co.lujun.androidtagview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public class TagContainerLayout extends ViewGroup {
    private static final int SPACE = 12;
    private TagView.OnTagClickListener mListener;

    /**
     * The attributes reach only ViewGroup here, whereas the library's TagContainerLayout reads its
     * tag styling attributes from them.
     */
    public TagContainerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTags(List<String> tags) {
        removeAllViews();
        for (int i = 0; i < tags.size(); i++) {
            final int position = i;
            final String text = tags.get(i);
            TagView tag = new TagView(getContext(), text);
            // Only taps and long presses are reported here, whereas the library also calls
            // onTagCrossClick when a tag's shown cross icon is tapped.
            tag.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        mListener.onTagClick(position, text);
                    }
                }
            });
            tag.setOnLongClickListener(new OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (mListener != null) {
                        mListener.onTagLongClick(position, text);
                    }
                    return true;
                }
            });
            addView(tag);
        }
    }

    public void setOnTagClickListener(TagView.OnTagClickListener listener) {
        mListener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        measureChildren(MeasureSpec.makeMeasureSpec(width, MeasureSpec.AT_MOST), MeasureSpec.UNSPECIFIED);
        setMeasuredDimension(width, resolveSize(place(width, false), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        place(r - l, true);
    }

    // Lays the tags out in rows no wider than width; returns the height they take.
    private int place(int width, boolean layout) {
        int x = SPACE, y = SPACE, rowHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (x + child.getMeasuredWidth() > width && x > SPACE) {
                x = SPACE;
                y += rowHeight + SPACE;
                rowHeight = 0;
            }
            if (layout) {
                child.layout(x, y, x + child.getMeasuredWidth(), y + child.getMeasuredHeight());
            }
            x += child.getMeasuredWidth() + SPACE;
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
        }
        return getChildCount() == 0 ? 0 : y + rowHeight + SPACE;
    }
}
