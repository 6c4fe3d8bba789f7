/*
 * Builds a one-entry JSON payload from a WebPushInfo, wraps it in the text of an HTTP POST request
 * and reports whether the reply contains "200 OK". The constructor stores the link, the info and a
 * type, and a() does all the work. On the link, positive j_2 and i values take priority over the
 * info's font size and alpha, and k supplies the session header. a() returns false when the info
 * or link.e is null, when a field cannot be encoded, or when the reply lacks "200 OK".
 */
package com.hpplay.link;

import com.hpplay.bean.WebPushInfo;
import com.hpplay.callback.ExecuteResultCallBack;

import org.json.JSONArray;
import org.json.JSONObject;

class SendDanmakuTask extends com.hpplay.b.a {
    final r link;
    final WebPushInfo info;
    final int type;

    SendDanmakuTask(r link, ExecuteResultCallBack callBack, int what, WebPushInfo info, int type) {
        super(callBack, what);
        this.link = link;
        this.info = info;
        this.type = type;
    }

    @Override
    public Object a() {
        if (this.info == null || this.link.e == null) {
            return false;
        }
        JSONArray data = new JSONArray();
        String fontColor = this.info.getFontColor();
        String underlineColor = this.info.getUnderlineColor();
        String shadowColor = this.info.getShadowColor();
        String borderColor = this.info.getBordercolor();
        JSONObject entry = new JSONObject();
        try {
            entry.put("userid", this.info.getUserid());
            entry.put("danmakuid", this.info.getWebpushid());
            entry.put("name", this.info.getName());
            entry.put("content", this.info.getContent());
            entry.put("delaytime", this.info.getDelaytime());
            // A positive value on the link takes priority over the info's text size. For example,
            // j_2 = 30 sends 30 whatever getTextsize() returns, while 0 or a negative value falls
            // back to the info.
            if (this.link.j_2 > 0) {
                entry.put("fontsize", this.link.j_2);
            } else {
                entry.put("fontsize", this.info.getTextsize());
            }
            entry.put("type", this.info.getType());
            entry.put("padding", this.info.getPadding());
            if (this.link.i > 0) {
                entry.put("aplha", this.link.i);
            } else {
                entry.put("aplha", this.info.getAlpha());
            }
            // Six-digit colours get an opaque alpha prefix; values are ARGB ints
            if (fontColor == null) {
                entry.put("fontcolor", 0);
            } else if (fontColor.length() <= 6) {
                // For example, "00ff00" becomes "ff00ff00", which parses to 4278255360 and casts
                // to the int -16711936, an opaque green.
                entry.put("fontcolor", (int) Long.parseLong("ff" + fontColor, 16));
            } else {
                // Eight-digit values already carry their own alpha, so they are parsed as given.
                // "80ffffff" is half-transparent white.
                entry.put("fontcolor", (int) Long.parseLong(fontColor, 16));
            }
            if (underlineColor == null) {
                entry.put("underlincolor", 0);
            } else if (underlineColor.length() <= 6) {
                entry.put("underlincolor", (int) Long.parseLong("ff" + underlineColor, 16));
            } else {
                entry.put("underlincolor", (int) Long.parseLong(underlineColor, 16));
            }
            if (shadowColor == null) {
                entry.put("shadowcolor", 0);
            } else if (shadowColor.length() <= 6) {
                entry.put("shadowcolor", (int) Long.parseLong("ff" + shadowColor, 16));
            } else {
                entry.put("shadowcolor", (int) Long.parseLong(shadowColor, 16));
            }
            if (borderColor == null) {
                entry.put("bordercolor", 0);
            } else if (borderColor.length() <= 6) {
                entry.put("bordercolor", (int) Long.parseLong("ff" + borderColor, 16));
            } else {
                entry.put("bordercolor", (int) Long.parseLong(borderColor, 16));
            }
        } catch (Exception e) {
            // A non-hex colour throws here and skips every later field, so the entry is not sent.
            e.printStackTrace();
            return false;
        }
        data.put(entry);
        JSONObject body = new JSONObject();
        // A failure here is only logged, so the request still goes out with whatever the body
        // holds.
        try {
            body.put("type", this.type);
            body.putOpt("data", data);
        } catch (Exception e) {
            e.printStackTrace();
        }
        String json = body.toString();
        StringBuffer stringBuffer = new StringBuffer();
        // A type of 1 selects the live endpoint, and every other value uses the plain one. The
        // same type is also sent inside the body.
        if (this.type == 1) {
            stringBuffer.append("POST /app_danmu_sendtextlive HTTP/1.1\r\n");
        } else {
            stringBuffer.append("POST /app_danmu_sendtext HTTP/1.1\r\n");
        }
        stringBuffer.append("User-Agent: HappyCast3,1\r\n");
        stringBuffer.append("X-LeLink-Session-ID: " + this.link.k + "\r\n");
        // The length counts the encoded bytes, not the characters. This matters for multi-byte
        // text such as Chinese content, and it matches the getBytes() call that later encodes the
        // whole request.
        stringBuffer.append("Content-Length: " + json.getBytes().length + "\r\n");
        stringBuffer.append("DeviceType: Android\r\n");
        stringBuffer.append("\r\n");
        stringBuffer.append(json);
        com.hpplay.c.g.d("\uff0d\uff0d\uff0d\uff0d\uff0dsendBeantoJSon\uff0d\uff0d\uff0d\uff0d", stringBuffer.toString());
        String reply = r.access$2800(this.link, stringBuffer.toString().getBytes());
        com.hpplay.c.g.d("\uff0d\uff0d\uff0d\uff0d\uff0d\uff0dsendBeantoJSon\uff0d\uff0d\uff0d\uff0d", reply);
        // Only the reply text is inspected, so any status other than one containing "200 OK"
        // counts as a failure.
        if (!reply.contains("200 OK")) {
            return false;
        }
        com.hpplay.a.h.a("弹幕发送单组数据", null);
        return true;
    }
}
