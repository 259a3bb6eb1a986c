/*
 * Binds a login screen's phone field and country-code label to a PhoneInputPresenter. The
 * keyboard's done action asks the presenter to validate. Tapping the label asks the presenter to
 * reload countries when none are cached, or else opens an AlertDialog listing them. The list is a
 * RecyclerView whose adapter inflates a separate row layout for the selected country; tapping a
 * row resets the phone field's look, passes the country to the presenter and closes the dialog.
 * The presenter replies through setCountries, the only method here that sets countries and
 * selectedCountry.
 */
package e.a.a.b.login.country;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.annotation.VisibleForTesting;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torlanix.base.views.custom.CustomInputTextLayout;
import com.torlanix.data.model.login.CountryProfile;

import app.startup.ColorResources;
import app.ui.navigation.NavigationHelper;
import app.main.modules.login.drawable;
import app.main.modules.login.id;
import app.main.modules.login.layout;
import app.main.modules.login.string;
import app.resource.drawable.DrawableIds;

import java.util.List;

public class CountryCodeView implements PhoneInputView {

    /**
     * Shows alias code and dial code, e.g. "ab+12", and is also the tap target that opens the
     * picker.
     */
    public final TextView countryCodeText;
    public final CustomInputTextLayout phoneInput;
    public final PhoneInputPresenter presenter;
    /**
     * Copies of the presenter's list and choice; the label's click handler reads them to decide
     * between reloading and showing the dialog.
     */
    public List<CountryProfile> countries;
    public CountryProfile selectedCountry;
    public final Context context;

    /**
     * When true, setCountryEnabled can no longer make the label clickable; it is only read there,
     * so it must be set before that call to take effect.
     */
    public boolean disabled = false;

    public final View rootView;

    /**
     * The dialog most recently shown by showCountryDialog; the close button and row taps dismiss
     * it.
     */
    @VisibleForTesting
    public AlertDialog alertDialog;

    @VisibleForTesting
    public CountryListDialog countryDialog;

