/*
 * Stand-in for EasyPermissions: a(context, perms...) tells whether every permission is granted.
 */
package pub.devrel.easypermissions;

import android.content.Context;
import android.content.pm.PackageManager;

public final class EasyPermissions {

    private EasyPermissions() {
    }

    public static boolean a(Context context, String... perms) {
        for (String perm : perms) {
            if (context.checkSelfPermission(perm) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }
}
