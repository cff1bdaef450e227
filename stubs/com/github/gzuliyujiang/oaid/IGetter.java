// Stand-in for Android_CN_OAID (com.github.gzuliyujiang.oaid), the device advertising-ID SDK,
// which the registry does not serve: the callback that receives the OAID or the failure.
package com.github.gzuliyujiang.oaid;

public interface IGetter {
    void onOAIDGetComplete(String result);

    void onOAIDGetError(Exception error);
}
