/*
 * Stand-in for Luban's OnCompressListener: onStart before the work, onSuccess(file) with the
 * resulting file, onError when the picture could not be read or written.
 */
package top.zibin.luban;

import java.io.File;

public interface OnCompressListener {

    void onStart();

    void onSuccess(File file);

    void onError(Throwable e);
}
