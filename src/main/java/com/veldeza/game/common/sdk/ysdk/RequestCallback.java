/*
 * On failure the code is the server's code or -1, and the message is the server's msg or a fixed
 * local text.
 */
package com.veldeza.game.common.sdk.ysdk;

/**
 * Answer of a fusion server request, delivered on the main thread. On success the message is the
 * answer's data as JSON text.
 */
public interface RequestCallback {

    void onSuccess(String code, String message);

    void onFailure(String code, String message);
}
