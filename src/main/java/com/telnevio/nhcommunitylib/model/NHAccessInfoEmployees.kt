/*
 * Holds one access record as a Serializable data class whose properties are all nullable and
 * default to null, so an instance can be created empty and filled field by field. Equality,
 * hashCode and copy come from the data-class rules over every constructor property, while toString
 * is replaced by a hand-built single-line dump.
 */
package com.telnevio.nhcommunitylib.model

import java.io.Serializable

/**
 * Every property is a var, so changing one after the object is stored in a hash set or used as a
 * map key changes its hashCode and can make it unfindable. Java serialization also needs each
 * non-null field value to be serializable, or writing throws NotSerializableException.
 */
data class NHAccessInfoEmployees(
  var id: String? = null,
  var iotAccessId: String? = null,
  var gatewayIotId: String? = null,
  var extApartmentId: String? = null,
  var ownerType: NHUserType? = null,
  var ownerAccountId: String? = null,
  var ownerName: String? = null,
  var ownerFirstName: String? = null,
  var ownerSecondName: String? = null,
  var ownerPhone: String? = null,
  var visitorName: String? = null,
  var accessUserType: NHAccessUserType? = null,
  var platform: NHAccessPlatform? = null,
  var type: NHAccessType? = null,
  var content: String? = null,
  var enable: NHBoolEnum? = null,
  var status: NHAccessStatus? = null,
  var failedReason: String? = null,
  var link: String? = null,
  var linkKey: String? = null,
  var assetsId: String? = null,
  var assetsType: NHAssetsType? = null,
  var assetsFullName: String? = null,
  var innerFullName: String? = null,
  var buildingId: String? = null,
  var communityId: String? = null,
  var communityName: String? = null,
  var propertyId: String? = null,
  var customerId: String? = null,
  var effectTime: Long? = null,
  var expiredTime: Long? = null,
  var createTime: Long? = null,
  var updateTime: Long? = null,
  var resourceType: NHAccessResourceType? = null
) : Serializable {
  /**
   * Emits fields in constructor order, so an empty instance gives "[ Class:
   * NHAccessInfoEmployees\tid:null;iotAccessId:null;...;resourceType:null; ]".
   */
  override fun toString(): String {
    var s = StringBuffer()
    s.append("[ Class: NHAccessInfoEmployees")
    s.append("\t")
    // Concatenation turns a null property into the text null instead of failing, and typed fields
    // print through their own toString.
    s.append("id:" + id)
    s.append(";").append("iotAccessId:" + iotAccessId)
    s.append(";").append("gatewayIotId:" + gatewayIotId)
    s.append(";").append("extApartmentId:" + extApartmentId)
    s.append(";").append("ownerType:" + ownerType)
    s.append(";").append("ownerAccountId:" + ownerAccountId)
    s.append(";").append("ownerName:" + ownerName)
    s.append(";").append("ownerFirstName:" + ownerFirstName)
    s.append(";").append("ownerSecondName:" + ownerSecondName)
    s.append(";").append("ownerPhone:" + ownerPhone)
    s.append(";").append("visitorName:" + visitorName)
    s.append(";").append("accessUserType:" + accessUserType)
    s.append(";").append("platform:" + platform)
    s.append(";").append("type:" + type)
    s.append(";").append("content:" + content)
    s.append(";").append("enable:" + enable)
    s.append(";").append("status:" + status)
    s.append(";").append("failedReason:" + failedReason)
    s.append(";").append("link:" + link)
    s.append(";").append("linkKey:" + linkKey)
    s.append(";").append("assetsId:" + assetsId)
    s.append(";").append("assetsType:" + assetsType)
    s.append(";").append("assetsFullName:" + assetsFullName)
    s.append(";").append("innerFullName:" + innerFullName)
    s.append(";").append("buildingId:" + buildingId)
    s.append(";").append("communityId:" + communityId)
    s.append(";").append("communityName:" + communityName)
    s.append(";").append("propertyId:" + propertyId)
    s.append(";").append("customerId:" + customerId)
    // Time values print as raw Long numbers with no date formatting.
    s.append(";").append("effectTime:" + effectTime)
    s.append(";").append("expiredTime:" + expiredTime)
    s.append(";").append("createTime:" + createTime)
    s.append(";").append("updateTime:" + updateTime)
    s.append(";").append("resourceType:" + resourceType)
    // The leading semicolon leaves a trailing separator before the closing bracket.
    s.append(";").append(" ]")

    return s.toString()
  }
}
