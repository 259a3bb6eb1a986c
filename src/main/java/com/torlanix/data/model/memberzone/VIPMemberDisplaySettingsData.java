/*
 * Three show flags: point exchange for ECoupons, member card and loyalty points. Any flag the JSON
 * omits stays false.
 */
package com.torlanix.data.model.memberzone;

import com.google.gson.annotations.SerializedName;

/**
 * Data of VIPMemberDisplaySettings.
 */
public class VIPMemberDisplaySettingsData {
    @SerializedName("IsShowPointExchangeECoupon")
    public boolean IsShowPointExchangeECoupon;
    @SerializedName("IsShowMemberCard")
    public boolean IsShowMemberCard;
    @SerializedName("IsShowLoyaltyPoint")
    public boolean IsShowLoyaltyPoint;
}
