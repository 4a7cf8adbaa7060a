/*
 * Stand-in for androidx.fragment.app.Fragment: the platform's Fragment, hosted with
 * getFragmentManager().
 */
package androidx.fragment.app;

public class Fragment extends android.app.Fragment {
}
