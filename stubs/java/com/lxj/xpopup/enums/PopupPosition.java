// Stand-in for XPopup's PopupPosition (not served): the one position the app asks for.
package com.lxj.xpopup.enums;

public enum PopupPosition {
    Bottom
}
