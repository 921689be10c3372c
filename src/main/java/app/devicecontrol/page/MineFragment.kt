package app.devicecontrol.page

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.account.FamilyRefresher
import app.download.emitSubscription
import app.home.base.BaseHomeFragment
import app.notification.NotificationDispatcher
import app.platform.UniMpHost
import app.platform.WeChatLauncher
import app.platform.setOnSingleClick as onClick
import app.scene.Broadcaster
import app.ui.adapter.AvatarAdapter
import app.ui.adapter.AdBannerAdapter as MineAdAdapter
import app.ui.decoration.AvatarItemDecoration
import com.bumptech.glide.Glide
import com.gyf.immersionbar.ImmersionBar
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import com.telnevio.aihome.R
import com.telnevio.aihome.databinding.FragmentMineBinding
import com.telnevio.aihome.ui.common.BrowserActivity
import com.telnevio.aihome.ui.setting.AccountActivity
import com.telnevio.aihome.ui.setting.SettingActivity
import com.telnevio.nhaihomelib.model.NHAdDisplayType
import com.telnevio.nhaihomelib.model.NHAdInfo
import com.telnevio.nhaihomelib.model.NHAdLinkType
import com.telnevio.nhaihomelib.model.NHAdType
import com.telnevio.nhaihomelib.model.NHFamilyInfo
import com.telnevio.nhaihomelib.model.NHFamilyType
import com.telnevio.nhhttplib.model.NHSaasListResult
import com.youth.banner.Banner
import com.youth.banner.indicator.RectangleIndicator

class MineFragment : BaseHomeFragment<FragmentMineBinding>() {

    private lateinit var avatarAdapter: AvatarAdapter

    private var ads: Array<NHAdInfo> = emptyArray()

    private var families: Array<NHFamilyInfo> = emptyArray()

