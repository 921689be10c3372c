/*
 * Declares two constants, SCENE at ordinal zero and REACTOR at ordinal one.
 */
package com.telnevio.nhaihomelib.model;

public enum NHAttentionSceneType {
    SCENE,
    REACTOR
}
