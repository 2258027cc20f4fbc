// Stand-in for the closed WeChat OpenSDK (com.tencent.mm.opensdk): only the members this app calls.
package com.tencent.mm.opensdk.openapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.mm.opensdk.modelbase.BaseResp;

/**
 * The stand-in WeChat's sign-in page. "Allow" answers with the code of this device's WeChat account (the server names
 * one user by one code), "Deny" refuses, and "Cancel" or Back leaves without signing in. The answer, with the state the
 * request carried, goes to the app's entry activity {@code <package>.wxapi.WXEntryActivity}.
 */
public final class StandInAuthActivity extends Activity {
    /**
     * Every allowed answer carries this same fixed code, whereas WeChat issues a new one-time code
     * for each sign-in.
     */
    static final String ACCOUNT_CODE = "standin-wechat-account";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout page = new LinearLayout(this);
        page.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(this);
        title.setText("WeChat (stand-in): sign in to this app?");
        page.addView(title);
        page.addView(button("Allow", BaseResp.ErrCode.ERR_OK));
        page.addView(button("Deny", BaseResp.ErrCode.ERR_AUTH_DENIED));
        page.addView(button("Cancel", BaseResp.ErrCode.ERR_USER_CANCEL));
        setContentView(page);
    }

    @Override
    public void onBackPressed() {
        answer(BaseResp.ErrCode.ERR_USER_CANCEL);
    }

    private Button button(String text, int errCode) {
        Button button = new Button(this);
        button.setText(text);
        button.setOnClickListener(v -> answer(errCode));
        return button;
    }

    private void answer(int errCode) {
        Intent entry = new Intent()
                .setClassName(getPackageName(), getPackageName() + ".wxapi.WXEntryActivity")
                .putExtra(StandInWXAPI.EXTRA_ERR_CODE, errCode)
                .putExtra(StandInWXAPI.EXTRA_STATE, getIntent().getStringExtra(StandInWXAPI.EXTRA_STATE));
        if (errCode == BaseResp.ErrCode.ERR_OK) {
            entry.putExtra(StandInWXAPI.EXTRA_CODE, ACCOUNT_CODE);
        }
        startActivity(entry);
        finish();
    }
}
