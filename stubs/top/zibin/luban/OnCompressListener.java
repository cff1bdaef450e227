// Stand-in for Luban (top.zibin.luban.OnCompressListener), whose 1.x API the registry does not
// serve: the results of one compression, on the main thread.
package top.zibin.luban;

import java.io.File;

public interface OnCompressListener {

    void onStart();

    void onSuccess(File file);

    void onError(Throwable e);
}
