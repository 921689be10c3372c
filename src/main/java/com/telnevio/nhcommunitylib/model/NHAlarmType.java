package com.telnevio.nhcommunitylib.model;

/**
 * Twenty-two constants. Appending a new one keeps existing names and ordinals, while inserting or
 * reordering shifts every ordinal after the change.
 */
public enum NHAlarmType {
    InfraredAlarm,     //红外报警
    DoorContactAlarm,    //门磁报警
    SmokeDetectorAlarm,   //烟感报警
    GasAlarm,        //煤气报警
    ZoneEmergencyAlarm,   //防区紧急求助报
    EmergencyAlarm,     //紧急求助报
    MotionDetectionAlarm,   //移动侦测报警
    HostageAlarm,        //挟持报
    PowerOutage,        //断电事件
    DoorLockMalfunction,   //门锁故障事件
    DeviceButtonStuck,     //设备按键卡死
    DoorNotClosed,          //门未关事件
    LowVoltage,          //电量低
    IllegalRemoval,        //防拆报警
    OfflineAlarm,        //离线报警
    IllegalUnlock,        //非法开门事件
    SOS,           //SOS
    CrowdGathering,       //人员聚集事件
    AreaIntrusion,        //区域入侵事件
    FireExitBlocked,       //消防通道堵塞事件
    DeviceOfflineWarning,    //设备离线预警
    SmartHomeDeviceAlarm   //智能家居设备报警
}
