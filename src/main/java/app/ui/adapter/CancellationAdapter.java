/*
 * Lists account deregistration conditions and consequences. Each row is a CancellationCondition
 * enum constant that carries title and description string resources and a checked flag. Every row
 * shows its title and an optional description. CONDITION1 alone also shows either a process button
 * or a satisfied label, depending on its flag. tv_process is registered for child clicks so the
 * hosting screen can handle taps on it.
 */
package app.ui.adapter;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.telnevio.aihome.R;

import java.util.ArrayList;

import com.chad.library.adapter.base.BaseQuickAdapter;
import kotlin.jvm.internal.Intrinsics;

public final class CancellationAdapter extends BaseQuickAdapter {
    public CancellationAdapter(ArrayList list) {
        super(R.layout.item_cancellation, list);
        Intrinsics.checkNotNullParameter(list, "data");
        // Taps on tv_process go to the adapter's child-click listener rather than to the row
        // click.
        addChildClickViewIds(R.id.tv_process);
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, Object obj) {
        // The adapter is raw-typed, so any item that is not a CancellationCondition throws
        // ClassCastException here.
        convertItem(baseViewHolder, (CancellationCondition) obj);
    }

    public void convertItem(BaseViewHolder holder, CancellationCondition item) {
        boolean z;
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(item, "item");
        BaseViewHolder text = holder.setText(R.id.tv_title, item.getTitleRes());
        if (text != null) {
            // A descRes of 0, as on CONDITION3, means no description: the text becomes an empty
            // string instead of resolving resource 0, and the view is hidden further down.
            BaseViewHolder text2 = text.setText(R.id.tv_desc, item.getDescRes() == 0 ? "" : getContext().getString(item.getDescRes()));
            if (text2 != null) {
                CancellationCondition cancellationCondition = CancellationCondition.CONDITION1;
                boolean z2 = false;
                // tv_process is visible only for CONDITION1 while unchecked, and tv_satisfied only
                // for CONDITION1 once checked. Every other constant shows neither view.
                if (item == cancellationCondition && !item.isChecked()) {
                    z = true;
                } else {
                    z = false;
                }
                BaseViewHolder visible = text2.setVisible(R.id.tv_process, z);
                if (visible != null) {
                    boolean z3 = true;
                    if (item != cancellationCondition || !item.isChecked()) {
                        z3 = false;
                    }
                    BaseViewHolder visible2 = visible.setVisible(R.id.tv_satisfied, z3);
                    if (visible2 != null) {
                        // z2 stays false, so tv_desc is gone exactly when descRes is 0 (for
                        // example CONDITION3) and shown for every other constant.
                        visible2.setGone(R.id.tv_desc, item.getDescRes() == 0 ? true : z2);
                    }
                }
            }
        }
    }

    public enum CancellationCondition {
        CONDITION1(R.string.deregister_condition1_title, R.string.deregister_condition1_desc, false),
        CONDITION2(R.string.deregister_condition2_title, R.string.deregister_condition2_desc, false),
        CONDITION3(R.string.deregister_condition3_title, 0, false),
        CONDITION4(R.string.deregister_condition4_title, R.string.deregister_condition4_desc, false),
        CONSEQUENCES1(R.string.deregister_consequences1_title, R.string.deregister_consequences1_desc, false),
        CONSEQUENCES2(R.string.deregister_consequences2_title, R.string.deregister_consequences2_desc, false);

        /**
         * This flag lives on the single enum constant, so setChecked is seen by every adapter and
         * screen using that constant until it is set again.
         */
        public boolean checked;
        public final int descRes;
        public final int titleRes;

        CancellationCondition(int i, int i2, boolean z) {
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
         * Builds a new array in declaration order on each call; replacing its elements does not
         * affect the enum, but the constants inside are shared.
         */
        public static final CancellationCondition[] getAll() {
            return new CancellationCondition[]{CONDITION1, CONDITION2, CONDITION3, CONDITION4, CONSEQUENCES1, CONSEQUENCES2};
        }
    }
}
