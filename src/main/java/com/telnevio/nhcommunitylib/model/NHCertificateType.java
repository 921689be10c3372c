/*
 * Three certificate type codes: CN, EN and CN_TW.
 */
package com.telnevio.nhcommunitylib.model;

public enum NHCertificateType {
    CN, EN, CN_TW
}
