/*
 * Gson model for one record in an API response, mapping JSON keys onto public fields. Accessors
 * are plain reads and writes of those fields. AdapterGif reaches the image URL and visit count
 * through the nested file object, not through the flat fields declared here.
 */
package com.example.amazingwallpaper.modelclass;

import com.google.gson.annotations.SerializedName;

public class Data {

    @SerializedName("id")
    public int id;

    @SerializedName("total_visits")
    public int total_visits;

    @SerializedName("file_image_url")
    public String file_image_url;

    @SerializedName("file_thumb_image_url")
    public String file_thumb_image_url;

    @SerializedName("image_url")
    public int image_url;

    @SerializedName("thumb_image_url")
    public int thumb_image_url;


    @SerializedName("file")
    public File file;


    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getTotal_visits() {
        return total_visits;
    }

    public void setTotal_visits(int total_visits) {
        this.total_visits = total_visits;
    }

    public String getFile_image_url() {
        return file_image_url;
    }

    public void setFile_image_url(String file_image_url) {
        this.file_image_url = file_image_url;
    }

    public String getFile_thumb_image_url() {
        return file_thumb_image_url;
    }

    public void setFile_thumb_image_url(String file_thumb_image_url) {
        this.file_thumb_image_url = file_thumb_image_url;
    }

    public int getImage_url() {
        return image_url;
    }

    public void setImage_url(int image_url) {
        this.image_url = image_url;
    }

    public int getThumb_image_url() {
        return thumb_image_url;
    }

    public void setThumb_image_url(int thumb_image_url) {
        this.thumb_image_url = thumb_image_url;
    }

    public File getFile() {
        return file;
    }

    public void setFile(File file) {
        this.file = file;
    }
}
