/*
 * Carries a layout's background color, background picture and one layout detail. Gson fills it
 * from JSON, reading the detail from whichever of several keys appears, so one class serves every
 * layout kind.
 */
package com.gensee.cloudsdk.entity.layout;

import com.google.gson.annotations.SerializedName;

public class GSLayoutContent {

    private GSLayoutBgColor bgColor;
    private String bgPicture;

    /**
     * Gson accepts the detail under "detail" or under any listed alternate key, so each layout
     * kind maps onto this one field. If several of these keys appear, the last one processed wins,
     * and serializing writes "detail".
     */
    @SerializedName(value = "detail",
            alternate = {"free"
                    , "single"
                    , "dialogue"
                    , "seminar"
                    , "meeting"
                    , "shareOnly"
                    , "pipShare"
                    , "primarySecondaryShare"
                    , "screenSharing"})
    private GSLayoutDetail detail;

    public GSLayoutBgColor getBgColor() {
        return bgColor;
    }

    public void setBgColor(GSLayoutBgColor bgColor) {
        this.bgColor = bgColor;
    }

    public String getBgPicture() {
        return bgPicture;
    }

    public void setBgPicture(String bgPicture) {
        this.bgPicture = bgPicture;
    }

    public GSLayoutDetail getDetail() {
        return detail;
    }

    public void setDetail(GSLayoutDetail detail) {
        this.detail = detail;
    }
}
