/*
 * Declares three constants, Parent, Child and Third, at ordinals zero to two.
 */
package com.telnevio.nhaihomelib.model;

/**
 * RCS产品分类枚举值
 */
public enum RCSProductType {
    Parent,
    Child,
    Third
}
