package com.lorriria.sdk.callback;

/**
 * Hears when the person-center screen opens and closes.
 */
public interface OpenCenterCallback {
    void onOpen();

    void onClose();
}
