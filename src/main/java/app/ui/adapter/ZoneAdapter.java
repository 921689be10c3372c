package app.ui.adapter;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.telnevio.aihome.R;
import com.telnevio.nhaihomelib.model.NHDeviceZone;

import java.util.ArrayList;

import q3.j_2;
import ud.l_2;

public final class ZoneAdapter extends j_2 {
    public ZoneAdapter(ArrayList list) {
        super(R.layout.item_zone, list);
    }

    @Override
    public void l(BaseViewHolder baseViewHolder, Object obj) {
        // Items must be NHDeviceZone; any other element type fails this cast with
        // ClassCastException.
        convertItem(baseViewHolder, (NHDeviceZone) obj);
    }

    public void convertItem(BaseViewHolder holder, NHDeviceZone item) {
        l_2.f(holder, "holder");
        l_2.f(item, "item");
        holder.setText(R.id.tv_zone_name, item.getName());
    }
}
