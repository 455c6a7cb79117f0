/*
 * Holds shared static settings that stay in memory while the app runs. GifCategory reads adType to
 * choose the banner network and reads and writes lastposition and next_page_url while paging.
 */
package com.example.amazingwallpaper.activities;

public class Constances {
public static final String BASE_URL="http:/Demo.com";

public static String adType="Ad Mob";

/**
 * Saved grid position. GifCategory keeps loading pages until its list covers this index, then
 * scrolls to it.
 */
public static int lastposition=0;
public static boolean AllowToOpenAdvertise=false;
public static boolean displayAD=false;
public static String next_page_url=null;
//update emailid
public static String emailid="xyz@email.com";


//abouts

public static String aboutUs="Overall, Blue Apron’s website has a great user experience. Their fun corporate photos take the spotlight and their value prop is made super clear right off the bat. But what we like best is that the CTA buttons are very clear and show up twice—once at the top and again at the very bottom. Not all companies utilize their About Us page to hire, but when they do, this is how to do it";


//share_url

public static  String shareapp_url="Check out the App at: https://play.google.com/store/apps/details?id=com.example.amazingwallpaper";
//rte_url
public static String  Rateapp="http://play.google.com/store/apps/details?id=com.example.amazingwallpaper";

}
