/*
 * Wraps the country id that the presenter sends with each country-profile list request.
 */
package e.a.a.b.login.country;

public class CountryIdHolder {

    public final int countryId;

    public CountryIdHolder(int countryId) {
        this.countryId = countryId;
    }
}
