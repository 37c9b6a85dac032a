// Stand-in for the TV middleware's value type com.telteren.android.tvapi.common.vo.VideoWindowType:
// a video window's position and size in pixels.
package com.telteren.android.tvapi.common.vo;

public class VideoWindowType {
    public int x;
    public int y;
    public int width;
    public int height;
}
