/*
 * Shows ad entries as banner pages: each bound page asks the service for a download URL for the
 * entry's picture key, loads that URL into the page image with Glide, and shows or hides a tip
 * text depending on the outcome. The URL request runs on the IO scheduler, delivers results on the
 * main thread, and is tied to the image view's lifetime through bindToAutoDispose. Entries without
 * a picture key cancel any earlier Glide load on the recycled page and show a gray fill with the
 * tip visible.
 */
package app.ui.adapter

import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import app.rx.bindToAutoDispose
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.telnevio.aihome.MainApplication
import com.telnevio.aihome.R
import com.telnevio.aihomelib.service.NAService
import com.telnevio.nhaihomelib.model.NHAdInfo
import com.telnevio.nhcommunitylib.model.NHGetOssUrlR
import com.telnevio.nhhttplib.HttpApplication.Companion as HttpApplication
import com.youth.banner.adapter.BannerAdapter
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

class AdBannerAdapter(data: List<NHAdInfo>) : BannerAdapter<NHAdInfo, AdBannerAdapter.AdBannerViewHolder>(data) {

    /**
     * Cast from the application instance; construction throws ClassCastException if the
     * application or its service is of another type.
     */
    private var service: NAService = (HttpApplication.getInstance() as MainApplication).mService as NAService

    override fun onCreateHolder(parent: ViewGroup?, viewType: Int): AdBannerViewHolder {
        // Inflated without attaching, because RecyclerView attaches the returned holder itself.
        val view = LayoutInflater.from(parent?.context).inflate(R.layout.item_ad, parent, false)
        return AdBannerViewHolder(view)
    }

    override fun onBindView(holder: AdBannerViewHolder?, data: NHAdInfo?, position: Int, size: Int) {
        loadBannerAd(holder, data, position, size)
    }

    class AdBannerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val imageView: AppCompatImageView = itemView.findViewById(R.id.iv_ad)
        val tipView: AppCompatTextView =  itemView.findViewById(R.id.tv_tip)
    }

    private fun loadBannerAd(
        holder: AdBannerViewHolder?,
        info: NHAdInfo?,
        position: Int,
        size: Int
    ) {
        // The let block yields the subscription, so the null check picks the fallback branch only
        // when info or its pictureKey is null.
        if (info?.pictureKey?.let { key ->
            // 订阅广告图片的下载链接
            service.getOssUrl(key, "AD")
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .bindToAutoDispose(holder?.imageView as View)
                .subscribe({ downloadUrl: NHGetOssUrlR ->
                    holder?.tipView?.visibility = View.INVISIBLE
                    // Placeholder and error both use the same gray, so only the tip tells a failed
                    // picture apart from one still loading.
                    Glide.with(holder!!.imageView).load(downloadUrl.url)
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
                                holder?.tipView?.visibility = View.VISIBLE
                                // Returning false lets Glide still put the error drawable into the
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
                                holder?.tipView?.visibility = View.INVISIBLE
                                // Returning false lets Glide set the loaded drawable into the view
                                // itself.
                                return false
                            }
                        })
                        .into(holder!!.imageView)
                }) { throwable: Throwable ->
                    // 接口报错时，展示空文字
                    holder?.imageView?.setImageResource(R.color.general_secondary_gray)
                    // Request failure path: the image gets the same gray as a failed load and the
                    // tip is shown.
                    holder?.tipView?.visibility = View.VISIBLE
                }
        } == null) {
            // 没有图片 key 时，取消Glide加载，并展示空文字
            Glide.with(holder!!.imageView).clear(holder.imageView)
            holder.imageView.setImageResource(R.color.general_secondary_gray)
            holder.tipView.visibility = View.VISIBLE
        }
    }
}
