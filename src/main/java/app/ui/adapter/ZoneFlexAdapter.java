/*
 * Shows zones as flex chips and highlights the zone whose id matches selectedZone. The match gets
 * white_text_color on general_basic, and every other zone gets list_subtitle_text_6 on
 * second_page_bg.
 */
package app.ui.adapter;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.telnevio.aihome.R;
import com.telnevio.nhaihomelib.model.NHDeviceZone;

import java.util.ArrayList;

import com.chad.library.adapter.base.BaseQuickAdapter;
import kotlin.jvm.internal.Intrinsics;

public final class ZoneFlexAdapter extends BaseQuickAdapter<NHDeviceZone, BaseViewHolder> {
    /**
     * Public and mutable, but read only while binding, so rows already on screen keep their old
     * colours until they are bound again.
     */
    public NHDeviceZone selectedZone;

    public ZoneFlexAdapter(ArrayList list, NHDeviceZone nHDeviceZone) {
        super(R.layout.item_zone_flex, list);
        this.selectedZone = nHDeviceZone;
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, NHDeviceZone obj) {
        convertItem(baseViewHolder, obj);
    }

    public void convertItem(BaseViewHolder holder, NHDeviceZone item) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(item, "item");
        // Both checks compare ids with Intrinsics.areEqual, and a null selectedZone gives a null
        // id. With no selection, a zone whose own id is null is highlighted and every other zone
        // is not.
        holder.setText(R.id.tv_zone_name, item.getName()).setTextColorRes(R.id.tv_zone_name, Intrinsics.areEqual(item.getId(), this.selectedZone != null ? this.selectedZone.getId() : null) ? R.color.white_text_color : R.color.list_subtitle_text_6).setBackgroundResource(R.id.tv_zone_name, Intrinsics.areEqual(item.getId(), this.selectedZone != null ? this.selectedZone.getId() : null) ? R.color.general_basic : R.color.second_page_bg);
    }
}
