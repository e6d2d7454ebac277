/*
 * Sends only the base fields and the user ids; it adds no fields of its own.
 */
package com.veldeza.game.common.sdk.ad;

/**
 * Asks the game's package config and online mode, sent under ct "init" and ac "init".
 */
public class InitRequest extends UserRequest {

    public InitRequest() {
        super("init", "init");
    }
}
