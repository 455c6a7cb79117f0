/*
 * Shows the items of one category in a two-column grid and loads them page by page from a server.
 * onCreate chooses a banner ad network from Constances.adType, reads the category id and title
 * from the launching Intent, and calls loadFirstPage. loadFirstPage fetches the first page through
 * Retrofit and stores the returned Records. Later pages are fetched with Volley from the next-page
 * URL held in records, either when the scroll listener asks for more or when the saved
 * Constances.lastposition lies beyond the loaded items. Both loaders share dataList, adapterGif
 * and records, so loadFirstPage must set them before loadNextDataFromApi runs.
 */
package com.example.amazingwallpaper.activities;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.example.amazingwallpaper.R;
import com.example.amazingwallpaper.adapter.AdapterGif;
import com.example.amazingwallpaper.modelclass.Data;
import com.example.amazingwallpaper.modelclass.GifCategorylist;
import com.example.amazingwallpaper.modelclass.Records;
import com.example.amazingwallpaper.retrofit.RetrofitClient;
import com.example.amazingwallpaper.retrofit.RetrofitInterface;
import com.facebook.ads.AdSettings;
import com.facebook.ads.AdSize;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GifCategory extends AppCompatActivity {
    RecyclerView recyclerView;
    int count;
    List<Data> dataList;
    /**
     * Metadata of the last page parsed. Each page load replaces it, and the scroll listener and
     * loadNextDataFromApi read its next-page URL.
     */
    Records records;
    InterstitialAd interstitial;
    String id,name;
 public InterstitialAdListener interstitialAdListener;
    public com.facebook.ads.InterstitialAd interstitialFacbookAd;
    Context context;
    AdView adView;
    LinearLayout facbook_ad_banner;
    AdRequest adRequest;
   AdapterGif adapterGif;
    /**
     * Static, so every instance of this screen uses the same queue. loadNextDataFromApi creates it
     * on first use.
     */
    static RequestQueue requestQueue;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main2);
        context=this;

        facbook_ad_banner=findViewById(R.id.facbook_ad_banner);
        adView=findViewById(R.id.ads);
        // Built before the network choice because loadAdMobAdervertise loads this request.
        adRequest=new AdRequest.Builder().build();
        // Only the exact value "Ad Mob" shows the Google banner. Any other adType value shows the
        // Facebook banner.
        if(Constances.adType.equals("Ad Mob")){
            loadAdMobAdervertise();
        }else {
            loadfacebookAd();
        }


         recyclerView = findViewById(R.id.recycleview2);
        // Two columns. The same manager instance is also given to the scroll listener below.
        final GridLayoutManager gridLayoutManager= new GridLayoutManager(getApplicationContext(),2);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setHasFixedSize(true);
        Intent i=getIntent();

        // The id is passed to getFiles in loadFirstPage. The name is only shown as the title.
        id=i.getStringExtra("id");
        name=i.getStringExtra("name");
        TextView textView=findViewById(R.id.tv2);
        textView.setText(name);
        ImageView imageView=findViewById(R.id.B1);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // Starts empty so the field is set before the first response replaces it.
        dataList = new ArrayList<>();
       loadFirstPage();


        recyclerView.addOnScrollListener(new EndlessRecyclerOnScrollListener(gridLayoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                // Requests another page only when the last parsed page reported a next-page URL. A
                // null URL ends paging.
                if (records.getNext_page_url() != null) {

                    loadNextDataFromApi();
                }

            }

        });
    }




    public void loadAdMobAdervertise() {

        // Shows the Google container and hides the Facebook one, so only one banner area is
        // visible.
        adView.setVisibility(View.VISIBLE);
        facbook_ad_banner.setVisibility(View.GONE);
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
            }

            @Override
            public void onAdOpened() {
                super.onAdOpened();
            }

            @Override
            public void onAdClosed() {

            }
        });
        adView.loadAd(adRequest);


    }


    public void loadfacebookAd() {

        // Hides the Google banner and shows the container that receives the Facebook banner view
        // built below.
        adView.setVisibility(View.GONE);
        facbook_ad_banner.setVisibility(View.VISIBLE);

        //facebook banner Ad
        com.facebook.ads.AdView adFaceView = new com.facebook.ads.AdView(context, getResources().getString(R.string.facebook_banner_id), AdSize.BANNER_HEIGHT_50);
        AdSettings.setDebugBuild(true);
        facbook_ad_banner.addView(adFaceView);
        adFaceView.loadAd();
    }
    public void loadFirstPage()

    {

        // Builds the API from the shared Retrofit client and prepares the request for this
        // category's id.
        RetrofitInterface retrofitInterface = RetrofitClient.getClient().create(RetrofitInterface.class);

        Call<GifCategorylist> call=retrofitInterface.getFiles(id);

        final ProgressDialog progressDialog=new ProgressDialog(this);
        progressDialog.setTitle("Loading...");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);

        // Shown before the call is queued and made non-cancelable. The screen stays blocked until
        // onResponse or onFailure dismisses it.
        progressDialog.show();
        progressDialog.setCancelable(false);



        call.enqueue(new Callback<GifCategorylist>() {
            @Override
            public void onResponse(Call<GifCategorylist> call, Response<GifCategorylist> response) {
                // A missing body or records object is handled as a failure. That path dismisses
                // the dialog and shows the connection toast instead of reading null data.
                if (response.body() == null || response.body().getRecords() == null) {
                    onFailure(call, new Throwable(response.message()));
                    return;
                }
                // Saved so later page loads and the scroll listener can read the next-page URL.
                // The URL is also copied into Constances.
                records = response.body().getRecords();
                Constances.next_page_url = records.getNext_page_url();
                dataList = response.body().getRecords().getData();
                // If the first page is empty, no adapter is attached and nothing is scrolled.
                if(!dataList.isEmpty()) {


                    adapterGif = new AdapterGif(dataList, GifCategory.this);

                    recyclerView.setAdapter(adapterGif);

                    // Restores a saved position. If it lies past the loaded items, more pages, if any,
                    // are fetched first. With 20-item pages and a saved position of 45, pages load
                    // until 60 items are present, then the list scrolls to 45.
                    if (Constances.lastposition > dataList.size() && records.getNext_page_url() != null) {
                        loadNextDataFromApi();
                    }else{
                        recyclerView.scrollToPosition(Constances.lastposition);
                    }

                }

                progressDialog.dismiss();


            }

            @Override
            public void onFailure(Call<GifCategorylist> call, Throwable t) {
                progressDialog.dismiss();
                Toast.makeText(GifCategory.this,"Check your Connection",Toast.LENGTH_SHORT).show();
            }
        });
    }
    public void loadNextDataFromApi() {
        // Fetches the URL stored in records, so each call continues from the page parsed last.
        final StringRequest stringRequest= new StringRequest(Request.Method.GET, records.getNext_page_url(), new com.android.volley.Response.Listener<String>() {
            @Override
            public void onResponse(String response)
            {
                try
                {
                    JSONObject jsonObject=new JSONObject(response);
                    // Only a result of "1" is processed. Any other value leaves the list unchanged
                    // without a message, and a missing key throws the JSONException caught below.
                    String result=jsonObject.getString("result");
                    if (result.equals("1"))
                    {
                        JSONObject recordsObject = jsonObject.getJSONObject("records");
                        Gson gson = new Gson();
                        // The records object is parsed twice: once whole into Records to get the
                        // next-page URL, and once through its data array into a list of Data
                        // items.
                        Type type=new TypeToken<Records>(){}.getType();
                       records = gson.fromJson(recordsObject.toString(), type);
                        JSONArray jsonArray = recordsObject.getJSONArray("data");
                        Type typeForDataArray =
                                new TypeToken<List<Data>>() {}.getType();
                        List<Data> pageData = gson.fromJson(jsonArray.toString(), typeForDataArray);
                        // Appends rather than replaces, so items loaded earlier keep their
                        // positions in the grid.
                        dataList.addAll(pageData);
                        if(!dataList.isEmpty()){
                            // Redraws the grid with the longer list.
                            adapterGif.notifyDataSetChanged();

                            Constances.next_page_url=records.getNext_page_url();

                            // Keeps fetching pages one after another until the saved position is
                            // covered or no page is left; a position of zero skips scrolling.
                            if (Constances.lastposition>dataList.size() && records.getNext_page_url() != null)
                            {
                                loadNextDataFromApi();
                            }else if (Constances.lastposition == 0){

                            }else {
                                recyclerView.scrollToPosition(Constances.lastposition);
                            }

                        }

                    }
                }
                catch (JSONException e)
                {
                    // Malformed JSON is only logged. The user sees no message and no further page
                    // is requested.
                    e.printStackTrace();
                }
            }
        }, new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Network and HTTP errors show a toast and stop any chain of page loads that was
                // in progress.
                Toast.makeText(GifCategory.this,"Please Check Your Internet Connection",Toast.LENGTH_SHORT).show();
            }
        }) ;
        // One request queue serves every call.
        if (requestQueue == null) {
            requestQueue= Volley.newRequestQueue(GifCategory.this);
        }
        requestQueue.add(stringRequest);

    }



}
