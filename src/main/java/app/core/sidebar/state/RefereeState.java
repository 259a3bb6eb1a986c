package app.core.sidebar.state;

import com.torlanix.data.model.sidebar.SideBarParentChooseItem;

/** The sidebar's shared selection: the open parent row, the chosen child and the depth shown. */
public class RefereeState {
    public static SideBarParentChooseItem chooseItem = new SideBarParentChooseItem();
    public static int parentIndex = -1;
    public static int childIndex = -1;
    public static int depth = 0;
}
