package com.hpplay.link;

import com.hpplay.bean.WebPushInfo;
import com.hpplay.callback.ExecuteResultCallBack;

import java.io.IOException;
import java.net.Socket;
import java.util.UUID;

/**
 * Stand-in for the cast SDK's link to a receiver (not served): a socket e to the receiver and a
 * session id k; i (alpha) and j_2 (font size) override a danmaku's own when positive.
 */
public class r {
    Socket e;
    String k = UUID.randomUUID().toString();
    int i;
    int j_2;

    public r(String host, int port) throws IOException {
        e = new Socket(host, port);
    }

    /**
     * Sends one danmaku on a background thread; callBack gets true when the receiver took it.
     */
    public void sendDanmaku(ExecuteResultCallBack callBack, int what, WebPushInfo info, int type) {
        new Thread(new SendDanmakuTask(this, callBack, what, info, type)).start();
    }

    static String access$2800(r link, byte[] request) {
        try {
            link.e.getOutputStream().write(request);
            byte[] reply = new byte[4096];
            int length = link.e.getInputStream().read(reply);
            return length > 0 ? new String(reply, 0, length) : "";
        } catch (IOException ex) {
            return "";
        }
    }
}
