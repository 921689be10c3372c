package app.ui.adapter;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.telnevio.aihome.R;
import com.telnevio.nhaihomelib.model.NHFamilyType;
import com.telnevio.nhaihomelib.model.NHUserApartment;

import java.util.ArrayList;

import q3.j_2;
import ud.l_2;

public final class ApartmentAdapter extends j_2 {
    public ApartmentAdapter(ArrayList list) {
        super(R.layout.item_apartment, list);
        l_2.f(list, "data");
    }

    @Override
    public void l(BaseViewHolder baseViewHolder, Object obj) {
        convertItem(baseViewHolder, (NHUserApartment) obj);
    }

    public void convertItem(BaseViewHolder holder, NHUserApartment item) {
        l_2.f(holder, "holder");
        l_2.f(item, "item");
        // The background, both text colors and the check mark all depend on the same isDefault
        // test, so keep them in step. tv_name comes from another library's R class, and tv_share
        // is gone only for Admin families.
        holder.setText(io.dcloud.base.R.id.tv_name, item.getApartmentName()).setBackgroundResource(R.id.cl_apartment, l_2.a(item.isDefault(), true) ? R.color.general_light_basic : R.color.white).setGone(R.id.tv_share, item.getType() == NHFamilyType.Admin).setTextColorRes(io.dcloud.base.R.id.tv_name, l_2.a(item.isDefault(), true) ? R.color.general_basic : R.color.black_text_color).setTextColorRes(R.id.tv_share, l_2.a(item.isDefault(), true) ? R.color.general_basic : R.color.black_text_color).setVisible(R.id.iv_check, l_2.a(item.isDefault(), true));
    }
}
