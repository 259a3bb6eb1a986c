/*
 * Carries whether the member has a referee, whether that referee was bound from a guid, and the
 * referee's name and location; the two flags stay false when the JSON omits them.
 */
package com.torlanix.data.model.referee;

import com.google.gson.annotations.SerializedName;

/**
 * Data of IsHasRefereeInfo.
 */
public class RefereeInfo {
    @SerializedName("IsHasRefereeMan")
    public boolean hasRefereeMan;
    @SerializedName("IsRefereeManBindFromGuid")
    public boolean refereeManBindFromGuid;
    @SerializedName("Name")
    public String name;
    @SerializedName("LocationName")
    public String locationName;

    public boolean isHasRefereeMan() {
        return hasRefereeMan;
    }

    public boolean isRefereeManBindFromGuid() {
        return refereeManBindFromGuid;
    }
}
