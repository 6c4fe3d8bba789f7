/*
 * Tests sending one danmaku through r.sendDanmaku. Each test instance opens a local server socket,
 * connects a link to it and keeps the accepted socket as receiver, and send() plays the receiver
 * side of one request. The callback pushes each result onto results, which is polled with a
 * ten-second limit, so a missing callback gives null and fails the assertion instead of hanging.
 */
package com.hpplay.link;

import static org.junit.Assert.*;

import com.hpplay.bean.WebPushInfo;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SendDanmakuTaskTest {
    private static final String OK = "HTTP/1.1 200 OK\r\n\r\n";
    private final r link;
    private final Socket receiver;
    private final BlockingQueue<Object> results = new LinkedBlockingQueue<>();
    private final WebPushInfo info = new WebPushInfo();
    private String head;
    private JSONObject entry;

    public SendDanmakuTaskTest() throws Exception {
        // Port 0 picks a free port; the link's connect completes from the listen backlog, so
        // accept() can follow it on the same thread.
        ServerSocket server = new ServerSocket(0);
        link = new r("localhost", server.getLocalPort());
        receiver = server.accept();
        info.content = "你好，弹幕";
        info.fontColor = "00ff00";
        info.textsize = 16;
        info.alpha = 100;
    }

    /** Sends info and plays the receiver: reads the headers and Content-Length bytes of body, then answers reply. */
    private Object send(int type, String reply) throws Exception {
        link.sendDanmaku((result, what) -> results.add(result), 0, info, type);
        DataInputStream in = new DataInputStream(receiver.getInputStream());
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        while (!bytes.toString().endsWith("\r\n\r\n")) {
            bytes.write(in.read());
        }
        head = bytes.toString();
        // With (?s) the .* spans line breaks, so the whole header block is replaced by the
        // Content-Length digits, which size the body read.
        byte[] content = new byte[Integer.parseInt(head.replaceAll("(?s).*Content-Length: (\\d+).*", "$1"))];
        in.readFully(content);
        entry = new JSONObject(new String(content, "UTF-8")).getJSONArray("data").getJSONObject(0);
        receiver.getOutputStream().write(reply.getBytes());
        return results.poll(10, TimeUnit.SECONDS);
    }

    @Test
    public void sendsDanmakuToReceiver() throws Exception {
        assertEquals(true, send(0, OK));
        assertTrue(head.startsWith("POST /app_danmu_sendtext HTTP/1.1\r\n"));
        assertEquals("你好，弹幕", entry.getString("content"));
        // The six-digit colour 00ff00 is expected with full alpha added: 0xFF00FF00 read as a
        // signed int is -16711936.
        assertEquals(-16711936, entry.getInt("fontcolor"));
    }

    @Test
    public void linkOverridesEightDigitColoursAndLiveType() throws Exception {
        send(0, OK);
        assertEquals(16, entry.getInt("fontsize"));
        assertEquals(100, entry.getInt("aplha"));

        // Positive j_2 and i on the link are expected to replace the entry's own textsize 16 and
        // alpha 100.
        link.j_2 = 30;
        link.i = 200;
        info.fontColor = "80ff0000";
        send(1, OK);
        assertEquals(30, entry.getInt("fontsize"));
        assertEquals(200, entry.getInt("aplha"));
        assertEquals(0x80ff0000, entry.getInt("fontcolor"));
        assertTrue(head.startsWith("POST /app_danmu_sendtextlive HTTP/1.1\r\n"));
    }

    @Test
    public void failedReplyOrMissingDanmakuGivesFalse() throws Exception {
        assertEquals(false, send(0, "HTTP/1.1 500 Internal Server Error\r\n\r\n"));

        link.sendDanmaku((result, what) -> results.add(result), 0, null, 0);
        assertEquals(false, results.poll(10, TimeUnit.SECONDS));
        link.e.close();
        // End of stream with no bytes shows the null entry wrote nothing before the link's socket
        // was closed.
        assertEquals(-1, receiver.getInputStream().read());
    }
}
