/*
 * Launcher screen: onCreate prepares one interstitial of the kind named by Constances.adType,
 * wires taps on the category list to open GifCategory, registers the device id with the API and
 * then fetches the categories, whose names fill the ListView when the answer arrives. The fetched
 * categories and the list rows share one order, so a row's position indexes categories directly.
 * The static instance lets other screens reach the prepared AdMob interstitial through getInstance
 * and fullADInit.
 */
package com.example.amazingwallpaper.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.example.amazingwallpaper.R;
import com.example.amazingwallpaper.modelclass.AddDevicelist;
import com.example.amazingwallpaper.modelclass.Categorylist;
import com.example.amazingwallpaper.retrofit.RetrofitClient;
import com.example.amazingwallpaper.retrofit.RetrofitInterface;
import com.facebook.ads.Ad;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** The launcher: lists the categories, registers this device and prepares the interstitial. */
public class CategoryActivity extends AppCompatActivity {
    /**
     * Set to the most recently created CategoryActivity in onCreate; it is null before the first
     * onCreate and is never cleared here.
     */
    private static CategoryActivity instance;
    /**
     * Filled only by the AdMob load callback, so it stays null in the Facebook branch and until a
     * load delivers an ad.
     */
    public InterstitialAd mInterstitialAd;
    public InterstitialAdListener interstitialAdListener;
    public com.facebook.ads.InterstitialAd interstitialFacbookAd;
    ListView listView;
    List<Categorylist.Category> categories = new ArrayList<>();

    public static CategoryActivity getInstance() {
        return instance;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_category);
        instance = this;

        // Only the exact text "Ad Mob" selects AdMob; any other value, such as "Facebook", takes
        // the Facebook branch.
        if (Constances.adType.equals("Ad Mob")) {
            InterstitialAd.load(this, getString(R.string.admob_interstitial_id), new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
                @Override
                public void onAdLoaded(InterstitialAd interstitialAd) {
                    mInterstitialAd = interstitialAd;
                }
            });
        } else {
            // The Facebook ad gets its listener here but is not loaded here; whenever a later
            // loadAd completes, the listener shows it at once.
            interstitialFacbookAd = new com.facebook.ads.InterstitialAd(this, getString(R.string.facebook_interstitial_id));
            interstitialAdListener = new InterstitialAdListener() {
                @Override
                public void onAdLoaded(Ad ad) {
                    interstitialFacbookAd.show();
                }
            };
            interstitialFacbookAd.setAdListener(interstitialAdListener);
        }

        listView = findViewById(R.id.category_list);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent i = new Intent(CategoryActivity.this, GifCategory.class);
                // position is the tapped row, which equals the index in categories because the
                // adapter's names are built in that order; the id travels as a String, so id 2
                // arrives as "2".
                i.putExtra("id", String.valueOf(categories.get(position).getId()));
                i.putExtra("name", categories.get(position).getName());
                startActivity(i);
            }
        });

        RetrofitInterface retrofitInterface = RetrofitClient.getClient().create(RetrofitInterface.class);
        // Registration result is ignored: both callbacks are empty, so a failed request passes
        // silently.
        String deviceId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        retrofitInterface.adddeviceid(deviceId, "android").enqueue(new Callback<AddDevicelist>() {
            @Override
            public void onResponse(Call<AddDevicelist> call, Response<AddDevicelist> response) {
            }

            @Override
            public void onFailure(Call<AddDevicelist> call, Throwable t) {
            }
        });

        retrofitInterface.getCategory().enqueue(new Callback<Categorylist>() {
            @Override
            public void onResponse(Call<Categorylist> call, Response<Categorylist> response) {
                // Retrofit gives a null body for a non-2xx status, so an error answer reaches the
                // same toast as a network failure.
                if (response.body() == null) {
                    onFailure(call, new Throwable(response.message()));
                    return;
                }
                // categories is replaced before the adapter is set, keeping rows and click indexes
                // in step; until then the list has no adapter and no rows to tap.
                categories = response.body().getRecords();
                List<String> names = new ArrayList<>();
                for (Categorylist.Category category : categories) {
                    names.add(category.getName());
                }
                listView.setAdapter(new ArrayAdapter<>(CategoryActivity.this, android.R.layout.simple_list_item_1, names));
            }

            @Override
            public void onFailure(Call<Categorylist> call, Throwable t) {
                Toast.makeText(CategoryActivity.this, "Check your Connection", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Shows the AdMob interstitial over the given activity; it needs mInterstitialAd to have been
     * set by the load in onCreate.
     */
    public void fullADInit(Activity activity) {
        mInterstitialAd.show(activity);
    }
}
