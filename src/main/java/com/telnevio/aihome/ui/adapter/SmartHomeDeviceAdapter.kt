/*
 * Binds each device to a grid card whose width is half the screen width less 12dp, showing its
 * name, a zone and status line, an icon and, for air types, a power switch. bindDeviceItem sizes
 * the card, builds the zone line from temperature and humidity readings or from how long the
 * device has been offline, colours the reading spans, then calls loadDeviceIcon. Icons come from a
 * built-in resource, an in-memory LruCache, a PNG in the external cache directory, or a download
 * into that directory. setDiffNewData copies incoming devices before DeviceDiffCallback compares
 * them by id and equality.
 */
package com.telnevio.aihome.ui.adapter

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.TextUtils
import android.text.style.UnderlineSpan
import android.util.LruCache
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.webapi.DeviceCatalog.instance as DeviceCatalog
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.kyleduo.switchbutton.SwitchButton
import com.telnevio.aihome.MainApplication
import com.telnevio.aihome.R
import com.telnevio.nhaihomelib.model.NHDevice
import com.telnevio.nhaihomelib.model.NHDeviceStatus
import com.telnevio.nhhttplib.HttpApplication.Companion as HttpApplication
import download.ImageDownloader
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import app.download.GsonUtils
import app.platform.ScreenUtils
import app.platform.SmartHomeResources
import java.io.File
import kotlin.math.floor

/**
 * When zoneSource is null, empty or "zone_all", each card starts from the device's own zoneName.
 * For any other value the zone text starts empty, so only readings or offline status appear.
 */
