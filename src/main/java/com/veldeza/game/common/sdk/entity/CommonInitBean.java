package com.veldeza.game.common.sdk.entity;

/**
 * Init parameters of the game; the adapters read none yet.
 */
public class CommonInitBean {
}
