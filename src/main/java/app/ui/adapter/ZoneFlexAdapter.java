package app.ui.adapter;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.telnevio.aihome.R;
import com.telnevio.nhaihomelib.model.NHDeviceZone;

import java.util.ArrayList;

import q3.j_2;
import ud.l_2;

public final class ZoneFlexAdapter extends j_2 {
    /**
     * Read on every bind, so after a change only rows that are rebound pick up the new highlight.
     */
    public NHDeviceZone selectedZone;

    public ZoneFlexAdapter(ArrayList list, NHDeviceZone nHDeviceZone) {
        super(R.layout.item_zone_flex, list);
        this.selectedZone = nHDeviceZone;
    }

    @Override
    public void l(BaseViewHolder baseViewHolder, Object obj) {
        convertItem(baseViewHolder, (NHDeviceZone) obj);
    }

    public void convertItem(BaseViewHolder holder, NHDeviceZone item) {
        l_2.f(holder, "holder");
        l_2.f(item, "item");
        // Text color and background use the same id test against selectedZone. When selectedZone
        // is null, null is passed in as its id.
        holder.setText(R.id.tv_zone_name, item.getName()).setTextColorRes(R.id.tv_zone_name, l_2.a(item.getId(), this.selectedZone != null ? this.selectedZone.getId() : null) ? R.color.white_text_color : R.color.list_subtitle_text_6).setBackgroundResource(R.id.tv_zone_name, l_2.a(item.getId(), this.selectedZone != null ? this.selectedZone.getId() : null) ? R.color.general_basic : R.color.second_page_bg);
    }
}
