// Stand-in for the vivo SDK's exit callback, which is not to be had here.
package com.vivo.unionsdk.open;

public interface VivoExitCallback {
    void onExitConfirm();

    void onExitCancel();
}
