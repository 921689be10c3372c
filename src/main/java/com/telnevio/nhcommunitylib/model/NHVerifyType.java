/*
 * Eleven verify types, declared from Register through BindByEmail.
 */
package com.telnevio.nhcommunitylib.model;

public enum NHVerifyType {
    Register, Forget, Login, Invite, Certificate, ModifyPhone, Face, Logoff, Bind, BindApple, BindByEmail
}
