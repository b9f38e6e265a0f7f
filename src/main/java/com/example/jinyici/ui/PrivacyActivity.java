/*
 * Reuses the user agreement page and only swaps the text resource it shows, here for the privacy
 * policy.
 */
package com.example.jinyici.ui;

import com.example.machen.fantizi.R;

/**
 * 隐私政策
 */
public class PrivacyActivity extends UserAgreementActivity {

    @Override
    protected int pageText() {
        return R.string.privacy_policy;
    }
}
