// Stand-in for the UMeng share SDK's ShareBoardConfig (com.umeng.socialize.shareboard, not served).
package com.umeng.socialize.shareboard;

public class ShareBoardConfig {
    private String cancelButtonText;

    public void setCancelButtonText(String cancelButtonText) {
        this.cancelButtonText = cancelButtonText;
    }

    public String getCancelButtonText() {
        return cancelButtonText;
    }
}
