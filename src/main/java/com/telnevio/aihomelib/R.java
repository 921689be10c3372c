package com.telnevio.aihomelib;

public final class R {
    private R() {

    }
}
