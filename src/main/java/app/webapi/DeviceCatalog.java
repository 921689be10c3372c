/*
 * Holds fixed tables of NHDeviceType values that group device types by feature, plus a list of
 * order codes, all built once when the class initializes. Four of the arrays feed the categories
 * table, each paired with a label, and allTypes is then flattened from those categories. Static
 * fields initialize top to bottom, so each array must stay declared above any initializer that
 * reads it. The singleton's getters hand out the shared static objects themselves.
 */
package app.webapi;

import com.telnevio.nhaihomelib.model.NHDeviceType;

import device.DeviceCategory;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;

public final class DeviceCatalog {

    /**
     * Created before the arrays below are filled, which does no harm because its getters read the
     * static fields only when called.
     */
    public static final DeviceCatalog instance = new DeviceCatalog();
    
    public static final NHDeviceType[] aggregationTypes = new NHDeviceType[] {
        NHDeviceType.LightAggregation,
        NHDeviceType.CurtainAggregation,
        NHDeviceType.FreshAirAggregation,
        NHDeviceType.AirAggregation,
        NHDeviceType.FloorHeatAggregation
    };
    
    /**
     * A raw List of Integer values kept in the given order 1, 6, 5, 2, 4.
     */
    public static final List orderCodes = CollectionsKt.listOf(new Integer[] {1, 6, 5, 2, 4});

    public static final NHDeviceType[] acTypes = new NHDeviceType[] {
        NHDeviceType.Ac,
        NHDeviceType.CentralControlACModule,
        NHDeviceType.Camera
    };
    
    public static final NHDeviceType[] airTypes = new NHDeviceType[] {
        NHDeviceType.Light,
        NHDeviceType.TempLight,
        NHDeviceType.ColorTemperatureLamp,
        NHDeviceType.Air,
        NHDeviceType.Air_Swing,
        NHDeviceType.FreshAir,
        NHDeviceType.FreshAir_Switch_Mode,
        NHDeviceType.FreshAir_Switch_Only,
        NHDeviceType.FreshAir_Speed_Mode,
        NHDeviceType.FreshAir_Humidification_Dehumidification,
        NHDeviceType.FloorHeat,
        NHDeviceType.FloorHeat_Switch,
        NHDeviceType.AirConditioner_Speed2_Auto,
        NHDeviceType.AirConditioner_Speed5_Auto,
        NHDeviceType.AirConditioner_Speed7_Auto,
        NHDeviceType.AirConditioner_Mixed,
        NHDeviceType.AirConditioner_Speed7_Auto,
        NHDeviceType.AirConditioner_Speed3_Auto,
        NHDeviceType.Air_Daikin_Speed2,
        NHDeviceType.Air_Daikin_Speed3,
        NHDeviceType.Air_Daikin_Standard,
        NHDeviceType.Air_Daikin_Temp_Hum,
        NHDeviceType.SmartSocket,
        NHDeviceType.PowerSwitch,
        NHDeviceType.Smart_Glass,
        NHDeviceType.Exhaust_Fan,
        NHDeviceType._3H_Central_Hub,
        NHDeviceType.Air_IR3,
        NHDeviceType.Air_IR2,
        NHDeviceType.Air_Without_Automatic_Mode,
    };

    public static final NHDeviceType[] sensorTypes = new NHDeviceType[] {
        NHDeviceType.AirSensorZ514_C_01,
        NHDeviceType.AirSensorZ514_B,
        NHDeviceType.AirSensorNZ_AQS,
        NHDeviceType.AirSensor,
        NHDeviceType.AirSensorZ514_02_B,
        NHDeviceType.AirSensorZ514,
        NHDeviceType.AirSensorZ514_03_B,
        NHDeviceType.AirSensorZ514_04,
        NHDeviceType.AirSensorZ514_02,
        NHDeviceType.AirSensorZ514_03,
        NHDeviceType.AirSensorZ514_01,
        NHDeviceType.AirConditioner_Mixed,
        NHDeviceType.AirConditioner_Speed7_Auto,
        NHDeviceType.AirConditioner_Speed5_Auto,
        NHDeviceType.AirConditioner_Speed2_Auto,
        NHDeviceType.Air_Swing,
        NHDeviceType.Air,
        NHDeviceType.Air_Without_Automatic_Mode,
        NHDeviceType.TempHumiSensor,
        NHDeviceType.TempHumiBatterySensor,
        NHDeviceType.Temperature_Sensor
    };
    
    public static final NHDeviceType[] temperatureTypes = new NHDeviceType[] {
        NHDeviceType.AirSensorZ514_C_01,
        NHDeviceType.AirSensorZ514_B,
        NHDeviceType.AirSensorNZ_AQS,
        NHDeviceType.AirSensor,
        NHDeviceType.AirSensorZ514_02_B,
        NHDeviceType.AirSensorZ514,
        NHDeviceType.AirSensorZ514_03_B,
        NHDeviceType.AirSensorZ514_04,
        NHDeviceType.AirSensorZ514_02,
        NHDeviceType.AirSensorZ514_03,
        NHDeviceType.AirSensorZ514_01,
        NHDeviceType.TempHumiSensor,
        NHDeviceType.TempHumiBatterySensor,
        NHDeviceType.Temperature_Sensor
    };

