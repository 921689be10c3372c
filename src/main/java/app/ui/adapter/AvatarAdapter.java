package app.ui.adapter;

import android.widget.ImageView;

import androidx.recyclerview.widget.DiffUtil;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.telnevio.aihome.R;
import com.telnevio.nhaihomelib.model.NHFamilyInfo;

import java.util.ArrayList;

import q3.j_2;
import ud.l_2;

public final class AvatarAdapter extends j_2 {

    public static final class AvatarDiffCallback extends DiffUtil.ItemCallback {
        @Override
        public boolean a(Object o, Object o1) {
            return isSameContent((NHFamilyInfo) o, (NHFamilyInfo) o1);
        }

        @Override
        public boolean b(Object o, Object o1) {
            return isSameItem((NHFamilyInfo) o, (NHFamilyInfo) o1);
        }

        /**
         * The identity test passes only the two ids, while the content test passes the whole
         * objects, so it depends on NHFamilyInfo's own equality.
         */
        public boolean isSameItem(NHFamilyInfo old, NHFamilyInfo nhFamilyInfo) {
            l_2.f(old, "oldItem");
            l_2.f(nhFamilyInfo, "newItem");
            return l_2.a(old.getId(), nhFamilyInfo.getId());
        }

        public boolean isSameContent(NHFamilyInfo old, NHFamilyInfo nhFamilyInfo) {
            l_2.f(old, "oldItem");
            l_2.f(nhFamilyInfo, "newItem");
            return l_2.a(old, nhFamilyInfo);
        }
    }

    public AvatarAdapter(ArrayList list) {
        super(R.layout.item_avatar, list);
        S(new AvatarDiffCallback());
    }

    @Override
    public void l(BaseViewHolder baseViewHolder, Object obj) {
        convertItem(baseViewHolder, (NHFamilyInfo) obj);
    }

    public void convertItem(BaseViewHolder holder, NHFamilyInfo item) {
        l_2.f(holder, "holder");
        l_2.f(item, "item");
        // ic_default_avatar shows in the avatar view while the Glide request for getAvatar() is
        // still in progress.
        Glide.with(r()).load(item.getAvatar()).placeholder(R.drawable.ic_default_avatar).into((ImageView) holder.getView(R.id.iv_avatar));
    }
}
