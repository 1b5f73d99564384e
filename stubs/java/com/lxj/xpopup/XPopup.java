// Stand-in for the XPopup library (not served): the builder hands the anchor view to the custom popup.
package com.lxj.xpopup;

import android.content.Context;
import android.view.View;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.enums.PopupPosition;

public class XPopup {

    public static class Builder {
        private View atView;

        public Builder(Context context) {
        }

        public Builder atView(View atView) {
            this.atView = atView;
            return this;
        }

        /**
         * Bottom is the only position: the popup always opens below atView.
         */
        public Builder popupPosition(PopupPosition popupPosition) {
            // The argument is ignored here, while XPopup's Builder keeps the given position and
            // places the popup by it.
            return this;
        }

        public BasePopupView asCustom(BasePopupView popupView) {
            popupView.atView = atView;
            return popupView;
        }
    }
}
