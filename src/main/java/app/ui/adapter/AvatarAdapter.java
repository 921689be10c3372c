/*
 * Shows family members as avatars, loading each one with Glide into an item_avatar row. A DiffUtil
 * callback lets list updates be diffed by id for identity and by whole-object equality for
 * content.
 */
package app.ui.adapter;

import android.widget.ImageView;

import androidx.recyclerview.widget.DiffUtil;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.telnevio.aihome.R;
import com.telnevio.nhaihomelib.model.NHFamilyInfo;

import java.util.ArrayList;

import com.chad.library.adapter.base.BaseQuickAdapter;
import kotlin.jvm.internal.Intrinsics;

public final class AvatarAdapter extends BaseQuickAdapter<NHFamilyInfo, BaseViewHolder> {

    /**
     * Two entries count as the same item when their ids match, and as unchanged only when the
     * objects are equal, so content diffing depends on NHFamilyInfo's own equals.
     */
    public static final class AvatarDiffCallback extends DiffUtil.ItemCallback<NHFamilyInfo> {
        @Override
        public boolean areContentsTheSame(NHFamilyInfo o, NHFamilyInfo o1) {
            return isSameContent(o, o1);
        }

        @Override
        public boolean areItemsTheSame(NHFamilyInfo o, NHFamilyInfo o1) {
            return isSameItem(o, o1);
        }

        public boolean isSameItem(NHFamilyInfo old, NHFamilyInfo nhFamilyInfo) {
            Intrinsics.checkNotNullParameter(old, "oldItem");
            Intrinsics.checkNotNullParameter(nhFamilyInfo, "newItem");
            return Intrinsics.areEqual(old.getId(), nhFamilyInfo.getId());
        }

        public boolean isSameContent(NHFamilyInfo old, NHFamilyInfo nhFamilyInfo) {
            Intrinsics.checkNotNullParameter(old, "oldItem");
            Intrinsics.checkNotNullParameter(nhFamilyInfo, "newItem");
            return Intrinsics.areEqual(old, nhFamilyInfo);
        }
    }

    public AvatarAdapter(ArrayList<NHFamilyInfo> list) {
        super(R.layout.item_avatar, list);
        // Installed after super so the base adapter diffs later data changes with this callback.
        setDiffCallback(new AvatarDiffCallback());
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, NHFamilyInfo obj) {
        convertItem(baseViewHolder, obj);
    }

    public void convertItem(BaseViewHolder holder, NHFamilyInfo item) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(item, "item");
        // Glide is bound to the adapter's context; ic_default_avatar shows in the ImageView while
        // the avatar value loads.
        Glide.with(getContext()).load(item.getAvatar()).placeholder(R.drawable.ic_default_avatar).into((ImageView) holder.getView(R.id.iv_avatar));
    }
}
