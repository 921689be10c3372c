/*
 * Supplies style settings for the dialog library. a() returns null, and b() builds a new
 * BottomMenuStyle on each call. That style's methods choose the material bottom layout and divider
 * drawables from the isLight flag, return 1 from c and return true from d.
 */
package app.dialog;

import com.kongzue.dialogx.R;
import com.kongzue.dialogx.interfaces.e_2;

public class MenuStyleProvider extends e_2 {
    @Override
    public e_2.a_2 a() {
        return null;
    }

    /**
     * Static factory that returns a fresh provider on every call; the provider holds no state.
     */
    public static MenuStyleProvider create(){
        return new MenuStyleProvider();
    }

    @Override
    public e_2.b_2 b() {
        return new BottomMenuStyle();
    }

    public class BottomMenuStyle extends e_2.b_2 {

        @Override
        public int a(boolean isLight) {
            return isLight ? R.layout.layout_dialogx_bottom_material : R.layout.layout_dialogx_bottom_material_dark;
        }

        @Override
        public int b(boolean isLight) {
            return isLight ? R.drawable.rect_dialogx_material_menu_split_divider : R.drawable.rect_dialogx_material_menu_split_divider_night;
        }

        @Override
        public int c(boolean isLight) {
            return 1;
        }

        @Override
        public boolean d() {
            return true;
        }
    }
}
