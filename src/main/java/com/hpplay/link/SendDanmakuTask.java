package com.hpplay.link;

import com.hpplay.bean.WebPushInfo;
import com.hpplay.callback.ExecuteResultCallBack;

import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Builds one danmaku entry as JSON, wraps it in an outer object, and sends it as a raw HTTP POST
 * over the link. The result is true only when the reply contains "200 OK".
 */
class SendDanmakuTask extends com.hpplay.b.a {
    final r link;
    final WebPushInfo info;
    final int type;

    SendDanmakuTask(r rVar, ExecuteResultCallBack executeResultCallBack, int i, WebPushInfo webPushInfo, int i2) {
        super(executeResultCallBack, i);
        this.link = rVar;
        this.info = webPushInfo;
        this.type = i2;
    }

    @Override
    public Object a() {
        // Nothing is sent without a payload or while link.e is null.
        if (this.info == null || this.link.e == null) {
            return Boolean.valueOf(false);
        }
        JSONArray jSONArray = new JSONArray();
        String fontColor = this.info.getFontColor();
        String underlineColor = this.info.getUnderlineColor();
        String shadowColor = this.info.getShadowColor();
        String bordercolor = this.info.getBordercolor();
        JSONObject jSONObject = new JSONObject();
        try {
            jSONObject.put("userid", this.info.getUserid());
            jSONObject.put("danmakuid", this.info.getWebpushid());
            jSONObject.put("name", this.info.getName());
            jSONObject.put("content", this.info.getContent());
            jSONObject.put("delaytime", this.info.getDelaytime());
            // A positive size set on the link overrides the entry's own text size. Zero or
            // negative falls back to it.
            if (this.link.j_2 > 0) {
                jSONObject.put("fontsize", this.link.j_2);
            } else {
                jSONObject.put("fontsize", this.info.getTextsize());
            }
            jSONObject.put("type", this.info.getType());
            jSONObject.put("padding", this.info.getPadding());
            // Same override rule as font size. The key "aplha" is the one the receiver reads, so
            // keep it as written.
            if (this.link.i > 0) {
                jSONObject.put("aplha", this.link.i);
            } else {
                jSONObject.put("aplha", this.info.getAlpha());
            }
            // Six-digit colours get an opaque alpha prefix; values are ARGB ints
            if (fontColor == null) {
                jSONObject.put("fontcolor", 0);
            } else if (fontColor.length() <= 6) {
                // Worked example: "00ff00" becomes "ff00ff00" = 4278255360 as a long, and the int
                // cast gives -16711936.
                jSONObject.put("fontcolor", (int) Long.parseLong("ff" + this.info.getFontColor(), 16));
            } else {
                jSONObject.put("fontcolor", (int) Long.parseLong(this.info.getFontColor(), 16));
            }
            if (underlineColor == null) {
                jSONObject.put("underlincolor", 0);
            } else if (underlineColor.length() <= 6) {
                jSONObject.put("underlincolor", (int) Long.parseLong("ff" + this.info.getUnderlineColor(), 16));
            } else {
                jSONObject.put("underlincolor", (int) Long.parseLong(this.info.getUnderlineColor(), 16));
            }
            if (shadowColor == null) {
                jSONObject.put("shadowcolor", 0);
            } else if (shadowColor.length() <= 6) {
                jSONObject.put("shadowcolor", (int) Long.parseLong("ff" + this.info.getShadowColor(), 16));
            } else {
                jSONObject.put("shadowcolor", (int) Long.parseLong(this.info.getShadowColor(), 16));
            }
            if (bordercolor == null) {
                jSONObject.put("bordercolor", 0);
            } else if (bordercolor.length() <= 6) {
                jSONObject.put("bordercolor", (int) Long.parseLong("ff" + this.info.getBordercolor(), 16));
            } else {
                jSONObject.put("bordercolor", (int) Long.parseLong(this.info.getBordercolor(), 16));
            }
        } catch (Exception e) {
            // A non-hex colour throws here and skips every later field, so the entry is not sent.
            e.printStackTrace();
            return Boolean.valueOf(false);
        }
        jSONArray.put(jSONObject);
        JSONObject jSONObject2 = new JSONObject();
        try {
            // The outer "type" is the task's type, not the entry's type set above.
            jSONObject2.put("type", this.type);
            jSONObject2.putOpt("data", jSONArray);
        } catch (Exception e2) {
            e2.printStackTrace();
        }
        String jSONObject3 = jSONObject2.toString();
        StringBuffer stringBuffer = new StringBuffer();
        // Type 1 selects the live endpoint, and every other value uses the plain one.
        if (this.type == 1) {
            stringBuffer.append("POST /app_danmu_sendtextlive HTTP/1.1\r\n");
        } else {
            stringBuffer.append("POST /app_danmu_sendtext HTTP/1.1\r\n");
        }
        stringBuffer.append("User-Agent: HappyCast3,1\r\n");
        stringBuffer.append("X-LeLink-Session-ID: " + this.link.k + "\r\n");
        stringBuffer.append("Content-Length: " + jSONObject3.getBytes().length + "\r\n");
        stringBuffer.append("DeviceType: Android\r\n");
        stringBuffer.append("\r\n");
        stringBuffer.append(jSONObject3);
        com.hpplay.c.g.d("\uff0d\uff0d\uff0d\uff0d\uff0dsendBeantoJSon\uff0d\uff0d\uff0d\uff0d", stringBuffer.toString());
        jSONObject3 = r.access$2800(this.link, stringBuffer.toString().getBytes());
        com.hpplay.c.g.d("\uff0d\uff0d\uff0d\uff0d\uff0d\uff0dsendBeantoJSon\uff0d\uff0d\uff0d\uff0d", jSONObject3);
        // Any reply without this substring, including an empty one, counts as failure.
        if (!jSONObject3.contains("200 OK")) {
            return Boolean.valueOf(false);
        }
        com.hpplay.a.h.a("弹幕发送单组数据", (Map) null);
        return Boolean.valueOf(true);
    }
}