    override fun initListener() {
        binding.tvSetting.onClick {
            val intent = Intent(activity, SettingActivity::class.java)
            startActivity(intent)
        }
        binding.tvSpeaker.onClick {
            if (naService?.isLoggedOut() == true) {
                navigateToLogin()
                return@onClick
            }
            UniMpHost.instance.openApp("/uni_modules/uni-aihome-device-management/mp-pack/pages/voicebox/voice-box-auth-list")
        }
        binding.ivMessage.onClick {
            UniMpHost.instance.openApp("/pages/user-center/message-center")
        }
        binding.ivFamilyAdd.onClick {
            if (smartHomeService?.currentApartment?.type == NHFamilyType.Admin) {
                UniMpHost.instance.openApp("/uni_modules/uni-aihome-apartment-management/mp-pack/pages/apartment-invite-home")
            } else {
                showToastRes(R.string.add_family_permission)
            }
        }
        binding.clFamily.onClick {
            UniMpHost.instance.openApp("/uni_modules/uni-aihome-apartment-management/mp-pack/pages/apartment-list-home")
        }
        binding.clAccount.onClick {
            if (naService?.isLoggedOut() == true) {
                navigateToLogin()
                return@onClick
            }
            val intent = Intent(activity, AccountActivity::class.java)
            startActivity(intent)
        }
        FamilyRefresher.accountChanged().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .compose(bindToLifecycle())
            .subscribe {
                initAccount()
            }.emitSubscription(disposables)
        Broadcaster.homeChanged().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                initData2()
                initAd()
            }.emitSubscription(disposables)
        Broadcaster.deviceListChanged().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe {
            binding.tvDesc.text = String.format(
                getString(R.string.house_device_number),
                smartHomeService?.recvMsg?.size,
                smartHomeService?.controlList?.size
            )
        }.emitSubscription(disposables)
        FamilyRefresher.familyChanged().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                initFamily()
            }.emitSubscription(disposables)
        NotificationDispatcher.payloadReceived().subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                binding.ivUnread.setVisibility(View.VISIBLE)
            }
            .emitSubscription(disposables)
    }

    override fun initEvents() {
        initImmersionBar()
        (binding.banAd as Banner<NHAdInfo, MineAdAdapter>).setAdapter(MineAdAdapter(arrayListOf()))
            .addBannerLifecycleObserver(this).setScrollTime(200).setIntercept(false)
            .setIndicator(RectangleIndicator(activity))
            .setOnBannerListener { data: Any?, _: Int -> onBannerClick(data as NHAdInfo) }
        avatarAdapter = AvatarAdapter(arrayListOf())
        binding.rvAvatar.layoutManager = LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false)
        binding.rvAvatar.addItemDecoration(AvatarItemDecoration(-resources.getDimensionPixelSize(R.dimen.general_twelve)))
        binding.rvAvatar.adapter = avatarAdapter
        binding.bgTop.setImageDrawable(GradientDrawable().apply {
            this.shape = GradientDrawable.RECTANGLE
            this.gradientType = GradientDrawable.LINEAR_GRADIENT
            this.orientation = GradientDrawable.Orientation.TOP_BOTTOM
            this.colors = if (isThemeReady()) {
                intArrayOf(
                    Color.parseColor(readThemeConfig()?.bgMineStartColor),
                    Color.parseColor(readThemeConfig()?.bgMineEndColor)
                )
            } else {
                intArrayOf(Color.parseColor("#FFD9FFE9"), Color.parseColor("#00FAF7F9"))
            }
        })
    }

    private fun initUnreadBadge() {
        val service = naService ?: return
        if (service.isLoggedOut()) return
        service.fetchUserStatus().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .compose(bindToLifecycle())
            .subscribe { response ->
                binding.ivUnread.setVisibility(
                    if (response.first?.any { it.unReadCount != null && it.unReadCount!! > 0 } == true) {
                        View.VISIBLE
                    } else {
                        View.INVISIBLE
                    }
                )
            }
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) =
        FragmentMineBinding.inflate(inflater, container, false)

    private fun initAccount() {
        val service = naService
        if (service?.userInfo != null) {
            binding.tvName.text = service.userInfo?.nickName
            binding.ivMessage.setVisibility(View.VISIBLE)
        } else {
            binding.tvName.text = getString(R.string.click_to_login)
            binding.ivMessage.setVisibility(View.INVISIBLE)
        }
        service ?: return
        service.userInfo?.avatarKey?.let { key ->
            service.fetchAnnouncements(key, "USER_AVATAR")
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle()).subscribe({ response ->
                    Glide.with(requireActivity()).load(response.url)
                        .placeholder(R.drawable.ic_default_avatar).into(binding.ivAvatar)
                }, {
                    Glide.with(requireActivity()).load(R.drawable.ic_default_avatar)
                        .into(binding.ivAvatar)
                }).emitSubscription(disposables)
        } ?: run {
            Glide.with(requireActivity()).load(service.userInfo?.avatar)
                .placeholder(R.drawable.ic_default_avatar).into(binding.ivAvatar)
        }
    }

    override fun onResume() {
        super.onResume()
        initAd()
        initUnreadBadge()
    }

    private fun initFamily() {
        val service = naService ?: return
        if (service.smartHomeService?.currentApartment == null) {
            return
        }
        service.getFamilyMembers().observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io()).compose(bindToLifecycle())
            .subscribe {
                val infos = it.first
                if (infos != null && !infos.contentEquals(families)) {
                    families = infos
                    binding.tvMember.text =
                        String.format(
                            service.getString(R.string.member_number),
                            (it.second as NHSaasListResult).totalElements
                        )
                    // Show at most three member avatars
                    avatarAdapter.setDiffNewData(
                        (if (families.size > 3) families.sliceArray(0..2) else families).toMutableList()
                    )
                }
            }.emitSubscription(disposables)
    }

    override fun initData2(isRefresh: Boolean) {
        if (naService?.isLoggedOut() == true) {
            binding.clFamily.setVisibility(View.GONE)
            binding.tvName.text = getString(R.string.click_to_login)
            binding.tvDesc.text = getString(R.string.start_smart_life)
        } else if (smartHomeService?.controlList?.isEmpty() == true) {
            if (smartHomeService?.currentApartment == null) {
                binding.clFamily.setVisibility(View.GONE)
                binding.tvDesc.text = getString(R.string.no_device_added_yet)
            } else {
                binding.clFamily.setVisibility(View.VISIBLE)
                binding.tvDesc.text =
                    String.format(
                        getString(R.string.house_number),
                        smartHomeService?.recvMsg?.size
                    )
            }
        } else {
            binding.clFamily.setVisibility(View.VISIBLE)
            binding.tvDesc.text = String.format(
                getString(R.string.house_device_number),
                smartHomeService?.recvMsg?.size,
                smartHomeService?.controlList?.size
            )
        }
        initAccount()
        initFamily()
    }

    private fun initImmersionBar() {
        ImmersionBar.with(this).keyboardEnable(false).navigationBarWithKitkatEnable(false).navigationBarDarkIcon(true)
            .titleBar(R.id.cl_account).navigationBarColor(R.color.transparent).statusBarDarkFont(true).init()
    }

    private fun onBannerClick(data: NHAdInfo) {
        when (data.linkType) {
            NHAdLinkType.Link,
            NHAdLinkType.Content -> {
                val intent = Intent(activity, BrowserActivity::class.java)
                intent.putExtra("intent_title", data.name)
                intent.putExtra("intent_url", data.linkUrl)
                startActivity(intent)
            }

            NHAdLinkType.Wxminiapp -> {
                WeChatLauncher.getInstance()?.launchMiniProgram(data.appletOriginalId, data.linkUrl, 0)
            }

            else -> {}
        }
    }

    private fun initAd() {
        smartHomeService?.getAds(NHAdType.Info, NHAdDisplayType.Permanent)
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribeOn(Schedulers.io())
            ?.compose(bindToLifecycle())
            ?.subscribe({ response ->
                binding.banAd.setVisibility(if (response.first?.size ?: 0 > 0) View.VISIBLE else View.GONE)
                val infos = response.first
                if (infos != null && !infos.contentEquals(ads)) {
                    binding.banAd.stop()
                    ads = infos
                    binding.banAd.setDatas(infos.toMutableList())
                }
            }, {
                binding.banAd.setVisibility(View.GONE)
            })?.emitSubscription(disposables)
    }
}