    public CountryCodeView(PhoneInputPresenter presenter, View rootView) {
        this.presenter = presenter;
        this.context = rootView.getContext();
        this.rootView = rootView;
        // Both views must exist in rootView's layout, since findViewById returns null otherwise
        // and the calls below would throw.
        this.phoneInput = rootView.findViewById(id.id_et_phone);
        this.countryCodeText = rootView.findViewById(id.id_tv_country_code);

        countryCodeText.setBackgroundResource(DrawableIds.bg_login_input_phone_et);

        countryCodeText.setTextColor(ContextCompat.getColor(context, ColorResources.phone_number_input_text_place_holder));
        countryCodeText.setClickable(false);
        phoneInput.setOnEditListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId,
                                          KeyEvent event) {
                // Only the done action triggers validation and is consumed; any other action
                // returns false so default handling still runs.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    presenter.validatePhone();
                    return true;
                }
                return false;

            }
        });
        phoneInput.setupInput();

        countryCodeText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no list or no selection the tap starts a reload instead. The label is made
                // unclickable until the response calls setCountryEnabled, and
                // CountryListSubscriber opens the dialog after its onNext runs.
                if (countries == null || countries.size() == 0 || selectedCountry == null) {
                    countryCodeText.setClickable(false);
                    presenter.loadCountryList();
                } else {
                    showCountryDialog();
                }
            }
        });

    }

    @Override
    public void showError(String error) {
        // The given text becomes the message of a dialog with an empty title whose button only
        // dismisses it; the phone field's showErrorState is called as well.
        NavigationHelper.showLoginConfirmDialog(
                context,
                "",
                error,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                },
                null);
        phoneInput.showErrorState();
    }

    @Override
    public String getPhone() {
        return phoneInput.getText();
    }

    @Override
    public void hideKeyboard() {
        NavigationHelper.hideKeyboard(context, phoneInput);
    }

    @Override
    public void setCountryEnabled(boolean enable) {
        // Clickable only when enabled and not disabled by setCountryDisabled; e.g. enable=true
        // with disabled=true still gives the disable color and no dropdown icon.
        countryCodeText.setClickable(!disabled && enable);
        if (disabled || !enable) {
            countryCodeText.setTextColor(ContextCompat.getColor(context, ColorResources.phone_number_input_text_disable_color));
            countryCodeText.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        } else {
            // In the enabled state the text is black and the dropdown icon sits in the right-hand
            // drawable slot (third argument).
            countryCodeText.setTextColor(Color.BLACK);
            Drawable dropdownIcon = context.getDrawable(drawable.ic_icon_dropdown);
            countryCodeText.setCompoundDrawablesWithIntrinsicBounds(null, null, dropdownIcon, null);
        }
    }

    @Override
    public void showFormatError() {
        NavigationHelper.showLoginConfirmDialog(
                context,
                "",
                context.getResources()
                        .getString(string.login_main_cellphone_format_error_tip),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                },
                null);
        phoneInput.showErrorState();
    }

    @Override
    public void showPhoneError() {
        // Marks the country label, not the phone field, with an error background and red text;
        // validatePhone calls it when no country is selected.
        countryCodeText.setBackgroundResource(DrawableIds.bg_login_input_phone_error_et);
        countryCodeText.setTextColor(Color.RED);

    }


    /**
     * Wires an inflated picker layout: the close button gets the given listener, the RecyclerView
     * gets a vertical adapter, and the list scrolls to the selected country.
     */
    public static class CountryListDialog {

        public final View view;
        public final TextView closeButton;
        public final RecyclerView countryList;

        public CountryListDialog(View rootView, List<CountryProfile> countries,
                                 CountryProfile selectedCountry, View.OnClickListener closeListener,
                                 PhoneLoginMarker marker) {
            this.view = rootView;
            this.closeButton = rootView.findViewById(id.login_country_list_dialog_close);
            closeButton.setOnClickListener(closeListener);
            countryList = rootView.findViewById(id.login_coutry_list_dialog_list);
            countryList.setHasFixedSize(true);
            LinearLayoutManager countryListLayoutManager = new LinearLayoutManager(rootView.getContext());
            countryList.setLayoutManager(countryListLayoutManager);

            CountryListAdapter countryAdapter = new CountryListAdapter(rootView.getContext(), countries, selectedCountry, marker);
            countryList.setAdapter(countryAdapter);
            int position = 0;
            // Matches by id, not by reference: for ids [3, 7, 9] and a selected id of 7, position
            // becomes 1. If no id matches, position stays 0 and the list opens at the top.
            for (int i = 0; i < countries.size(); i++) {
                if (countries.get(i).getId() == selectedCountry.getId()) {
                    position = i;
                    break;
                }
            }
            countryList.scrollToPosition(position);
        }
    }

    /**
     * Renders one row per country and uses the view type so the selected country gets its own row
     * layout.
     */
    @VisibleForTesting
    public static class CountryListAdapter extends RecyclerView.Adapter {

        public final LayoutInflater inflater;
        public final List<CountryProfile> countries;
        public final PhoneLoginMarker marker;
        public final CountryProfile selectedCountry;

        @VisibleForTesting
        public CountryListAdapter(Context context, List<CountryProfile> countries,
                                  CountryProfile selectedCountry, PhoneLoginMarker marker) {
            this.countries = countries;
            this.selectedCountry = selectedCountry;
            this.marker = marker;
            inflater = LayoutInflater.from(context);
        }

        @Override
        public int getItemCount() {
            return countries.size();
        }

        @Override
        public int getItemViewType(int position) {
            // Type 1 marks the row whose id equals the selected id and 0 marks every other row;
            // onCreateViewHolder maps them to the selected and unselected layouts. The selection
            // is fixed when the adapter is built, and showCountryDialog builds a new one on each
            // call.
            if (countries.get(position).getId() == selectedCountry.getId()) {
                return 1;
            }
            return 0;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            CountryItemViewHolder vh = (CountryItemViewHolder) holder;
            CountryProfile country = countries.get(position);
            // The holder keeps its current country, so the click listener set once at creation
            // applies whichever country was bound last when rows are recycled.
            vh.country = countries.get(position);
            // Row text is English name, local name, then "+" and the dial code, e.g. "A B +12".
            vh.nameView.setText(country.getEnglishName() + " " + country.getName() + " +" + country.getCountryCode());
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view;

            if (viewType == 1) {
                view = inflater.inflate(layout.login_country_list_item_selected, parent, false);
            } else {
                view = inflater.inflate(layout.login_country_list_item_unselected, parent, false);
            }

            return new CountryItemViewHolder(view, marker);
        }
    }

    @VisibleForTesting
    public static class CountryItemViewHolder extends RecyclerView.ViewHolder {

        @VisibleForTesting
        public TextView nameView;
        public CountryProfile country;

        @VisibleForTesting
        public CountryItemViewHolder(View itemView, final PhoneLoginMarker marker) {
            super(itemView);
            // The root of each row layout must itself be a TextView, or this cast throws.
            nameView = (TextView) itemView;
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The marker handed through the adapter must be a CountryItemMarker; the cast
                    // is how a row reaches its owning CountryCodeView.
                    CountryItemMarker onItemClick = (CountryItemMarker) marker;
                    CountryCodeView countryCodeView = onItemClick.countryCodeView;
                    // Reset the phone input's error look before applying the chosen country
                    CustomInputTextLayout phoneInput = countryCodeView.phoneInput;
                    phoneInput.inputView.setBackgroundResource(DrawableIds.bg_login_input_phone_et);
                    phoneInput.inputView.setTextColor(Color.BLACK);
                    phoneInput.inputView.setTypeface(Typeface.DEFAULT);

                    // The presenter stores the country and calls back setCountries, which updates
                    // the label before the dialog is dismissed.
                    countryCodeView.presenter.selectCountry(country);
                    // Read at click time, so this is the dialog shown most recently.
                    AlertDialog alertDialog = countryCodeView.alertDialog;
                    if (alertDialog != null) {
                        alertDialog.dismiss();
                    }
                }
            });
        }
    }

    /**
     * Carries the owning view from showCountryDialog down to each row holder; PhoneLoginMarker
     * declares no methods, so the holder casts back to this class.
     */
    static class CountryItemMarker implements PhoneLoginMarker {

        private final CountryCodeView countryCodeView;

        CountryItemMarker(CountryCodeView countryCodeView) {
            this.countryCodeView = countryCodeView;
        }
    }

    /**
     * Builds a new dialog on each call from the current list and selection. countries must be
     * non-null, and selectedCountry is dereferenced whenever the list has items.
     */
    @Override
    public void showCountryDialog() {
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflated with no parent because the dialog supplies the container through setView.
        View rootView = inflater.inflate(layout.login_dialog_select_country, null);
        countryDialog = new CountryListDialog(rootView, this.countries, this.selectedCountry,
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (alertDialog != null) {
                            alertDialog.dismiss();
                        }
                    }
                },
                new CountryItemMarker(this));

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setView(countryDialog.view);
        // show() creates, displays and returns the dialog; keeping it lets the close button and
        // row taps dismiss it.
        alertDialog = builder.show();
    }

    @Override
    public void setCountryDisabled(boolean disable) {
        this.disabled = disable;
    }

    @Override
    public void showKeyboard() {
        ((InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(phoneInput, InputMethodManager.SHOW_FORCED);
    }

    @Override
    public void setCountries(List<CountryProfile> countries, CountryProfile default_country) {
        this.countries = countries;
        this.selectedCountry = default_country;
        // Label text is alias code, "+", dial code, e.g. alias "ab" and code "12" give "ab+12";
        // default_country must be non-null.
        countryCodeText.setText(default_country.getAliasCode() + "+" + default_country.getCountryCode());
        // A one-item list also makes the label unclickable here; a longer list leaves clickability
        // to setCountryEnabled.
        if (countries.size() == 1) {
            countryCodeText.setClickable(false);
        }
    }
}
