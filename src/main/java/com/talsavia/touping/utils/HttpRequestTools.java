/*
 * Fetches a URL with an HTTP GET on a background thread and stores the parsed reply in static
 * fields of MainActivity. httpRequest passes the request type and URL into an AsyncTask.
 * doInBackground keeps the type and calls httpGetRequest, which returns the whole body as one
 * string, or null on any error. onPostExecute then runs on the UI thread and picks a branch by the
 * type key. httpRequest returns before the request finishes and has no callback.
 */
package com.talsavia.touping.utils;

import android.os.AsyncTask;
import android.util.Log;

import com.talsavia.touping.activity.MainActivity;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONException;
import org.json.JSONObject;

public class HttpRequestTools {

    /**
     * 自定义httpUrlConnection请求方法
     */
    public static void httpRequest(String requestType,String requestUrl){
        new AsyncTask<String, Void, Object>() {
            // Set in doInBackground and read in onPostExecute; AsyncTask runs these in that order,
            // so the type is set before the switch.
            String resultType;
            @Override
            protected Object doInBackground(String... params) {
                resultType = params[0];
                Log.e("Tag", "httpRequest-请求类型:"+params[0]+"-请求url:"+params[1]);
                return HttpRequestTools.httpGetRequest(params[1]);
            }
            @Override
            protected void onPostExecute(Object o) {
                // Null means httpGetRequest caught an exception, and an empty string means an
                // empty body; in both cases no field changes.
                if (o==null||o.equals("")){
                    Log.e("Tag","网络接口请求无返回值或请求异常!");
                    return;
                }
                switch (resultType){
                    case ConstantWhat.INSERT_USER:
                        // The body must be a bare number such as "12345"; other text makes
                        // parseLong throw NumberFormatException, which this branch does not catch.
                        MainActivity.lastFreeTime = Long.parseLong(o.toString());
                        break;
                    case ConstantWhat.QUERY_PRICE:
                        JSONObject priceObj = null;
                        try {
                            priceObj = new JSONObject(o.toString());
                            // Each value is read through getString and parsed to int, so "30" or
                            // 30 both give 30. A missing key jumps to the catch, and fields
                            // assigned before it keep their new values.
                            MainActivity.freeTime = Integer.parseInt(priceObj.getString("freeTime"));
                            MainActivity.oprice1month = Integer.parseInt(priceObj.getString("oprice1month"));
                            MainActivity.pprice1month = Integer.parseInt(priceObj.getString("pprice1month"));
                            MainActivity.oprice3month = Integer.parseInt(priceObj.getString("oprice3month"));
                            MainActivity.pprice3month = Integer.parseInt(priceObj.getString("pprice3month"));
                            MainActivity.oprice12month = Integer.parseInt(priceObj.getString("oprice12month"));
                            MainActivity.pprice12month = Integer.parseInt(priceObj.getString("pprice12month"));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        break;
                    case ConstantWhat.QUERY_AUTHORIZATION:
                        // Only the exact body "true" sets the flag; "TRUE" or text with extra
                        // spaces sets it false.
                        if (o.equals("true")){
                            MainActivity.isAuthorization= true;
                        }else {
                            MainActivity.isAuthorization= false;
                        }
                        break;
                }
            }
        }.execute(requestType, requestUrl);

    }
    private static Object httpGetRequest(String requestUrl) {
        HttpURLConnection conn=null;
        InputStream is=null ;
        BufferedReader br = null;
        String result=null ;
        try {
            URL url=new URL(requestUrl);
            conn=(HttpURLConnection) url.openConnection();
            conn.setRequestMethod("GET");
            is = conn.getInputStream();
            br = new BufferedReader(new InputStreamReader(is));
            StringBuilder sb = new StringBuilder();
            String line;
            // readLine drops line breaks, so a body of several lines is joined into one string.
            while (( line=br.readLine())!=null){
                sb.append(line);
            }
            result = sb.toString();
        } catch (Exception e) {
            Log.e("Tag","http post error");
        }finally{
            // Each close catches its own IOException, so disconnect still runs if a stream fails
            // to close.
            if (br!=null){
                try {
                    br.close();
                } catch (IOException e) {}
            }
            if (is!=null){
                try {
                    is.close();
                } catch (IOException e) {}
            }
            if (conn!=null){
                conn.disconnect();
            }
        }

        Log.e("Tag", "result:"+result);
        return  result;
    }



}
