/*
 * One page of wallpapers: "data" holds its items and "next_page_url" the link to the following
 * page, null when the JSON has null or no such key.
 */
package com.example.amazingwallpaper.modelclass;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Records {

    @SerializedName("data")
    public List<Data> data;

    @SerializedName("next_page_url")
    public String next_page_url;

    public List<Data> getData() {
        return data;
    }

    public String getNext_page_url() {
        return next_page_url;
    }
}
