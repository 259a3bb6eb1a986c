package app.main.modules.login;

/** The login module's layout ids, imported by the login classes as if an R inner class; each is the R id. */
public final class layout {

    public static final int login_country_list_item_selected = com.torlanix.R.layout.login_country_list_item_selected;
    public static final int login_country_list_item_unselected = com.torlanix.R.layout.login_country_list_item_unselected;
    public static final int login_dialog_select_country = com.torlanix.R.layout.login_dialog_select_country;

    public static final int login_main_activity = com.torlanix.R.layout.login_main_activity;
    public static final int login_main_fragment = com.torlanix.R.layout.login_main_fragment;
    private layout() {
    }
}
