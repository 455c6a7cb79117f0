/*
 * Binds a list of Data records to grid cells and opens PreviewActivity when a thumbnail is tapped.
 * Each cell shows an image that Glide loads and a visit count. Each tap also runs an
 * interstitial-ad step chosen by Constances.adType. That step uses ad objects held by the
 * CategoryActivity singleton, so that instance must exist before any cell is clicked.
 */
package com.example.amazingwallpaper.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.example.amazingwallpaper.R;
import com.example.amazingwallpaper.activities.CategoryActivity;
import com.example.amazingwallpaper.activities.Constances;
import com.example.amazingwallpaper.activities.PreviewActivity;
import com.example.amazingwallpaper.modelclass.Data;
import com.facebook.ads.AdSettings;

import java.util.ArrayList;
import java.util.List;

public class AdapterGif extends RecyclerView.Adapter<AdapterGif.ViewHolder> {
    private Context context;
    /**
     * Backs both getItemCount and every binding; each element needs a non-null file, because
     * binding reads the URL and visit count through it.
     */
    private List<Data> dataList;

    public AdapterGif(List<Data> dataList, Context context){
        super();
        this.dataList = dataList;
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.category_main2,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        final Data filedata = dataList.get(position);
        final String imageurl= filedata.getFile().getImage_url();
        final String totalVisits=filedata.getFile().getTotal_visits();

        // Concatenating with an empty string turns a null visit count into the text "null" instead
        // of throwing.
        holder.text.setText(""+totalVisits);
        Glide.with(holder.image.getContext()).load(imageurl).into(holder.image);

        // Rebuilt from the whole list on every bind, so the preview gets every URL in adapter
        // order. With three items and a tap on the second, it receives all three URLs, that URL
        // and index 1.
        final ArrayList<String> imageurls = new ArrayList<>();
        for(int i =0 ; i < dataList.size();i++) {
            imageurls.add(dataList.get(i).getFile().getImage_url());
        }

        holder.image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(context, PreviewActivity.class);
                // If a PreviewActivity is already in the task, the activities above it are
                // finished and that instance receives this intent instead of a second copy
                // starting.
                i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                        | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                i.putStringArrayListExtra("imageurls", imageurls);
                i.putExtra("imageurl", imageurl);
                // The position captured when the cell was bound, not re-read at click time.
                i.putExtra("position", position);
                context.startActivity(i);

                // Any value other than exactly "Ad Mob" takes the Facebook path; a null adType
                // would throw here, after the preview has already started.
                if (Constances.adType.equals("Ad Mob")) {
                    displayAdMob();
                } else {
                    displayInterstitialFacbookAd();
                }
            }
        });
    }


    /**
     * Acts only when the singleton's AdMob interstitial is non-null; the cast requires the
     * adapter's context to be an Activity.
     */
    public void displayAdMob() {
        if (CategoryActivity.getInstance().mInterstitialAd != null) {
            CategoryActivity.getInstance().fullADInit((Activity) context);
        }
    }


    /**
     * Starts a load only when the ad object exists and is not yet loaded, clearing test devices
     * first; it displays nothing itself.
     */
    public void displayInterstitialFacbookAd() {
        if (CategoryActivity.getInstance().interstitialFacbookAd != null) {
            if (!CategoryActivity.getInstance().interstitialFacbookAd.isAdLoaded()) {
                AdSettings.clearTestDevices();
                CategoryActivity.getInstance().interstitialFacbookAd.loadAd();
            }
        }
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }
    /**
     * Looks up the cell's views once per inflation, so later rebinds reuse them without searching
     * again.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder{

        public ImageView image;
        public TextView text,text2;


        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            image =itemView.findViewById(R.id.Iv2);
            text = itemView.findViewById(R.id.Tv2);
            text2 = itemView.findViewById(R.id.tv2);

        }


    }
}
