// Stand-in for Umeng's com.umeng.socialize.media.UMWeb (SDK not served).
package com.umeng.socialize.media;

public class UMWeb extends BaseMediaObject {
    public UMWeb(String url) {
        super(url);
    }
}
