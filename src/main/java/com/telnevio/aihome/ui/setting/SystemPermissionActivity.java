/*
 * Shows as a checked list whether the app holds storage, microphone, camera and fine-location
 * permission. Tapping any row sends the user to the system's app-details settings screen.
 * initListeners builds the adapter over the shared permissions list. Every onResume rebuilds that
 * list and re-reads each grant, so returning from settings shows the current state.
 */
package com.telnevio.aihome.ui.setting;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.view.LayoutInflater;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.telnevio.aihome.R;
import com.telnevio.aihome.databinding.ActivitySystemPermissionBinding;
import com.telnevio.aihome.ui.base.BaseTopActivity;

import app.ui.adapter.PermissionAdapter;

import java.util.ArrayList;

/**
 * 系统权限管理Activity
 */
public final class SystemPermissionActivity extends BaseTopActivity<ActivitySystemPermissionBinding> {
    /**
     * Shared with the adapter. The fixed order STORAGE, MIC, CAMERA, LOCATION set in onResume is
     * what the index-based setChecked calls rely on.
     */
    public ArrayList<PermissionAdapter.PermissionType> permissions = new ArrayList<>();
    public PermissionAdapter permissionAdapter;

    @Override
    public void initViews() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void initListeners() {
        getBinding().topbar.tvTitle.setText(getString(R.string.privacy_permissions));
        setupRecyclerView();
    }

    private void setupRecyclerView() {
        ActivitySystemPermissionBinding contentBinding = getContentBinding();
        permissionAdapter = new PermissionAdapter(permissions);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        contentBinding.rvPermission.setLayoutManager(layoutManager);
        contentBinding.rvPermission.setAdapter(permissionAdapter);

        // Every row leads to the same target: a package: URI with this app's name opens its
        // details page, and FLAG_ACTIVITY_NEW_TASK starts it in its own task.
        permissionAdapter.setOnItemClickListener((adapter, view, position) -> {
            Intent intent = new Intent();
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
            intent.setData(Uri.fromParts("package", getPackageName(), null));
            startActivity(intent);
        });
    }

    @Override
    public ActivitySystemPermissionBinding createContentBinding(LayoutInflater layoutInflater) {
        ActivitySystemPermissionBinding binding = ActivitySystemPermissionBinding.inflate(layoutInflater);
        return binding;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Clearing first keeps repeated resumes from adding duplicate entries.
        permissions.clear();
        permissions.add(PermissionAdapter.PermissionType.STORAGE);
        permissions.add(PermissionAdapter.PermissionType.MIC);
        permissions.add(PermissionAdapter.PermissionType.CAMERA);
        permissions.add(PermissionAdapter.PermissionType.LOCATION);

        // 存储权限
        int checkStorage = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                ? ContextCompat.checkSelfPermission(this, "android.permission.READ_MEDIA_IMAGES")
                : ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE);
        // Storage is judged by READ_MEDIA_IMAGES on API 33 (TIRAMISU) and later, and by
        // READ_EXTERNAL_STORAGE below that. For example, an Android 12 device checks only the
        // older permission.
        permissions.get(0).setChecked(checkStorage == PackageManager.PERMISSION_GRANTED);

        // 麦克风权限
        int checkMic = ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO);
        permissions.get(1).setChecked(checkMic == PackageManager.PERMISSION_GRANTED);

        // 相机权限
        int checkCamera = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA);
        permissions.get(2).setChecked(checkCamera == PackageManager.PERMISSION_GRANTED);

        // 定位权限
        int checkLocation = ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION);
        // Only fine location counts, so a coarse-only grant shows as unchecked. setList then hands
        // the refreshed list back to the adapter.
        permissions.get(3).setChecked(checkLocation == PackageManager.PERMISSION_GRANTED);

        // 刷新数据
        permissionAdapter.setList(permissions);
    }
}
