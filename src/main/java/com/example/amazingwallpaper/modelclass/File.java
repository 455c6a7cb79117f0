/*
 * Gson target for one wallpaper's "image_url" and "total_visits"; the visit count is kept as text.
 */
package com.example.amazingwallpaper.modelclass;

import com.google.gson.annotations.SerializedName;

public class File {

    @SerializedName("image_url")
    public String image_url;

    @SerializedName("total_visits")
    public String total_visits;

    public String getImage_url() {
        return image_url;
    }

    public String getTotal_visits() {
        return total_visits;
    }
}
