/*
 * Click handler that hides the one-time ad and its delete button, then reports that ad's id
 * through the fragment's service, skipping the report when no service exists.
 */
package app.devicecontrol.page

import android.view.View
import com.telnevio.aihome.databinding.FragmentMainBinding

/** 广告卡片关闭按钮点击监听 */
class AdDismissClickListener(
    private val binding: FragmentMainBinding,
    private val owner: HomeFragment
) : (View) -> Unit {

    override fun invoke(view: View) {
        // 隐藏广告卡片并通知服务
        binding.ivOneTimeAd.visibility = View.GONE
        binding.ivAdDelete.visibility = View.GONE
        owner.getNAService()?.setAdUser(owner.oneTimeAd?.id)
    }
}
