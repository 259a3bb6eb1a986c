package app.main.modules.login;

/** The login module's id ids, imported by the login classes as if an R inner class; each is the R id. */
public final class id {

    public static final int id_et_phone = com.torlanix.R.id.id_et_phone;
    public static final int id_tv_country_code = com.torlanix.R.id.id_tv_country_code;
    public static final int login_country_list_dialog_close = com.torlanix.R.id.login_country_list_dialog_close;
    public static final int login_coutry_list_dialog_list = com.torlanix.R.id.login_coutry_list_dialog_list;

    public static final int login_main_container = com.torlanix.R.id.login_main_container;
    private id() {
    }
}
