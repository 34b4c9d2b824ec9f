package com.drarotia.launcher.u_tab_pro.widget.voice.expandable_textview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import com.drarotia.launcher.R;

/**
 * Text view that shows its content up to ep_max_line lines. Longer content is cut and ends with
 * the expand label (ep_expand_text, in the expand colour); a tap on the label goes to the expand
 * listener.
 */
public class ExpandableTextView extends AppCompatTextView {

    /** Told when the expand label is tapped. */
    public interface OnExpandOrContractClickListener {
        void onExpandOrContractClick();
    }

    private int maxLine = 4;
    private String expandText = "...";
    private int expandTextColor = Color.WHITE;
    private boolean showArrow = true;
    private OnExpandOrContractClickListener expandListener;
    private String content = "";

    public ExpandableTextView(Context context) {
        this(context, null);
    }

    public ExpandableTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public ExpandableTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ExpandableTextView, defStyleAttr, 0);
            maxLine = a.getInt(R.styleable.ExpandableTextView_ep_max_line, maxLine);
            String text = a.getString(R.styleable.ExpandableTextView_ep_expand_text);
            if (text != null) expandText = text;
            expandTextColor = a.getColor(R.styleable.ExpandableTextView_ep_expand_color, expandTextColor);
            a.recycle();
        }
    }

    public void setExpandTextColor(int color) {
        expandTextColor = color;
    }

    public void setExpandListener(OnExpandOrContractClickListener listener) {
        expandListener = listener;
    }

    /** Whether an arrow follows the expand label. */
    public void setShowArrow(boolean show) {
        showArrow = show;
    }

    /**
     * Shows the content, cut to the line limit with the expand label when it is longer. Before the
     * view has a width the work is posted until after layout.
     */
    public void setContent(String text) {
        content = text == null ? "" : text;
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        if (width <= 0) {
            post(() -> {
                if (getWidth() > 0) setContent(content);
                else setText(content);
            });
            return;
        }
        TextPaint paint = getPaint();
        StaticLayout layout = new StaticLayout(content, paint, width, Layout.Alignment.ALIGN_NORMAL,
                getLineSpacingMultiplier(), getLineSpacingExtra(), getIncludeFontPadding());
        if (layout.getLineCount() <= maxLine) {
            setText(content);
            return;
        }
        String label = showArrow ? expandText + " >" : expandText;
        // The last shown line gives room for the ellipsis and the label.
        int lastLineStart = layout.getLineStart(maxLine - 1);
        int lastLineEnd = layout.getLineEnd(maxLine - 1);
        float room = width - paint.measureText("\u2026 " + label);
        int cut = lastLineStart + paint.breakText(content, lastLineStart, lastLineEnd, true, Math.max(room, 0f), null);
        SpannableStringBuilder builder = new SpannableStringBuilder(content.substring(0, cut).trim());
        builder.append("\u2026 ");
        int start = builder.length();
        builder.append(label);
        builder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                if (expandListener != null) expandListener.onExpandOrContractClick();
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(expandTextColor);
                ds.setUnderlineText(false);
            }
        }, start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        setMovementMethod(LinkMovementMethod.getInstance());
        setText(builder);
    }
}
