/*
 * Binds each NHDeviceZone to an item_zone row by setting tv_zone_name to the zone's name; no other
 * zone data is shown and no click targets are registered.
 */
package app.ui.adapter;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.telnevio.aihome.R;
import com.telnevio.nhaihomelib.model.NHDeviceZone;

import java.util.ArrayList;

import com.chad.library.adapter.base.BaseQuickAdapter;
import kotlin.jvm.internal.Intrinsics;

public final class ZoneAdapter extends BaseQuickAdapter<NHDeviceZone, BaseViewHolder> {
    public ZoneAdapter(ArrayList list) {
        super(R.layout.item_zone, list);
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, NHDeviceZone obj) {
        convertItem(baseViewHolder, obj);
    }

    public void convertItem(BaseViewHolder holder, NHDeviceZone item) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(item, "item");
        holder.setText(R.id.tv_zone_name, item.getName());
    }
}
