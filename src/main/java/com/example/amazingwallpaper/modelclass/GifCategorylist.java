/*
 * Gson root of one wallpaper page, whose "records" object is mapped to Records.
 */
package com.example.amazingwallpaper.modelclass;

import com.google.gson.annotations.SerializedName;

public class GifCategorylist {

    @SerializedName("records")
    public Records records;

    public Records getRecords() {
        return records;
    }
}
