/*
 * Empty marker type; CountryCodeView passes its CountryItemMarker through the adapter as this type
 * and casts it back.
 */
package e.a.a.b.login.country;

public interface PhoneLoginMarker {
}
