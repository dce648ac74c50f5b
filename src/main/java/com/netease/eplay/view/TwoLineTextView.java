/*
 * Renders two lines in one TextView as a single spanned string, with a separate size and colour
 * for each line. Defaults come from the view's own text size and colour and are overridden by four
 * attributes resolved by name at run time. setText(line1, line2) keeps both lines so setTextColor
 * can render them again.
 */
package com.netease.eplay.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.widget.TextView;

import com.netease.eplay.util.ResourceUtil;

/**
 * 两行文字（数值在上，说明在下），各行的字号和颜色来自属性 line1Size/line1Color/line2Size/line2Color
 */
public class TwoLineTextView extends TextView {

    private int line1Size, line1Color, line2Size, line2Color;
    private String line1 = "", line2 = "";

    public TwoLineTextView(Context context) {
        this(context, null);
    }

    public TwoLineTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TwoLineTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // These are the defaults for any of the four attributes missing from the XML.
        line1Size = line2Size = (int) getTextSize();
        line1Color = line2Color = getCurrentTextColor();
        if (attrs != null) {
            int[] names = new int[]{
                    ResourceUtil.getIdentifier("line1Size", "attr"), ResourceUtil.getIdentifier("line1Color", "attr"),
                    ResourceUtil.getIdentifier("line2Size", "attr"), ResourceUtil.getIdentifier("line2Color", "attr")};
            // obtainStyledAttributes 要求属性 id 升序
            int[] sorted = names.clone();
            java.util.Arrays.sort(sorted);
            TypedArray a = context.obtainStyledAttributes(attrs, sorted);
            // binarySearch maps each attribute back to its index in the sorted array that the
            // TypedArray was read with.
            line1Size = a.getDimensionPixelSize(java.util.Arrays.binarySearch(sorted, names[0]), line1Size);
            line1Color = a.getColor(java.util.Arrays.binarySearch(sorted, names[1]), line1Color);
            line2Size = a.getDimensionPixelSize(java.util.Arrays.binarySearch(sorted, names[2]), line2Size);
            line2Color = a.getColor(java.util.Arrays.binarySearch(sorted, names[3]), line2Color);
            // Returned to the pool once all four values are read.
            a.recycle();
        }
    }

    public void setText(String line1, String line2) {
        // Null lines are stored as "", so a later setTextColor has text to redraw.
        this.line1 = line1 == null ? "" : line1;
        this.line2 = line2 == null ? "" : line2;
        SpannableString s = new SpannableString(this.line1 + "\n" + this.line2);
        int split = this.line1.length();
        s.setSpan(new AbsoluteSizeSpan(line1Size), 0, split, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        s.setSpan(new ForegroundColorSpan(line1Color), 0, split, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        s.setSpan(new AbsoluteSizeSpan(line2Size), split + 1, s.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        s.setSpan(new ForegroundColorSpan(line2Color), split + 1, s.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // This resolves to TextView.setText(CharSequence), not this overload, because the argument
        // is a SpannableString.
        setText(s);
    }

    public void setTextColor(int line1Color, int line2Color) {
        this.line1Color = line1Color;
        this.line2Color = line2Color;
        // Rebuilds the spans from the stored lines; before any setText(line1, line2) these are two
        // empty lines.
        setText(line1, line2);
    }
}
