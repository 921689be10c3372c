/*
 * Fifteen payload kinds, declared from NewBulletin through SecurityAlarm; only the last five carry
 * labels in their comments.
 */
package com.telnevio.nhcommunitylib.model;

public enum NHPayloadType {
    NewBulletin, DeviceCalling, DeviceWarning, BeInvitation, TenantToBeExpiredSoon, Removed, AdminModify, PermissionModify, TempKey, SmartRemind,
    DeviceEvent,    //设备报警信息事件
    CentralControlUnbinding,    //中控解绑
    CameraSnapPicture,      //摄像机抓拍图片
    LowBattery,    //电池电量低
    SecurityAlarm //安防报警
}
