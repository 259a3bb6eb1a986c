/*
 * Gson target for the layout-template answer: the return code, the message and the template list
 * in Data, which is left null if the JSON omits it.
 */
package com.torlanix.data.model.layout;

import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;
import java.util.List;

/**
 * Answer of GetLayoutTemplateData.
 */
public class LayoutTemplateReturnCode {
    @SerializedName("ReturnCode")
    public String ReturnCode;
    @SerializedName("Message")
    public String Message;
    @SerializedName("Data")
    public java.util.ArrayList<LayoutTemplateData> Data;
}