class SmartHomeDeviceAdapter(data: ArrayList<NHDevice>?, private val zoneSource: String?) :
    BaseQuickAdapter<NHDevice, BaseViewHolder>(R.layout.item_smarthome_device, data) {
    private val application: MainApplication = HttpApplication.getInstance() as MainApplication
    /**
     * Receives the device address, the new checked state and the button. It is attached only to
     * air-type cards, and it stays silent until the owner assigns it.
     */
    var switchListener: ((String?, Boolean, SwitchButton) -> Unit)? = null
    /**
     * Worked example: a 1080px screen where 12dp is 36px gives (1080 - 36) / 2 = 522. itemHeight
     * multiplies before dividing, so integer division gives 522 * 132 / 182 = 378.
     */
    private val itemWidth =
        (ScreenUtils.getScreenWidth(
            HttpApplication.getInstance(),
        ) - ScreenUtils.dp2px(HttpApplication.getInstance(), 12f)) / 2
    private val itemHeight = itemWidth * 132 / 182
    /**
     * The cache is keyed by originalType and holds up to 10 bitmaps, because LruCache counts each
     * entry as one unit by default.
     */
    private val iconCache = LruCache<Int?, Bitmap>(10)

    /**
     * Returns the value of the first property whose identifier matches. It returns null when the
     * property list is null, nothing matches or the value itself is null.
     */
    private fun propertyValue(
        device: NHDevice,
        identifier: String,
    ): String? {
        val property =
            device.property?.firstOrNull {
                it.identifier == identifier
            }
        return property?.value
    }

    override fun convert(
        holder: BaseViewHolder,
        item: NHDevice,
    ) {
        bindDeviceItem(holder, item)
    }

    /**
     * A non-empty zone is truncated so that "zone | suffix" fits the card, for example "Living r…
     * | 23℃ 45% ". An empty zone yields the suffix alone.
     */
    fun buildZoneText(
        zone: String,
        suffix: String,
        tv: AppCompatTextView,
    ): String =
        if (zone.isNotEmpty()) {
            ellipsizeToWidth(tv, zone, " | $suffix")
        } else {
            suffix
        }

    private fun bindDeviceItem(
        holder: BaseViewHolder,
        item: NHDevice,
    ) {
        // The size is set on every bind because recycled views bring back their old layout params.
        val layoutParams = holder.itemView.layoutParams as RecyclerView.LayoutParams
        layoutParams.width = itemWidth
        layoutParams.height = itemHeight
        holder.itemView.layoutParams = layoutParams
        var zoneText: String? =
            if (zoneSource.isNullOrEmpty() || zoneSource == "zone_all") {
                if (item.zoneName.isNullOrEmpty()) {
                    ""
                } else {
                    item.zoneName
                }
            } else {
                ""
            }
        // This builder stays empty unless readings are shown. The final setText falls back to the
        // plain zoneText when it is empty.
        val spanBuilder = SpannableStringBuilder()
        val deviceCatalog = DeviceCatalog

        if (item.status == NHDeviceStatus.Online) {
            if (deviceCatalog.getTemperatureTypes().contains(item.type) ||
                deviceCatalog.getTemperatureSetTypes().contains(item.type)
            ) {
                val temperature =
                    when {
                        // Temperature types take precedence. An air type among the set types
                        // reports TemperatureSet only while PowerSwitch is "1". Otherwise it
                        // reports "", so the card then shows humidity alone or nothing.
                        deviceCatalog.getTemperatureTypes().contains(item.type) -> {
                            propertyValue(item, "Temperature")
                        }

                        deviceCatalog.getTemperatureSetTypes().contains(item.type) -> {
                            if (deviceCatalog.getAirTypes().contains(item.type)) {
                                val powerSwitch = propertyValue(item, "PowerSwitch")
                                if (powerSwitch == "1") {
                                    propertyValue(item, "TemperatureSet")
                                } else {
                                    ""
                                }
                            } else {
                                propertyValue(item, "TemperatureSet")
                            }
                        }

                        else -> {
                            ""
                        }
                    }
                val humidity = propertyValue(item, "Humidity")
                // When both readings are missing, the card keeps the bare zone name.
                if (temperature.isNullOrEmpty() && humidity.isNullOrEmpty()) {
                } else {
                    val tempValue: String?
                    val humidValue: String?
                    if (!temperature.isNullOrEmpty()) {
                        if (!humidity.isNullOrEmpty()) {
                            tempValue = Math.rint(temperature.toDouble()).toInt().toString()
                            humidValue = Math.rint(humidity.toDouble()).toInt().toString()
                            zoneText?.let {
                                zoneText =
                                    buildZoneText(
                                        it,
                                        "$tempValue\u2103 $humidValue% ",
                                        holder.getView(R.id.tv_zone_name),
                                    )
                            }
                        } else {
                            tempValue = Math.rint(temperature.toDouble()).toInt().toString()
                            humidValue = ""
                            zoneText?.let {
                                zoneText =
                                    buildZoneText(
                                        it,
                                        "$tempValue\u2103",
                                        holder.getView(R.id.tv_zone_name),
                                    )
                            }
                        }
                    } else {
                        tempValue = ""
                        // Humidity is non-empty here, because temperature is empty and both cannot
                        // be empty. For example, "45.6" becomes "46".
                        humidValue = humidity?.let { Math.rint(it.toDouble()).toInt() }.toString()
                        zoneText?.let {
                            zoneText =
                                buildZoneText(
                                    it,
                                    "$humidValue%",
                                    holder.getView(R.id.tv_zone_name),
                                )
                        }
                    }
                    // Worked example: "Kitchen | 23℃ 45% " has ℃ at index 12, so the blue span
                    // covers 10 to 13. The first % sits at 16, so the orange span covers 14 to 17.
                    // Both lookups use the first occurrence of the symbol in the whole text.
                    spanBuilder.append(zoneText)
                    zoneText?.let {
                        val tempEndIndex = it.indexOf("\u2103")
                        if (tempEndIndex != -1) {
                            spanBuilder.setSpan(
                                object : UnderlineSpan() {
                                    // The UnderlineSpan subclass only recolours the digits and
                                    // their symbol and turns the underline off.
                                    override fun updateDrawState(ds: TextPaint) {
                                        ds.color =
                                            context.getColor(R.color.general_secondary_blue)
                                        ds.isUnderlineText = false
                                    }
                                },
                                tempEndIndex - tempValue.length,
                                tempEndIndex + 1,
                                Spanned.SPAN_INCLUSIVE_EXCLUSIVE,
                            )
                        }
                    }
                    zoneText?.let {
                        val humidEndIndex = it.indexOf("%")
                        if (humidEndIndex != -1) {
                            spanBuilder.setSpan(
                                object : UnderlineSpan() {
                                    override fun updateDrawState(ds: TextPaint) {
                                        ds.color =
                                            context
                                                .getColor(R.color.general_secondary_orange)
                                        ds.isUnderlineText = false
                                    }
                                },
                                humidEndIndex - (humidValue?.length ?: 0),
                                humidEndIndex + 1,
                                Spanned.SPAN_INCLUSIVE_EXCLUSIVE,
                            )
                        }
                    }
                }
            }
        } else {
            // Offline cards show the offline text plus whole elapsed days, rounded down in float
            // arithmetic. For example, 216,000,000 ms is 2.5 days, which appends "2" and the day
            // string. Less than one day appends nothing.
            var date = ""
            val offlineTime = item.offlineTime
            if (offlineTime != null) {
                val onlineTime = System.currentTimeMillis()
                val between = onlineTime - offlineTime.toLong()
                val day = floor(between / (24 * 60 * 60 * 1000f))
                val dayInt = day.toInt()
                if (dayInt > 0) {
                    date = dayInt.toString() + context.getString(R.string.day)
                }
            }
            zoneText?.let {
                zoneText =
                    buildZoneText(
                        it,
                        context.getString(R.string.offline) + date,
                        holder.getView(R.id.tv_zone_name),
                    )
            }
        }
        // Offline devices get the subtitle grey for their name. The switch is shown only for
        // online air types, and the arrow only for aggregation types.
        holder
            .setText(R.id.tv_device_name, item.name)
            .setTextColorRes(
                R.id.tv_device_name,
                if (item.status == NHDeviceStatus.Online) R.color.black_text_color else R.color.list_subtitle_text_9,
            )
            .setText(R.id.tv_zone_name, if (spanBuilder.isEmpty()) zoneText else spanBuilder)
            .setVisible(
                R.id.sb_device,
                deviceCatalog.getAirTypes().contains(item.type) && item.status == NHDeviceStatus.Online,
            )
            .setVisible(
                R.id.iv_arrow,
                deviceCatalog.getAggregationTypes().contains(item.type),
            )
        loadDeviceIcon(item, holder)
        val sbDevice = holder.getView<SwitchButton>(R.id.sb_device)
        if (deviceCatalog.getAirTypes().contains(item.type)) {
            // The listener is cleared first, so setting isChecked for a recycled view does not
            // fire switchListener. The tag holds the item just bound, so the callback reports the
            // device currently shown.
            sbDevice.setOnCheckedChangeListener(null)
            sbDevice.isChecked =
                propertyValue(item, "PowerSwitch") == "1"
            sbDevice.tag = item
            sbDevice.setOnCheckedChangeListener { buttonView, isChecked ->
                switchListener?.invoke(
                    (buttonView.tag as NHDevice).address,
                    isChecked,
                    buttonView as SwitchButton,
                )
            }
        }
    }

    /**
     * Gson builds new NHDevice objects, so later changes to the caller's objects are not seen in
     * the adapter's list. A null JSON string or a null parse result becomes an empty NHDevice, so
     * the list keeps its size.
     */
    override fun setDiffNewData(
        newData: MutableList<NHDevice>?,
        commitCallback: Runnable?,
    ) {
        // Every device is copied through a JSON round trip before it is handed on
        val data =
            if (newData != null) {
                newData.map {
                    val json = GsonUtils.toJson(it) ?: ""
                    GsonUtils.fromJson(json, NHDevice::class.java) as NHDevice? ?: NHDevice()
                }.toMutableList()
            } else {
                null
            }
        super.setDiffNewData(data, commitCallback)
    }

    /**
     * Rows match when their ids are equal. They are redrawn when NHDevice equals reports a
     * difference.
     */
    class DeviceDiffCallback : DiffUtil.ItemCallback<NHDevice>() {
        override fun areItemsTheSame(
            oldItem: NHDevice,
            newItem: NHDevice,
        ): Boolean = hasSameId(oldItem, newItem)

        override fun areContentsTheSame(
            oldItem: NHDevice,
            newItem: NHDevice,
        ): Boolean = isEqualDevice(oldItem, newItem)

        fun hasSameId(
            oldItem: NHDevice,
            newItem: NHDevice,
        ): Boolean = oldItem.id == newItem.id

        fun isEqualDevice(
            oldItem: NHDevice,
            newItem: NHDevice,
        ): Boolean = oldItem == newItem
    }

    /**
     * setDiffNewData depends on this callback being registered when the adapter is constructed.
     */
    init {
        setDiffCallback(DeviceDiffCallback())
    }

    /**
     * The view is tagged with originalType so that late download callbacks can check whether the
     * view still shows that type before touching it. A non-zero built-in icon resource is used
     * directly.
     */
    private fun loadDeviceIcon(
        item: NHDevice,
        holder: BaseViewHolder,
    ) {
        holder.itemView.setTag(R.id.iv_device, item.originalType)
        if (SmartHomeResources.getDeviceIcon(item) == 0) {
            // Without an external cache directory nothing is set, and the image view keeps
            // whatever it last showed.
            val rootPath = application.externalCacheDir?.path
            rootPath?.let {
                // An originalType of 57, for example, maps to <cacheDir>/device_icon/icon_57.png.
                val fileName = String.format("icon_%d.png", item.originalType)
                val path = "$it/device_icon/$fileName"
                val iconFile = File(path)
                if (iconFile.exists()) {
                    // The memory cache is consulted only when the file is present. A file that
                    // fails to decode shows the default icon and is not cached.
                    val cachedBitmap = iconCache.get(item.originalType)
                    if (cachedBitmap != null) {
                        holder.setImageBitmap(R.id.iv_device, cachedBitmap)
                    } else {
                        val bitmap = BitmapFactory.decodeFile(iconFile.path)
                        if (bitmap != null) {
                            iconCache.put(item.originalType, bitmap)
                            holder.setImageBitmap(R.id.iv_device, bitmap)
                        } else {
                            holder.setImageResource(R.id.iv_device, R.drawable.ic_device_customize)
                        }
                    }
                } else {
                    // The URL is the first solid image download URL of the first type-1 image,
                    // taken from the first type info whose loadedDeviceTypeId matches
                    // originalType.
                    val typeInfo =
                        application.shService?.propertyList?.firstOrNull {
                            it.loadedDeviceTypeId == item.originalType
                        }
                    val image = typeInfo?.images?.firstOrNull { it.type == 1 }
                    val iconUrl = image?.solidImageDownloadUrls?.firstOrNull()

                    val iconService = application.mService
                    // The download runs on the IO scheduler and reports on the main thread, and
                    // its progress is ignored. On completion, the downloaded file is decoded and
                    // cached. Both the error icon and the new bitmap are applied only if the
                    // view's tag still equals this originalType.
                    val disposable: Disposable? =
                        if (iconUrl != null && iconService != null) {
                            with(ImageDownloader) {
                                iconService.download(
                                    iconUrl,
                                    "$rootPath/device_icon",
                                    fileName,
                                )
                            }
                                ?.subscribeOn(Schedulers.io())
                                ?.observeOn(AndroidSchedulers.mainThread())
                                ?.subscribe(NoOpFloatCallback, { e ->
                                    if (holder.itemView.getTag(R.id.iv_device) == item.originalType) {
                                        ShowDefaultIconOnError(holder)(e)
                                    }
                                }) {
                                    val bitmap = BitmapFactory.decodeFile(iconFile.path)
                                    iconCache.put(item.originalType, bitmap)
                                    if (holder.itemView.getTag(R.id.iv_device) == item.originalType) {
                                        holder.setImageBitmap(R.id.iv_device, bitmap)
                                    }
                                }
                        } else {
                            null
                        }
                    // The default icon is shown right away when there is no URL, no service, or no
                    // download stream.
                    if (disposable == null) {
                        holder.setImageResource(R.id.iv_device, R.drawable.ic_device_customize)
                    }
                }
            }
        } else {
            holder.setImageResource(R.id.iv_device, SmartHomeResources.getDeviceIcon(item))
        }
    }

    /**
     * Error handler that sets the default icon on the given holder.
     */
    private class ShowDefaultIconOnError(private val holder: BaseViewHolder) :
        (Throwable) -> Unit {
        override fun invoke(p1: Throwable) {
            holder.setImageResource(R.id.iv_device, R.drawable.ic_device_customize)
        }
    }

    /**
     * Progress handler that discards download progress values.
     */
    private object NoOpFloatCallback : (Float) -> Unit {
        override fun invoke(p1: Float) {
        }
    }

    /**
     * Worked example: if itemWidth is 522 and the two dimensions are 45px and 18px, maxWidth is
     * 522 - 90 - 36 = 396. A 120px suffix then leaves 276px for the zone, which
     * TextUtils.ellipsize cuts at the end. When the suffix alone is too wide, the zone is dropped.
     */
    private fun ellipsizeToWidth(
        tv: AppCompatTextView,
        text: String,
        suffix: String,
    ): String {
        val maxWidth =
            itemWidth -
                tv.context.resources.getDimensionPixelSize(R.dimen.general_fifteen) * 2 -
                tv.context.resources.getDimensionPixelSize(R.dimen.general_six) * 2
        val paint = tv.paint
        val suffixWidth = paint.measureText(suffix)
        val ellipWidth = maxWidth - suffixWidth
        if (ellipWidth <= 0) return suffix
        return TextUtils.ellipsize(
            text,
            paint,
            ellipWidth,
            TextUtils.TruncateAt.END,
        ).toString() + suffix
    }
}
