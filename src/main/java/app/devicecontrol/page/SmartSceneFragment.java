/*
 * Shows the smart-home scene page: a title with the current apartment, a grid of manual scenes and
 * a list of automatic linkages, or an empty page that prompts a login or a gateway setup. initData
 * loads zones, scenes and linkages from the smart home service on the IO scheduler and applies
 * them on the main thread. setManualScenes and filterManualScenes narrow the manual grid to
 * selectedZone, which ZonePickerDialog changes through a flat or a floor-grouped picker.
 * initListener wires refresh, broadcast-driven reloads and clicks that run scenes, toggle linkages
 * or open pages through UniMpHost, and onStart begins a timer that patches linkage statuses in
 * place.
 */
package app.devicecontrol.page;

import android.content.res.ColorStateList;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.flexbox.FlexboxLayoutManager;
import com.gyf.immersionbar.ImmersionBar;
import com.kongzue.dialogx.dialogs.CustomDialog;
import com.kongzue.dialogx.interfaces.OnBindView;
import com.kyleduo.switchbutton.SwitchButton;
import com.telnevio.aihome.R;
import com.telnevio.aihome.databinding.FragmentSmartBinding;
import com.telnevio.aihomelib.service.NAService;
import com.telnevio.nhaihomelib.model.NHDeviceZone;
import com.telnevio.nhaihomelib.model.NHLinkage;
import com.telnevio.nhaihomelib.model.NHLinkageStatus;
import com.telnevio.nhaihomelib.model.NHLinkageStatusResult;
import com.telnevio.nhaihomelib.model.NHScene;
import com.telnevio.nhaihomelib.model.NHUserApartment;
import com.telnevio.nhaihomelib.service.SmartHomeService;
import com.telnevio.nhcommunitylib.model.NHAppConfig;
import com.telnevio.nhcommunitylib.service.NHService;

import app.platform.UniMpHost;
import app.platform.ViewClickExt;

import app.scene.Broadcaster;
import app.scene.SceneRepository;

import app.download.GsonUtils;
import app.download.ObservableExtensionsKt;
import com.chad.library.adapter.base.entity.node.BaseExpandNode;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.trello.rxlifecycle4.android.FragmentEvent;

import app.ui.adapter.AutoSceneAdapter;
import app.ui.adapter.FirstNode;
import app.ui.adapter.SceneListAdapter;
import app.ui.adapter.SecondNode;
import app.ui.adapter.ZoneFlexAdapter;
import app.ui.adapter.ZoneTreeAdapter;

import app.home.base.BaseHomeFragment;

import lb.InitObservableProvider;

import io.reactivex.rxjava3.schedulers.Schedulers;

import kotlin.Unit;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import io.reactivex.rxjava3.core.Observable;

import io.reactivex.rxjava3.disposables.Disposable;

import io.reactivex.rxjava3.functions.Consumer;

