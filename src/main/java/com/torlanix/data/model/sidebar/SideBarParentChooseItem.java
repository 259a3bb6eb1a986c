package com.torlanix.data.model.sidebar;

/**
 * Which first-level sidebar row is open; choosePosition is -1 when none is.
 */
public class SideBarParentChooseItem {
    public int choosePosition = -1;

    public void saveChoose(int position) {
        choosePosition = position;
    }

    public void removeChoose() {
        choosePosition = -1;
    }
}
