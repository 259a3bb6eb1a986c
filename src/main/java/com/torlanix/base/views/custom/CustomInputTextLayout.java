package com.torlanix.base.views.custom;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.text.InputType;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * An input row of the login screens: one EditText (inputView) and, for passwords, a "show" toggle.
 */
public class CustomInputTextLayout extends LinearLayout {

    public final EditText inputView;

    private CheckBox passwordToggle;

    public CustomInputTextLayout(Context context) {
        this(context, null);
    }

    public CustomInputTextLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        inputView = new EditText(context);
        inputView.setSingleLine(true);
        // the layout's android:hint labels the input
        android.content.res.TypedArray hint = context.obtainStyledAttributes(attrs, new int[] {android.R.attr.hint});
        inputView.setHint(hint.getText(0));
        hint.recycle();
        addView(inputView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
    }

    public EditText getEditText() {
        return inputView;
    }

    public String getText() {
        return inputView.getText().toString().trim();
    }

    public void setText(String text) {
        inputView.setText(text);
    }

    /** Phone number input, closed with the keyboard's Done action. */
    public void setupInput() {
        inputView.setInputType(InputType.TYPE_CLASS_PHONE);
        inputView.setImeOptions(EditorInfo.IME_ACTION_DONE);
    }

    /** Verification code input: digits only. */
    public void setup() {
        inputView.setInputType(InputType.TYPE_CLASS_NUMBER);
        inputView.setImeOptions(EditorInfo.IME_ACTION_DONE);
    }

    public void setPasswordInputType() {
        inputView.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        inputView.setTransformationMethod(PasswordTransformationMethod.getInstance());
    }

    public void showPasswordToggle() {
        if (passwordToggle == null) {
            passwordToggle = new CheckBox(getContext());
            passwordToggle.setOnCheckedChangeListener((button, checked) ->
                    inputView.setTransformationMethod(checked
                            ? HideReturnsTransformationMethod.getInstance()
                            : PasswordTransformationMethod.getInstance()));
            addView(passwordToggle, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }
    }

    public void setOnEditListener(TextView.OnEditorActionListener listener) {
        inputView.setOnEditorActionListener(listener);
    }

    public void showErrorState() {
        inputView.setTextColor(Color.RED);
    }

    /** Shakes the field to show a wrong entry; the listener hears when the shake ends. */
    public void playErrorAnimation(Animator.AnimatorListener listener) {
        showErrorState();
        ObjectAnimator shake = ObjectAnimator.ofFloat(this, "translationX", 0f, 20f, -20f, 12f, -12f, 0f);
        shake.setDuration(400L);
        shake.addListener(listener);
        shake.start();
    }

    /** Called from the owner's onPause: the field gives up focus so the keyboard can close. */
    public void pause() {
        inputView.clearFocus();
    }

    /** Called from the owner's onResume: the field takes focus again. */
    public void resume() {
        inputView.requestFocus();
    }
}
