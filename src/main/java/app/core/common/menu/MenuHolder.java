package app.core.common.menu;

import java.util.ArrayList;
import java.util.List;

/** The options-menu items an activity has made for its toolbar. */
public class MenuHolder {
    public final List<Object> items = new ArrayList<>();
}
