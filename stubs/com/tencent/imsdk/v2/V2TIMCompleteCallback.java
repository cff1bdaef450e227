// Stand-in for the Tencent IM SDK (imsdk v2): callback that reports code, text and value at once.
package com.tencent.imsdk.v2;

public interface V2TIMCompleteCallback<T> {
    void onComplete(int code, String desc, T t);
}
