/*
 * Runs MainActivity under Robolectric and checks the picture list it shows and the three service
 * requests it sends. Replies come from ServiceStandIn on ConstantWhat.PORT; the last test starts
 * no server. MainActivity's fields are static and outlive each test, so tests that check them set
 * known values first.
 */
package com.talsavia.touping.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;
import android.os.AsyncTask;
import android.os.Looper;
import android.provider.MediaStore;
import android.provider.Settings;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;
import com.talsavia.touping.R;
import com.talsavia.touping.service.ServiceStandIn;
import com.talsavia.touping.utils.ConstantWhat;

import java.awt.image.BufferedImage;
import java.io.File;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Iterator;
import java.util.Scanner;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import javax.imageio.ImageIO;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Test
    public void startShowsOneRowPerPicture() throws Exception {
        // Robolectric's fake media store, with a real image file for each picture.
        ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        for (String name : new String[]{"beach.png", "city.png"}) {
            ContentValues picture = new ContentValues();
            picture.put(MediaStore.Images.Media.DISPLAY_NAME, name);
            // Inserting a row returns its uri; querying it back gives the DATA path the media
            // store chose, where an 800x600 PNG is then written so the thumbnail decode has a real
            // file.
            Cursor row = resolver.query(resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, picture), new String[]{MediaStore.Images.Media.DATA}, null, null, null);
            row.moveToFirst();
            File file = new File(row.getString(0));
            file.getParentFile().mkdirs();
            ImageIO.write(new BufferedImage(800, 600, BufferedImage.TYPE_INT_RGB), "png", file);
        }

        RecyclerView list = Robolectric.setupActivity(MainActivity.class).findViewById(R.id.data_list);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(2, list.getChildCount());
        // Rows follow insertion order, so the second picture inserted is row 1.
        assertEquals("city.png", ((TextView) list.getChildAt(1).findViewById(R.id.name)).getText().toString());
        assertNotNull(((ImageView) list.getChildAt(0).findViewById(R.id.pic)).getDrawable());
        assertNotNull(((ImageView) list.getChildAt(1).findViewById(R.id.pic)).getDrawable());
    }

    @Test
    public void startRegistersUserAndFetchesPricesAndAuthorization() throws Exception {
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "phone-1");
        // Set to true first, so false afterwards can only come from the authorization reply.
        MainActivity.isAuthorization = true;
        HttpServer service = ServiceStandIn.start();
        try {
            startAndWaitForRequests();
            String url = "http://" + ConstantWhat.SERVICE_HOST + ":" + ConstantWhat.PORT + "/" + ConstantWhat.INSERT_USER + "?userId=phone-1";
            // The server answers every later INSERT_USER with the time it first saw the same
            // query, so asking again yields the value the activity should have stored.
            assertEquals(new Scanner(new URL(url).openStream()).nextLong(), MainActivity.lastFreeTime);
        } finally {
            service.stop(0);
        }
        JSONObject prices = new JSONObject(Files.readString(Path.of("stubs/price.json")));
        for (Iterator<String> names = prices.keys(); names.hasNext(); ) {
            String name = names.next();
            // Each key of price.json must name a public static field of MainActivity holding the
            // same value; the key is the failure message.
            assertEquals(name, prices.get(name), MainActivity.class.getField(name).get(null));
        }
        assertFalse(MainActivity.isAuthorization);
    }

    @Test
    public void requestsToAServiceThatIsDownLeaveTheFieldsAsTheyWere() throws Exception {
        MainActivity.lastFreeTime = 7;
        MainActivity.freeTime = 8;
        MainActivity.isAuthorization = true;
        startAndWaitForRequests();
        assertEquals(7, MainActivity.lastFreeTime);
        assertEquals(8, MainActivity.freeTime);
        assertTrue(MainActivity.isAuthorization);
    }

    private static void startAndWaitForRequests() throws InterruptedException {
        Robolectric.setupActivity(MainActivity.class);
        // The requests run one after another, so this runs once all three are done.
        CountDownLatch done = new CountDownLatch(1);
        // The await result is not checked, so if the latch is not released within 10 seconds the
        // assertions run anyway.
        AsyncTask.SERIAL_EXECUTOR.execute(done::countDown);
        done.await(10, TimeUnit.SECONDS);
        // Runs whatever is still queued on the main looper before the fields are read.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