import org.json.JSONObject;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class SmartSceneFragment extends BaseHomeFragment<FragmentSmartBinding> {
    /**
     * Zone that filters the manual grid. initData resets it to a "zone_all" entry on every load,
     * so a refresh drops any earlier filter, and the picker dialog writes it directly before
     * calling filterManualScenes.
     */
    public NHDeviceZone selectedZone;

    //data
    public ArrayList<NHScene> manualScenes = new ArrayList<>();
    /**
     * Zones as last received, with a "zone_all" entry prepended and a "zone_unassigned" entry
     * appended; used by the flat picker and to fill the floor groups of the tree picker.
     */
    public ArrayList<NHDeviceZone> zoneList = new ArrayList<>();
    /**
     * One representative zone per distinct floor, sorted by FloorComparator, with an unassigned
     * entry added at the front when there is more than one floor.
     */
    public ArrayList<NHDeviceZone> floorZones = new ArrayList<>();

    /**
     * Both adapters are built in initEvents, and initListener and the initData callbacks
     * dereference them, so initEvents must run before either.
     */
    public AutoSceneAdapter autoSceneAdapter;
    public SceneListAdapter manualSceneAdapter;

    /**
     * Seconds between linkage status polls in initTimer; fixed when the fragment is constructed.
     */
    public final int deviceStatusInterval;

    /**
     * Reads the app config JSON once to pick the polling interval.
     */
    public SmartSceneFragment() {
        NHService service = getNaService();
        String json;
        if (service == null || (json = service.getAppConfigJson()) == null) {
            json = "";
        }
        NHAppConfig config = (NHAppConfig) GsonUtils.fromJson(json, NHAppConfig.class);
        // The configured fetch interval is used only when the parsed config, its basic section and
        // the interval value are all present; otherwise the interval is 10 seconds.
        this.deviceStatusInterval = config != null && config.getBasic() != null && config.getBasic().getDeviceStatusFetchInterval() != null ? config.getBasic().getDeviceStatusFetchInterval() : 10;
    }

    @Override
    public void initData(boolean showError) {
        SmartHomeService service = getSmartHomeService();
        // Used only as a flag: it becomes non-null once the service, the current apartment and the
        // second service lookup all succeed and the three loads are started. If it stays null, the
        // logged-out or no-service empty page is shown at the end of the method.
        Unit unit1 = null;
        if (service != null) {
            NHUserApartment current = service.getCurrentApartment();

            if (current != null) {
                getMBinding().tvAsset.setText(current.getApartmentName());
                getMBinding().tvAsset.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_asset_expand, 0);

                // The empty page starts hidden and is shown again later by updateEmptyState only
                // if both scene lists turn out empty.
                getMBinding().clEmpty.getRoot().setVisibility(View.INVISIBLE);
                getMBinding().ivAdd.setVisibility(View.VISIBLE);

                SmartHomeService gatewayService = getSmartHomeService();
                // Without a gateway nothing is loaded: the refresh spinner is stopped and every
                // scene section is hidden behind an "add now" empty page, then the method returns
                // before unit1 is set.
                if (gatewayService == null || gatewayService.getGateway() == null) {
                    getMBinding().clEmpty.tvTip.setText(getString(R.string.no_gateway_added_yet));
                    getMBinding().clEmpty.tvTip.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.drawable.ic_no_content, 0, 0);
                    getMBinding().clEmpty.btnSure.setText(getString(R.string.add_now));
                    getMBinding().clEmpty.btnSure.setVisibility(View.VISIBLE);

                    getMBinding().slScene.finishRefresh();
                    getMBinding().clEmpty.getRoot().setVisibility(View.VISIBLE);
                    getMBinding().ivFilter.setVisibility(View.GONE);
                    getMBinding().tvManualScene.setVisibility(View.GONE);
                    getMBinding().rvManualScene.setVisibility(View.GONE);
                    getMBinding().tvAutoScene.setVisibility(View.GONE);
                    getMBinding().rvAutoScene.setVisibility(View.GONE);
                    return;
                }

                getMBinding().clEmpty.tvTip.setText(getString(R.string.no_scenes_added_yet));
                getMBinding().clEmpty.tvTip.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.drawable.ic_no_scene, 0, 0);
                getMBinding().clEmpty.btnSure.setVisibility(View.INVISIBLE);
                SmartHomeService localService = getSmartHomeService();
                getMBinding().tvLocal.setVisibility(localService != null && localService.isLocalMode() ? View.VISIBLE : View.GONE);

                // Resetting the filter here means each reload, including pull-to-refresh and
                // broadcast reloads, shows all manual scenes again.
                selectedZone = new NHDeviceZone("zone_all", getString(R.string.all_zone), null, null, null);

                SmartHomeService homeService = getSmartHomeService();
                if (homeService != null) {

                    // The three loads below run independently; each subscribes on the IO
                    // scheduler, delivers on the main thread and is bound to the fragment
                    // lifecycle, so no view is touched off the main thread.
                    Observable<NHDeviceZone[]> zone_obs = homeService.getZones()
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .compose(bindToLifecycle());

                    // Rebuilds the zone data used by the picker dialog. It runs only when the
                    // received zones differ from those already held by the manual scene adapter.
                    Disposable zone_subscription = zone_obs.subscribe(zones -> {
                        ArrayList<NHDeviceZone> oldZones = manualSceneAdapter.getZones();

                        // Arrays.equals compares element by element with equals, so an unchanged
                        // zone list leaves zoneList and floorZones exactly as they were. When the
                        // adapter holds no list, the null side makes the comparison false for any
                        // non-null array.
                        boolean is_eq = Arrays.equals(oldZones != null ? oldZones.toArray(new NHDeviceZone[0]) : null, zones);

                        if (is_eq)
                            return;

                        ArrayList<NHDeviceZone> adapterZones = manualSceneAdapter.getZones();
                        if (adapterZones != null)
                            adapterZones.clear();
                        ArrayList<NHDeviceZone> targetZones = manualSceneAdapter.getZones();
                        if (targetZones != null)
                            Collections.addAll(targetZones, zones);

                        // Zones whose floor is null or empty are kept in zoneList but take no part
                        // in the floor grouping below.
                        zoneList = new ArrayList<>(Arrays.asList(zones));
                        ArrayList<NHDeviceZone> hasParentZoneArray = new ArrayList<>();
                        for (NHDeviceZone zone : zoneList) {
                            String floor = zone.getFloor();
                            if (floor != null && floor.length() != 0)
                                hasParentZoneArray.add(zone);
                        }

                        // keep the first zone of every floor
                        HashSet<String> floors = new HashSet<>();
                        ArrayList<NHDeviceZone> distinctParents = new ArrayList<>();
                        for (NHDeviceZone zone : hasParentZoneArray) {
                            if (floors.add(zone.getFloor()))
                                distinctParents.add(zone);
                        }
                        ArrayList<NHDeviceZone> sortedList = new ArrayList<>(distinctParents);
                        Collections.sort(sortedList, new FloorComparator());
                        // For example, zones on floors "2", "1", "2" and "B" give distinct parents
                        // for "2", "1" and "B", which sort to 1, 2, B.
                        floorZones = new ArrayList<>(sortedList);

                        // These sentinel ids are the ones filterManualScenes tests for. "zone_all"
                        // goes first and "zone_unassigned" goes last in the flat list.
                        zoneList.add(0, new NHDeviceZone("zone_all", homeService.getString(R.string.all), null, null, homeService.getString(R.string.unassigned)));
                        zoneList.add(new NHDeviceZone("zone_unassigned", homeService.getString(R.string.unassigned), null, null, homeService.getString(R.string.unassigned)));

                        // The floor count is checked before the unassigned entry is inserted. Two
                        // real floors give floorZones a size of 3 and switch the picker to tree
                        // mode, while one floor leaves it at size 1 and the flat picker is used.
                        if (!hasSingleFloor())
                            floorZones.add(0, new NHDeviceZone("zone_unassigned", homeService.getString(R.string.unassigned), null, null, homeService.getString(R.string.unassigned)));

                    }, throwable -> {
                    });

                    ObservableExtensionsKt.emitSubscription(zone_subscription, getCompositeDisposable());

                    // Both lists are captured by the callbacks of both streams, so whichever
                    // stream finishes or fails calls updateEmptyState with the latest contents of
                    // both.
                    ArrayList<NHScene> manualSceneArray = new ArrayList<>();
                    ArrayList<NHLinkage> autoSceneArray = new ArrayList<>();

                    // Keeps a copy for the empty-state check and passes a separate list to
                    // setManualScenes, which stores it as the unfiltered source.
                    Consumer<NHScene[]> onScenes = scenes -> {
                        manualSceneArray.clear();
                        Collections.addAll(manualSceneArray, scenes);

                        setManualScenes(new ArrayList<>(Arrays.asList(scenes)));
                    };
                    Consumer<Throwable> onSceneError = throwable -> {
                        if (showError)
                            showToastMessage(throwable.getMessage());

                        // A failed load still updates the empty state from whatever the other
                        // stream has delivered so far; the toast appears only when the caller
                        // asked for errors.
                        updateEmptyState(manualSceneArray, autoSceneArray);
                    };

                    // A completed manual load calls updateEmptyState, and so does a failed one,
                    // through onSceneError.
                    Observable<NHScene[]> manual_obs = homeService.getScenes()
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread()).compose(bindToLifecycle());

                    Disposable manual_subscription = manual_obs.subscribe(
                            onScenes,
                            onSceneError,
                            () -> updateEmptyState(manualSceneArray, autoSceneArray));

                    ObservableExtensionsKt.emitSubscription(manual_subscription, getCompositeDisposable());

                    Consumer<NHLinkage[]> onLinkages = linkages -> {
                        autoSceneArray.clear();
                        Collections.addAll(autoSceneArray, linkages);
                        setAutoScenes(new ArrayList<>(Arrays.asList(linkages)));
                    };

                    Consumer<Throwable> onLinkageError = throwable -> {
                        if (showError)
                            showToastMessage(throwable.getMessage());
                        updateEmptyState(manualSceneArray, autoSceneArray);
                    };


                    // Linkages feed the automatic list through setAutoScenes; this list is also
                    // the one initTimer later patches by position.
                    Observable<NHLinkage[]> auto_obs = homeService.getLinkages()
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread()).compose(bindToLifecycle());


                    Disposable auto_subscription = auto_obs.subscribe(onLinkages, onLinkageError,
                            () -> updateEmptyState(manualSceneArray, autoSceneArray));

                    ObservableExtensionsKt.emitSubscription(auto_subscription, getCompositeDisposable());
                    unit1 = Unit.INSTANCE;
                }
            }
        }
        // Reached when there is no smart home service, no current apartment, or the second service
        // lookup fails. The page shows a welcome title without the expand arrow, hides every scene
        // section and shows the empty page with its button visible.
        if (unit1 == null) {
            //tv_asset
            getMBinding().tvAsset.setText(getString(R.string.welcome_home));
            getMBinding().tvAsset.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);

            //SmartRefreshLayout
            getMBinding().slScene.finishRefresh();

            //iv_add
            getMBinding().ivAdd.setVisibility(View.INVISIBLE);

            //empty page
            getMBinding().clEmpty.getRoot().setVisibility(View.VISIBLE);

            //RecyclerView
            getMBinding().ivFilter.setVisibility(View.GONE);
            getMBinding().tvManualScene.setVisibility(View.GONE);
            getMBinding().rvManualScene.setVisibility(View.GONE);
            getMBinding().tvAutoScene.setVisibility(View.GONE);
            getMBinding().rvAutoScene.setVisibility(View.GONE);

            getMBinding().clEmpty.btnSure.setVisibility(View.VISIBLE);
            NAService naService = getNaService();
            // The empty-page text and button label depend on login state; the btnSure click
            // handler checks needsLogin again to choose between opening login and opening the
            // add-device page.
            if (naService != null && naService.needsLogin()) {
                getMBinding().clEmpty.tvTip.setText(getString(R.string.smart_control_tip));
                getMBinding().clEmpty.tvTip.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.drawable.ic_unlogin, 0, 0);
                getMBinding().clEmpty.btnSure.setText(getString(R.string.login_now));
            } else {
                getMBinding().clEmpty.tvTip.setText(getString(R.string.no_gateway_added_yet));
                getMBinding().clEmpty.tvTip.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.drawable.ic_no_content, 0, 0);
                getMBinding().clEmpty.btnSure.setText(getString(R.string.add_now));
            }
        }
    }

    @Override
    public void initListener() {

        // Pull-to-refresh reloads silently: load errors are not toasted, and updateEmptyState
        // finishes the refresh animation.
        getMBinding().slScene.setOnRefreshListener(refreshLayout -> initData(false));

        Observable<Object> local_obs = InitObservableProvider.INSTANCE.get()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());

        // Each emission re-reads the local-mode flag, so the tvLocal badge follows mode changes
        // without a full reload.
        Disposable local_subscription = local_obs.subscribe(unit -> {
            SmartHomeService service = getSmartHomeService();
            getMBinding().tvLocal.setVisibility(service != null && service.isLocalMode() ? View.VISIBLE : View.GONE);
        });

        ObservableExtensionsKt.emitSubscription(local_subscription, getCompositeDisposable());

        // throttleFirst passes the first event and drops the rest for one second, so a burst of
        // broadcasts triggers a single reload.
        Observable<Unit> timer_obs = Broadcaster.Companion.getInstance().events()
                .throttleFirst(1000L, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());

        // Clearing both adapters and hiding the section titles before reloading prevents scenes
        // from the previous state staying on screen while the new data loads.
        Disposable timer_subscription = timer_obs.subscribe(result -> {
            getMBinding().tvAutoScene.setVisibility(View.GONE);
            getMBinding().tvManualScene.setVisibility(View.GONE);

            manualSceneAdapter.setDiffNewData(new ArrayList<NHScene>());
            autoSceneAdapter.setDiffNewData(new ArrayList<NHLinkage>());

            initData(false);
        });

        ObservableExtensionsKt.emitSubscription(timer_subscription, getCompositeDisposable());


        // Updates only the title text; the scene data itself is not reloaded here.
        Observable<Unit> ast = Broadcaster.Companion.getApartmentChanged().events().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        Disposable ast_subscription = ast.subscribe(result -> {
            NAService naService = getNaService();
            SmartHomeService homeService;
            NHUserApartment apartment;
            String apartmentName;
            if (naService != null && (homeService = naService.getSmartHomeService()) != null && (apartment = homeService.getCurrentApartment()) != null) {
                apartmentName = apartment.getApartmentName();
            } else {
                apartmentName = null;
            }
            getMBinding().tvAsset.setText(apartmentName);
        });

        ObservableExtensionsKt.emitSubscription(ast_subscription, getCompositeDisposable());

        // Pushed messages are JSON objects; getString throws when the "model" key is absent.
        Observable<String> http_obs = EventDispatcher.getInstance().messages()
                .throttleFirst(1000L, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle());

        Disposable http_subscription = http_obs.subscribe(json -> {
            String model = new JSONObject(json).getString("model");
            // Only scene or linkage changes trigger a reload; other message models are ignored.
            // Throttling limits reloads to one per second.
            if ("scene".equals(model) || "linkage".equals(model)) {
                initData(false);
            }
        });

        ObservableExtensionsKt.emitSubscription(http_subscription, getCompositeDisposable());

        // mask 3: the click interval and the flag keep their default values
        ViewClickExt.setOnSingleClick(getMBinding().tvAsset, new Function1<View, Unit>() {
            @Override
            public Unit invoke(View it) {
                // The apartment picker opens only when the service returns at least one apartment;
                // with a null or empty collection the tap does nothing.
                SmartHomeService service = getSmartHomeService();
                Collection<?> assets = service != null ? service.getApartments() : null;

                if (assets != null && !assets.isEmpty()) {
                    showApartmentDialog(getMBinding().tvAsset);
                }
                return Unit.INSTANCE;
            }
        });

        ViewClickExt.setOnSingleClick(getMBinding().ivAdd, new Function1<View, Unit>() {
            @Override
            public Unit invoke(View it) {
                showSmartHomeMoreDialog(getMBinding().ivAdd);
                return Unit.INSTANCE;
            }
        });

        ViewClickExt.setOnSingleClick(getMBinding().tvLocal, new Function1<View, Unit>() {
            @Override
            public Unit invoke(View it) {
                String host_j = getString(R.string.aihome_aiot);
                String private_key = "";

                Function0<Unit> confirm = new Function0<Unit>() {
                    @Override
                    public Unit invoke() {
                        return Unit.INSTANCE;
                    }
                };
                Function0<Unit> canel = new Function0<Unit>() {
                    @Override
                    public Unit invoke() {
                        return Unit.INSTANCE;
                    }
                };

                showConfirm(host_j, null, private_key, confirm, canel, null, false);
                return Unit.INSTANCE;
            }
        });

        // Chooses between login and adding a device from the same needsLogin test that initData
        // used to label the button.
        ViewClickExt.setOnSingleClick(getMBinding().clEmpty.btnSure, new Function1<View, Unit>() {
            @Override
            public Unit invoke(View view) {
                NAService naService = getNaService();
                boolean unlogin = naService != null && naService.needsLogin();

                if (unlogin) {
                    openLogin();
                } else {
                    UniMpHost.UniMpCompanion.getInstance().openApp("/uni_modules/uni-aihome-device-management/app-pack/pages/product-category");
                }
                return Unit.INSTANCE;
            }
        });

        // The dialog is aligned to tvManualScene, shifted left by that view's current width plus a
        // dimension and down by another, so the header must already be laid out for the offset to
        // be right.
        ViewClickExt.setOnSingleClick(getMBinding().ivFilter, new Function1<View, Unit>() {
            @Override
            public Unit invoke(View v) {
                ZonePickerDialog picker = new ZonePickerDialog(SmartSceneFragment.this);
                CustomDialog.build()
                        .setCustomView(picker)
                        .setMaskColor(getResources().getColor(R.color.mask, null))
                        .setAlignBaseViewGravity(getMBinding().tvManualScene, 8388693, -getMBinding().tvManualScene.getWidth() - getResources().getDimensionPixelSize(R.dimen.general_twenty_six), getResources().getDimensionPixelSize(R.dimen.general_ten), 0, 0)
                        .show();
                return Unit.INSTANCE;
            }
        });

        //Manual Scenes
        manualSceneAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The scene id fills the %s of the route, e.g. id 42 gives
            // "...edit-manual-scene?id=42", which is opened through UniMpHost.
            NHScene scene = manualSceneAdapter.getItem(position);
            String route = "uni_modules/uni-aihome-scene-management/app-pack/pages/edit-manual-scene?id=%s";
            Object[] id = new Object[]{scene.getId()};
            String cmd = String.format(route, id);
            UniMpHost.UniMpCompanion.getInstance().openApp(cmd);
        });

        //auto scenes
        autoSceneAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Same pattern as the manual scenes, but the linkage id fills the auto-scene editor
            // route.
            NHLinkage linkage = autoSceneAdapter.getItem(position);
            String route = "uni_modules/uni-aihome-scene-management/app-pack/pages/edit-auto-scene?id=%s";
            Object[] id = new Object[]{linkage.getId()};
            String cmd = String.format(route, id);
            UniMpHost.UniMpCompanion.getInstance().openApp(cmd);
        });

        // Runs the tapped scene. The sound plays before the request, success shows a toast on
        // completion rather than per emission, and a failure shows the error message.
        manualSceneAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            playOnSoundFx();
            NHScene data = manualSceneAdapter.getItem(position);
            // A null control observable means nothing is sent and no toast appears.
            Observable<Object> control = data.controlScene();
            if (control != null) {
                Disposable executing = control.subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .compose(bindToLifecycle())
                        .subscribe(
                                unit -> {
                                },
                                throwable -> showToastMessage(throwable.getMessage()),
                                () -> showToastRes(R.string.execute_successfully)
                        );
                ObservableExtensionsKt.emitSubscription(executing, getCompositeDisposable());
            }
        });

        // The adapter reports each switch change with the linkage, the new checked state and the
        // button that changed.
        autoSceneAdapter.setListener(
                new Function3<NHLinkage, Boolean, SwitchButton, Unit>() {
                    @Override
                    public Unit invoke(NHLinkage item, Boolean isChecked, SwitchButton buttonView) {
                        onLinkageToggle(item, isChecked, buttonView);
                        return Unit.INSTANCE;
                    }

                    private void onLinkageToggle(NHLinkage item, boolean isChecked, SwitchButton buttonView) {

                        if (isChecked) {
                            playOnSoundFx();
                        } else {
                            playOffSoundFx();
                        }

                        // Maps the switch state to Enable or Unable; the switch already shows the
                        // new state before the request finishes.
                        Observable<Object> switch_subscription = item.updateLinkageStatus(isChecked ? NHLinkageStatus.Enable : NHLinkageStatus.Unable);

                        if (switch_subscription != null) {

                            switch_subscription = switch_subscription.subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .compose(bindToLifecycle());

                            Disposable subscription = switch_subscription.subscribe(
                                    r -> {
                                    },
                                    throwable -> {
                                        // On failure the switch is flipped back without firing its
                                        // listener, so the rollback does not send a second update;
                                        // success leaves the switch as the user set it.
                                        buttonView.setCheckedNoEvent(!isChecked);
                                        showToastMessage(throwable.getMessage());
                                    }
                            );
                            ObservableExtensionsKt.emitSubscription(subscription, getCompositeDisposable());
                        }
                    }
                }
        );
    }

    /**
     * Called when either load completes or fails. While a pull-to-refresh is active it only ends
     * the animation after 700 ms and leaves the empty page and refresh setting alone. Otherwise
     * the empty page shows only when both lists are empty, and pull-to-refresh is enabled only
     * when at least one has items.
     */
    public final void updateEmptyState(ArrayList manualSceneArray, ArrayList autoSceneArray) {
        if (getMBinding().slScene.isRefreshing()) {
            getMBinding().slScene.finishRefresh(700);
        } else {
            getMBinding().clEmpty.getRoot().setVisibility(!autoSceneArray.isEmpty() || !manualSceneArray.isEmpty() ? View.INVISIBLE : View.VISIBLE);
            getMBinding().slScene.setEnableRefresh(!autoSceneArray.isEmpty() || !manualSceneArray.isEmpty());
        }
    }

    /**
     * An empty list hides both the automatic title and its list; the adapter receives the list
     * either way.
     */
    public final void setAutoScenes(ArrayList<NHLinkage> scenes) {
        getMBinding().tvAutoScene.setVisibility(scenes.isEmpty() ? View.GONE : View.VISIBLE);
        getMBinding().rvAutoScene.setVisibility(scenes.isEmpty() ? View.GONE : View.VISIBLE);
        autoSceneAdapter.setDiffNewData(scenes);
    }

    /**
     * The title, filter icon and grid are hidden together when there are no manual scenes.
     */
    public final void setManualScenes(ArrayList<NHScene> scenes) {
        getMBinding().tvManualScene.setVisibility(scenes.isEmpty() ? View.GONE : View.VISIBLE);
        getMBinding().ivFilter.setVisibility(scenes.isEmpty() ? View.GONE : View.VISIBLE);
        getMBinding().rvManualScene.setVisibility(scenes.isEmpty() ? View.GONE : View.VISIBLE);

        // Stored unfiltered so that later zone changes can filter again without reloading.
        this.manualScenes = scenes;

        filterManualScenes();
    }

    /**
     * Chooses the grid contents from selectedZone by id. Three cases: "zone_all" shows everything,
     * "zone_unassigned" shows scenes with no zone id, and any other id shows scenes whose zone id
     * equals it.
     */
    public final void filterManualScenes() {

        NHDeviceZone zone = this.selectedZone;
        String zone_id = zone != null ? zone.getId() : null;

        // The filter icon keeps its default tint only in the "all" case; both other branches tint
        // it so that an active filter stays visible.
        if (Objects.equals(zone_id, "zone_all")) {
            getMBinding().ivFilter.setImageTintList((ColorStateList) null);
            getMBinding().ivFilter.setBackgroundTintList((ColorStateList) null);

            manualSceneAdapter.setDiffNewData(this.manualScenes);
        } else if (Objects.equals(zone_id, "zone_unassigned")) {
            getMBinding().ivFilter.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(this.requireActivity(), R.color.general_basic)));
            getMBinding().ivFilter.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(this.requireActivity(), R.color.general_basic_5)));

            // Example: scenes with zone ids null, "" and "z1" leave the first two under this
            // filter.
            ArrayList<NHScene> filterList = new ArrayList<>();
            for (NHScene scene : this.manualScenes) {
                String sceneZoneId = scene.getZoneId();
                if (sceneZoneId == null || sceneZoneId.length() == 0) {
                    filterList.add(scene);
                }
            }
            ArrayList<NHScene> array = new ArrayList<>(filterList);

            manualSceneAdapter.setDiffNewData(array);
        } else {
            getMBinding().ivFilter.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(this.requireActivity(), R.color.general_basic)));
            getMBinding().ivFilter.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(this.requireActivity(), R.color.general_basic_5)));

            ArrayList<NHScene> filterList2 = new ArrayList<>();
            for (NHScene scene : this.manualScenes) {
                // If selectedZone is null, id is null and only scenes whose zone id is also null
                // pass.
                final String id = selectedZone != null ? selectedZone.getId() : null;
                if (Objects.equals(scene.getZoneId(), id)) {
                    filterList2.add(scene);
                }
            }
            ArrayList<NHScene> array = new ArrayList<>(filterList2);

            manualSceneAdapter.setDiffNewData(array);
        }
    }

    /**
     * titleBar(R.id.iv_add) lets ImmersionBar place the add button clear of the status bar, and
     * dark icons are requested for both bars.
     */
    private void initImmersionBar() {
        ImmersionBar.with(this).keyboardEnable(false).navigationBarWithKitkatEnable(false).navigationBarDarkIcon(true).titleBar(R.id.iv_add).navigationBarColor(R.color.transparent).statusBarDarkFont(true).init();
    }

    /**
     * Zero floors also count as single, so a home with no floor data always gets the flat picker.
     */
    private boolean hasSingleFloor() {
        return floorZones.size() <= 1;
    }

    /**
     * 初始化状刷定时器
     */
    private void initTimer() {
        // Without a service no timer starts; the method runs on every onStart because the
        // subscription ends at the STOP event.
        SmartHomeService service = getSmartHomeService();
        if (service != null) {
            // interval emits its first tick only after one full period, e.g. 10 seconds after
            // start with the default interval.
            Observable<Long> seconds = Observable.interval(deviceStatusInterval, TimeUnit.SECONDS).compose(bindUntilEvent(FragmentEvent.STOP));

            // Each tick requests the status list; an error becomes an empty result so one failed
            // request does not end the polling.
            Observable<NHLinkageStatusResult[]> merge = seconds
                    .flatMap(tick -> service.getLinkageStatusList(null)
                            .onErrorResumeNext(throwable -> Observable.<NHLinkageStatusResult[]>empty()))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread());

            // Collects the changed positions first and then applies them, so each status change
            // triggers a single item refresh instead of redrawing the whole list.
            Consumer<NHLinkageStatusResult[]> fetch = statuses -> {
                List<?> linkages = autoSceneAdapter.getData();
                ArrayList<Integer> indexes = new ArrayList<>();

                // statuses and adapter items are paired by position
                int count = Math.min(statuses.length, linkages.size());
                // Only the overlap is checked: with 3 statuses and 5 items, only indexes 0 to 2
                // are compared.
                for (int event_idx = 0; event_idx < count; event_idx++) {
                    NHLinkageStatusResult a = statuses[event_idx];
                    NHLinkage b = (NHLinkage) linkages.get(event_idx);

                    // A position updates only when its reactor id matches the item id there and
                    // the status differs. Example: statuses [A:on, B:off] against items [A:off,
                    // C:on] update index 0 and skip index 1 because B is not C.
                    if (Objects.equals(a.getReactorId(), b.getId()) && a.getStatus() != b.getStatus())
                        indexes.add(event_idx);
                }

                // notifyItemChanged redraws just the changed row, leaving the other switches as
                // they are.
                for (int event_idx : indexes) {
                    autoSceneAdapter.getData().get(event_idx).setStatus(statuses[event_idx].getStatus());
                    autoSceneAdapter.notifyItemChanged(event_idx);
                }
            };

            Disposable update = merge.subscribe(fetch);
            ObservableExtensionsKt.emitSubscription(update, getCompositeDisposable());
        }
    }


    @Override
    public FragmentSmartBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        // attachToParent is false, so the base fragment attaches the inflated root itself.
        return FragmentSmartBinding.inflate(inflater, container, false);
    }

    @Override
    public void initEvents() {
        // Sets up the system bars first, then the adapters that initListener and initData depend
        // on.
        this.initImmersionBar();

        //Manual Scenes adapter
        manualSceneAdapter = new SceneListAdapter(new ArrayList<>());
        // Manual scenes appear in a two-column vertical grid; automatic scenes go in a single
        // vertical list below.
        getMBinding().rvManualScene.setLayoutManager(new GridLayoutManager(getActivity(), 2, RecyclerView.VERTICAL, false));
        getMBinding().rvManualScene.setAdapter(manualSceneAdapter);

        //Intelligent event
        autoSceneAdapter = new AutoSceneAdapter(new ArrayList<>());
        getMBinding().rvAutoScene.setLayoutManager(new LinearLayoutManager(getActivity()));
        getMBinding().rvAutoScene.setAdapter(autoSceneAdapter);

        GradientDrawable gd = new GradientDrawable();
        gd.setShape(GradientDrawable.RECTANGLE);
        gd.setGradientType(GradientDrawable.LINEAR_GRADIENT);
        gd.setOrientation(GradientDrawable.Orientation.TOP_BOTTOM);
        // With a custom theme the two gradient colors come from the theme config; otherwise a
        // fixed pair is used, running top to bottom behind the page.
        gd.setColors(isCustomTheme() ? new int[]{
                android.graphics.Color.parseColor(getThemeConfig() == null ? null : getThemeConfig().getBgSmartStartColor()),
                android.graphics.Color.parseColor(getThemeConfig() == null ? null : getThemeConfig().getBgSmartEndColor())
        } : new int[]{
                android.graphics.Color.parseColor("#FFD9FFE9"),
                android.graphics.Color.parseColor("#00FAF7F9")
        });
        getMBinding().bgSmarthome.setImageDrawable(gd);
    }

    @Override
    public void onStart() {
        // The timer starts after the base onStart on each start, and bindUntilEvent stops it at
        // the matching STOP.
        super.onStart();
        this.initTimer();
    }

    // floors that are not numbers sort last
    public static final class FloorComparator implements Comparator<NHDeviceZone> {
        /**
         * Null floors count the same as non-numeric ones and both map to Integer.MAX_VALUE;
         * Collections.sort is stable, so such zones keep their relative order. Example: "3", "x",
         * "1" sort to "1", "3", "x".
         */
        @Override
        public int compare(NHDeviceZone a, NHDeviceZone b) {
            int first = Integer.MAX_VALUE;
            String floor = a.getFloor();
            if (floor != null) {
                try {
                    first = Integer.parseInt(floor);
                } catch (NumberFormatException ignored) {
                    first = Integer.MAX_VALUE;
                }
            }

            int second = Integer.MAX_VALUE;
            String floor1 = b.getFloor();
            if (floor1 != null) {
                try {
                    second = Integer.parseInt(floor1);
                } catch (NumberFormatException ignored) {
                    second = Integer.MAX_VALUE;
                }
            }

            // Integer.compare avoids the overflow that subtracting MAX_VALUE from a negative floor
            // would cause.
            return Integer.compare(first, second);
        }
    }

    /**
     * Builds the zone picker inside a DialogX custom dialog from the fragment's current zoneList,
     * floorZones and selectedZone, and writes the choice back to the fragment.
     */
    public static final class ZonePickerDialog extends OnBindView<CustomDialog> {
        public final SmartSceneFragment fragment;

        /**
         * The layout resource is inflated by OnBindView and then handed to onBind.
         */
        public ZonePickerDialog(SmartSceneFragment fragment) {
            super(R.layout.dialog_pick_zone_flex);
            this.fragment = fragment;
        }

        @Override
        public void onBind(CustomDialog dialog, View v) {
            bindView(dialog, v);
        }

        /**
         * Chooses between a flat list and a floor tree using the same hasSingleFloor test that
         * decided whether floorZones got an unassigned entry.
         */
        public void bindView(final CustomDialog dialog, View v) {
            RecyclerView recycler = (RecyclerView) v.findViewById(R.id.rv_zone);

            // Flat mode lists every zone in zoneList, including the "all" and "unassigned"
            // entries, in a wrapping flex layout; the selected zone is passed so it can be marked.
            if (fragment.hasSingleFloor()) {

                // A tap sets the fragment's zone, refilters the grid immediately and closes the
                // dialog.
                final ZoneFlexAdapter zoneAdapter1 = new ZoneFlexAdapter(fragment.zoneList, fragment.selectedZone);

                FlexboxLayoutManager manager = new FlexboxLayoutManager(fragment.getActivity());
                manager.setFlexDirection(0);
                manager.setFlexWrap(1);
                manager.setJustifyContent(0);
                manager.setAlignItems(0);

                recycler.setLayoutManager(manager);
                recycler.setAdapter(zoneAdapter1);

                zoneAdapter1.setOnItemClickListener((adapter, itemView, position) -> {
                    fragment.selectedZone = zoneAdapter1.getItem(position);
                    fragment.filterManualScenes();
                    dialog.dismiss();
                });

                return;
            }
            // Tree mode builds one expanded group per floorZones entry, so every room is visible
            // without tapping a floor.
            ZoneTreeAdapter treeAdapter = new ZoneTreeAdapter();

            FlexboxLayoutManager manager = new FlexboxLayoutManager(fragment.getActivity());
            manager.setFlexDirection(0);
            manager.setFlexWrap(1);
            manager.setJustifyContent(0);
            manager.setAlignItems(0);

            recycler.setLayoutManager(manager);
            treeAdapter.setSelectedZone(fragment.selectedZone);

            // Sized to the number of floor groups, which is floorZones.size().
            ArrayList<BaseNode> array_node = new ArrayList<>(fragment.floorZones.size());

            for (NHDeviceZone next : fragment.floorZones) {
                final String floor = next.getFloor();

                ArrayList<NHDeviceZone> array_zone = new ArrayList<>();
                for (NHDeviceZone zone : fragment.zoneList) {
                    // Groups rooms by exact floor match, so a room appears under every group that
                    // shares its floor value, including zones without a floor when a group's floor
                    // is null.
                    if (Objects.equals(zone.getFloor(), floor)) {
                        array_zone.add(zone);
                    }
                }

                ArrayList<BaseNode> children = new ArrayList<>(array_zone.size());
                for (NHDeviceZone room : array_zone) {
                    children.add(new SecondNode(room));
                }
                List<BaseNode> rooms = new ArrayList<>(children);

                // A FirstNode holds the floor's representative zone and its rooms as SecondNode
                // children.
                BaseExpandNode first_node = new FirstNode(rooms, next);
                first_node.setExpanded(true);

                array_node.add(first_node);
            }

            treeAdapter.setList(new ArrayList<>(array_node));

            // Selection is handled by ZoneSelectListener, which needs both the fragment and the
            // dialog so that it can apply the filter and dismiss.
            treeAdapter.setListener(new ZoneSelectListener(fragment, dialog));

            recycler.setAdapter(treeAdapter);
            ViewGroup.LayoutParams params = recycler.getLayoutParams();
            // The tree list is fixed at seven and a half rows of a dimension, e.g. 60 px gives 450
            // px, so the half row shows there is more to scroll.
            params.height = (int) (recycler.getResources().getDimensionPixelSize(R.dimen.general_sixty) * 7.5f);
            recycler.setLayoutParams(params);
        }

        /**
         * Connects a tap in the floor tree to the fragment's zone filter.
         */
        public static final class ZoneSelectListener implements Function2<BaseNode, Integer, Unit> {
            public final SmartSceneFragment fragment;
            public final CustomDialog dialog;

            public ZoneSelectListener(SmartSceneFragment fragment, CustomDialog dialog) {
                this.fragment = fragment;
                this.dialog = dialog;
            }

            /**
             * Unboxes the position and passes the work to onNodeClick.
             */
            @Override
            public Unit invoke(BaseNode n, Integer s) {
                onNodeClick(n, ((Number) s).intValue());
                return Unit.INSTANCE;
            }

            public void onNodeClick(BaseNode data, int position) {
                // Only room nodes select a zone; taps on floor nodes fall through here without
                // changing the filter or closing the dialog.
                if (data instanceof SecondNode) {
                    fragment.selectedZone = ((SecondNode) data).getZone();
                    fragment.filterManualScenes();
                    dialog.dismiss();

                }
            }
        }
    }
}
