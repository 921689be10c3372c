/*
 * Builds a discovery request as CRLF-separated text. toString emits the request line, HOST, ST and
 * MAN, then the optional MODEL and TYPE lines, then USN and SN, and ends with a blank line. Each
 * construction takes one value from the shared counter NsdpModelKt.mSn.
 */
package com.telnevio.nhaihomelib.model;

import java.util.Date;
import java.util.Random;

/**
 * 智能设备搜索消息对象，默认设置了一些通用的配置参数，全局 sn 序列号递增
 */
public final class SearchMsg {

    // 局域网搜索标头
    private String header;

    // 局域网 ip:port
    private String host;

    // 搜索目标，固定为 nsdp:all
    private String st;

    // MAN 字段，固定为 nsdp:discover
    private String man;

    // sn 序列号，为空时不发送 MODEL 字段
    private String model;

    // 搜索类型，为空时不发送 TYPE 字段
    private final String type;

    // 随机数加时间戳生成的标识
    private final String usn;

    // 全局递增的序列号
    private final String sn;

    public SearchMsg(String ipAddress, int port, String sn, String type) {
        this.type = type;
        this.header = "M-SEARCH * HTTP/1.1";
        this.st = "nsdp:all";
        this.man = "nsdp:discover";
        this.model = sn;
        // The random absolute value and the epoch milliseconds are concatenated as decimal digits,
        // not added.
        this.usn = "" + Math.abs(new Random().nextInt()) + (new Date()).getTime();

        // Takes the counter's current value and then advances it, so two successive messages
        // carry, for example, SN 5 and SN 6.
        int current = NsdpModelKt.mSn;
        NsdpModelKt.mSn = current + 1;
        this.sn = String.valueOf(current);
        // 192.168.0.1:8090
        this.host = ipAddress + ":" + port;
    }

    @Override
    public String toString() {
        String prefix = this.header + "\r\nHOST: " + this.host + "\r\nST: " + this.st + "\r\nMAN: " + this.man + "\r\n";

        String line = this.model;
        // model and type must not be null, since length() is called on them; an empty string omits
        // that line.
        if (line.length() > 0) {
            line = "MODEL:sn=" + this.model + "\r\n";
        } else {
            line = "";
        }

        String modelLine = line;
        line = this.type;
        if (line.length() > 0) {
            line = "TYPE: " + this.type + "\r\n";
        } else {
            line = "";
        }

        String typeLine = line;
        line = prefix + modelLine + typeLine + "USN: " + this.usn + "\r\nSN: " + this.sn + "\r\n\r\n";
        return line;
    }
}
