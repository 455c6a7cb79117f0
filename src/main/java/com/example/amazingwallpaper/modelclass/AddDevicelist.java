package com.example.amazingwallpaper.modelclass;

/** The answer to user/add_device; the app reads none of it. */
public class AddDevicelist {
}
