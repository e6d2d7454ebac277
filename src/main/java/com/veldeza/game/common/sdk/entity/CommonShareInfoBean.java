package com.veldeza.game.common.sdk.entity;

/**
 * Share parameters of the game; no adapter shares yet.
 */
public class CommonShareInfoBean {
}