    public static final NHDeviceType[] temperatureSetTypes = new NHDeviceType[] {
        NHDeviceType.Air,
        NHDeviceType.FloorHeat,
        NHDeviceType.FloorHeat_Switch,
        NHDeviceType.Air_IR2,
        NHDeviceType.Air_IR3,
        NHDeviceType.Air_Swing,
        NHDeviceType.AirConditioner_Speed2_Auto,
        NHDeviceType.AirConditioner_Speed5_Auto,
        NHDeviceType.AirConditioner_Speed7_Auto,
        NHDeviceType.AirConditioner_Mixed,
        NHDeviceType.Air_Daikin_Speed2,
        NHDeviceType.Air_Daikin_Speed3,
        NHDeviceType.Air_Daikin_Standard,
        NHDeviceType.Air_Daikin_Temp_Hum,
        NHDeviceType.AirConditioner_Speed3_Auto,
        NHDeviceType._3H_Smart_Panel,
        NHDeviceType.Air_Without_Automatic_Mode
    };

    public static final NHDeviceType[] securityTypes = new NHDeviceType[] {
        NHDeviceType.IRBodySensor,
        NHDeviceType.DoorSensor,
        NHDeviceType.FuelGasSensor,
        NHDeviceType.WaterSensor,
        NHDeviceType.SmokeSensor,
        NHDeviceType.SmartDoorLock,
        NHDeviceType.EmergencyButton,
        NHDeviceType.SmartPasswordLock,
        NHDeviceType.SchneiderScenePanel,
        NHDeviceType.SmartDoorLock_Unlockable,
        NHDeviceType.WaterMeter,
        NHDeviceType.TempHumiBatterySensor,
        NHDeviceType.Temperature_Sensor
    };

    /**
     * Built from airTypes, temperatureTypes and temperatureSetTypes by reference, so those must
     * already be initialized above; Humidity gets a freshly filtered array from humidityTypes().
     */
    public static final DeviceCategory[] categories = new DeviceCategory[] {
        new DeviceCategory("PowerSwitch", airTypes),
        new DeviceCategory("Temperature", temperatureTypes),
        new DeviceCategory("Humidity", humidityTypes()),
        new DeviceCategory("TemperatureSet", temperatureSetTypes),
    };

    /**
     * Must stay after categories, because init() iterates it and would throw NullPointerException
     * during class initialization if it were still null. Entries of acTypes, sensorTypes,
     * securityTypes and aggregationTypes show up here only where a category array also lists them.
     */
    public static final NHDeviceType[] allTypes = init();

    // Temperature types without the plain temperature sensor
    private static NHDeviceType[] humidityTypes() {
        List<NHDeviceType> types = new ArrayList<NHDeviceType>();
        // Reads temperatureTypes, which is declared above categories, so it is already filled when
        // categories calls this.
        for (NHDeviceType type : temperatureTypes) {
            // Reference comparison drops only that one constant; the other 13 of the 14 entries
            // keep their order.
            if (type != NHDeviceType.Temperature_Sensor) {
                types.add(type);
            }
        }
        // toArray with a zero-length array allocates a new array of exactly the list's size.
        return types.toArray(new NHDeviceType[0]);
    }

    // Types of all categories in order, duplicates kept
    private static NHDeviceType[] init() {
        List<NHDeviceType> types = new ArrayList<NHDeviceType>();
        // Order follows the categories array, and a type appears once for each category whose
        // getTypes lists it; for example, Air comes from both PowerSwitch and TemperatureSet.
        for (DeviceCategory category : categories) {
            CollectionsKt.addAll(types, ArraysKt.asIterable(category.getTypes()));
        }
        // The result is a separate array, so later writes into a category's array do not show up
        // in allTypes.
        return types.toArray(new NHDeviceType[0]);
    }
    

    /**
     * Like every getter below, returns the shared array itself, so writing into it changes the
     * table for all callers.
     */
    public final NHDeviceType[] getAggregationTypes() {
        return aggregationTypes;
    }

    /**
     * The list is raw, so callers must cast its elements back to Integer.
     */
    public final List getOrderCodes() {
        return orderCodes;
    }

    public final NHDeviceType[] getSensorTypes() {
        return sensorTypes;
    }

    public final NHDeviceType[] getTemperatureTypes() {
        return temperatureTypes;
    }

    /**
     * Returns the flattened array built at class initialization, not a live view of categories.
     */
    public final NHDeviceType[] getAllTypes() {
        return allTypes;
    }

    public final DeviceCategory[] getCategories() {
        return categories;
    }

    public final NHDeviceType[] getSecurityTypes() {
        return securityTypes;
    }

    public final NHDeviceType[] getAcTypes() {
        return acTypes;
    }

    public final NHDeviceType[] getAirTypes() {
        return airTypes;
    }

    public final NHDeviceType[] getTemperatureSetTypes() {
        return temperatureSetTypes;
    }
}
