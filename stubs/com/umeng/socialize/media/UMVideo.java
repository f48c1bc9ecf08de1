// Stand-in for Umeng's com.umeng.socialize.media.UMVideo (SDK not served).
package com.umeng.socialize.media;

public class UMVideo extends BaseMediaObject {
    public UMVideo(String url) {
        super(url);
    }
}
