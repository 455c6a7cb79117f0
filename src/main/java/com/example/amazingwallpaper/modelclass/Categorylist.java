/*
 * Gson maps the category answer onto these fields by their @SerializedName keys: a "records" array
 * of objects, each with a numeric "id" and a "name".
 */
package com.example.amazingwallpaper.modelclass;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Categorylist {

    @SerializedName("records")
    public List<Category> records;

    public List<Category> getRecords() {
        return records;
    }

    public static class Category {

        @SerializedName("id")
        public int id;

        @SerializedName("name")
        public String name;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
