/*
 * Stand-in for XPopup's builder (called a_2 in this code): b(anchor) names the view the popup
 * opens under, and a(popup) hands that anchor to the popup and returns it.
 */
package d.l.b.a;

import android.content.Context;
import android.view.View;

import com.lxj.xpopup.core.BasePopupView;

public class a_2 {

    private View anchor;

    public a_2(Context context) {
    }

    public a_2 b(View anchor) {
        this.anchor = anchor;
        return this;
    }

    public BasePopupView a(BasePopupView popup) {
        popup.setAnchor(anchor);
        return popup;
    }
}
