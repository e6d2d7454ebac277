/*
 * Plain holder of two string ids and an int type.
 */
package com.veldeza.game.common.sdk.entity;

/**
 * An ad scene: the game's own scene id, the platform's scene id and the ad type.
 */
public class SceneBean {

    private String cpSceneId;
    private String sceneId;
    /**
     * An int, so it is 0 until set.
     */
    private int type;

    public String getCpSceneId() {
        return cpSceneId;
    }

    public void setCpSceneId(String cpSceneId) {
        this.cpSceneId = cpSceneId;
    }

    public String getSceneId() {
        return sceneId;
    }

    public void setSceneId(String sceneId) {
        this.sceneId = sceneId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
