/*
 * Declares thirty scene kinds in ordinal order, starting with Unknown at zero and Other at one and
 * ending with SelfStudy at twenty-nine.
 */
package com.telnevio.nhaihomelib.model;

public enum NHSceneType {
    Unknown,
    Other,
    LeavaHome,
    AtHome,
    Sleep,
    GetUp,
    MeetingGuests,
    Food,
    Media,
    Read,
    Entertainment,
    Leisure,
    Warm,
    Soft,
    EnergySaving,
    Bright,
    AllOn,
    AllOff,
    Work,
    Leave,
    Meeting,
    LunchBreak,
    BusinessTrip,
    DoNotDisturb,
    AttendClass,
    FinishClass,
    Recess,
    BreakMovie,
    PPT,
    SelfStudy
}
