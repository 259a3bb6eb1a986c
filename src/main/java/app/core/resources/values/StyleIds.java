package app.core.resources.values;

/** styleable resource ids the code reads through this class; each is the aapt-generated R id. */
public final class StyleIds {

    public static final int[] TextIconCheckBox = com.torlanix.R.styleable.TextIconCheckBox;
    public static final int TextIconCheckBox_iconFontSize = com.torlanix.R.styleable.TextIconCheckBox_iconFontSize;

    private StyleIds() {
    }
}
