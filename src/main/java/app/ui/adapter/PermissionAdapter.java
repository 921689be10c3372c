/*
 * Renders one row per system permission with its name, an explanation and a status. The status
 * text and colour follow the type's checked flag. PermissionType is an enum that holds string
 * resource ids and a mutable checked flag, changed through setChecked.
 */
package app.ui.adapter;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.telnevio.aihome.R;

import java.util.ArrayList;

import com.chad.library.adapter.base.BaseQuickAdapter;
import kotlin.jvm.internal.Intrinsics;

public final class PermissionAdapter extends BaseQuickAdapter {
    public PermissionAdapter(ArrayList list) {
        super(R.layout.item_system_permission, list);
        Intrinsics.checkNotNullParameter(list, "data");
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, Object obj) {
        // The adapter is raw-typed, so every item must be a PermissionType, or this cast throws
        // ClassCastException.
        convertItem(baseViewHolder, (PermissionType) obj);
    }

    public void convertItem(BaseViewHolder holder, PermissionType item) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(item, "item");
        BaseViewHolder text = holder.setText(R.id.tv_permission_name, item.getTitleRes());
        if (text != null) {
            BaseViewHolder text2 = text.setText(R.id.tv_permission_tips, item.getDescRes());
            if (text2 != null) {
                // A checked type shows the allowed string in general_basic. An unchecked one shows
                // permission_setting in list_subtitle_text_9. Colours are resolved with
                // Context.getColor, which requires API 23 or newer.
                BaseViewHolder text3 = text2.setText(R.id.tv_permission_status, item.isChecked() ? getContext().getString(R.string.allowed) : getContext().getString(R.string.permission_setting));
                if (text3 != null) {
                    text3.setTextColor(R.id.tv_permission_status, item.isChecked() ? getContext().getColor(R.color.general_basic) : getContext().getColor(R.color.list_subtitle_text_9));
                }
            }
        }
    }

    public enum PermissionType {
        MIC(R.string.mic_permission, R.string.mic_permission_desc, false),
        STORAGE(R.string.album_permission, R.string.album_permission_desc, false),
        LOCATION(R.string.location_permission, R.string.location_permission_desc, false),
        CAMERA(R.string.camera_permission, R.string.camera_permission_desc, false);

        /**
         * This flag belongs to the one shared enum constant, so a change made for one screen
         * persists everywhere until it is set again.
         */
        public boolean checked;
        public final int descRes;
        public final int titleRes;

        PermissionType(int i, int i2, boolean z) {
            this.titleRes = i;
            this.descRes = i2;
            this.checked = z;
        }

        public final int getTitleRes() {
            return this.titleRes;
        }

        public final int getDescRes() {
            return this.descRes;
        }

        public final boolean isChecked() {
            return this.checked;
        }

        public final void setChecked(boolean z) {
            this.checked = z;
        }

        /**
         * Returns a new array on each call in the order MIC, STORAGE, LOCATION, CAMERA, which is
         * the row order when it is used as the list.
         */
        public static final PermissionType[] getAll() {
            return new PermissionType[]{MIC, STORAGE, LOCATION, CAMERA};
        }
    }
}
