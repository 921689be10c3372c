/*
 * Four user roles: Owner, Family, Tenant and Property.
 */
package com.telnevio.nhcommunitylib.model;

public enum NHUserType {
    Owner, Family, Tenant, Property
}
