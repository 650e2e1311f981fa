package com.elveren.ogxapp.common.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * 验证码输入框: a row of CODE_LENGTH boxes, one digit each, over which lies an invisible EditText
 * that takes the typing. The boxes show what was typed, the next box to fill is outlined in the
 * primary colour, and once every box is filled the OnCodeFinishListener gets the whole code.
 */
public class VerificationCodeView extends RelativeLayout {
    // Digits of an SMS verification code
    private static final int CODE_LENGTH = 6;
    private static final int BOX_COLOR = 0xFFD8D8D8;
    private static final int BOX_FOCUS_COLOR = 0xFF1E88E5;
    private static final int TEXT_COLOR = 0xFF333333;

    private final TextView[] boxes = new TextView[CODE_LENGTH];
    private final EditText editText;
    private OnCodeFinishListener onCodeFinishListener;

    public VerificationCodeView(Context context) {
        this(context, null);
    }

    public VerificationCodeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VerificationCodeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        int boxHeight = dp(45);
        int margin = dp(4);

        LinearLayout boxesLayout = new LinearLayout(context);
        boxesLayout.setOrientation(LinearLayout.HORIZONTAL);
        for (int i = 0; i < CODE_LENGTH; i++) {
            TextView box = new TextView(context);
            box.setGravity(Gravity.CENTER);
            box.setTextColor(TEXT_COLOR);
            box.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, boxHeight, 1);
            lp.setMargins(margin, 0, margin, 0);
            boxesLayout.addView(box, lp);
            boxes[i] = box;
        }
        addView(boxesLayout, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, boxHeight));

        // Takes the input over the whole row and shows nothing of its own
        editText = new EditText(context);
        editText.setBackgroundColor(Color.TRANSPARENT);
        editText.setTextColor(Color.TRANSPARENT);
        editText.setCursorVisible(false);
        editText.setLongClickable(false);
        editText.setInputType(InputType.TYPE_CLASS_NUMBER);
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(CODE_LENGTH)});
        editText.setPadding(0, 0, 0, 0);
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                showCode(s.toString());
                if (s.length() == CODE_LENGTH && onCodeFinishListener != null) {
                    onCodeFinishListener.onComplete(s.toString());
                }
            }
        });
        addView(editText, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, boxHeight));
        showCode("");
    }

    public void setOnCodeFinishListener(OnCodeFinishListener onCodeFinishListener) {
        this.onCodeFinishListener = onCodeFinishListener;
    }

    /**
     * Puts one character of the code in each box and outlines the next box to fill.
     */
    private void showCode(String code) {
        for (int i = 0; i < CODE_LENGTH; i++) {
            boxes[i].setText(i < code.length() ? String.valueOf(code.charAt(i)) : "");
            GradientDrawable background = new GradientDrawable();
            background.setColor(Color.WHITE);
            background.setCornerRadius(dp(4));
            background.setStroke(dp(1), i == code.length() ? BOX_FOCUS_COLOR : BOX_COLOR);
            boxes[i].setBackground(background);
        }
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics());
    }

    /**
     * Told the whole code once every box is filled.
     */
    public interface OnCodeFinishListener {
        void onComplete(String content);
    }
}
