/*
 * Binds each NHUserApartment to an item_apartment row, showing its name and marking the default
 * apartment with its own background, text colours and check mark.
 */
package app.ui.adapter;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.telnevio.aihome.R;
import com.telnevio.nhaihomelib.model.NHFamilyType;
import com.telnevio.nhaihomelib.model.NHUserApartment;

import java.util.ArrayList;

import com.chad.library.adapter.base.BaseQuickAdapter;
import kotlin.jvm.internal.Intrinsics;

public final class ApartmentAdapter extends BaseQuickAdapter<NHUserApartment, BaseViewHolder> {
    public ApartmentAdapter(ArrayList list) {
        super(R.layout.item_apartment, list);
        Intrinsics.checkNotNullParameter(list, "data");
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, NHUserApartment obj) {
        convertItem(baseViewHolder, obj);
    }

    public void convertItem(BaseViewHolder holder, NHUserApartment item) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(item, "item");
        // Each default test is Intrinsics.areEqual(isDefault(), true). A default row gets the
        // general_light_basic background, general_basic text on both labels and a visible check;
        // other rows get white and black_text_color with the check hidden. tv_share is gone only
        // when the type is NHFamilyType.Admin.
        holder.setText(R.id.tv_name, item.getApartmentName()).setBackgroundResource(R.id.cl_apartment, Intrinsics.areEqual(item.isDefault(), true) ? R.color.general_light_basic : R.color.white).setGone(R.id.tv_share, item.getType() == NHFamilyType.Admin).setTextColorRes(R.id.tv_name, Intrinsics.areEqual(item.isDefault(), true) ? R.color.general_basic : R.color.black_text_color).setTextColorRes(R.id.tv_share, Intrinsics.areEqual(item.isDefault(), true) ? R.color.general_basic : R.color.black_text_color).setVisible(R.id.iv_check, Intrinsics.areEqual(item.isDefault(), true));
    }
}
