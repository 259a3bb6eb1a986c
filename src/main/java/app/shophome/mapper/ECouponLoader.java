package app.shophome.mapper;

/**
 * The e-coupon loader the pop-up manager is given when it is made. The manager keeps it and calls
 * nothing on it: MainActivity.loadCouponLists loads the two lists and hands them to the manager's
 * subscribers.
 */
public class ECouponLoader {
}
