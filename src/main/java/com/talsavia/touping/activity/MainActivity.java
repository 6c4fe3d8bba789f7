/*
 * Shows PictureFragment in the container and, on every creation (recreation included), sends three
 * requests to SERVICE_HOST:PORT: INSERT_USER and QUERY_AUTHORIZATION carry this device's
 * ANDROID_ID as userId, and QUERY_PRICE carries none. MainActivityTest expects the replies to land
 * in the public static fields below, so they are shared by all instances and read without one.
 */
package com.talsavia.touping.activity;

import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.app.FragmentActivity;

import com.talsavia.touping.R;
import com.talsavia.touping.fragment.PictureFragment;
import com.talsavia.touping.utils.ConstantWhat;
import com.talsavia.touping.utils.HttpRequestTools;

/**
 * Shows the picture screen and asks the service for the user's free time, the prices and the authorization.
 */
public class MainActivity extends FragmentActivity {
    public static long lastFreeTime;
    public static int freeTime, oprice1month, pprice1month, oprice3month, pprice3month, oprice12month, pprice12month;
    public static boolean isAuthorization;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Only on a fresh start; after recreation the fragment manager restores the old fragment,
        // and adding another would stack a second list.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.container, new PictureFragment()).commit();
        }
        String url = "http://" + ConstantWhat.SERVICE_HOST + ":" + ConstantWhat.PORT + "/";
        String userId = "?userId=" + Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        HttpRequestTools.httpRequest(ConstantWhat.INSERT_USER, url + ConstantWhat.INSERT_USER + userId);
        HttpRequestTools.httpRequest(ConstantWhat.QUERY_PRICE, url + ConstantWhat.QUERY_PRICE);
        HttpRequestTools.httpRequest(ConstantWhat.QUERY_AUTHORIZATION, url + ConstantWhat.QUERY_AUTHORIZATION + userId);
    }
}
