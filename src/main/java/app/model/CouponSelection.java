package app.model;

/**
 * The coupons chosen for a payment: their ids joined with commas and the sum of their face values
 * in cents.
 */
public class CouponSelection {
    public String couponIds;
    public int totalReduce;
}
