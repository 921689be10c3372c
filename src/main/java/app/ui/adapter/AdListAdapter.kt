/*
 * Binds ad rows in a quick adapter: each row shows name and subname, fetches a picture URL by its
 * key, loads it with Glide, and on a successful load sets up a blurred bottom bar over the image
 * container. The URL request runs on the IO scheduler, delivers on the main thread, and is tied to
 * the image view through bindToAutoDispose. Rows without a key get a gray image and a visible tip,
 * as do failed URL requests and failed image loads. List updates are compared with AdDiffCallback.
 */
package app.ui.adapter

import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.DiffUtil
import app.rx.bindToAutoDispose
import eightbitlab.com.blurview.RenderScriptBlur
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.telnevio.aihome.MainApplication
import com.telnevio.aihome.R
import com.telnevio.aihomelib.service.NAService
import com.telnevio.nhaihomelib.model.NHAdInfo
import com.telnevio.nhcommunitylib.model.NHGetOssUrlR
import com.telnevio.nhhttplib.HttpApplication.Companion as HttpApplication
import eightbitlab.com.blurview.BlurView
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

class AdListAdapter(data: ArrayList<NHAdInfo>) :
    BaseQuickAdapter<NHAdInfo, BaseViewHolder>(R.layout.item_main_ad, data) {

    private var service: NAService

    init {
        // Cast from the application instance; throws ClassCastException if the application or its
        // service is of another type.
        service = (HttpApplication.getInstance() as MainApplication).mService as NAService

        // Supplies the item comparison the adapter uses when it diffs new data against the current
        // list.
        setDiffCallback(AdDiffCallback())
    }

    override fun convert(helper: BaseViewHolder, item: NHAdInfo) {
        helper
            .setText(R.id.tv_title, item.name)
            .setText(R.id.tv_subtitle, item.subName)

        val emptyTv = helper.getView<AppCompatTextView>(R.id.tv_tip)
        val imageView = helper.getView<AppCompatImageView>(R.id.iv_ad)


        // Holds the subscription when pictureKey is present and null otherwise, which selects the
        // fallback branch below.
        val adImageDisposable = item.pictureKey?.let { key ->

            // 订阅广告图片的下载链接
            service.getOssUrl(key, "AD")
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .bindToAutoDispose(imageView)
                .subscribe({ downloadUrl: NHGetOssUrlR ->
                    Glide.with(imageView).load(downloadUrl.url)
                        .placeholder(R.color.general_secondary_gray)
                        .error(R.color.general_secondary_gray)
                        .listener(object : RequestListener<Drawable?> {
                            override fun onLoadFailed(
                                e: GlideException?,
                                model: Any?,
                                target: Target<Drawable?>,
                                isFirstResource: Boolean
                            ): Boolean {
                                // 展示空文字
                                emptyTv.visibility = View.VISIBLE
                                // Returning false lets Glide still put the error color into the
                                // view.
                                return false
                            }

                            override fun onResourceReady(
                                resource: Drawable?,
                                model: Any?,
                                target: Target<Drawable?>?,
                                dataSource: DataSource?,
                                isFirstResource: Boolean
                            ): Boolean {
                                // 隐藏空文字
                                emptyTv.visibility = View.INVISIBLE

                                // Looked up from the same holder at load time, so the blur is set
                                // up only after a picture has actually loaded.
                                val bottomBar =
                                    helper.getView<BlurView>(R.id.bv_bottom)
                                val container =
                                    helper.getView<ViewGroup>(R.id.cl_image)

                                // 设置窗体模糊效果
                                bottomBar
                                    .setupWith(container, RenderScriptBlur(bottomBar.context))
                                    .setBlurRadius(8f)

                                // After 500 ms automatic updates stop, so the bar keeps the blur
                                // it has by then instead of redrawing on every frame.
                                bottomBar.postDelayed({
                                    bottomBar.setBlurAutoUpdate(false)
                                }, 500)

                                // Returning false lets Glide set the drawable into the view
                                // itself.
                                return false
                            }
                        })
                        .into(imageView)
                }, {
                    // 接口报错时，展示空文字
                    imageView.setImageResource(R.color.general_secondary_gray)
                    // Request failure path: gray image and visible tip, matching a failed load.
                    emptyTv.visibility = View.VISIBLE
                })
        }

        // No key: clearing cancels a load started for an earlier row on this recycled holder, so
        // its picture cannot show up here later.
        if (adImageDisposable == null) {
            // 没有图片 key 时，取消Glide加载，并展示空文字
            Glide.with(imageView).clear(imageView)
            imageView.setImageResource(R.color.general_secondary_gray)
            emptyTv.visibility = View.VISIBLE
        }

    }


    /**
     * Identity is whole-object equality while content sameness is matching id; two ads count as
     * the same item only when equal, and then their contents are compared by id alone.
     */
    class AdDiffCallback : DiffUtil.ItemCallback<NHAdInfo>() {

        override fun areItemsTheSame(oldItem: NHAdInfo, newItem: NHAdInfo): Boolean {
            return isSameItem(oldItem, newItem)
        }

        override fun areContentsTheSame(oldItem: NHAdInfo, newItem: NHAdInfo): Boolean {
            return hasSameContent(oldItem, newItem)
        }

        private fun isSameItem(oldItem: NHAdInfo, newItem: NHAdInfo): Boolean {
            // Relies on NHAdInfo's equals.
            return oldItem == newItem
        }

        private fun hasSameContent(oldItem: NHAdInfo, newItem: NHAdInfo): Boolean {
            return oldItem.id == newItem.id
        }


    }
}
