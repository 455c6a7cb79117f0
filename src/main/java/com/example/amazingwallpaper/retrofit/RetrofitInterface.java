/*
 * Declares the wallpaper API endpoints as Retrofit calls whose responses Gson turns into model
 * list classes.
 */
package com.example.amazingwallpaper.retrofit;

import com.example.amazingwallpaper.modelclass.AddDevicelist;
import com.example.amazingwallpaper.modelclass.Categorylist;
import com.example.amazingwallpaper.modelclass.GifCategorylist;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface RetrofitInterface {
    /**
     * Sends device_id and device as a form-encoded body.
     */
    @FormUrlEncoded
    @POST("user/add_device")
    Call<AddDevicelist> adddeviceid(@Field("device_id") String device_id,
                                    @Field("device") String device);

    @GET("category")
    Call<Categorylist> getCategory();

    /**
     * Adds category_id as a query parameter; Retrofit leaves it out when categoryID is null.
     */
    @GET("file")
    Call<GifCategorylist> getFiles(@Query("category_id")String categoryID);
}
