package com.telnevio.nhaihomelib;

public final class R {
    private R() {
    }
}
