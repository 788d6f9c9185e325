/*
 * Shows an upgrade dialog that can't be cancelled, whose progress bar the caller updates while the
 * download runs.
 */
package com.gensee.cloudlive.version;

import android.content.Context;
import android.os.Bundle;
import android.widget.ProgressBar;

import com.gensee.cloudlive.R;

/**
 * 强制更新弹窗
 */
public class MiniAppUpgradeDialog extends BaseFullscreenDialog {
    private ProgressBar pbUpgrade;

    public MiniAppUpgradeDialog(Context context) {
        super(context);
    }

    public static MiniAppUpgradeDialog newInstance(Context context) {
        return new MiniAppUpgradeDialog(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cs_app_upgrade_dialog);
        pbUpgrade = findViewById(R.id.pbUpgrade);
        setCanceledOnTouchOutside(false);
		setCancelable(false);
    }

    /**
     * pbUpgrade is assigned in onCreate, which runs on the first show(), so this must only be
     * called after the dialog has been shown.
     */
    public void setProgress(int progress) {
        pbUpgrade.setProgress(progress);
    }
}
