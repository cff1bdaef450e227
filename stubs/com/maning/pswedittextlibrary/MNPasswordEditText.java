// Stand-in for MNPasswordEditText (com.maning.pswedittextlibrary), a password-cell input the
// registry does not serve: an EditText for a fixed number of digits that draws one cell per digit
// (its text in the filled ones) and tells its listener the text after each change, with whether
// every cell is filled.
package com.maning.pswedittextlibrary;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

public class MNPasswordEditText extends AppCompatEditText {

    public interface OnTextChangeListener {
        void onTextChange(String text, boolean isComplete);
    }

    private static final int MAX_LENGTH = 6;

    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF cell = new RectF();
    private float round;
    private float space;
    private int defaultColor = Color.GRAY;
    private int checkedColor = Color.BLACK;
    private OnTextChangeListener listener;

    public MNPasswordEditText(Context context) {
        this(context, null);
    }

    public MNPasswordEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setInputType(InputType.TYPE_CLASS_NUMBER);
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(MAX_LENGTH)});
        setCursorVisible(false);
        setBackground(null);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
        textPaint.setTextAlign(Paint.Align.CENTER);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (listener != null) {
                    listener.onTextChange(s.toString(), s.length() == MAX_LENGTH);
                }
                invalidate();
            }
        });
    }

    public void setOnTextChangeListener(OnTextChangeListener listener) {
        this.listener = listener;
    }

    /** Corner radius of each cell, in pixels. */
    public void setRound(float round) {
        this.round = round;
        invalidate();
    }

    /** Gap between two cells, in pixels. */
    public void setSpace(float space) {
        this.space = space;
        invalidate();
    }

    /** Border colour of the cells not yet reached. */
    public void setdefaultColorColor(int color) {
        defaultColor = color;
        invalidate();
    }

    /** Border colour of the cell the next digit goes into. */
    public void setcheckedColorColor(int color) {
        checkedColor = color;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The cells stand in for the EditText's own text drawing.
        String text = getText() == null ? "" : getText().toString();
        float inset = borderPaint.getStrokeWidth() / 2;
        float width = (getWidth() - space * (MAX_LENGTH - 1)) / MAX_LENGTH;
        textPaint.setColor(getCurrentTextColor());
        textPaint.setTextSize(getTextSize());
        float baseline = getHeight() / 2f - (textPaint.descent() + textPaint.ascent()) / 2;
        for (int i = 0; i < MAX_LENGTH; i++) {
            float left = i * (width + space);
            cell.set(left + inset, inset, left + width - inset, getHeight() - inset);
            borderPaint.setColor(i == text.length() ? checkedColor : defaultColor);
            canvas.drawRoundRect(cell, round, round, borderPaint);
            if (i < text.length()) {
                canvas.drawText(text.substring(i, i + 1), cell.centerX(), baseline, textPaint);
            }
        }
    }
}
