/*
 * Builds one spanned text from string resources when the view is constructed: a head, the
 * member-rights link, a joiner and the privacy link, each link a ClickableSpan. The spans look up
 * the listener fields at click time, so listeners can be set or replaced after construction. A
 * click with no listener does nothing.
 */
package com.torlanix.module.login.ui;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import app.main.modules.login.string;

/**
 * The login main screen's tip line: "By logging in you agree to the member rights and the privacy
 * policy", where the two names are links handed to the listeners set here.
 */
public class LinkTextView extends AppCompatTextView {

    private View.OnClickListener memberRightListener;
    private View.OnClickListener privacyListener;

    public LinkTextView(Context context) {
        super(context);
        build();
    }

    public LinkTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        build();
    }

    public void setMemberRightListener(View.OnClickListener listener) {
        this.memberRightListener = listener;
    }

    public void setPrivacyListener(View.OnClickListener listener) {
        this.privacyListener = listener;
    }

    private void build() {
        // Any android:text from XML is overwritten, because build runs after the super constructor
        // has applied it.
        SpannableStringBuilder text = new SpannableStringBuilder(getContext().getString(string.login_main_link_tip_head));
        appendLink(text, getContext().getString(string.login_main_link_member_right), true);
        text.append(getContext().getString(string.login_main_link_tip_and));
        appendLink(text, getContext().getString(string.login_main_link_privacy), false);
        setText(text);
        // Without this movement method the spans would never receive taps.
        setMovementMethod(LinkMovementMethod.getInstance());
    }

    private void appendLink(SpannableStringBuilder text, String link, final boolean memberRight) {
        // start is taken before appending so the span covers just the link; a 20-character text
        // plus an 8-character link gives a span from 20 to 28.
        int start = text.length();
        text.append(link);
        text.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                // The flag selects the field when clicked instead of capturing a listener, which
                // is why the setters work after build.
                View.OnClickListener listener = memberRight ? memberRightListener : privacyListener;
                if (listener != null) {
                    listener.onClick(widget);
                }
            }
        }, start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
}
