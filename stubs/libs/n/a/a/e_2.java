/*
 * Stand-in for Luban's listener (called e_2 in this code): onStart before the work, a(file) with
 * the resulting file, onError when the picture could not be read or written.
 */
package n.a.a;

import java.io.File;

public interface e_2 {

    void onStart();

    void a(File file);

    void onError(Throwable e);
}
