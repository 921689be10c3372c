/*
 * Declares three link kinds, Link, Content and Wxminiapp, at ordinals zero to two.
 */
package com.telnevio.nhaihomelib.model;

public enum NHAdLinkType {
    Link,
    Content,
    Wxminiapp
}
