/*
 * Stand-in for XPopup's entry point: its Builder's atView(anchor) names the view the popup opens
 * under, and asCustom(popup) hands that anchor to the popup and returns it.
 */
package com.lxj.xpopup;

import android.content.Context;
import android.view.View;

import com.lxj.xpopup.core.BasePopupView;

public class XPopup {

    public static class Builder {

        private View anchor;

        public Builder(Context context) {
        }

        public Builder atView(View anchor) {
            this.anchor = anchor;
            return this;
        }

        public BasePopupView asCustom(BasePopupView popup) {
            popup.setAnchor(anchor);
            return popup;
        }
    }
}
