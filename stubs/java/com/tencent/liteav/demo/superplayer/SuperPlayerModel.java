// Stand-in for Tencent SuperPlayer model: what to play (title and stream URL).
package com.tencent.liteav.demo.superplayer;

public class SuperPlayerModel {
    public String title;
    public String url;
}
