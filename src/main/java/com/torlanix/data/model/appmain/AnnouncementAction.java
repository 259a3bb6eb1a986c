/*
 * Gson fills the public fields from the keys in their SerializedName, and the getters and setters
 * read and write those same fields unchanged, so both paths see the same values. When a key is
 * missing from the JSON, code stays 0 and the string fields stay null.
 */
package com.torlanix.data.model.appmain;

import com.google.gson.annotations.SerializedName;

/**
 * An announcement the app shows at start.
 */
public class AnnouncementAction {
    @SerializedName("Code")
    public int code;
    @SerializedName("Message")
    public String message;
    @SerializedName("AnnouncementId")
    public String announcementId;
    @SerializedName("Frequency")
    public String frequency;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getAnnouncementId() {
        return announcementId;
    }

    public void setAnnouncementId(String announcementId) {
        this.announcementId = announcementId;
    }

    public String getFrequency() {
        return frequency;
    }

    public void setFrequency(String frequency) {
        this.frequency = frequency;
    }
}
