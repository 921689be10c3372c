/*
 * Four certificate type codes: CN, EN, CN_TW and BL.
 */
package com.telnevio.nhcommunitylib.model;

public enum NSCertificateType {
    CN, EN, CN_TW, BL
}
