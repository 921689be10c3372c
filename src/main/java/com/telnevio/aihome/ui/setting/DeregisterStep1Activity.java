/*
 * First step of account deregistration. It lists four cancellation conditions in a RecyclerView,
 * and its Next button opens DeregisterStep2Activity. Each onResume asks NAService.fetchMessages on
 * an io thread, then on the main thread sets the first condition's checked state and the button's
 * enabled state from the same flag, so returning to the screen re-checks it. Tapping a child view
 * of any condition row opens a fixed uni_modules page through UniMpHost.
 */
package com.telnevio.aihome.ui.setting;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.telnevio.aihome.R;
import com.telnevio.aihome.databinding.ActivityDeregisterStep1Binding;
import com.telnevio.aihome.ui.base.BaseTopActivity;
import com.telnevio.aihomelib.service.NAService;

import app.platform.UniMpHost;
import app.platform.ViewClickExt;

import app.ui.adapter.CancellationAdapter;

import io.reactivex.rxjava3.schedulers.Schedulers;

import kotlin.Unit;

import java.util.ArrayList;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import kotlin.collections.CollectionsKt;

/**
 * 注销过程步骤一
 */
public final class DeregisterStep1Activity extends BaseTopActivity<ActivityDeregisterStep1Binding> {

    /**
     * The order matters: onResume updates index 0 and notifies position 0, so CONDITION1 must stay
     * first.
     */
    public ArrayList<CancellationAdapter.CancellationCondition> conditions = CollectionsKt.arrayListOf(
            CancellationAdapter.CancellationCondition.CONDITION1,
            CancellationAdapter.CancellationCondition.CONDITION2,
            CancellationAdapter.CancellationCondition.CONDITION3,
            CancellationAdapter.CancellationCondition.CONDITION4);
    public CancellationAdapter cancellationAdapter;

    @Override
    public void initViews() {

    }

    @Override
    public void initData() {
        AppCompatButton btnNext = getContentBinding().btnNext;
        // The Kotlin extension takes a function returning Unit, hence the explicit Unit.INSTANCE
        // return.
        ViewClickExt.setOnSingleClick(btnNext, view -> {
            openStep2(view);
            return Unit.INSTANCE;
        });
    }

    private void openStep2(View view) {
        Intent intent = new Intent(DeregisterStep1Activity.this, DeregisterStep2Activity.class);
        startActivity(intent);
    }

    @Override
    public void initListeners() {
        getBinding().topbar.tvTitle.setText(getString(R.string.cancellation_conditions));

        ActivityDeregisterStep1Binding contentBinding = getContentBinding();
        // onResume calls notifyItemChanged on this adapter, so it relies on the adapter having
        // been assigned here first.
        cancellationAdapter = new CancellationAdapter(conditions);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        contentBinding.rvPermission.setLayoutManager(layoutManager);
        contentBinding.rvPermission.setAdapter(cancellationAdapter);

        // The position is ignored: a child click in any row opens the same page.
        cancellationAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            UniMpHost.UniMpCompanion.getInstance().openApp("/uni_modules/uni-aihome-apartment-management/mp-pack/pages/apartment-list-home");
        });
    }

    @Override
    public ActivityDeregisterStep1Binding createContentBinding(LayoutInflater layoutInflater) {
        ActivityDeregisterStep1Binding binding = ActivityDeregisterStep1Binding.inflate(layoutInflater);
        return binding;
    }

    @Override
    public void onResume() {
        super.onResume();

        NAService service = getService();
        // Without a service nothing is fetched, and the button keeps whatever enabled state it
        // already has.
        if (service != null) {
            service.fetchMessages()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .compose(bindToLifecycle()).subscribe((nhLogoffCheckResult) -> {
                        // Boolean.FALSE.equals treats null like true, so a null or true exit flag
                        // leaves the condition unchecked and Next disabled. Only an explicit false
                        // checks it and enables Next.
                        conditions.get(0).setChecked(Boolean.FALSE.equals(nhLogoffCheckResult.getExitSmarthomeManagerApartments()));
                        getContentBinding().btnNext.setEnabled(Boolean.FALSE.equals(nhLogoffCheckResult.getExitSmarthomeManagerApartments()));

                        cancellationAdapter.notifyItemChanged(0);
                    }, (throwable) -> {
                        // On failure only the error message is shown, and the condition and button
                        // keep their previous state.
                        showToast(throwable.getMessage());
                    });
        }
    }
}
